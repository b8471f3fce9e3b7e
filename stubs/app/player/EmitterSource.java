// Stand-in for RxJava 2's CompletableOnSubscribe: the body of a created Completable.
package app.player;

public interface EmitterSource {
    void subscribe(f9.a_2 emitter) throws Exception;
}

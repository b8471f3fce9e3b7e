// Stand-in for RxJava 2's CompletableObserver: a = onSubscribe, b = onComplete.
package f9;

public interface b_2 {
    void a(h9.b_2 disposable);

    void b();

    void onError(Throwable error);
}

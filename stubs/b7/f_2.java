// Stand-in for RxJava 2's Completable: c = subscribe, d = subscribeActual.
package b7;

public abstract class f_2 {
    public final void c(f9.b_2 observer) {
        d(observer);
    }

    public abstract void d(f9.b_2 observer);
}

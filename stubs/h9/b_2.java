// Stand-in for RxJava 2's Disposable: c = dispose.
package h9;

public interface b_2 {
    void c();
}

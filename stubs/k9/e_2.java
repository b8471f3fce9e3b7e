// Stand-in for RxJava 2's internal SequentialDisposable: holds the current disposable of a task.
package k9;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 extends AtomicReference<h9.b_2> implements h9.b_2 {
    @Override
    public void c() {
        b_2.a(this);
    }
}

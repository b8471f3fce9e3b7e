// Stand-in for RxJava 2's internal DisposableHelper: a = dispose, f = setOnce, b = replace.
package k9;

import java.util.concurrent.atomic.AtomicReference;

public enum b_2 implements h9.b_2 {
    DISPOSED;

    @Override
    public void c() {
    }

    /** Marks the field disposed and disposes what it held; true if this call did it. */
    public static boolean a(AtomicReference<h9.b_2> field) {
        h9.b_2 current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.c();
                }
                return true;
            }
        }
        return false;
    }

    /** Sets the field once; a second disposable is disposed (and reported unless the field was disposed). */
    public static boolean f(AtomicReference<h9.b_2> field, h9.b_2 disposable) {
        if (field.compareAndSet(null, disposable)) {
            return true;
        }
        disposable.c();
        if (field.get() != DISPOSED) {
            v9.a_2.b(new IllegalStateException("Disposable already set!"));
        }
        return false;
    }

    /** Replaces the field's disposable without disposing the old one; once disposed, disposes the new one. */
    public static boolean b(AtomicReference<h9.b_2> field, h9.b_2 disposable) {
        for (;;) {
            h9.b_2 current = field.get();
            if (current == DISPOSED) {
                if (disposable != null) {
                    disposable.c();
                }
                return false;
            }
            if (field.compareAndSet(current, disposable)) {
                return true;
            }
        }
    }
}

// Stand-in for kotlinx.coroutines' CompletedExceptionally (Kotlin-internal): the state of a coroutine that
// completed with an exception (a = its cause).
package qa;

public final class m_2 {
    public final Throwable a;
    public final boolean handled;

    public m_2(Throwable cause, boolean handled) {
        this.a = cause;
        this.handled = handled;
    }
}

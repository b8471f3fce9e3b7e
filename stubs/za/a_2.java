// Stand-in for OkHttp's internal.concurrent.Task: a named unit of work whose a() (runOnce) returns the
// delay in nanoseconds before it runs again, or -1 to run no more.
package za;

public abstract class a_2 {
    public final String name;
    public final boolean cancelable;

    public a_2(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long a();
}

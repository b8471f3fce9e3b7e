// Stand-in for RxJava 2's Scheduler: b(run) = scheduleDirect, which runs the task on the scheduler's
// thread and returns what cancels it.
package f9;

public abstract class f_2 {
    public abstract h9.b_2 b(Runnable run);
}

// Stand-in for RxJava 2's RxJavaPlugins: b = onError, for errors that can't be delivered; they go to
// the thread's uncaught-exception handler.
package v9;

public final class a_2 {
    public static void b(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}

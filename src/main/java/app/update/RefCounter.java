/*
 * Keeps a static counter that Lock.increment raises by one while holding that Lock's monitor.
 */
package app.update;

public final class RefCounter {
    public static int count;
    public static final Lock lock = new Lock();

    public static final class Lock {
        public final void increment() {
            synchronized (this) {
                RefCounter.count++;
            }
        }
    }
}

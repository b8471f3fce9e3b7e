// Stand-in for RxJava 2's Exceptions.throwIfFatal: rethrows errors that must not be swallowed.
package a0;

public final class a_2 {
    public static void e(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        } else if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        } else if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}

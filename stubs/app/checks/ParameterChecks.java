// Stand-in for kotlin.jvm.internal.Intrinsics' null-parameter message (private there) and sanitizeStackTrace.
package app.checks;

import java.util.Arrays;

public final class ParameterChecks {
    /** The message Kotlin gives for a null parameter, naming the method that called the check. */
    public static String buildMessage(String paramName) {
        // This is a fixed frame. Kotlin instead takes the first frame after the Intrinsics frames.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        return "Parameter specified as non-null is null: method " + caller.getClassName() + "."
                + caller.getMethodName() + ", parameter " + paramName;
    }

    /** Drops the stack frames up to and including the last one of the given class. */
    public static <T extends Throwable> T sanitizeStackTrace(String className, T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}

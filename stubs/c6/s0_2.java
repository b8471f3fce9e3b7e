// Stand-in for ExoPlayer's util.Util: formatInvariant (n) and scaleLargeTimestamp (T).
package c6;

import java.util.Locale;

public final class s0_2 {
    public static String n(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** timestamp * multiplier / divisor, without overflowing where one divides the other. */
    public static long T(long timestamp, long multiplier, long divisor) {
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return timestamp / (divisor / multiplier);
        } else if (divisor < multiplier && multiplier % divisor == 0) {
            return timestamp * (multiplier / divisor);
        }
        return (long) (timestamp * ((double) multiplier / divisor));
    }
}

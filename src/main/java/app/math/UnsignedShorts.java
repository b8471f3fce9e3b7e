/*
 * Wraps any int into 0..65535, e.g. -1 becomes 65535.
 */
package app.math;

public final class UnsignedShorts {
    public static int toUnsignedShort(int value) {
        int rmd = value % 65536;
        return rmd < 0 ? rmd + 65536 : rmd;
    }
}

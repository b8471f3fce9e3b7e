// Stand-in for ExoPlayer's util.Assertions.checkState.
package app.util;

/**
 * Always throws on false; ExoPlayer checks only while ASSERTIONS_ENABLED is set.
 */
public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}

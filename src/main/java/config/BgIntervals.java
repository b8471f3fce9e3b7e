package config;

/**
 * Background-image intervals in seconds, index for index with R.array.bgImageIntervalData
 * (sorted ascending, so callers can binary-search a saved value).
 */
public final class BgIntervals {
    /**
     * Keep the values ascending and in step with the string array when changing them.
     */
    public static final int[] values = {5, 10, 15, 30, 60};

    private BgIntervals() {
    }
}

package rtp.pcm;

import c6.s0_2;

/**
 * A timestamp before firstTimestamp gives a negative delta, which yields a time before baseUs.
 */
@Deprecated
public final class RtpTimestamps {
    // base plus the timestamp delta scaled from clock-rate ticks to microseconds
    public static long toSampleTimeUs(long baseUs, long timestamp, long firstTimestamp, int clockRate) {
        // Example: timestamp delta 480 at clock rate 48000 adds 10000 us to the base.
        return baseUs + s0_2.T(timestamp - firstTimestamp, 1000000L, clockRate);
    }
}

// Stand-in for ExoPlayer's audio.AudioAttributes, whose Bundle keys (FIELD_*) are private there.
package app.audio;

import app.core.Restorable;

/**
 * Unlike ExoPlayer's AudioAttributes, this has no toBundle or CREATOR for Bundle round trips.
 */
public final class AudioSettings implements Restorable {
    public static final String KEY_CONTENT_TYPE = "0";
    public static final String KEY_FLAGS = "1";
    public static final String KEY_USAGE = "2";
    public static final String KEY_CAPTURE_POLICY = "3";
    public static final String KEY_SPATIALIZATION = "4";

    public final int contentType;
    public final int flags;
    public final int usage;
    public final int capturePolicy;
    public final int spatialization;

    public AudioSettings(int contentType, int flags, int usage, int capturePolicy, int spatialization) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.capturePolicy = capturePolicy;
        this.spatialization = spatialization;
    }
}

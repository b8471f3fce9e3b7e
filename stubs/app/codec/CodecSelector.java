// Stand-in for ExoPlayer's mediacodec.MediaCodecUtil, whose ScoreProvider interface is private there.
package app.codec;

public final class CodecSelector {
    /** Ranks a codec; a higher score is preferred. */
    public interface ScoreProvider {
        int score(Object codecInfo);
    }
}

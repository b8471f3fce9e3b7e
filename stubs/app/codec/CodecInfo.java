// Stand-in for ExoPlayer's mediacodec.MediaCodecInfo: the codec's name.
package app.codec;

public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}

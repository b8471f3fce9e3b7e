// Stand-in for ExoPlayer's rtsp RtpPayloadFormat (the rtsp module is not served): clock rate (b) and format (c).
package l5;

import com.google.android.exoplayer2.Format;

public final class f_2 {
    public final int b;
    public final Format c;

    public f_2(Format format, int clockRate) {
        this.b = clockRate;
        this.c = format;
    }
}

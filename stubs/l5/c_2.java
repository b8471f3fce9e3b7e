// Stand-in for ExoPlayer's rtsp RtpPacket.getNextSequenceNumber: the next 16-bit RTP sequence number.
package l5;

import app.math.UnsignedShorts;

public final class c_2 {
    public static int a(int sequenceNumber) {
        return UnsignedShorts.toUnsignedShort(sequenceNumber + 1);
    }
}

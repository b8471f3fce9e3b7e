/*
 * Writes each RTP packet's payload to a track output, timed from its RTP timestamp. Method d
 * creates and configures the track output and must run before b. Methods a and c set the first
 * timestamp used in the time calculation, and c also sets the base offset.
 */
package rtp.pcm;

import android.util.Log;

import c6.g0_2;
import c6.s0_2;
import h4.k_2;
import h4.x_2;
import l5.c_2;
import l5.f_2;

public final class RtpPcmReader implements RtpPayloadReader {
    public long c;
    public int e;
    public final f_2 a;
    public long d;
    public x_2 b;

    public RtpPcmReader(f_2 payloadFormat) {
        this.a = payloadFormat;
        this.c = -9223372036854775807L;
        this.d = 0L;
        this.e = -1;
    }


    @Override
    public final void a(long rangeStartTimeUs) {
        this.c = rangeStartTimeUs;
    }


    @Override
    public final void b(int sequenceNumber, long timestamp, g0_2 packet, boolean rtpMarker) {
        int nextSequenceNumber;
        // Fails at once with a NullPointerException if method d has not yet set the track output.
        this.b.getClass();
        int i = this.e;
        // e is -1 until the first packet arrives, so the sequence check starts with the second; a
        // mismatch is only logged and the packet is still written.
        if (i != -1 && sequenceNumber != (nextSequenceNumber = c_2.a(i))) {
            Log.w("RtpPcmReader", s0_2.n("Received RTP packet with unexpected sequence number. Expected: %d; received: %d.", nextSequenceNumber, sequenceNumber));
        }
        long timeUs = RtpTimestamps.toSampleTimeUs(this.d, timestamp, this.c, this.a.b);
        // the whole remaining payload is one sample
        int bytesConsumed = packet.c - packet.b;
        this.b.e(bytesConsumed, packet);
        this.b.f(timeUs, 1, bytesConsumed, 0, null);
        this.e = sequenceNumber;
    }

    @Override
    public final void c(long firstReceivedTimestamp, long timestampOffset) {
        this.c = firstReceivedTimestamp;
        this.d = timestampOffset;
    }


    @Override
    public final void d(k_2 output, int trackId) {
        x_2 trackOutput = output.n(trackId, 1);
        this.b = trackOutput;
        trackOutput.c(this.a.c);
    }
}

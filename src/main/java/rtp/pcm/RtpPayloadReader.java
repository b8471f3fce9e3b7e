/*
 * Declares four calls for an RTP payload reader, implemented by RtpPcmReader; only b declares a
 * thrown type.
 */
package rtp.pcm;

import b4.x2_2;

import c6.g0_2;
import h4.k_2;

public interface RtpPayloadReader {



  void a(long baseTimestamp);


  void b(int sequenceNumber, long timestamp, g0_2 packet, boolean rtpMarker)
      throws x2_2;


  void c(long timestampMs, long timestampOffset);


  void d(k_2 output, int trackId);
}

/*
 * Feeds RtpPcmReader three packets of 8 kHz mono raw audio and records, through a fake track
 * output, the declared track, each sample's time and size, and the bytes written. It then checks
 * that a gap in the sequence numbers is logged.
 */
package rtp.pcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import c6.g0_2;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;
import h4.x_2;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import l5.f_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RtpPcmReaderTest {
    @Test
    public void packetsBecomeTimedSamplesAndAGapIsLogged() {
        Format format = new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_RAW).setSampleRate(8000).setChannelCount(1).build();
        List<Object> declared = new ArrayList<>();
        List<String> samples = new ArrayList<>();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        x_2 track = new x_2() {
            public void c(Format f) { declared.add(f); }
            // Advances the read position past the copied bytes, as each call consumes length
            // bytes.
            public void e(int length, g0_2 data) { written.write(data.a, data.b, length); data.b += length; }
            public void f(long timeUs, int flags, int size, int offset, Object cryptoData) { samples.add(timeUs + " us, " + size + " bytes"); }
        };
        RtpPcmReader reader = new RtpPcmReader(new f_2(format, 8000));
        reader.d((id, type) -> { declared.add(type); return track; }, 0);
        reader.c(1000, 0);
        reader.b(10, 1000, new g0_2(new byte[160]), false);
        reader.b(11, 17000, new g0_2(new byte[160]), false);
        reader.b(13, 17160, new g0_2(new byte[80]), true);

        assertEquals(List.of(1, format), declared);
        // Times count from timestamp 1000 at 8000 per second: 17000 gives 16000 / 8000 = 2 s, and
        // 17160 gives 2.02 s. Sequence 12 is missing, hence one log.
        assertEquals(List.of("0 us, 160 bytes", "2000000 us, 160 bytes", "2020000 us, 80 bytes"), samples);
        // 160 + 160 + 80 = 400 bytes.
        assertEquals(400, written.size());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RtpPcmReader");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.endsWith("Expected: 12; received: 13."));
    }
}

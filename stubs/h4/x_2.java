// Stand-in for ExoPlayer's extractor.TrackOutput: c = format, e = sampleData, f = sampleMetadata.
package h4;

import c6.g0_2;

import com.google.android.exoplayer2.Format;

public interface x_2 {
    void c(Format format);

    /** Takes length bytes from data, starting at its read position, which moves on past them. */
    void e(int length, g0_2 data);

    void f(long timeUs, int flags, int size, int offset, Object cryptoData);
}

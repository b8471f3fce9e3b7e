// Stand-in for ExoPlayer's decoder.DecoderCounters.
package app.decoder;

public final class DecoderStats {
}

// Stand-in for ExoPlayer's decoder.DecoderReuseEvaluation.
package app.decoder;

public final class DecoderEvaluation {
}

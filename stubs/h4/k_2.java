// Stand-in for ExoPlayer's extractor.ExtractorOutput: hands out the track output (n = track) for a track id and type.
package h4;

public interface k_2 {
    x_2 n(int id, int type);
}

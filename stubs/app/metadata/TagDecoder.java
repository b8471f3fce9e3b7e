// Stand-in for ExoPlayer's metadata.id3.Id3Decoder: only its FramePredicate type.
package app.metadata;

public final class TagDecoder {
    /** Decides whether an ID3 frame (major version and four id bytes) is decoded. */
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}

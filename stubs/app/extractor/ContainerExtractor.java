// Stand-in for ExoPlayer's extractor.Extractor.
package app.extractor;

public interface ContainerExtractor {
}

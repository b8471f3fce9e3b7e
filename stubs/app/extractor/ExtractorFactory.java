// Stand-in for ExoPlayer's extractor.ExtractorsFactory: creates the extractors to try on a stream.
package app.extractor;

public interface ExtractorFactory {
    ContainerExtractor[] create();
}

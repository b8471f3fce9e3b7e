// Stand-in for the concrete ExoPlayer Extractor that DecoderProvider's factory creates.
package app.stream;

import app.extractor.ContainerExtractor;

public final class StreamExtractor implements ContainerExtractor {
}

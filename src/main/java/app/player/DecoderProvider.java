/*
 * Supplies the extractors to try for a container, and also acts as a listener event that only
 * type-checks its target.
 */
package app.player;

import app.extractor.ContainerExtractor;
import app.extractor.ExtractorFactory;
import app.stream.StreamExtractor;
import app.util.ListenerGroup;

public final class DecoderProvider implements ListenerGroup.Event, ExtractorFactory {
    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    @Override
    public final ContainerExtractor[] create() {
        // Each call returns a new one-element array holding a fresh StreamExtractor.
        return new ContainerExtractor[]{new StreamExtractor()};
    }

    public DecoderProvider(PlayerListener.EventInfo eventInfo) {
    }
}

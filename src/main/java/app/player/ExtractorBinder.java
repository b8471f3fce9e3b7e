package app.player;

import app.decoder.DecoderStats;
import app.util.ListenerGroup;

/**
 * Unlike EventBinder, this event forwards nothing, not even the stats.
 */
public final class ExtractorBinder implements ListenerGroup.Event {
    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    /**
     * The event info and decoder stats are not stored.
     */
    public ExtractorBinder(PlayerListener.EventInfo eventInfo, DecoderStats decoderStats) {
    }
}

/*
 * Delivers decoder statistics to a listener; the EventInfo given to the constructor is dropped, so
 * only the stats reach onDecoderStats.
 */
package app.player;

import app.decoder.DecoderStats;
import app.util.ListenerGroup;

public final class EventBinder implements ListenerGroup.Event {

    public final DecoderStats decoderStats;

    @Override
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onDecoderStats(this.decoderStats);
    }

    public EventBinder(PlayerListener.EventInfo eventInfo, DecoderStats decoderStats) {
        this.decoderStats = decoderStats;
    }
}

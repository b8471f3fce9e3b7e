package app.player;

import app.source.LoadInfo;
import app.util.ListenerGroup;

/**
 * Event that only checks that the listener is a PlayerListener when invoked.
 */
public final class TrackBinder implements ListenerGroup.Event {
    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    /**
     * The event info and load info are not stored.
     */
    public TrackBinder(PlayerListener.EventInfo eventInfo, LoadInfo loadInfo) {
    }

    // Always throws a NullPointerException.
    public static void fail(Object value, int first, int second, int third) {
        throw null;
    }
}

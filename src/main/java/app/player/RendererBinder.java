package app.player;

import app.core.PlaybackState;
import app.util.ListenerGroup;

/**
 * Event that only checks that the listener is a PlayerListener when invoked.
 */
public final class RendererBinder implements ListenerGroup.Event {
    // Always throws a NullPointerException.
    public static void fail(int first, int second, Class cls) {
        throw null;
    }

    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    /**
     * None of the arguments are stored, so instances carry no data.
     */
    public RendererBinder(PlayerListener.EventInfo eventInfo, PlaybackState playbackState, int index) {
    }
}

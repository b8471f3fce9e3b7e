package app.player;

import app.util.ListenerGroup;

/**
 * Event that only checks that the listener is a PlayerListener when invoked.
 */
public final class FlagBinder implements ListenerGroup.Event {
    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    /**
     * Neither the event info nor the flag is stored, so both have no effect.
     */
    public FlagBinder(PlayerListener.EventInfo eventInfo, boolean flag) {
    }
}

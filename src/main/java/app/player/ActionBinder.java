package app.player;

import app.util.ListenerGroup;

/**
 * Event that only checks that the listener is a PlayerListener when invoked.
 */
public final class ActionBinder implements ListenerGroup.Event {
    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    /**
     * The event info argument is not stored; every instance behaves the same.
     */
    public ActionBinder(PlayerListener.EventInfo eventInfo) {
    }
}

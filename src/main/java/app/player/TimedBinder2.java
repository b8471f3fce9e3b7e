package app.player;

import app.util.ListenerGroup;

/**
 * Event that only checks that the listener is a PlayerListener when invoked.
 */
public final class TimedBinder2 implements ListenerGroup.Event {
    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    /**
     * None of the arguments are stored, so instances carry no data.
     */
    public TimedBinder2(int count, long timeMs, PlayerListener.EventInfo eventInfo) {
    }
}

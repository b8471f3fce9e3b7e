/*
 * Forwards one sample notification: the constructor keeps eventInfo, count and timeMs but not
 * extraTimeMs, and invoke passes those three to onSample.
 */
package app.player;

import app.util.ListenerGroup;

public final class TimedBinder implements ListenerGroup.Event {

    public final PlayerListener.EventInfo eventInfo;

    public final int count;

    public final long timeMs;

    @Override
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onSample(this.eventInfo, this.count, this.timeMs);
    }

    public TimedBinder(PlayerListener.EventInfo eventInfo, int count, long timeMs, long extraTimeMs) {
        this.eventInfo = eventInfo;
        this.count = count;
        this.timeMs = timeMs;
    }
}

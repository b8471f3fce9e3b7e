/*
 * Carries one load event's EventInfo and LoadInfo, both final, and passes them unchanged to
 * onLoadInfo of each listener it is invoked on.
 */
package app.player;

import app.source.LoadInfo;
import app.util.ListenerGroup;

public final class ListenerBinder implements ListenerGroup.Event {

    public final PlayerListener.EventInfo eventInfo;

    public final LoadInfo loadInfo;

    @Override
    public final void invoke(Object obj) {
        ((PlayerListener) obj).onLoadInfo(this.eventInfo, this.loadInfo);
    }

    public ListenerBinder(PlayerListener.EventInfo eventInfo, LoadInfo loadInfo) {
        this.eventInfo = eventInfo;
        this.loadInfo = loadInfo;
    }
}

// Stand-in for ExoPlayer's util.ListenerSet: only its Event type, which delivers one event to a listener.
package app.util;

public final class ListenerGroup {
    public interface Event {
        void invoke(Object listener);
    }
}

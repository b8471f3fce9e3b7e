/*
 * Joins two strings into a fresh StringBuilder the caller can extend, and acts as a listener event
 * that only type-checks its target; its constructor keeps none of its arguments.
 */
package app.player;

import app.core.TrackFormat;
import app.decoder.DecoderEvaluation;
import app.util.ListenerGroup;

public final class StringJoiner implements ListenerGroup.Event {
    public static StringBuilder concat(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    public StringJoiner(PlayerListener.EventInfo eventInfo, TrackFormat trackFormat, DecoderEvaluation evaluation) {
    }

    // Always throws a NullPointerException.
    public static void fail(Object value) {
        throw null;
    }
}

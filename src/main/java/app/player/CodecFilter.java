/*
 * Scores codecs for selection and also acts as a listener event that only type-checks its target.
 */
package app.player;

import app.codec.CodecInfo;
import app.codec.CodecSelector;
import app.util.ListenerGroup;

public final class CodecFilter implements ListenerGroup.Event, CodecSelector.ScoreProvider {
    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    @Override
    public final int score(Object obj) {
        // Names starting with the literal prefix score 1 and all others 0; a non-CodecInfo
        // argument throws ClassCastException.
        return ((CodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
    }

    public CodecFilter() {
    }

    public CodecFilter(PlayerListener.EventInfo eventInfo, Exception exc) {
    }
}

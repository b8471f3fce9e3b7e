// Stand-in for ExoPlayer's analytics.AnalyticsListener (with EventTime as EventInfo), reduced to the
// callbacks the app/player events forward to.
package app.player;

import app.decoder.DecoderStats;
import app.source.LoadInfo;

public interface PlayerListener {
    void onDecoderStats(DecoderStats decoderStats);

    void onLoadInfo(EventInfo eventInfo, LoadInfo loadInfo);

    void onSample(EventInfo eventInfo, int count, long timeMs);

    /** When and where in playback an event happened (AnalyticsListener.EventTime). */
    final class EventInfo {
    }
}

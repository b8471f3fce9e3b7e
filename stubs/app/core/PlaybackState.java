// Stand-in for ExoPlayer's MediaItem (the argument of onMediaItemTransition).
package app.core;

public final class PlaybackState {
}

// Stand-in for ExoPlayer's Format.
package app.core;

public final class TrackFormat {
}

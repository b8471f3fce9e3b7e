// Stand-in for ExoPlayer's source.MediaLoadData.
package app.source;

public final class LoadInfo {
}

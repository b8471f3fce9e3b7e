package pager;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.norretix.upwaiting.R;

/**
 * One slideshow page: an image view for pictures and a player view for videos. A video page owns
 * its player until release().
 */
public final class PageHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final PlayerView playerView;
    /**
     * Set by the adapter when a video page is bound, and null for picture pages.
     */
    public SimpleExoPlayer player;

    public PageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.ad_page_image);
        playerView = itemView.findViewById(R.id.ad_page_video);
    }

    /** Frees this page's video player, if it has one. */
    public void release() {
        // The view is detached before the player is released, so it never holds a released player.
        // Nulling the field makes a second call do nothing.
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}

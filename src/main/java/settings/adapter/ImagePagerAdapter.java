package settings.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.data.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.brilavik.ItemCountListener;
import pager.PageHolder;

/**
 * The pages of the background slideshow (AdFragment's ViewPager2). A picture is shown with Glide;
 * a video is played by its own ExoPlayer, whose listener is the ItemCountListener, so the end of a
 * video moves the slideshow on. Only the selected page's video plays.
 */
public final class ImagePagerAdapter extends RecyclerView.Adapter<PageHolder> {
    /**
     * Compared against the lowercased path, so entries must stay lowercase. A path matching none
     * of them is shown as a picture.
     */
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".m4v", ".3gp", ".webm", ".mkv", ".mov", ".avi", ".ts"};

    public final Context context;
    public final ArrayList<ImageItem> items;
    public final ItemCountListener listener;
    /** The bound page holders by position. */
    public final SparseArray<PageHolder> holders = new SparseArray<>();
    /**
     * -1 means no page has been selected yet, so pages bound before the first select call start
     * paused.
     */
    private int selected = -1;

    public ImagePagerAdapter(Context context, ArrayList<ImageItem> items, ItemCountListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /** Saved files keep their original names, so the extension tells a video from a picture. */
    public static boolean isVideo(ImageItem item) {
        // String.valueOf turns a null path into the text "null", so this check returns false
        // instead of throwing.
        String path = String.valueOf(item.getPath()).toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (path.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.item_ad_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // A reused holder may still own the player from its previous position, so that player is
        // freed before rebinding.
        holder.release();
        // Keyed by position so that select can reach each bound page's player.
        holders.put(position, holder);
        ImageItem item = items.get(position);
        File file = new File(item.getPath());
        if (isVideo(item)) {
            holder.imageView.setVisibility(View.GONE);
            holder.playerView.setVisibility(View.VISIBLE);
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
            // One shared listener receives the events of every page's player.
            player.addListener(listener);
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)));
            // Only the selected page starts playing. Other pages bound ahead are prepared but stay
            // paused.
            player.setPlayWhenReady(position == selected);
            player.prepare();
            holder.player = player;
            holder.playerView.setPlayer(player);
        } else {
            holder.playerView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(file).into(holder.imageView);
        }
    }

    @Override
    public void onViewRecycled(PageHolder holder) {
        // The player is freed before the holder's view is reused for another position.
        holder.release();
        // Looked up by value because the holder's position is not passed here. indexOfValue
        // compares by identity.
        int index = holders.indexOfValue(holder);
        if (index >= 0) {
            holders.removeAt(index);
        }
    }

    /** Plays the video of the page at position from its start and pauses the other pages' videos. */
    public void select(int position) {
        selected = position;
        for (int i = 0; i < holders.size(); i++) {
            SimpleExoPlayer player = holders.valueAt(i).player;
            if (player != null) {
                // Only the selected page rewinds. The others pause where they are.
                if (holders.keyAt(i) == position) {
                    player.seekTo(0);
                }
                player.setPlayWhenReady(holders.keyAt(i) == position);
            }
        }
    }

    /** Plays the page at position again from its start (a lone video repeats this way). */
    public void refresh(int position) {
        // Selecting the same position again rewinds its video, because select always seeks the
        // selected page to 0.
        select(position);
    }
}

/*
 * Player listener for an AdFragment that acts only when playback ends. With exactly one background
 * image, it asks the fragment's adapter, if present, to refresh the current page. Otherwise it
 * reposts the fragment's autoScrollTask on the fragment's handler.
 */
package app.brilavik;

import android.os.Handler;

import settings.adapter.ImagePagerAdapter;
import com.google.android.exoplayer2.Player;

import com.norretix.upwaiting.data.ImageItem;

import java.util.ArrayList;

public final class ItemCountListener implements Player.Listener {
    public final AdFragment fragment;

    // 상태 4에서 항목이 하나면 어댑터를 갱신하고, 아니면 갱신 작업을 다시 예약
    @Override
    public final void onPlaybackStateChanged(int taskType) {
        // Only state 4 (Player.STATE_ENDED) is handled here.
        if (taskType == 4) {
            ArrayList<ImageItem> images = fragment.bgImages;
            if (images.size() == 1) {
                ImagePagerAdapter adapter = fragment.adapter;
                if (adapter != null)
                    adapter.refresh(fragment.currentPage);
            } else {
                Handler handler = fragment.handler;
                Runnable refreshTask = fragment.autoScrollTask;
                // Clearing pending posts of the task first means this call leaves it queued once
                // rather than adding a duplicate on each end event.
                handler.removeCallbacks(refreshTask);
                handler.post(refreshTask);
            }
        }
    }

    public ItemCountListener(AdFragment fragment) {
        this.fragment = fragment;
    }
}

package app.brilavik;

import android.os.Handler;

import adapter.ImageAdapter;
import b4.e3_2;

import com.norretix.upwaiting.data.ImageItem;

import java.util.ArrayList;

public final class ItemCountListener implements e3_2.c_2 {
    public final SlideShowFragment fragment;

    // 상태 4에서 항목이 하나면 어댑터를 갱신하고, 아니면 갱신 작업을 다시 예약
    @Override
    public final void Z(int taskType, boolean success) {
        // Only task type 4 is handled here; the success flag is not read.
        if (taskType == 4) {
            ArrayList<ImageItem> images = fragment.images;
            if (images.size() == 1) {
                ImageAdapter adapter = fragment.adapter;
                if (adapter != null)
                    adapter.refresh(fragment.selectedIndex);
            } else {
                Handler handler = fragment.handler;
                Runnable refreshTask = fragment.refreshTask;
                // Removing the callback before posting keeps at most one pending copy of the
                // refresh task.
                handler.removeCallbacks(refreshTask);
                handler.post(refreshTask);
            }
        }
    }

    public ItemCountListener(SlideShowFragment fragment) {
        this.fragment = fragment;
    }
}

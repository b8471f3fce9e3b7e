package app.brilavik;

import androidx.viewpager2.widget.ViewPager2;

import settings.adapter.ImagePagerAdapter;

/**
 * Records the page shown and schedules the next automatic scroll one interval (in seconds) later.
 * A video page schedules nothing: ItemCountListener moves on when the video ends.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final AdFragment fragment;
    public final int interval;

    public PageChangeListener(AdFragment fragment, int interval) {
        this.fragment = fragment;
        this.interval = interval;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPage = position;
        // Drops the scroll still pending from the previous page, so a manual swipe doesn't get an
        // earlier extra scroll.
        fragment.handler.removeCallbacks(fragment.autoScrollTask);
        ImagePagerAdapter adapter = fragment.adapter;
        if (adapter == null) {
            return;
        }
        adapter.select(position);
        if (!ImagePagerAdapter.isVideo(adapter.items.get(position))) {
            // The multiplication is done in long. With an interval of 10, the delay is 10000 ms.
            fragment.handler.postDelayed(fragment.autoScrollTask, interval * 1000L);
        }
    }
}

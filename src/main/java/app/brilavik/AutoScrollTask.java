package app.brilavik;

import androidx.viewpager2.widget.ViewPager2;

import settings.adapter.ImagePagerAdapter;

/** Moves the slideshow to the next page, from the last page back to the first. */
public final class AutoScrollTask implements Runnable {
    public final AdFragment fragment;

    public AutoScrollTask(AdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ImagePagerAdapter adapter = fragment.adapter;
        // Without a bound pager or with no items there is nothing to move; the zero check also
        // keeps the modulo below from dividing by zero.
        if (adapter == null || fragment.binding == null || adapter.getItemCount() == 0) {
            return;
        }
        ViewPager2 pager = fragment.binding.pager;
        // Example: on the last of 4 pages, (3 + 1) % 4 = 0 goes back to page 0.
        pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount());
    }
}

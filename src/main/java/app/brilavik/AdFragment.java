/*
 * Shows a full-screen slideshow of stored background images in a ViewPager2. onCreateView reads a
 * JSON image list and an interval in seconds from preferences, drops entries whose files are gone,
 * and tears down any earlier adapter and page listener. When images remain, it builds an
 * ImagePagerAdapter with swiping disabled, registers a PageChangeListener that gets the interval,
 * and posts AutoScrollTask on a main-thread handler after that many seconds. onDestroyView removes
 * the pending task, so each view's handler work ends with that view.
 */
package app.brilavik;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.update.AppPreferences;
import app.update.UriTypeAdapter;
import app.settings.listeners.ImageListTypeToken;
import base.BaseFragment;
import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.data.ImageItem;
import databinding.AdBinding;
import com.google.gson.GsonBuilder;
import pager.PageHolder;
import kotlin.jvm.internal.Intrinsics;
import settings.adapter.ImagePagerAdapter;
import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class AdFragment extends BaseFragment {
    public static final int DEFAULT_INDEX;
    /**
     * Assigned in onCreateView before any use; each access checks for null and throws Kotlin's
     * uninitialized-property exception instead of a bare NullPointerException.
     */
    public AdBinding binding;
    /**
     * Parsed from preferences on each onCreateView and then filtered in place, so it holds only
     * items whose files exist.
     */
    public ArrayList<ImageItem> bgImages;
    /**
     * Stays null when the filtered list is empty, and a non-null value is what triggers the
     * teardown block on the next onCreateView.
     */
    public ImagePagerAdapter adapter;
    public PageChangeListener pageChangeListener;
    /**
     * Bound to the main looper, so AutoScrollTask always runs on the UI thread and may touch the
     * pager.
     */
    public final Handler handler;
    /**
     * One instance per fragment, so the Runnable posted in onCreateView is the same object that
     * removeCallbacks finds in onDestroyView.
     */
    public final AutoScrollTask autoScrollTask;
    public int currentPage;

    static {
        DEFAULT_INDEX = 0;
    }

    public AdFragment() {
        this.currentPage = -1;

        // Handler and task are built once here rather than per view, which keeps post and remove
        // paired across view recreation.
        handler = new Handler(Looper.getMainLooper());
        autoScrollTask = new AutoScrollTask(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_ad, container, false);

        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewpager);
        if (viewPager2 == null) {
            // getResourceName yields the full "package:type/name" form, which makes the
            // missing-view message readable.
            String resourceName = view.getResources().getResourceName(R.id.viewpager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new AdBinding((LinearLayout) view, viewPager2);

        AppPreferences appPrefs = MyApplication.Companion.getPreferences();
        // The "[]" default makes an absent preference parse to an empty list rather than null.
        String imageListJson = appPrefs.getString("bgImageList", "[]");
        // Interval in seconds, read straight from the underlying SharedPreferences, 10 when unset.
        int i = appPrefs.sharedPreferences.getInt("bgImageInterval", 10);

        GsonBuilder jsonBuilder = new GsonBuilder();
        // Any Uri-typed values in the stored JSON are converted by UriTypeAdapter instead of
        // Gson's reflective handling.
        jsonBuilder.registerTypeAdapter(Uri.class, new UriTypeAdapter());
        // The type token supplies the generic list type that erasure would otherwise lose. If the
        // parse yields null, the checkNotNull at the size check throws.
        this.bgImages = (ArrayList) jsonBuilder.create().fromJson(imageListJson, new ImageListTypeToken().getType());

        ArrayList<ImageItem> list = this.bgImages;
        Iterator<ImageItem> it2 = null;

        if (list != null) {
            it2 = list.iterator();
        }

        // Drop images whose files no longer exist
        if (it2 != null) {
            while (it2.hasNext()) {
                // Iterator.remove deletes in place during the walk. For example, three items where
                // the second file was deleted leave two.
                File file = new File(((ImageItem) it2.next()).getPath());
                if (!file.exists()) {
                    it2.remove();
                }
            }
        }

        // Teardown of an earlier adapter: every PageHolder is released, the holder map cleared,
        // the pager detached and the old listener unregistered. checkNotNull throws if an adapter
        // exists without a listener.
        ImagePagerAdapter imagePagerAdapter = this.adapter;
        if (imagePagerAdapter != null) {
            SparseArray<PageHolder> sparseArray = imagePagerAdapter.holders;
            int size = sparseArray.size();
            for (int i2 = 0; i2 < size; i2++) {
                PageHolder pageHolder = sparseArray.get(sparseArray.keyAt(i2));

                pageHolder.release();
            }
            sparseArray.clear();
            adapter = null;

            AdBinding adBinding = binding;
            if (adBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            adBinding.pager.setAdapter(null);

            AdBinding adBinding2 = binding;
            if (adBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ViewPager2 viewPager22 = adBinding2.pager;
            PageChangeListener pageChangeListener = this.pageChangeListener;
            Intrinsics.checkNotNull(pageChangeListener);
            viewPager22.unregisterOnPageChangeCallback(pageChangeListener);
        }

        ArrayList<ImageItem> arrayList = this.bgImages;
        Intrinsics.checkNotNull(arrayList);

        // With an empty list no adapter, listener or scroll is set up, and the bare root is
        // returned.
        if (arrayList.size() != 0) {
            ItemCountListener itemCountListener = new ItemCountListener(this);
            Context context = requireContext();

            ArrayList<ImageItem> arrayList2 = this.bgImages;
            Intrinsics.checkNotNull(arrayList2);

            ImagePagerAdapter imagePagerAdapter2 = new ImagePagerAdapter(context, arrayList2, itemCountListener);
            this.adapter = imagePagerAdapter2;

            AdBinding adBinding3 = binding;
            if (adBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            adBinding3.pager.setAdapter(imagePagerAdapter2);

            AdBinding adBinding4 = binding;
            if (adBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Swiping is disabled, so pages change only through code driven by the interval.
            adBinding4.pager.setUserInputEnabled(false);

            AdBinding adBinding5 = binding;
            if (adBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Keeps one page on each side of the current one laid out, so the next image is ready
            // before it scrolls in.
            adBinding5.pager.setOffscreenPageLimit(1);

            AdBinding adBinding6 = binding;
            if (adBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // 2 is View.OVER_SCROLL_NEVER, which suppresses the edge glow on the pager's first
            // child view.
            adBinding6.pager.getChildAt(0).setOverScrollMode(2);

            pageChangeListener = new PageChangeListener(this, i);

            AdBinding adBinding7 = binding;
            if (adBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ViewPager2 viewPager23 = adBinding7.pager;
            PageChangeListener pageChangeListener2 = pageChangeListener;

            viewPager23.registerOnPageChangeCallback(pageChangeListener2);

            // The multiplication is done in long. With the default of 10 the first scroll is
            // posted 10,000 ms later.
            handler.postDelayed(autoScrollTask, i * 1000L);
        }

        AdBinding adBinding8 = binding;
        if (adBinding8 != null) {
            return adBinding8.root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // The next view posts its own first scroll, so the pending one of this view is dropped.
        handler.removeCallbacks(autoScrollTask);
    }
}

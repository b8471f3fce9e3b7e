package databinding;

import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of layout fragment_ad (AdFragment).
 * Built by its caller, which looks the views up itself.
 */
public final class AdBinding implements ViewBinding {
    public final LinearLayout root;
    public final ViewPager2 pager;

    /**
     * Takes views the caller has already found; nothing here checks them for null.
     */
    public AdBinding(LinearLayout root, ViewPager2 pager) {
        this.root = root;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

/*
 * Holds the waiting-status screen's views: the store name, and the waiting count and waiting time,
 * each with a text view and a Lottie animation, plus an admin button. The constructor only stores
 * what the caller passes in, and getRoot() returns the RelativeLayout root.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of layout fragment_wait_info (WaitInfoFragment).
 * Built by its caller, which looks the views up itself.
 */
public final class WaitInfoBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * Typed as plain View, so any widget can serve as the admin trigger, and only View methods
     * such as click handling apply to it.
     */
    public final View adminButton;
    public final TextView storeNameText;
    public final LottieAnimationView waitCountAnim;
    public final TextView waitCountText;
    public final LottieAnimationView waitTimeAnim;
    public final TextView waitTimeText;

    public WaitInfoBinding(
            RelativeLayout root, View adminButton, TextView storeNameText, LottieAnimationView waitCountAnim,
            TextView waitCountText, LottieAnimationView waitTimeAnim, TextView waitTimeText) {
        this.root = root;
        this.adminButton = adminButton;
        this.storeNameText = storeNameText;
        this.waitCountAnim = waitCountAnim;
        this.waitCountText = waitCountText;
        this.waitTimeAnim = waitTimeAnim;
        this.waitTimeText = waitTimeText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

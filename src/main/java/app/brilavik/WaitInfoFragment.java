/*
 * Screen that shows the store name, the waiting order count and the wait time. While resumed, a
 * java.util.Timer runs RefreshTask right away and then every 10 s; onPause cancels it and onResume
 * replaces it. setData hands a WaitingInfo, or null, to SetDataJob on the main dispatcher in the
 * fragment's lifecycle scope, so it may be called from the timer thread. onCreateView binds views
 * by id, fills starting values and wires the admin button to InfoClickListener.
 */
package app.brilavik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.lottie.LottieAnimationView;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.api.pos.model.StoreInfo;
import com.norretix.upwaiting.api.pos.model.WaitingInfo;

import base.BaseFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import databinding.WaitInfoBinding;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import state.AppState;
import androidx.viewbinding.ViewBindings;

import java.util.Timer;

public final class WaitInfoFragment extends BaseFragment {
    public static final int DEFAULT_INDEX;
    public WaitInfoBinding binding;
    /**
     * Window for the admin double tap checked by InfoClickListener.
     */
    public final long clickIntervalMs = 300;
    /**
     * Starts at -1 so the first count SetDataJob receives counts as a change.
     */
    public int lastOrderCount = -1;
    /**
     * Starts at 0, so the first tap is compared with the epoch and never opens the dialog.
     */
    public long lastClickTime;
    /**
     * Null until the first onResume. Once cancelled it cannot be reused, hence the new Timer on
     * each resume.
     */
    public Timer refreshTimer;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        super.onPause();
        Timer timer = this.refreshTimer;
        if (timer != null) {
            // Cancel stops future runs; a task already running finishes.
            timer.cancel();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        Timer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer throws IllegalStateException on schedule, so a new one is made instead
        // of rescheduling the old.
        this.refreshTimer = new Timer();
        RefreshTask refreshTask = new RefreshTask(this);
        Timer timer2 = this.refreshTimer;
        if (timer2 != null) {
            // No initial delay, then a 10,000 ms fixed delay between the end of one run and the
            // start of the next.
            timer2.schedule(refreshTask, 0L, 10000L);
        }
    }

    public final void setData(WaitingInfo waitingInfo) {
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
        // Main dispatcher because SetDataJob touches views. lifecycleScope cancels the job once
        // the fragment's lifecycle is destroyed.
        BuildersKt.launch(lifecycleScope, coroutineDispatcher, CoroutineStart.DEFAULT, new SetDataJob(waitingInfo, this, null));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_wait_info, container, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that is missing.
        int i = R.id.admin_btn;
        View adminButton = ViewBindings.findChildViewById(view, R.id.admin_btn);
        if (adminButton != null) {
            i = R.id.store_name_text;
            TextView storeNameTitle = (TextView) ViewBindings.findChildViewById(view, R.id.store_name_text);
            if (storeNameTitle != null) {
                i = R.id.wait_count_anim;
                LottieAnimationView waitCountAnim = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.wait_count_anim);
                if (waitCountAnim != null) {
                    i = R.id.wait_count_text;
                    TextView waitCount = (TextView) ViewBindings.findChildViewById(view, R.id.wait_count_text);
                    if (waitCount != null) {
                        i = R.id.wait_time_anim;
                        LottieAnimationView waitTimeAnim = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.wait_time_anim);
                        if (waitTimeAnim != null) {
                            i = R.id.wait_time_text;
                            TextView waitTimeTitle = (TextView) ViewBindings.findChildViewById(view, R.id.wait_time_text);
                            if (waitTimeTitle != null) {
                                this.binding = new WaitInfoBinding((RelativeLayout) view, adminButton, storeNameTitle, waitCountAnim, waitCount, waitTimeAnim, waitTimeTitle);
                                StoreInfo storeInfo = AppState.storeInfo;
                                String storeName;
                                // Falls back to "-" when store info is not loaded or has no name.
                                if (storeInfo == null || (storeName = storeInfo.getStoreName()) == null) {
                                    storeName = "-";
                                }
                                storeNameTitle.setText(storeName);

                                WaitInfoBinding waitInfoBinding = this.binding;
                                if (waitInfoBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Both texts start at "0" until the first refresh reaches setData.
                                waitInfoBinding.waitCountText.setText("0");

                                WaitInfoBinding waitInfoBinding2 = this.binding;
                                if (waitInfoBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                waitInfoBinding2.waitTimeText.setText("0");

                                WaitInfoBinding waitInfoBinding3 = this.binding;
                                if (waitInfoBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                waitInfoBinding3.adminButton.setOnClickListener(new InfoClickListener(this));

                                WaitInfoBinding waitInfoBinding4 = this.binding;
                                if (waitInfoBinding4 != null) {
                                    RelativeLayout relativeLayout = waitInfoBinding4.root;
                                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
                                    return relativeLayout;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

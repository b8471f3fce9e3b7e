/*
 * Sends the waiting option to the selected POS device: each click starts a coroutine in the
 * fragment's lifecycle scope that calls postSaveWaitingOption with the selected item's IP address.
 */
package app.pos.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.norretix.upwaiting.data.PosItem;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectClickListener implements View.OnClickListener {
    public final SetWaitingFragment fragment;

    public ConnectClickListener(SetWaitingFragment setWaitingFragment) {
        this.fragment = setWaitingFragment;
    }

    @Override
    public final void onClick(View view) {
        SetWaitingFragment setWaitingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(setWaitingFragment, "this$0");
        PosItem posItem = setWaitingFragment.selectedPosItem;
        // selectedPosItem must be chosen before the button is used; when it is null the click
        // throws instead of sending. The lifecycle scope cancels the coroutine once the fragment
        // is destroyed.
        if (posItem != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setWaitingFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PostSaveWaitingOptionCoroutineKt.postSaveWaitingOption(setWaitingFragment, posItem.getIpAddress(), setWaitingFragment, continuation));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectedPosItem");
            throw null;
        }
    }
}

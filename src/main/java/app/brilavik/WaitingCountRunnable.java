/*
 * Continues after a valid phone number by reading the store's waiting customer count option from
 * AppState.storeInfo. When the option is exactly "0", it stops the owner's timer and shows
 * InputAlertDialog with the number, setting InputCallback as the dialog's callback. Any other
 * value, such as "1", passes inputText straight to inputResultListener.
 */
package app.brilavik;

import android.content.Context;

import base.BaseFragment;
import com.norretix.upwaiting.api.pos.model.StoreInfo;
import com.norretix.upwaiting.api.pos.model.WaitingOption;
import state.AppState;
import dialog.InputAlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class WaitingCountRunnable implements Runnable {
    public final PhoneInputFragment owner;

    @Override
    public void run() {
        PhoneInputFragment owner = this.owner;
        StoreInfo storeInfo = AppState.storeInfo;
        WaitingOption option;
        String cntOption;
        if(storeInfo != null && (option = storeInfo.getOption()) != null) {
            cntOption = option.getWaitingCustomerCntOption();
        } else {
            cntOption = null;
        }

        // Throws if the store info, its option or the option value is null, so this runnable needs
        // store settings to be loaded.
        Intrinsics.checkNotNull(cntOption);
        if(Intrinsics.areEqual(cntOption, "0")) {
            Context context = owner.getContext();
            // A dialog needs a context; with none, nothing happens and the timer is left as it
            // was.
            if(context != null) {
                owner.stopTimer();
                InputAlertDialog alertDialog = new InputAlertDialog(context, owner.inputText);
                (alertDialog).show();
                alertDialog.callback = new InputCallback(owner);
            }
        } else {
            BaseFragment.OnInputResultListener listener = owner.inputResultListener;
            if(listener != null) {
                listener.onInputResult(owner.inputText);
            }
        }

    }

    public WaitingCountRunnable(PhoneInputFragment owner) {
        super();
        this.owner = owner;
    }
}

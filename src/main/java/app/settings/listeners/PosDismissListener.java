/*
 * When the POS dialog closes, copies the shared AppState.posIp value into the settings screen's
 * POS IP text field. The field then shows whatever address the dialog left behind.
 */
package app.settings.listeners;

import android.content.DialogInterface;

import com.norretix.upwaiting.activity.SettingActivity;

import state.AppState;

import databinding.ActivitySettingBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PosDismissListener implements DialogInterface.OnDismissListener {
    public final SettingActivity activity;

    public PosDismissListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SettingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivitySettingBinding binding = activity.binding;
        // An unset binding throws here rather than skipping the update.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The address is read at dismiss time, so the field reflects any change made while the
        // dialog was open.
        String posIp = AppState.posIp;
        binding.posIpText.setText(posIp);
    }
}

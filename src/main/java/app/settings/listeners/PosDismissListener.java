package app.settings.listeners;

import com.norretix.upwaiting.activity.SettingActivity;

import config.AppState;

import databinding.ActivitySettingBinding;

import intrinsics.Intrinsics;

import validation.ValidationResult;

/**
 * When the POS dialog closes, shows the current AppState.posIp in the settings text field.
 */
public final class PosDismissListener implements ValidationResult.DismissListener {
    public final SettingActivity activity;

    public PosDismissListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onDismiss() {
        SettingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter("this$0", activity);
        ActivitySettingBinding binding = activity.binding;
        // binding is set later than construction; reaching here before that throws instead of
        // failing silently.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String posIp = AppState.posIp;
        // Reads the shared value at dismiss time, so it reflects whatever the dialog saved.
        binding.posIpText.setText(posIp);
    }
}

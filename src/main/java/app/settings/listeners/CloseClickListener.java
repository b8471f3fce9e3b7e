/*
 * Closes the settings screen when the bound view is clicked, which returns the user to the
 * activity beneath it.
 */
package app.settings.listeners;

import android.app.Activity;
import android.view.View;

import com.norretix.upwaiting.activity.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public CloseClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // finish() ends only this activity, unlike the exit listener's finishAffinity().
        activity.finish();
    }
}

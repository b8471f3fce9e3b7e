/*
 * When the bound view is clicked, starts an app version check from the settings screen.
 */
package app.settings.listeners;

import android.view.View;

import com.norretix.upwaiting.activity.SettingActivity;

import app.update.ActivityHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsLaunchListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingsLaunchListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A new holder wraps the settings activity on every click, and this listener keeps nothing
        // between clicks.
        ActivityHolder holder = new ActivityHolder(activity);
        holder.checkAppVersion();
    }
}

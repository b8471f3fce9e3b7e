package app.settings.listeners;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.norretix.upwaiting.activity.SettingActivity;

import app.update.ActivityHolder;
import app.update.CheckAppVersionCoroutine;

import builders.CoroutineBuilders;

import intrinsics.Intrinsics;

/**
 * Starts the app version check on the settings screen's lifecycle scope, so it is cancelled when
 * the activity is destroyed.
 */
public final class SettingsLaunchListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingsLaunchListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter("this$0", activity);
        // The holder only wraps the activity so the version-check coroutine can reach it.
        ActivityHolder holder = new ActivityHolder(activity);
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(holder.activity), null, new CheckAppVersionCoroutine(holder, null), 3);
    }
}

/*
 * Takes the settings screen out of lock task mode, then passes the activity to
 * Utils.Companion.onLockTaskStopped for any follow-up work.
 */
package app.settings.listeners;

import android.app.Activity;
import android.view.View;

import com.norretix.upwaiting.activity.SettingActivity;

import app.update.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public UnlockClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Unlike the exit listener, this keeps both the activity and the process running after
        // lock task mode ends.
        activity.stopLockTask();
        Utils.Companion.onLockTaskStopped(activity);
    }
}

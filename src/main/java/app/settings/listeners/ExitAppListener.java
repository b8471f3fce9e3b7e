/*
 * Exits the app entirely from the settings screen. It leaves lock task mode, finishes every
 * activity in the task's affinity, and then ends the process.
 */
package app.settings.listeners;

import android.app.Activity;
import android.view.View;

import com.norretix.upwaiting.activity.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ExitAppListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ExitAppListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Lock task mode is left before anything is finished, so the device returns to normal
        // navigation.
        activity.stopLockTask();
        activity.finishAffinity();
        System.exit(0);
        // Never reached, because System.exit does not return.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}

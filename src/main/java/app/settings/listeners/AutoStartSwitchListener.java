/*
 * Saves the switch's new checked state under the "isAutoStart" preference each time it changes.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.norretix.upwaiting.MyApplication;

import app.update.AppPreferences;

public final class AutoStartSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z4) {
        AppPreferences preferences = MyApplication.Companion.getPreferences();
        Boolean isChecked = z4;
        if (isChecked != null) {
            boolean booleanValue = isChecked;
            // apply() writes in the background, so this call returns before the value reaches
            // disk.
            preferences.sharedPreferences.edit().putBoolean("isAutoStart", booleanValue).apply();
        }
    }
}

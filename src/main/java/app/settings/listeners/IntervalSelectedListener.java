/*
 * Callback for a single-choice interval dialog. Given the chosen index, it stores the matching
 * value from BgIntervals.values as the "bgImageInterval" preference. It then shows the matching
 * label from the bgImageIntervalData array on the settings screen. Both arrays are read at the
 * same index, so they must keep the same order and length.
 */
package app.settings.listeners;

import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.activity.SettingActivity;

import app.update.AppPreferences;

import config.BgIntervals;

import kotlin.Unit;

import databinding.ActivitySettingBinding;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntervalSelectedListener extends Lambda<Unit> implements Function3<MaterialDialog, Integer, CharSequence, Unit> {
    public final SettingActivity activity;

    public IntervalSelectedListener(SettingActivity settingActivity) {
        // 3 is the function's arity: the dialog, the index and the label text.
        super(3);
        this.activity = settingActivity;
    }

    @Override
    public final Unit invoke(MaterialDialog dialog, Integer num, CharSequence charSequence) {
        int index = num.intValue();
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // An index outside BgIntervals.values throws ArrayIndexOutOfBoundsException before
        // anything is saved.
        int interval = BgIntervals.values[index];
        AppPreferences preferences = MyApplication.Companion.getPreferences();
        Number number = interval;
        if (number != null) {
            int intervalValue = number.intValue();
            preferences.sharedPreferences.edit().putInt("bgImageInterval", intervalValue).apply();
        }
        SettingActivity activity = this.activity;
        // The same index picks both entries: index 2 stores the third value and shows the third
        // label.
        String label = activity.getResources().getStringArray(R.array.bgImageIntervalData)[index];
        ActivitySettingBinding binding = activity.binding;
        // If the binding was never set, this throws UninitializedPropertyAccessException instead
        // of updating the text, and the preference has already been saved by then.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bgIntervalText.setText(label);
        return Unit.INSTANCE;
    }
}

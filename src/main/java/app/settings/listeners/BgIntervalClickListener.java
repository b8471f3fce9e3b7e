package app.settings.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.activity.SettingActivity;

import config.BgIntervals;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Opens a single-choice dialog of background-image intervals; picking one is saved by
 * IntervalSelectedListener.
 */
public final class BgIntervalClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BgIntervalClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // 10 is the default when no interval has been saved yet.
        int interval = MyApplication.Companion.getPreferences().sharedPreferences.getInt("bgImageInterval", 10);
        // The saved interval's entry is preselected; a value not in the list preselects none (-1).
        int index = Math.max(Arrays.binarySearch(BgIntervals.values, interval), -1);
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        Integer res = R.array.bgImageIntervalData;
        IntervalSelectedListener selection = new IntervalSelectedListener(activity);
        // Labels come from bgImageIntervalData and must line up index-for-index with
        // BgIntervals.values, since the chosen index reads both.
        // No items are disabled, and the -1 colours are the defaults.
        DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, res, null, null, index, true, -1, -1, selection);
        // Shown after the list is in place.
        dialog.show();
    }
}

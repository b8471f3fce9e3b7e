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
        // The search result is discarded, so no entry is preselected (the adapter is built with
        // -1).
        Arrays.binarySearch(BgIntervals.values, interval);
        MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        Integer res = R.array.bgImageIntervalData;
        IntervalSelectedListener selection = new IntervalSelectedListener(activity);
        // Labels come from bgImageIntervalData and must line up index-for-index with
        // BgIntervals.values, since the chosen index reads both.
        // -1 means nothing is initially checked and no items are disabled.
        DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, res, null, null, -1, true, -1, -1, selection);
        // Shown after the list is in place.
        dialog.show();
    }
}

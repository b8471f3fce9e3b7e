package app.settings.listeners;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.FlagValidator;

import collections.ArrayUtils;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.activity.SettingActivity;

import config.BgIntervals;

import dialogactions.DialogActions;

import dialoglist.DialogListExt;

import dialogs.MaterialDialog;

import intrinsics.Intrinsics;

import java.util.Arrays;
import java.util.List;

import singlechoice.DividersInvalidator;
import singlechoice.SingleChoiceDialogAdapter;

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
        Intrinsics.checkNotNullParameter("this$0", activity);
        // 10 is the default when no interval has been saved yet.
        int interval = MyApplication.Companion.getPreferences().sharedPreferences.getInt("bgImageInterval", 10);
        // The search result is discarded, so no entry is preselected (the adapter is built with
        // -1).
        Arrays.binarySearch(BgIntervals.values, interval);
        MaterialDialog dialog = new MaterialDialog(activity);
        Integer res = R.array.bgImageIntervalData;
        IntervalSelectedListener selection = new IntervalSelectedListener(activity);
        if (res == null) {
            throw new IllegalArgumentException("listItemsSingleChoice"
                    .concat(": You must specify a resource ID or literal value"));
        }
        Context windowContext = dialog.windowContext;
        Intrinsics.checkParameterIsNotNull("$this$getStringArray", windowContext);
        // Labels come from bgImageIntervalData and must line up index-for-index with
        // BgIntervals.values, since the chosen index reads both.
        String[] stringArray = windowContext.getResources().getStringArray(res);
        Intrinsics.checkNotNullExpressionValue("resources.getStringArray(res)", stringArray);
        List items = ArrayUtils.toList(stringArray);
        // A fresh MaterialDialog is built on each click, so this branch is normally skipped.
        if (DialogListExt.getListAdapter(dialog) != null) {
            // The dialog already shows a list: replace its items instead of adding a second one
            Log.w("MaterialDialogs",
                    "Prefer calling updateListItemsSingleChoice(...) over listItemsSingleChoice(...) again.");
            String[] stringArray1 = windowContext.getResources().getStringArray(res);
            Intrinsics.checkNotNullExpressionValue("resources.getStringArray(res)", stringArray1);
            List newItems = ArrayUtils.toList(stringArray1);
            RecyclerView.Adapter adapter = DialogListExt.getListAdapter(dialog);
            if (!(adapter instanceof SingleChoiceDialogAdapter)) {
                // Only a single-choice adapter can take the new items and selection callback.
                throw new IllegalStateException("updateListItemsSingleChoice(...) can't be used before you've created a single choice list dialog."
                        .toString());
            }
            SingleChoiceDialogAdapter singleChoiceAdapter = (SingleChoiceDialogAdapter) adapter;
            singleChoiceAdapter.getClass();
            singleChoiceAdapter.items = newItems;
            singleChoiceAdapter.selection = selection;
            singleChoiceAdapter.notifyDataSetChanged();
        } else {
            FlagValidator.validate("which", 1);
            // Positive button index 1 starts disabled until the user picks an item.
            DialogActions.getActionButton(dialog, 1).setEnabled(false);
            // -1 means nothing is initially checked and no items are disabled.
            SingleChoiceDialogAdapter singleChoiceAdapter = new SingleChoiceDialogAdapter(dialog, items, null, -1, true, selection, -1, -1);
            DialogContentLayout contentLayout = dialog.view.getContentLayout();
            contentLayout.getClass();
            // Inflates the list view only once per content layout, so a second list never gets
            // added.
            if (contentLayout.recyclerView == null) {
                DialogRecyclerView recyclerView = (DialogRecyclerView) LayoutInflater.from(contentLayout.getContext())
                        .inflate(R.layout.md_dialog_stub_recyclerview, contentLayout, false);
                recyclerView.getClass();
                recyclerView.invalidateDividersDelegate = new DividersInvalidator(dialog);
                // Orientation 1 is vertical.
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                contentLayout.recyclerView = recyclerView;
                contentLayout.addView(recyclerView);
            }
            RecyclerView listView = contentLayout.recyclerView;
            if (listView != null) {
                listView.setAdapter(singleChoiceAdapter);
            }
        }
        // Shown on both paths, after the list is in place.
        dialog.show();
    }
}

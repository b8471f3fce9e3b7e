package app.pos.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects the smart-order option at a fixed row index when its view is clicked.
 */
public final class SlotDecrementClickListener implements View.OnClickListener {
    public final SetWaitingFragment fragment;
    public final int index;

    public SlotDecrementClickListener(SetWaitingFragment setWaitingFragment, int i) {
        this.fragment = setWaitingFragment;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        SetWaitingFragment setWaitingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(setWaitingFragment, "this$0");
        // The index is fixed at construction, so one listener serves exactly one row.
        setWaitingFragment.selectSmartOrder(this.index);
    }
}

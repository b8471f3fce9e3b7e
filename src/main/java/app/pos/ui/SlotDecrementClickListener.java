package app.pos.ui;

import android.view.View;

/**
 * Deselects the user option at a fixed row index when its view is clicked.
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
        ja.k_2.f("this$0", setWaitingFragment);
        // The index is fixed at construction, so one listener serves exactly one row.
        setWaitingFragment.deselectUserOption(this.index);
    }
}

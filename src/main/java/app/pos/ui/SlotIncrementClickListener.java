/*
 * Routes a click to the fragment's selectUserOption with the row index fixed at construction, so
 * one instance serves exactly one row; the fragment must not be null.
 */
package app.pos.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SlotIncrementClickListener implements View.OnClickListener {
    public final SetWaitingFragment fragment;
    public final int index;

    public SlotIncrementClickListener(SetWaitingFragment setWaitingFragment, int i) {
        this.fragment = setWaitingFragment;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        SetWaitingFragment setWaitingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(setWaitingFragment, "this$0");
        setWaitingFragment.selectUserOption(this.index);
    }
}

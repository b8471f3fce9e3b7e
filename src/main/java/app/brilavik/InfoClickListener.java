/*
 * Opens a MessageDialog only on a double tap within the owner's clickIntervalMs. For example, taps
 * at 1000 and 1250 ms open it, while taps at 1000 and 1400 ms do not.
 */
package app.brilavik;

import android.view.View;

import dialog.MessageDialog;
import kotlin.jvm.internal.Intrinsics;

public final class InfoClickListener implements View.OnClickListener {
    public final WaitInfoFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = WaitInfoFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - this.owner.lastClickTime < this.owner.clickIntervalMs && this.owner.getContext() != null) {
            new MessageDialog(this.owner.requireContext()).show();
        }
        // Stored on every tap, so three quick taps open the dialog twice.
        this.owner.lastClickTime = currentTimeMillis;
    }

    public InfoClickListener(WaitInfoFragment owner) {
        this.owner = owner;
    }
}

/*
 * Handles the submit tap on PeopleDetailInputFragment. It records the tap time, and with a count
 * of zero it shows a prompt dialog and stops. Otherwise it cancels the idle timer and opens an
 * InputAlertDialog with the typed text, whose callback is a PeopleConfirmCallback.
 */
package app.brilavik;

import android.content.Context;
import android.view.View;

import com.norretix.upwaiting.R;

import dialog.ConfirmDialog;
import dialog.InputAlertDialog;
import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;

public final class CountSubmitListener implements View.OnClickListener {
    public final PeopleDetailInputFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = PeopleDetailInputFragment.RESET_VALUE;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // Updated before the count check, so even a rejected tap counts as input.
        this.owner.lastInputTime = System.currentTimeMillis();
        if (this.owner.peopleCount == 0) {
            Context context = this.owner.getContext();
            if (context != null) {
                String message = this.owner.getString(R.string.people_count_input_plz);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.people_count_input_plz)");
                new ConfirmDialog(context, message, 3, null).show();
                return;
            }
            return;
        }
        // checkNotNull throws if no idle timer exists. A cancelled java.util.Timer can never be
        // scheduled again, so the owner must create a new one to restart it.
        Timer timer = this.owner.idleTimer;
        Intrinsics.checkNotNull(timer);
        timer.cancel();
        Context context2 = this.owner.getContext();
        // The dialog is null when the fragment is detached; in that case the tap ends after
        // cancelling the timer.
        InputAlertDialog inputAlertDialog = context2 != null ? new InputAlertDialog(context2, this.owner.inputText) : null;
        if (inputAlertDialog != null) {
            inputAlertDialog.show();
        }
        if (inputAlertDialog == null) {
            return;
        }
        inputAlertDialog.callback = new PeopleConfirmCallback(this.owner);
    }

    public CountSubmitListener(PeopleDetailInputFragment owner) {
        this.owner = owner;
    }
}

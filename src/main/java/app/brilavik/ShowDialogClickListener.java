/*
 * Click handler that opens PeopleCheckDialog and pairs it with DismissListener, which copies the
 * dialog's choice onto the fragment's checkbox and restarts the timer.
 */
package app.brilavik;

import android.content.Context;
import android.view.View;

import dialog.PeopleCheckDialog;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final PhoneInputFragment owner;

    @Override
    public void onClick(final View view) {
        PhoneInputFragment owner = this.owner;
        Context context = owner.getContext();
        if(context != null) {
            final PeopleCheckDialog checkDialog = new PeopleCheckDialog(context);
            (checkDialog).show();
            (checkDialog).setOnDismissListener(new DismissListener(checkDialog, owner));
        }

        // This runs even when there is no context and no dialog was shown, which leaves the timer
        // stopped with no dismiss listener to restart it.
        owner.stopTimer();
    }

    public ShowDialogClickListener(PhoneInputFragment owner) {
        super();
        this.owner = owner;
    }
}

/*
 * Dismiss handler for the PeopleCheckDialog that is shown after a valid phone number. It copies
 * the dialog's checked flag onto the fragment's checkbox. If the flag is set, it moves on to
 * WaitingCountRunnable after 300 ms; if not, it restarts the fragment's inactivity timer, which
 * NextClickListener stopped.
 */
package app.brilavik;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import databinding.PhoneInputBinding;
import dialog.PeopleCheckDialog;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedDismissListener implements DialogInterface.OnDismissListener {
    public final PeopleCheckDialog dialog;
    public final PhoneInputFragment owner;

    @Override
    public void onDismiss(DialogInterface di) {
        Handler myHandler;
        final PhoneInputFragment owner = this.owner;
        PeopleCheckDialog checkDialog = this.dialog;
        boolean checked = checkDialog.checked;
        PhoneInputBinding binding = owner.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The flag is copied before branching, so the on-screen box matches the dialog whichever
        // way it closed.
        binding.checkBox.setChecked(checked);
        if(checked) {
            // The step is posted on the main looper with a 300 ms delay instead of running inline,
            // so it runs after this dismiss callback has returned.
            myHandler = new Handler(Looper.getMainLooper());
            (myHandler).postDelayed(new WaitingCountRunnable(owner), 300L);
        } else {
            owner.startTimer();
        }

    }

    public CheckedDismissListener(PeopleCheckDialog dialog, PhoneInputFragment owner) {
        super();
        this.dialog = dialog;
        this.owner = owner;
    }
}

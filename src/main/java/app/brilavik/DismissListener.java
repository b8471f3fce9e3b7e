/*
 * Dismiss handler for the PeopleCheckDialog opened by ShowDialogClickListener. It copies the
 * dialog's checked flag onto the fragment's checkbox and then always restarts the inactivity
 * timer; unlike CheckedDismissListener, it never moves on to the next step.
 */
package app.brilavik;

import android.content.DialogInterface;

import databinding.PhoneInputBinding;
import dialog.PeopleCheckDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final PeopleCheckDialog dialog;
    public final PhoneInputFragment owner;

    @Override
    public void onDismiss(DialogInterface dialog) {
        PhoneInputFragment owner = this.owner;
        PeopleCheckDialog dialogs = this.dialog;
        boolean checked = dialogs.checked;
        PhoneInputBinding binding = owner.binding;
        // The Kotlin helper throws if the view was never bound, so throw null is never reached.
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.checkBox.setChecked(checked);
        owner.startTimer();
    }

    public DismissListener(PeopleCheckDialog dialog, PhoneInputFragment owner) {
        super();
        this.dialog = dialog;
        this.owner = owner;
    }
}

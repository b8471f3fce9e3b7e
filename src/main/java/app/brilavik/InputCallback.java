/*
 * Confirm-dialog listener for a PhoneInputFragment: confirm passes the fragment's inputText to its
 * sendListener, if one is set, with 0 for the other two arguments. Cancel restarts the idle timer
 * and resets the last-input time.
 */
package app.brilavik;

import com.norretix.upwaiting.activity.MainActivity;

import dialog.ConfirmDialog;

public final class InputCallback implements ConfirmDialog.ConfirmDialogListener {
    public final PhoneInputFragment fragment;

    @Override
    public final void onConfirm() {
        MainActivity.SendListener sendListener = fragment.sendListener;
        if (sendListener != null)
            sendListener.onSend(0, fragment.inputText, 0);
    }

    @Override
    public final void onCancel() {
        fragment.startTimer();
        fragment.updateLastInputTime();
    }

    public InputCallback(PhoneInputFragment fragment) {
        this.fragment = fragment;
    }
}

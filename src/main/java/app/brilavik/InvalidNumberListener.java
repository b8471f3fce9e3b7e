package app.brilavik;

import dialog.ConfirmDialog;

/**
 * Closing the invalid-number message restarts the idle timer that NextClickListener stopped.
 */
public class InvalidNumberListener implements ConfirmDialog.ConfirmDialogListener {
    public final PhoneInputFragment owner;

    public InvalidNumberListener(PhoneInputFragment owner) {
        this.owner = owner;
    }

    /**
     * Confirm and cancel do the same, so either button restarts the timer.
     */
    @Override
    public void onConfirm() {
        owner.startTimer();
    }

    @Override
    public void onCancel() {
        owner.startTimer();
    }
}

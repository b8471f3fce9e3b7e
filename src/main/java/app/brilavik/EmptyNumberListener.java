package app.brilavik;

import dialog.ConfirmDialog;

/**
 * Closing the enter-a-number message restarts the idle timer that NextClickListener stopped.
 */
public final class EmptyNumberListener implements ConfirmDialog.ConfirmDialogListener {
    public final PhoneInputFragment owner;

    public EmptyNumberListener(PhoneInputFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.startTimer();
    }

    @Override
    public void onCancel() {
        owner.startTimer();
    }
}

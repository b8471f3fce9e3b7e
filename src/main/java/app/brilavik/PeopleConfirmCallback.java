/*
 * Handles both outcomes of the send confirmation dialog. Confirm forwards both counts and
 * inputText to the fragment's sendListener, then clears the selection. Cancel restarts the idle
 * timer that was stopped before the dialog opened.
 */
package app.brilavik;

import com.norretix.upwaiting.activity.MainActivity;

import dialog.ConfirmDialog;

public final class PeopleConfirmCallback implements ConfirmDialog.ConfirmDialogListener {
        public final PeopleDetailInputFragment fragment;

        public PeopleConfirmCallback(PeopleDetailInputFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onConfirm() {
            MainActivity.SendListener listener = fragment.sendListener;

            if (listener != null) {
                String inputText = fragment.inputText;
                listener.onSend(fragment.peopleCount, inputText, fragment.childCount);
            }

            // The reset runs even when no sendListener is set, so the next send again needs an
            // adult pick.
            fragment.peopleCount = 0;
            fragment.childCount = 0;
            fragment.lastAdultButton = null;
            fragment.lastChildButton = null;
        }

        @Override
        public void onCancel() {
            fragment.startIdleTimer();
        }
    }

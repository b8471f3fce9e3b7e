/*
 * On a send click, checks the fragment's inputText. Empty input shows a notice dialog. Otherwise
 * the fragment's timer is stopped and an InputAlertDialog built from the fragment's name is shown,
 * with a BrilaVikConfirmListener set as its callback.
 */
package app.brilavik;

import android.content.Context;
import android.view.View;

import com.norretix.upwaiting.R;

import dialog.ConfirmDialog;
import dialog.InputAlertDialog;

public final class SendClickListener implements View.OnClickListener {
    public final BrilaVikFragment fragment;

    public SendClickListener(BrilaVikFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This is stamped before validation, so a send on empty input still counts as activity.
        fragment.lastInputTime = System.currentTimeMillis();
        if (fragment.inputText.length() == 0) {
            // 입력값이 없을 때 알림 표시
            Context context = fragment.getContext();
            if (context != null) {
                String message = fragment.getString(R.string.people_count_input_plz);
                ConfirmDialog dialog = new ConfirmDialog(context, message, 3, null);
                dialog.show();
            }
        } else {
            // 입력값이 있을 때 확인 다이얼로그 표시
            fragment.timer.cancel();

            // alertDialog stays null when the fragment has no context, which skips both showing
            // the dialog and setting its callback. The timer above is still cancelled in that
            // case.
            InputAlertDialog alertDialog = null;
            Context context = fragment.getContext();

            if (context != null) {
                String name = fragment.name;
                alertDialog = new InputAlertDialog(context, name);
            }

            if (alertDialog != null) {
                alertDialog.show();
            }

            if (alertDialog != null) {
                // The listener is attached after show() is called. The dialog must therefore read
                // callback only when the user acts.
                alertDialog.callback =
                       new BrilaVikFragment.BrilaVikConfirmListener(fragment);
            }
        }
    }
}

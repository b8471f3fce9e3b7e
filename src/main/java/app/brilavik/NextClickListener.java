/*
 * Next-button handler that checks inputText and picks one of four outcomes. An empty entry shows a
 * ConfirmDialog with phone_number_input_plz, and a non-empty but invalid one shows a ConfirmDialog
 * with phone_number_check_plz. A valid number with the checkbox unchecked opens PeopleCheckDialog,
 * and a valid number with it checked posts WaitingCountRunnable after 300 ms. The three dialog
 * paths stop the owner's timer at the end, while the last path returns early and leaves the timer
 * running.
 */
package app.brilavik;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.norretix.upwaiting.R;

import java.util.regex.Pattern;

import databinding.PhoneInputBinding;
import dialog.ConfirmDialog;
import dialog.PeopleCheckDialog;
import kotlin.jvm.internal.Intrinsics;

public final class NextClickListener implements View.OnClickListener {
    public final PhoneInputFragment owner;

    @Override
    public void onClick(final View v) {
        Looper mainLooper;
        ConfirmDialog confirmDialog;
        Context context;
        PhoneInputFragment owner;
        owner = this.owner;
        owner.updateLastInputTime();
        boolean phoneNumReg=false;
        if (owner.inputText.length() != 0) {
            phoneNumReg=true;
        }

        if (phoneNumReg) { //휴대폰번호 정규표현식 ^01(?:0|1|[6-9])-?(?:\d{3}|\d{4})-?\d{4}$
            Pattern pattern = Pattern.compile("^01(?:0|1|[6-9])-?(?:\\d{3}|\\d{4})-?\\d{4}$");
            String input = owner.inputText;
            // Both tests must pass. "01012345678" (11 chars) matches. "0101234567" fits the
            // pattern with a 3-digit middle but fails the length test. "010-123-4567" (12 chars)
            // passes both, because hyphens count toward the length.
            if (input.length() >= 11 && pattern.matcher(input).matches()) {
                PhoneInputBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The flag is reused here: true now means the checkbox is unchecked, which sends
                // the user through PeopleCheckDialog first.
                if(binding.checkBox.isChecked()) {
                    phoneNumReg = false;
                } else {
                    phoneNumReg = true;
                }
                //전화번호 입력 체크여부
                if (phoneNumReg) {  //체크 안됐을때.
                    context = owner.getContext();
                    // Without a context no dialog can be built, so this path and the other two
                    // context checks return before stopTimer, and the timer keeps running.
                    if(context == null) {
                        return;
                    }

                    final PeopleCheckDialog checkDialog = new PeopleCheckDialog(context);
                    (checkDialog).show();
                    (checkDialog).setOnDismissListener(new CheckedDismissListener(checkDialog, owner));
                    //다이얼로그 표시
                } else { //다이얼로그 표시 안함
                    mainLooper = Looper.getMainLooper();
                    (new Handler(mainLooper)).postDelayed(new WaitingCountRunnable(owner), 300L);
                    // Returns early, so the timer is not stopped on this path.
                    return;
                }

            } else {
                context = owner.getContext();
                if(context == null) {
                    return;
                }

                String message = owner.getString(R.string.phone_number_check_plz);
                InvalidNumberListener invalidListener = new InvalidNumberListener(owner);

                confirmDialog = new ConfirmDialog(context, message, 1, invalidListener);
                (confirmDialog).show();
            }
        } else {
            context = owner.getContext();
            if(context == null) {
                return;
            }

            String msg = owner.getString(R.string.phone_number_input_plz);
            EmptyNumberListener emptyListener = new EmptyNumberListener(owner);
            confirmDialog = new ConfirmDialog(context, msg, 1, emptyListener);
            (confirmDialog).show();
        }

        // Pauses the owner's timer on each path that opened a dialog; the dialog's listeners
        // restart it, for example CheckedDismissListener when the box stays unchecked.
        owner.stopTimer();
    }

    public NextClickListener(final PhoneInputFragment owner) {
        super();
        this.owner = owner;
    }
}

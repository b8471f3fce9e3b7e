/*
 * Each click removes the last character of the fragment's inputText and reports the shorter text
 * to its result listener, or "0" once nothing is left. A click on empty input changes only
 * lastInputTime.
 */
package app.brilavik;

import android.view.View;

import app.brilavik.PeopleNumFragment.OnResultListener;

public final class DeleteClickListener implements View.OnClickListener {
    public final BrilaVikFragment fragment;

    public DeleteClickListener(BrilaVikFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // This is stamped before the empty check, so a delete that changes nothing still counts as
        // activity.
        fragment.lastInputTime = System.currentTimeMillis();
        // 1. 마지막 문자 삭제
        if (fragment.inputText.length() == 0) {
            return; // 빈 입력에서 삭제 불가
        }
        String str = fragment.inputText;
        String substring = str.substring(0, str.length() - 1);
        fragment.inputText = substring;

        // 2. UI 갱신
        boolean isEmptyAfterDelete = (fragment.inputText.length()==0);
        OnResultListener listener = fragment.resultListener;
        if (isEmptyAfterDelete) {
            if (listener != null) {
                listener.onResult("0");
            }
        } else {
            if (listener != null) {
                listener.onResult(fragment.inputText);
            }
        }
    }
}

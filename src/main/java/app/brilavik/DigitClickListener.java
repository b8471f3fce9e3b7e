package app.brilavik;

import android.util.Log;
import android.view.View;

import app.brilavik.PeopleNumFragment.OnResultListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Appends the tapped button's tag as a digit, giving a value from 1 to 99 with no leading zero.
 */
public final class DigitClickListener implements View.OnClickListener {
    public final BrilaVikFragment fragment;

    public DigitClickListener(BrilaVikFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.lastInputTime = System.currentTimeMillis();
        Log.d("BrilaVikFragment", "initBtn: view = " + v.getTag());

        // 1. 입력 제한
        if (fragment.inputText.length() >= 2) {
            return; // 두 자리 이상이면 추가 입력 불가
        }

        // 2. 특수 케이스: "0" 버튼을 첫 입력 시 차단
        boolean isFirstInput = fragment.inputText.isEmpty();
        // A tag of "0" is allowed as the second digit, so "10" works but "0" or "05" cannot be
        // typed.
        if (Intrinsics.areEqual(v.getTag(), "0") && isFirstInput) {
            return; // 첫 입력으로 "0" 불가
        }

        // 3. 입력 추가 및 UI 갱신
        fragment.inputText = fragment.inputText + v.getTag();
        OnResultListener listener = fragment.resultListener;
        if (listener != null) {
            listener.onResult(fragment.inputText);
        }
    }
}

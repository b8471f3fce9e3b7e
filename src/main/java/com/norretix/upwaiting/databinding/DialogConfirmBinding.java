/*
 * Inflates dialog_confirm and looks up its message view, text view and two buttons once, at
 * construction. Unlike the checked bindings, an id that is not found leaves its field null instead
 * of throwing.
 */
package com.norretix.upwaiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.norretix.upwaiting.R;

/**
 * View binding of layout dialog_confirm (ConfirmDialog).
 */
public final class DialogConfirmBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageView;
    public final TextView textView;
    public final Button confirmButton;
    public final Button cancelButton;

    /**
     * findViewById searches the whole tree under rootView, including rootView itself.
     */
    private DialogConfirmBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.messageView = rootView.findViewById(R.id.message_view);
        this.textView = rootView.findViewById(R.id.text_view);
        this.confirmButton = rootView.findViewById(R.id.confirm_button);
        this.cancelButton = rootView.findViewById(R.id.cancel_button);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent. The layout's root must be a LinearLayout, or the cast throws
        // ClassCastException.
        return new DialogConfirmBinding((LinearLayout) inflater.inflate(R.layout.dialog_confirm, null, false));
    }
}

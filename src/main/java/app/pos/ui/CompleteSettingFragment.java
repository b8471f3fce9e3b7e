/*
 * Shows the completion screen: onCreateView inflates the layout, checks each required child view
 * and stores a CompleteSettingBinding, then onViewCreated colors one phrase of the title yellow
 * and makes the button close through CloseActivityListener. onViewCreated depends on binding
 * already being assigned by onCreateView; without it each access throws an
 * UninitializedPropertyAccessException.
 */
package app.pos.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import com.norretix.upwaiting.R;
import databinding.CompleteSettingBinding;

public final class CompleteSettingFragment extends BaseFragment {
    /**
     * Assigned only in onCreateView, after every required view was found; stays null if any lookup
     * fails.
     */
    public CompleteSettingBinding binding;

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        String string = getString(R.string.complete_setting_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.complete_setting_title)");
        String string2 = getString(R.string.complete_setting_color);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.complete_setting_color)");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // Resolves the color against the current context, so the fragment must be attached here;
        // requireContext throws otherwise.
        int resolveColor = ContextCompat.getColor(requireContext(), R.color.text_yellow);
        CompleteSettingBinding completeSettingBinding = this.binding;
        if (completeSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resolveColor);
        // colors the highlighted phrase inside the title
        int indexOf$default = string.indexOf(string2);
        // The phrase must occur inside the title: if indexOf returns -1 the span start is negative
        // and setSpan rejects it. Example: title "All set up" with phrase "set" gives start 4 and
        // end 4 + 3 = 7.
        spannableStringBuilder.setSpan(foregroundColorSpan, indexOf$default, string2.length() + indexOf$default, 33);
        completeSettingBinding.titleText.setText(spannableStringBuilder);
        CompleteSettingBinding completeSettingBinding2 = this.binding;
        if (completeSettingBinding2 != null) {
            completeSettingBinding2.button.setOnClickListener(new CloseActivityListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_complete_setting, container, false);

        // i tracks the ID being checked, so the exception at the end names the first view that is
        // missing.
        int i = R.id.complete_setting_btn;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.complete_setting_btn);
        if (linearLayout != null) {

            i = R.id.complete_setting_description;
            // The description and icon are only checked for presence; they are not passed into the
            // binding.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.complete_setting_description)) != null) {

                i = R.id.complete_setting_ic;
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.complete_setting_ic)) != null) {

                    i = R.id.complete_setting_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.complete_setting_title);
                    if (textView != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new CompleteSettingBinding(root, linearLayout, textView);
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the remembered ID into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

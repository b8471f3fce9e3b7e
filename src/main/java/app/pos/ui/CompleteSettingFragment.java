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

import base.BaseFragment;
import com.norretix.upwaiting.R;
import databinding.CompleteSettingBinding;

public final class CompleteSettingFragment extends BaseFragment {
    public CompleteSettingBinding binding;

    @Override
    public final void I(View view) {
        ja.k_2.f("view", view);
        String string = l(R.string.complete_setting_title);
        ja.k_2.e("getString(R.string.complete_setting_title)", string);
        String string2 = l(R.string.complete_setting_color);
        ja.k_2.e("getString(R.string.complete_setting_color)", string2);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        int resolveColor = c0.a_2.d_2.a(L(), R.color.text_yellow);
        CompleteSettingBinding completeSettingBinding = this.binding;
        // binding is only set by y, so this runs after the view is created; a null here raises the
        // lateinit error.
        if (completeSettingBinding == null) {
            ja.k_2.l("binding");
            throw null;
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resolveColor);
        // colors the highlighted phrase inside the title
        int indexOf$default = pa.l_2.s(string, string2, 0, false, 6);
        // Flag 33 makes the span exclusive at both ends, so inserted text at its edges is not
        // colored.
        spannableStringBuilder.setSpan(foregroundColorSpan, indexOf$default, string2.length() + indexOf$default, 33);
        completeSettingBinding.titleText.setText(spannableStringBuilder);
        CompleteSettingBinding completeSettingBinding2 = this.binding;
        if (completeSettingBinding2 != null) {
            completeSettingBinding2.button.setOnClickListener(new CloseActivityListener(this));
        } else {
            ja.k_2.l("binding");
            throw null;
        }
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ja.k_2.f("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_complete_setting, container, false);

        // i tracks the last looked-up id so the thrown message names the view that was missing.
        int i = R.id.complete_setting_btn;
        LinearLayout linearLayout = (LinearLayout) t1.a_2.a(inflate, R.id.complete_setting_btn);
        if (linearLayout != null) {

            i = R.id.complete_setting_description;
            // The description and icon are only checked for presence; the binding keeps just the
            // button and title.
            if (((TextView) t1.a_2.a(inflate, R.id.complete_setting_description)) != null) {

                i = R.id.complete_setting_ic;
                if (((ImageView) t1.a_2.a(inflate, R.id.complete_setting_ic)) != null) {

                    i = R.id.complete_setting_title;
                    TextView textView = (TextView) t1.a_2.a(inflate, R.id.complete_setting_title);
                    if (textView != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new CompleteSettingBinding(root, linearLayout, textView);
                        ja.k_2.e("binding.root", root);
                        return root;
                    }
                }
            }
        }
        // Reached when any required child is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

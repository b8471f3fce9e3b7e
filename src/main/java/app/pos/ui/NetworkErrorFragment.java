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
import databinding.NetworkErrorBinding;

public final class NetworkErrorFragment extends BaseFragment {
    public NetworkErrorBinding binding;

    @Override
    public final void I(View view) {
        ja.k_2.f("view", view);
        String string = l(R.string.network_error_title);
        ja.k_2.e("getString(R.string.network_error_title)", string);
        String string2 = l(R.string.network_error_color);
        ja.k_2.e("getString(R.string.network_error_color)", string2);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        int resolveColor = c0.a_2.d_2.a(L(), R.color.text_yellow);
        NetworkErrorBinding networkErrorBinding = this.binding;
        if (networkErrorBinding == null) {
            ja.k_2.l("binding");
            throw null;
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resolveColor);
        // colors the highlighted phrase inside the title
        int indexOf$default = pa.l_2.s(string, string2, 0, false, 6);
        spannableStringBuilder.setSpan(foregroundColorSpan, indexOf$default, string2.length() + indexOf$default, 33);
        networkErrorBinding.titleText.setText(spannableStringBuilder);
        NetworkErrorBinding networkErrorBinding2 = this.binding;
        if (networkErrorBinding2 == null) {
            ja.k_2.l("binding");
            throw null;
        }
        // Cancel and settings listeners are attached separately; each re-reads binding, which must
        // still be set.
        networkErrorBinding2.cancelButton.setOnClickListener(new ScanCancelListener(this));
        NetworkErrorBinding networkErrorBinding3 = this.binding;
        if (networkErrorBinding3 != null) {
            networkErrorBinding3.settingButton.setOnClickListener(new WifiSettingsClickListener(this));
        } else {
            ja.k_2.l("binding");
            throw null;
        }
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ja.k_2.f("inflater", inflater);
        View inflate = inflater.inflate(R.layout.fragment_network_error, container, false);
        // i always holds the id being checked so the error names the absent view.
        int i = R.id.install_cancel_btn;
        LinearLayout linearLayout = (LinearLayout) t1.a_2.a(inflate, R.id.install_cancel_btn);
        if (linearLayout != null) {

            i = R.id.install_setting_btn;
            LinearLayout linearLayout2 = (LinearLayout) t1.a_2.a(inflate, R.id.install_setting_btn);
            if (linearLayout2 != null) {

                i = R.id.network_error_ic;
                // The icon must exist but is not kept in the binding.
                if (((ImageView) t1.a_2.a(inflate, R.id.network_error_ic)) != null) {

                    i = R.id.network_error_title_text;
                    TextView textView = (TextView) t1.a_2.a(inflate, R.id.network_error_title_text);
                    if (textView != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new NetworkErrorBinding(root, linearLayout, linearLayout2, textView);
                        ja.k_2.e("binding.root", root);
                        return root;
                    }
                }
            }
        }
        // Thrown when any of the four required views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

/*
 * Shows the network error screen with two actions. onCreateView inflates the layout, verifies each
 * required child view and builds a NetworkErrorBinding from the root, both buttons and the title;
 * onViewCreated then colors one phrase of the title yellow, sends the cancel button to
 * ScanCancelListener and the setting button to WifiSettingsClickListener, which opens the system
 * Wi-Fi settings. onViewCreated needs binding set by onCreateView first.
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
import databinding.NetworkErrorBinding;

public final class NetworkErrorFragment extends BaseFragment {
    /**
     * Null until onCreateView finds all four required views; each read in onViewCreated checks it
     * and throws if it is still unset.
     */
    public NetworkErrorBinding binding;

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        String string = getString(R.string.network_error_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.network_error_title)");
        String string2 = getString(R.string.network_error_color);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.network_error_color)");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // The fragment must be attached here, since requireContext throws when it has no context.
        int resolveColor = ContextCompat.getColor(requireContext(), R.color.text_yellow);
        NetworkErrorBinding networkErrorBinding = this.binding;
        if (networkErrorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(resolveColor);
        // colors the highlighted phrase inside the title
        int indexOf$default = string.indexOf(string2);
        // indexOf gives the phrase start within the title and the span ends at start plus phrase
        // length; e.g. title "No network found" with phrase "network" spans 3 to 10. A phrase
        // absent from the title gives -1, and setSpan rejects that range.
        spannableStringBuilder.setSpan(foregroundColorSpan, indexOf$default, string2.length() + indexOf$default, 33);
        networkErrorBinding.titleText.setText(spannableStringBuilder);
        NetworkErrorBinding networkErrorBinding2 = this.binding;
        if (networkErrorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        networkErrorBinding2.cancelButton.setOnClickListener(new ScanCancelListener(this));
        NetworkErrorBinding networkErrorBinding3 = this.binding;
        if (networkErrorBinding3 != null) {
            networkErrorBinding3.settingButton.setOnClickListener(new WifiSettingsClickListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_network_error, container, false);
        // i records the ID under test so the final exception reports the first view that could not
        // be found.
        int i = R.id.install_cancel_btn;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.install_cancel_btn);
        if (linearLayout != null) {

            i = R.id.install_setting_btn;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.install_setting_btn);
            if (linearLayout2 != null) {

                i = R.id.network_error_ic;
                // The icon must exist but is not kept in the binding.
                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.network_error_ic)) != null) {

                    i = R.id.network_error_title_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.network_error_title_text);
                    if (textView != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new NetworkErrorBinding(root, linearLayout, linearLayout2, textView);
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Thrown when any required view is absent; the resource name makes the failing layout
        // entry readable.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}

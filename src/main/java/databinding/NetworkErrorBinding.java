/*
 * Groups the network-error screen's root, its cancel and setting buttons and its title text, so
 * that screen's code can reach them through one object. The constructor stores whatever views it
 * is given, nulls included, and getRoot() returns that root.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_network_error (NetworkErrorFragment).
 * Built by its caller, which looks the views up itself.
 */
public final class NetworkErrorBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout cancelButton;
    public final LinearLayout settingButton;
    public final TextView titleText;

    public NetworkErrorBinding(
            ConstraintLayout root, LinearLayout cancelButton, LinearLayout settingButton, TextView titleText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.settingButton = settingButton;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_complete_setting (CompleteSettingFragment).
 * Built by its caller, which looks the views up itself.
 */
public final class CompleteSettingBinding implements ViewBinding {
    /**
     * Set once here and never replaced, so a caller holding this binding always sees the same
     * root, button and title views.
     */
    public final ConstraintLayout root;
    public final LinearLayout button;
    public final TextView titleText;

    /**
     * Every argument is stored exactly as passed, with no null check, so a missing view shows up
     * only when a field is first used.
     */
    public CompleteSettingBinding(ConstraintLayout root, LinearLayout button, TextView titleText) {
        this.root = root;
        this.button = button;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

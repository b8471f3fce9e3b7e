package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout row_pos_setting (PosSettingAdapter).
 * Built by its caller, which looks the views up itself.
 */
public final class RowPosSettingBinding implements ViewBinding {
    /**
     * Named rootView rather than root, and getRoot returns it.
     */
    public final ConstraintLayout rootView;
    public final TextView itemPosTitle;

    /**
     * Keeps the row's views as passed, with no null check.
     */
    public RowPosSettingBinding(ConstraintLayout rootView, TextView itemPosTitle) {
        this.rootView = rootView;
        this.itemPosTitle = itemPosTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the waiting-settings screen's views, each looked up once from the inflated root and kept
 * in a public final field. bind() is the only way in: it hands the root to the private
 * constructor, which resolves every child through find(). If the layout lacks any of these IDs,
 * construction fails at once with a NullPointerException naming the missing resource, so callers
 * never get a half-filled binding. getRoot() returns the same root, cast to LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.upwaiting.R;

/**
 * View binding of layout fragment_set_waiting (SetWaitingFragment).
 */
public final class FragmentSetWaitingBinding implements ViewBinding {
    public final LinearLayout root;
    public final RadioButton userNone;
    public final RadioButton userDefault;
    public final RadioButton userFloor;
    public final EditText waitingTimeMinute;
    public final EditText entryInfoMinute;
    public final EditText callCountMinute;
    public final TextView waitingTimePlus;
    public final TextView waitingTimeMinus;
    public final TextView entryInfoPlus;
    public final TextView entryInfoMinus;
    public final TextView callCountPlus;
    public final TextView callCountMinus;
    public final RadioButton smartOrderNone;
    public final RadioButton smartOrderUse;
    public final LinearLayout waitingCancelBtn;
    public final LinearLayout waitingSettingBtn;

    private FragmentSetWaitingBinding(View root) {
        // The cast requires the layout's top element to be a LinearLayout; any other root type
        // throws ClassCastException here, before any child is looked up.
        this.root = (LinearLayout) root;
        userNone = find(root, R.id.user_none);
        userDefault = find(root, R.id.user_default);
        userFloor = find(root, R.id.user_floor);
        waitingTimeMinute = find(root, R.id.waiting_time_minute);
        entryInfoMinute = find(root, R.id.entry_info_minute);
        callCountMinute = find(root, R.id.call_count_minute);
        waitingTimePlus = find(root, R.id.waiting_time_plus);
        waitingTimeMinus = find(root, R.id.waiting_time_minus);
        entryInfoPlus = find(root, R.id.entry_info_plus);
        entryInfoMinus = find(root, R.id.entry_info_minus);
        callCountPlus = find(root, R.id.call_count_plus);
        callCountMinus = find(root, R.id.call_count_minus);
        smartOrderNone = find(root, R.id.smart_order_none);
        smartOrderUse = find(root, R.id.smart_order_use);
        waitingCancelBtn = find(root, R.id.waiting_cancel_btn);
        waitingSettingBtn = find(root, R.id.waiting_setting_btn);
    }

    /**
     * T is inferred from the field each result is assigned to, and the cast is unchecked, so an ID
     * that names a widget of another class throws ClassCastException at that assignment in the
     * constructor.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // Turns the numeric ID into its full resource name, so the message says which element
            // of the layout is absent.
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Expects the already inflated root of this layout; it inflates nothing and attaches the view
     * to no parent.
     */
    public static FragmentSetWaitingBinding bind(View view) {
        return new FragmentSetWaitingBinding(view);
    }
}

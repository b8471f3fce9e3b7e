/*
 * Both inflate overloads end in bind. bind finds each required view by id, throws naming the first
 * one missing, and casts the rest into the typed fields. The one-argument inflate passes no parent
 * and attaches nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.upwaiting.R;

/**
 * View binding of layout activity_setting (SettingActivity).
 */
public final class ActivitySettingBinding implements ViewBinding {
    private final ScrollView rootView;
    public final SwitchCompat autoStartSwitch;
    public final LinearLayout bgIntervalLayout;
    public final TextView bgIntervalText;
    public final LinearLayout closeBtn;
    public final LinearLayout exitBtn;
    public final RecyclerView imageRecycler;
    public final LinearLayout posIpLayout;
    public final TextView posIpText;
    public final LinearLayout unlockBtn;
    public final LinearLayout versionCheckBtn;

    private ActivitySettingBinding(ScrollView rootView, SwitchCompat autoStartSwitch, LinearLayout bgIntervalLayout,
            TextView bgIntervalText, LinearLayout closeBtn, LinearLayout exitBtn, RecyclerView imageRecycler,
            LinearLayout posIpLayout, TextView posIpText, LinearLayout unlockBtn, LinearLayout versionCheckBtn) {
        this.rootView = rootView;
        this.autoStartSwitch = autoStartSwitch;
        this.bgIntervalLayout = bgIntervalLayout;
        this.bgIntervalText = bgIntervalText;
        this.closeBtn = closeBtn;
        this.exitBtn = exitBtn;
        this.imageRecycler = imageRecycler;
        this.posIpLayout = posIpLayout;
        this.posIpText = posIpText;
        this.unlockBtn = unlockBtn;
        this.versionCheckBtn = versionCheckBtn;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, and nothing is attached.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that its layout params are built from the XML. Attachment is
        // done by hand below, only when asked; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingBinding bind(View rootView) {
        // The ids and the constructor's arguments share one order: index 5 is image_recycler, so
        // views[5] is cast to RecyclerView. Reordering one without the other breaks the casts.
        int[] ids = {R.id.auto_start_switch, R.id.bg_interval_layout, R.id.bg_interval_text, R.id.close_btn,
                R.id.exit_btn, R.id.image_recycler, R.id.pos_ip_layout, R.id.pos_ip_text, R.id.unlock_btn,
                R.id.version_check_btn};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id in array order stops the loop, and later ids are not checked,
            // so the message names only one view.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must be a ScrollView, and each view must have the type its position expects, or
        // the cast throws ClassCastException.
        return new ActivitySettingBinding((ScrollView) rootView, (SwitchCompat) views[0], (LinearLayout) views[1],
                (TextView) views[2], (LinearLayout) views[3], (LinearLayout) views[4], (RecyclerView) views[5],
                (LinearLayout) views[6], (TextView) views[7], (LinearLayout) views[8], (LinearLayout) views[9]);
    }
}

/*
 * Inflates activity_install_setting without a parent and returns its root and its required
 * container together, or throws if the container is absent.
 */
package com.norretix.upwaiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norretix.upwaiting.R;

/**
 * View binding of layout activity_install_setting (InstallSettingActivity).
 */
public final class ActivityInstallSettingBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout installSettingContainer;

    private ActivityInstallSettingBinding(FrameLayout root, FrameLayout installSettingContainer) {
        this.root = root;
        this.installSettingContainer = installSettingContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityInstallSettingBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied here.
        View view = inflater.inflate(R.layout.activity_install_setting, null, false);
        FrameLayout container = ViewBindings.findChildViewById(view, R.id.install_setting_container);
        if (container == null) {
            // getResourceName gives the id's full package:type/name for the message.
            String name = view.getResources().getResourceName(R.id.install_setting_container);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new ActivityInstallSettingBinding((FrameLayout) view, container);
    }
}

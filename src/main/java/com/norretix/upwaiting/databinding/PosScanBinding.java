/*
 * Holds the root and three views of fragment_scan_pos for its fragment. The caller finds each view
 * and passes it in, and nothing here checks for null.
 */
package com.norretix.upwaiting.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_scan_pos (PosScanFragment).
 * Built by its caller, which looks the views up itself.
 */
public final class PosScanBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView posScanTitle;
    public final LinearLayout scanCancelBtn;
    public final ImageView scanPosLoadingImage;

    public PosScanBinding(
            ConstraintLayout root, TextView posScanTitle, LinearLayout scanCancelBtn,
            ImageView scanPosLoadingImage) {
        this.root = root;
        this.posScanTitle = posScanTitle;
        this.scanCancelBtn = scanCancelBtn;
        this.scanPosLoadingImage = scanPosLoadingImage;
    }

    /**
     * Returns the root given to the constructor; the three child views are not checked to be
     * inside it.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

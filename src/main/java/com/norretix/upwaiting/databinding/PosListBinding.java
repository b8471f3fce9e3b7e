/*
 * Holds the views of fragment_pos_list as final fields for its fragment to use. It has no inflate
 * or bind method and checks nothing: each field is whatever the caller passed, null included.
 */
package com.norretix.upwaiting.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_pos_list (PosListFragment).
 * Built by its caller, which looks the views up itself.
 */
public final class PosListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView emptyPosListText;
    public final LinearLayout listCancelBtn;
    public final LinearLayout listConfirmBtn;
    public final TextView posListTitle;
    public final ImageView refreshPosListBtn;
    /**
     * UpdateEmptyViewTask clicks the row at adapter position 0 of this list when the scan found
     * one POS.
     */
    public final RecyclerView registeredRecycler;
    public final ImageView scanPosLoadingImage;

    /**
     * Arguments are assigned in the order given. If a caller swaps two views of the same type,
     * such as the two LinearLayout buttons, the code still compiles but binds the wrong views.
     */
    public PosListBinding(
            ConstraintLayout root, TextView emptyPosListText, LinearLayout listCancelBtn,
            LinearLayout listConfirmBtn, TextView posListTitle, ImageView refreshPosListBtn,
            RecyclerView registeredRecycler, ImageView scanPosLoadingImage) {
        this.root = root;
        this.emptyPosListText = emptyPosListText;
        this.listCancelBtn = listCancelBtn;
        this.listConfirmBtn = listConfirmBtn;
        this.posListTitle = posListTitle;
        this.refreshPosListBtn = refreshPosListBtn;
        this.registeredRecycler = registeredRecycler;
        this.scanPosLoadingImage = scanPosLoadingImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

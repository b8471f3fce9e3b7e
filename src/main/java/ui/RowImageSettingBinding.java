package ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout row_image_setting (ImageSettingAdapter).
 * Built by its caller, which looks the views up itself.
 */
public final class RowImageSettingBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView addImage;
    public final ImageView deleteImage;
    public final ImageView image;

    /**
     * All three image parameters are ImageViews, so a wrong order compiles. Pass them as addImage,
     * deleteImage, image.
     */
    public RowImageSettingBinding(
            RelativeLayout rootView, ImageView addImage, ImageView deleteImage, ImageView image) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.deleteImage = deleteImage;
        this.image = image;
    }

    /**
     * Returns rootView, typed as RelativeLayout.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

/*
 * Shows the background images as a RecyclerView list whose last entry is an "add" placeholder of
 * type "0". Real images are type "1" and are loaded by path with Glide. Each row gets an
 * ImageItemClickListener that either opens the picker or deletes the image. The items list,
 * activity, handler and progress dialog are public state. They are shared with those listeners and
 * with ImagePickCallback, CopyImagesTask and ProgressHandler, which edit items and then ask for a
 * redraw.
 */
package settings.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.data.ImageItem;

import ui.RowImageSettingBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ImageSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Set by ProgressHandler on message 0 and dismissed on message 1; it is null until the first
     * pick.
     */
    public ProgressDialog progressDialog;
    /**
     * The same list object the caller passed in, so changes made here are visible to the caller
     * and the other way round.
     */
    public final List<ImageItem> items;
    /**
     * Bound to the main looper so that CopyImagesTask's worker thread can hand UI work to it.
     */
    public final ProgressHandler handler;

    public ImageSettingAdapter(Activity activity, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.items = arrayList;
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new ProgressHandler(this, mainLooper);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ImageItem imageItem = items.get(i);
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        RowImageSettingBinding binding = imageViewHolder.binding;
        ImageSettingAdapter adapter = ImageSettingAdapter.this;
        ImageView imageView = (ImageView) binding.deleteImage;
        ImageView imageView2 = (ImageView) binding.addImage;
        RelativeLayout relativeLayout = (RelativeLayout) binding.rootView;
        // A new listener is attached on each bind, so it holds the item currently at this
        // position.
        relativeLayout.setOnClickListener(new ImageItemClickListener(imageItem, adapter));
        // Type "0" is the "add image" placeholder
        if (Intrinsics.areEqual(imageItem.getType(), "0")) {
            // 0 and 8 are View.VISIBLE and View.GONE: the placeholder shows the add icon and hides
            // the delete icon.
            imageView2.setVisibility(0);
            imageView.setVisibility(8);
            ((ImageView) binding.image).setImageDrawable(null);
            return;
        }
        imageView2.setVisibility(8);
        imageView.setVisibility(0);
        ImageView imageView3 = (ImageView) binding.image;
        Glide.with(activity).load(imageItem.getPath()).into(imageView3);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_image_setting, recyclerView, false);
        // i2 tracks the id being looked up, so the exception below names the first view the layout
        // lacks.
        int i2 = R.id.add_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.add_image);
        if (imageView != null) {
            i2 = R.id.delete_image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.delete_image);
            if (imageView2 != null) {
                i2 = R.id.image;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                if (imageView3 != null) {
                    RowImageSettingBinding binding = new RowImageSettingBinding((RelativeLayout) inflate, imageView, imageView2, imageView3);
                    return new ImageViewHolder(binding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final RowImageSettingBinding binding;

        public ImageViewHolder(RowImageSettingBinding binding) {
            super((RelativeLayout) binding.rootView);
            this.binding = binding;
        }
    }
}

/*
 * Handles taps on a row of the image settings list. Tapping the "add" placeholder (type "0") opens
 * a multi-image picker limited to the free slots, and tapping any other item deletes it. After a
 * delete, it saves the remaining images as JSON under "bgImageList" without the placeholder, then
 * re-adds the placeholder and redraws. Picked images go to ImagePickCallback, which hands them to
 * a background copy.
 */
package settings.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.data.ImageItem;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.type.MediaType;

import kotlin.jvm.internal.Intrinsics;

import app.update.UriTypeAdapter;

import java.util.List;

public final class ImageItemClickListener implements View.OnClickListener {
    public final ImageItem item;
    public final ImageSettingAdapter adapter;

    public ImageItemClickListener(ImageItem item, ImageSettingAdapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        ImageItem imageItem = item;
        ImageSettingAdapter imageSettingAdapter = adapter;

        Intrinsics.checkNotNullParameter(imageItem, "$imageItem");
        Intrinsics.checkNotNullParameter(imageSettingAdapter, "this$0");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onClick: 클릭");
        stringBuilder.append(imageItem.getType());
        Log.d("ImageSettingAdapter", stringBuilder.toString());
        if (Intrinsics.areEqual(imageItem.getType(), "0")) {
            // 11 items means ten images plus the placeholder, so no slots are left.
            if (imageSettingAdapter.items.size() >= 11) {
                Context context = imageSettingAdapter.activity;
                Toast.makeText(context, context.getString(R.string.image_pick_max_msg), Toast.LENGTH_SHORT).show();
                return;
            }
            // The last item is the "add" placeholder, so it does not count towards the limit
            int size = 10 - (imageSettingAdapter.items.size() - 1);
            Activity activity = imageSettingAdapter.activity;
            // With 4 items (3 images and the placeholder), size is 10 - 3 = 7, which is shown in
            // the message and passed to the picker as its maximum.
            String string = activity.getString(R.string.image_pick_max_count, String.valueOf(size));
            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str…unt, maxCount.toString())");
            // The camera tile is hidden and only images are offered. The chosen Uris go to
            // ImagePickCallback.
            TedImagePicker.with(activity).showCameraTile(false).mediaType(MediaType.IMAGE).max(size, string)
                    .startMultiImage(new ImagePickCallback(imageSettingAdapter));
            return;
        }
        // remove(Object) drops the first item equal to the tapped one.
        imageSettingAdapter.items.remove(imageItem);
        List<ImageItem> list = imageSettingAdapter.items;
        // Drops the placeholder, which must still be last, before the list is saved.
        list.remove(imageSettingAdapter.items.size() - 1);
        GsonBuilder jsonBuilder = new GsonBuilder();
        jsonBuilder.registerTypeAdapter(Uri.class, new UriTypeAdapter());
        String json = jsonBuilder.create().toJson(list);
        MyApplication.Companion.getPreferences().putString("bgImageList", json);
        // The placeholder goes back at the end only after the save, so it is never stored.
        list.add(new ImageItem("0", null));
        imageSettingAdapter.notifyDataSetChanged();
    }
}

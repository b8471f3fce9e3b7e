package settings.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.R;
import com.norretix.upwaiting.data.ImageItem;

import ja.k_2;

import app.update.UriTypeAdapter;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import t4.q_2;

/**
 * Click handler for one cell of the image grid. Type "0" opens the media picker and any other type
 * deletes that item and re-saves the list.
 */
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

        k_2.f("$imageItem", imageItem);
        k_2.f("this$0", imageSettingAdapter);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onClick: 클릭");
        stringBuilder.append(imageItem.getType());
        Log.d("ImageSettingAdapter", stringBuilder.toString());
        if (k_2.a(imageItem.getType(), "0")) {
            // The list always ends with one "add" placeholder, so a size of 11 means ten real
            // images are already chosen.
            if (imageSettingAdapter.items.size() >= 11) {
                Context context = imageSettingAdapter.activity;
                Toast.makeText(context, context.getString(R.string.image_pick_max_msg), Toast.LENGTH_SHORT).show();
                return;
            }
            // The last item is the "add" placeholder, so it does not count towards the limit
            int size = 10 - (imageSettingAdapter.items.size() - 1);
            Activity activity = imageSettingAdapter.activity;
            k_2.f("context", (Context) activity);
            x8.a_2 builder = new x8.a_2(new WeakReference((Context) activity));
            builder.j = false;
            builder.g = z8.d_2.IMAGE_AND_VIDEO;
            // The same quota is shown in the picker's limit message, so the text and the limit
            // stay in step.
            String string = activity.getString(R.string.image_pick_max_count, String.valueOf(size));
            k_2.e("activity.getString(R.str…unt, maxCount.toString())", string);
            builder.x = size;
            builder.y = string;
            builder.M = new ImagePickCallback(imageSettingAdapter);
            builder.f = z8.e_2.MULTI;
            Context context = builder.N.get();
            if (context != null) {
                // Request the storage permissions matching the picker's media type, then open the picker
                int sdkInt = Build.VERSION.SDK_INT;
                String[] permissions;
                // On API 33 and above, media access is split by type. The ordinal of the picker's
                // media type chooses images, video or both, and any other ordinal throws.
                if (sdkInt >= 33) {
                    int ordinal = builder.g.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new y9.b_2();
                            }
                            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES",
                                    "android.permission.READ_MEDIA_VIDEO"};
                        } else {
                            permissions = new String[]{"android.permission.READ_MEDIA_VIDEO"};
                        }
                    } else {
                        permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                    }
                } else {
                    // Below 33, a single storage permission is requested. It is READ on API 29 to
                    // 32 and WRITE below 29.
                    permissions = new String[]{sdkInt >= 29 ? "android.permission.READ_EXTERNAL_STORAGE"
                            : "android.permission.WRITE_EXTERNAL_STORAGE"};
                }
                b8.c_2 permissionBuilder = new b8.c_2();
                permissionBuilder.c = Arrays.copyOf(permissions, permissions.length);
                b8.b_2 permissionRequest = new b8.b_2(permissionBuilder);
                f9.g_2 permissionResult = new q9.a_2<>(permissionRequest);
                x8.b_2 onResult = new x8.b_2(context, builder);
                q_2 onError = new q_2(builder);
                permissionResult.a(new n9.d_2<>(onResult, onError));
            }
            return;
        }
        // Deleting removes the clicked item first and then the trailing placeholder. Only real
        // items are serialized to "bgImageList", and the placeholder is appended again afterwards.
        imageSettingAdapter.items.remove(imageItem);
        List<ImageItem> list = imageSettingAdapter.items;
        list.remove(imageSettingAdapter.items.size() - 1);
        r7.j jsonBuilder = new r7.j();
        jsonBuilder.b(new UriTypeAdapter());
        String json = jsonBuilder.a().f(list);
        MyApplication.Companion.getPreferences().putString("bgImageList", json);
        list.add(new ImageItem("0", null));
        // Full refresh, because the removal can shift every position after the deleted item.
        imageSettingAdapter.e();
    }
}

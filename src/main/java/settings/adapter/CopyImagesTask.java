/*
 * Copies the images the user picked into the app's external downloads folder off the main thread,
 * then rebuilds the adapter's image list and saves it. It removes the trailing "add" placeholder
 * and appends one type "1" item per copied image. It then stores the list as JSON under
 * "bgImageList" and appends a new placeholder, so the placeholder is last again when the adapter
 * redraws. Whether or not copying succeeds, it ends by sending message 1 to the adapter's handler,
 * which dismisses the progress dialog and refreshes the list.
 */
package settings.adapter;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.norretix.upwaiting.MyApplication;
import com.norretix.upwaiting.data.ImageItem;

import kotlin.jvm.internal.Intrinsics;

import app.update.UriTypeAdapter;
import app.update.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CopyImagesTask implements Runnable {
    public final ImageSettingAdapter adapter;
    /**
     * Uris chosen in the picker; run() reads each element as a Uri.
     */
    public final List list;

    public CopyImagesTask(ImageSettingAdapter imageSettingAdapter, ArrayList list) {
        this.adapter = imageSettingAdapter;
        this.list = list;
    }

    @Override
    public final void run() {
        ImageSettingAdapter imageSettingAdapter = this.adapter;
        List list = this.list;
        Intrinsics.checkNotNullParameter(imageSettingAdapter, "this$0");
        Intrinsics.checkNotNullParameter(list, "$list");
        Activity activity = imageSettingAdapter.activity;
        List<ImageItem> list2 = imageSettingAdapter.items;
        try {
            List<ImageItem> listUris = list2;
            String nameOrPath = null;
            // Drop the trailing "add" placeholder while the list is rebuilt
            listUris.remove(listUris.size() - 1);
            File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // Fails here if external storage is unavailable, and the outer catch then skips the
            // whole copy and puts the "add" placeholder back.
            Intrinsics.checkNotNull(externalFilesDir);
            // The trailing slash lets a bare file name be appended directly, e.g. basePath +
            // "a.jpg".
            String basePath = externalFilesDir.getPath() + "/";
            Log.d("ImageSettingAdapter", "setFile: basePath = " + basePath);
            // A failure to create the folder is only logged, and the loop below still runs.
            try {
                File lastImagePath = new File(basePath);
                lastImagePath.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            int size = list.size();
            int i = 0;
            while (i < size) {
                try {
                    Uri uri = (Uri) list.get(i);
                    int i2 = Utils.NONE;
                    String path = Utils.AndroidUtils.getFilePath(activity, uri);
                    if (path != null) {
                        int v = path.lastIndexOf("/");
                        // Keeps the text after the last slash, e.g. "/storage/x/a.jpg" gives
                        // "a.jpg". A path with no slash is kept whole, because lastIndexOf returns
                        // -1.
                        nameOrPath = path.substring(v + 1);
                        Intrinsics.checkNotNullExpressionValue(nameOrPath, "this as java.lang.String).substring(startIndex)");
                    }
                    // A null path makes the File constructor throw. The per-item catch then skips
                    // this Uri.
                    File fileToCopy = new File(path);
                    File copyFilePath = new File(basePath + nameOrPath);
                    // Skips the copy when the source already is the destination, such as a picture
                    // chosen from this folder, but the item is still added to the list.
                    if (!Intrinsics.areEqual(fileToCopy.getAbsolutePath(), copyFilePath.getAbsolutePath())) {
                        Utils.AndroidUtils.copyFile(fileToCopy, copyFilePath);
                        // Registers the new copy with the media scanner so other media apps can
                        // see it.
                        MediaScannerConnection.scanFile(activity, new String[]{copyFilePath.getAbsolutePath()}, new String[]{"image/*", "video/*"}, null);
                    }
                    // Type "1" marks a real image, and its path points at the copy, not at the
                    // source.
                    ImageItem item = new ImageItem("1", basePath + nameOrPath);
                    listUris.add(item);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                i++;
                // Cleared so each Uri starts without the previous file name.
                nameOrPath = null;
            }
            GsonBuilder jsonBuilder = new GsonBuilder();
            jsonBuilder.registerTypeAdapter(Uri.class, new UriTypeAdapter());
            // Serialized before the placeholder is re-added, so the saved JSON holds only real
            // images.
            String json = jsonBuilder.create().toJson(list2);
            MyApplication.Companion.getPreferences().putString("bgImageList", json);
            listUris.add(new ImageItem("0", (String) null));
        } catch (Exception e3) {
            e3.printStackTrace();
            // Only restores the placeholder; any items added before the failure stay in the list.
            list2.add(new ImageItem("0", (String) null));
        }
        // Sent from the worker thread. The handler runs on the main looper, so the dialog and the
        // list refresh are handled there.
        imageSettingAdapter.handler.sendEmptyMessage(1);

    }
}

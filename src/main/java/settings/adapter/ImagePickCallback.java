/*
 * Receives the Uris chosen in the image picker, shows the progress dialog through the adapter's
 * handler, and starts CopyImagesTask on a new thread with its own copy of the list.
 */
package settings.adapter;

import android.net.Uri;

import gun0912.tedimagepicker.builder.listener.OnMultiSelectedListener;

import java.util.ArrayList;
import java.util.List;

public final class ImagePickCallback implements OnMultiSelectedListener {
    public final ImageSettingAdapter adapter;

    public ImagePickCallback(ImageSettingAdapter imageSettingAdapter) {
        this.adapter = imageSettingAdapter;
    }

    @Override
    public final void onSelected(List<? extends Uri> uriList) {
        ImageSettingAdapter imageSettingAdapter = adapter;

        imageSettingAdapter.handler.sendEmptyMessage(0);
        new Thread(new CopyImagesTask(imageSettingAdapter, new ArrayList<>(uriList))).start();
    }
}

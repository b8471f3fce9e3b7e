package settings.adapter;

import java.util.ArrayList;

/**
 * Picker result handler. It shows the progress dialog, then does the copying on a new thread.
 */
public final class ImagePickCallback implements y8.a_2 {
    public final ImageSettingAdapter adapter;

    public ImagePickCallback(ImageSettingAdapter imageSettingAdapter) {
        this.adapter = imageSettingAdapter;
    }

    @Override
    public final void a(ArrayList arrayList) {
        ImageSettingAdapter imageSettingAdapter = adapter;

        // Posted to the main-looper handler before the thread starts, so the dialog message comes
        // before the finish message.
        imageSettingAdapter.handler.sendEmptyMessage(0);
        new Thread(new CopyImagesTask(imageSettingAdapter, arrayList)).start();
    }
}

/*
 * Runs on the looper it is given, which ImageSettingAdapter sets to the main looper, and turns
 * messages from the image-picking flow into UI work. Message 0 opens a spinner dialog that cannot
 * be cancelled and stores it on the adapter. Message 1 closes that dialog and redraws the list.
 * Any other message code does nothing.
 */
package settings.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressHandler extends Handler {
    public final ImageSettingAdapter adapter;

    public ProgressHandler(ImageSettingAdapter imageSettingAdapter, Looper looper) {
        super(looper);
        this.adapter = imageSettingAdapter;
    }

    // 0 shows the progress dialog, 1 dismisses it and refreshes the list
    @Override
    public final void handleMessage(Message msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        super.handleMessage(msg);
        int i = msg.what;
        ImageSettingAdapter imageSettingAdapter = this.adapter;
        if (i == 0) {
            ProgressDialog progressDialog = new ProgressDialog(imageSettingAdapter.activity);
            imageSettingAdapter.progressDialog = progressDialog;
            // 0 is ProgressDialog.STYLE_SPINNER.
            progressDialog.setProgressStyle(0);
            progressDialog.setTitle("진행 중");
            progressDialog.setMessage("처리 중입니다...");
            // Not cancelable, so the dialog stays up until message 1 closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else if (i == 1) {
            Dialog dialog = imageSettingAdapter.progressDialog;
            if (dialog != null) {
                // Only a dialog that is showing is dismissed. The reference is not cleared, so a
                // later message 1 finds it hidden and skips it.
                if (!dialog.isShowing()) {
                    dialog = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            // Redraws even when no dialog was found, because CopyImagesTask has already rebuilt
            // the items.
            imageSettingAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Holds the activity and the state of one update download. download fills fileName, downloadDir
 * and progressDialog, and ApkInstallReceiver reads those same fields when the completion broadcast
 * arrives, so they must be set before it fires. checkAppVersion starts the version check on the
 * activity's lifecycle scope.
 */
package app.update;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import base.BaseActivity;

import com.norretix.upwaiting.R;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityHolder {
    public final BaseActivity activity;
    public Dialog progressDialog;
    public String fileName;
    public String downloadDir;

    public ActivityHolder(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        this.activity = baseActivity;
    }

    /** Runs the app version check (CheckAppVersionCoroutine) on the activity's lifecycle scope. */
    public final void checkAppVersion() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new CheckAppVersionCoroutine(this, null));
    }

    /**
     * Downloads the update at url with DownloadManager into downloadDir (the app's external Download
     * folder) behind a progress dialog; ApkInstallReceiver installs it when the download completes.
     */
    public final void download(String url) {
        // The last path segment names the local file: a url ending in /files/app.zip gives
        // app.zip, which the receiver later splits into name and extension.
        fileName = Uri.parse(url).getLastPathSegment();
        downloadDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/";
        File file = new File(downloadDir + fileName);
        // Clears any earlier file at the destination; the boolean result is ignored, so a missing
        // file is fine.
        file.delete();
        // Not cancelable, so it stays on screen until the receiver dismisses it.
        progressDialog = new AlertDialog.Builder(activity).setView(R.layout.progress_dialog).setCancelable(false).create();
        progressDialog.show();
        ApkInstallReceiver receiver = new ApkInstallReceiver(this, file.getAbsolutePath(), Uri.fromFile(file));
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Context.RECEIVER_EXPORTED exists from API 33; older releases use the overload without
        // flags.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setDestinationUri(Uri.fromFile(file));
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}

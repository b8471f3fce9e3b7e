/*
 * Reacts to a download-complete broadcast for ActivityHolder.download: it dismisses the holder's
 * progress dialog, then installs the downloaded file, unpacking it first when its reported
 * extension is zip. Installation opens a VIEW intent on a FileProvider content URI from the
 * holder's activity. Afterwards installApk or the zip error handler unregisters the receiver, so
 * it acts on one broadcast.
 */
package app.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import zip.ZipUtils;

public final class ApkInstallReceiver extends BroadcastReceiver {
    public final ActivityHolder holder;
    public final String path;

    public ApkInstallReceiver(ActivityHolder apkDownloader, String str, Uri uri) {
        this.holder = apkDownloader;
        this.path = str;
    }

    public final void installApk(Context context, String str) {
        try {
            File file = new File(str);
            // getUriForFile needs the authority to match a FileProvider declared by the app and
            // the file to lie under its configured paths; otherwise it throws
            // IllegalArgumentException, which the catch below prints.
            Uri contentUri = FileProvider.getUriForFile(context, "com.norretix.upwaiting.provider", file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(1);
            intent.addFlags(67108864);
            intent.addFlags(268435456);
            intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
            intent.setData(contentUri);
            this.holder.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Unregistering in finally removes the receiver whether or not the install intent
            // could be started.
            context.unregisterReceiver(this);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        ActivityHolder apkDownloader = this.holder;
        if (apkDownloader.progressDialog.isShowing()) {
            apkDownloader.progressDialog.dismiss();
        }
        String str = apkDownloader.fileName;
        if (str != null) {
            // The name is everything before the last dot, so update.zip gives update; without a
            // dot lastIndexOf returns -1 and substring throws, so fileName needs an extension.
            String substring = str.substring(0, str.lastIndexOf('.'));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            int i2 = Utils.NONE;
            String str2 = apkDownloader.fileName;
            if (str2 != null) {
                String fileNameFromPath = Utils.AndroidUtils.getFileNameFromPath(str2);
                Intrinsics.checkNotNullParameter("name = ".concat(substring), "object");
                Intrinsics.checkNotNullParameter("extension = ".concat(fileNameFromPath), "object");
                // Only an exact "zip" result from getFileNameFromPath takes the archive route; any
                // other file is installed as downloaded, from path.
                if (Intrinsics.areEqual(fileNameFromPath, "zip")) {
                    // the download is an archive: extract it and install the contained apk
                    try {
                        String str3 = apkDownloader.downloadDir;
                        if (str3 != null) {
                            // Extracts into the download folder; the archive must contain an apk
                            // named like the archive, such as update.zip holding update.apk, since
                            // that path is built below.
                            ZipUtils.unzip(this.path, str3);
                            StringBuilder builder = new StringBuilder();
                            String str4 = apkDownloader.downloadDir;
                            if (str4 != null) {
                                String sb = builder.append(str4).append(substring).append(".apk").toString();
                                Intrinsics.checkNotNullExpressionValue(Uri.parse("file://" + sb), "apkUri");
                                installApk(context, sb);
                                return;
                            }
                            // The throw lies inside the try, so the catch below prints it and
                            // unregisters the receiver.
                            Intrinsics.throwUninitializedPropertyAccessException("dirPath");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("dirPath");
                        throw null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        context.unregisterReceiver(this);
                    }
                } else {
                    installApk(context, this.path);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fileName");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fileName");
            throw null;
        }
    }
}

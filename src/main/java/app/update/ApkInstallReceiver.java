package app.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import ja.k_2;

import java.io.File;

import zip.ZipUtils;

public final class ApkInstallReceiver extends BroadcastReceiver {
    public final ApkDownloader holder;
    public final String path;

    public ApkInstallReceiver(ApkDownloader apkDownloader, String str, Uri uri) {
        this.holder = apkDownloader;
        this.path = str;
    }

    public final void installApk(Context context, String str) {
        try {
            File file = new File(str);
            Uri contentUri = FileProvider.b(context, "com.norretix.upwaiting.provider").b(file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(1);
            intent.addFlags(67108864);
            intent.addFlags(268435456);
            intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
            intent.setData(contentUri);
            this.holder.activity.startActivity(intent);
            context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        k_2.f("context", context);
        k_2.f("intent", intent);
        ApkDownloader apkDownloader = this.holder;
        if (apkDownloader.progressDialog.isShowing()) {
            apkDownloader.progressDialog.dismiss();
        }
        String str = apkDownloader.fileName;
        if (str != null) {
            String substring = str.substring(0, pa.l_2.u(str, '.', 0, 6));
            k_2.e("this as java.lang.String\u2026ing(startIndex, endIndex)", substring);
            int i2 = Utils.NONE;
            String str2 = apkDownloader.fileName;
            if (str2 != null) {
                String fileNameFromPath = Utils.AndroidUtils.getFileNameFromPath(str2);
                k_2.f("object", "name = ".concat(substring));
                k_2.f("object", "extension = ".concat(fileNameFromPath));
                if (k_2.a(fileNameFromPath, "zip")) {
                    // the download is an archive: extract it and install the contained apk
                    try {
                        String str3 = apkDownloader.downloadDir;
                        if (str3 != null) {
                            ZipUtils.unzip(this.path, str3);
                            StringBuilder builder = new StringBuilder();
                            String str4 = apkDownloader.downloadDir;
                            if (str4 != null) {
                                String sb = builder.append(str4).append(substring).append(".apk").toString();
                                k_2.e("apkUri", Uri.parse("file://" + sb));
                                installApk(context, sb);
                                return;
                            }
                            k_2.l("dirPath");
                            throw null;
                        }
                        k_2.l("dirPath");
                        throw null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    installApk(context, this.path);
                }
            } else {
                k_2.l("fileName");
                throw null;
            }
        } else {
            k_2.l("fileName");
            throw null;
        }
    }
}

package app.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.OpenableColumns
import android.util.Log
import java.io.File

class Utils {
    companion object {
        private const val TAG = "Utils"
        const val NONE = 0

        /** The tablet's own Wi-Fi address, dotted ("" when it can't be read). */
        @JvmStatic
        fun getWifiIpAddress(context: Context): String {
            return try {
                val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // ipAddress keeps the first byte lowest, so the bytes are printed from the low
                // end: 0x0100A8C0 prints 192.168.0.1.
                val ip = wifiManager.connectionInfo.ipAddress
                String.format("%d.%d.%d.%d", ip and 0xff, ip shr 8 and 0xff, ip shr 16 and 0xff, ip shr 24 and 0xff)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        @JvmStatic
        fun printIntent(intent: Intent?) {
            Log.d(TAG, "intent = $intent")
            intent?.extras?.keySet()?.forEach { Log.d(TAG, "  $it = ${intent.extras?.get(it)}") }
        }

        /** Leaves lock-task (kiosk) pinning. */
        @JvmStatic
        fun onLockTaskStopped(activity: Activity) {
            activity.stopLockTask()
        }
    }

    /** File helpers for the update download and the settings' image copy. */
    object AndroidUtils {
        /** The extension of a file name or path (after its last '.'; "" when it has none). */
        @JvmStatic
        fun getFileNameFromPath(path: String): String = File(path).name.substringAfterLast('.', "")

        @JvmStatic
        fun copyFile(src: File, dst: File) {
            // An existing dst is replaced; copyTo throws when src doesn't exist.
            src.copyTo(dst, overwrite = true)
        }

        /**
         * A file path for uri: a file Uri's own path; for a content Uri, a copy of its content in the
         * cache folder, under its display name.
         */
        @JvmStatic
        fun getFilePath(context: Context, uri: Uri): String? {
            // A Uri without a scheme is taken as a plain path.
            if (uri.scheme == null || uri.scheme == "file") return uri.path
            val resolver = context.contentResolver
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
                ?: uri.lastPathSegment ?: return null
            // Any folder part of the name is dropped, so "a/b.jpg" is copied to cacheDir/b.jpg.
            val file = File(context.cacheDir, File(name).name)
            // An earlier copy of the same name is overwritten. Null when the content can't be
            // opened.
            resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
            return file.path
        }
    }
}

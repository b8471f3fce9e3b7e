/*
 * Wraps a private SharedPreferences file named "upwaiting" with getters that supply fixed defaults
 * for missing keys.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    public final SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is MODE_PRIVATE, as the check message below states.
        SharedPreferences sharedPreferences = context.getSharedPreferences("upwaiting", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026g\", Context.MODE_PRIVATE)");
        this.sharedPreferences = sharedPreferences;
    }

    public final String getString(String str, String str2) {
        // String.valueOf turns a null stored or default value into the text "null", so callers
        // never get null.
        return String.valueOf(this.sharedPreferences.getString(str, str2));
    }

    public final void putString(String str, String str2) {
        // A null value is ignored, so this cannot remove a key; apply writes asynchronously.
        if (str2 != null) {
            this.sharedPreferences.edit().putString(str, str2).apply();
        }
    }

    public final String getPosIp() {
        return getString("posIp", "");
    }

    public final String getLanguage() {
        return getString("language", "ko");
    }

    public final boolean getFirstVersionCheck() {
        return this.sharedPreferences.getBoolean("firstVersionCheck", false);
    }

    /** The update server's base address, e.g. http://host:port/ ("" until set: the version check then fails). */
    public final String getUpdateServer() {
        return getString("updateServer", "");
    }
}

package app.update;

import android.content.Context;
import android.content.SharedPreferences;

import ja.k_2;

public final class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        k_2.f("context", context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("upwaiting", 0);
        k_2.e("context.getSharedPrefere\u2026g\", Context.MODE_PRIVATE)", sharedPreferences);
        this.prefs = sharedPreferences;
    }

    public final String getString(String str, String str2) {
        return String.valueOf(this.prefs.getString(str, str2));
    }

    public final void putString(String str, String str2) {
        if (str2 != null) {
            this.prefs.edit().putString(str, str2).apply();
        }
    }
}

// Stand-in for ExoPlayer's util.Util.SDK_INT: the API level the app runs on.
package app.util;

import android.os.Build;

public final class Platform {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}

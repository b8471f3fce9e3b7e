/*
 * Rebuilds a Caption from a Bundle by copying each stored value into a Caption.Builder and
 * building it, and also acts as a listener event that only type-checks its target. A static helper
 * turns a small integer code into a constant name.
 */
package app.player;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import app.core.Restorable;
import app.text.Caption;
import app.util.ListenerGroup;

public final class CaptionBundleDecoder implements ListenerGroup.Event, Restorable.Factory {
    /**
     * Maps 1 to UNKNOWN, 2 to HORIZONTAL_DIMENSION, 3 to VERTICAL_DIMENSION, 4 to LEFT, 5 to
     * RIGHT, 6 to TOP, 7 to BOTTOM and 8 to BASELINE; any other value, including 0 and negatives,
     * yields the string "null".
     */
    public static String dimensionName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? "null" : "BASELINE" : "BOTTOM" : "TOP" : "RIGHT" : "LEFT" : "VERTICAL_DIMENSION" : "HORIZONTAL_DIMENSION" : "UNKNOWN";
    }

    @Override
    public final void invoke(Object obj) {
        // Only checks the listener's type; nothing is forwarded.
        ((PlayerListener) obj).getClass();
    }

    @Override
    public final Restorable fromBundle(Bundle bundle) {
        // Each field is copied only when its key is present or its value is non-null, so absent
        // entries keep the builder's defaults.
        Caption.Builder builder = new Caption.Builder();
        CharSequence charSequence = bundle.getCharSequence(Caption.KEY_TEXT);
        if (charSequence != null) {
            builder.text = charSequence;
        }
        // A value of another type stored under this key makes the cast throw ClassCastException.
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Caption.KEY_TEXT_ALIGNMENT);
        if (alignment != null) {
            builder.textAlignment = alignment;
        }
        Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT);
        if (alignment2 != null) {
            builder.multiRowAlignment = alignment2;
        }
        Bitmap bitmap = (Bitmap) bundle.getParcelable(Caption.KEY_BITMAP);
        if (bitmap != null) {
            builder.bitmap = bitmap;
        }
        String str = Caption.KEY_LINE;
        // Line and line type are applied together: if either key is missing, neither is set.
        if (bundle.containsKey(str)) {
            String str2 = Caption.KEY_LINE_TYPE;
            if (bundle.containsKey(str2)) {
                float f = bundle.getFloat(str);
                int i = bundle.getInt(str2);
                builder.line = f;
                builder.lineType = i;
            }
        }
        String str3 = Caption.KEY_LINE_ANCHOR;
        if (bundle.containsKey(str3)) {
            builder.lineAnchor = bundle.getInt(str3);
        }
        String str4 = Caption.KEY_POSITION;
        if (bundle.containsKey(str4)) {
            builder.position = bundle.getFloat(str4);
        }
        String str5 = Caption.KEY_POSITION_ANCHOR;
        if (bundle.containsKey(str5)) {
            builder.positionAnchor = bundle.getInt(str5);
        }
        String str6 = Caption.KEY_TEXT_SIZE;
        // Text size and its type follow the same both-or-neither rule as line and line type.
        if (bundle.containsKey(str6)) {
            String str7 = Caption.KEY_TEXT_SIZE_TYPE;
            if (bundle.containsKey(str7)) {
                float f2 = bundle.getFloat(str6);
                int i2 = bundle.getInt(str7);
                builder.textSize = f2;
                builder.textSizeType = i2;
            }
        }
        String str8 = Caption.KEY_SIZE;
        if (bundle.containsKey(str8)) {
            builder.size = bundle.getFloat(str8);
        }
        String str9 = Caption.KEY_BITMAP_HEIGHT;
        if (bundle.containsKey(str9)) {
            builder.bitmapHeight = bundle.getFloat(str9);
        }
        String str10 = Caption.KEY_WINDOW_COLOR;
        // Presence of a color marks it as set, but the check below runs afterwards and clears the
        // mark unless KEY_WINDOW_COLOR_SET holds true; for example, a color stored without that
        // flag keeps the color value with windowColorSet false.
        if (bundle.containsKey(str10)) {
            builder.windowColor = bundle.getInt(str10);
            builder.windowColorSet = true;
        }
        if (!bundle.getBoolean(Caption.KEY_WINDOW_COLOR_SET, false)) {
            builder.windowColorSet = false;
        }
        String str11 = Caption.KEY_VERTICAL_TYPE;
        if (bundle.containsKey(str11)) {
            builder.verticalType = bundle.getInt(str11);
        }
        String str12 = Caption.KEY_SHRINK_FACTOR;
        if (bundle.containsKey(str12)) {
            builder.shrinkFactor = bundle.getFloat(str12);
        }
        return builder.build();
    }

    public CaptionBundleDecoder() {
    }

    public CaptionBundleDecoder(int count, long timeMs, PlayerListener.EventInfo eventInfo) {
    }
}

// Stand-in for ExoPlayer's text.Cue and Cue.Builder, whose Bundle keys and builder fields are private there.
package app.text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;

import app.core.Restorable;

/**
 * Unlike ExoPlayer's Cue, this stub has no toBundle or CREATOR, so it cannot be written to or
 * rebuilt from a Bundle.
 */
public final class Caption implements Restorable {
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    public static final String KEY_TEXT = "0";
    public static final String KEY_TEXT_ALIGNMENT = "1";
    public static final String KEY_MULTI_ROW_ALIGNMENT = "2";
    public static final String KEY_BITMAP = "3";
    public static final String KEY_LINE = "4";
    public static final String KEY_LINE_TYPE = "5";
    public static final String KEY_LINE_ANCHOR = "6";
    public static final String KEY_POSITION = "7";
    public static final String KEY_POSITION_ANCHOR = "8";
    public static final String KEY_TEXT_SIZE_TYPE = "9";
    public static final String KEY_TEXT_SIZE = "a";
    public static final String KEY_SIZE = "b";
    public static final String KEY_BITMAP_HEIGHT = "c";
    public static final String KEY_WINDOW_COLOR = "d";
    public static final String KEY_WINDOW_COLOR_SET = "e";
    public static final String KEY_VERTICAL_TYPE = "f";
    public static final String KEY_SHRINK_FACTOR = "g";

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float textSize;
    public final int textSizeType;
    public final float size;
    public final float bitmapHeight;
    public final int windowColor;
    public final boolean windowColorSet;
    public final int verticalType;
    public final float shrinkFactor;

    /**
     * Copies the fields without checks, unlike Cue, which requires exactly one of text and bitmap
     * to be set.
     */
    private Caption(Builder b) {
        text = b.text;
        textAlignment = b.textAlignment;
        multiRowAlignment = b.multiRowAlignment;
        bitmap = b.bitmap;
        line = b.line;
        lineType = b.lineType;
        lineAnchor = b.lineAnchor;
        position = b.position;
        positionAnchor = b.positionAnchor;
        textSize = b.textSize;
        textSizeType = b.textSizeType;
        size = b.size;
        bitmapHeight = b.bitmapHeight;
        windowColor = b.windowColor;
        windowColorSet = b.windowColorSet;
        verticalType = b.verticalType;
        shrinkFactor = b.shrinkFactor;
    }

    public static final class Builder {
        public CharSequence text;
        public Layout.Alignment textAlignment;
        public Layout.Alignment multiRowAlignment;
        public Bitmap bitmap;
        public float line = DIMEN_UNSET;
        public int lineType = TYPE_UNSET;
        public int lineAnchor = TYPE_UNSET;
        public float position = DIMEN_UNSET;
        public int positionAnchor = TYPE_UNSET;
        public float textSize = DIMEN_UNSET;
        public int textSizeType = TYPE_UNSET;
        public float size = DIMEN_UNSET;
        public float bitmapHeight = DIMEN_UNSET;
        /**
         * Assigning windowColor directly leaves windowColorSet false, unlike
         * Cue.Builder.setWindowColor, which sets both.
         */
        public int windowColor = Color.BLACK;
        public boolean windowColorSet;
        public int verticalType = TYPE_UNSET;
        public float shrinkFactor;

        public Caption build() {
            return new Caption(this);
        }
    }
}

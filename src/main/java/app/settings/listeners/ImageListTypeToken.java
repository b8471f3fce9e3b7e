/*
 * Holds the generic type List of ImageItem at runtime, so Gson can turn JSON arrays into image
 * lists.
 */
package app.settings.listeners;

import com.norretix.upwaiting.data.ImageItem;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ImageListTypeToken extends TypeToken<List<? extends ImageItem>> {
}

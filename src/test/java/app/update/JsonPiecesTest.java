/*
 * Round-trips values through a Gson instance that has UriTypeAdapter registered: first a list of
 * Uri values that includes a null, then a list of ImageItem read back through ImageListTypeToken's
 * type.
 */
package app.update;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import app.settings.listeners.ImageListTypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.norretix.upwaiting.data.ImageItem;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonPiecesTest {
    private final Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriTypeAdapter()).create();

    @Test
    public void urisGoThroughJsonAndBack() {
        Type uriList = new TypeToken<List<Uri>>() { }.getType();
        // The null entry checks that the adapter writes JSON null and reads it back as null.
        List<Uri> uris = Arrays.asList(Uri.parse("file:///sdcard/Download/a.jpg"), null);
        String json = gson.toJson(uris, uriList);
        // Each Uri is written as its plain string form.
        assertEquals("[\"file:///sdcard/Download/a.jpg\",null]", json);
        assertEquals(uris, gson.fromJson(json, uriList));
    }

    @Test
    public void imageListGoesThroughJsonAndBack() {
        List<ImageItem> images = Arrays.asList(new ImageItem("image", "/sdcard/a.jpg"), new ImageItem("video", null));
        // Reading back needs ImageListTypeToken's generic type; the lists must compare equal,
        // including the item whose path is null.
        assertEquals(images, gson.fromJson(gson.toJson(images), new ImageListTypeToken().getType()));
    }
}

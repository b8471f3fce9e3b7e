/*
 * Gson adapter that stores a Uri as its string form and reads a string back through Uri.parse,
 * with JSON null mapped to null both ways.
 */
package app.update;

import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class UriTypeAdapter extends TypeAdapter {
    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        // A null writer makes both branches write nothing.
        Uri uri = (Uri) obj;
        if (uri == null) {
            if (writer != null) {
                writer.nullValue();
            }
        } else if (writer != null) {
            writer.value(uri.toString());
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        int i = 0;
        if (reader != null) {
            // Adding one to the ordinal numbers the tokens from 1, leaving 0 for a null reader.
            i = reader.peek().ordinal() + 1;
        }
        String str = null;
        // 9 is the token for a JSON null
        if (i == 9) {
            reader.nextNull();
            return null;
        }
        if (reader != null) {
            str = reader.nextString();
        }
        return Uri.parse(str);
    }
}

package app.update;

import android.net.Uri;

import r7.z_2;

import x7.a_2;
import x7.b_2;

public final class UriTypeAdapter extends z_2 {
    @Override
    public final void b(b_2 writer, Object obj) {
        Uri uri = (Uri) obj;
        if (uri == null) {
            if (writer != null) {
                writer.t();
            }
        } else if (writer != null) {
            writer.D(uri.toString());
        }
    }

    @Override
    public final Object a(a_2 reader) {
        int i = 0;
        if (reader != null) {
            i = reader.O();
        }
        String str = null;
        // 9 is the token for a JSON null
        if (i == 9) {
            reader.G();
            return null;
        }
        if (reader != null) {
            str = reader.M();
        }
        return Uri.parse(str);
    }
}

// Stand-in for the update server that the app asks for its latest version (it can't be had here).
// It answers POST /GetLastSWVersion with the highest version among the files of a folder it is given
// (files named like UPWaiting_1.2.3.apk or UPWaiting_1.2.3.zip) and serves those files under
// /files/<name>. Binds 127.0.0.1. Run alone:
//   java -cp <app classpath> update.UpdateStubServer <folder> [port, default 18080]
// then save http://127.0.0.1:<port>/ as the app's updateServer preference.
package update;

import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpdateStubServer extends NanoHTTPD {
    private static final Pattern VERSIONED = Pattern.compile("(\\d+(?:\\.\\d+)*)\\.(?:apk|zip)$");
    private static final String FILES = "/files/";

    private final File folder;

    /** port 0 takes a free port; baseUrl() tells which. */
    public UpdateStubServer(int port, File folder) {
        super("127.0.0.1", port);
        this.folder = folder;
    }

    /** The base address to save as the app's updateServer preference. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        try {
            if (session.getMethod() == Method.POST && uri.equals("/GetLastSWVersion")) {
                session.parseBody(new HashMap<>());
                return latestVersion();
            }
            if (session.getMethod() == Method.GET && uri.startsWith(FILES)) {
                File file = new File(folder, uri.substring(FILES.length()));
                if (file.isFile() && folder.equals(file.getParentFile())) {
                    return newFixedLengthResponse(Response.Status.OK, "application/octet-stream",
                            new FileInputStream(file), file.length());
                }
            }
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
    }

    private Response latestVersion() {
        String version = null;
        String name = null;
        File[] files = folder.listFiles();
        for (File f : files == null ? new File[0] : files) {
            Matcher m = VERSIONED.matcher(f.getName());
            if (f.isFile() && m.find() && (version == null || compare(m.group(1), version) > 0)) {
                version = m.group(1);
                name = f.getName();
            }
        }
        if (version == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json", "{}");
        }
        JsonObject json = new JsonObject();
        json.addProperty("Version", version);
        json.addProperty("FileUrl", baseUrl() + FILES.substring(1) + name);
        return newFixedLengthResponse(Response.Status.OK, "application/json", json.toString());
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public static void main(String[] args) throws Exception {
        UpdateStubServer server = new UpdateStubServer(args.length > 1 ? Integer.parseInt(args[1]) : 18080, new File(args[0]));
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("update stand-in at " + server.baseUrl() + " serving " + new File(args[0]).getAbsolutePath());
    }
}

/*
 * Runs an embedded NanoHTTPD server that answers JSON and, on a request to /api/pos/restart, calls
 * PosRestarter.restart and returns a Gson-serialized BaseResponse. One shared instance is created
 * lazily through InstanceHolder and reached with getInstance. release stops the server.
 */
package app.pos;

import android.util.Log;

import base.BaseActivity;
import com.google.gson.Gson;
import fi.iki.elonen.NanoHTTPD;

import com.norretix.upwaiting.MyApplication;
import app.update.Utils;

import com.norretix.upwaiting.webserver.model.BaseResponse;

import java.util.Map;

public final class PosController extends NanoHTTPD {
    public final String contentType;
    public final PosRestarter restarter;
    public BaseActivity handler;

    public static PosController instance;

    public static final InstanceHolder holder = new InstanceHolder();

    public static PosController getInstance() {
        return holder.getInstance();
    }

    public void release() {
        // Stops the NanoHTTPD listener; the shared instance field still points at this stopped
        // server afterwards.
        stop();
    }

    public static final class InstanceHolder {
        public final PosController getInstance() {
            PosController p = instance;
            if (p == null) {
                // The second check inside the lock stops two threads that both saw null from each
                // constructing and binding a server.
                synchronized (this) {
                    p = instance;
                    if (p == null) {
                        p = new PosController();
                        instance = p;
                    }
                }
            }
            return p;
        }
    }

    public PosController() {
        // port 15959 on the tablet's Wi-Fi address, the address and port it reports to the POS
        super(Utils.Companion.getWifiIpAddress(MyApplication.Companion.getInstance()), 15959);
        contentType = "application/json";
        restarter = new PosRestarter();
        new BaseResponse(-1, "empty params");
    }

    @Override
    public final Response serve(IHTTPSession session) {
        Map<String, String> headers = session.getHeaders();
        Method method = session.getMethod();
        String uri = session.getUri();
        Map<String, String> params = session.getParms();

        Log.d("PosController", "headers = " + headers);
        Log.d("PosController", "method = " + method);
        Log.d("PosController", "uri = " + uri);
        Log.d("PosController", "params = " + params);

        // ordinal of the request method, -1 when unset
        int level = method == null ? -1 : method.ordinal();

        final int restart = 1, badRequest = 3;
        // An ordinal-0 request to the restart path maps to restart, and an ordinal-0 request to
        // any other path maps to badRequest. Any other ordinal, including -1 for a null method,
        // maps to 0 and gets 405, so ordinal 2 on /api/pos/restart still gets 405.
        final int actionType = level != 0 ? 0 : "/api/pos/restart".equals(uri) ? restart : badRequest;

        Response response;
        switch (actionType) {
            case restart:
                // restart() runs before the OK body is built, so an exception from it leaves serve
                // without the OK reply.
                restarter.restart();
                response = newFixedLengthResponse(Response.Status.OK, contentType, new Gson().toJson(new BaseResponse()));
                break;
            case badRequest:
                response = newFixedLengthResponse(Response.Status.BAD_REQUEST, contentType, "");
                break;
            default:
                response = newFixedLengthResponse(Response.Status.METHOD_NOT_ALLOWED, contentType, "");
                break;
        }
        return response;
    }
}

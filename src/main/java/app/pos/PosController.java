package app.pos;

import i8.BaseActivity;
import q8.PosRestarter;
import b4.EnumNames;
import ja.Support;
import r7.JsonConverter;
import s.EnumSupport;
import s8.HttpServer;

import com.norretix.upwaiting.webserver.model.BaseResponse;

import java.util.HashMap;

public final class PosController extends HttpServer {
    public final String contentType;
    public final PosRestarter restarter;
    public BaseActivity handler;

    public static PosController instance;

    public static final InstanceHolder holder = new InstanceHolder();

    public static final class InstanceHolder {
        public final PosController getInstance() {
            PosController p = instance;
            if (p == null) {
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
        contentType = "application/json";
        restarter = new PosRestarter();
        new BaseResponse(-1, "empty params");
    }

    @Override
    public final Response serve(Session iSession) {
        HttpSession session = (HttpSession) iSession;
        HashMap<String, String> headers = session.headers;
        int method = session.method;
        String uri = session.uri;
        HashMap<String, String> params = session.params;

        Support.log("object", "headers = " + headers);
        Support.log("object", "method = " + EnumNames.methodName(method));
        Support.log("object", "uri = " + uri);
        Support.log("object", "params = " + params);

        // ordinal of the request method, -1 when unset
        int level = method == 0 ? -1 : EnumSupport.ordinal(method);

        final int restart = 1, badRequest = 3;
        final int actionType = level != 0 ? 0 : "/api/pos/restart".equals(uri) ? restart : badRequest;

        Response response;
        switch (actionType) {
            case restart:
                restarter.restart();
                response = new Response(2, contentType, new JsonConverter().toJson(new BaseResponse()));
                break;
            case badRequest:
                response = new Response(12, contentType, "");
                break;
            default:
                response = new Response(15, contentType, "");
                break;
        }
        return response;
    }
}

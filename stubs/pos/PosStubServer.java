/*
 * Stand-in for the store's POS (not available here): a small HTTP server on 127.0.0.1 that keeps
 * one store, its waiting options and its waiting list, and answers the four calls of
 * api.StoreInfoApi from that state. Start it alone with: java ... pos.PosStubServer [port]
 */
package pos;

import com.google.gson.Gson;
import com.norretix.upwaiting.api.pos.model.GetStoreInfoResponse;
import com.norretix.upwaiting.api.pos.model.GetWaitingInformationResponse;
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingData;
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingOptionData;
import com.norretix.upwaiting.api.pos.model.PostSaveWaitingOptionResponse;
import com.norretix.upwaiting.api.pos.model.StoreInfo;
import com.norretix.upwaiting.api.pos.model.WaitingInfo;
import com.norretix.upwaiting.api.pos.model.WaitingOption;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class PosStubServer extends NanoHTTPD {
    public static final int DEFAULT_PORT = 15959;

    public String companyId = "C0001";
    public String storeCode = "S0001";
    public String storeName = "Test Store";
    public String posName = "POS-1";
    public WaitingOption option = new WaitingOption(true, "0", 300, 1, 3, false);
    public final List<PostSaveWaitingData> waitingList = new ArrayList<>();

    private final Gson gson = new Gson();

    public PosStubServer(int port) {
        super("127.0.0.1", port);
    }

    public synchronized WaitingInfo waitingInfo() {
        // Both are in seconds, as the app reads them: every team waiting adds the time per team.
        return new WaitingInfo(waitingList.size(), waitingList.size() * option.getWaitingTime());
    }

    @Override
    public Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
        }
        Map<String, String> params = session.getParms();
        String body = files.get("postData");
        String path = session.getUri();
        Object answer;
        synchronized (this) {
            if (path.equals("/GetStoreInfo") && session.getMethod() == Method.GET) {
                answer = new GetStoreInfoResponse(0, "OK",
                        new StoreInfo(companyId, storeCode, storeName, "1.0", "", posName, option));
            } else if (!companyId.equals(params.get("CompanyID")) || !storeCode.equals(params.get("StoreCode"))) {
                answer = path.equals("/PostSaveWaitingOption")
                        ? new PostSaveWaitingOptionResponse(1, "unknown store", null)
                        : new GetWaitingInformationResponse(1, "unknown store", null);
            } else if (path.equals("/GetWaitingInformation") && session.getMethod() == Method.GET) {
                answer = new GetWaitingInformationResponse(0, "OK", waitingInfo());
            } else if (path.equals("/PostSaveWaiting") && session.getMethod() == Method.POST) {
                waitingList.add(gson.fromJson(body, PostSaveWaitingData.class));
                answer = new GetWaitingInformationResponse(0, "OK", waitingInfo());
            } else if (path.equals("/PostSaveWaitingOption") && session.getMethod() == Method.POST) {
                PostSaveWaitingOptionData data = gson.fromJson(body, PostSaveWaitingOptionData.class);
                option.setWaitingCustomerCntOption(data.getWaitingCustomerCntOption());
                option.setWaitingTime(data.getWaitingTime());
                option.setWaitingEntryNotifier(data.getWaitingEntryNotifier());
                option.setWaitingLimitCallCnt(data.getWaitingLimitCallCnt());
                option.setUseWaitingSmartOrder(data.getUseWaitingSmartOrder());
                answer = new PostSaveWaitingOptionResponse(0, "OK", null);
            } else {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such call");
            }
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json", gson.toJson(answer));
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        PosStubServer server = new PosStubServer(port);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("POS stand-in on http://127.0.0.1:" + port + "/ (store " + server.storeName + ")");
        Thread.currentThread().join();
    }
}

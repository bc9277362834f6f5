// Stand-in for Alipay's parking-assistant permit check (a sign-in service of Alipay that can't be had here): every plate is answered not authorised.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * POST {@link #PATH} with {plateNo, facilitatorPid, applicationSign, invokeChannel, facilitator}
 * answers as the app's AlipayTcZsResponse: {success, data: {checkResult}}. The app reaches it
 * through its Alipay domain setting.
 */
public final class AlipayOps {

    public static final String PATH = "/pacomponent/uf/activatePaPermitCheck";

    /** What every check answers: "NOT_AUTHORIZED". Only a test may set "PASS". */
    public static String checkResult = "NOT_AUTHORIZED";

    private AlipayOps() {
    }

    static void check(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject out = new JsonObject();
        JsonObject data = new JsonObject();
        boolean plate;
        try {
            JsonObject in = JsonParser.parseString(body).getAsJsonObject();
            plate = in.has("plateNo") && !in.get("plateNo").getAsString().isEmpty();
        } catch (RuntimeException e) {
            plate = false;
        }
        out.addProperty("success", plate);
        data.addProperty("checkResult", plate ? checkResult : "INVALID_PARAM");
        out.add("data", data);
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }
}

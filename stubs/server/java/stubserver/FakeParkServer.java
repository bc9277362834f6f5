// Stand-in for the app's backend server: the HTTP server on 127.0.0.1 and the dispatch of operations.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's backend, small and in memory: {@code FakeParkServer server = FakeParkServer.start();
 * server.port(); ... server.stop();}. Every operation travels in one JSON body
 * {sessionid, method, params} to zstc-service-api/v1/service (or as the "data" part of the
 * multipart upload paths) and is answered {result, errorcode, description, data, info} with data
 * DES-encrypted under the fixed key or the session key.
 */
public class FakeParkServer {

    /** The fixed default key, as the app writes it. */
    public static final String FIXED_KEY = "YOUR_DES_KEY";
    /** The calls whose reply the app decodes with the fixed key (protocol survey 1.4). */
    static final Set<String> FIXED_KEY_OPS = new HashSet<>(Arrays.asList(
            "login", "getPinTicket", "getKey", "versionCheck", "getCarouselList", "getIndex",
            "getParkpotListByGps", "getParkpotListByName", "getParkpotList", "getParkpotFreeCountList"));

    /** An operation: computes its reply from the state and the request. */
    public interface Op {
        Reply handle(Request request) throws OpError;
    }

    private static final class Entry {
        final boolean needsLogin;
        final Op op;

        Entry(boolean needsLogin, Op op) {
            this.needsLogin = needsLogin;
            this.op = op;
        }
    }

    private static final String SERVICE = "/zstc-service-api/v1/service";
    private static final String[] UPLOADS = {
            "/zstc-service-api/v1/uploadImage", "/zstc-service-api/v1/uploadImageMult",
            "/zstc-service-api/v1/service/uploadFile"};
    private static final String MAINTAIN = "/common-service-maintain/first";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Gson envelopeGson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Entry> ops = new HashMap<>();
    private final ParkState state;
    private HttpServer http;

    FakeParkServer(Seed seed) {
        state = new ParkState(seed);
        AccountOps.register(this);
        HomeOps.register(this);
        VehicleOps.register(this);
        PayOps.register(this);
        AppOps.register(this);
        ChargeOps.register(this);
        WalletOps.register(this);
        CouponOps.register(this);
        UserCentreOps.register(this);
        BusinessOps.register(this);
        MonthlyOps.register(this);
        MapOps.register(this);
        HomeScreenOps.register(this);
    }

    /** Starts a server with the seed data on 127.0.0.1 at a free port. */
    public static FakeParkServer start() throws IOException {
        FakeParkServer server = new FakeParkServer(Seed.load());
        server.listen();
        return server;
    }

    private void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext(SERVICE, this::service);
        for (String path : UPLOADS) {
            http.createContext(path, this::service);
        }
        http.createContext(MAINTAIN, this::maintain);
        http.createContext(AppOps.DOWNLOAD, ex -> AppOps.download(this, ex));
        http.createContext(AlipayOps.PATH, AlipayOps::check);
        http.start();
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds an operation. needsLogin: without a session the reply is errorcode 2. */
    void register(String method, boolean needsLogin, Op op) {
        ops.put(method, new Entry(needsLogin, op));
    }

    ParkState state() {
        return state;
    }

    /** How long a session key stays good; a key older than this is answered with errorcode 1. */
    public void setKeyLifetime(Duration lifetime) {
        synchronized (state) {
            state.keyLifetimeMillis = lifetime.toMillis();
        }
    }

    /** The last SMS code the server made for the phone (also printed on the console), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastCode(phone);
        }
    }

    /** Moves the server's clock on, as if that much time had passed: charging sessions grow and stop by it. */
    public void passTime(Duration duration) {
        synchronized (state) {
            state.clockOffsetMillis += duration.toMillis();
        }
    }

    /** Puts the backend into maintenance with this text, or out of it with null. */
    public void setMaintenance(String info) {
        synchronized (state) {
            state.maintenance = info;
        }
    }

    /** Makes every session key issued so far stale, as when its lifetime has passed: errorcode 1 until getKey. */
    public void expireKeys() {
        synchronized (state) {
            for (ParkState.Session s : state.sessions.values()) {
                s.keyIssuedAt = 0;
            }
        }
    }

    /** The text of each crash log the app uploaded, oldest first. */
    public List<String> crashLogs() {
        synchronized (state) {
            List<String> logs = new ArrayList<>();
            for (Request.Upload f : state.crashLogs) {
                logs.add(new String(f.bytes, StandardCharsets.UTF_8));
            }
            return logs;
        }
    }

    /** Sets the wallet balance (fen) of the phone's account. */
    public void setBalance(String phone, int fen) {
        synchronized (state) {
            state.users.get(phone).sysbalance = fen;
        }
    }

    /** The wallet balance (fen) of the phone's account. */
    public int balance(String phone) {
        synchronized (state) {
            return state.users.get(phone).sysbalance;
        }
    }

    /** Gives the phone's account a coupon of the seed's kind (discountid); its couponid. */
    public int giveCoupon(String phone, int discountid) {
        synchronized (state) {
            for (JsonObject kind : state.seed.coupons) {
                if (kind.get("discountid").getAsInt() == discountid) {
                    return state.giveCoupon(state.users.get(phone), kind).couponid;
                }
            }
            throw new IllegalArgumentException("no seed coupon " + discountid);
        }
    }

    /** The ticket the captcha page hands the app once the phone's user has solved it. */
    public String captchaTicket(String phone) {
        synchronized (state) {
            String ticket = java.util.UUID.randomUUID().toString();
            state.captchaTickets.put(ticket, state.users.get(phone));
            return ticket;
        }
    }

    private void service(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "");
                return;
            }
            String path = ex.getRequestURI().getPath();
            boolean known = path.equals(SERVICE) || Arrays.asList(UPLOADS).contains(path);
            if (!known) {
                send(ex, 404, "");
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String boundary = Multipart.boundary(ex.getRequestHeaders().getFirst("Content-Type"));
            String json;
            List<Request.Upload> files = new ArrayList<>();
            if (boundary != null) {
                json = null;
                for (Multipart.Part part : Multipart.parse(body, boundary)) {
                    if ("data".equals(part.name)) {
                        json = part.text();
                    } else if (part.filename != null) {
                        files.add(new Request.Upload(part.filename, part.body));
                    }
                }
            } else {
                json = new String(body, StandardCharsets.UTF_8);
            }
            Reply.Envelope reply;
            synchronized (state) {
                reply = dispatch(json, files);
            }
            send(ex, 200, envelopeGson.toJson(reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "");
        }
    }

    private Reply.Envelope dispatch(String json, List<Request.Upload> files) {
        Request request;
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            Map<String, String> params = new LinkedHashMap<>();
            if (o.has("params") && o.get("params").isJsonObject()) {
                for (Map.Entry<String, JsonElement> p : o.getAsJsonObject("params").entrySet()) {
                    if (!p.getValue().isJsonNull()) {
                        params.put(p.getKey(), p.getValue().isJsonPrimitive()
                                ? p.getValue().getAsString() : p.getValue().toString());
                    }
                }
            }
            int sessionid = o.has("sessionid") && !o.get("sessionid").isJsonNull() ? o.get("sessionid").getAsInt() : -1;
            request = new Request(sessionid, o.get("method").getAsString(), params, files);
        } catch (RuntimeException e) {
            return new Reply.Envelope(1, 0, "数据解析失败", null, null);
        }
        Entry entry = ops.get(request.method);
        if (entry == null) {
            return new Reply.Envelope(1, 0, "不支持的接口: " + request.method, null, null);
        }
        try {
            String key = FIXED_KEY;
            if (!FIXED_KEY_OPS.contains(request.method)) {
                if (request.sessionid > 0) {
                    ParkState.Session s = state.sessions.get(request.sessionid);
                    if (s == null) {
                        throw new OpError(2, "登录已失效");
                    }
                    if (state.keyStale(s)) {
                        throw new OpError(1, "SESSION已失效");
                    }
                    request.session = s;
                    key = s.key;
                } else if (entry.needsLogin) {
                    throw new OpError(2, "未登录");
                }
            }
            Reply reply = entry.op.handle(request);
            String data = reply.payload == null ? null : Des.encrypt(gson.toJson(reply.payload), key);
            return new Reply.Envelope(0, 0, reply.description, data, null);
        } catch (OpError e) {
            return new Reply.Envelope(1, e.errorcode, e.getMessage(), null, null);
        }
    }

    /** The maintenance check: result 0 = not in maintenance, 1 = in maintenance with info. */
    private void maintain(HttpExchange ex) throws IOException {
        readAll(ex.getRequestBody());
        String info;
        synchronized (state) {
            info = state.maintenance;
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", info == null ? 0 : 1);
        o.addProperty("info", info == null ? "" : info);
        send(ex, 200, o.toString());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Each answer closes its connection: a request that the app's client sent again on a kept-
        // alive connection was now and then reset by the JDK server (SocketException: Connection reset).
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

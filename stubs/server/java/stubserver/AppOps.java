// Stand-in for the app's backend server: the app's release (what versionCheck names and its download) and the crash logs the app uploads.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app's own operations: its release and its crash logs. */
final class AppOps {

    /** The path the release's package is served under. */
    static final String DOWNLOAD = "/download/";

    private AppOps() {
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();

        // Multipart: data {mobilenum} and the log file. Keeps the uploaded file; no data.
        server.register("uploadFile", false, r -> {
            if (r.files.isEmpty()) {
                throw OpError.fail("请选择要上传的文件");
            }
            st.crashLogs.addAll(r.files);
            return Reply.none("上传成功");
        });
    }

    /** The seed's release as VersionInfoResponse, its url on this server (the seed names a path). */
    static Map<String, Object> release(FakeParkServer server, Seed.Version v) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("version", v.version);
        out.put("url", "http://" + server.host() + ":" + server.port() + "/" + v.url);
        out.put("filesize", v.filesize);
        out.put("perversion", v.perversion);
        return out;
    }

    /**
     * GET of the release's package, else 404. The stand-in has no build of the app to give out: the
     * package is a placeholder of the release's size (filesize KB), no installable package.
     */
    static void download(FakeParkServer server, HttpExchange ex) throws IOException {
        ex.getRequestBody().readAllBytes();
        Seed.Version v = server.state().seed.version;
        boolean known = v != null && "GET".equals(ex.getRequestMethod())
                && ex.getRequestURI().getPath().equals("/" + v.url);
        byte[] body = new byte[known ? v.filesize * 1024 : 0];
        byte[] head = ("placeholder package of release " + (v == null ? "" : v.version) + "\n").getBytes(StandardCharsets.UTF_8);
        System.arraycopy(head, 0, body, 0, Math.min(head.length, body.length));
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(known ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

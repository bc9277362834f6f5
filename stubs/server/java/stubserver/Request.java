// Stand-in for the app's backend server: one operation request (session id, method, params, uploaded files).
package stubserver;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A request as getPostData writes it, with the session the server found for its session id. */
public final class Request {

    /** A file part of a multipart upload. */
    public static final class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final int sessionid;
    public final String method;
    public final Map<String, String> params;
    public final List<Upload> files;
    ParkState.Session session;

    Request(int sessionid, String method, Map<String, String> params, List<Upload> files) {
        this.sessionid = sessionid;
        this.method = method;
        this.params = params;
        this.files = files == null ? Collections.emptyList() : files;
    }

    /** The parameter, trimmed, or "" when it was not sent. */
    public String param(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    /** The parameter, or an errorcode-0 reply with the given text when it is empty. */
    public String require(String key, String whenMissing) throws OpError {
        String v = param(key);
        if (v.isEmpty()) {
            throw OpError.fail(whenMissing);
        }
        return v;
    }

    /** The session of this request, or null when it came without one. */
    public ParkState.Session session() {
        return session;
    }

    /** The logged-in user of this request; errorcode 2 when there is none. */
    public ParkState.User user() throws OpError {
        if (session == null) {
            throw new OpError(2, "未登录");
        }
        return session.user;
    }
}

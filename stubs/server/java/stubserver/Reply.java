// Stand-in for the app's backend server: the reply envelope {result, errorcode, description, data, info}.
package stubserver;

/** What an operation answers: its payload (turned into JSON and DES-encrypted as data) and description. */
public final class Reply {

    final Object payload;
    final String description;

    private Reply(Object payload, String description) {
        this.payload = payload;
        this.description = description;
    }

    /** Success with a payload; the app decodes it from data. */
    public static Reply data(Object payload) {
        return new Reply(payload, "成功");
    }

    public static Reply data(Object payload, String description) {
        return new Reply(payload, description);
    }

    /** Success with data null. */
    public static Reply none(String description) {
        return new Reply(null, description);
    }

    /** The envelope as sent: field names as the app's BaseResponse reads them. */
    static final class Envelope {
        int result;
        int errorcode;
        String description;
        String data;
        String info;

        Envelope(int result, int errorcode, String description, String data, String info) {
            this.result = result;
            this.errorcode = errorcode;
            this.description = description;
            this.data = data;
            this.info = info;
        }
    }
}

// Stand-in for the app's backend server: an error reply (result 1) with its errorcode and description.
package stubserver;

/** Thrown by an operation to answer result 1: errorcode 0 shows the description, 1 = key stale, 2 = log in again. */
public class OpError extends Exception {

    public final int errorcode;

    public OpError(int errorcode, String description) {
        super(description);
        this.errorcode = errorcode;
    }

    /** errorcode 0: the app shows the description. */
    public static OpError fail(String description) {
        return new OpError(0, description);
    }
}

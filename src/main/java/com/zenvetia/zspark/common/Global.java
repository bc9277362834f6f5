package com.zenvetia.zspark.common;

/**
 * The app's state while it runs.
 */
public class Global {

    /** The session id of the logged-in user, -1 when logged out. */
    public static int sessionid = -1;
}

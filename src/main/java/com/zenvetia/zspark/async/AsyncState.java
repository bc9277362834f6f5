/*
 * Lifecycle stage codes; the tasks send 0x00 before work and 0x01 after.
 */
package com.zenvetia.zspark.async;

public final class AsyncState {
    public static final int PRE_EXECUTE = 0x00;
    public static final int POST_EXECUTE = 0x01;
    public static final int CANCELLED = 0x02;
    public static final int PROGRESS_UPDATE = 0x03;
}

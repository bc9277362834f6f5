/*
 * Subclasses the push SDK's PushService without adding or overriding any behavior.
 */
package com.zenvetia.zspark.getui;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}

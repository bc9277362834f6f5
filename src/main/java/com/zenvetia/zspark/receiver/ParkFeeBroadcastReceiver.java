/*
 * Turns each minute tick or system time change into an EventCenter with code 316 on the shared
 * bus, so subscribers can react to the clock without registering for broadcasts themselves.
 */
package com.zenvetia.zspark.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;

public class ParkFeeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        switch (intent.getAction()) {
            case Intent.ACTION_TIME_TICK:
            case Intent.ACTION_TIME_CHANGED: {
                BusFactory.getBus().post(new EventCenter<>(316));
            }
            break;
        }
    }
}

package com.zenvetia.zspark.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvetia.zspark.service.ParkFeeService;

/**
 * ParkFeeService sets this alarm when it is destroyed; the alarm starts the service again.
 */
public class AlarmRecever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            context.startService(new Intent(context, ParkFeeService.class));
        } catch (IllegalStateException e) {
            // Background starts are refused on newer systems while the app is not in front.
            e.printStackTrace();
        }
    }
}

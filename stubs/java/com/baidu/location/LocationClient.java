// Stand-in for the unserved Baidu location SDK: there is no positioning here, so every fix is the app's default place, Ningbo city centre (BD-09).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** The place WelcomeActivity makes the app's default (Global.locationBean_nb). */
    private static final double LATITUDE = 29.875372;
    private static final double LONGITUDE = 121.565999;
    private static final String ADDRESS = "浙江省宁波市海曙区江厦街江厦公园(银泰百货东门店东南)";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean pending;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** Starting gives one fix; a started client gives another on request. */
    public void start() {
        if (!started) {
            started = true;
            deliver();
        }
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        if (started) {
            deliver();
        }
    }

    /** Fixes arrive on the main thread; requests made before one arrives share it. */
    private void deliver() {
        if (pending) {
            return;
        }
        pending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending = false;
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(fix());
                }
            }
        });
    }

    /** A network fix (type 161) at the default place, with its address when the option asks for it. */
    private BDLocation fix() {
        BDLocation location = new BDLocation();
        location.locType = 161;
        location.latitude = LATITUDE;
        location.longitude = LONGITUDE;
        if (option.needAddress) {
            location.addrStr = ADDRESS;
            location.country = "中国";
            location.countryCode = "0";
            location.province = "浙江省";
            location.city = "宁波市";
            location.cityCode = "180";
            location.district = "海曙区";
            location.locationDescribe = ADDRESS;
        }
        return location;
    }
}

/*
 * Wraps a Baidu LocationClient to get repeated high-accuracy fixes, keep the latest good one in a
 * shared LocationBean, and pass it to registered listeners. The constructor creates the client,
 * hooks the inner callback into it and applies the options; startLoction then either replays the
 * cached fix or starts requesting. Each SDK callback goes through setLocation, which uses
 * isLocationFail to sort the result code, then tells listeners of failure, or copies the fix into
 * the bean, stops the client and reports success. Static helpers turn result codes into text, pick
 * an address string and check or open the device location settings.
 */
package com.zenvetia.zspark.map;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenvetia.zspark.app.ZSParkApp;

import java.util.ArrayList;

/**
 * 百度地图定位
 */
public class MyLocationManager {
    public static final String STRING_NO_ADDRESS = "没有地址";
    private LocationClient mLocationClient = null;
    /**
     * Created with the field so it already exists when the constructor registers it with the
     * client.
     */
    private MyLocationListenner myListener = new MyLocationListenner();
    private ZSParkApp mContext;
    /**
     * One instance is mutated on every success and handed out by reference, so listeners holding
     * it see later fixes overwrite its fields. A latitude of 0 means no fix has been stored yet.
     */
    private LocationBean currentLocationBean; // 记录当前的定位

    private ArrayList<LocationListener> onLocationListenerList; // 定位监听器列表

    public MyLocationManager(ZSParkApp mContext) {

        // Consent is declared before the LocationClient is constructed on the next lines.
        LocationClient.setAgreePrivacy(true);
        this.mContext = mContext;
        // If construction throws, mLocationClient stays null; the null checks in this class then
        // skip every client call, so no fixes or failures are reported from the SDK.
        try {
            mLocationClient = new LocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        currentLocationBean = new LocationBean();
        if (mLocationClient != null) {
            mLocationClient.registerLocationListener(myListener);
        }
        onLocationListenerList = new ArrayList<LocationListener>();
        initLoc();
    }

    public LocationBean getcurrentLocationBean() {
        return currentLocationBean;
    }


    /**
     * The 3000 ms scan span makes the client keep delivering fixes until stop() is called. The
     * address is requested because setLocation treats a result without an address string as a
     * failure.
     */
    private void initLoc() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 使用gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位模式
        option.setCoorType("bd09ll");// 返回的定位结果坐标系
        option.setScanSpan(3000);// 定位请求间隔3000ms
        option.setIsNeedAddress(true);//地址
        option.setNeedDeviceDirect(false);// 不需要设备方向结果
        option.setNeedNewVersionRgc(true);// 需要最新版本的地址信息
        option.setIgnoreKillProcess(false);
        if (mLocationClient != null) {
            mLocationClient.setLocOption(option);
        }
    }

    /**
     * 开启定位
     *
     * @param useCache 如果true 且已有定位结果，则直接返回已有定位
     */
    public void startLoction(boolean useCache) {

        // Cache hit example: after a fix at latitude 22.5, startLoction(true) calls each listener
        // at once and the client is not touched. With no fix yet (latitude 0), or with useCache
        // false, the request path runs.
        if (useCache && currentLocationBean.getLatitude() != 0) {
            // Iterating from the end lets a listener remove itself inside its callback without the
            // loop skipping the listener after it.
            for (int i = onLocationListenerList.size() - 1; i >= 0; i--) {
                LocationListener locationListener = onLocationListenerList
                        .get(i);
                locationListener.onLocationSuccess(currentLocationBean);
            }
        } else {
            if (mLocationClient != null) {
                mLocationClient.requestLocation();
                mLocationClient.start();
            }
        }
    }



    /**
     * 设置定位结果
     *
     * @param location 定位获取的信息
     */
    private void setLocation(BDLocation location) {
        Log.i("定位返回错误", valueOf(location));

        // A result counts as failed if it is null, has latitude 0, has no address string, or has a
        // code that isLocationFail rejects. On failure the client is not stopped, so the periodic
        // scan keeps retrying every 3 s.
        if (location == null || location.getLatitude() == 0
                || location.getAddrStr() == null || isLocationFail(location)) {
            for (int i = onLocationListenerList.size() - 1; i >= 0; i--) {
                LocationListener locationListener = onLocationListenerList
                        .get(i);
                locationListener.onLocationFail();
            }
            return;
        }
        // City is the province and the city joined by one space.
        currentLocationBean.setCity(location.getProvince() + " " + location.getCity());
        // Uses the location description, with the address string and then STRING_NO_ADDRESS as
        // fallbacks.
        currentLocationBean.setAddress(getLocationDescribe(location));
        currentLocationBean.setDistrict(location.getDistrict());
        currentLocationBean.setLatitude(location.getLatitude());
        currentLocationBean.setLongitude(location.getLongitude());
        // Stopping after the first good fix ends the periodic scan; a later startLoction(false)
        // starts it again.
        mLocationClient.stop();
        for (int i = onLocationListenerList.size() - 1; i >= 0; i--) {
            LocationListener locationListener = onLocationListenerList.get(i);
            locationListener.onLocationSuccess(currentLocationBean);
        }
        startUploadLocation(currentLocationBean);
    }
    private void startUploadLocation(LocationBean bean){

    }

    /**
     * Codes 61, 161, 66 and 65, which valueOf describes as GPS, network, offline and cached
     * success, return false. Every other code, including 0, the key errors and any code not
     * listed, returns true through the final return. Gives the same answer as the static
     * locationFailed.
     */
    public boolean isLocationFail(BDLocation location) {
        if (location == null || location.getLocType() == 0)
            return true;
        if (location.getLocType() == 61 || location.getLocType() == 161
                || location.getLocType() == 66)
            return false;
        if (location.getLocType() == 167 || location.getLocType() == 63
                || location.getLocType() == 62 || location.getLocType() == 67
                || location.getLocType() == 68)
            return true;
        if (location.getLocType() == 65)
            return false;
        if (location.getLocType() == 502 || location.getLocType() == 505
                || location.getLocType() == 601 || location.getLocType() == 602
                || location.getLocType() == 501)
            return true;
        return true;
    }

    /**
     * Only stops the client; registered listeners and the cached fix are kept.
     */
    public void ondestoryLocation() {
        if (mLocationClient != null)
            mLocationClient.stop();
    }

    /**
     * 百度定位回调接口
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every SDK result, good or bad, goes through setLocation.
            setLocation(location);
        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
            super.onConnectHotSpotMessage(connectWifiMac, hotSpotState);
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
        }
    }

    /**
     * 判断是否定位失败
     */
    public static boolean locationFailed(BDLocation location) {
        // Same classification as isLocationFail, callable without an instance.
        if (location == null || location.getLocType() == 0) {
            return true;
        } else if (location.getLocType() == 61
                || location.getLocType() == 161
                || location.getLocType() == 66) {
            return false;
        } else if (location.getLocType() == 167
                || location.getLocType() == 63
                || location.getLocType() == 62
                || location.getLocType() == 67
                || location.getLocType() == 68) {
            return true;
        } else if (location.getLocType() == 65) {
            return false;
        } else if (location.getLocType() == 502
                || location.getLocType() == 505
                || location.getLocType() == 601
                || location.getLocType() == 602
                || location.getLocType() == 501) {
            //key错误、key不存在
            return true;
        }
        return true;
    }

    /**
     * Builds "code:text". For example 161 gives "161:网络定位成功", a null location gives "没有位置信息", and
     * a code with no branch, such as 999, gives "999:" with nothing after the colon. Code 700
     * appears only here, grouped with 501.
     */
    public static String valueOf(BDLocation location) {
        String result = "没有位置信息";
        if (location != null) {
            result = "" + location.getLocType() + ":";
        }
        if (location != null) {
            if (location.getLocType() == 0)
                result += "TypeNone";
            else if (location.getLocType() == 61)
                result += "gps定位成功";
            else if (location.getLocType() == 161)
                result += "网络定位成功";
            else if (location.getLocType() == 66)
                result += "离线定位成功，离线定位结果也是有效的";
            else if (location.getLocType() == 167)
                result += "服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因";
            else if (location.getLocType() == 63)
                result += "网络不同导致定位失败，请检查网络是否通畅";
            else if (location.getLocType() == 62)
                result += "无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机";
            else if (location.getLocType() == 67)
                result += "离线定位失败";
            else if (location.getLocType() == 68)
                result += "网络连接失败时，查找本地离线定位时对应的返回结果";
            else if (location.getLocType() == 65)
                result += "定位缓存的结果";
            else if (location.getLocType() == 502)
                result += "key参数错误，请按照说明文档重新申请KEY";
            else if (location.getLocType() == 505)
                result += "key不存在或者非法，请按照说明文档重新申请KEY";
            else if (location.getLocType() == 601)
                result += "key服务被开发者自己禁用，请按照说明文档重新申请KEY";
            else if (location.getLocType() == 602)
                result += "key mcode不匹配，您的ak配置过程中安全码设置有问题，请确保：sha1正确，“;”分号是英文状态；且包名是您当前运行应用的包名，请按照说明文档重新申请KEY";
            else if (location.getLocType() == 501 || location.getLocType() == 700)
                result += "key验证失败，请按照说明文档重新申请KEY";
        }
        return result;
    }

    public static String getLocationDescribe(BDLocation location) {
        String result = STRING_NO_ADDRESS;
        if (location != null) {
            // The location description comes first.
            result = location.getLocationDescribe();
            // Blank, whitespace-only, literal "null" or placeholder text counts as missing; then
            // the address string is tried, but only when getAddress() is non-null.
            if ((result == null || "".equals(result.trim())
                    || "null".equals(result.trim()) || STRING_NO_ADDRESS
                    .equals(result)) &&
                    location.getAddress() != null) {
                result = location.getAddrStr();
            }

            // If the value is still missing after the fallback, it is normalised to the
            // placeholder, so callers get either real text or STRING_NO_ADDRESS.
            if (result == null || "".equals(result.trim())
                    || "null".equals(result.trim())
                    || STRING_NO_ADDRESS.equals(result)) {
                result = STRING_NO_ADDRESS;
            }
        }

        return result;
    }

    /**
     * 定位监听器
     */
    public interface LocationListener {
        /**
         * 定位成功
         *
         * @param locationBean LocationBean
         */
        void onLocationSuccess(LocationBean locationBean);

        /**
         * 定位失败
         */
        void onLocationFail();
    }


    /**
     * 移除监听
     *
     * @param locationListener LocationListener
     */
    public void removeLocationListener(LocationListener locationListener) {
        if (locationListener != null) {
            // Matches by equals(); null or unregistered listeners are ignored.
            if (onLocationListenerList.contains(locationListener)) {
                onLocationListenerList.remove(locationListener);
            }
        }
    }

    /**
     * 添加监听
     *
     * @param locationListener LocationListener
     */
    public void addLocationListener(LocationListener locationListener) {
        if (locationListener != null && onLocationListenerList != null) {
            // Duplicates are skipped, so each listener is notified once per result.
            if (!onLocationListenerList.contains(locationListener)) {
                onLocationListenerList.add(locationListener);
            }
        }
    }


    public static final boolean isOPenGPS(Context context) {
        LocationManager alm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider; network location being on does not make this true.
        if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER))
            return true;
        else
            return false;
    }

    public static final boolean isOpenService(Context context) {
        // Reads the allowed-providers system setting; null, empty or a single space means no
        // provider is enabled.
        String str = Settings.System.getString(context.getContentResolver(),
                Settings.System.LOCATION_PROVIDERS_ALLOWED);

        if (str == null || str.equals("") || str.equals(" ")) {
            return false;
        }

        return true;
    }

    public static final void openGPS(Context context) {

        // Opens the system location settings screen so the user can switch location on.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * 关闭GPS自带的定位服务
     */
    public static final void disableGps(Context context) {
        // Any exception while sending the broadcast is swallowed, so the caller gets no signal
        // either way.
        try {
            Intent GPSIntent = new Intent();
            GPSIntent
                    .setAction("android.location.GPS_ENABLED_CHANGE");
            GPSIntent.putExtra("disabled", true);
            context.sendBroadcast(GPSIntent);
        } catch (Exception e) {

        }
    }
}

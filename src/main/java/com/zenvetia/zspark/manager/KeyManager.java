/*
 * Fetches a session key from the server's getKey call and keeps it in shared preferences and
 * Global. locAndKey registers this object as a location listener and starts a location request,
 * and either location callback unregisters it and calls getKeyAndNotity; locAndKeyActivity skips
 * locating and requests at once with a given location. getKeyAndNotity runs only for a logged-in
 * user, posts location, stored mobile number, stored pin and device ids, and on success decrypts
 * the reply to update Global.key, Global.sessionid and Global.servertime before notifying two
 * listener slots. The isRefreshing flag marks a request in progress and is cleared when it ends.
 */
package com.zenvetia.zspark.manager;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.map.LocationBean;
import com.zenvetia.zspark.map.MyLocationManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.LogDataResponse;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.DesUtils;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.ut.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeyManager implements MyLocationManager.LocationListener{

    /**
     * Preference entry holding the session key; getKey falls back to DEFAULT_KEY when it is
     * absent, and clean writes DEFAULT_KEY back.
     */
    private static final String SP_KEY = "key";
    /**
     * Preference entry whose value is sent to the server as the "pin" parameter.
     */
    private static final String SP_VERCODE = "verCode";
    // Default DES key, also used to decrypt the getKey response
    private static final String DEFAULT_KEY = "YOUR_DES_KEY";

    /**
     * Last location handed in by onLocationSuccess or locAndKeyActivity; when null,
     * getKeyAndNotity falls back to Global.mLocation.
     */
    private LocationBean currentLocationBean;
    /**
     * Kept as fields, so when neither location source is set the coordinates from the previous
     * request are sent again (null on the first one).
     */
    private String longitude, latitude, phoneNumber, verCode;
    /**
     * Two independent listener slots; on both outcomes onKeyListener1 is called first, then
     * onKeyListener.
     */
    private UpdateKeyListener onKeyListener;
    private UpdateKeyListener onKeyListener1;
    private ZSParkApp mContext;

    /**
     * Set true only by locAndKeyActivity; cleared when the user is not logged in, when the request
     * fails, or when a response arrives.
     */
    private Boolean isRefreshing = false;
    public Boolean getRefreshing() {
        return isRefreshing;
    }
    public void setRefreshing(Boolean refreshing) {
        isRefreshing = refreshing;
    }

    public KeyManager(ZSParkApp mContext){
        this.mContext = mContext;
    }

    /**
     * Only persists the key; the listener notification happens in getKeyAndNotity after this call.
     */
    public void storeKeyInfoAndNotity(String key) {

        SharedPref.getInstance(mContext).putString(SP_KEY,key);

    }

    public String getKey() {
        String key = SharedPref.getInstance(mContext).getString(SP_KEY,DEFAULT_KEY);
        return key;
    }


    /**
     * Registers before starting so the result cannot arrive with no listener; both callbacks
     * remove the listener again, making each call a one-shot request.
     */
    public void locAndKey() {
        mContext.getLocationManager().addLocationListener(this);
        mContext.getLocationManager().startLoction(false);
    }

    /**
     * A null argument keeps the previously stored location instead of clearing it.
     */
    public void locAndKeyActivity(LocationBean lb) {
        isRefreshing = true;
        if(lb!=null){
            currentLocationBean=lb;
        }
        getKeyAndNotity();
    }


    public void getKeyAndNotity() {
        // Without the "logined" flag no request is made and only the refreshing flag is reset.
        boolean logined = SharedPref.getInstance(mContext).getBoolean("logined", false);
        if(!logined){
            isRefreshing = false;
            return;
        }

        //获取经纬度信息
        if(currentLocationBean!=null){
            // Coordinates pass through strings and are parsed back to refresh Global.mLocation;
            // e.g. latitude 31.2, longitude 121.5 become "31.2"/"121.5" and then LatLng(31.2,
            // 121.5), latitude first as LatLng expects.
            longitude = currentLocationBean.getLongitude()+"";
            latitude =  currentLocationBean.getLatitude()+"";
            Global.mLocation =new LatLng(Double.parseDouble(latitude),Double.parseDouble(longitude));
        }else{
            // If Global.mLocation is also null, the longitude and latitude fields are left as they
            // were.
            if(Global.mLocation!=null){
                longitude = "" + Global.mLocation.longitude;
                latitude = "" + Global.mLocation.latitude;
            }
        }

        //获取手机号码
        phoneNumber = SharedPref.getInstance(mContext).getString("MOBILE","");

        verCode = SharedPref.getInstance(mContext).getString(SP_VERCODE,"");//获取验证码

        Map<String, String> doMap = new HashMap<>();
        // Fills Global.imei lazily from UTDevice, so later requests reuse the same value without
        // asking again.
        if(Global.imei==null||Global.imei.isEmpty()) {
            Global.imei = UTDevice.getUtdid(mContext);
        }
        doMap.put("imei", Global.imei);
        doMap.put("imsi", Global.imsi);
        doMap.put("longitude", longitude);
        doMap.put("latitude", latitude);
        doMap.put("mobilenum", phoneNumber);
        doMap.put("clientid",Global.clientId);
        doMap.put("pin",verCode);//验证码

        doMap.put("version", Global.version);
        try {
            // getPostData can throw JSONException; the catch below only prints it, so no request
            // is sent and no listener hears of it.
            String data = RetrofitUtil.getPostData(Global.sessionid, "getKey", doMap);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), data);
            // The call is asynchronous; this method returns before either callback runs.
            RetrofitUtil.getInstance(mContext).getService().getKey(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse bs = response.body();
                    if (bs != null) {
                        // Only result 1 counts as failure; any other value is handled as success.
                        switch (bs.getResult()) {
                            case 1://返回失败
                                if(onKeyListener1!=null){
                                    onKeyListener1.onUpdateKeyFail(bs.getDescription(),bs.getErrorcode());
                                }
                                if(onKeyListener!=null){
                                    onKeyListener.onUpdateKeyFail(bs.getDescription(),bs.getErrorcode());
                                }
                                isRefreshing = false;
                                return;
                            default://返回成功
                                // With no data nothing is updated and no listener is called; the
                                // flag is still cleared at the end of onResponse.
                                if (bs.getData() != null) {
                                    // Decrypts with the DEFAULT_KEY constant, not the key
                                    // currently stored in preferences.
                                    String rsa = DesUtils.decodeInfo(bs.getData(), DEFAULT_KEY);//解密信息
                                    LogDataResponse ldr = JsonUtil.json2Obj(rsa, LogDataResponse.class);
                                    if(ldr!=null){
                                        Global.key = ldr.getSessionkey();
                                        Global.sessionid = ldr.getSessionid();

                                        // Session id is stored as an int so it can be restored on
                                        // a later start.
                                        SharedPref.getInstance(mContext).putInt("sessionid",Global.sessionid);//记录sessionid

                                        Global.servertime = ldr.getServertime();
                                        storeKeyInfoAndNotity(Global.key);

                                        // Cleared before the listeners run, so a listener reading
                                        // getRefreshing sees false.
                                        isRefreshing = false;
                                        if(onKeyListener1!=null){
                                            onKeyListener1.onUpdateKeySuccess();
                                        }

                                        if(onKeyListener!=null){
                                            onKeyListener.onUpdateKeySuccess();
                                        }
                                    }
                                }
                                break;
                        }
                    }
                    // Also reached when the body is null, as Retrofit gives for non-2xx replies;
                    // no listener is notified in that case.
                    isRefreshing = false;
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failures are only logged; neither listener is told.
                    isRefreshing = false;
                    LogUtils.d("KeyManager", t.getMessage());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets only the stored key; Global.key and Global.sessionid keep their values.
     */
    public void clean(){
        SharedPref.getInstance(mContext).putString(SP_KEY,DEFAULT_KEY);
    }


    /**
     * Same lookup as getKey() but against the preferences of the given context.
     */
    public String getKey(Context context) {
        return SharedPref.getInstance(context).getString(SP_KEY,DEFAULT_KEY);
    }

    public UpdateKeyListener getonKeyListener() {
        return onKeyListener;
    }

    /**
     * Single slot: a new listener replaces the previous one.
     */
    public void setonKeyListener(UpdateKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }

    /** Clears the listener only while it is still this one, so a screen set later stays. */
    public void removeonKeyListener(UpdateKeyListener onKeyListener) {
        // Compared by reference, so only the exact registered instance clears the slot.
        if (this.onKeyListener == onKeyListener) {
            this.onKeyListener = null;
        }
    }

    /**
     * There is no matching remove; passing null is the only way to clear this slot.
     */
    public void setonKeyListener1(UpdateKeyListener onKeyListener1) {
        this.onKeyListener1 = onKeyListener1;
    }

    @Override
    public void onLocationFail() {
        // Unregisters first so the request runs once, using the previous location or
        // Global.mLocation.
        mContext.getLocationManager().removeLocationListener(this);
        getKeyAndNotity();

    }

    @Override
    public void onLocationSuccess(LocationBean lb) {
        //一次定位成功
        mContext.getLocationManager().removeLocationListener(this);
        // Stored before the request so getKeyAndNotity sends this fix.
        this.currentLocationBean = lb;

        getKeyAndNotity();
    }


    /**
     * Both methods run from the Retrofit callback of getKeyAndNotity; errcode is the server's
     * error code.
     */
    public interface UpdateKeyListener{
        void onUpdateKeySuccess();
        void onUpdateKeyFail(String info,int errcode);
    }
}

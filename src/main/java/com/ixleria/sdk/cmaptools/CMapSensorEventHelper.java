/*
 * Reads the orientation sensor, corrects the heading for screen rotation and pushes it to the H5
 * page through window.cmap_orien, and also rotates a map marker if one is set. Pushes are
 * throttled to at most one per 100 ms and only happen when the heading moves by 3 degrees or more.
 * registerSensorListener must run first, because it supplies the WebView that onSensorChanged
 * calls.
 */
package com.ixleria.sdk.cmaptools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

public class CMapSensorEventHelper implements SensorEventListener {
    private Context mContext;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * Heading last pushed; after each push it is stored in the 0 to 360 range, while each new
     * reading is compared in the -180 to 180 range.
     */
    private float mAngle;
    private Marker mMarker;
    /**
     * Updated only after a push, so the 100 ms throttle counts from the last push rather than from
     * the last sensor event.
     */
    private long lastTime = 0L;
    private WebView webView;

    public CMapSensorEventHelper(Context context) {
        this.mContext = context;
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener(WebView webView) {
        this.webView = webView;
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unRegisterSensorListener() {
        mSensorManager.unregisterListener(this, mSensor);
    }

    public void setCurrentMarker(Marker marker) {
        this.mMarker = marker;
    }

    /**
     * Throttle interval, in milliseconds.
     */
    private final int TIME_SENSOR = 100;

    @Override
    public void onSensorChanged(SensorEvent event) {

        if ((System.currentTimeMillis() - lastTime) < TIME_SENSOR) {
            return;
        }
        int sensorType = event.sensor.getType();

        if (sensorType == Sensor.TYPE_ORIENTATION) {
            float x = event.values[0];
            // Example: a reading of 170 on a screen at 180 degrees gives 350, which folds to -10;
            // a reading of 300 at 90 degrees gives 390, and the modulo reduces it to 30.
            x += getScreenRotationOnPhone(mContext);
            x %= 360.0F;
            if (x > 180.0F) {
                x -= 360.0F;
            } else if (x < -180.0F) {
                x += 360.0F;
            }
            // 角度变化小于3度时忽略
            if (Math.abs(mAngle - x) < 3.0f) {
                return;
            }
            // A NaN reading makes the 3-degree check false, so it gets here and is stored as 0.
            mAngle = Float.isNaN(x) ? 0 : x;

            if (null != mMarker) {
                // The marker turns the opposite way from the heading; for example, a heading of 30
                // gives a rotation of 330.
                mMarker.setRotateAngle(360 - mAngle);
            }

            lastTime = System.currentTimeMillis();


            webView.evaluateJavascript("javascript:window.cmap_orien(" + mAngle + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
            if (mAngle<0){
                mAngle=mAngle+360;
            }
            Log.d("数据", "角度" + mAngle);
        }

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * ROTATION_270 maps to -90 rather than 270, and any other rotation value falls through to 0.
     */
    public static @SuppressLint("ServiceCast") int getScreenRotationOnPhone(Context context) {
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                return 0;

            case Surface.ROTATION_90:
                return 90;

            case Surface.ROTATION_180:
                return 180;

            case Surface.ROTATION_270:
                return -90;
        }
        return 0;
    }


}

// Stand-in for the unserved Baidu map SDK: reverse geocoding over the places shipped with the stand-in (search.core.Places): a point gets the address of the nearest place.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {

    /** Points farther than this from every known place have no address. */
    private static final double MAX_DISTANCE = 50000;

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** The address (province, city, district and street) of the nearest place within 50 km. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        PoiInfo nearest = null;
        double best = MAX_DISTANCE;
        for (PoiInfo place : Places.ALL) {
            double d = DistanceUtil.getDistance(option.location, place.location);
            if (d >= 0 && d <= best) {
                best = d;
                nearest = place;
            }
        }
        if (nearest == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = Places.PROVINCE + nearest.city + nearest.address;
        }
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

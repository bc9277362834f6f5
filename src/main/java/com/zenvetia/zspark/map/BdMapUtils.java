/*
 * Helpers over the Baidu map SDK; the one shown turns a point into an address by blocking until
 * the geocoder's callback answers.
 */
package com.zenvetia.zspark.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Baidu map helpers.
 */
public class BdMapUtils {
    private static final long TIMEOUT_SECONDS = 10;

    /**
     * The address of a point, by reverse geocoding; "" when none is found within 10 s. Blocks, so
     * call it off the main thread (the geocoder answers on the main thread).
     */
    public static String getAddr(LatLng location) {
        // A one-element array, so the anonymous listener can write the result; it stays "" on an
        // error, a null address or a timeout.
        final String[] address = {""};
        final CountDownLatch latch = new CountDownLatch(1);
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR
                        && result.getAddress() != null) {
                    address[0] = result.getAddress();
                }
                // Counted down on every reply, failed or not, so the wait ends as soon as the
                // geocoder answers.
                latch.countDown();
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location));
        try {
            // The boolean that await returns is ignored: on a timeout the method goes on with
            // whatever the array holds.
            latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller, then returns what was found so far.
            Thread.currentThread().interrupt();
        }
        // Reached after every wait, whether it ended by a reply, a timeout or an interrupt.
        geoCoder.destroy();
        return address[0];
    }
}

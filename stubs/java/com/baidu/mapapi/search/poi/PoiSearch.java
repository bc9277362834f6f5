// Stand-in for the unserved Baidu map SDK: place search over the places shipped with the stand-in (search.core.Places), by keyword, city and distance.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Places of the city whose name or address holds the keyword. With none there and cityLimit
     * off, the cities that have such places come back as suggestions (AMBIGUOUS_KEYWORD).
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        Map<String, CityInfo> elsewhere = new LinkedHashMap<>();
        for (PoiInfo place : Places.ALL) {
            if (!matches(place, option.keyword)) {
                continue;
            }
            if (option.city == null || sameCity(place.city, option.city)) {
                found.add(place);
            } else {
                CityInfo city = elsewhere.get(place.city);
                if (city == null) {
                    city = new CityInfo();
                    city.city = place.city;
                    elsewhere.put(place.city, city);
                }
                city.num++;
            }
        }
        PoiResult result = page(found, option.pageNum, option.pageCapacity);
        if (found.isEmpty() && !option.cityLimit && !elsewhere.isEmpty()) {
            result.error = SearchResult.ERRORNO.AMBIGUOUS_KEYWORD;
            result.suggestCityList = new ArrayList<>(elsewhere.values());
        }
        deliver(result);
        return true;
    }

    /** Places within the radius whose name or address holds the keyword, nearest first if asked. */
    public boolean searchNearby(final PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        if (option.location != null) {
            for (PoiInfo place : Places.ALL) {
                if (matches(place, option.keyword)
                        && DistanceUtil.getDistance(option.location, place.location) <= option.radius) {
                    found.add(place);
                }
            }
            if (option.sortType == PoiSortType.distance_from_near_to_far) {
                Collections.sort(found, new Comparator<PoiInfo>() {
                    @Override
                    public int compare(PoiInfo a, PoiInfo b) {
                        return Double.compare(DistanceUtil.getDistance(option.location, a.location),
                                DistanceUtil.getDistance(option.location, b.location));
                    }
                });
            }
        }
        deliver(page(found, option.pageNum, option.pageCapacity));
        return true;
    }

    public void destroy() {
        listener = null;
    }

    /** Every word of the keyword appears in the place's name or address. */
    private static boolean matches(PoiInfo place, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return false;
        }
        String text = place.name + " " + place.address;
        for (String word : keyword.trim().split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameCity(String a, String b) {
        return a.replace("市", "").equals(b.trim().replace("市", ""));
    }

    /** Page pageNum (from 0) of the places, copied; an empty page is RESULT_NOT_FOUND. */
    private static PoiResult page(List<PoiInfo> found, int pageNum, int pageCapacity) {
        PoiResult result = new PoiResult();
        int from = Math.max(0, pageNum) * Math.max(1, pageCapacity);
        int to = Math.min(found.size(), from + Math.max(1, pageCapacity));
        if (from >= to) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        result.allPoi = new ArrayList<>();
        for (PoiInfo place : found.subList(from, to)) {
            PoiInfo copy = new PoiInfo();
            copy.uid = place.uid;
            copy.name = place.name;
            copy.address = place.address;
            copy.city = place.city;
            copy.location = new LatLng(place.location.latitude, place.location.longitude);
            result.allPoi.add(copy);
        }
        return result;
    }

    /** Results arrive later on the caller's looper (the main one if the caller has none). */
    private void deliver(final PoiResult result) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}

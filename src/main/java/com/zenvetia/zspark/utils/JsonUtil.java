/*
 * Wraps Gson for JSON parsing and serialization, copies a station record field by field, and maps
 * station type codes to Chinese labels. Every parsing method returns null for null or empty input;
 * json2Any and json2Obj also return null when Gson throws, after logging, while json2Map lets
 * parse errors reach the caller. A new Gson instance is built on every call, so no state is shared
 * between calls.
 */
package com.zenvetia.zspark.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetia.zspark.model.StationInfo;

import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtil {

    /**
     * json转map
     *
     * @param Json
     * @return
     */
    public static Map<String, Map<String, String[]>> json2Map(String Json) {
        if (TextUtils.isEmpty(Json)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the nested generic type available at runtime,
        // which a plain class literal cannot express.
        Type type = new TypeToken<Map<String, Map<String, String[]>>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(Json, type);
    }

    /**
     * json转为指定类型
     *
     * @param Json
     * @param typeToken
     * @param <T>
     * @return
     */
    public static <T> T json2Any(String Json, Type typeToken) {
        if (TextUtils.isEmpty(Json)) {
            return null;
        }
        Gson gson = new Gson();
        T result = null;
        try {
            // The Type passed in decides what Gson builds, and T is not checked against it, so a
            // mismatch surfaces as a ClassCastException where the caller assigns the result.
            result = gson.fromJson(Json, typeToken);
        } catch (Exception e) {
            LogUtils.d("Tag", "Exception:" + e);
        }
        return result;
    }

    /**
     * json转bean
     *
     * @param Json
     * @return
     */
    public static <T> T json2Obj(String Json, Class<T> t) {
        if (TextUtils.isEmpty(Json)) {
            return null;
        }
        Gson gson = new Gson();
        T result = null;
        try {
            // Malformed JSON or a type mismatch is logged and swallowed, so a null result can mean
            // either empty input or a parse failure.
            result = gson.fromJson(Json, t);
        } catch (Exception err) {
            err.printStackTrace();
            LogUtils.e("jsonerr", err.toString());
        }
        return result;
    }

    /**
     * 对象转json
     *
     * @return
     */
    public static String toJson(Object object) {
        Gson gson = new Gson();
        // Gson leaves out null fields by default, so unset values are absent from the output
        // rather than written as null.
        String ss = gson.toJson(object);
        return ss;
    }

    /**
     * 复制station
     *
     * @param station
     * @return
     */
    public static StationInfo beanTbean(StationInfo station) {
        // Builds a new StationInfo from a fixed set of getters; any field not copied here keeps
        // the new object's default value.
        StationInfo info = new StationInfo();
        info.setStationid(station.getStationid());
        info.setStation_name(station.getStation_name());
        info.setStation_address(station.getStation_address());
        info.setDescription(station.getDescription());
        info.setFreecount(station.getFreecount());
        info.setFreecount(station.getFreecount());
        info.setTotalparklotcount(station.getTotalparklotcount());
        info.setBaidulo(station.getBaidulo());
        info.setBaidula(station.getBaidula());
        info.setParkpotname_ev(station.getParkpotname_ev());
        info.setDistance(station.getDistance());
        info.setImgPath(station.getImgPath());
        info.setTotalConnectCount(station.getTotalConnectCount());
        info.setPlantformName(station.getPlantformName());
        return info;
    }


    public static String stationType(String type) {

        // Null or empty input gives "未知", while a non-empty code outside the listed cases falls
        // through the switch and returns an empty string.
        if (TextUtils.isEmpty(type)) return "未知";
        String result = "";
        switch (type) {
            case "1":
                result = "公共";
                break;
            case "50":
                result = "个人";
                break;
            case "100":
                result = "公交专用";
                break;
            case "101":
                result = "环卫";
                break;
            case "102":
                result = "物流";
                break;
            case "103":
                result = "出租车";
                break;
            case "255":
                result = "其他";
                break;
        }
        return result;

    }
}

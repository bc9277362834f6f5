package com.zenvetia.zspark.utils;

import com.zenvetia.zspark.model.ParkPotInfo;

import java.math.BigDecimal;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Text and amount helpers.
 */
public class StringUtils {

    /**
     * A plate whose characters after the province are all letters, which no real plate is.
     */
    public static final Pattern PLATE_ALLZM = Pattern.compile("^[\\u4e00-\\u9fa5]?[A-Za-z]+$");

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The text, or "" for null.
     */
    public static String isEmptyByStr(String str) {
        return str == null ? "" : str;
    }

    /**
     * An amount in yuan ("12.5") as fen ("1250"), rounded half up to whole fen.
     */
    public static String yuan2fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * An amount in fen as yuan without trailing zeros: 1250 gives "12.5", 1200 gives "12".
     */
    public static String fen2yuan(int fen) {
        BigDecimal yuan = BigDecimal.valueOf(fen, 2).stripTrailingZeros();
        return yuan.scale() < 0 ? yuan.setScale(0).toPlainString() : yuan.toPlainString();
    }

    /**
     * An amount in fen as yuan with two decimals: 1250 gives "12.50".
     */
    public static String fen2yuanSecond(int fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /**
     * Whether version1 is newer than version2, comparing the dotted numbers one by one
     * ("1.10.0" is newer than "1.9.3"); a missing part counts as 0.
     */
    public static boolean compareVersion(String version1, String version2) {
        if (isEmpty(version1)) {
            return false;
        }
        if (isEmpty(version2)) {
            return true;
        }
        String[] parts1 = version1.trim().split("\\.");
        String[] parts2 = version2.trim().split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            long n1 = i < parts1.length ? versionPart(parts1[i]) : 0;
            long n2 = i < parts2.length ? versionPart(parts2[i]) : 0;
            if (n1 != n2) {
                return n1 > n2;
            }
        }
        return false;
    }

    private static long versionPart(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * A distance in metres as text: "850m" below a kilometre, else kilometres with one decimal,
     * "1.2km".
     */
    public static String getDistance(int metres) {
        if (metres < 1000) {
            return metres + "m";
        }
        return BigDecimal.valueOf(metres, 3).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km";
    }

    /**
     * How full a parking lot is, in percent of its spaces (0 when it reports none).
     */
    public static float getParkedCount(ParkPotInfo parkPotInfo) {
        int total = parkPotInfo.getTotalparklotcount();
        if (total <= 0) {
            return 0;
        }
        int parked = Math.max(0, total - parkPotInfo.getFreecount());
        return parked * 100f / total;
    }

    /**
     * A random number as text, to keep a web page from being served from a cache.
     */
    public static String getRandom() {
        return String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
    }

    /**
     * The first count characters (all of a shorter text).
     */
    public static String left(String str, int count) {
        if (str == null) {
            return "";
        }
        return str.length() <= count ? str : str.substring(0, count);
    }

    /**
     * The last count characters (all of a shorter text).
     */
    public static String right(String str, int count) {
        if (str == null) {
            return "";
        }
        return str.length() <= count ? str : str.substring(str.length() - count);
    }
}

package com.zenvetia.zspark.utils;

import java.math.BigDecimal;

/**
 * Text and amount helpers.
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * An amount in yuan ("12.5") as fen ("1250"), rounded half up to whole fen.
     */
    public static String yuan2fen(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}

/*
 * Sorts stations by their integer distance, smallest first.
 */
package com.zenvetia.zspark.utils;

import com.zenvetia.zspark.model.StationInfo;

import java.util.Comparator;

/**
 * Orders charging stations nearest first.
 */
public class ComparatorDistanceChargeList implements Comparator<StationInfo> {

    @Override
    public int compare(StationInfo a, StationInfo b) {
        // Integer.compare cannot overflow as subtracting the distances could; equal distances give
        // 0.
        return Integer.compare(a.getDistance(), b.getDistance());
    }
}

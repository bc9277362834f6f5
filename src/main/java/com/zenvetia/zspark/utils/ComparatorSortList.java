/*
 * Sorts parks by their integer distance, smallest first.
 */
package com.zenvetia.zspark.utils;

import com.zenvetia.zspark.model.ParkPotInfo;

import java.util.Comparator;

/**
 * Orders parks nearest first.
 */
public class ComparatorSortList implements Comparator<ParkPotInfo> {

    @Override
    public int compare(ParkPotInfo a, ParkPotInfo b) {
        // Integer.compare cannot overflow the way subtraction could; ties return 0.
        return Integer.compare(a.getDistance(), b.getDistance());
    }
}

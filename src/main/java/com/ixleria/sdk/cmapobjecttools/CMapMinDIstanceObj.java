/*
 * Pairs a minimum distance with the index it belongs to, as a mutable Serializable value; the
 * caller supplies both numbers through the constructor or setters.
 */
package com.ixleria.sdk.cmapobjecttools;

import java.io.Serializable;

public class CMapMinDIstanceObj implements Serializable {
    private double minDistance;

    private int minIndex;

    public CMapMinDIstanceObj(double minDistance,int minIndex){
        this.minDistance = minDistance;
        this.minIndex = minIndex;
    }

    public double getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(double minDistance) {
        this.minDistance = minDistance;
    }

    public int getMinIndex() {
        return minIndex;
    }

    public void setMinIndex(int minIndex) {
        this.minIndex = minIndex;
    }
}

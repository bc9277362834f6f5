package com.ixleria.ixleria;

public class MarkPointModel {
    public double latitude;
    /**
     * IxleRiaUtils reads this spelling directly, so renaming it breaks them.
     */
    public double longtitude;
    public int pointId;
}

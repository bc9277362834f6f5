/*
 * Enumerates six named constants with no fields or behaviour attached.
 */
package com.ixleria.sdk;

public enum IxleRiaType {
    ONEMAP, MARKER, CARFINDING,OCCUPY,RESERVE,TESTURL
}

/*
 * Declares a string-keyed cache: put, get, membership test, single removal and full clearing.
 */
package com.zenvetia.zspark.utils;

public interface ICache {
    public abstract void put(String key, Object value);

    public abstract Object get(String key);

    public abstract boolean contains(String key);

    public abstract void remove(String key);

    public abstract void clear();


}

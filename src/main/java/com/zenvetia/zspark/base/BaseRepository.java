/*
 * Abstract base for repositories that keep a Context and report results into a MutableLiveData
 * through one success callback and three error callbacks that subclasses define.
 */
package com.zenvetia.zspark.base;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

public abstract class BaseRepository<T> {
    protected Context context;

    public BaseRepository(Context context) {
        this.context = context;
    }

    public abstract void responseSuccess(MutableLiveData liveData, String desc, T data);

    public abstract void responseError(MutableLiveData liveData, String desc, T data);

    public abstract void responseError(MutableLiveData liveData, String desc, T data, String message);

    public abstract void responseError(MutableLiveData liveData, String desc, boolean isNetError, T bean);

}

/*
 * Wraps AsyncTask so the callback target is held only weakly. Each final lifecycle hook fetches
 * the target and forwards to a matching abstract hook that receives it, and skips the call when
 * the target has been collected. Subclasses build their Result with success() or fail(), which put
 * a "result" boolean and, on failure, a "description" string into a Bundle.
 */
package com.zenvetia.zspark.async;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 描述：AsyncTask 的弱引用封装
 */
public abstract class WeakAsyncTask<Params, Progress, Result, WeakTarget> 
        extends AsyncTask<Params, Progress, Result> {
    protected String TAG = this.getClass().getSimpleName();
    private final WeakReference<WeakTarget> mTarget;
    protected final Context context;

    public WeakAsyncTask(Context context, WeakTarget target) {
        this.context = context;
        mTarget = new WeakReference<>(target);
    }

    @Override
    protected final void onPreExecute() {
        WeakTarget target = mTarget.get();
        if (target != null) {
            onPreExecute(target);
        }
    }

    @Override
    protected final Result doInBackground(Params... params) {
        WeakTarget target = mTarget.get();
        if (target != null) {
            return doInBackground(target, params);
        } else {
            // Returning null skips the work. A cleared weak reference stays cleared, so
            // onPostExecute will not forward this null either.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        WeakTarget target = mTarget.get();
        if (target != null) {
            onPostExecute(target, result);
        }
    }

    @Override
    protected final void onCancelled(Result result) {
        WeakTarget target = mTarget.get();
        if (target != null) {
            onCancelled(target, result);
        }
    }

    protected abstract void onPreExecute(WeakTarget target);
    protected abstract Result doInBackground(WeakTarget target, Params... params);
    protected abstract void onPostExecute(WeakTarget target, Result result);
    protected abstract void onCancelled(WeakTarget target, Result result);

    /**
     * Subclasses return this as their Result, so Result must be Bundle for these helpers to fit.
     */
    protected Bundle success() {
        Bundle data = new Bundle();
        data.putBoolean("result", true);
        return data;
    }

    protected Bundle fail(String desc) {
        Bundle data = new Bundle();
        data.putBoolean("result", false);
        data.putString("description", desc);
        return data;
    }

}

/*
 * Abstract base for the app's started services: every lifecycle callback is logged, and each start
 * command calls the subclass's serviceBody unless pause() has set the paused flag, which resume()
 * clears.
 */
package com.zenvetia.zspark.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenvetia.zspark.utils.LogUtils;

public abstract class BaseService extends Service {
    protected String TAG = getClass().getSimpleName();
    private boolean paused;

    public BaseService() {

    }

    /**
     * Subclass work, run once for each onStartCommand that arrives while not paused.
     */
    protected abstract  void serviceBody();
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, getClass().getSimpleName() + " onBind() invoked!!");
        // A null binder means binding clients get no interface; subclasses that allow binding
        // override this.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.d(TAG, getClass().getSimpleName() + " onUnbind() invoked!!");
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        LogUtils.d(TAG, getClass().getSimpleName() + " onCreate() invoked!!");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LogUtils.d(TAG, getClass().getSimpleName() + " onDestroy() invoked!!");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d(TAG, getClass().getSimpleName() + " onStartCommand() invoked!!");
        // Pausing only skips later start commands; work a subclass has already queued keeps
        // running unless it checks isPaused itself.
        if (!paused) {
            serviceBody();
        }
        // Not sticky: if the system kills the process, the service is not recreated until someone
        // starts it again.
        return START_NOT_STICKY;
    }

    public void pause() {
        LogUtils.d(TAG, getClass().getSimpleName() + " pause() invoked!!");
        paused = true;
    }

    public void resume() {
        LogUtils.d(TAG, getClass().getSimpleName() + " resume() invoked!!");
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}

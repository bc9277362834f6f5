package com.zenvetia.zspark.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.zenvetia.zspark.bean.BaseDto;

import java.util.function.BooleanSupplier;

/** Runs the main looper until an answer from the backend stand-in has arrived. */
public final class Await {

    private Await() {
    }

    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The final value of a repository call: its "无条件执行" step (-7) is passed over. */
    public static BaseDto<Object> result(LiveData<BaseDto<Object>> liveData) {
        liveData.observeForever(value -> { });
        until(() -> liveData.getValue() != null && !"-7".equals(liveData.getValue().getStatusCode()));
        return liveData.getValue();
    }
}

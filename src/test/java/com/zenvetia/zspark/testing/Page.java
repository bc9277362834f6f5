package com.zenvetia.zspark.testing;

import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.JavascriptInterface;

import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * A web page's part: calls a method of a screen's JS bridge as the page's script would, on the web
 * view's bridge thread (a thread with a looper of its own), and waits until it returned.
 */
public final class Page {

    private static HandlerThread bridge;

    private Page() {
    }

    public static void call(Object jsInterface, String name, Object... args) throws Exception {
        Method method = null;
        for (Method m : jsInterface.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                method = m;
            }
        }
        if (method == null) {
            throw new AssertionError("the bridge has no method " + name);
        }
        method.setAccessible(true);
        Method target = method;
        synchronized (Page.class) {
            if (bridge == null) {
                bridge = new HandlerThread("JavaBridge");
                bridge.start();
            }
        }
        FutureTask<Object> call = new FutureTask<>(() -> target.invoke(jsInterface, args));
        new Handler(bridge.getLooper()).post(call);
        call.get(10, TimeUnit.SECONDS);
    }
}

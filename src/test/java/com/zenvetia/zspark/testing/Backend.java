package com.zenvetia.zspark.testing;

import android.app.Application;

import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.LogDataResponse;
import com.zenvetia.zspark.repository.LoginRepository;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import stubserver.FakeParkServer;

/**
 * The backend stand-in for one test: started in-process, the app pointed at it through its own
 * setting (SharedPref ip/port, read by ZSParkApp.initAppData, and alipay for Alipay's permit check),
 * logged out; logIn keeps a session as LoginActivity does. What an earlier test in the same JVM
 * left in static state, and a phone wouldn't keep, is dropped: the settings and the session,
 * ButterKnife's and ButtonUtils' guards against a second tap (ButterKnife's is lifted by a message
 * that an earlier test's looper dropped).
 */
public final class Backend {

    public final FakeParkServer server;

    private Backend(FakeParkServer server) {
        this.server = server;
    }

    public static Backend start() throws Exception {
        setStatic(SharedPref.class, "instance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(ButtonUtils.class, "lastClickTime", 0L);
        setStatic(ButtonUtils.class, "lastButtonId", -1);
        FakeParkServer server = FakeParkServer.start();
        ZSParkApp app = (ZSParkApp) RuntimeEnvironment.getApplication();
        SharedPref.getInstance(app).putString("ip", server.host());
        SharedPref.getInstance(app).putString("port", String.valueOf(server.port()));
        SharedPref.getInstance(app).putString("alipay", "http://" + server.host() + ":" + server.port() + "/");
        app.initAppData();
        Global.sessionid = -1;
        Global.key = "YOUR_DES_KEY";
        Global.logined = false;
        return new Backend(server);
    }

    /** Logs the phone in with the code the stand-in made, and keeps the session as LoginActivity does. */
    public void logIn(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        LoginRepository login = new LoginRepository(app, new RequestViewModel(app));
        Await.result(login.getPinNew(params("mobilenum", phone)));
        String pin = server.lastSmsCode(phone);
        BaseDto<Object> reply = Await.result(login.Login(params("mobilenum", phone, "pin", pin)));
        LogDataResponse session = (LogDataResponse) reply.getData();
        Global.sessionid = session.getSessionid();
        Global.key = session.getSessionkey();
        Global.logined = true;
        SharedPref pref = SharedPref.getInstance(app);
        pref.putInt("sessionid", Global.sessionid);
        ZSParkApp.getInstance().getKeyManager().storeKeyInfoAndNotity(Global.key);
        pref.putBoolean("logined", true);
        ZSParkApp.getInstance().getMyUserBeanManager().storeMineMobile(app, phone);
        pref.putString("verCode", pin);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public void stop() {
        server.stop();
    }

    public static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}

package com.zenvetia.zspark.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Screens;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the parking tests share: a user with a balance, screens started as the app starts them, what they show. */
final class ParkingScreens {

    static final String PHONE = "13800138000";

    private ParkingScreens() {
    }

    static RequestViewModel requests() {
        return new RequestViewModel(RuntimeEnvironment.getApplication());
    }

    /** Logs the user in with a wallet balance, kept as the home screen keeps the account. */
    static void logInWithBalance(Backend backend, int fen) {
        backend.logIn(PHONE);
        backend.server.setBalance(PHONE, fen);
        refreshAccount();
    }

    static void refreshAccount() {
        UserBean user = (UserBean) Await.result(requests().getAccountInfo(Backend.params("mobilenum", PHONE))).getData();
        ZSParkApp.getInstance().getMyUserBeanManager().storeUserInfoAndNotity(user);
    }

    static int balance() {
        return ((UserBean) Await.result(requests().getAccountInfo(Backend.params("mobilenum", PHONE))).getData()).getSysbalance();
    }

    static VehicleInfo parkInfo(String hphm) {
        return (VehicleInfo) Await.result(requests().getParkInfoByHphm(
                Backend.params("mobilenum", PHONE, "hphm", hphm, "hpzl", "02"))).getData();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the app starts, once it has started one. */
    static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        Await.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    static String screenText(Activity activity) {
        return Screens.text(activity.getWindow().getDecorView());
    }
}

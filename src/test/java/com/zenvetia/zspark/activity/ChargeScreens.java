package com.zenvetia.zspark.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.model.ToStartChargeResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.zxingScan.com.google.zxing.activity.CaptureActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;


/** The charging tests' way through the screens: the screen the app starts next, the scanner's typed number. */
final class ChargeScreens {

    private ChargeScreens() {
    }

    /** Logs the phone in, its account holding balance fen, and keeps the account as LoginActivity does. */
    static void logIn(Backend backend, String phone, int balance) {
        backend.logIn(phone);
        backend.server.setBalance(phone, balance);
        Application app = RuntimeEnvironment.getApplication();
        UserBean user = (UserBean) Await.result(new RequestViewModel(app)
                .getAccountInfo(Backend.params("mobilenum", phone))).getData();
        ZSParkApp.getInstance().getMyUserBeanManager().storeUserInfoAndNotity(user);
    }

    /**
     * A charge on the charger, through the app's own requests, that runs for the time and is
     * stopped and billed; its uuid.
     */
    static String chargeAndBill(Backend backend, String phone, String connectorsn, Duration time) {
        RequestViewModel requests = new RequestViewModel(RuntimeEnvironment.getApplication());
        String uuid = ((ToStartChargeResponse) Await.result(requests.toStartCharge(Backend.params(
                "mobilenum", phone, "duration", "0", "connectorsn", connectorsn))).getData()).getUuid();
        backend.server.passTime(time);
        Map<String, String> session = Backend.params("mobilenum", phone, "uuid", uuid, "connectorid", connectorsn);
        Await.result(requests.toStopCharge(session));
        Await.result(requests.toChargePay(session));
        return uuid;
    }

    /** The next screen of that class the app starts, opened. */
    static <T extends Activity> T next(Class<T> type) {
        return open(type).get();
    }

    /** Waits for the condition while the screens poll on delayed messages: the main looper's clock moves on. */
    static void polled(BooleanSupplier done) {
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return done.getAsBoolean();
        });
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        Intent[] started = new Intent[1];
        polled(() -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(type.getName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** The scanner, with the charger's number typed in instead of scanned, and sent. */
    static CaptureActivity typeNumber(String connectorsn) {
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.findViewById(R.id.input_zdbh).performClick();
        ((EditText) capture.findViewById(R.id.et_zdnumber_copy)).setText(connectorsn);
        capture.findViewById(R.id.bt_sumbit_copy).performClick();
        return capture;
    }

    /** Every text shown under the view, rows of lists included. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

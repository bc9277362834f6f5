package com.zenvetia.zspark.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.ThirdParty;

/** What a user does and sees on a screen (taps, texts, dialogs, the screen started), and the steps several jobs begin with. */
public final class Screens {

    private Screens() {
    }

    /** The visible texts under the view, one string. */
    public static String text(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The texts of the dialogs showing now. */
    public static String dialogs() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append(text(dialog.getWindow().getDecorView()));
            }
        }
        return out.toString();
    }

    /** Runs the main looper until a showing dialog holds the text. */
    public static void awaitDialog(String text) {
        Await.until(() -> dialogs().contains(text));
    }

    /**
     * Taps the view as a new tap (not a double click), and lets the main looper run what the tap
     * posted (a bound click takes the next tap only then).
     */
    public static void tap(View view) {
        newTap();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list (a child of it) whose texts hold the text, once the list has laid it out. */
    public static View row(ViewGroup list, String text) {
        View[] found = new View[1];
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Taps the button (DialogInterface.BUTTON_POSITIVE, ...) of the showing alert that holds the text. */
    public static void press(String inDialog, int button) {
        awaitDialog(inDialog);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && text(dialog.getWindow().getDecorView()).contains(inDialog)) {
                ((AlertDialog) dialog).getButton(button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no alert: " + inDialog);
    }

    private static void newTap() {
        try {
            Field last = ButtonUtils.class.getDeclaredField("lastButtonId");
            last.setAccessible(true);
            last.set(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the app started last, built from its intent and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started: " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The logged-in phone's wallet gets fen: an Alipay recharge ordered through the app's own
     * request, which Alipay then reports paid to the backend.
     */
    public static void paidRecharge(Backend backend, String phone, int fen) {
        RequestViewModel requests = new RequestViewModel(RuntimeEnvironment.getApplication());
        Await.result(requests.toRecharge(Backend.params("mobilenum", phone, "totalfee", String.valueOf(fen),
                "paymode", "3", "is_trade", "1")));
        ThirdParty.paysLastOrder(backend.server, phone);
        account(phone);
    }

    /** The app keeps the phone's account as the backend has it now (as the user centre does when shown). */
    public static void account(String phone) {
        RequestViewModel requests = new RequestViewModel(RuntimeEnvironment.getApplication());
        UserBean user = (UserBean) Await.result(requests.getAccountInfo(Backend.params("mobilenum", phone))).getData();
        ZSParkApp.getInstance().getMyUserBeanManager().storeUserInfoAndNotity(user);
    }

    /** The AlertDialog showing, or null. */
    public static AlertDialog shownAlert() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void press(AlertDialog dialog, int button) {
        tap(dialog.getButton(button));
    }

    /** The class of the screen started last (the others started are passed over), or null. */
    public static String lastStarted() {
        Intent intent = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intent = next;
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }
}

package com.zenvetia.zspark.testing;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.activity.HomeActivity;
import com.zenvetia.zspark.activity.MainActivity;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.database.DataBaseManager;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The main screen with its home tab, opened as the login leads there, and what a user finds on it. */
public final class MainScreen {

    private MainScreen() {
    }

    /** Opens the main screen, with the local database that the welcome screen's start makes. */
    public static MainActivity open() {
        makeDatabase();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The local database, new: the messages and cars an earlier test in the JVM kept are dropped. */
    public static void makeDatabase() {
        File dir = new File(Constants.DB_PATH);
        File[] old = dir.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        dir.mkdirs();
        DataBaseManager.initDb(RuntimeEnvironment.getApplication());
    }

    public static HomeActivity home(MainActivity main) {
        return (HomeActivity) main.getLocalActivityManager().getActivity("home");
    }

    /** The row of a list that shows the text (its own view or one inside it), or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the row of the list that shows the text. */
    public static void tapRow(RecyclerView list, String text) {
        View row = row(list, text);
        assertNotNull("no row " + text, row);
        Screens.tap(row);
    }

    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The dialog of the type that shows, or null. */
    public static Dialog shownDialog(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Binds a car to the logged-in user as the add-car screen does. */
    public static void bindCar(String hphm) {
        Application app = RuntimeEnvironment.getApplication();
        Await.result(new RequestViewModel(app).bindVehicle(Backend.params(
                "mobilenum", "", "hpzl", "02", "hphm", hphm)));
    }
}

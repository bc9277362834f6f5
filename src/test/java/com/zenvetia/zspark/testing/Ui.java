package com.zenvetia.zspark.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.database.DataBaseManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** What a user sees of a screen: its visible texts, the tip dialog, the screen it started. */
public final class Ui {

    private Ui() {
    }

    /** The local store as the welcome screen makes it (the screens' message counts read it). */
    public static void initDb() {
        new File(Constants.DB_PATH).mkdirs();
        DataBaseManager.initDb(RuntimeEnvironment.getApplication());
    }

    /** The message of the AlertDialog on show, or null. */
    public static String tip() {
        AlertDialog dialog = Screens.shownAlert();
        return dialog == null ? null : Screens.message(dialog);
    }

    /** Lets the delayed work of the screens run (they post some requests half a second ahead). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static List<String> texts(Activity activity) {
        return Views.texts(activity.getWindow().getDecorView());
    }

    /** The first visible view showing this text. */
    public static TextView withText(Activity activity, String text) {
        return Views.withText(activity.getWindow().getDecorView(), text);
    }

    /** The screen the activity started last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

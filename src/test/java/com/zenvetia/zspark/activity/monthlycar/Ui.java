package com.zenvetia.zspark.activity.monthlycar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Cars;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Finds and taps what the monthly-pass screens and their dialogs show. */
final class Ui {

    private Ui() {
    }

    /** The shown view under root whose text holds text, or null. */
    static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until the screen shows text (the backend's answer has come) and gives its view. */
    static TextView waitFor(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return find(root, text) != null;
        });
        return find(root, text);
    }

    /** Taps the list row that holds the view. */
    static void tapRow(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        Cars.click(view);
    }

    /** The last dialog of this type that is showing, once there is one. */
    static <T extends Dialog> T dialog(Class<T> type) {
        Await.until(() -> shown(type) != null);
        return shown(type);
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        T last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                last = type.cast(d);
            }
        }
        return last;
    }

    /** The alert that shows this message (the server's words, a pay result), once there is one. */
    static AlertDialog alert(String message) {
        Await.until(() -> showing(message) != null);
        return showing(message);
    }

    private static AlertDialog showing(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                TextView text = d.findViewById(android.R.id.message);
                if (text != null && message.equals(text.getText().toString())) {
                    return (AlertDialog) d;
                }
            }
        }
        return null;
    }

    /** Picks the option that starts with text in the list dialog that is showing. */
    static void pick(String text) {
        ListView list = dialog(AlertDialog.class).getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().startsWith(text)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }
}

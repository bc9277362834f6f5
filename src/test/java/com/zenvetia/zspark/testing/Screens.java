package com.zenvetia.zspark.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a user does and sees on a screen: taps, the dialog that shows, the screen started. */
public final class Screens {

    private Screens() {
    }

    /**
     * A tap, then the main looper runs: ButterKnife takes no further tap in the JVM until it has run
     * what the tap posted.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

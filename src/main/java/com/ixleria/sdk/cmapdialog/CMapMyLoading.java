/*
 * Builds a loading dialog in code and shows it, then closes it again when asked. The dialog is a
 * white vertical layout with a spinner above a message. createLoadingDialog returns the dialog
 * already showing, so the caller must keep the reference and later pass it to closeDialog.
 * closeDialog quietly ignores a null dialog or one that is no longer showing.
 */
package com.ixleria.sdk.cmapdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog shown while a route is planned: a spinner and a message, closed by the
 * caller.
 */
public class CMapMyLoading {

    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(40, 40, 40, 40);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.BLACK);
        layout.addView(text);

        Dialog dialog = new Dialog(context);
        // With cancel turned off, neither the back key nor a touch outside closes the dialog; only
        // closeDialog does.
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

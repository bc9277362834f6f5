/*
 * Builds progress and alert dialogs that callers must show themselves. Each message and confirm
 * overload fills in defaults (the OK label "确定", the cancel label "取消" and null listeners) and
 * passes them to a fuller overload. The message overloads all end in the five-argument
 * getMessageOkDialog, and every confirm overload ends in getConfirmDialogCustom, so a change to
 * the layout made there reaches all callers.
 */
package com.zenvetia.zspark.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's plain dialogs: a wait spinner, a download progress bar, a message with an OK button
 * and a question with OK and cancel. The builders are returned unshown.
 */
public class DialogHelp {

    /**
     * The default spinner style is kept, and setCancelable isn't called, so the back key can close
     * this dialog.
     */
    public static ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog waitDialog = new ProgressDialog(context);
        waitDialog.setMessage(message);
        return waitDialog;
    }

    /** A 0 to 100 progress bar whose cancel button runs onCancel. */
    public static ProgressDialog createDownloadProgressDialog(Context context, String title,
                                                              DialogInterface.OnClickListener onCancel) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // With a maximum of 100, callers pass a percentage: 512 KB of 2048 KB done is
        // setProgress(25).
        dialog.setMax(100);
        // Back and outside taps can't close it, so a user who wants to stop the download leaves
        // through the cancel button, which runs onCancel.
        dialog.setCancelable(false);
        // onCancel may be null; the button then only dismisses the dialog.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", onCancel);
        return dialog;
    }

    public static AlertDialog.Builder getMessageOkDialog(Context context, String title, String message) {
        // A null listener means tapping OK just dismisses the dialog.
        return getMessageOkDialog(context, title, message, null);
    }

    public static AlertDialog.Builder getMessageOkDialog(Context context, String title, String message,
                                                         DialogInterface.OnClickListener onOk) {
        return getMessageOkDialog(context, title, message, "确定", onOk);
    }

    /**
     * Only a positive button is set, so OK is the single way to answer.
     */
    public static AlertDialog.Builder getMessageOkDialog(Context context, String title, String message,
                                                         String okText, DialogInterface.OnClickListener onOk) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, onOk);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       DialogInterface.OnClickListener onOk) {
        // Without a cancel listener, cancel only dismisses.
        return getConfirmDialog(context, title, message, onOk, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       DialogInterface.OnClickListener onOk,
                                                       DialogInterface.OnClickListener onCancel) {
        return getConfirmDialog(context, title, message, "确定", onOk, onCancel);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message, String okText,
                                                       DialogInterface.OnClickListener onOk,
                                                       DialogInterface.OnClickListener onCancel) {
        // The cancel label is fixed to "取消" here; getConfirmDialogCustom is needed for any other
        // wording.
        return getConfirmDialogCustom(context, title, message, okText, "取消", onOk, onCancel);
    }

    public static AlertDialog.Builder getConfirmDialogCustom(Context context, String title, String message,
                                                             String okText, String cancelText,
                                                             DialogInterface.OnClickListener onOk,
                                                             DialogInterface.OnClickListener onCancel) {
        // Either listener may be null, and the matching button then only dismisses the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, onOk)
                .setNegativeButton(cancelText, onCancel);
    }
}

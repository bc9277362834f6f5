/*
 * Shows a modal confirm/cancel dialog built from the cmap_dialog_permission layout and passes the
 * choice to a CMapOpenGPSDialog.ConfirmClickListener. onCreate binds perm_confirm_button and
 * perm_cancel_button to onClick, which reports true or false and then dismisses. Outside taps and
 * the back key are swallowed, so from inside the class the dialog closes only through a button.
 */
package com.ixleria.sdk.cmapdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.renlerix.parking_sdk_zs.R;

public class CMapPermissionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Button confirm_button, cancel_button;
    /**
     * Starts false and is overwritten on each tap, just before the listener is called.
     */
    private boolean isClick = false;
    /**
     * Uses the GPS dialog's listener type, so setConfirmClickListener accepts the same
     * implementation as the other dialogs.
     */
    public CMapOpenGPSDialog.ConfirmClickListener confirmListener;

    public CMapPermissionDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmap_dialog_permission);
        confirm_button = (Button) this.findViewById(R.id.perm_confirm_button);
        cancel_button = (Button) this.findViewById(R.id.perm_cancel_button);

        confirm_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
        // With this and the key listener, a user cannot leave the dialog without choosing one of
        // the two buttons.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // consume the back key so the dialog cannot be dismissed with it
                if (keyCode == event.KEYCODE_BACK)
                    return true;
                else
                    return false;
            }

        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Branches on view id. A click from any other view does nothing and leaves the dialog
        // open.
        if (id == R.id.perm_confirm_button) {
            isClick = true;
            if (null != confirmListener) {
                confirmListener.confirmClick(isClick);
            }
            // Closes only after the listener returns, so the listener runs while the dialog is
            // visible.
            dismiss();
        } else if (id == R.id.perm_cancel_button) {
            isClick = false;
            if (null != confirmListener)
                confirmListener.confirmClick(isClick);
            dismiss();
        }
    }

    public interface ConfirmClickListener {
        void confirmClick(boolean isClick);
    }

    public void setConfirmClickListener(CMapOpenGPSDialog.ConfirmClickListener listener) {
        this.confirmListener = listener;
    }

}

/*
 * Shows a modal two-button dialog built from the cmap_dialog_openbluetoot layout and reports the
 * user's choice to a CMapOpenGPSDialog.ConfirmClickListener. onCreate wires both buttons to
 * onClick. A tap on the bluetoot_confirm_button id reports true, a tap on the
 * bluetoot_cancel_button id reports false, and either one then dismisses. Touches outside and the
 * back key are ignored, so within this class only a button closes the dialog.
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

public class CMapOpenBluetootDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private Button confirm_button, cancel_button;

    /**
     * Typed as the GPS dialog's listener, so one callback implementation can serve every dialog
     * here; it can be set directly or through setConfirmClickListener.
     */
    public CMapOpenGPSDialog.ConfirmClickListener confirmListener;

    private boolean isClick;

    public CMapOpenBluetootDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmap_dialog_openbluetoot);

        // onClick tells the buttons apart by view id, so these field names have no effect on which
        // value is reported.
        confirm_button = (Button) findViewById(R.id.bluetoot_cancel_button);
        cancel_button = (Button) findViewById(R.id.bluetoot_confirm_button);

        confirm_button.setOnClickListener(this);
        cancel_button.setOnClickListener(this);
        // Together with the key listener below, this leaves a button tap as the only way the
        // dialog closes itself.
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
        // Clears the default window background so that only the layout's own drawing shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public interface ConfirmClickListener {
        void confirmClick(boolean isClick);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bluetoot_confirm_button) {
            isClick = true;
            // With no listener the choice is dropped, but the dialog still closes.
            if(null != confirmListener)
                confirmListener.confirmClick(isClick);
            // Runs after the callback, so the listener executes while the dialog is still showing.
            dismiss();
        } else if (id == R.id.bluetoot_cancel_button) {
            isClick = false;
            if(null != confirmListener)
            confirmListener.confirmClick(isClick);
            dismiss();
        }
    }

    public void setConfirmClickListener(CMapOpenGPSDialog.ConfirmClickListener listener) {
        this.confirmListener = listener;
    }

}

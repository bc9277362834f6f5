/*
 * Shows an authentication prompt as a dialog in the shared custom style; its whole content is one
 * inflated layout sized to match its parent, and no listeners or data are attached here.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvetia.zspark.R;

/**
 * Description:认证
 */
public class AuthCarDialog extends Dialog {

    public AuthCarDialog(Context context) {
        super(context, R.style.custome_dialog_style);
        initView(context);
    }

    private void initView(Context mContext) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_authenticate_layout, null);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

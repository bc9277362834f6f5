/*
 * Lets the user pick one of two payment options with a pair of check boxes and returns the choice
 * as zfType, 0 or 1, to a ButtonClick. The two check-box listeners keep exactly one box checked
 * and keep zfType in step with it. Cancel and confirm both dismiss first, then call the callback
 * if one was passed to the constructor; confirm also passes the current zfType.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;

/**
 * 支付方式选择框
 */

public class SelectZfDialog extends Dialog {

    private TextView message_tv;
    private TextView tv_zhifubao;//支付宝
    private CheckBox cb_zfbxz;//支付宝选择
    private TextView tv_wx;//微信
    private CheckBox cb_wxxz;//微信选择
    private TextView cancel_tv;
    private TextView sure_tv;

    /**
     * Starts at 0, which matches the first box being checked in initView; only the check-box
     * listeners change it.
     */
    private int zfType;//0 代表支付宝， 1代表微信

    public SelectZfDialog(Context context, ButtonClick onSureButtonClick) {
        super(context, R.style.loading_dialog);

        initView(context, onSureButtonClick);


    }

    private void initView(Context context, final ButtonClick onButtonClick) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View customeView = inflater.inflate(R.layout.dialog_select_zf, null);

        message_tv = (TextView) customeView.findViewById(R.id.message_tv);
        tv_zhifubao = (TextView) customeView.findViewById(R.id.tv_zhifubao);
        cb_zfbxz = (CheckBox) customeView.findViewById(R.id.cb_zfbxz);
        tv_wx = (TextView) customeView.findViewById(R.id.tv_wx);
        cb_wxxz = (CheckBox) customeView.findViewById(R.id.cb_wxxz);
        cancel_tv = (TextView) customeView.findViewById(R.id.btn_cancle);
        sure_tv = (TextView) customeView.findViewById(R.id.btn_ok);
        // These calls run before the listeners are attached, so they fire no callbacks.
        cb_zfbxz.setChecked(true);
        cb_wxxz.setChecked(false);
        cb_zfbxz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking this box unchecks the other, and unchecking it checks the other, so one
                // box always stays on. Example: tapping the already checked first box turns it off
                // with b false. The second box is then checked, its own listener runs with b true,
                // and zfType ends at 1.
                if (b) {
                    cb_zfbxz.setChecked(true);
                    cb_wxxz.setChecked(false);
                    zfType = 0;
                } else {
                    cb_zfbxz.setChecked(false);
                    cb_wxxz.setChecked(true);
                    zfType = 1;
                }
            }
        });
        cb_wxxz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // This mirrors the first listener: the second box being on means zfType 1, and
                // being off means zfType 0.
                if (b) {
                    cb_zfbxz.setChecked(false);
                    cb_wxxz.setChecked(true);
                    zfType = 1;
                } else {
                    cb_zfbxz.setChecked(true);
                    cb_wxxz.setChecked(false);
                    zfType = 0;
                }
            }
        });

        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onButtonClick != null) {
                    onButtonClick.onCancelButtonClick();
                }
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives whatever zfType holds at the moment of the click.
                dismiss();
                if (onButtonClick != null) {
                    onButtonClick.onSureButtonClick(zfType);
                }
            }
        });


        setContentView(customeView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    }


    public interface ButtonClick {
        void onCancelButtonClick();

        void onSureButtonClick(int zfType);
    }

}

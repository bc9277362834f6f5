/*
 * Shows a charging tip dialog with two text lines and a close icon that only dismisses it;
 * setTv_Tip chooses the text after construction.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;

/**
 * 充电tip
 */

public class ChargeTipDialog extends Dialog{

    private TextView tv_Tip1;
    private TextView tv_Tip2;

    public ChargeTipDialog(Context context) {
        super(context, R.style.custome_dialog_style);
        initView(context);
    }

    private void initView(Context mContext){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_chargetip_layout, null);
        ImageView iv_Close = (ImageView)view.findViewById(R.id.close);
        tv_Tip1 = (TextView)view.findViewById(R.id.tv_Tip1);
        tv_Tip2 = (TextView)view.findViewById(R.id.tv_Tip2);
        iv_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * An empty chargeType shows the fixed unplugged-socket message on both lines. Any other value
     * clears the first line and shows the value itself on the second. chargeType must not be null,
     * since equals is called on it.
     */
    public void setTv_Tip(String chargeType){
        if(chargeType.equals("")){
            this.tv_Tip1.setText("电源插座未连接");
            this.tv_Tip2.setText("请先连接电源插座");
        }else{
            this.tv_Tip1.setText("");
            this.tv_Tip2.setText(chargeType);
        }
    }
}

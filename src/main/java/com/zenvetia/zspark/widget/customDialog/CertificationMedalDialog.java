/*
 * Shows a certification medal dialog whose score text, level line image, medal image and medal
 * name are set by setIntegral. The constructor stores the context, inflates the layout, caches the
 * views and wires the close icon to dismiss. Sizing, centring, the animation and non-cancelable
 * behaviour come only from initSize. The constructor does not call initSize, so a caller wanting
 * those settings must call it after construction.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;

/**
 * 认证勋章dialog
 */
public class CertificationMedalDialog extends Dialog {

    private Context mContext;
    private ImageView ivCertificationClose;
    private ImageView ivCertificationLevel;
    private ImageView ivLevelLine;
    private TextView tv_CertificationIntegral;
    private TextView tv_LevelMedal;

    public CertificationMedalDialog(Context context) {
        super(context,R.style.custome_dialog_style);
        // Must be set before initView, which inflates with this field rather than with its own
        // parameter.
        mContext = context;
        initView(context);
    }

    private void initView(Context context){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_certification,null);
        ivCertificationClose = (ImageView)view.findViewById(R.id.iv_CertificationClose);
        ivLevelLine = (ImageView)view.findViewById(R.id.iv_LevelLine);
        ivCertificationLevel = (ImageView)view.findViewById(R.id.iv_CertificationLevel);
        tv_CertificationIntegral = (TextView)view.findViewById(R.id.tv_CertificationIntegral);
        tv_LevelMedal = (TextView)view.findViewById(R.id.tv_LevelMedal);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));

        setListener();
    }

    public void setListener(){
        ivCertificationClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The bands are 2 to 199 for level one, 200 to 299 for level two, 300 to 399 for level three,
     * 400 to 499 for level four, and 500 and up for level five. For example, 250 fails the first
     * band (it is above 199) and lands in level two with 二星勋章. Values of 1 or below update only
     * the score text and leave the images and medal name unchanged.
     */
    public void setIntegral(int integral){
        tv_CertificationIntegral.setText("获得积分："+integral);

        if(integral>1&&integral<=199){
            ivLevelLine.setImageResource(R.drawable.icon_line_level1);
            ivCertificationLevel.setImageResource(R.drawable.icon_xz_level1);
            tv_LevelMedal.setText("一星勋章");
        }else if(integral>199&&integral<=299){
            ivLevelLine.setImageResource(R.drawable.icon_line_level2);
            ivCertificationLevel.setImageResource(R.drawable.icon_xz_level2);
            tv_LevelMedal.setText("二星勋章");
        }else if(integral>299&&integral<=399){
            ivLevelLine.setImageResource(R.drawable.icon_line_level3);
            ivCertificationLevel.setImageResource(R.drawable.icon_xz_level3);
            tv_LevelMedal.setText("三星勋章");
        }else if(integral>399&&integral<=499){
            ivLevelLine.setImageResource(R.drawable.icon_line_level4);
            ivCertificationLevel.setImageResource(R.drawable.icon_xz_level4);
            tv_LevelMedal.setText("四星勋章");
        }else if(integral>499){
            ivLevelLine.setImageResource(R.drawable.icon_line_level5);
            ivCertificationLevel.setImageResource(R.drawable.icon_xz_level5);
            tv_LevelMedal.setText("五星勋章");
        }
    }

    /**
     * A width factor of 0 becomes 0.75, so a 1080-pixel-wide display yields 810. A nonzero height
     * factor scales the display height, while 0 keeps the current height. The method also centres
     * the window, sets the dialog animation and blocks back-press and outside-touch cancellation.
     */
    public void initSize(Activity context, float x, float y) {
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (x == 0) {
            x = 0.75f;
        }
        lp.width = (int) (display.getWidth() * x); //设置宽度
        if (y != 0) {
            lp.height = (int) (display.getHeight() * y);
        }
        getWindow().setAttributes(lp);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}

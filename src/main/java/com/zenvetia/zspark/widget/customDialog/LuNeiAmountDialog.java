/*
 * Shows the in-progress payment dialog for street parking. It displays the amount due and a
 * refresh time, plus a close icon. initSize sets the width, centering, window animation and cancel
 * rules. setValue updates both labels through a Handler post.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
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
 * 路内停车支付中弹框
 */
public class LuNeiAmountDialog extends Dialog {
    private TextView tv_YingFuAmount;
    private TextView tv_YingFuRefreshBy;
    private Context mContext;

    /**
     * 加载弹框体布局文件
     *
     * @param context
     */
    public LuNeiAmountDialog(Context context) {
        super(context, R.style.custome_dialog_style);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_lunei, null);
        tv_YingFuAmount = (TextView) dialogView.findViewById(R.id.tv_YingFuAmount);
        tv_YingFuRefreshBy = (TextView) dialogView.findViewById(R.id.tv_YingFuRefreshBy);
        ImageView iv_LuNeiClose = (ImageView) dialogView.findViewById(R.id.iv_LuNeiClose);
        iv_LuNeiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Call after construction to size the window against the activity's display. Only widthScale
     * is applied here; the height stays as the window already has it.
     */
    public void initSize(Activity activity, float widthScale, float HightScale) {
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        // A widthScale of 0 selects the 0.6 default. For example, a 1080-pixel-wide display gives
        // (int)(1080 × 0.6) = 648 pixels.
        p.width = (int) (d.getWidth() * ((widthScale == 0) ? 0.6 : widthScale)); // 宽度设置为屏幕的0.6
        this.getWindow().setAttributes(p);     //设置生效
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // After this call, neither the back key nor outside taps close the dialog; only the close
        // icon does.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * The amount is shown as given. The time is shown after the prefix "刷新至", so "12:30" shows as
     * "刷新至12:30".
     */
    public void setValue(String YingFuAmountStr, String YingFuRefreshByStr
    ) {
        final String time=   YingFuRefreshByStr;
        final String amount= YingFuAmountStr;
        // The Handler binds to the calling thread's Looper, so the labels update on that thread's
        // next message pass. Calling from a thread with no Looper makes the Handler constructor
        // throw.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                tv_YingFuAmount.setText(amount);
                tv_YingFuRefreshBy.setText("刷新至"+time);
            }
        });
    }
}

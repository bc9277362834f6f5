/*
 * Shows a monthly-pass car details dialog with confirm and cancel buttons. The constructor
 * inflates the layout, applies optional button labels, wires both buttons to dismiss and then
 * report to the callback, and sizes the window at 80% of the display width. One initContentView
 * overload fills the labels and shows the monthly-time row. The other fills the remaining labels
 * and hides that row. Either overload can be called after construction, since the label fields are
 * bound in initView.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;

public class MonthlyCarDialog extends Dialog {
    private TextView tvHphm;
    private TextView tvMontlyType;
    private TextView tvMontlyTime;
    private TextView tvParkPot;
    private TextView tvStartEndDate;
    private RelativeLayout rlMonthlyTime;

    public MonthlyCarDialog(Activity activity, String okStr, String cancleStr,  ButtonClick buttonClick) {

        super(activity, R.style.custome_dialog_style);
        initView(activity, okStr, cancleStr, buttonClick);
    }

    private void initView(Activity activity, String okStr, String cancleStr, final ButtonClick buttonClick) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_monthly_car, null);
        tvHphm = (TextView) dialogView.findViewById(R.id.tv_Hphm);
        tvParkPot = (TextView) dialogView.findViewById(R.id.tv_ParkPot);
        tvMontlyType = (TextView) dialogView.findViewById(R.id.tv_MontlyType);
        tvStartEndDate = (TextView) dialogView.findViewById(R.id.tv_StartEndDate);
        tvMontlyTime = (TextView) dialogView.findViewById(R.id.tv_MontlyTime);
        rlMonthlyTime = (RelativeLayout) dialogView.findViewById(R.id.rl_MonthlyTime);
        TextView btnOk = (TextView) dialogView.findViewById(R.id.btn_ok);
        TextView btnCancle = (TextView) dialogView.findViewById(R.id.btn_cancle);
        // A null or empty label keeps the text from the layout, so passing null for both keeps the
        // default button text.
        if (okStr != null && !okStr.isEmpty()) {
            btnOk.setText(okStr);
        }
        if (cancleStr != null && !cancleStr.isEmpty()) {
            btnCancle.setText(cancleStr);
        }
        // Both buttons dismiss the dialog first and only then call the callback, which may be
        // null.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (buttonClick != null) {
                    buttonClick.onSureButtonClick();
                }
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (buttonClick != null) {
                    buttonClick.onCancelButtonClick();
                }
            }
        });
        setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Sizing runs after setContentView so the window attributes apply to the window that now
        // holds the content. Zero for both scales means the 0.8 width default and no height
        // change.
        initSize(activity, 0, 0);

    }
    /**
     * Also writes the monthly-time label and makes its row visible.
     */
    public void initContentView(String hphmvalue, String montlyTypevalue, String montlyTimevalue, String parkPotvalue, String startEndDatevalue){
        tvHphm.setText(hphmvalue);
        tvMontlyType.setText(montlyTypevalue);
        tvParkPot.setText(parkPotvalue);
        tvStartEndDate.setText(startEndDatevalue);
        tvMontlyTime.setText(montlyTimevalue);

        rlMonthlyTime.setVisibility(View.VISIBLE);
    }
    /**
     * Leaves the monthly-time label untouched and hides its whole row, removing it from layout.
     */
    public void initContentView(String hphmvalue, String montlyTypevalue,  String parkPotvalue, String startEndDatevalue) {
        tvHphm.setText(hphmvalue);
        tvMontlyType.setText(montlyTypevalue);
        tvParkPot.setText(parkPotvalue);
        tvStartEndDate.setText(startEndDatevalue);
        rlMonthlyTime.setVisibility(View.GONE);
    }

    /**
     * Can be called again later to resize. It also disables back-key and outside-tap cancel, so
     * only the two buttons close the dialog.
     */
    public void initSize(Activity activity, float widthScale, float HightScale) {
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        // A widthScale of 0 selects 0.8. For example, a 1080-pixel-wide display gives (int)(1080 ×
        // 0.8) = 864 pixels.
        p.width = (int) (d.getWidth() * ((widthScale == 0) ? 0.8 : widthScale)); // 宽度设置为屏幕的0.8
        // A height scale of 0 keeps the current height. A scale of 0.5 on a 1920-pixel-high
        // display gives 960 pixels.
        if (HightScale != 0) {
            p.height = (int) (d.getHeight() * HightScale); // 高度按比例设置
        }
        this.getWindow().setAttributes(p);     //设置生效
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Exactly one of the two methods is called per button tap, after the dialog has been
     * dismissed.
     */
    public interface ButtonClick {
        void onSureButtonClick();

        void onCancelButtonClick();

    }
}

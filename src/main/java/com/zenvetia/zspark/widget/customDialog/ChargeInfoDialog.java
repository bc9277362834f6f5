/*
 * Bottom sheet that shows a finished charging session: station name, duration, start and end
 * times, and energy. onCreate reads up to three serializable records from the fragment arguments.
 * bindView then fills the same text views from each record that is present, in a fixed order, so
 * when several are passed the later ones overwrite the earlier ones. The close icon only dismisses
 * the sheet.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.EvBusinessInfo;
import com.zenvetia.zspark.model.GetEvBusinessInfoResponse;
import com.zenvetia.zspark.model.ToChargePayResponse;
import com.zenvetia.zspark.utils.DateUtils;

import java.util.Date;

import me.shaohui.bottomdialog.BaseBottomDialog;

public class ChargeInfoDialog extends BaseBottomDialog {

    private ImageView ivClose;//关闭

    private TextView tvChargeName;//充电桩名称
    private TextView tvChargeTime;//充电时长
    private TextView tvChargeStartTime;//开始时间
    private TextView tvChargeEndTime;//结束时间
    private TextView tvChargeDl;//充电电量
    private TextView tvChargeDqdl;//当前电量

    private ChargeGoPayDialog.ButtonClick buttonClick;
    private GetEvBusinessInfoResponse evBusinessInfo;
    private EvBusinessInfo evBusInfo;
    private ToChargePayResponse chargePay;

    public ChargeGoPayDialog.ButtonClick getButtonClick() {
        return buttonClick;
    }

    public void setButtonClick(ChargeGoPayDialog.ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }


    public interface ButtonClick{

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must return a bundle, so the dialog has to be created with arguments. The
        // keys evBusinessInfo, evBusInfo and chargePay are each optional, and a missing one leaves
        // its field null.
        evBusinessInfo = (GetEvBusinessInfoResponse) getArguments().getSerializable("evBusinessInfo");
        evBusInfo = (EvBusinessInfo) getArguments().getSerializable("evBusInfo");
        chargePay = (ToChargePayResponse) getArguments().getSerializable("chargePay");
    }

    @Override
    public void bindView(View v) {
        tvChargeName = (TextView) v.findViewById(R.id.tv_chargename);
        tvChargeTime = (TextView) v.findViewById(R.id.tv_chargetime);
        tvChargeStartTime = (TextView) v.findViewById(R.id.tv_chargestarttime);
        tvChargeEndTime = (TextView) v.findViewById(R.id.tv_chargeendtime);
        tvChargeDl = (TextView) v.findViewById(R.id.tv_chargedl);
        tvChargeDqdl = (TextView) v.findViewById(R.id.tv_chargedqdl);
        // This order sets precedence: chargePay wins over evBusInfo, which wins over
        // evBusinessInfo, because each block writes the same views.
        if(evBusinessInfo != null){
            tvChargeName.setText(evBusinessInfo.getStation_name());
            // Times are parsed with the pattern yyyy-MM-dd HH:mm:ss. The end-minus-start
            // difference is in milliseconds and is divided by 1000 before formatting; for example,
            // 10:00:00 to 10:30:00 gives 1,800,000 ms, which becomes 1800 seconds.
            Date d1 = DateUtils.stringToDate(evBusinessInfo.getEndtime(), "yyyy-MM-dd HH:mm:ss");
            Date d2 = DateUtils.stringToDate(evBusinessInfo.getStarttime(), "yyyy-MM-dd HH:mm:ss");
            Long minus = d1.getTime() - d2.getTime();
            tvChargeTime.setText(DateUtils.formatLongToTimeStr2(minus / 1000));
            tvChargeStartTime.setText(evBusinessInfo.getStarttime());
            tvChargeEndTime.setText(evBusinessInfo.getEndtime());
            // Concatenating with an empty string turns the power value into text for setText.
            tvChargeDl.setText(evBusinessInfo.getTotalpower()+"");
        }
        if(evBusInfo != null){
            tvChargeName.setText(evBusInfo.getStation_name());
            Date d1 = DateUtils.stringToDate(evBusInfo.getEndtime(), "yyyy-MM-dd HH:mm:ss");
            Date d2 = DateUtils.stringToDate(evBusInfo.getStarttime(), "yyyy-MM-dd HH:mm:ss");
            Long minus = d1.getTime() - d2.getTime();
            tvChargeTime.setText(DateUtils.formatLongToTimeStr2(minus / 1000));
            tvChargeStartTime.setText(evBusInfo.getStarttime());
            tvChargeEndTime.setText(evBusInfo.getEndtime());
            tvChargeDl.setText(evBusInfo.getTotalpower()+"");
        }

        // Same steps as the two blocks above, using this record's differently named getters.
        if(chargePay != null){
            tvChargeName.setText(chargePay.getStationName());
            Date d1 = DateUtils.stringToDate(chargePay.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            Date d2 = DateUtils.stringToDate(chargePay.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            Long minus = d1.getTime() - d2.getTime();
            tvChargeTime.setText(DateUtils.formatLongToTimeStr2(minus / 1000));
            tvChargeStartTime.setText(chargePay.getStartTime());
            tvChargeEndTime.setText(chargePay.getEndTime());
            tvChargeDl.setText(chargePay.getTotalPower()+"");
        }

        ivClose = (ImageView) v.findViewById(R.id.iv_dialog_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public float getDimAmount() {
        return 0.5f; //返回灰色背景的透明度
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_charge_detail;
    }
}

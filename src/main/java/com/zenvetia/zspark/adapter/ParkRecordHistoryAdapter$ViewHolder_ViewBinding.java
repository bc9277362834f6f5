/*
 * Connects a ParkRecordHistoryAdapter.ViewHolder to the views of one parking-record row. The
 * constructor finds seventeen views in the row view by id and writes them into the holder. unbind
 * nulls those same fields and releases the holder. A second unbind throws IllegalStateException,
 * so each instance can be unbound only once.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ParkRecordHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind before the fields are cleared, so null here means the bindings are
   * already gone.
   */
  private ParkRecordHistoryAdapter.ViewHolder target;

  public ParkRecordHistoryAdapter$ViewHolder_ViewBinding(ParkRecordHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, fails with an exception
    // that names the field. The row must therefore provide all seventeen views.
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvMethod = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvParkingTime = Utils.findRequiredViewAsType(source, R.id.tv_parking_time, "field 'tvParkingTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Container types differ by field: llLeftYy, llLeftContent and llInfoGenduo expect
    // AutoLinearLayout, while llYS and llYH expect plain LinearLayout. The row's view classes must
    // match these types.
    target.llLeftYy = Utils.findRequiredViewAsType(source, R.id.ll_left_yy, "field 'llLeftYy'", AutoLinearLayout.class);
    target.tvYunYing = Utils.findRequiredViewAsType(source, R.id.tv_yunying, "field 'tvYunYing'", TextView.class);
    target.tvlookPhoto = Utils.findRequiredViewAsType(source, R.id.tv_lookphoto, "field 'tvlookPhoto'", TextView.class);
    target.llLeftContent = Utils.findRequiredViewAsType(source, R.id.ll_left_content, "field 'llLeftContent'", AutoLinearLayout.class);
    target.llInfoGenduo = Utils.findRequiredViewAsType(source, R.id.ll_info_gengduo, "field 'llInfoGenduo'", AutoLinearLayout.class);
    target.ivGenduo = Utils.findRequiredViewAsType(source, R.id.iv_genduo, "field 'ivGenduo'", ImageView.class);
    target.llYS = Utils.findRequiredViewAsType(source, R.id.ll_YS, "field 'llYS'", LinearLayout.class);
    target.llYH = Utils.findRequiredViewAsType(source, R.id.ll_YH, "field 'llYH'", LinearLayout.class);
    target.tvMoneyYS = Utils.findRequiredViewAsType(source, R.id.tv_moneyYS, "field 'tvMoneyYS'", TextView.class);
    target.tvMoneyYH = Utils.findRequiredViewAsType(source, R.id.tv_moneyYH, "field 'tvMoneyYH'", TextView.class);
    target.tvMoneyYHBiao = Utils.findRequiredViewAsType(source, R.id.tv_moneyYHBiao, "field 'tvMoneyYHBiao'", TextView.class);
    target.tvHasThirdPay = Utils.findRequiredViewAsType(source, R.id.tv_HasThirdPay, "field 'tvHasThirdPay'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local and the field is cleared before any views are nulled. A
    // repeated unbind therefore fails at the check instead of writing into a released holder.
    ParkRecordHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarNumber = null;
    target.tvMethod = null;
    target.tvParkingName = null;
    target.tvParkingTime = null;
    target.tvMoney = null;
    target.llLeftYy = null;
    target.tvYunYing = null;
    target.tvlookPhoto = null;
    target.llLeftContent = null;
    target.llInfoGenduo = null;
    target.ivGenduo = null;
    target.llYS = null;
    target.llYH = null;
    target.tvMoneyYS = null;
    target.tvMoneyYH = null;
    target.tvMoneyYHBiao = null;
    target.tvHasThirdPay = null;
  }
}

/*
 * Connects NobindParkingRecordActivity's view fields to the views in its layout and clears them
 * again in unbind. The constructor does one required, typed lookup per field under the source
 * root. No listeners are attached, so the binding keeps no views of its own, only the target.
 * unbind may run once, and after it every field that was bound is null.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.RecyclerWithEmptyView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class NobindParkingRecordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  private NobindParkingRecordActivity target;

  /**
   * Uses the decor view as root, so ids are searched across the whole window. The content view
   * must already be set.
   */
  public NobindParkingRecordActivity_ViewBinding(NobindParkingRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view that is not an instance of the given class, makes the lookup throw
   * IllegalStateException naming the quoted field. The layout and these types must change
   * together.
   */
  public NobindParkingRecordActivity_ViewBinding(NobindParkingRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    // rvcarlist is bound as RecyclerWithEmptyView, so rv_carlist in the layout must be that class
    // or a subclass of it.
    target.rvcarlist = Utils.findRequiredViewAsType(source, R.id.rv_carlist, "field 'rvcarlist'", RecyclerWithEmptyView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.btGopay = Utils.findRequiredViewAsType(source, R.id.bt_gopay, "field 'btGopay'", Button.class);
    target.tvInfoJftime = Utils.findRequiredViewAsType(source, R.id.tv_info_jftime, "field 'tvInfoJftime'", TextView.class);
    target.tvInfoHphm = Utils.findRequiredViewAsType(source, R.id.tv_info_hphm, "field 'tvInfoHphm'", TextView.class);
    // Ids are matched exactly as written, mixed case included, as in tv_Area and iv_CarIcon.
    // Renaming them in the layout means renaming them here.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_Area, "field 'tvArea'", TextView.class);
    target.ivCarIcon = Utils.findRequiredViewAsType(source, R.id.iv_CarIcon, "field 'ivCarIcon'", ImageView.class);
    target.tvMontlyType = Utils.findRequiredViewAsType(source, R.id.tv_MontlyType, "field 'tvMontlyType'", TextView.class);
    target.tvTccParktime = Utils.findRequiredViewAsType(source, R.id.tv_tcc_parktime, "field 'tvTccParktime'", TextView.class);
    target.tvInfoPaymenttotal = Utils.findRequiredViewAsType(source, R.id.tv_info_paymenttotal, "field 'tvInfoPaymenttotal'", TextView.class);
    target.tvInfoPmoney = Utils.findRequiredViewAsType(source, R.id.tv_info_pmoney, "field 'tvInfoPmoney'", TextView.class);
    // llInfoPaymenttotal, llParkHistroy and llTopTip are cast to AutoLinearLayout, while
    // llRightClose needs only LinearLayout. Each view must be an instance of the class named for
    // it, or the cast fails.
    target.llInfoPaymenttotal = Utils.findRequiredViewAsType(source, R.id.ll_info_paymenttotal, "field 'llInfoPaymenttotal'", AutoLinearLayout.class);
    target.tvInfoStartdate = Utils.findRequiredViewAsType(source, R.id.tv_info_startdate, "field 'tvInfoStartdate'", TextView.class);
    target.tvInfoParkname = Utils.findRequiredViewAsType(source, R.id.tv_info_parkname, "field 'tvInfoParkname'", TextView.class);
    target.ivParkIcon = Utils.findRequiredViewAsType(source, R.id.iv_park_icon, "field 'ivParkIcon'", ImageView.class);
    target.tvTccStartdate = Utils.findRequiredViewAsType(source, R.id.tv_tcc_startdate, "field 'tvTccStartdate'", TextView.class);
    target.rlParkingRecord = Utils.findRequiredViewAsType(source, R.id.rl_parking_record, "field 'rlParkingRecord'", AutoRelativeLayout.class);
    target.llParkHistroy = Utils.findRequiredViewAsType(source, R.id.ll_park_histroy, "field 'llParkHistroy'", AutoLinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llRightClose = Utils.findRequiredViewAsType(source, R.id.ll_right_close, "field 'llRightClose'", LinearLayout.class);
    target.llTopTip = Utils.findRequiredViewAsType(source, R.id.ll_top_tip, "field 'llTopTip'", AutoLinearLayout.class);
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    target.tvLookCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_LookCurrentAmount, "field 'tvLookCurrentAmount'", TextView.class);
    target.tvArrearageRecord = Utils.findRequiredViewAsType(source, R.id.tv_ArrearageRecord, "field 'tvArrearageRecord'", TextView.class);
    target.tvArrearageZongjiBiao = Utils.findRequiredViewAsType(source, R.id.tv_ArrearageZongjiBiao, "field 'tvArrearageZongjiBiao'", TextView.class);
    target.tvArrearageAmount = Utils.findRequiredViewAsType(source, R.id.tv_ArrearageAmount, "field 'tvArrearageAmount'", TextView.class);
    // The two radio buttons and their RadioGroup are bound as separate fields, so the activity can
    // reach each button as well as the group.
    target.rbLunei = Utils.findRequiredViewAsType(source, R.id.rb_lunei, "field 'rbLunei'", RadioButton.class);
    target.rbTcc = Utils.findRequiredViewAsType(source, R.id.rb_tcc, "field 'rbTcc'", RadioButton.class);
    target.rgPayFast = Utils.findRequiredViewAsType(source, R.id.rg_PayFast, "field 'rgPayFast'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    NobindParkingRecordActivity target = this.target;
    // Throws on a second call, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before the fields are cleared.
    this.target = null;

    // Nulls each field the constructor set, one for one. A field added to the constructor needs a
    // matching line here, or it keeps its view alive past unbind.
    target.toolbar = null;
    target.tbtitle = null;
    target.rvcarlist = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.activityMain = null;
    target.btGopay = null;
    target.tvInfoJftime = null;
    target.tvInfoHphm = null;
    target.tvArea = null;
    target.ivCarIcon = null;
    target.tvMontlyType = null;
    target.tvTccParktime = null;
    target.tvInfoPaymenttotal = null;
    target.tvInfoPmoney = null;
    target.llInfoPaymenttotal = null;
    target.tvInfoStartdate = null;
    target.tvInfoParkname = null;
    target.ivParkIcon = null;
    target.tvTccStartdate = null;
    target.rlParkingRecord = null;
    target.llParkHistroy = null;
    target.ivClose = null;
    target.llRightClose = null;
    target.llTopTip = null;
    target.tvMycoupon = null;
    target.tvLookCurrentAmount = null;
    target.tvArrearageRecord = null;
    target.tvArrearageZongjiBiao = null;
    target.tvArrearageAmount = null;
    target.rbLunei = null;
    target.rbTcc = null;
    target.rgPayFast = null;
  }
}

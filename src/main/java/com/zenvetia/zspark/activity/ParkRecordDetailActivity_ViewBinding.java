/*
 * Fills ParkRecordDetailActivity's view fields by finding each required id in a source view and
 * casting it to the field's type, and nulls the same fields on unbind. The one-argument
 * constructor uses the window's decor view, so the activity's layout must already be set when it
 * runs. The constructor binds twenty-eight fields and unbind clears the same twenty-eight, so any
 * field added to one list must also be added to the other. Unbinding works once: the first call
 * drops target, and a second call throws IllegalStateException.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class ParkRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, and the check in unbind relies on that.
   */
  private ParkRecordDetailActivity target;

  @UiThread
  public ParkRecordDetailActivity_ViewBinding(ParkRecordDetailActivity target) {
    // Delegates to the two-argument constructor, which does all lookups against the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkRecordDetailActivity_ViewBinding(ParkRecordDetailActivity target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException when an id is missing or its view has another type,
    // naming the quoted field in the message. A layout change that drops any of these ids
    // therefore fails here instead of later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    // The order differs from the field declarations in the activity. That does not matter, because
    // each lookup is independent and only the id and the target type count.
    target.tvMycoupon = Utils.findRequiredViewAsType(source, R.id.tv_mycoupon, "field 'tvMycoupon'", TextView.class);
    target.ivCarinfo = Utils.findRequiredViewAsType(source, R.id.iv_carinfo, "field 'ivCarinfo'", ImageView.class);
    target.tvCarinfo = Utils.findRequiredViewAsType(source, R.id.tv_carinfo, "field 'tvCarinfo'", TextView.class);
    target.tvHphm = Utils.findRequiredViewAsType(source, R.id.tv_hphm, "field 'tvHphm'", TextView.class);
    target.tvLeavefs = Utils.findRequiredViewAsType(source, R.id.tv_leavefs, "field 'tvLeavefs'", TextView.class);
    target.tvParkpotName = Utils.findRequiredViewAsType(source, R.id.tv_parkpot_name, "field 'tvParkpotName'", TextView.class);
    target.tvSecondParkpot = Utils.findRequiredViewAsType(source, R.id.tv_second_parkpot, "field 'tvSecondParkpot'", TextView.class);
    target.llParkpot = Utils.findRequiredViewAsType(source, R.id.ll_parkpot, "field 'llParkpot'", LinearLayout.class);
    target.tvSecondParkintime = Utils.findRequiredViewAsType(source, R.id.tv_second_parkintime, "field 'tvSecondParkintime'", TextView.class);
    target.llParkintime = Utils.findRequiredViewAsType(source, R.id.ll_parkintime, "field 'llParkintime'", LinearLayout.class);
    target.tvSecondParkouttime = Utils.findRequiredViewAsType(source, R.id.tv_second_parkouttime, "field 'tvSecondParkouttime'", TextView.class);
    target.llParkouttime = Utils.findRequiredViewAsType(source, R.id.ll_parkouttime, "field 'llParkouttime'", LinearLayout.class);
    target.tvPaymenttotal = Utils.findRequiredViewAsType(source, R.id.tv_paymenttotal, "field 'tvPaymenttotal'", TextView.class);
    target.llPaymenttotal = Utils.findRequiredViewAsType(source, R.id.ll_paymenttotal, "field 'llPaymenttotal'", LinearLayout.class);
    // llMQ is bound even though initDetailInfo never touches it. Its id must still exist in the
    // layout, or binding fails.
    target.llMQ = Utils.findRequiredViewAsType(source, R.id.ll_MQ, "field 'llMQ'", LinearLayout.class);
    target.tvPaymode = Utils.findRequiredViewAsType(source, R.id.tv_paymode, "field 'tvPaymode'", TextView.class);
    target.llPaymode = Utils.findRequiredViewAsType(source, R.id.ll_paymode, "field 'llPaymode'", LinearLayout.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvPaymentValue = Utils.findRequiredViewAsType(source, R.id.tv_payment_value, "field 'tvPaymentValue'", TextView.class);
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", LinearLayout.class);
    target.tvPaypreferentialMode = Utils.findRequiredViewAsType(source, R.id.tv_paypreferential_mode, "field 'tvPaypreferentialMode'", TextView.class);
    target.llPaypreferentialMode = Utils.findRequiredViewAsType(source, R.id.ll_paypreferential_mode, "field 'llPaypreferentialMode'", LinearLayout.class);
    target.tvPaypreferential = Utils.findRequiredViewAsType(source, R.id.tv_paypreferential, "field 'tvPaypreferential'", TextView.class);
    target.llPaypreferential = Utils.findRequiredViewAsType(source, R.id.ll_paypreferential, "field 'llPaypreferential'", LinearLayout.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.llPaytime = Utils.findRequiredViewAsType(source, R.id.ll_paytime, "field 'llPaytime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParkRecordDetailActivity target = this.target;
    // Fails fast on a repeat call, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read as null, so code that runs later, such as a
    // LiveData callback, must not depend on them.
    target.toolbar = null;
    target.tbtitle = null;
    target.tvMycoupon = null;
    target.ivCarinfo = null;
    target.tvCarinfo = null;
    target.tvHphm = null;
    target.tvLeavefs = null;
    target.tvParkpotName = null;
    target.tvSecondParkpot = null;
    target.llParkpot = null;
    target.tvSecondParkintime = null;
    target.llParkintime = null;
    target.tvSecondParkouttime = null;
    target.llParkouttime = null;
    target.tvPaymenttotal = null;
    target.llPaymenttotal = null;
    target.llMQ = null;
    target.tvPaymode = null;
    target.llPaymode = null;
    target.tvPayment = null;
    target.tvPaymentValue = null;
    target.llPayment = null;
    target.tvPaypreferentialMode = null;
    target.llPaypreferentialMode = null;
    target.tvPaypreferential = null;
    target.llPaypreferential = null;
    target.tvPaytime = null;
    target.llPaytime = null;
  }
}

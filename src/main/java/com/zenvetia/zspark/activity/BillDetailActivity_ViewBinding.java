/*
 * Connects the fields of BillDetailActivity to the views of its inflated layout and wires the
 * refund row's click to the activity. The constructor looks up every view by id as a required
 * view, casts it to the field type, and stores it on the target. One view, the refund row, is also
 * kept here so its listener can be removed later. unbind reverses this, and it may run only once
 * per instance.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  private View rlRefundView;

  /**
   * Uses the window's decor view as the root for the lookups, so the layout must already be set on
   * the activity when this runs.
   */
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.ivPaymode = Utils.findRequiredViewAsType(source, R.id.iv_paymode, "field 'ivPaymode'", ImageView.class);
    target.tvPaymode = Utils.findRequiredViewAsType(source, R.id.tv_paymode, "field 'tvPaymode'", TextView.class);
    target.transmoney = Utils.findRequiredViewAsType(source, R.id.transmoney, "field 'transmoney'", TextView.class);
    target.tvTransdetail = Utils.findRequiredViewAsType(source, R.id.tv_transdetail, "field 'tvTransdetail'", TextView.class);
    target.tvTranstime = Utils.findRequiredViewAsType(source, R.id.tv_transtime, "field 'tvTranstime'", TextView.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_orderno, "field 'llOrderNo'", LinearLayout.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvTransid = Utils.findRequiredViewAsType(source, R.id.tv_transid, "field 'tvTransid'", TextView.class);
    // The refund row is looked up once and used both for the field and for the click handler, and
    // it is stored so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_refund, "field 'rlRefund' and method 'rlRefund'");
    target.rlRefund = Utils.castView(view, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    rlRefundView = view;
    // DebouncingOnClickListener ignores a second click that arrives too soon after the first, so a
    // double tap starts the refund screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlRefund();
      }
    });
    target.rlNoRefund = Utils.findRequiredViewAsType(source, R.id.rl_norefund, "field 'rlNoRefund'", RelativeLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvZdjg = Utils.findRequiredViewAsType(source, R.id.tv_zdjg, "field 'tvZdjg'", TextView.class);
    target.tvSecondPaymode = Utils.findRequiredViewAsType(source, R.id.tv_second_paymode, "field 'tvSecondPaymode'", TextView.class);
    target.llPaymode = Utils.findRequiredViewAsType(source, R.id.ll_paymode, "field 'llPaymode'", LinearLayout.class);
    target.tvPaymodeName = Utils.findRequiredViewAsType(source, R.id.tv_paymode_name, "field 'tvPaymodeName'", TextView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a second call throws IllegalStateException
    // instead of clearing the bindings twice.
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.ivPaymode = null;
    target.tvPaymode = null;
    target.transmoney = null;
    target.tvTransdetail = null;
    target.tvTranstime = null;
    target.llOrderNo = null;
    target.tvOrderno = null;
    target.tvTransid = null;
    target.rlRefund = null;
    target.rlNoRefund = null;
    target.activityMain = null;
    target.tvMsg = null;
    target.tvZdjg = null;
    target.tvSecondPaymode = null;
    target.llPaymode = null;
    target.tvPaymodeName = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the
    // detached row no longer holds the activity in memory.
    rlRefundView.setOnClickListener(null);
    rlRefundView = null;
  }
}

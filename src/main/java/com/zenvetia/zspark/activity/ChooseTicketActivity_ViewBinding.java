/*
 * Binds the ticket-choosing screen's views into a ChooseTicketActivity, and routes two clickable
 * views, the choose button and the go-get-ticket text, to onViewClicked and gogetticket. The
 * constructor does all binding in one pass, and a missing or mistyped view stops construction with
 * an exception. unbind reverses this by nulling each field and removing both click listeners. Each
 * clickable view is kept in its own field so its listener can be removed after the activity's
 * field is gone.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutMore;

public class ChooseTicketActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind nulls it, so calling unbind twice
   * throws.
   */
  private ChooseTicketActivity target;

  private View btnChooseTicketClickView;
  private View tvGogetticketClickView;

  public ChooseTicketActivity_ViewBinding(ChooseTicketActivity target) {
    // Looks up views across the whole window, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTicketActivity_ViewBinding(final ChooseTicketActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The shared local view is reused for both clickable ids: it is first fetched as a plain View
    // so its listener can be set, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.btn_chooseTicket, "field 'btnChooseTicket' and method 'onViewClicked'");
    target.btnChooseTicket = Utils.castView(view, R.id.btn_chooseTicket, "field 'btnChooseTicket'", Button.class);
    btnChooseTicketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvChooseTicket = Utils.findRequiredViewAsType(source, R.id.tv_chooseTicket, "field 'tvChooseTicket'", TextView.class);
    // Bound with findRequiredView and no class argument, so a view of any type with this id is
    // accepted.
    target.tbChooseticket = Utils.findRequiredView(source, R.id.tb_chooseticket, "field 'tbChooseticket'");
    target.xrcChooseticketCannotAdd = Utils.findRequiredViewAsType(source, R.id.xrc_chooseticketCannotAdd, "field 'xrcChooseticketCannotAdd'", XRecyclerContentLayoutMore.class);
    target.xrcChooseticketCanAdd = Utils.findRequiredViewAsType(source, R.id.xrc_chooseticketCanAdd, "field 'xrcChooseticketCanAdd'", XRecyclerContentLayoutMore.class);
    target.llBottomGogetticket = Utils.findRequiredViewAsType(source, R.id.ll_bottom_gogetticket, "field 'llBottomGogetticket'", RelativeLayout.class);
    target.rlNo = Utils.findRequiredViewAsType(source, R.id.rl_No, "field 'rlNo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gogetticket, "field 'tvGogetticket' and method 'gogetticket'");
    target.tvGogetticket = Utils.castView(view, R.id.tv_gogetticket, "field 'tvGogetticket'", TextView.class);
    tvGogetticketClickView = view;
    // Debounced like the first listener; each accepted click forwards to gogetticket on the
    // captured activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gogetticket();
      }
    });
    target.swiper = Utils.findRequiredViewAsType(source, R.id.swiper, "field 'swiper'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChooseTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.btnChooseTicket = null;
    target.tvChooseTicket = null;
    target.tbChooseticket = null;
    target.xrcChooseticketCannotAdd = null;
    target.xrcChooseticketCanAdd = null;
    target.llBottomGogetticket = null;
    target.rlNo = null;
    target.tvGogetticket = null;
    target.swiper = null;

    // Both listeners are detached so the views no longer keep the activity reachable.
    btnChooseTicketClickView.setOnClickListener(null);
    btnChooseTicketClickView = null;
    tvGogetticketClickView.setOnClickListener(null);
    tvGogetticketClickView = null;
  }
}

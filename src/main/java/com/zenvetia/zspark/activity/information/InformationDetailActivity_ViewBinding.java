/*
 * Binds the detail screen's views onto fields of InformationDetailActivity and sends clicks on the
 * ll_ShareInformation and ll_ZanInformation containers to its onViewClicked method. The
 * constructor looks up each view under a source view, casts it to the field's type and stores it
 * on the target, and it attaches a click listener to each of the two containers. unbind clears the
 * same fields and detaches both listeners. The fields are usable only between construction and
 * unbind, and unbind may run only once.
 */
package com.zenvetia.zspark.activity.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.StateView;
import com.zhy.autolayout.AutoLinearLayout;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private InformationDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on the ll_ShareInformation view.
   */
  private View view7f0902b5;

  /**
   * Kept only so that unbind can remove the click listener set on the ll_ZanInformation view.
   */
  private View view7f0902bc;

  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception if the id is missing or the view
    // has another type, and the quoted text names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlBottomLine = Utils.findRequiredViewAsType(source, R.id.rl_BottomLine, "field 'rlBottomLine'", LinearLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    // Each clickable container is fetched as a plain View first, so the same reference can be cast
    // into its field and also be given a listener.
    view = Utils.findRequiredView(source, R.id.ll_ShareInformation, "field 'llShareInformation' and method 'onViewClicked'");
    target.llShareInformation = Utils.castView(view, R.id.ll_ShareInformation, "field 'llShareInformation'", LinearLayout.class);
    view7f0902b5 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once. Both containers share that one handler, which
    // must tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ZanInformation, "field 'llZanInformation' and method 'onViewClicked'");
    target.llZanInformation = Utils.castView(view, R.id.ll_ZanInformation, "field 'llZanInformation'", LinearLayout.class);
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_ShareNum, "field 'tvShareNum'", TextView.class);
    target.ivShareDetail = Utils.findRequiredViewAsType(source, R.id.iv_ShareDetail, "field 'ivShareDetail'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_ZanNum, "field 'tvZanNum'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.ivZan = null;
    target.ivShare = null;
    target.rlBottomLine = null;
    target.stateView = null;
    target.llShareInformation = null;
    target.llZanInformation = null;
    target.tvShareNum = null;
    target.ivShareDetail = null;
    target.tvZanNum = null;
    target.llContent = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}

/*
 * Connects a FunctionsGridAdapter.ViewHolder to its row views through Butter Knife. The
 * constructor looks up five views under the given root view and stores them in the holder's
 * fields, and unbind clears them again. Each binding can be unbound once; a second call throws.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.javonlee.dragpointview.view.DragPointView;
import com.zenvetia.zspark.R;

public class FunctionsGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FunctionsGridAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent or the view has another class, so the row layout must
   * contain all five views before a holder can be built.
   */
  public FunctionsGridAdapter$ViewHolder_ViewBinding(FunctionsGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHomeMenu = Utils.findRequiredViewAsType(source, R.id.iv_home_menu, "field 'ivHomeMenu'", ImageView.class);
    target.ivQianfei = Utils.findRequiredViewAsType(source, R.id.iv_qianfei, "field 'ivQianfei'", ImageView.class);
    target.dragPointView = Utils.findRequiredViewAsType(source, R.id.drag_point_view, "field 'dragPointView'", DragPointView.class);
    target.tvHomeMenu = Utils.findRequiredViewAsType(source, R.id.tv_home_menu, "field 'tvHomeMenu'", TextView.class);
    target.ivCdz = Utils.findRequiredViewAsType(source, R.id.iv_cdz, "field 'ivCdz'", ImageView.class);
  }

  @Override
  public void unbind() {
    FunctionsGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails the check above and does
    // not touch the holder again.
    this.target = null;

    target.ivHomeMenu = null;
    target.ivQianfei = null;
    target.dragPointView = null;
    target.tvHomeMenu = null;
    target.ivCdz = null;
  }
}

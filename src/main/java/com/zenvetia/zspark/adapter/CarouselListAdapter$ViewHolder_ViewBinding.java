/*
 * Connects the five views of a CarouselListAdapter.ViewHolder to its item view and later drops
 * them. unbind may be called once; after that target is null and another call throws
 * IllegalStateException.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class CarouselListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarouselListAdapter.ViewHolder target;

  @UiThread
  public CarouselListAdapter$ViewHolder_ViewBinding(CarouselListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent from the layout or the view has a different
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivZxType = Utils.findRequiredViewAsType(source, R.id.iv_zx_type, "field 'ivZxType'", ImageView.class);
    target.tvZxDate = Utils.findRequiredViewAsType(source, R.id.tv_zx_date, "field 'tvZxDate'", TextView.class);
    target.ivZxtp = Utils.findRequiredViewAsType(source, R.id.iv_zxtp, "field 'ivZxtp'", ImageView.class);
    // viewLine needs no cast, so the untyped lookup is used.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing its views while the holder object itself
    // lives on.
    target.tvTitle = null;
    target.ivZxType = null;
    target.tvZxDate = null;
    target.ivZxtp = null;
    target.viewLine = null;
  }
}

/*
 * Connects a HotNewsAdapter.ImgTxtViewHolder to the views of one item layout. Construction assigns
 * the title, type icon, date, picture and divider fields from source, and unbind() sets them back
 * to null.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class HotNewsAdapter$ImgTxtViewHolder_ViewBinding implements Unbinder {
  private HotNewsAdapter.ImgTxtViewHolder target;

  public HotNewsAdapter$ImgTxtViewHolder_ViewBinding(HotNewsAdapter.ImgTxtViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivZxType = Utils.findRequiredViewAsType(source, R.id.iv_zx_type, "field 'ivZxType'", ImageView.class);
    target.tvZxDate = Utils.findRequiredViewAsType(source, R.id.tv_zx_date, "field 'tvZxDate'", TextView.class);
    target.ivZxtp = Utils.findRequiredViewAsType(source, R.id.iv_zxtp, "field 'ivZxtp'", ImageView.class);
    // The divider is fetched with findRequiredView, with no type check, because the field is a
    // plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    HotNewsAdapter.ImgTxtViewHolder target = this.target;
    // A null target means unbind() has already run, so a second call throws instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivZxType = null;
    target.tvZxDate = null;
    target.ivZxtp = null;
    target.viewLine = null;
  }
}

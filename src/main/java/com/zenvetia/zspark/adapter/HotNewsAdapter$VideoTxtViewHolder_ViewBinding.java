/*
 * Assigns the title TextView, picture ImageView and date TextView of a
 * HotNewsAdapter.VideoTxtViewHolder from source, and releases them in unbind().
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class HotNewsAdapter$VideoTxtViewHolder_ViewBinding implements Unbinder {
  private HotNewsAdapter.VideoTxtViewHolder target;

  public HotNewsAdapter$VideoTxtViewHolder_ViewBinding(HotNewsAdapter.VideoTxtViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_Title3, "field 'tvTitle3'", TextView.class);
    // ivVideoPic must be an ImageView, because HotNewsAdapter loads the item's icon_url into it
    // with FIT_XY scaling.
    target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_VideoPic, "field 'ivVideoPic'", ImageView.class);
    target.tvInformationDate = Utils.findRequiredViewAsType(source, R.id.tv_zx_date, "field 'tvInformationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    HotNewsAdapter.VideoTxtViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so a repeated unbind() hits
    // the null check above and throws IllegalStateException.
    this.target = null;

    target.tvTitle3 = null;
    target.ivVideoPic = null;
    target.tvInformationDate = null;
  }
}

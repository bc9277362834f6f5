/*
 * Links the title, cover image and date fields of NewsAdapter's video holder to their views by ID,
 * and later clears them. Each lookup fails on a missing or wrongly typed view. unbind() nulls all
 * three fields and throws if repeated.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class NewsAdapter$VideoTxtViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.VideoTxtViewHolder target;

  public NewsAdapter$VideoTxtViewHolder_ViewBinding(NewsAdapter.VideoTxtViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_Title3, "field 'tvTitle3'", TextView.class);
    target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_VideoPic, "field 'ivVideoPic'", ImageView.class);
    target.tvInformationDate = Utils.findRequiredViewAsType(source, R.id.tv_InformationDate, "field 'tvInformationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.VideoTxtViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder here makes a later unbind() fail its null check.
    this.target = null;

    target.tvTitle3 = null;
    target.ivVideoPic = null;
    target.tvInformationDate = null;
  }
}

/*
 * Fills the five view fields of a HotNewsAdapter.ImgMoreTxtViewHolder from an item view, and later
 * clears them. The constructor stores the holder and looks up each field by resource id under
 * source. unbind() empties those fields and forgets the holder, so it can run only once per
 * binding.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class HotNewsAdapter$ImgMoreTxtViewHolder_ViewBinding implements Unbinder {
  private HotNewsAdapter.ImgMoreTxtViewHolder target;

  public HotNewsAdapter$ImgMoreTxtViewHolder_ViewBinding(HotNewsAdapter.ImgMoreTxtViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or if the view there is not of the requested type,
    // so the layout must contain all five views.
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_Title2, "field 'tvTitle2'", TextView.class);
    target.ivInformation1 = Utils.findRequiredViewAsType(source, R.id.iv_Information1, "field 'ivInformation1'", ImageView.class);
    target.ivInformation2 = Utils.findRequiredViewAsType(source, R.id.iv_Information2, "field 'ivInformation2'", ImageView.class);
    target.ivInformation3 = Utils.findRequiredViewAsType(source, R.id.iv_Information3, "field 'ivInformation3'", ImageView.class);
    target.tvInformationDate = Utils.findRequiredViewAsType(source, R.id.tv_zx_date, "field 'tvInformationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    HotNewsAdapter.ImgMoreTxtViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle2 = null;
    target.ivInformation1 = null;
    target.ivInformation2 = null;
    target.ivInformation3 = null;
    target.tvInformationDate = null;
  }
}

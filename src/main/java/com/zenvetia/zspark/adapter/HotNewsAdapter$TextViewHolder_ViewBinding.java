/*
 * Looks up the title, content and date TextViews of a HotNewsAdapter.TextViewHolder under source
 * when constructed, and nulls them in unbind(), which works once per instance.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class HotNewsAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private HotNewsAdapter.TextViewHolder target;

  public HotNewsAdapter$TextViewHolder_ViewBinding(HotNewsAdapter.TextViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_Title0, "field 'tvTitle0'", TextView.class);
    target.tvContent0 = Utils.findRequiredViewAsType(source, R.id.tv_Content0, "field 'tvContent0'", TextView.class);
    // The date field uses R.id.tv_zx_date, the same id that the other three HotNewsAdapter holders
    // bind for their date views.
    target.tvInformationDate = Utils.findRequiredViewAsType(source, R.id.tv_zx_date, "field 'tvInformationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    HotNewsAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle0 = null;
    target.tvContent0 = null;
    target.tvInformationDate = null;
  }
}

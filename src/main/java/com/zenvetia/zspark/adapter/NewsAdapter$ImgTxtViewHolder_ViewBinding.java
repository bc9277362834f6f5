/*
 * Links the image, title, content and date fields of NewsAdapter's image-and-text holder to their
 * views by ID, and later clears them. Each lookup fails if the view is absent or has another type.
 * unbind() nulls the holder reference and the four fields, and throws IllegalStateException when
 * called twice.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class NewsAdapter$ImgTxtViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ImgTxtViewHolder target;

  public NewsAdapter$ImgTxtViewHolder_ViewBinding(NewsAdapter.ImgTxtViewHolder target,
      View source) {
    this.target = target;

    target.ivInformation = Utils.findRequiredViewAsType(source, R.id.iv_Information, "field 'ivInformation'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_Title1, "field 'tvTitle1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_Content1, "field 'tvContent1'", TextView.class);
    target.tvInformationDate = Utils.findRequiredViewAsType(source, R.id.tv_InformationDate, "field 'tvInformationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ImgTxtViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder reference before the fields makes later unbind() calls throw.
    this.target = null;

    target.ivInformation = null;
    target.tvTitle1 = null;
    target.tvContent1 = null;
    target.tvInformationDate = null;
  }
}

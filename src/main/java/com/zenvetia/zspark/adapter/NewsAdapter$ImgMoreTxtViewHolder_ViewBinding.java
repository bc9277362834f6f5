/*
 * Links the title, three image and date fields of NewsAdapter's multi-image holder to their views
 * by ID, and later clears them. The constructor resolves each ID in the source view with
 * Utils.findRequiredViewAsType, which fails on a missing or wrongly typed view. unbind() nulls the
 * holder reference and all five fields, and throws IllegalStateException if called a second time.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class NewsAdapter$ImgMoreTxtViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ImgMoreTxtViewHolder target;

  public NewsAdapter$ImgMoreTxtViewHolder_ViewBinding(NewsAdapter.ImgMoreTxtViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_Title2, "field 'tvTitle2'", TextView.class);
    target.ivInformation1 = Utils.findRequiredViewAsType(source, R.id.iv_Information1, "field 'ivInformation1'", ImageView.class);
    target.ivInformation2 = Utils.findRequiredViewAsType(source, R.id.iv_Information2, "field 'ivInformation2'", ImageView.class);
    target.ivInformation3 = Utils.findRequiredViewAsType(source, R.id.iv_Information3, "field 'ivInformation3'", ImageView.class);
    target.tvInformationDate = Utils.findRequiredViewAsType(source, R.id.tv_InformationDate, "field 'tvInformationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ImgMoreTxtViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored holder first is what makes a repeated unbind() fail the check above.
    this.target = null;

    target.tvTitle2 = null;
    target.ivInformation1 = null;
    target.ivInformation2 = null;
    target.ivInformation3 = null;
    target.tvInformationDate = null;
  }
}

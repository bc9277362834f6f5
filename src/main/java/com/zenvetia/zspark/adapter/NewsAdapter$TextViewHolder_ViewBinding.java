/*
 * Links the title, content and date fields of NewsAdapter's text-only holder to their views by ID,
 * and later clears them. Each lookup fails if the view is absent or has another type. unbind() may
 * be called only once.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class NewsAdapter$TextViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.TextViewHolder target;

  public NewsAdapter$TextViewHolder_ViewBinding(NewsAdapter.TextViewHolder target, View source) {
    this.target = target;

    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_Title0, "field 'tvTitle0'", TextView.class);
    target.tvContent0 = Utils.findRequiredViewAsType(source, R.id.tv_Content0, "field 'tvContent0'", TextView.class);
    target.tvInformationDate = Utils.findRequiredViewAsType(source, R.id.tv_InformationDate, "field 'tvInformationDate'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.TextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here makes a second unbind() throw.
    this.target = null;

    target.tvTitle0 = null;
    target.tvContent0 = null;
    target.tvInformationDate = null;
  }
}

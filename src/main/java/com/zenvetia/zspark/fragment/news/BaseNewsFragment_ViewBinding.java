/*
 * Binds the content layout view, found by id in the source view, to the news fragment's
 * contentLayout field and clears it again on unbind; a second unbind throws IllegalStateException
 * because the first one nulls the target.
 */
package com.zenvetia.zspark.fragment.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class BaseNewsFragment_ViewBinding implements Unbinder {
  private BaseNewsFragment target;

  public BaseNewsFragment_ViewBinding(BaseNewsFragment target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  public void unbind() {
    BaseNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}

/*
 * Binds contentLayout of a BaseMessageragment from its root view, failing if the view with that id
 * is missing, and unbind clears it once.
 */
package com.zenvetia.zspark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class BaseMessageragment_ViewBinding implements Unbinder {
  private BaseMessageragment target;

  public BaseMessageragment_ViewBinding(BaseMessageragment target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  public void unbind() {
    BaseMessageragment target = this.target;
    // A second unbind throws, since the first set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}

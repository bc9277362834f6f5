/*
 * Finds the fragment's swipe_refresh and contentLayout views in a root view and assigns them to
 * its fields; unbind clears both fields again.
 */
package com.zenvetia.zspark.fragment.monthlycar;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutTest;

public class BaseMonthlyCarRecordFragment_ViewBinding implements Unbinder {
  private BaseMonthlyCarRecordFragment target;

  /**
   * findRequiredViewAsType throws if either id is absent or has another view type, so the layout
   * must contain both.
   */
  @UiThread
  public BaseMonthlyCarRecordFragment_ViewBinding(BaseMonthlyCarRecordFragment target,
      View source) {
    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayoutTest.class);
  }

  /**
   * Works once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    BaseMonthlyCarRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.contentLayout = null;


  }
}

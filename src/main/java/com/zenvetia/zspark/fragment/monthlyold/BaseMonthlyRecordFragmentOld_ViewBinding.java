/*
 * Looks up contentLayout and swipeRefresh in the given view by id for a
 * BaseMonthlyRecordFragmentOld, failing if either view is missing or has the wrong type, and sets
 * both fields back to null on unbind.
 */
package com.zenvetia.zspark.fragment.monthlyold;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutTest;

public class BaseMonthlyRecordFragmentOld_ViewBinding implements Unbinder {
  private BaseMonthlyRecordFragmentOld target;

  public BaseMonthlyRecordFragmentOld_ViewBinding(BaseMonthlyRecordFragmentOld target,
      View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", XRecyclerContentLayoutTest.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseMonthlyRecordFragmentOld target = this.target;
    // Unbinding a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.swipeRefresh = null;
  }
}

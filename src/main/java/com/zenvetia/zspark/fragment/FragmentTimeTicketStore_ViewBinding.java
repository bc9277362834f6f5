/*
 * Binds the store fragment's recycler layout field from the inflated view and clears it on unbind.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.zenvetia.zspark.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;

public class FragmentTimeTicketStore_ViewBinding implements Unbinder {
  private FragmentTimeTicketStore target;

  public FragmentTimeTicketStore_ViewBinding(FragmentTimeTicketStore target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not an
    // XRecyclerContentLayout.
    target.rcTimeTicket = Utils.findRequiredViewAsType(source, R.id.rc_TimeTicket, "field 'rcTimeTicket'", XRecyclerContentLayout.class);
  }

  @Override
  public void unbind() {
    FragmentTimeTicketStore target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcTimeTicket = null;
  }
}

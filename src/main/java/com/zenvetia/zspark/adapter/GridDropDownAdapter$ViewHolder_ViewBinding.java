/*
 * Fills a GridDropDownAdapter.ViewHolder's text field with the TextView whose id is text inside
 * the given item view, and sets it back to null on unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class GridDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridDropDownAdapter.ViewHolder target;

  public GridDropDownAdapter$ViewHolder_ViewBinding(GridDropDownAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    GridDropDownAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}

/*
 * Looks up the two text views of a RoadSearchAdapter.ViewHolder by id under a row's root view and
 * assigns them, failing at once if either id is missing from the layout. unbind clears the holder
 * reference first and then both fields, so a second call throws IllegalStateException.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class RoadSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoadSearchAdapter.ViewHolder target;

  public RoadSearchAdapter$ViewHolder_ViewBinding(RoadSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.adapter_parking_search_text = Utils.findRequiredViewAsType(source, R.id.adapter_parking_search_text, "field 'adapter_parking_search_text'", TextView.class);
    target.adapter_parking_address = Utils.findRequiredViewAsType(source, R.id.adapter_parking_address, "field 'adapter_parking_address'", TextView.class);
  }

  @Override
  public void unbind() {
    RoadSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapter_parking_search_text = null;
    target.adapter_parking_address = null;
  }
}

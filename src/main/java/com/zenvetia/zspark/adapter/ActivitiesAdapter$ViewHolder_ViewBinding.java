/*
 * Binds an ActivitiesAdapter.ViewHolder's title, time and go-detail text views and its image view
 * to their ids under the item view. unbind clears the target reference before nulling those four
 * fields.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class ActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivitiesAdapter.ViewHolder target;

  @UiThread
  public ActivitiesAdapter$ViewHolder_ViewBinding(ActivitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvActivitiesTitle = Utils.findRequiredViewAsType(source, R.id.tv_activities_title, "field 'tvActivitiesTitle'", TextView.class);
    target.tvActivitiesTime = Utils.findRequiredViewAsType(source, R.id.tv_activities_time, "field 'tvActivitiesTime'", TextView.class);
    target.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tvGoDetail'", TextView.class);
    // This view is looked up as an ImageView, not as a TextView like the three before it; a
    // missing id or a view of another type fails here.
    target.ivActivities = Utils.findRequiredViewAsType(source, R.id.iv_activities, "field 'ivActivities'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, since by then the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActivitiesTitle = null;
    target.tvActivitiesTime = null;
    target.tvGoDetail = null;
    target.ivActivities = null;
  }
}

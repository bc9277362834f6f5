/*
 * Binds InVoiceDetailActivity's nine annotated views by resource id and clears them again on
 * unbind. Each lookup throws if its id is missing under the root or the view has another type, so
 * one bad id stops the binding. unbind may run once; a repeat call throws.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class InVoiceDetailActivity_ViewBinding implements Unbinder {
  private InVoiceDetailActivity target;

  /**
   * Searches the whole window from its decor view, so the layout must already be set on the
   * activity.
   */
  public InVoiceDetailActivity_ViewBinding(InVoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InVoiceDetailActivity_ViewBinding(InVoiceDetailActivity target, View source) {
    this.target = target;

    // The toolbar and the title TextView are bound separately; the activity blanks the toolbar's
    // own title and writes into tbtitle.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvFptt = Utils.findRequiredViewAsType(source, R.id.tv_fptt, "field 'tvFptt'", TextView.class);
    target.tvFpje = Utils.findRequiredViewAsType(source, R.id.tv_fpje, "field 'tvFpje'", TextView.class);
    target.tvFplx = Utils.findRequiredViewAsType(source, R.id.tv_fplx, "field 'tvFplx'", TextView.class);
    target.tvFpnr = Utils.findRequiredViewAsType(source, R.id.tv_fpnr, "field 'tvFpnr'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clears the target before nulling fields, so a second unbind throws rather than repeating the
    // work.
    InVoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds; no listeners were set, so nothing else needs
    // removing.
    target.toolbar = null;
    target.tbtitle = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvFptt = null;
    target.tvFpje = null;
    target.tvFplx = null;
    target.tvFpnr = null;
    target.activityMain = null;
  }
}

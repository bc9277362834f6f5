/*
 * Binds MedalLevelActivity's seven @BindView fields to views found by id, and clears them again in
 * unbind. The lookups throw if a view is missing or has the wrong type, with the quoted field name
 * in the message. Binding has to happen before MedalLevelActivity.initData touches any of these
 * fields.
 */
package com.zenvetia.zspark.activity.integral;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.LevelWidgetView;

public class MedalLevelActivity_ViewBinding implements Unbinder {
  private MedalLevelActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public MedalLevelActivity_ViewBinding(MedalLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedalLevelActivity_ViewBinding(MedalLevelActivity target, View source) {
    this.target = target;

    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_Bg, "field 'rlBg'", RelativeLayout.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.level_view, "field 'levelView'", LevelWidgetView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_Rule, "field 'tvRule'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_Sign, "field 'tvSign'", TextView.class);
    target.tvSignDiscribe = Utils.findRequiredViewAsType(source, R.id.tv_SignDiscribe, "field 'tvSignDiscribe'", TextView.class);
    // statusBarView only needs to be a plain View, so it is found without a type cast.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
  }

  @Override
  public void unbind() {
    // Reading the field into a local and clearing it first means a second unbind call hits the
    // null check and throws instead of running twice.
    MedalLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
    target.levelView = null;
    target.rlBack = null;
    target.tvRule = null;
    target.tvSign = null;
    target.tvSignDiscribe = null;
    target.statusBarView = null;
  }
}

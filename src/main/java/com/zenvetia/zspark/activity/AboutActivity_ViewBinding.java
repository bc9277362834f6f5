/*
 * Binds the view fields of an AboutActivity to views found in the layout, and clears them again on
 * unbind. Each field is looked up by its resource id under one source view and checked against the
 * field's type. Unbinding nulls every field and can happen only once.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * With no source view given, the window's decor view is used as the root, so every id must exist
   * somewhere in the activity's inflated layout.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails if the id is absent or the view has another
    // class. The quoted field name is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textViewPhone, "field 'textViewPhone'", TextView.class);
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textViewVersion, "field 'textViewVersion'", TextView.class);
    target.textViewCompany = Utils.findRequiredViewAsType(source, R.id.textViewCompany, "field 'textViewCompany'", TextView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.tvBeiAn = Utils.findRequiredViewAsType(source, R.id.tv_BeiAn, "field 'tvBeiAn'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second call reaches the exception on the next
    // line instead of nulling fields twice.
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.imageView = null;
    target.textViewPhone = null;
    target.textViewVersion = null;
    target.textViewCompany = null;
    target.activityMain = null;
    target.tvBeiAn = null;
  }
}

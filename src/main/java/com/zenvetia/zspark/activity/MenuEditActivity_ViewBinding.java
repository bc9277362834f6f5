/*
 * Fills the menu edit activity's title, toolbar, list and root layout fields, with no click
 * handling. unbind can run once and nulls those four fields.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class MenuEditActivity_ViewBinding implements Unbinder {
  private MenuEditActivity target;

  public MenuEditActivity_ViewBinding(MenuEditActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MenuEditActivity_ViewBinding(MenuEditActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws IllegalStateException naming the field if the id is
    // missing.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvEdit = Utils.findRequiredViewAsType(source, R.id.rv_edit, "field 'rvEdit'", RecyclerView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenuEditActivity target = this.target;
    // A second call throws, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.rvEdit = null;
    target.activityMain = null;
  }
}

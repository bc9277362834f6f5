/*
 * Fills the main activity's view fields from its layout: a content container, the radio group and
 * its buttons, the drawer layout with its list, the bottom bar layouts and a custom image. No
 * listeners are attached here, so unbind only needs to null the fields. Every lookup is required,
 * so the layout must contain each id. unbind can run once.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.AppRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; cleared by unbind.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // Fails with IllegalStateException naming the field if the id is missing or the view is of
    // another class.
    target.rdo1 = Utils.findRequiredViewAsType(source, R.id.rdo1, "field 'rdo1'", RadioButton.class);
    target.rgOperator = Utils.findRequiredViewAsType(source, R.id.rgOperator, "field 'rgOperator'", RadioGroup.class);
    target.rdo3 = Utils.findRequiredViewAsType(source, R.id.rdo3, "field 'rdo3'", RadioButton.class);
    // rdo4 must be an AppRadioButton; the other radio fields accept a plain RadioButton.
    target.rdo4 = Utils.findRequiredViewAsType(source, R.id.rdo4, "field 'rdo4'", AppRadioButton.class);
    target.rdo5 = Utils.findRequiredViewAsType(source, R.id.rdo5, "field 'rdo5'", RadioButton.class);
    target.dllayout = Utils.findRequiredViewAsType(source, R.id.dl_layout, "field 'dllayout'", DrawerLayout.class);
    target.rcDrawlayout = Utils.findRequiredViewAsType(source, R.id.rc_Drawlayout, "field 'rcDrawlayout'", RecyclerView.class);
    target.rlRdo4 = Utils.findRequiredViewAsType(source, R.id.rl_rdo4, "field 'rlRdo4'", RelativeLayout.class);
    target.llbottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llbottom'", LinearLayout.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_BottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    target.mbCircleCustom = Utils.findRequiredViewAsType(source, R.id.mb_circleCustom, "field 'mbCircleCustom'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so nulling the fields is all the cleanup needed.
    target.container = null;
    target.rdo1 = null;
    target.rgOperator = null;
    target.rdo3 = null;
    target.rdo4 = null;
    target.rdo5 = null;
    target.dllayout = null;
    target.rcDrawlayout = null;
    target.rlRdo4 = null;
    target.llbottom = null;
    target.rlBottomBar = null;
    target.mbCircleCustom = null;
  }
}

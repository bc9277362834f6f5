/*
 * Assigns the selection icon, title, payment time, amount and two container fields of an
 * InVoiceRecordAdapter.ViewHolder from an item view, and clears them in unbind(). A binding can be
 * unbound only once. After that its target is null and unbind() throws IllegalStateException.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zhy.autolayout.AutoLinearLayout;

public class InVoiceRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InVoiceRecordAdapter.ViewHolder target;

  public InVoiceRecordAdapter$ViewHolder_ViewBinding(InVoiceRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // check_box is bound as an ImageView, not as a CheckBox, because InVoiceRecordAdapter shows
    // selection by swapping its drawable.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJfTime = Utils.findRequiredViewAsType(source, R.id.tv_jf_time, "field 'tvJfTime'", TextView.class);
    // Both containers must be AutoLinearLayout in the layout, or the lookup throws.
    target.llLeftParktime = Utils.findRequiredViewAsType(source, R.id.ll_left_parktime, "field 'llLeftParktime'", AutoLinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llLeftContent = Utils.findRequiredViewAsType(source, R.id.ll_left_content, "field 'llLeftContent'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    InVoiceRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvTitle = null;
    target.tvJfTime = null;
    target.llLeftParktime = null;
    target.tvMoney = null;
    target.llLeftContent = null;
  }
}

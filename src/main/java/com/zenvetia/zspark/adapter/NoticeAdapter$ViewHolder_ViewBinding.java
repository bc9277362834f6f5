/*
 * Binds the five view fields of a notice row holder to views found by id in the row's view, and
 * clears them on unbind. A missing or wrongly typed view makes the constructor throw with the
 * field's name. A second unbind throws because the stored target is already null.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class NoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind.
   */
  private NoticeAdapter.ViewHolder target;

  @UiThread
  public NoticeAdapter$ViewHolder_ViewBinding(NoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    // The row view must be a LinearLayout here, matching the holder's field type.
    target.llLeftContent = Utils.findRequiredViewAsType(source, R.id.ll_left_content, "field 'llLeftContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before clearing the fields so the holder is released even though its fields are
    // reset next.
    this.target = null;

    target.ivNotice = null;
    target.tvNoticeTitle = null;
    target.tvNoticeTime = null;
    target.tvNoticeContent = null;
    target.llLeftContent = null;
  }
}

/*
 * Connects each view field of the feedback list ViewHolder to its view in an item layout and later
 * releases them. The constructor stores the holder, then looks up eight IDs in the source view
 * with Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong type.
 * unbind() may run only once after binding, since a second call throws.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class MyFeedbackListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind() sets it to null so that a repeated unbind can
   * be detected.
   */
  private MyFeedbackListAdapter.ViewHolder target;

  public MyFeedbackListAdapter$ViewHolder_ViewBinding(MyFeedbackListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLiyuanTime = Utils.findRequiredViewAsType(source, R.id.tv_liyuan_time, "field 'tvLiyuanTime'", TextView.class);
    target.tvLyContent = Utils.findRequiredViewAsType(source, R.id.tv_ly_content, "field 'tvLyContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.iv_divider, "field 'ivDivider'", ImageView.class);
    target.tvSuggeststate = Utils.findRequiredViewAsType(source, R.id.tv_suggeststate, "field 'tvSuggeststate'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFeedbackListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind() call hit the check
    // above and throw IllegalStateException.
    this.target = null;

    // Nulling every field drops the holder's references to the item's views.
    target.tvLiyuanTime = null;
    target.tvLyContent = null;
    target.recyclerView = null;
    target.ivDivider = null;
    target.tvSuggeststate = null;
    target.tvReplyTime = null;
    target.tvReplay = null;
    target.llReply = null;
  }
}

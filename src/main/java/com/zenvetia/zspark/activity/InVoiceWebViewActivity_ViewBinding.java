/*
 * Fills the invoice web page activity's view fields from its layout and sends taps on the back,
 * close and right-hand text views to the activity's handlers. The constructor needs the layout
 * already in place, because every lookup is required and fails on a missing id. unbind can run
 * once: it nulls the fields and removes the three listeners.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.AdvancedWebView;
import com.zenvetia.zspark.widget.StateView;

public class InVoiceWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind clears it, and a null value marks the binding as
   * already released.
   */
  private InVoiceWebViewActivity target;

  /**
   * Held only so unbind can remove the back view's listener; the next two fields do the same for
   * close and right-hand text.
   */
  private View view2131232402;

  private View view2131231035;

  private View view2131231136;

  public InVoiceWebViewActivity_ViewBinding(InVoiceWebViewActivity target) {
    // Searches from the window's decor view, so call this only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public InVoiceWebViewActivity_ViewBinding(final InVoiceWebViewActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException, and the quoted text
    // names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", AdvancedWebView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'mStateView'", StateView.class);
    // Found as a plain View so one reference can be cast into the activity field and also kept
    // here to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131232402 = view;
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // handled, so a double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onTvRightClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClick();
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InVoiceWebViewActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.mStateView = null;
    target.ivBack = null;
    target.ivClose = null;
    target.tvRight = null;
    target.activityMain = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131232402.setOnClickListener(null);
    view2131232402 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
  }
}

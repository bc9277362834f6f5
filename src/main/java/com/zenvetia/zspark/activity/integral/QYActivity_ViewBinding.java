/*
 * Binds QYActivity's title TextView, toolbar, WebView and tv_Qy fields to views found by id under
 * a root view, and nulls them in unbind. Each lookup fails with an exception naming the field if
 * the view is absent or of another type.
 */
package com.zenvetia.zspark.activity.integral;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class QYActivity_ViewBinding implements Unbinder {
  private QYActivity target;

  /**
   * Searches the whole decor view, which exists only after the activity's content view is set.
   */
  public QYActivity_ViewBinding(QYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QYActivity_ViewBinding(QYActivity target, View source) {
    this.target = target;

    // The tbtitle field is bound to the view with id title.
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tv_Qy = Utils.findRequiredViewAsType(source, R.id.tv_Qy, "field 'tv_Qy'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the fields makes any later unbind call throw "Bindings
    // already cleared."
    QYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtitle = null;
    target.toolbar = null;
    target.webView = null;
    target.tv_Qy = null;
  }
}

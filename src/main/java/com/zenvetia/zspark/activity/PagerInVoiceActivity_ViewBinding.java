/*
 * Binds three views of a PagerInVoiceActivity (toolbar, title text and address text) by looking up
 * required ids in a source view and storing them in the activity's fields, and clears those fields
 * again on unbind. The one-argument constructor uses the window's decor view as the source.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class PagerInVoiceActivity_ViewBinding implements Unbinder {
  private PagerInVoiceActivity target;

  @UiThread
  public PagerInVoiceActivity_ViewBinding(PagerInVoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagerInVoiceActivity_ViewBinding(PagerInVoiceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    PagerInVoiceActivity target = this.target;
    // Unbinding is one-shot: target is nulled first, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tbtitle = null;
    target.tvAddress = null;
  }
}

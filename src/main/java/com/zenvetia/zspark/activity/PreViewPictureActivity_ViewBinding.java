/*
 * Binds the pager and counter views of PreViewPictureActivity by ID under a root view, which by
 * default is the decor view. unbind nulls both fields.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.ViewPagerFixed;

public class PreViewPictureActivity_ViewBinding implements Unbinder {
  private PreViewPictureActivity target;

  public PreViewPictureActivity_ViewBinding(PreViewPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views must exist with these IDs and types, or binding fails here.
   */
  public PreViewPictureActivity_ViewBinding(PreViewPictureActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.preview_viewpager, "field 'mViewPager'", ViewPagerFixed.class);
    target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.preview_currect_index, "field 'mTvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    PreViewPictureActivity target = this.target;
    // Rejects a repeated unbind once the target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvIndex = null;
  }
}

/*
 * Looks up the image, delete icon and container views of one photo cell by id into the holder;
 * unbind nulls those three fields and throws if called a second time.
 */
package com.zenvetia.zspark.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class PhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotosAdapter.ViewHolder target;

  @UiThread
  public PhotosAdapter$ViewHolder_ViewBinding(PhotosAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view has another class, so the
    // cell layout must keep all three ids with these types.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imgDelete = null;
    target.container = null;
  }
}

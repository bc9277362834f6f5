/*
 * Fills the activity's title, toolbar and crop view fields from the given root view, or from the
 * window's decor view, failing when any required view is absent; unbind clears those fields and
 * drops the target.
 */
package com.zenvetia.zspark.widget.imgcrop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class ImageCropActivity_ViewBinding implements Unbinder {
    private ImageCropActivity target;

    public ImageCropActivity_ViewBinding(ImageCropActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageCropActivity_ViewBinding(ImageCropActivity target, View source) {
        this.target = target;

        target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cropimageview = Utils.findRequiredViewAsType(source, R.id.cropimageview, "field 'cropimageview'",
                CropImageView.class);
    }

    @Override
    public void unbind() {
        ImageCropActivity target = this.target;
        // A null target marks an unbind already done, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbtitle = null;
        target.toolbar = null;
        target.cropimageview = null;
    }
}

/*
 * Binds RedEnvelopeActivity's five annotated view fields by looking up their ids under a root
 * view. Lookups go through Butter Knife's findRequiredViewAsType. unbind later nulls the same
 * fields.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.dropdownmenu.DropDownMenu;

public class RedEnvelopeActivity_ViewBinding implements Unbinder {
    private RedEnvelopeActivity target;

    @UiThread
    public RedEnvelopeActivity_ViewBinding(RedEnvelopeActivity target) {
        // With no root given, the window's decor view is searched, so the whole activity layout is
        // covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedEnvelopeActivity_ViewBinding(RedEnvelopeActivity target, View source) {
        this.target = target;

        target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
        target.tvHongbaoBalance = Utils.findRequiredViewAsType(source, R.id.tv_HongbaoBalance, "field 'tvHongbaoBalance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedEnvelopeActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbtitle = null;
        target.toolbar = null;
        target.dropDownMenu = null;
        target.activityMain = null;
        target.tvHongbaoBalance = null;
    }
}

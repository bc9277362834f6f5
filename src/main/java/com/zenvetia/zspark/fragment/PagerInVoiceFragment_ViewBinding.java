/*
 * Fills PagerInVoiceFragment's tvAddress from the given root view by id and clears it again on
 * unbind.
 */
package com.zenvetia.zspark.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class PagerInVoiceFragment_ViewBinding implements Unbinder {
    private PagerInVoiceFragment target;

    public PagerInVoiceFragment_ViewBinding(PagerInVoiceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or is not a TextView, so the layout
        // must contain tv_address.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        PagerInVoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
    }
}

/*
 * Fills the two annotated fields of a RecyclerWithEmptyView by looking up their ids under a source
 * view, and clears them again on unbind; the one-argument constructor uses the target itself as
 * the source.
 */
package com.zenvetia.zspark.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class RecyclerWithEmptyView_ViewBinding implements Unbinder {
    private RecyclerWithEmptyView target;

    public RecyclerWithEmptyView_ViewBinding(RecyclerWithEmptyView target) {
        this(target, target);
    }

    public RecyclerWithEmptyView_ViewBinding(RecyclerWithEmptyView target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", StateView.class);
    }

    @Override
    public void unbind() {
        RecyclerWithEmptyView target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.stateView = null;
    }
}

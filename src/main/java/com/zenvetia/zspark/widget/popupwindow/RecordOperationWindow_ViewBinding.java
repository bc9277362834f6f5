/*
 * Connects RecordOperationWindow's annotated fields and click method to views found in the
 * inflated layout, and undoes that on unbind. The constructor fills rlUp, rlDown and llBg. It also
 * attaches debounced click listeners to the delete and view-picture views, both of which call
 * target.click. The listener views are kept so that unbind can detach them. unbind clears every
 * binding and throws IllegalStateException if it is called a second time.
 */
package com.zenvetia.zspark.widget.popupwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class RecordOperationWindow_ViewBinding implements Unbinder {
    private RecordOperationWindow target;

    private View viewDelete;
    private View viewLookPicture;

    public RecordOperationWindow_ViewBinding(RecordOperationWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // and names the field in the message.
        target.rlUp = Utils.findRequiredViewAsType(source, R.id.rl_Up, "field 'rlUp'", RelativeLayout.class);
        target.rlDown = Utils.findRequiredViewAsType(source, R.id.rl_Down, "field 'rlDown'", RelativeLayout.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_delete, "method 'click'");
        viewDelete = view;
        // DebouncingOnClickListener ignores a click that comes too soon after another one, which
        // limits how quickly click can be entered again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_lookPicture, "method 'click'");
        viewLookPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RecordOperationWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind fails the null check above.
        this.target = null;

        target.rlUp = null;
        target.rlDown = null;
        target.llBg = null;

        // Removing the listeners releases their references to the old target along with the stored
        // views.
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewLookPicture.setOnClickListener(null);
        viewLookPicture = null;

    }
}

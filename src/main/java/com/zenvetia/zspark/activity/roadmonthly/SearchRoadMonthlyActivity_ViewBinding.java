/*
 * Connects SearchRoadMonthlyActivity's annotated fields and click handlers to the views of its
 * layout, and undoes that on unbind. The constructor looks up each view under the given root,
 * failing if any is missing or of the wrong type, and attaches debouncing click listeners to the
 * delete button and the right text. The two clicked views are kept in fields so unbind can remove
 * their listeners after clearing the activity's view references.
 */
package com.zenvetia.zspark.activity.roadmonthly;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class SearchRoadMonthlyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws.
     */
    private SearchRoadMonthlyActivity target;

    private View view7f090207;
    private View view7f090413;

    @UiThread
    public SearchRoadMonthlyActivity_ViewBinding(SearchRoadMonthlyActivity target) {
        // Given only the activity, its window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchRoadMonthlyActivity_ViewBinding(final SearchRoadMonthlyActivity target, View source) {
        this.target = target;

        View view;
        target.parkingSeachList = Utils.findRequiredViewAsType(source, R.id.parking_seach_list, "field 'parkingSeachList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
        target.seachEdittext = Utils.findRequiredViewAsType(source, R.id.seach_edittext, "field 'seachEdittext'", EditText.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // The lookup message names both the field and the method, so a missing view reports
        // everything that needed it.
        view = Utils.findRequiredView(source, R.id.iv_edit_delete, "field 'ivEditDelete' and method 'onDeleteClick'");
        target.ivEditDelete = Utils.castView(view, R.id.iv_edit_delete, "field 'ivEditDelete'", FrameLayout.class);
        view7f090207 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled and reset, so a quick double tap runs onDeleteClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onRightClick'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        view7f090413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
        target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SearchRoadMonthlyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parkingSeachList = null;
        target.emptyView = null;
        target.seachEdittext = null;
        target.line = null;
        target.ivEditDelete = null;
        target.rightText = null;
        target.tbtitle = null;
        target.toolbar = null;

        // Listeners are removed so these views no longer reach back to the activity through the
        // handlers.
        view7f090207.setOnClickListener(null);
        view7f090207 = null;
        view7f090413.setOnClickListener(null);
        view7f090413 = null;
    }
}

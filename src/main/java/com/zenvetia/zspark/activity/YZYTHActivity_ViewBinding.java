/*
 * Wires YZYTHActivity to its layout. The constructor finds each required view under the source
 * view, assigns it to the activity field, and attaches debounced listeners to the two clickable
 * views, which both forward to click(). unbind() clears the fields and listeners, and may run only
 * once.
 */
package com.zenvetia.zspark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetia.zspark.R;

public class YZYTHActivity_ViewBinding implements Unbinder
{
    private YZYTHActivity target;

    /**
     * Kept so unbind() can remove the listeners it set.
     */
    private View viewTvCommonAgree;
    private View viewTvBottomMsg;

    public YZYTHActivity_ViewBinding(YZYTHActivity target)
    {
        // Searches the whole window, so it must run after the activity's content view is set; a
        // required view that is not found makes the lookup throw.
        this(target,target.getWindow().getDecorView());
    }

    public YZYTHActivity_ViewBinding(final YZYTHActivity target,View source)
    {
        this.target=target;
        target.tbtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tbtitle'",
                TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);

        // A single lookup serves both the field and the click handler, and the description names
        // both so a missing view's error message shows what needed it.
        View view = Utils.findRequiredView(source, R.id.tv_CommonAgree, "field 'tvCommonAgree' and method 'click'");
        target.tvCommonAgree = Utils.castView(view, R.id.tv_CommonAgree, "field 'tvCommonAgree'", TextView.class);
        viewTvCommonAgree = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not send the
        // agreement request twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clicked )
            {
                target.click(clicked);
            }
        });
        target.tvStatus=Utils.findRequiredViewAsType(source, R.id.tv_Status, "field 'tvStatus'",
                TextView.class);
        target.tvDate=Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tvDate'",
                TextView.class);
        target.ivImageStatus=Utils.findRequiredViewAsType(source, R.id.iv_ImageStatus, "field 'ivImageStatus'",
                ImageView.class);

        // This view gets only a click handler and no field.
        view = Utils.findRequiredView(source, R.id.tv_bottom_msg, "method 'click'");
        viewTvBottomMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View clicked )
            {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind()
    {
        YZYTHActivity target = this.target;
        // A second unbind() throws because target has already been cleared.
        if(target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target=null;
        target.tbtitle=null;
        target.toolbar=null;
        target.tvCommonAgree=null;
        target.tvStatus=null;
        target.tvDate=null;
        target.ivImageStatus=null;
        // Removing the listeners drops their reference to the activity along with the views.
        viewTvCommonAgree.setOnClickListener(null);
        viewTvCommonAgree=null;
        viewTvBottomMsg.setOnClickListener(null);
        viewTvBottomMsg=null;
    }
}

/*
 * Renders a list of VehicleInfo entries as swipeable rows. getLayoutId and newViewHolder supply
 * the row layout and its holder, and convert binds one item at a given position. For each item,
 * convert splits the plate string into a two-character head and a tail. It also sets an
 * authentication label and colours from a status code and shows the auto-pay switch state. Its
 * click listeners report the delete, switch and row clicks to an optional WidgetClick. A switch
 * click also flips the item's isautopay value in place before reporting it.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.utils.KnifeKit;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class VehicleListAdapter extends SimpleListAdapter<VehicleInfo, VehicleListAdapter.ViewHolder> {
    private Context mcontext;
    /**
     * This is optional. While it is null, delete and row clicks do nothing, but a switch click
     * still toggles the item and its image.
     */
    private WidgetClick widgetClick;

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    /**
     * switchClick runs after the item and the image have already been flipped, so it receives the
     * new state.
     */
    public interface WidgetClick {
        public void onItemClick(VehicleInfo item, int pos);

        public void switchClick(VehicleInfo item, int pos, ImageView ivSwitch);

        public void onDeleteVechicleClick(VehicleInfo item, int pos);
    }

    public VehicleListAdapter(Context context) {
        super(context);
        this.mcontext = context;
    }

    @Override
    protected ViewHolder newViewHolder(View contentView) {
        return new ViewHolder(contentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_swipe_vechicle;
    }

    @Override
    protected void convert(final ViewHolder viewHolder, final VehicleInfo item, final int position) {
        // Only the first row hides its divider. Both branches set visibility, so the result does
        // not depend on the view's earlier state.
        if (position == 0) {
            viewHolder.ivDivider.setVisibility(View.GONE);
        } else {
            viewHolder.ivDivider.setVisibility(View.VISIBLE);
        }
        // For example, a plate "AB12345" shows "AB" as the head and "12345" as the tail. A plate
        // shorter than two characters makes substring throw, and a null plate throws as well.
        viewHolder.tvVehicleHead.setText(item.getHphm().substring(0, 2));
        viewHolder.tvVehicleEnd.setText(item.getHphm().substring(2, item.getHphm().length()));
        // Only status "1" gets the green style, while "0", "2" and "9" get the red style with
        // different labels. Any other value leaves the label as it was, and a null status throws.
        switch (item.getAuthenticatedstate()) {
            case "0":
                viewHolder.tvAuthentication.setText("未认证");
                viewHolder.tvAuthentication.setTextColor(mcontext.getResources().getColor(R.color.text_red));
                viewHolder.tvAuthentication.setBackgroundResource(R.drawable.shape_red_bg_normal);
                break;
            case "1":
                viewHolder.tvAuthentication.setText("已认证");
                viewHolder.tvAuthentication.setTextColor(mcontext.getResources().getColor(R.color.text_green));
                viewHolder.tvAuthentication.setBackgroundResource(R.drawable.shape_green_bg_normal);

                break;
            case "2":
                viewHolder.tvAuthentication.setText("待认证");
                viewHolder.tvAuthentication.setTextColor(mcontext.getResources().getColor(R.color.text_red));
                viewHolder.tvAuthentication.setBackgroundResource(R.drawable.shape_red_bg_normal);

                break;
            case "9":
                viewHolder.tvAuthentication.setText("认证失败");
                viewHolder.tvAuthentication.setTextColor(mcontext.getResources().getColor(R.color.text_red));
                viewHolder.tvAuthentication.setBackgroundResource(R.drawable.shape_red_bg_normal);

                break;
        }

        viewHolder.tvSwitch.setText("自动支付");
        // "1" shows the on image and "0" shows the off image. Any other value keeps the previous
        // background.
        switch (item.getIsautopay()) {
            case "1":
                viewHolder.ivSwitch.setBackgroundResource(R.drawable.swith_on);
                break;
            case "0":
                viewHolder.ivSwitch.setBackgroundResource(R.drawable.swith_off);
                break;
        }

        viewHolder.sml.setSwipeEnable(true);
        // Each listener captures the item and the position as they were at this bind, and a later
        // bind replaces the listener.
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClick != null) {
                    widgetClick.onDeleteVechicleClick(item, position);
                }
            }
        });

        viewHolder.ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "1", including "0", becomes "1". The image and the model
                // change first, so the callback sees the flipped state. A null isautopay throws
                // here.
                if (item.getIsautopay().equals("1")) {
                    viewHolder.ivSwitch.setBackgroundResource(R.drawable.swith_off);
                    item.setIsautopay("0");
                } else {
                    viewHolder.ivSwitch.setBackgroundResource(R.drawable.swith_on);
                    item.setIsautopay("1");
                }
                if (widgetClick != null) {
                    widgetClick.switchClick(item, position, viewHolder.ivSwitch);
                }
            }
        });


        // A click anywhere on the swipe layout counts as a row click.
        viewHolder.sml.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClick != null) {
                    widgetClick.onItemClick(item, position);
                }
            }
        });
    }


    /**
     * The fields are package-private so that the binding class in the same package can assign them
     * directly. The view ids must match that class's lookups.
     */
    public static class ViewHolder {
        @BindView(R.id.iv_divider)
        ImageView ivDivider;
        @BindView(R.id.tv_vehicle_head)
        TextView tvVehicleHead;
        @BindView(R.id.fl_head)
        FrameLayout flHead;
        @BindView(R.id.tv_vehicle_end)
        TextView tvVehicleEnd;
        @BindView(R.id.tv_authentication)
        TextView tvAuthentication;
        @BindView(R.id.tv_switch)
        TextView tvSwitch;
        @BindView(R.id.iv_switch)
        ImageView ivSwitch;
        @BindView(R.id.ll_switch)
        LinearLayout llSwitch;
        @BindView(R.id.tv_findback_status)
        TextView tvFindbackStatus;
        @BindView(R.id.ll_status)
        LinearLayout llStatus;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;
        @BindView(R.id.sml)
        SwipeHorizontalMenuLayout sml;

        /**
         * Binding goes through KnifeKit using this holder and the inflated row view.
         */
        public ViewHolder(View contentView) {
            KnifeKit.bind(this, contentView);
        }
    }
}

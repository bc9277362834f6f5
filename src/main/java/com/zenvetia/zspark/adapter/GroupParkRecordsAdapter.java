/*
 * Builds a grouped, collapsible list of parking records: each GroupParkRecord gives one header
 * row, and its ChildParkRecordInfo rows appear only while the group is marked expanded. Header and
 * child binding read mDatas, which is the caller's own list from the constructor; addItemFromList
 * and setItemFromList change it in place. Taps on header arrows, check boxes, photo links and
 * child rows are passed to the registered WidgetClick, and the adapter changes neither selection
 * nor expansion on a tap. Callers drive expansion through expandGroup and collapseGroup, and
 * fromtype and showLookPic choose which labels and detail rows appear.
 */
package com.zenvetia.zspark.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.ChildParkRecordInfo;
import com.zenvetia.zspark.model.GroupParkRecord;
import com.zenvetia.zspark.model.ParkRecordHead;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class GroupParkRecordsAdapter extends GroupedRecyclerViewAdapter {
    private Context mcontext;
    private List<GroupParkRecord> mDatas;
    private WidgetClick widgetClick;
    /**
     * When true, children show the facility, time and operator rows. When false, they show a
     * compact block with holding time, date and area.
     */
    private boolean showLookPic = false;

    /**
     * Mode read while binding: 1 and 2 always show the group name and 3 shows it only for
     * desensitized heads. Values 1 to 3 show the group check box, and 1 hides the child date row.
     */
    private int fromtype = 1;


    /**
     * Positions passed to these callbacks are the group and child positions captured when the row
     * was bound.
     */
    public interface WidgetClick {
        void onRightImageClick(int position, BaseViewHolder holder);

        void onFooterItemClick(int position, BaseViewHolder holder);

        void onGroupItemClick(int position, BaseViewHolder holder);

        void onChildItemClick(int groupPosition, int childPosition, ChildParkRecordInfo parkRecordInfo, BaseViewHolder holder);

        void onPicClick(ChildParkRecordInfo parkRecordInfo, int position, BaseViewHolder holder);
    }

    public WidgetClick getWidgetClick() {
        return widgetClick;
    }

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    public List<GroupParkRecord> getDataSource() {
        return mDatas;
    }

    /**
     * A null list is ignored; otherwise the items are appended and the whole list is rebound.
     */
    public void addItemFromList(List<GroupParkRecord> list) {
        if (list != null) {
            mDatas.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents, then marks the first group's head selected and the group expanded, so
     * it opens with its children visible. An empty list leaves nothing selected, and a null list
     * changes nothing.
     */
    public void setItemFromList(List<GroupParkRecord> list) {
        if (list != null) {
            mDatas.clear();
            mDatas.addAll(list);
            if (mDatas != null && mDatas.size() > 0) {
                mDatas.get(0).getHead().setSelect(true);//首次
                mDatas.get(0).setExpand(true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The list is kept by reference, so later add and set calls change the caller's list too.
     */
    public GroupParkRecordsAdapter(Context context, List<GroupParkRecord> list, boolean special, int tag) {
        super(context);
        this.mcontext = context;
        this.mDatas = list;
        this.showLookPic = special;
        this.fromtype = tag;
    }

    @Override
    public int getGroupCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children; this is how collapsing hides its rows.
        if (!isExpand(groupPosition)) return 0;

        return mDatas.get(groupPosition).getChildParkRecordInfos().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group has a header, and no group has a footer.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_record_title;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_record_footer;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_parking_record;
    }

    @Override
    public void onBindHeaderViewHolder(final BaseViewHolder holder, final int position) {
        final GroupParkRecord item = mDatas.get(position);
        ParkRecordHead head = item.getHead();

        if (fromtype == 1 || fromtype == 2) {
            holder.setText(R.id.tv_groupname, head.getGroupname());
        } else if (fromtype == 3) {
            // In mode 3 the real group name is shown only when getIsDesensitization is true;
            // otherwise a fixed parking-lot label replaces it.
            if (item.getHead().getIsDesensitization()) {
                holder.setText(R.id.tv_groupname, head.getGroupname());
            } else {
                holder.setText(R.id.tv_groupname, "停车场");
            }
        }

        ImageView check_box_group = holder.get(R.id.check_box_group);
        final ImageView iv_right_jt = holder.get(R.id.iv_right_jt);

        if (fromtype == 1 || fromtype == 2 || fromtype == 3) {
            check_box_group.setVisibility(View.VISIBLE);
        } else {
            check_box_group.setVisibility(View.GONE);
        }
        // The arrow and its surrounding layout both report onRightImageClick with the same group
        // position, so either one works as a tap target.
        iv_right_jt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClick != null) {
                    widgetClick.onRightImageClick(position, holder);
                }
            }
        });

        holder.get(R.id.rl_right_jt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClick != null) widgetClick.onRightImageClick(position, holder);
            }
        });

        TextView tv_PayRecordTotal = (TextView) holder.get(R.id.tv_PayRecordTotal);
        // The header total is getRegionAmount over all children of the group, even while it is
        // collapsed, formatted with StringUtils.fen2yuan.
        tv_PayRecordTotal.setText("共欠费" + StringUtils.fen2yuan(getRegionAmount(position)) + "元");
        //被选状态
        if (head.isSelect()) {
            holder.setImageResource(R.id.check_box_group, R.drawable.icon_hdxz);
            holder.setBackgroundRes(R.id.rl_headertitlelayout, R.drawable.bg_parkrecord);
            holder.setTextColor(R.id.tv_PayRecordTotal, Color.parseColor("#FFFFFF"));
            holder.setTextColor(R.id.tv_groupname, Color.parseColor("#FFFFFF"));

            //head的箭头
            if (item.isExpand()) {
                iv_right_jt.setImageResource(R.drawable.icon_jl_xia_gray);
            } else {
                iv_right_jt.setImageResource(R.drawable.icon_jl_shang_gray);
            }

        } else {
            holder.setImageResource(R.id.check_box_group, R.drawable.radio1_0);
            holder.setBackgroundRes(R.id.rl_headertitlelayout, R.color.cE3E3E3);
            holder.setTextColor(R.id.tv_PayRecordTotal, Color.parseColor("#1D9BD1"));
            holder.setTextColor(R.id.tv_groupname, Color.parseColor("#333333"));

            //head的箭头
            if (item.isExpand()) {
                iv_right_jt.setImageResource(R.drawable.icon_jl_xia_gray);
            } else {
                iv_right_jt.setImageResource(R.drawable.icon_jl_shang_gray);
            }
        }


        //全选
        check_box_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter changes no selection itself; it only reports onGroupItemClick.
                if (widgetClick != null) {
                    widgetClick.onGroupItemClick(position, holder);
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int position) {
        //点击刷新
        holder.get(R.id.autorl_footerview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClick != null) {
                    // The footer tap rebinds the whole list only when a listener is set, and the
                    // listener itself is not called.
                    notifyDataChanged();
                }
            }
        });

    }

    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, final int groupPosition,
                                      final int childPosition) {

        // Indexes straight into mDatas with the positions the grouped adapter supplies, which come
        // only from expanded groups.
        final ChildParkRecordInfo childPRInfo = mDatas.get(groupPosition).getChildParkRecordInfos().get(childPosition);
        AutoRelativeLayout auto_relativelayout = (AutoRelativeLayout) holder.get(R.id.auto_relativelayout);

        //车牌号
        if (childPRInfo.getHphm() != null && !childPRInfo.getHphm().equals("")) {
            // The plate is upper-cased and set only when present; a null or empty plate leaves the
            // text view as it was.
            holder.setText(R.id.tv_car_number, childPRInfo.getHphm().toUpperCase());
        }


        //查看照片
        TextView tv_lookphoto = (TextView) holder.get(R.id.tv_lookphoto);
        tv_lookphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClick != null) {
                    widgetClick.onPicClick(childPRInfo, groupPosition, holder);
                }
            }
        });

        //欠费金额 = paymenttotal - (payment + paypreferential)
        int price = childPRInfo.getPaymenttotal() - (childPRInfo.getPayment() + childPRInfo.getPaypreferential());
        // Example: paymenttotal 1500, payment 500 and paypreferential 200 give 800, which is shown
        // through fen2yuan. A result of 0 is written as the literal "0" instead.
        if (price != 0) {
            holder.setText(R.id.tv_money, StringUtils.fen2yuan(price));
        } else {
            holder.setText(R.id.tv_money, "0");
        }

        // The row check box is always made visible; its image is chosen further down.
        holder.setVisible(R.id.check_box, View.VISIBLE);

        if (showLookPic) {
            holder.get(R.id.rl_ParkFac).setVisibility(View.VISIBLE);
            holder.get(R.id.rl_ParkTime).setVisibility(View.VISIBLE);
            holder.get(R.id.atll_yunying).setVisibility(View.VISIBLE);
            holder.get(R.id.ll_QpInfo).setVisibility(View.GONE);


            // In this branch, only modes 2 and 3 set the name, the time and the photo-link
            // visibility.
            if (fromtype == 2 || fromtype == 3) {
                //authenticatedstate为1时显示停车场名和停离时间，否则显示区域和停车时长
                if (!StringUtils.isEmpty(childPRInfo.getAuthenticatedstate()) && childPRInfo.getAuthenticatedstate().equals("1")) {
                    // Records whose state is "1" show the park name, the parking and leaving times
                    // joined with "~", and the photo link. Any other or empty state shows the area
                    // name and DateUtils.getHoldingTime of the holding time, with no photo link.
                    holder.setText(R.id.tv_parking_name, childPRInfo.getParkname());
                    holder.setText(R.id.tv_parking_time, childPRInfo.getParktimestr() + "~" + childPRInfo.getLeavetimestr());
                    tv_lookphoto.setVisibility(View.VISIBLE);
                } else {
                    holder.setText(R.id.tv_parking_name, childPRInfo.getArea_name());
                    holder.setText(R.id.tv_parking_time, DateUtils.getHoldingTime(childPRInfo.getHoldingtime()));
                    tv_lookphoto.setVisibility(View.GONE);
                }
            }

        } else {
            // Compact mode hides the photo link and the detailed rows and shows the compact block.
            tv_lookphoto.setVisibility(View.GONE);
            holder.get(R.id.rl_ParkFac).setVisibility(View.GONE);
            holder.get(R.id.rl_ParkTime).setVisibility(View.GONE);
            holder.get(R.id.atll_yunying).setVisibility(View.GONE);
            holder.get(R.id.ll_QpInfo).setVisibility(View.VISIBLE);
            //停车时长
            ((TextView) holder.get(R.id.tv_qp_parktime)).setText("停车时长：" + DateUtils.getHoldingTime(childPRInfo.getHoldingtime()));

            // The date label shows the first ten characters of parktimestr, and only when that
            // string is longer than ten. A 19-character string shows its first 10; a 10-character
            // one leaves the label unchanged.
            if (StringUtils.isEmptyByStr(childPRInfo.getParktimestr()).length() > 10) {
                ((TextView) holder.get(R.id.tv_qp_parkDate)).setText("停车日期：" + StringUtils.isEmptyByStr(childPRInfo.getParktimestr()).substring(0, 10));
            }
            ((TextView) holder.get(R.id.tv_qp_parkArea)).setText("停车区域：" + StringUtils.isEmptyByStr(childPRInfo.getArea_name()));
        }

        // Mode 1 hides the compact date row and every other mode shows it, whatever showLookPic
        // is.
        if (fromtype == 1) {
            //停车日期隐藏
            holder.get(R.id.ll_qp_parkDate).setVisibility(View.GONE);
        } else {
            //显示停车日期
            holder.get(R.id.ll_qp_parkDate).setVisibility(View.VISIBLE);
        }

        //停车优惠内容
        if (childPRInfo.getPreferentialmsg() != null && !TextUtils.isEmpty(childPRInfo.getPreferentialmsg())) {
            ((TextView) holder.get(R.id.tv_describe)).setText(childPRInfo.getPreferentialmsg());
            ((TextView) holder.get(R.id.tv_describe)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.get(R.id.tv_describe)).setVisibility(View.GONE);
        }

        //item点击
        auto_relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (widgetClick != null) {
                    widgetClick.onChildItemClick(groupPosition, childPosition, childPRInfo, holder);
                }
            }
        });

        //设备运营方
        String str = "";
        // A missing operator name is shown as an empty string, so a reused row does not keep
        // another record's operator.
        holder.setText(R.id.tv_yunying, childPRInfo.getOptunitName() != null ? childPRInfo.getOptunitName() : str);

        //可选/不可选状态
        if (childPRInfo.isEnable()) {
            // Enabled records use normal colors and icons with the radio1_0 check box; disabled
            // records are grayed out and use radio2_0. Both branches set the check box image,
            // which also clears a selected mark left on a reused row.
            holder.setTextColor(R.id.tv_car_number, Color.parseColor("#333333"));
            holder.setTextColor(R.id.tv_qfname, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_money, Color.parseColor("#F13333"));
            holder.setImageResource(R.id.iv_tc, R.drawable.icon_tingchechang);
            holder.setTextColor(R.id.tv_parking_name, Color.parseColor("#333333"));
            holder.setImageResource(R.id.iv_sj, R.drawable.icon_shijian);
            holder.setTextColor(R.id.tv_parking_time, Color.parseColor("#999999"));
            holder.setImageResource(R.id.check_box, R.drawable.radio1_0);


            //停车时长 日期 地址
            holder.setImageResource(R.id.iv_qp_parktime, R.drawable.icon_shijian);
            holder.setImageResource(R.id.iv_qp_parkDate, R.drawable.icon_date_qp);
            holder.setImageResource(R.id.iv_qp_parkArea, R.drawable.icon_dizhi_qp);
            holder.setTextColor(R.id.tv_qp_parktime, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_qp_parkDate, Color.parseColor("#999999"));
            holder.setTextColor(R.id.tv_qp_parkArea, Color.parseColor("#999999"));

        } else {
            holder.setTextColor(R.id.tv_car_number, Color.parseColor("#CCCCCC"));
            holder.setTextColor(R.id.tv_qfname, Color.parseColor("#CCCCCC"));
            holder.setTextColor(R.id.tv_money, Color.parseColor("#CCCCCC"));
            holder.setImageResource(R.id.iv_tc, R.drawable.icon_tingchechang1);
            holder.setTextColor(R.id.tv_parking_name, Color.parseColor("#CCCCCC"));
            holder.setImageResource(R.id.iv_sj, R.drawable.icon_shijian1);
            holder.setTextColor(R.id.tv_parking_time, Color.parseColor("#CCCCCC"));
            holder.setImageResource(R.id.check_box, R.drawable.radio2_0);

            //停车时长 日期 地址
            holder.setImageResource(R.id.iv_qp_parktime, R.drawable.icon_qp_shijian1);
            holder.setImageResource(R.id.iv_qp_parkDate, R.drawable.icon_date_qp1);
            holder.setImageResource(R.id.iv_qp_parkArea, R.drawable.icon_dizhi_qp1);
            holder.setTextColor(R.id.tv_qp_parktime, Color.parseColor("#CCCCCC"));
            holder.setTextColor(R.id.tv_qp_parkDate, Color.parseColor("#CCCCCC"));
            holder.setTextColor(R.id.tv_qp_parkArea, Color.parseColor("#CCCCCC"));
        }

        //选中实现效果
        if (childPRInfo.isSelect()) {
            // This runs after the enabled check so the selected image replaces radio1_0 or
            // radio2_0; placed earlier, it would be overwritten. A record that is both disabled
            // and selected still shows as selected.
            holder.setImageResource(R.id.check_box, R.drawable.icon_xuanzhong);
        }

    }

    public boolean isExpand(int groupPosition) {
        return mDatas.get(groupPosition).isExpand();
    }

    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * The flag is set before notifying, so getChildrenCount already returns the group's child
     * count. With animate true only that group's children are inserted; with false the whole list
     * is rebound.
     */
    public void expandGroup(int groupPosition, boolean animate) {
        mDatas.get(groupPosition).setExpand(true);
        if (animate) {
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * Follows the same order as expandGroup: once the flag is cleared, getChildrenCount returns 0.
     * The children are then either removed with animation or the whole list is rebound.
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        mDatas.get(groupPosition).setExpand(false);
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }

    }

    //获取一个区域的所有欠费
    public int getRegionAmount(int groupPosition) {
        // Sums paymenttotal - (payment + paypreferential) over every child. For example, children
        // owing 800 and 300 give 1100, and an empty group gives 0; a negative child result lowers
        // the total.
        int amount = 0;
        GroupParkRecord mgroup = mDatas.get(groupPosition);
        for (int i = 0; i < mgroup.getChildParkRecordInfos().size(); i++) {
            ChildParkRecordInfo mchild = mgroup.getChildParkRecordInfos().get(i);
            int price = mchild.getPaymenttotal() - (mchild.getPayment() + mchild.getPaypreferential());
            amount += price;
        }
        return amount;
    }

}

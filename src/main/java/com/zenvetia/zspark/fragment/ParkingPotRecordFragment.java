/*
 * Backs a grouped, load-more list of parking-spot records of type "2", where the user picks
 * outstanding records from one group and pays them together. A click on a group header or group
 * row runs handelAllSelect, which selects and expands every child of that group and disables every
 * other group. It also adds each child's outstanding amount into sumMoney. The selection state
 * lives in the index, sumMoney and isSelectAll fields and in the select and enable flags on the
 * adapter's GroupParkRecord items. onPay reads that state to build the list it sends to
 * PayParkingActivity, and refreshData resets the counters, labels and pay button.
 */
package com.zenvetia.zspark.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.PayParkingActivity;
import com.zenvetia.zspark.adapter.GroupParkRecordsAdapter;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.model.ChildParkRecordInfo;
import com.zenvetia.zspark.model.GroupParkRecord;
import com.zenvetia.zspark.model.ParkRecordHead;
import com.zenvetia.zspark.model.ParkRecordInfoItem;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.ListUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车位停车记录类型
 */
public class ParkingPotRecordFragment extends BaseParkRecordFragment2 {


    /**
     * Created lazily by getAdapter, and every selection method returns early while it is still
     * null.
     */
    GroupParkRecordsAdapter adapter;
    //分组的停车记录数据
    private List<GroupParkRecord> mDatas = new ArrayList<>();
    RequestViewModel requestViewModel;

    public GroupParkRecordsAdapter getAdapter() {

        if (adapter == null) {
            // Built only on the first call, so the listeners below are attached once.
            adapter = new GroupParkRecordsAdapter(context, mDatas,
                    true, 3);
            // A header click and a group-row click both select the whole group.
            adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                @Override
                public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                    handelAllSelect(groupPosition,holder);
                }
            });
            adapter.setWidgetClick(new GroupParkRecordsAdapter.WidgetClick() {
                @Override
                public void onGroupItemClick(int groupPosition, BaseViewHolder holder) {
                    handelAllSelect(groupPosition,holder);
                }

                @Override
                public void onChildItemClick(int groupPosition, int childPosition, ChildParkRecordInfo groupItem, BaseViewHolder holder) {

                }

                @Override
                public void onRightImageClick(int groupPosition, BaseViewHolder holder) {
                    // Switches the group between expanded and collapsed.
                    if (adapter == null) {
                        return;
                    }
                    if (adapter.isExpand(groupPosition)) {
                        adapter.collapseGroup(groupPosition);
                    } else {
                        adapter.expandGroup(groupPosition);
                    }
                }

                @Override
                public void onFooterItemClick(int groupPosition, BaseViewHolder holder) {

                }

                @Override
                public void onPicClick(ChildParkRecordInfo groupItem, int groupPosition, BaseViewHolder holder) {
                    // The uuid must be stored before getBusinessImgUrl runs, so the base class
                    // fetches the picture of this child.
                    setUuid(groupItem.getUuid());
                    getBusinessImgUrl();
                }
            });
            adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

                }
            });
        }
        return adapter;
    }
    private void handelAllSelect(int groupPosition,BaseViewHolder holder) {
        //全选
        if (adapter == null) {
            return;
        }
        // Reads the head, group id and children of the clicked group from the adapter's data
        // source.
        ParkRecordHead parkRecordHead = adapter.getDataSource().get(groupPosition).getHead();
        String groupId = parkRecordHead.getGroupid();
        List<ChildParkRecordInfo> childParkRecordInfos = adapter.getDataSource().get(groupPosition).getChildParkRecordInfos();
        // Acts only when the head is not yet selected. A click on a group that is already selected
        // goes straight to the pay button update and the redraw.
        if (!parkRecordHead.isSelect()) {
            //将不是同组的收起
            for (GroupParkRecord groupParkRecord : adapter.getDataSource()) {
                groupParkRecord.setExpand(false);
            }
            adapter.expandGroup(groupPosition);
            // The total restarts from zero because the selection now covers only this group.
            sumMoney = 0;
            // An empty group leaves its head unselected and index unchanged, with sumMoney at
            // zero.
            if (childParkRecordInfos != null && childParkRecordInfos.size() > 0) {
                for (ChildParkRecordInfo childParkRecordInfo : childParkRecordInfos) {
                    childParkRecordInfo.setSelect(true);//对子节点选中
                    childParkRecordInfo.setEnable(true);


                    // The outstanding amount is paymenttotal minus payment and paypreferential.
                    // For example, 1500 − (1000 + 200) adds 300 to sumMoney.
                    money = childParkRecordInfo.getPaymenttotal() - (childParkRecordInfo.getPayment() + childParkRecordInfo.getPaypreferential());
                    sumMoney = sumMoney + money;
                }
               // index becomes the group's child count, for example 3 for a group of three
               // records.
               index=  + childParkRecordInfos.size();
                tvSelectNum.setText(String.valueOf(index));
                tvMoney.setText("￥" + StringUtils.fen2yuan(sumMoney));
                parkRecordHead.setSelect(true);
                ivSelectAll.setImageResource(R.drawable.icon_xuanzhong);
                isSelectAll = true;

            }
            // Every other group has its head and children unselected and disabled, leaving only
            // the clicked group selectable.
            for (int i = 0; i < adapter.getDataSource().size(); i++) {
                if (!adapter.getDataSource().get(i).getHead().getGroupid().equals(groupId)) {
                    ParkRecordHead head = adapter.getDataSource().get(i).getHead();
                    head.setSelect(false);
                    head.setEnable(false);

                    List<ChildParkRecordInfo> infosB = adapter.getDataSource().get(i).getChildParkRecordInfos();
                    for (ChildParkRecordInfo infoB : infosB) {
                        infoB.setEnable(false);
                        infoB.setSelect(false);
                    }
                }
            }
        }
        setBtnBackground(index);
        adapter.notifyDataSetChanged();

    }

    /**
     * Toggles one child, then re-derives the enable flags of other groups, the total and the head
     * state of the child's group.
     */
    private void handelSelect(int groupPosition, int childPosition, BaseViewHolder holder) {
        if (adapter == null) {
            return;
        }

        ChildParkRecordInfo childParkRecordInfo = adapter.getDataSource().get(groupPosition).getChildParkRecordInfos().get(childPosition);
        boolean otherSelected;
        // A disabled child ignores the click.
        if (!childParkRecordInfo.isEnable()) {
            return;
        }
        // Selecting adds one to index. Unselecting subtracts one and checks whether any other
        // child of the same group is still selected.
        if (!childParkRecordInfo.isSelect()) {
            index = index + 1;
            childParkRecordInfo.setSelect(true);//子节点选中状态
            if (index == adapter.getItemCount()) {
                isSelectAll = true;
            }
            otherSelected = true;
        } else {
            childParkRecordInfo.setSelect(false);
            index = index - 1;
            otherSelected = false;
            for (int i = 0; i < adapter.getDataSource().size(); i++) {
                if (adapter.getDataSource().get(i).getHead().getGroupid().equals(childParkRecordInfo.getGroupid())) {
                    List<ChildParkRecordInfo> infos = adapter.getDataSource().get(i).getChildParkRecordInfos();
                    for (ChildParkRecordInfo info : infos) {
                        if (!info.getUuid().equals(childParkRecordInfo.getUuid())) {
                            if (info.isSelect()) {
                                otherSelected = true;
                            }
                        }
                    }
                }
            }
            isSelectAll = false;
        }
        // Children of other groups are enabled when nothing is selected or the toggled group has
        // no other selected child, and disabled otherwise.
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            if (!adapter.getDataSource().get(i).getHead().getGroupid().equals(childParkRecordInfo.getGroupid())) {
                List<ChildParkRecordInfo> infos = adapter.getDataSource().get(i).getChildParkRecordInfos();

                for (ChildParkRecordInfo info : infos) {
                    if (index == 0) {
                        info.setEnable(true);
                    } else if (!otherSelected) {
                        info.setEnable(true);
                    } else {
                        info.setEnable(false);
                    }
                }
            }
        }

        // sumMoney is recomputed from scratch over every selected child of every group, not
        // adjusted by the toggled amount.
        sumMoney = 0;
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            List<ChildParkRecordInfo> childParkRecordInfos1 = adapter.getDataSource().get(i).getChildParkRecordInfos();
            for (int j = 0; j < childParkRecordInfos1.size(); j++) {
                ChildParkRecordInfo info = childParkRecordInfos1.get(j);
                if (info.isSelect()) {
                    money = info.getPaymenttotal() - (info.getPayment() + info.getPaypreferential());
                    sumMoney = sumMoney + money;
                }
            }
        }
        setBtnBackground(index);
        tvSelectNum.setText(String.valueOf(index));
        tvMoney.setText("￥" + StringUtils.fen2yuan(sumMoney));
        // When index equals this group's child count, the whole group counts as picked and
        // handelAllSelect runs. Otherwise the head is unselected and enabled, and the other groups
        // are reset.
        if (adapter.getDataSource().get(groupPosition).getChildParkRecordInfos().size() == index) {
            handelAllSelect(groupPosition, holder);
        } else {
            adapter.getDataSource().get(groupPosition).getHead().setSelect(false);
            adapter.getDataSource().get(groupPosition).getHead().setEnable(true);
            CancelSelectAllHead(adapter.getDataSource().get(groupPosition).getHead().getGroupid());
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Unselects the heads and children of every group except groupId. They are enabled only when
     * index is 0 and disabled otherwise.
     */
    public void CancelSelectAllHead(String groupId) {
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            if (!adapter.getDataSource().get(i).getHead().getGroupid().equals(groupId)) {
                ParkRecordHead head = adapter.getDataSource().get(i).getHead();

                head.setSelect(false);
                if (index != 0) {
                    head.setEnable(false);
                } else {
                    head.setEnable(true);
                }
                List<ChildParkRecordInfo> infos = adapter.getDataSource().get(i).getChildParkRecordInfos();

                for (ChildParkRecordInfo info : infos) {
                    info.setSelect(false);
                    if (index != 0) {
                        info.setEnable(false);
                    } else {
                        info.setEnable(true);
                    }
                }
            }
        }
    }

    private void setBtnBackground(int index) {
        btnPay.setEnabled(true);
    }


    public static ParkingPotRecordFragment newInstance() {
        ParkingPotRecordFragment parkRecordForBillFragment = new ParkingPotRecordFragment();
        return parkRecordForBillFragment;
    }

    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(context);
    }

    @Override
    public String getType() {
        return "2";
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }
    /**
     * Set when a whole group is selected, and cleared by refreshData or when a child is
     * unselected.
     */
    private boolean isSelectAll;
    /**
     * The number of selected children, shown in tvSelectNum.
     */
    private int index = 0;
    /**
     * The outstanding amount of the child most recently added to the total.
     */
    private int money;
    /**
     * The total outstanding amount of the selection, passed to PayParkingActivity under the name
     * sumMoney.
     */
    private int sumMoney;
    private List<ParkRecordInfoItem> selParkRecordList = new ArrayList<>();

    @Override
    public void onSelectAll(int groupPosition) {
        //全选
        sumMoney = 0;
        // Works on the first group whatever groupPosition is: it selects and enables all its
        // children and totals their amounts.
        List<ChildParkRecordInfo> childParkRecordInfos = adapter.getDataSource().get(0).getChildParkRecordInfos();
        for (ChildParkRecordInfo childParkRecordInfo : childParkRecordInfos) {
            childParkRecordInfo.setSelect(true);//对子节点全选
            childParkRecordInfo.setEnable(true);
            money = childParkRecordInfo.getPaymenttotal() - (childParkRecordInfo.getPayment() + childParkRecordInfo.getPaypreferential());
            sumMoney = sumMoney + money;
        }

        index = childParkRecordInfos.size();
        tvMoney.setText("￥" + StringUtils.fen2yuan(sumMoney));
        btnPay.setEnabled(true);
    }

    @Override
    public void onShowSelect() {
        if (adapter == null) {
            return;
        }
        // Redraws the rows so they reflect the current flags, then updates the pay button.
        adapter.notifyDataSetChanged();
        setBtnBackground(index);
    }

    @Override
    public void onPay() {
        if (adapter == null) {
            return;
        }
        // Cleared first so a repeated tap does not send records twice. Selected children from
        // every group are converted by ListUtils.getParkRecordInfo.
        selParkRecordList.clear();
        int groupCount = adapter.getDataSource().size();
        for (int i = 0; i < groupCount; i++) {
            List<ChildParkRecordInfo> infos = adapter.getDataSource().get(i).getChildParkRecordInfos();
            for (ChildParkRecordInfo info : infos) {
                if (info.isSelect()) {
                    selParkRecordList.add(ListUtils.getParkRecordInfo(info));
                }
            }
        }
        // With nothing selected a toast is shown instead of opening payment.
        if (selParkRecordList != null && selParkRecordList.size() > 0) {
            Intent intent = new Intent();
            // Both from and roadorpark are 2 for this list, and sumMoney carries the total built
            // up during selection.
            intent.putExtra("from", 2);
            intent.putExtra("roadorpark", 2);
            intent.putExtra("selParkRecordList", (Serializable) selParkRecordList);
            intent.putExtra("sumMoney", sumMoney);
            startJxActivity(PayParkingActivity.class, intent);
        } else {
            getUiDelegate().toastShort("您还没有选择停车记录!");
        }
    }

    private void showTipOkDialog(String title, String msg) {
        // Shows a message dialog only while the activity is alive, and its OK listener does
        // nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            DialogHelp.getMessageOkDialog(getActivity(), title, msg,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }).show();
        }
    }

    @Override
    public void refreshData() {
        // Puts the footer back in its empty state: zero count and amount, the unselected icon and
        // a disabled pay button.
        tvSelectNum.setText("0");
        tvMoney.setText("￥0.00");
        ivSelectAll.setImageResource(R.drawable.radio1_0);
        isSelectAll = false;
        index = 0;
        sumMoney = 0;
        money = 0;
        btnPay.setEnabled(false);
    }

    @Override
    public RequestViewModel getFragmentViewModel() {
        return getRequestViewModel();
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds the view model from the activity's Application, so this must run
        // while the fragment is attached.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class,
                new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new RequestViewModel(getActivity().getApplication());
                    }
                });
        return requestViewModel;
    }

    public RequestViewModel getRequestViewModel() {
        return requestViewModel;
    }
}

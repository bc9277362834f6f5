/*
 * Shows a grouped list of parking records, lets the user pick records to pay, keeps a running
 * total in tvMoney and sends the picks to PayParkingActivity. Taps on headers or group rows go to
 * handelAllSelect, and taps on records go to handelSelect. Both rewrite the select and enable
 * flags on the adapter's data, recompute the counters and then redraw with notifyDataSetChanged.
 * The fields index, money and sumMoney are shared by these handlers, onSelectAll, onPay and
 * refreshData, so each handler must leave them matching the flags. onPay reads the flags again but
 * sends sumMoney as last computed.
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

public class ParkingRecordFragment extends BaseParkRecordFragment2 {
    /**
     * Set by initViewModel and handed to the base class through getFragmentViewModel; it stays
     * null until initViewModel has run.
     */
    RequestViewModel requestViewModel;
    /**
     * Created lazily by getAdapter, and all selection state lives in its data source; the click
     * handlers, onShowSelect and onPay return early while it is null.
     */
    GroupParkRecordsAdapter adapter;
    private List<GroupParkRecord> mDatas = new ArrayList<>();
    private boolean isSelectAll;
    /**
     * Count of selected records in the group last touched: handelSelect recounts it from the
     * flags, handelAllSelect sets it to the group size or 0, and CancelSelectAllHead reads it to
     * decide whether other groups stay enabled.
     */
    private int index = 0;
    /**
     * money holds the outstanding amount of the record summed last; sumMoney is the total shown in
     * tvMoney and sent by onPay, in the integer unit StringUtils.fen2yuan takes. The handlers
     * rebuild both from the flags, and refreshData zeroes them.
     */
    private int money, sumMoney;
    /**
     * Holds the ListUtils.getParkRecordInfo result for each selected record; onPay clears and
     * refills it, then passes it to PayParkingActivity.
     */
    private List<ParkRecordInfoItem> selParkRecordList = new ArrayList<>();

    @Override
    public GroupParkRecordsAdapter getAdapter() {
        // Built once. The listeners below send every selection change through handelAllSelect or
        // handelSelect.
        if (adapter == null) {
            adapter = new GroupParkRecordsAdapter(context, mDatas, true, 2);
            adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                @Override
                public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                    handelAllSelect(groupPosition, holder);
                }
            });
            adapter.setWidgetClick(new GroupParkRecordsAdapter.WidgetClick() {
                @Override
                public void onGroupItemClick(int groupPosition, BaseViewHolder holder) {
                    handelAllSelect(groupPosition, holder);
                }

                @Override
                public void onRightImageClick(int groupPosition, BaseViewHolder holder) {
                    if (adapter == null) return;
                    // Expansion toggles independently of selection, although selecting a whole
                    // group in handelAllSelect collapses the other groups.
                    if (adapter.isExpand(groupPosition)) {
                        adapter.collapseGroup(groupPosition);
                    } else {
                        adapter.expandGroup(groupPosition);
                    }
                }

                @Override
                public void onPicClick(ChildParkRecordInfo item, int groupPosition, BaseViewHolder holder) {
                    // Stores the tapped record's uuid on the fragment and then calls
                    // getBusinessImgUrl from the base class.
                    setUuid(item.getUuid());
                    getBusinessImgUrl();
                }

                @Override
                public void onChildItemClick(int groupPosition, int childPosition, ChildParkRecordInfo item, BaseViewHolder holder) {
                    handelSelect(groupPosition, childPosition, holder);
                }

                @Override
                public void onFooterItemClick(int groupPosition, BaseViewHolder holder) {

                }
            });
            // Record taps can arrive through this listener and through the widget's
            // onChildItemClick; both call handelSelect.
            adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                @Override
                public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                    handelSelect(groupPosition, childPosition, holder);
                }
            });
        }
        return adapter;
    }

    /**
     * Toggles a whole group according to its head's select flag. Deselecting clears and re-enables
     * the records of every group, and resets the counters when this group has records. Selecting
     * collapses all groups, expands this one, selects all of its records and sums them. It also
     * clears and disables every other group, so selections stay in one group. Both paths end by
     * updating the pay button and redrawing.
     */
    private void handelAllSelect(int groupPosition, BaseViewHolder holder) {
        if (adapter == null) return;
        ParkRecordHead head = adapter.getDataSource().get(groupPosition).getHead();
        // groupid is later compared with equals against every other head, so each head needs a
        // non-null groupid. Each group's record list is also iterated without a null check.
        String groupid = head.getGroupid();
        List<ChildParkRecordInfo> childParkRecordInfos = adapter.getDataSource().get(groupPosition).getChildParkRecordInfos();
        if (head.isSelect()) {//deselect the whole group
            if (childParkRecordInfos != null && childParkRecordInfos.size() > 0) {
                for (ChildParkRecordInfo item : childParkRecordInfos) {
                    item.setSelect(false);
                    item.setEnable(true);
                }
                // The counters and the shown total return to zero only when the group has records;
                // the loop that clears the other groups runs either way.
                index = 0;
                sumMoney = 0;
                money = 0;
                tvMoney.setText("\uffe50.00");
                head.setSelect(false);
                head.setEnable(true);
                ivSelectAll.setImageResource(R.drawable.radio1_0);
                isSelectAll = false;
            }
            for (int i = 0; i < adapter.getDataSource().size(); i++) {
                if (!adapter.getDataSource().get(i).getHead().getGroupid().equals(groupid)) {
                    ParkRecordHead head1 = adapter.getDataSource().get(i).getHead();
                    head1.setSelect(false);
                    head1.setEnable(true);
                    for (ChildParkRecordInfo item : adapter.getDataSource().get(i).getChildParkRecordInfos()) {
                        item.setSelect(false);
                        item.setEnable(true);
                    }
                }
            }
        } else {//select the whole group
            // Expansion is reset through the model flags before expandGroup, so only the chosen
            // group stays open.
            for (GroupParkRecord item : adapter.getDataSource()) {
                item.setExpand(false);
            }
            adapter.expandGroup(groupPosition);
            sumMoney = 0;
            if (childParkRecordInfos != null && childParkRecordInfos.size() > 0) {
                for (ChildParkRecordInfo item : childParkRecordInfos) {
                    item.setSelect(true);
                    item.setEnable(true);
                    // Example: records (paymenttotal, payment, paypreferential) of (1000, 300,
                    // 200) and (800, 0, 100) give 500 and 700, so sumMoney becomes 1200 and index
                    // becomes 2.
                    money = item.getPaymenttotal() - (item.getPayment() + item.getPaypreferential());
                    sumMoney = sumMoney + money;
                }
                index = childParkRecordInfos.size();
                tvMoney.setText("\uffe5" + StringUtils.fen2yuan(sumMoney));
                head.setSelect(true);
             ivSelectAll.setImageResource(R.drawable.icon_xuanzhong);
                isSelectAll = true;
            }

            // Other groups are both deselected and disabled, so their taps are ignored by
            // handelSelect's isEnable check until a later call re-enables them.
            for (int i = 0; i < adapter.getDataSource().size(); i++) {
                if (!adapter.getDataSource().get(i).getHead().getGroupid().equals(groupid)) {
                    ParkRecordHead head1 = adapter.getDataSource().get(i).getHead();
                    head1.setSelect(false);
                    head1.setEnable(false);
                    for (ChildParkRecordInfo item : adapter.getDataSource().get(i).getChildParkRecordInfos()) {
                        item.setEnable(false);
                        item.setSelect(false);
                    }
                }

            }
        }
        setBtnBackground(index);
        // Redraws every row from the changed flags.
        adapter.notifyDataSetChanged();
    }

    private void handelOtherSelect(String groupId) {
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            if (!adapter.getDataSource().get(i).getHead().getGroupid().equals(groupId)) {
                for (ChildParkRecordInfo item : adapter.getDataSource().get(i).getChildParkRecordInfos()) {
                    if (item.isSelect()) {
                        money = item.getPaymenttotal() - (item.getPayment() + item.getPaypreferential());
                        sumMoney = sumMoney + money;
                        index++;
                    }
                }

            }
        }
    }

    /**
     * Selection logic for a child item.
     *
     * @param groupPosition group of the item
     * @param childPosition position of the item within the group
     * @param holdder       view holder
     */
    private void handelSelect(int groupPosition, int childPosition, BaseViewHolder holdder) {
        // index is recounted from this group's flags before the toggle, even when the tapped
        // record turns out to be disabled and the method returns.
        if (adapter == null) return;
        ChildParkRecordInfo item = adapter.getDataSource().get(groupPosition).getChildParkRecordInfos().get(childPosition);
        index = 0;
        for (int i = 0; i < adapter.getDataSource().get(groupPosition).getChildParkRecordInfos().size(); i++) {
            if (adapter.getDataSource().get(groupPosition).getChildParkRecordInfos().get(i).isSelect()) {
                index++;
            }
        }
        // Records are disabled only in groups other than the one holding the current selection, so
        // such taps are ignored.
        if (!item.isEnable()) return;
        // whether any item of this group stays selected after this click
        boolean isGroupOtherChildSelect = false;
        // Example: in a group of 3 with 1 record selected, tapping an unselected record raises
        // index to 2, so the head stays clear and the other groups get locked. Tapping the third
        // record raises index to 3, and handelAllSelect takes over.
        if (!item.isSelect()) {
            index++;
            item.setSelect(true);
            if (index == adapter.getDataSource().get(groupPosition).getChildParkRecordInfos().size()) {
                isSelectAll = true;
            }
            isGroupOtherChildSelect = true;
        } else {
            item.setSelect(false);
            index--;
            // Finds whether another record of the tapped record's group is still selected,
            // matching the group by groupid and the record by uuid; both must be non-null for
            // equals.
            for (int i = 0; i < adapter.getDataSource().size(); i++) {
                String groupid = adapter.getDataSource().get(i).getHead().getGroupid();
                List<ChildParkRecordInfo> childParkRecordInfos = adapter.getDataSource().get(i).getChildParkRecordInfos();
                if (groupid.equals(item.getGroupid())) {
                    for (ChildParkRecordInfo childItem : childParkRecordInfos) {
                        if (!childItem.getUuid().equals(item.getUuid())) {
                            if (childItem.isSelect()) {
                                isGroupOtherChildSelect = true;
                            }
                        }
                    }
                }
            }
            isSelectAll = false;
        }

        // Every other group is cleared. Its records stay enabled only if nothing remains selected
        // here and are locked otherwise; CancelSelectAllHead or handelAllSelect below then apply
        // the rule again from index.
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            if (!adapter.getDataSource().get(i).getHead().getGroupid().equals(item.getGroupid())) {
                adapter.getDataSource().get(i).getHead().setSelect(false);//clear the heads of the other groups
                adapter.getDataSource().get(i).getHead().setEnable(true);
                for (int j = 0; j < adapter.getDataSource().get(i).getChildParkRecordInfos().size(); j++) {
                    adapter.getDataSource().get(i).getChildParkRecordInfos().get(j).setSelect(false);
                    if (index == 0 || !isGroupOtherChildSelect) {
                        adapter.getDataSource().get(i).getChildParkRecordInfos().get(j).setEnable(true);
                    } else {
                        adapter.getDataSource().get(i).getChildParkRecordInfos().get(j).setEnable(false);
                    }
                }
            }
        }
        // The total is rebuilt from every selected flag in every group rather than adjusted by the
        // tapped amount, so it follows the flags exactly.
        sumMoney = 0;
        int groupSize = adapter.getDataSource().size();
        for (int i = 0; i < groupSize; i++) {
            for (ChildParkRecordInfo itemChild : adapter.getDataSource().get(i).getChildParkRecordInfos()) {
                if (itemChild.isSelect()) {
                    money = itemChild.getPaymenttotal() - (itemChild.getPayment() + itemChild.getPaypreferential());//amount due - paid - discount
                    sumMoney = sumMoney + money;
                }
            }
        }
        tvMoney.setText("\uffe5" + StringUtils.fen2yuan(sumMoney));
        // When the tap completes the group, handelAllSelect takes over. Its branch depends on the
        // head flag: with the head clear, it marks the head, expands only this group and sums the
        // same records again.
        if (adapter.getDataSource().get(groupPosition).getChildParkRecordInfos().size() == index) {
            handelAllSelect(groupPosition, holdder);
        } else {
            // With only part of the group selected, the head is cleared and re-enabled, and every
            // other group is cleared and stays locked while index is above 0.
            adapter.getDataSource().get(groupPosition).getHead().setSelect(false);
            adapter.getDataSource().get(groupPosition).getHead().setEnable(true);
            CancelSelectAllHead(adapter.getDataSource().get(groupPosition).getHead().getGroupid());
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Clears the heads and records of every group except groupId. Their records stay enabled only
     * when index is 0, so the caller must set index for the active group first.
     */
    public void CancelSelectAllHead(String groupId) {
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            if (!adapter.getDataSource().get(i).getHead().getGroupid().equals(groupId)) {
                adapter.getDataSource().get(i).getHead().setSelect(false);//clear the heads of the other groups
                adapter.getDataSource().get(i).getHead().setEnable(true);
                for (ChildParkRecordInfo childItem : adapter.getDataSource().get(i).getChildParkRecordInfos()) {
                    childItem.setSelect(false);
                    if (index == 0) {
                        childItem.setEnable(true);
                    } else {
                        childItem.setEnable(false);
                    }

                }
            }
        }
    }


    /**
     * Enables the pay button.
     *
     * @param count number of selected records
     */
    private void setBtnBackground(int count) {
        btnPay.setEnabled(true);
    }

    @Override
    public void setLayoutManager(XRecyclerView mRecyclerView) {
        mRecyclerView.verticalLayoutManager(context);
    }

    /**
     * Selects all records of the first group.
     */
    @Override
    public void onSelectAll(int position) {
        // Works only on group 0 and needs at least one group and a built adapter. It sets the
        // record flags, index and sumMoney but leaves heads, other groups and isSelectAll
        // unchanged and does not redraw; onShowSelect calls notifyDataSetChanged.
        sumMoney = 0;
        List<ChildParkRecordInfo> childParkRecordInfos = adapter.getDataSource().get(0).getChildParkRecordInfos();
        for (ChildParkRecordInfo item : childParkRecordInfos) {
            item.setSelect(true);
            item.setEnable(true);
            money = item.getPaymenttotal() - (item.getPayment() + item.getPaypreferential());//amount due - paid - discount
            sumMoney = sumMoney + money;
        }
        index  = childParkRecordInfos.size();
        tvMoney.setText("\uffe5" + StringUtils.fen2yuan(sumMoney));
        btnPay.setEnabled(true);
    }

    @Override
    public void onShowSelect() {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
        setBtnBackground(index);
    }

    @Override
    public void onPay() {
        if (adapter == null) return;
        // The list is rebuilt from the flags of all groups on every call, while sumMoney is taken
        // as last computed by a selection handler or onSelectAll.
        selParkRecordList.clear();
        int size = adapter.getDataSource().size();
        for (int i = 0; i < size; i++) {
            for (ChildParkRecordInfo info : adapter.getDataSource().get(i).getChildParkRecordInfos()) {
                if (info.isSelect()) {
                    ParkRecordInfoItem parkRecordInfoItem = ListUtils.getParkRecordInfo(info);
                    selParkRecordList.add(parkRecordInfoItem);
                }
            }
        }
        if (selParkRecordList != null && selParkRecordList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("from", 2);
            intent.putExtra("roadorpark", 1);
            intent.putExtra("fromqfpage", true);
            // The cast selects the Serializable overload; ArrayList is Serializable, and the extra
            // can be written only if each ParkRecordInfoItem is too.
            intent.putExtra("selParkRecordList", (Serializable) selParkRecordList);
            intent.putExtra("sumMoney", sumMoney);
            startJxActivity(PayParkingActivity.class, intent);
        } else {
            // With nothing selected, only a short toast appears and no screen is opened.
            getUiDelegate().toastShort("\u60a8\u8fd8\u6ca1\u6709\u9009\u62e9\u505c\u8f66\u8bb0\u5f55!");
        }
    }

    private void showTipOkDialog(String title, String msg) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            DialogHelp.getMessageOkDialog(getActivity(), title, msg, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }
    }

    @Override
    public void refreshData() {
        // Resets the shown count, total, select-all icon, counters and pay button, but leaves the
        // select and enable flags on the records untouched.
        tvSelectNum.setText("0");
        tvMoney.setText("\uffe50.00");
        ivSelectAll.setImageResource(R.drawable.radio1_0);
        isSelectAll = false;
        index = 0;
        sumMoney = 0;
        money = 0;
        btnPay.setEnabled(false);
    }


    public static ParkingRecordFragment newInstance() {
        return new ParkingRecordFragment();
    }


    public RequestViewModel getRequestViewModel() {
        return requestViewModel;
    }

    @Override
    public RequestViewModel getFragmentViewModel() {
        return getRequestViewModel();
    }

    @Override
    protected ViewModel initViewModel() {
        // The fragment itself is the owner passed to LViewModelProviders.of; the factory calls
        // getActivity(), so the fragment must be attached when the model is created.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                //noinspection unchecked
                return ((T) new RequestViewModel(getActivity().getApplication()));
            }
        });
        return requestViewModel;
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }
}

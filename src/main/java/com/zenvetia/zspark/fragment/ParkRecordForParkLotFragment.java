/*
 * Backs a load-more list of parking-lot records of type "4" whose rows are routed by click tag to
 * one of three actions: view the picture, open the detail page, or delete the record. The detail
 * and delete actions each post a parameter map with the phone number and the record uuid to
 * requestViewModel, then branch on the status code of the returned BaseDto. A delete that fails
 * with error code 1 is parked in deleteAfterKey while keyManager fetches a new key, and
 * onUpdateKeySuccess then sends that delete again. initViewModel must have run before any click,
 * because both requests go through the view model it sets.
 */
package com.zenvetia.zspark.fragment;

import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.ParkRecordDetailActivity;
import com.zenvetia.zspark.activity.ParkingRecordActivity;
import com.zenvetia.zspark.adapter.ParkRecordHistoryAdapter;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.ParkRecordInfoItem;
import com.zenvetia.zspark.model.RecordParkpotDetailResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.WarningTypeDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.MQRecordDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 停车场停车记录列表
 */
public class ParkRecordForParkLotFragment extends BaseParkRecordFragment {

    /**
     * Created lazily by getAdapter and kept for the fragment's life.
     */
    ParkRecordHistoryAdapter adapter;
    RequestViewModel requestViewModel;

    @Override
    public SimpleRecAdapter getAdapter() {

        // Built only on the first call, so the click callback is attached once and later calls
        // return the same adapter.
        if (adapter == null) {
            adapter = new ParkRecordHistoryAdapter(context,mActivity);
            // Gives the adapter the same record type "4" that delete requests send.
            adapter.setGetType(getType());
            adapter.setRecItemClick(new RecyclerItemCallback<ParkRecordInfoItem, ParkRecordHistoryAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, ParkRecordInfoItem model, int tag, ParkRecordHistoryAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // 0: 查看详情, 1: 删除, 2: 查看图片
                    switch (tag) {
                        // The uuid must be stored before getBusinessImgUrl runs, because the base
                        // class reads it to know which record's picture to fetch.
                        case 2:
                            setUuid(model.getUuid());
                            getBusinessImgUrl();
                            break;
                        case 0:
                            // The wait dialog goes up before the detail request, which is looked
                            // up by the clicked record's uuid.
                            showWaitDialog("正在获取记录详情。。。");
                            getParkpotBusinessInfo(model.getUuid());
                            break;

                        case 1:
                            showParkRecordDeleteDialog(model);
                            break;

                    }
                }
            });
        }
        return adapter;
    }
    private ParkRecordInfoItem parkRecordInfoItem;
    //删除某条记录
    private void showParkRecordDeleteDialog(ParkRecordInfoItem model) {
        // Stays null when the activity is gone or finishing, so the check below then skips showing
        // anything.
        WarningTypeDialog warningTypeDialog = null;
        if (getActivity() != null && !getActivity().isFinishing()) {
            warningTypeDialog = new WarningTypeDialog(getContext(), getActivity());
            warningTypeDialog.setWarningClickListener(new WarningTypeDialog.WarningClickListener() {
                @Override
                public void CheckListener() {
                    // Only the confirm button starts the delete, and the cancel button does
                    // nothing.
                    showWaitDialog("正在删除，请稍候...");
                    deleteParkRecord(model);
                }

                @Override
                public void CancelListener() {

                }
            });
            warningTypeDialog.setCheckText("立即删除");
            warningTypeDialog.setWarningText("确认删除该条停车记录?\n删除后，记录将无法恢复！");
            warningTypeDialog.setWarningIcon(R.drawable.icon_shanchu);
        }
        if (warningTypeDialog != null && !warningTypeDialog.isShowing()) {
            warningTypeDialog.show();
        }
    }

    /**
     * Shown in place of the detail page when a record reports a third-party payment, and skipped
     * if the activity is finishing.
     */
    private void showMQTip() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            MQRecordDialog mqRecordDialog = new MQRecordDialog(getContext(), getActivity());
            if (!mqRecordDialog.isShowing()) {
                mqRecordDialog.show();
            }
        }
    }

    //详细信息
    private void getParkpotBusinessInfo(String uuid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobilenum", phoneNumber);
        params.put("uuid", uuid);
        // The fragment is passed as lifecycle owner, so the callback stops being called once the
        // fragment is destroyed.
        requestViewModel.getParkpotBusinessInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // Status "0" means success, and the payload is then cast to
                // RecordParkpotDetailResponse.
                if (baseDto.getStatusCode().equals("0")) {
                    RecordParkpotDetailResponse recordParkpotDetailResponse = (RecordParkpotDetailResponse) baseDto.getData();
                    if (recordParkpotDetailResponse != null) {
                        // A hasthirdpay value of "1" shows the tip dialog. A null or any other
                        // value opens ParkRecordDetailActivity with type "1", the uuid and the
                        // whole response as extras.
                        if ((recordParkpotDetailResponse.getHasthirdpay() != null)
                                && (recordParkpotDetailResponse.getHasthirdpay().equals("1"))) {
                            showMQTip();
                        } else {
                            //跳转到详情页
                            Intent inttent = new Intent();
                            inttent.putExtra("type", "1");
                            inttent.putExtra("uuid", uuid);
                            inttent.putExtra("RecordParkpotDetailResponse", recordParkpotDetailResponse);
                            startJxActivity(ParkRecordDetailActivity.class, inttent);
                        }
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Status "-1" passes the BaseResponse payload to the base class's key check
                    // together with keyManager.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager,null);
                } else if(baseDto.getStatusCode().equals("1")){
                }
            }
        });

    }

    private void deleteParkRecord(final ParkRecordInfoItem parkRecordInfoItem) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobilenum", phoneNumber);
        params.put("type", getType());
        params.put("uuid", parkRecordInfoItem.getUuid());

        requestViewModel.deleteParkRecord(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // On success a toast is shown and event 276 is posted on the bus for its
                // listeners.
                if (baseDto.getStatusCode().equals("0")) {
                    getUiDelegate().toastShort("删除成功!");
                    BusFactory.getBus().post(new EventCenter(276));
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Error code 1 stores the record and asks keyManager for a fresh key, and
                    // onUpdateKeySuccess later resends the delete. Codes 0 and 2 hide the wait
                    // dialog and put the layout into its error state. They then show the server's
                    // description, code 0 as a toast and code 2 in a re-login dialog.
                    switch (((BaseResponse) baseDto.getData()).getErrorcode()) {
                        case 1:
                            deleteAfterKey = parkRecordInfoItem;
                            keyManager.locAndKey();
                            break;
                        case 0:
                            hideWaitDialog();
                            contentLayout.showError();
                            getUiDelegate().toastShort(((BaseResponse) baseDto.getData()).getDescription());
                            break;
                        case 2:
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                            break;
                    }
                }else if(baseDto.getStatusCode().equals("1")){
                }
            }
        });
    }

    /** The record whose delete waits for a new key; onUpdateKeySuccess sends it again. */
    private ParkRecordInfoItem deleteAfterKey;

    @Override
    public void onUpdateKeySuccess() {
        super.onUpdateKeySuccess();
        // The field is cleared before the call so a second key update cannot resend the same
        // record. If the resent delete fails with code 1 again, the record is stored afresh.
        if (deleteAfterKey != null) {
            ParkRecordInfoItem item = deleteAfterKey;
            deleteAfterKey = null;
            deleteParkRecord(item);
        }
    }

    /**
     * Set only by the one-argument newInstance and handed to the adapter, so it stays null when
     * the no-argument factory is used.
     */
    private ParkingRecordActivity mActivity;
    public static ParkRecordForParkLotFragment newInstance() {
        ParkRecordForParkLotFragment parkRecordForBillFragment = new ParkRecordForParkLotFragment();
        return parkRecordForBillFragment;
    }

    public static ParkRecordForParkLotFragment newInstance( ParkingRecordActivity activity) {
        ParkRecordForParkLotFragment parkRecordForBillFragment = new ParkRecordForParkLotFragment();
        parkRecordForBillFragment.mActivity = activity;
        return parkRecordForBillFragment;
    }

    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(context);
    }

    @Override
    public String getType() {
        // The record type sent both to the adapter and in delete requests.
        return "4";
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public void refreshData() {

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

    /**
     * The selection and payment hooks of the base class have no work to do in this list.
     */
    @Override
    public void onSelectAll() {

    }

    @Override
    public void onShowSelect() {

    }

    @Override
    public void onPay() {

    }

    public RequestViewModel getRequestViewModel() {
        return requestViewModel;
    }
}

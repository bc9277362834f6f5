/*
 * Lists parking history records of request type "3" with load-more paging, and lets the user open
 * a record, delete it, or fetch its image URL. The adapter's tag on each click picks the action. A
 * delete goes through a confirm dialog and then a request through RequestViewModel. The returned
 * status and error code choose between a success toast with a bus event, an error view, a re-login
 * dialog and a key refresh that later resends the delete.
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
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.WarningTypeDialog;

import java.util.HashMap;
import java.util.Map;

public class ParkRecordForHistoryFragment extends BaseParkRecordFragment {


    ParkRecordHistoryAdapter adapter;
    RequestViewModel requestViewModel;
    /**
     * Set by newInstance and handed to the adapter when the adapter is created.
     */
    private ParkingRecordActivity mActivity;



    @Override
    public SimpleRecAdapter getAdapter() {
        // The adapter is created once and given this fragment's type, and its click callback is
        // attached a single time.
        if (adapter == null) {
            adapter = new ParkRecordHistoryAdapter(context,mActivity);
            adapter.setGetType(getType());
            adapter.setRecItemClick(new RecyclerItemCallback<ParkRecordInfoItem, ParkRecordHistoryAdapter.ViewHolder>() {
                @Override
                public void onItemClick(final int position, final ParkRecordInfoItem model, final int tag, ParkRecordHistoryAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Tag 0 opens ParkRecordDetailActivity with type "2" and the record uuid. Tag
                    // 1 asks for confirmation before deleting. Tag 2 stores the uuid through
                    // setUuid and then calls the inherited getBusinessImgUrl. Other tags do
                    // nothing beyond the default handling.
                    switch (tag) {
                        case 0:
                            Intent intent = new Intent();
                            intent.putExtra("type", "2");
                            intent.putExtra("uuid", model.getUuid());
                            startJxActivity(ParkRecordDetailActivity.class, intent);
                            break;

                        case 1:
                            showParkRecordDeleteDialog(model);
                            break;

                        case 2:
                            setUuid(model.getUuid());
                            getBusinessImgUrl();

                            break;

                    }
                }
            });
        }
        return adapter;
    }

    private void showParkRecordDeleteDialog(ParkRecordInfoItem model) {
        WarningTypeDialog checkGateWayDialog = null;
        // With no host activity, or one that is finishing, no dialog is built, and the null check
        // below then skips showing it.
        if (getActivity() == null || getActivity().isFinishing()) {

        } else {
            checkGateWayDialog = new WarningTypeDialog(getContext(), getActivity());
            // Confirming shows the wait dialog first and then sends the delete. Cancelling leaves
            // the record untouched.
            checkGateWayDialog.setWarningClickListener(new WarningTypeDialog.WarningClickListener() {
                @Override
                public void CheckListener() {
                    showWaitDialog("正在删除，请稍候...");
                    deleteParkRecord(model);
                }

                @Override
                public void CancelListener() {

                }
            });
            checkGateWayDialog.setCheckText("立即删除");
            checkGateWayDialog.setWarningText("确认删除该条停车记录?\n删除后记录将无法恢复!");
            checkGateWayDialog.setWarningIcon(R.drawable.icon_shanchu);
        }
        if (checkGateWayDialog != null && !checkGateWayDialog.isShowing()) {
            checkGateWayDialog.show();
        }
    }

    private void deleteParkRecord(ParkRecordInfoItem model) {
        // The request carries the inherited phoneNumber, this fragment's type "3" and the record's
        // uuid.
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("type", getType());
        params.put("uuid", model.getUuid());
        requestViewModel.deleteParkRecord(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // On status "0" the user sees a toast, and event code 276 is posted on the shared
                // bus for any subscriber.
                if (baseDto.getStatusCode().equals("0")) {
                    //删除路内停车
                    getUiDelegate().toastShort("删除成功!");
                    BusFactory.getBus().post(new EventCenter(276));

                } else if (baseDto.getStatusCode().equals("-1")) {
                    // On status "-1" the data is a BaseResponse whose errorcode chooses the
                    // handling. Codes other than 0, 1 and 2 match no case and change nothing.
                    switch (((BaseResponse) baseDto.getData()).getErrorcode()) {
                        // Code 0 hides the wait dialog, switches the content layout to its error
                        // view and toasts the server's description.
                        case 0:

                            hideWaitDialog();
                            contentLayout.showError();
                            getUiDelegate().toastShort(((BaseResponse) baseDto.getData()).getDescription());
                            break;
                        // Error 1 refreshes the key, and onUpdateKeySuccess sends the delete
                        // again.
                        case 1:
                            // 秘钥异常，重新请求token和秘钥
                            deleteAfterKey = model;
                            keyManager.locAndKey();
                            break;
                        // Code 2 hides the wait dialog, shows the error view and opens the
                        // re-login dialog with the server's description.
                        case 2:

                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());

                            break;
                    }
                } else if (baseDto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    /** The record whose delete waits for a new key; onUpdateKeySuccess sends it again. */
    private ParkRecordInfoItem deleteAfterKey;

    @Override
    public void onUpdateKeySuccess() {
        super.onUpdateKeySuccess();
        // The field is cleared before the resend so that a later key refresh does not send the
        // same delete again. If the retry fails with code 1 again, deleteParkRecord stores the
        // record anew.
        if (deleteAfterKey != null) {
            ParkRecordInfoItem item = deleteAfterKey;
            deleteAfterKey = null;
            deleteParkRecord(item);
        }
    }


    @Override
    public void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(context);
    }

    /**
     * The activity is stored straight on the new instance, so it has to be supplied here before
     * the fragment builds its adapter.
     */
    public static ParkRecordForHistoryFragment newInstance(ParkingRecordActivity activity) {
        ParkRecordForHistoryFragment fragment = new ParkRecordForHistoryFragment();
        fragment.mActivity=activity;
        return fragment;
    }
    public RequestViewModel getRequestViewModel() {
        return requestViewModel;
    }

    /**
     * Returns the instance made by initViewModel, or null before initViewModel has run.
     */
    @Override
    public RequestViewModel getFragmentViewModel() {
        return getRequestViewModel();
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel from the host activity's Application, so getActivity
        // must be non-null when this runs. The result is kept for the delete requests.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getActivity().getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public String getType() {
        // Sent as the "type" parameter of the delete request and passed to the adapter.
        return "3";
    }
    @Override
    public boolean isLoadMore() {
        return true;
    }

    @Override
    public void refreshData() {
        /**下拉刷新*/
    }

    @Override
    public void onShowSelect() {

    }

    @Override
    public void onSelectAll() {

    }

    @Override
    public void onPay() {

    }

}

/*
 * Shows a paged list of monthly records for one vehicle plate, fetched through
 * RequestViewModel.getVehicleVipListForParkpot and filtered by hphm, hpzl, an optional parking lot
 * and the subclass's getType() value. initData first finds the bound vehicles in memory, then in
 * XdParkDbHelper, then over the network, and only then builds the list UI and loads page 1.
 * Picking a plate in a picker, or a lot in MonthlyParkPotSearchActivity, posts a Handler message
 * that updates the header and empty view and reloads page 1. When a request fails with status
 * "-1", KeyManager.locAndKey runs, and its callback onUpdateKeySuccess repeats whichever request
 * failed, using the type field to tell them apart.
 */
package com.zenvetia.zspark.fragment.monthlyold;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.monthlycar.MonthlyParkPotSearchActivity;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.BaseLazyFragment1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.ParkPotVipListResponse;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.model.VehicleVipListRecordOldResponse;
import com.zenvetia.zspark.utils.MethodUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooterNormal;
import com.zenvetia.zspark.widget.MonthlyRecordHeaderViewNew;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.StateViewMonthlyRecordNew;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutTest;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMonthlyRecordFragmentOld extends BaseLazyFragment1 implements KeyManager.UpdateKeyListener{

    private TextView tvCarNumAndArea;
    private TextView tvArea;
    private TextView tvMonthlyRecordHphm;
    private TextView tvMonthlyHphm;
    private TextView tvMonthlyRecordHphmBiao;
    private TextView tvParkPot;
    private TextView tvParkPotBiao;
    private TextView tvMonthlyRecordParkPot;
    /**
     * Default for pagesize, sent as the "pagesize" request parameter with every record request.
     */
    protected static final int PAGE_SIZE = 10;
    protected static int MAX_PAGE = 10;
    private ArrayList<String> record_list = new ArrayList<>();
    private ScaleInAnimatorAdapter animationAdapter;
    /**
     * Page of the current request: 1 replaces the adapter data, anything greater appends to it.
     */
    protected int pagenum = 1;
    protected int pagesize = PAGE_SIZE;
    private StateViewMonthlyRecordNew stateView;
    protected KeyManager keyManager;

    private RequestViewModel requestViewModel;
    /**
     * Set to 3 when the vehicle-list request starts a key refresh, so onUpdateKeySuccess repeats
     * getVehicleList instead of the record request; reset to 0 there.
     */
    private int type = 0;

    /**
     * Lot chosen in MonthlyParkPotSearchActivity; while null, no "parkpotid" parameter is sent.
     */
    public ParkPotVipListResponse.ParkPotInfo parkPotUpload;
    /**
     * May be filled by a factory such as newInstance; if it is null or empty, initData replaces it
     * with the database copy.
     */
    public ArrayList<VehicleInfo> vehicleInfoList;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayoutTest contentLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * hphm and hpzl are sent with every record request and change when a plate is picked in
     * HphmChoose.
     */
    public String hphm = "";
    public String hpzl = "";
    public String regioncode = "";
    protected String phoneNumber;
    @Override
    protected ViewModel initViewModel() {
        // The factory reads getActivity(), so this must run while the fragment is attached.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getActivity().getApplication());
            }
        });
        return requestViewModel;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_monthlyrecord_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Kept for showUpdateDialog when a key update fails with code 3.
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        // Registers this fragment so the outcome of keyManager.locAndKey() arrives in
        // onUpdateKeySuccess or onUpdateKeyFail.
        keyManager.setonKeyListener(this);
        // An empty list is not final yet: the database is tried next, and only a null result from
        // it leads to the network request.
        if(vehicleInfoList==null||vehicleInfoList.size()==0) {
            vehicleInfoList = XdParkDbHelper.Vechicle.getVehicleInfoList(getContext());
        }
        // A non-null but empty list skips the network: for example, an empty list from newInstance
        // plus an empty database result goes straight to initAdapter and loadData(1).
        if(vehicleInfoList==null) {
            showWaitDialog("获取已绑定车辆中。。。");
            getVehicleList();
        }else {
            initAdapter();
            // initAdapter ends with showEmpty, so the loading view is switched on again here until
            // the first response arrives.
            contentLayout.showLoading();
            loadData(1);
        }

    }

    public abstract void setLayoutManager(XRecyclerView rec);

    public abstract SimpleRecAdapter getAdapter();

    /**
     * Needs vehicleInfoList to be non-null, because it reads the list's size for the header; it is
     * called only after that list has been resolved.
     */
    private void initAdapter() {
        setLayoutManager(contentLayout.getRecyclerView());
        // The recycler holds the animating wrapper, while later data changes go through
        // getAdapter(), so subclasses must return the same adapter instance each time.
        animationAdapter = new ScaleInAnimatorAdapter<>(getAdapter(), contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore(int page) {
                loadData(page);
            }
        });
        //因为刷新需要配合swiperefreshlayout加载更多需要用xrecyclerview
        swipeRefresh.setEnabled(true);
        swipeRefresh.setColorSchemeResources(R.color.c4C8EFF, R.color.c4C8EFF, R.color.c4C8EFF, R.color.c4C8EFF);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
                refreshData();
            }
        });
        contentLayout.loadingView(View.inflate(getContext(), R.layout.view_loading, null));
        contentLayout.showLoading();
        // The empty view carries its own plate and lot header with the same click handlers, so the
        // filters can still be changed when no records are shown.
        stateView = new StateViewMonthlyRecordNew(getContext());
        stateView.setMsgEmpty("");
        stateView.setImageVisible(false);
        stateView.setImage(R.drawable.icon_hasno_road_record);
        stateView.hideChildMsg();
        stateView.setHphm(hphm);
        stateView.setParkpot();
        stateView.setMonthlyHeaderClickListener(new MonthlyRecordHeaderViewNew.MonthlyHeaderClickListener() {
            @Override
            public void HphmClick() {
                HphmChoose();
            }
            @Override
            public void ParkPotClick() {
                ParkPotChoose();
            }
        });
        contentLayout.emptyView(stateView);
        StateView errorView = new StateView(getContext());
        errorView.setMsg("请求数据失败,请重试");
        errorView.setChildMsg("点击重新刷新");
        errorView.setImage(R.drawable.ic_error_date);
        // Tapping the error view shows loading and retries from page 1.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.showLoading();
                loadData(1);
                refreshData();
            }
        });
        contentLayout.errorView(errorView);
        // The two labels are kept so the Handler can update them after a plate or lot is chosen.
        MonthlyRecordHeaderViewNew header = new MonthlyRecordHeaderViewNew(getContext());
        tvMonthlyHphm = header.findViewById(R.id.tv_MonthlyHphm);
        tvMonthlyRecordParkPot = header.findViewById(R.id.tv_MonthlyRecordParkPot);
        // The plate text is shown only when at least one bound vehicle exists.
        if(vehicleInfoList.size()>0){
            tvMonthlyHphm.setText(hphm);
        }
        header.setMonthlyHeaderClickListener(new MonthlyRecordHeaderViewNew.MonthlyHeaderClickListener() {
            @Override
            public void HphmClick() {
                HphmChoose();
            }

            @Override
            public void ParkPotClick() {
                ParkPotChoose();
            }

        });
        contentLayout.getRecyclerView().addHeaderView(header);
        // The footer and its UI handler are attached only when the subclass turns on load-more;
        // without them there is no load-more footer.
        if (isLoadMore()) {//重要
            LoadMoreFooterNormal loadMoreFooterNormal = new LoadMoreFooterNormal(getContext());
            contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooterNormal);
            contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooterNormal);
        }
        contentLayout.showEmpty();
    }
    public abstract void refreshData();

    public abstract boolean isLoadMore();

    public abstract String getType();

    /**
     * pagenum is a field that is read again when the response arrives, so the response is handled
     * as page pagenum.
     */
    public void loadData(int page) {
        pagenum = page;
        getVehicleVipList();
    }
    /**
     * Message 0 follows a lot choice and message 1 a plate choice; each updates the header label
     * and the empty view, then reloads page 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    tvMonthlyRecordParkPot.setText(parkPotUpload.getParkpotname());
                    stateView.setParkpot(parkPotUpload.getParkpotname());
                    loadData(1);
                    break;
                case 1:
                    tvMonthlyHphm.setText(hphm);
                    stateView.setHphm(hphm);
                    loadData(1);
                    break;
                default:
                    break;
            }
        }
    };

    public void HphmChoose() {
        // The picker list is built in vehicleInfoList order, so the picked position indexes
        // vehicleInfoList directly.
        ArrayList<String> hphmList = new ArrayList();
        for (int i=0;i<vehicleInfoList.size();i++){
            hphmList.add(vehicleInfoList.get(i).getHphm());
        }
        MethodUtils.showDialogBy(hphmList, getContext(), new MethodUtils.PickerOneListener() {

            @Override
            public void CenterListener(String btnName, int position) {
                hphm = vehicleInfoList.get(position).getHphm();
                hpzl = vehicleInfoList.get(position).getHpzl();
                // The header update and reload are handed to the Handler rather than done inside
                // the picker callback.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void ChooseCar(VehicleInfo vehicleInfo) {
            }
        });
    }

    public void ParkPotChoose() {
        Log.i("停车场选择","AVC");
        // The chosen lot comes back in onActivityResult under request code SEARCHERPARKPOT;
        // regioncode is passed along to the search.
        Intent intent = new Intent(getActivity(), MonthlyParkPotSearchActivity.class);
        intent.putExtra("regioncode",regioncode);
        startActivityForResult(intent,
                MonthlyParkPotSearchActivity.SEARCHERPARKPOT);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventDto) {
        if (eventDto != null) {
            onEventComming(eventDto);
        }
    }
    /**
     * Only an event whose code is 276 reacts, by reloading page 1 and calling refreshData;
     * subclasses may override this.
     */
    protected void onEventComming(EventCenter eventDto) {
        if(eventDto.getEventCode()==276){
            loadData(1);
            refreshData();
        }
    }
    /**
     * On status "0", saves the vehicles to the database when totalcount is above 0, then builds
     * the list UI and loads page 1; on "-1", it hands the response to pleaseCheckKey with 3; any
     * other status only closes the wait dialog.
     */
    private void getVehicleList(){
        Map<String,String> params  = new HashMap<>();
        params.put("mobilenum",getUserMobile());
        params.put("clientid", Global.clientId);
        requestViewModel.getVehicleList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                hideWaitDialog();
                if(baseDto.getStatusCode().equals("0")) {
                    // The list is saved to the database and kept in memory when totalcount is above
                    // 0; otherwise an empty list is kept.
                    if(((VehicleListResponse)baseDto.getData()).getTotalcount()>0) {
                        XdParkDbHelper.Vechicle.addVehicleInfoList(getContext(), ((VehicleListResponse) baseDto.getData()).getList());
                        vehicleInfoList =(ArrayList) ((VehicleListResponse)baseDto.getData()).getList();
                    }else {
                        vehicleInfoList = new ArrayList<>();
                    }
                    initAdapter();
                    contentLayout.showLoading();
                    loadData(1);
                }else {
                    if(baseDto.getStatusCode().equals("-1")){
                        pleaseCheckKey((BaseResponse) baseDto.getData(), 3, new BaseActivity1.KeyListener1() {
                            @Override
                            public void Errorcode0() {
                                hideWaitDialog();
                            }

                            @Override
                            public void typeFZ(int type) {
                                // The type argument is ignored; 3 makes onUpdateKeySuccess repeat
                                // getVehicleList once the key refresh succeeds.
                                BaseMonthlyRecordFragmentOld.this.type = 3;
                                keyManager.locAndKey();
                            }

                            @Override
                            public void Errorcode2() {
                                hideWaitDialog();
                                showReLoginDialog(((BaseResponse)baseDto.getData()).getDescription());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * A lot id is sent only when a lot was chosen; the remaining parameters come from the current
     * page, the plate fields and getType().
     */
    private void getVehicleVipList() {
        Map<String, String> params = new HashMap<>();
        if(parkPotUpload!=null) {
            params.put("parkpotid", parkPotUpload.getParkpotid());
        }
        params.put("pagenum", "" + pagenum);
        params.put("pagesize", "" + pagesize);
        params.put("type", getType());
        params.put("hphm", hphm);
        params.put("hpzl", hpzl);
        params.put("from", "1");
        requestViewModel.getVehicleVipListForParkpot(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // Stops the refresh spinner first, whatever status came back.
                hideRefresh();
                if(baseDto.getStatusCode().equals("0")){
                    VehicleVipListRecordOldResponse vehicleVipListRecordResponse = (VehicleVipListRecordOldResponse) baseDto.getData();
                    if(vehicleVipListRecordResponse.getList() == null||vehicleVipListRecordResponse.getList().size()==0){
                        hideWaitDialog();
                        // An empty later page only tells the recycler that pagenum is the total,
                        // for example setPage(3, 3) after page 3 comes back empty, and keeps the
                        // rows already shown.
                        if(pagenum>1){
                            contentLayout.getRecyclerView().setPage(pagenum,pagenum);
                            return;
                        }
                        // An empty first page switches to the empty view with the current plate
                        // and lot, and sets the total to 1 page.
                        stateView.setHphm(hphm);
                        if(parkPotUpload!=null) {
                            stateView.setParkpot(parkPotUpload.getParkpotname());
                        }
                        stateView.setMsg("您没有任何包月记录~");
                        stateView.setImageVisible(true);
                        contentLayout.showEmpty();
                        contentLayout.getRecyclerView().setPage(pagenum,1);
                        return;
                    }
                    hideWaitDialog();
                    List<VehicleVipListRecordOldResponse.MonthlyRecord> recordList = vehicleVipListRecordResponse.getList();
                    if (pagenum > 1) {
                        // The total page count comes from the response: for example, page 2 of
                        // totalpages 3 appends its rows and reports setPage(2, 3).
                        getAdapter().addData(recordList);
                    } else {
                        getAdapter().setData(recordList);
                    }
                    if(getAdapter().getItemCount()<1){
                        stateView.setHphm(hphm);
                        if(parkPotUpload!=null) {
                            stateView.setParkpot(parkPotUpload.getParkpotname());
                        }
                        stateView.setMsg("您没有任何包月记录~");
                        stateView.setImageVisible(true);
                        contentLayout.showEmpty();
                    }
                    contentLayout.getRecyclerView().setPage(pagenum, vehicleVipListRecordResponse.getTotalpages());
                }else if(baseDto.getStatusCode().equals("-1")){
                    contentLayout.showError();
                    BaseResponse baseResponse = (BaseResponse)baseDto.getData();
                    switch (baseResponse.getErrorcode()) {
                        case 1:
                            keyManager.locAndKey();
                            break;
                        case 0:
                            hideWaitDialog();
                            contentLayout.showError();
                            getUiDelegate().toastShort(baseResponse.getDescription());
                            break;
                        case 2:
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(baseResponse.getDescription());
                            break;
                    }
                }else if(baseDto.getStatusCode().equals("1")){
                    if(getActivity().isFinishing()){
                        return;
                    }
                    contentLayout.showError();
                }else if(baseDto.getStatusCode().equals("-99")){
                    if(getActivity().isFinishing()){
                        return;
                    }
                    contentLayout.showError();
                }
            }
        });
    }

    /**
     * Posts the spinner reset to the view's queue, and only while a refresh is showing.
     */
    private void hideRefresh(){
        if (swipeRefresh.isRefreshing()) {//hide refresh
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
    }
    public abstract void onShowSelect();

    public abstract void onSelectAll();

    public abstract void onPay();

    @Override
    public void onUpdateKeyFail(String info, int errcode) {
        // Code 3 shows the update dialog, 0 a toast, 2 the re-login dialog; 1 does nothing.
        switch (errcode){
            case 3:
                hideWaitDialog();
                // The phone number read in initData is passed to the update dialog.
                showUpdateDialog("", phoneNumber);
                break;
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(info);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(info);
                break;
            case 1:
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        if(type==3){
            type = 0;
            getVehicleList();
        }else {
            getVehicleVipList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 for the lot search counts; without result data, the current lot
        // choice stays.
        if (resultCode == 200 && requestCode == MonthlyParkPotSearchActivity.SEARCHERPARKPOT) {
            if(data!=null) {
                parkPotUpload = (ParkPotVipListResponse.ParkPotInfo) data.getSerializableExtra("parkpotinfo");
                handler.sendEmptyMessage(0);
            }
        }
    }
}

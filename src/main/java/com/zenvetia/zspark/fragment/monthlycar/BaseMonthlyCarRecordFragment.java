/*
 * Shows one vehicle's monthly-car records as a paged list, with the record category supplied by a
 * subclass. initData gets the user's vehicles from the newInstance argument, then the local
 * database, then the server. Only once a list exists does initAdapter build the recycler, its
 * header, empty and error views, and ask for page 1. Every load goes through loadData, which
 * stores the page and calls getVehicleVipList with the current hphm and hpzl, so picking a plate
 * or receiving event 276 changes them and reloads page 1. Key refreshes report back through the
 * KeyManager listener methods, which resume the waiting request.
 */
package com.zenvetia.zspark.fragment.monthlycar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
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
import com.zenvetia.zspark.model.RecordQuestResponse;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.model.VehicleVipListRecordResponse;
import com.zenvetia.zspark.utils.MethodUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooterNormal;
import com.zenvetia.zspark.widget.MonthlyRecordHeaderView;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.StateViewMonthlyRecord;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutTest;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the adapter, the layout manager, the type value sent to the server and whether
 * a load-more footer is shown; this class registers itself with KeyManager to hear about key
 * refreshes.
 */
public abstract class BaseMonthlyCarRecordFragment extends BaseLazyFragment1 implements KeyManager.UpdateKeyListener {
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayoutTest contentLayout;
    private StateViewMonthlyRecord stateView;
    private TextView tvMonthlyRecordHphmBiao;
    private TextView tvMonthlyRecordHphm;
    private TextView tvParkPotBiao;
    private TextView tvParkPot;

    private ArrayList<String> record_list = new ArrayList<>();
    private ScaleInAnimatorAdapter animationAdapter;
    /**
     * Page last requested; 1 means the adapter data is replaced and anything higher appends. It is
     * sent together with pagesize on each record request.
     */
    protected int pagenum = 1;
    protected int pagesize = 10;
    protected KeyManager keyManager;
    protected static final int PAGE_SIZE = 10;
    protected static int MAX_PAGE = 10;
    private int type = 0;
    protected String phoneNumber;
    /**
     * Plate number and plate type sent with every record request; empty until set by newInstance,
     * the plate picker or an event 276 payload.
     */
    public String hphm = "";
    public String hpzl = "";
    public String regioncode = "";
    private TextView tvCarNumAndArea;
    private TextView tvArea;
    public ParkPotVipListResponse.ParkPotInfo parkPotUpload;

    public abstract SimpleRecAdapter getAdapter();

    /**
     * Sent as the type parameter of every record request.
     */
    public abstract String getType();

    /**
     * When true, initAdapter attaches a LoadMoreFooterNormal as the recycler's load-more view and
     * its UI handler.
     */
    public abstract boolean isLoadMore();

    public abstract void setLayoutManager(XRecyclerView recyclerView);

    public abstract void onShowSelect();

    public abstract void onSelectAll();

    public abstract void onPay();

    /**
     * Called right after page 1 is reloaded by pull-to-refresh, the error view or event 276, so
     * subclasses can refresh anything beyond the list.
     */
    public abstract void refreshData();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monthlyrecord_pager;
    }

    @Override
    protected ViewModel initViewModel() {

        // The factory builds RequestViewModel from the host activity's Application, so the
        // fragment must already be attached when this runs.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class,
                new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        return (T) new RequestViewModel(BaseMonthlyCarRecordFragment.this.getActivity().getApplication());
                    }
                });
        return requestViewModel;
    }

    /**
     * Set only by initViewModel; both network helpers below use it and observe the returned
     * LiveData with this fragment as lifecycle owner.
     */
    private RequestViewModel requestViewModel;
    /**
     * Vehicles offered in the plate picker; a non-empty list given to newInstance is kept,
     * otherwise it is read from the local database and, if that yields null, from the server.
     */
    public ArrayList<VehicleInfo> vehicleInfoList;

    @Override
    public void initData(Bundle savedInstanceState) {
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        // An empty list is treated like a missing one and replaced by the database copy.
        if (vehicleInfoList == null || vehicleInfoList.size() == 0) {
            vehicleInfoList = XdParkDbHelper.Vechicle.getVehicleInfoList(getContext());
        }
        // Only null triggers the server fetch; an empty database list goes straight to
        // initAdapter, leaving an empty picker.
        if (vehicleInfoList == null) {
            showWaitDialog("获取已绑定车辆中。。。");
            getVehicleList();
        } else {
            initAdapter();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Builds the list UI once the vehicle list is resolved and ends by requesting page 1;
     * afterwards animationAdapter is non-null, which onUpdateKeySuccess uses to tell which request
     * to retry.
     */
    private void initAdapter() {
        setLayoutManager(contentLayout.getRecyclerView());
        // getAdapter must return the same instance on every call, because later results are
        // written through getAdapter while the recycler shows this wrapper around it.
        animationAdapter = new ScaleInAnimatorAdapter<>(getAdapter(), contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);
        // Pull-to-refresh restarts at page 1; load-more passes the page number the recycler asks
        // for, which loadData stores before requesting.
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadData(1);
                refreshData();
            }

            @Override
            public void onLoadMore(int page) {
                loadData(page);
            }
        });

        contentLayout.loadingView(View.inflate(getContext(), R.layout.view_loading, null));
        contentLayout.showLoading();

        // Empty view shown when a page comes back with no rows; it carries its own plate header so
        // the user can still switch vehicles from it.
        stateView = new StateViewMonthlyRecord(getContext());
        stateView.setMsgEmpty("");
        stateView.setImageVisible(false);
        stateView.setImage(R.drawable.pic_wudingdan);
        stateView.hideChildMsg();
        stateView.setHphm(hphm);
        stateView.setParkpot();
        stateView.setMonthlyHeaderClickListener(new MonthlyRecordHeaderView.MonthlyHeaderClickListener() {
            @Override
            public void HphmClick() {
                HphmChoose();
            }

            @Override
            public void ParkPotClick() {
            }
        });
        contentLayout.emptyView(stateView);

        // Tapping the error view shows the loading view and repeats the page 1 load plus
        // refreshData, the same as pull-to-refresh.
        StateView errorStateView = new StateView(getContext());
        errorStateView.setMsg("请求数据失败,请重试");
        errorStateView.setChildMsg("点击重新刷新");
        errorStateView.setImage(R.drawable.ic_error_date);
        errorStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentLayout.showLoading();
                loadData(1);
                refreshData();
            }
        });

        contentLayout.errorView(errorStateView);

        // Header labels are kept in fields so the handler can update the plate and parking-lot
        // text later.
        MonthlyRecordHeaderView headerView = new MonthlyRecordHeaderView(getContext());
        tvMonthlyRecordHphmBiao = headerView.findViewById(R.id.tv_MonthlyRecordHphmBiao);
        tvMonthlyRecordHphm = headerView.findViewById(R.id.tv_MonthlyRecordHphm);
        tvParkPotBiao = headerView.findViewById(R.id.tv_ParkPotBiao);
        tvParkPot = headerView.findViewById(R.id.tv_ParkPot);
        // The plate label is filled only when at least one vehicle exists; otherwise it is left
        // untouched.
        if (vehicleInfoList != null && vehicleInfoList.size() > 0) {
            tvMonthlyRecordHphmBiao.setText(hphm);
            tvMonthlyRecordHphm.setText("");
        }

        headerView.setMonthlyHeaderClickListener(new MonthlyRecordHeaderView.MonthlyHeaderClickListener() {
            @Override
            public void HphmClick() {
                HphmChoose();
            }

            @Override
            public void ParkPotClick() {
            }
        });
        contentLayout.getRecyclerView().addHeaderView(headerView);
        if (isLoadMore()) {
            LoadMoreFooterNormal footerView = new LoadMoreFooterNormal(getContext());
            contentLayout.getRecyclerView().setLoadMoreView(footerView);
            contentLayout.getRecyclerView().setLoadMoreUIHandler(footerView);
        }
        loadData(1);
    }

    /**
     * Single entry point for list loads; pagenum must be stored before getVehicleVipList reads it.
     */
    public void loadData(int page) {
        pagenum = page;
        getVehicleVipList();
    }

    public void ParkPotChoose() {
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. Message 1 comes from the
     * plate picker and updates the plate labels; message 0 clears the parking-lot label; both then
     * reload page 1.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    tvParkPot.setText("");
                    loadData(1);

                    break;
                // Labels on the header and the empty view are updated before the page 1 request so
                // they match the plate being queried.
                case 1:
                    tvMonthlyRecordHphmBiao.setText(hphm);
                    tvMonthlyRecordHphm.setText("");
                    stateView.setHphm(hphm);
                    loadData(1);

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Picker entries are built in the same order as vehicleInfoList, so the returned position
     * indexes that list directly. Does nothing while vehicleInfoList is null.
     */
    public void HphmChoose() {
        if (vehicleInfoList == null) {
            return;
        }
        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < vehicleInfoList.size(); i++) {
            data.add(vehicleInfoList.get(i).getHphm());
        }
        MethodUtils.showDialogBy(data, getContext(), new MethodUtils.PickerOneListener() {
            @Override
            public void CenterListener(String text, int ponsition) {
                // Plate and plate type both come from the chosen entry so the next request sends a
                // matching pair; e.g. position 1 takes the second vehicle's hphm and hpzl.
                hphm = vehicleInfoList.get(ponsition).getHphm();
                hpzl = vehicleInfoList.get(ponsition).getHpzl();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void ChooseCar(VehicleInfo vehicleInfo) {

            }
        });

    }

    /**
     * Events are delivered on the main thread; null events are dropped before onEventComming.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventComming(event);
        }
    }

    protected void onEventComming(EventCenter eventCenter) {
        // Event 276 carries a RecordQuestResponse; when its data is null the current plate is
        // kept, but the list is still reloaded from page 1.
        if (eventCenter.getEventCode() == 276) {
            RecordQuestResponse recordQuestResponse = (RecordQuestResponse) eventCenter.getData();
            if (recordQuestResponse != null) {
                hphm = recordQuestResponse.getHphm();
                hpzl = recordQuestResponse.getHpzl();
            }
            loadData(1);
            refreshData();
        }

    }

    /**
     * Fetches the user's bound vehicles when none were available locally, then builds the list UI.
     */
    private void getVehicleList() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", getUserMobile());
        map.put("clientid", Global.clientId);
        requestViewModel.getVehicleList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                hideWaitDialog();
                if (objectBaseDto.getStatusCode().equals("0")) {

                    // With a positive total the vehicles are saved to the database and used. With
                    // zero, vehicleInfoList stays null, yet initAdapter still runs, so the plate
                    // picker does nothing.
                    if (((VehicleListResponse) objectBaseDto.getData()).getTotalcount() > 0) {
                        XdParkDbHelper.Vechicle.addVehicleInfoList(getContext(), ((VehicleListResponse) objectBaseDto.getData()).getList());
                        vehicleInfoList = (ArrayList<VehicleInfo>) ((VehicleListResponse) objectBaseDto.getData()).getList();
                    }
                    initAdapter();
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Status -1 hands the BaseResponse to pleaseCheckKey with the value 3. Its
                    // callbacks hide the wait dialog, request a new key through locAndKey, or show
                    // the re-login dialog with the server description.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 3, new BaseActivity1.KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int typeFZ) {
                            // A successful key refresh lands in onUpdateKeySuccess, which calls
                            // getVehicleList again because initAdapter has not run yet.
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(((BaseResponse) objectBaseDto.getData()).getDescription());
                        }
                    });
                }
            }
        });
    }

    /**
     * Requests one page of records for the current plate and writes the result into the subclass
     * adapter and the recycler's page state.
     */
    private void getVehicleVipList() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobilenum", getUserMobile());
        map.put("hphm", hphm);
        map.put("hpzl", hpzl);
        // Page and size are sent as decimal strings; e.g. pagenum 3 and pagesize 10 become "3" and
        // "10".
        map.put("pagenum", pagenum + "");
        map.put("pagesize", pagesize + "");
        map.put("type", getType());
        map.put("from", "1");
        requestViewModel.getParkpotVehicleVipListByPage(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                // The swipe indicator is stopped on every response, whatever its status.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
                if (objectBaseDto.getStatusCode().equals("0")) {
                    VehicleVipListRecordResponse recordResponse = (VehicleVipListRecordResponse) objectBaseDto.getData();
                    // Any page that returns no rows shows the empty view and reports one total
                    // page, e.g. setPage(2, 1) for an empty page 2.
                    if (recordResponse.getList() == null || recordResponse.getList().size() == 0) {//没有记录
                        hideWaitDialog();
                        contentLayout.showEmpty();
                        contentLayout.getRecyclerView().setPage(pagenum, 1);
                    } else {
                        hideWaitDialog();
                        List<VehicleVipListRecordResponse.MonthlyRecord>
                                list = recordResponse.getList();
                        // Page 1 replaces the adapter data and later pages append; e.g. page 3 of
                        // 5 appends and reports setPage(3, 5) to the recycler.
                        if (pagenum > 1) {
                            getAdapter().addData(list);
                        } else {
                            getAdapter().setData(list);
                        }
                        contentLayout.getRecyclerView().setPage(pagenum, recordResponse.getTotalpages());
                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    contentLayout.showError();
                    switch (((BaseResponse) objectBaseDto.getData()).getErrorcode()) {
                        case 0:
                            hideWaitDialog();
                            contentLayout.showError();
                            getUiDelegate().toastShort(((BaseResponse) objectBaseDto.getData()).getDescription());
                            break;
                        case 1:
                            keyManager.locAndKey();
                            break;
                        case 2:
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(((BaseResponse) objectBaseDto.getData()).getDescription());
                            break;
                    }
                } else if (objectBaseDto.getStatusCode().equals("1")) {
                    if (!getActivity().isFinishing()) {
                        contentLayout.showError();
                    }
                } else if (objectBaseDto.getStatusCode().equals("-99")) {
                    if (!getActivity().isFinishing()) {
                        contentLayout.showError();
                    }
                }
            }
        });
    }

    /**
     * Code 0 shows the message as a toast, 1 is ignored, 2 opens the re-login dialog and 3 opens
     * the update dialog for the stored phone number; other codes do nothing.
     */
    @Override
    public void onUpdateKeyFail(String errorMessage, int errorCode) {
        switch (errorCode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(errorMessage);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(errorMessage);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
            default:
                break;
        }
    }

    /**
     * A null animationAdapter means initAdapter has not run, so the vehicle fetch is retried;
     * otherwise the record request is repeated with the current pagenum.
     */
    @Override
    public void onUpdateKeySuccess() {
        if (animationAdapter == null) {
            getVehicleList();
        } else {
            getVehicleVipList();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

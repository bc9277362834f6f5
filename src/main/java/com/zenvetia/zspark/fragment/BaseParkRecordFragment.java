/*
 * Shows a paged list of parking records for the signed-in phone number and leaves the adapter,
 * layout manager, view model and list type to subclasses. loadData stores the page number and
 * calls getBusinessList, whose LiveData observer replaces or appends adapter data and switches
 * contentLayout between its list, empty and error views. With type "1" the list gets a bottom pay
 * bar and reports its record count to the host activity. With other types the empty view opens a
 * plate search, and the plate that comes back filters later requests. When a request fails because
 * the key must be renewed, request_type records which call to repeat, and onUpdateKeySuccess
 * replays it.
 */
package com.zenvetia.zspark.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.PreViewPictureActivity;
import com.zenvetia.zspark.activity.SearchCarActivity;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.BaseLazyFragment1;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.ParkRecordInfoItem;
import com.zenvetia.zspark.model.ParkRecordListResponse;
import com.zenvetia.zspark.model.ParkRecordPicResponse;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooterNormal;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.StateViewRecord;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutTest;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity must implement OnContentChangeListener, and this fragment registers itself
 * with the app's KeyManager to hear key renewal results.
 */
public abstract class BaseParkRecordFragment extends BaseLazyFragment1 implements KeyManager.UpdateKeyListener {

    /**
     * 引入布局XRecyclerView
     */
    @BindView(R.id.contentLayout)
    XRecyclerContentLayoutTest contentLayout;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Current page, written by loadData and read by the response observer. Page 1 replaces the
     * adapter data and any higher page appends to it.
     */
    protected int pagenum;
    protected final static int PAGE_SIZE = 10;
    protected static int MAX_PAGE = 10;
    @BindView(R.id.ll_left_select)
    LinearLayout llSelectAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout llMycollectionBottomDialog;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    /**
     * Read from getUserMobile in initData and sent as "mobilenum" with every list request.
     */
    protected String phoneNumber;
    protected KeyManager keyManager;
    public String regioncode = "";
    public String regionName = "";
    /**
     * Plate filter from the SearchCarActivity result. While it is the empty string, neither hphm
     * nor hpzl is added to the request.
     */
    public String hphm = "";
    /**
     * Sent only when hphm is non-empty.
     */
    public String hpzl = "";

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Identifies the record whose pictures getBusinessImgUrl asks for, so setUuid must be called
     * before that request.
     */
    private String uuid;

    /**
     * 更新key后重发的请求：1 获取停车记录 ,2 获取图片
     */
    private int request_type=0;
    /**
     * Empty view for the list. Its two header TextViews are also kept below so a filter result can
     * relabel them.
     */
    private StateViewRecord stateView;
    private TextView tvArea;
    private TextView tvCarNumAndArea;
    private OnContentChangeListener onContentChangeListener;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails at attach time with the activity's class name when the host does not implement
            // the listener, instead of failing later inside onContentChange.
            onContentChangeListener = (OnContentChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName()
                    + " must implement OnContentChangeListener");
        }
    }

    /**
     * Receives a record count: the response's totalcount when type "1" has rows, or 0 when it has
     * none.
     */
    public interface OnContentChangeListener {
        void onContentChange(int count);
    }

    public void onContentChange(int count) {
        onContentChangeListener.onContentChange(count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_parkrecord_pager;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // phoneNumber and keyManager are set and initAdapter builds the views before the first
        // loadData, because getBusinessList and its observer use all of them.
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        //加载
        initAdapter();
        loadData(1);
    }

    private ScaleInAnimatorAdapter animationAdapter;

    /**
     * Wraps the subclass adapter in ScaleInAnimatorAdapter. Both the recycler's pull-to-refresh
     * and the SwipeRefreshLayout reload page 1 and then call the subclass's refreshData.
     */
    private void initAdapter() {

        swipeRefresh.setColorSchemeResources(R.color.x_red, R.color.x_blue, R.color.x_yellow, R.color.x_green);
        setLayoutManager(contentLayout.getRecyclerView());
        //包装动画Adapter
        animationAdapter = new ScaleInAnimatorAdapter(getAdapter(), contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                loadData(1);
                refreshData();
            }

            @Override
            public void onLoadMore(int page) {
                // Loads whatever page number the recycler view hands in. Because it is above 1,
                // the observer appends the rows.
                loadData(page);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadData(1);
                refreshData();
            }
        });

        contentLayout.loadingView(View.inflate(getContext(), R.layout.view_loading, null));
        contentLayout.showLoading();
        stateView = new StateViewRecord(getContext());
        // 筛选结果返回时更新的头部文字
        tvArea = stateView.getTvArea();
        tvCarNumAndArea = stateView.getTvCarNumAndArea();
        // Type "1" shows only a message and picture. Other types make the empty view open
        // SearchCarActivity, passing the type parsed as an int, so those types must be numeric
        // strings.
        if (getType().equals("1")) {
            stateView.setMsg("您没有需要支付的记录~");
            stateView.setImage(R.drawable.pic_wudingdan);
        } else {
            stateView.setMsg("您没有任何停车记录~");
            stateView.setImage(R.drawable.pic_wujilu);
            stateView.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SearchCarActivity.class);
                    intent.putExtra("from", Integer.parseInt(getType()));
                    // Request code 700 is the one onActivityResult checks for the filter result.
                    startActivityForResult(intent, 700);
                }
            });
        }
        stateView.hideChildMsg();
        contentLayout.emptyView(stateView);
        // Tapping the error view shows the loading view again and reloads page 1.
        StateView errorStateView = new StateView(getContext());
        errorStateView.setMsg("请求数据失败,请重试");
        errorStateView.setChildMsg("点击重新刷新");
        errorStateView.setImage(R.drawable.ic_error_date);
        errorStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.showLoading();
                loadData(1);
                refreshData();
            }
        });
        contentLayout.errorView(errorStateView);

        // The load-more footer is installed only when the subclass enables paging.
        if (isLoadMore()) {
            LoadMoreFooterNormal footer = new LoadMoreFooterNormal(getContext());
            contentLayout.getRecyclerView().setLoadMoreView(footer);
            contentLayout.getRecyclerView().setLoadMoreUIHandler(footer);
        }
    }


    public void loadData(int pagenum) {
        // The page must be stored before the request, because getBusinessList reads the field
        // instead of taking an argument.
        this.pagenum = pagenum;
        getBusinessList();
    }


    private void hideRefresh() {
        if (swipeRefresh.isRefreshing()) {
            // Stops the swipe spinner by posting to the view, and does so only if a refresh is
            // showing.
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);

                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    protected void onEventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        // Event codes 276 and 10011 reload page 1 and call refreshData, and other codes are
        // ignored. The method is protected so subclasses can handle more codes.
        if (eventCode == 276 || eventCode == 10011) {
            loadData(1);
            refreshData();
        }
    }

    /**
     * 获取停放记录
     */
    private void getBusinessList() {
        Log.i("请求获取停车记录" + getType(), "时间：" + System.currentTimeMillis());
        // Reads the saved district, using the default name when none is saved, stores it in
        // Global.mLocDistrict, and maps its index in Dictionary to an area code for "regioncode".
        Global.mLocDistrict = SharedPref.getInstance(getActivity()).getString("locDistrict", "舟山");
        String regioncode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("type", getType());
        // The page goes as text, so loadData(2) sends pagenum "2".
        map.put("pagenum", pagenum + "");
        if (!hphm.equals("")){
            map.put("hphm", hphm + "");
            map.put("hpzl", hpzl + "");
        }
        map.put("pagesize", "10");
        map.put("regioncode", regioncode);
        // Observes the LiveData returned for this request, tied to the fragment's lifecycle. The
        // spinner is hidden first, whatever the status.
        getFragmentViewModel().getBusinessList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {

                hideRefresh();
                // On status "0" the first row is marked selected. A refresh (pagenum 1) replaces
                // the list, while onLoadMore(3) appends page 3's rows.
                if (baseDto.getStatusCode().equals("0")) {
                    ParkRecordListResponse parkRecordListResponse = (ParkRecordListResponse) baseDto.getData();
                    if (parkRecordListResponse != null) {
                        List<ParkRecordInfoItem> mList = parkRecordListResponse.getList();
                        if (mList != null && mList.size() > 0) {
                            mList.get(0).setSelect(true);
                        }
                        if (pagenum > 1) {
                            getAdapter().addData(mList);
                        } else {
                            getAdapter().setData(mList);
                        }
                        // Gives the recycler the current page and the server's total page count so
                        // it knows whether more pages remain.
                        contentLayout.getRecyclerView().setPage(pagenum, parkRecordListResponse.getTotalpages());
                        // An adapter that is still empty after the update shows the empty view and
                        // hides the bottom bar. Type "1" then reports 0, and other types refresh
                        // the empty view's header with the current filter.
                        if (getAdapter().getItemCount() < 1) {
                            contentLayout.showEmpty(); //数据为空
                            llMycollectionBottomDialog.setVisibility(View.GONE);
                            if  (getType().equals("1")){
                                onContentChange(0);
                            } else {
                                initHeaderView(stateView.getTvArea(), stateView.getTvCarNumAndArea());
                            }
                        } else {
                            if (getType().equals("1")) {
                                llMycollectionBottomDialog.setVisibility(View.VISIBLE);
                                // Reports the server's totalcount, not the size of the rows loaded
                                // so far. The pay listener is set again on every non-empty
                                // response.
                                onContentChange(parkRecordListResponse.getTotalcount());
                                onShowSelect();
                                btnPay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Clicks on the pay button closer together than 500 ms
                                        // only show a toast.
                                        if (ButtonUtils.isFastDoubleClick(R.id.btn_pay, 500)) {
                                            getUiDelegate().toastShort("您点击太快了!");
                                            return;
                                        }
                                        onPay();
                                    }
                                });
                            } else {
                                llMycollectionBottomDialog.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Error code 0 shows the error view and the server's description. Code 1 sets
                    // request_type 1 and asks keyManager for a new key, so onUpdateKeySuccess
                    // repeats this request with the same pagenum and filter. Code 2 asks the user
                    // to log in again.
                    switch (((BaseResponse) baseDto.getData()).getErrorcode()) {
                        case 0:
                            hideWaitDialog();
                            contentLayout.showError();
                            getUiDelegate().toastShort(((BaseResponse) baseDto.getData()).getDescription());
                            break;
                        case 1:
                            request_type = 1;
                            keyManager.locAndKey();
                            break;
                        case 2:
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                            break;
                        default:
                            break;
                    }
                } else if (baseDto.getStatusCode().equals("1")) {
                } else if (baseDto.getStatusCode().equals("-99")) {
                    // Status "-99" shows the error view only while the activity is not finishing.
                    if (!getActivity().isFinishing()) {
                        contentLayout.showError();
                    }
                }
            }
        });
    }

    /**
     * 获取停放记录图片Url
     */
    public void getBusinessImgUrl() {
        // Shows a wait dialog, and on success opens PreViewPictureActivity at the first image. On
        // "-1" the response goes to pleaseCheckKey with type 2, and its callback stores the type
        // in request_type so a renewed key can replay this request.
        showWaitDialog("获取图片信息。。。");
        Map<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        getFragmentViewModel().getBusinessImgUrl(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    ParkRecordPicResponse parkRecordPicResponse = (ParkRecordPicResponse) baseDto.getData();
                    PreViewPictureActivity.showPictures(getContext(), (ArrayList) parkRecordPicResponse.getImgList(), 0);

                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 2, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            request_type = type;
                        }
                    });
                } else if (baseDto.getStatusCode().equals("1")) {
                }
            }
        });
    }


    /**
     * 请求key失败
     */
    @Override
    public void onUpdateKeyFail(String errmsg, int errcode) {
        // Codes 0, 2 and 3 close the wait dialog and then show a toast, a re-login dialog, or an
        // update dialog with the phone number. Codes -1, 1 and any others do nothing here.
        switch (errcode) {
            case -1:
                break;
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(errmsg);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(errmsg);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Repeats the request recorded in request_type, and does nothing while it is still 0.
        // Because the field is not cleared, a later key renewal repeats the last recorded request
        // again.
        switch (request_type) {
            case 1:
                getBusinessList();
                break;
            case 2:
                getBusinessImgUrl();
                break;
            default:
                break;
        }
    }


    /**
     * Hooks each subclass supplies. getAdapter must return the same adapter every time, because
     * initAdapter wraps it once and the observer writes rows into it.
     */
    public abstract SimpleRecAdapter getAdapter();

    public abstract void setLayoutManager(XRecyclerView recyclerView);

    public abstract RequestViewModel getFragmentViewModel();

    public abstract void refreshData();

    /**
     * "1" selects the payable-list behaviour in this class. Other values must parse as integers
     * for the plate search intent.
     */
    public abstract String getType();

    public abstract void onSelectAll();

    public abstract void onShowSelect();

    public abstract void onPay();

    public abstract boolean isLoadMore();

    /**
     * 选择车辆之后刷新列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 700 with result code 1700 and non-null data. The plate comes
        // from "hphm" and its type from "mCarType". The header is updated and getBusinessList
        // reloads using the current pagenum.
        if (requestCode == 700) {
            if (resultCode == 1700) {
                if (data != null) {
                    hphm = data.getStringExtra("hphm");
                    hpzl = data.getStringExtra("mCarType");
                    if (hphm.equals("")){
                        tvArea.setText("点击筛选");
                        tvCarNumAndArea.setText("车牌");
                    } else {
                        tvArea.setText("");
                        tvCarNumAndArea.setText(hphm);
                    }
                    contentLayout.showLoading();
                    getBusinessList();
                }
            }
        }
    }

    /**
     * 未选车牌时头部显示点击筛选，否则显示车牌
     */
    public void initHeaderView(TextView tvRegion, TextView tvCarNum) {
        // Same header rule as onActivityResult, applied to whichever TextViews the caller passes
        // in.
        if (hphm.equals("")) {
            tvRegion.setText("点击筛选");
            tvCarNum.setText("车牌");
        } else {
            tvRegion.setText("");
            tvCarNum.setText(hphm);
        }
    }
}

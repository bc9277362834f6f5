/*
 * Shows a paged, refreshable list of parking records whose rows are built by a subclass adapter.
 * initData registers with the key manager, builds the list, empty, error and footer views in
 * initAdapter, and then requests page 1. Each pull, swipe, error tap or matching event calls
 * loadData(1) and then refreshData. getBusinessList observes a view model request, merges each
 * page into pkRecordList and switches the layout between content, empty and error. Types "1" and
 * "2" also get swipe refresh, a pay bar and selection counts sent to the host activity.
 * request_type records which request to repeat after a key refresh succeeds.
 */
package com.zenvetia.zspark.fragment;

import android.app.Activity;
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
import butterknife.Unbinder;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.PreViewPictureActivity;
import com.zenvetia.zspark.adapter.GroupParkRecordsAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.BaseLazyFragment1;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GroupParkRecord;
import com.zenvetia.zspark.model.ParkRecordInfoItem;
import com.zenvetia.zspark.model.ParkRecordListResponse;
import com.zenvetia.zspark.model.ParkRecordPicResponse;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.ListUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooterNormal;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutTest;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the adapter, type code, layout manager, view model and the pay and select
 * actions; this base class drives loading and the view states.
 */
public abstract class BaseParkRecordFragment2 extends BaseLazyFragment1 implements KeyManager.UpdateKeyListener {

    /**
     * Sent as the "pagesize" request parameter, so each page asks for up to 200 records.
     */
    protected static final int PAGE_SIZE = 200;

    /**
     * Raw records from every page loaded so far. Page 1 replaces them and later pages append, and
     * the whole list is regrouped on each response.
     */
    private List<ParkRecordInfoItem> pkRecordList = new ArrayList<>();

    @BindView(R.id.contentLayout)
    XRecyclerContentLayoutTest contentLayout;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_left_select)
    LinearLayout llSelectAll;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout llMycollectionBottomDialog;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_right_close)
    LinearLayout llRightClose;
    @BindView(R.id.ll_top_tip)
    AutoLinearLayout llTopTip;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    private String phoneNumber;
    Unbinder unbinder;

    /**
     * Request parameter for getBusinessImgUrl, so it must be set through setUuid before that call.
     */
    private String uuid;

    protected static int MAX_PAGE = 10;

    private ScaleInAnimatorAdapter animationAdapter;


    public KeyManager keyManager;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Host activity captured in onAttach; it receives selection counts for types "1" and "2".
     */
    private OnContentChangeListener2 onContentChangeListener;
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_parkrecord_pager;
    }

    /**
     * The host activity must implement OnContentChangeListener2; otherwise attaching fails right
     * away with a ClassCastException that names the activity class.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            onContentChangeListener = (OnContentChangeListener2) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " must implement OnContentChangeListener");
        }
    }

    /**
     * Forwards to the host activity. It relies on onAttach having stored the listener.
     */
    public void onContentChange2(int selectNum, String requestcode) {
        onContentChangeListener.onContentChange2(selectNum, requestcode);
    }

    public interface OnContentChangeListener2{
        void onContentChange2(int selectNum, String requestcode);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before any request, because getBusinessList sends it as "mobilenum" and
        // onUpdateKeyFail passes it to the update dialog.
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        // Type "1" registers through setonKeyListener1 and every other type through
        // setonKeyListener, so key results reach this fragment through onUpdateKeySuccess and
        // onUpdateKeyFail.
        if(getType().equals("1")){
            keyManager.setonKeyListener1(this);
        }else{
            keyManager.setonKeyListener(this);
        }
        // Runs before the first load so the adapter, the loading view and the empty and error
        // views exist when the first response arrives.
        initAdapter();
        loadData(1);

    }

    public abstract boolean isLoadMore();

    public abstract GroupParkRecordsAdapter getAdapter();

    public abstract String getType();

    public abstract void onPay();

    public abstract void onSelectAll(int requestcode);

    public abstract void onShowSelect();

    public abstract void setLayoutManager(XRecyclerView recyclerView);

    public abstract void refreshData();

    public abstract RequestViewModel getFragmentViewModel();

    private void initAdapter() {
        // Only types "1" and "2" allow the swipe gesture; the list's own refresh listener is still
        // installed for every type.
        if(getType().equals("1") || getType().equals("2")){
            swipeRefresh.setEnabled(true);
        }else{
            swipeRefresh.setEnabled(false);
        }
        swipeRefresh.setColorSchemeResources(R.color.x_red, R.color.x_blue, R.color.x_yellow, R.color.x_green);
        setLayoutManager(contentLayout.getRecyclerView());
        // The subclass adapter is wrapped in a scale-in animation adapter, and the wrapper is what
        // the recycler view holds.
        animationAdapter = new ScaleInAnimatorAdapter<>(getAdapter(), contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, which makes the response handler clear
                // pkRecordList instead of appending.
                loadData(1);
                refreshData();
            }

            @Override
            public void onLoadMore(int currentPage) {
                // The recycler view supplies the page to fetch, and loadData stores it in pagenum
                // for the response handler.
                loadData(currentPage);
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
        // The loading view stays up until the first response switches the layout to content, empty
        // or error.
        contentLayout.showLoading();
        StateView stateView = new StateView(getContext());
        // Types "1" and "2" use the empty message and image for having nothing to pay; other types
        // use the ones for having no records. The top tip is hidden in both cases.
        if(getType().equals("1") || getType().equals("2")){
            llTopTip.setVisibility(View.GONE);
            stateView.setMsg("您没有需要支付的记录~");
            stateView.setImage(R.drawable.pic_wudingdan);
        }else{
            llTopTip.setVisibility(View.GONE);
            stateView.setMsg("您没有任何停车记录~");
            stateView.setImage(R.drawable.pic_wujilu);
        }
        stateView.hideChildMsg();
        contentLayout.emptyView(stateView);
        StateView errorView = new StateView(getContext());
        errorView.setMsg("请求数据失败,请重试");
        errorView.setChildMsg("点击重新刷新");
        errorView.setImage(R.drawable.ic_error_date);
        // Tapping the error view shows loading again and restarts from page 1.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.showLoading();
                loadData(1);
                refreshData();
            }
        });
        contentLayout.errorView(errorView);

        // The footer is attached only when the subclass enables paging.
        if (isLoadMore()) {
            LoadMoreFooterNormal normal = new LoadMoreFooterNormal(getContext());
            contentLayout.getRecyclerView().setLoadMoreView(normal);
            contentLayout.getRecyclerView().setLoadMoreUIHandler(normal);
        }
        llRightClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llTopTip.setVisibility(View.GONE);

            }
        });
    }



    /**
     * Page of the request in flight. The observer reads this field, not a captured value, to
     * decide between replacing and appending.
     */
    private int pagenum;
    public void loadData(int currentPage) {
        this.pagenum = currentPage;
        getBusinessList(getType());

    }
    /**
     * Receives EventBus posts on the main thread; registration depends on useEventBus returning
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventComming(event);
        }
    }

    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // Both event codes reload from page 1 and then call refreshData.
            case 276:
            case 10011:
                loadData(1);
                refreshData();
                break;
        }
    }
    private void getBusinessList(final String type) {
        Log.i("获取停车记录"+getType(), "时间：" + System.currentTimeMillis());
        // The saved district, with a fixed default, is written to the shared Global field and then
        // mapped to a region code through its index in Dictionary.AREA_CODES.
        Global.mLocDistrict = SharedPref.getInstance(getContext()).getString("locDistrict","舟山");
        String regioncode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];
        Map<String ,String > maps = new HashMap<>();
        maps.put("mobilenum",phoneNumber);
        maps.put("type",type);
        maps.put("pagenum",pagenum+"");
        maps.put("pagesize", PAGE_SIZE+"");
        maps.put("regioncode", regioncode);
        // The observer is tied to this fragment's lifecycle, so callbacks stop once it is
        // destroyed.
        getFragmentViewModel().getBusinessList(maps).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> babBaseDto) {
                // The swipe spinner is stopped for every status code before the response is
                // examined.
                hideRefresh();
                if(babBaseDto.getStatusCode().equals("0")){
                    ParkRecordListResponse parkRecordListResponse = (ParkRecordListResponse) babBaseDto.getData();
                    if(parkRecordListResponse!=null){
                        List<ParkRecordInfoItem> list = parkRecordListResponse.getList();
                        if(list!=null && list.size()>0){
                            try{
                                // Example: page 1 with 200 records clears and refills the list to
                                // 200; page 2 with 150 appends, giving 350, and all 350 are
                                // regrouped.
                                if(pagenum>1){
                                    pkRecordList.addAll(list);
                                }else {
                                    pkRecordList.clear();
                                    pkRecordList.addAll(list);
                                }
                                List<GroupParkRecord> groupParkRecords = ListUtils.groupParkRecordByGroupid(pkRecordList, getType(),"1");
                                getAdapter().setItemFromList(groupParkRecords);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            // An empty page 1 clears the list, so the adapter gets an empty
                            // grouping; an empty later page keeps the records already loaded.
                            if(pagenum<=1){
                                pkRecordList.clear();
                            }
                            try{
                                List<GroupParkRecord> groupParkRecords = ListUtils.groupParkRecordByGroupid(pkRecordList, getType(),"1");
                                getAdapter().setItemFromList(groupParkRecords);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        // Gives the recycler view the current page and the server's total page
                        // count so it can tell whether more pages remain.
                        contentLayout.getRecyclerView().setPage(pagenum,parkRecordListResponse.getTotalpages());
                        //数据为0
                        if(getAdapter().getItemCount()<1){
                            contentLayout.showEmpty();
                            llMycollectionBottomDialog.setVisibility(View.GONE);

                            // For pay types an empty result sends 0 to the host activity so its
                            // count resets.
                            if(getType().equals("1") || getType().equals("2")){
                                onContentChange2(0, type);
                            }
                        }else{
                            if(getType().equals("1") || getType().equals("2")){
                                llMycollectionBottomDialog.setVisibility(View.VISIBLE);
                                // Sends the server's total count, not the number of records loaded
                                // so far, then resets selection with code 0 and shows the
                                // selection UI.
                                onContentChange2(parkRecordListResponse.getTotalcount(), type);
                                onSelectAll(0);
                                onShowSelect();
                                // The pay listener is set again on each non-empty response, and
                                // each call replaces the previous one. Clicks within 500 ms on the
                                // same id only show a toast.
                                btnPay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (ButtonUtils.isFastDoubleClick(R.id.btn_pay, 500L)) {
                                            getUiDelegate().toastShort("您点击太快了!");
                                            return;
                                        }
                                        onPay();
                                    }
                                });
                            }else{
                                llMycollectionBottomDialog.setVisibility(View.GONE);
                            }
                        }
                    }
                }else if(babBaseDto.getStatusCode().equals("-1")){
                    // On status "-1" the data is read as a BaseResponse whose error code picks how
                    // to recover.
                    int errorcode = ((BaseResponse)babBaseDto.getData()).getErrorcode();
                    switch (errorcode){
                        // Code 2 shows the error view and the re-login dialog with the server's
                        // description.
                        case 2:
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(((BaseResponse)babBaseDto.getData()).getDescription());
                            break;
                        case 1:
                            // Code 1 requests a new key. Setting request_type to 1 first makes
                            // onUpdateKeySuccess repeat this list request with the same pagenum.
                            request_type = 1;
                            keyManager.locAndKey();
                            break;
                        case 0:
                            hideWaitDialog();
                            contentLayout.showError();
                            getUiDelegate().toastShort(((BaseResponse)babBaseDto.getData()).getDescription());
                            break;
                    }
                }else if(babBaseDto.getStatusCode().equals("1")){

                }else if(babBaseDto.getStatusCode().equals("-99")){
                    // The error view is shown only while the activity is not finishing.
                    if(!getActivity().isFinishing())
                        contentLayout.showError();
                }
            }
        });
    }

    private void hideRefresh(){
        // Resetting is skipped when no refresh is running. When one is running, the reset is
        // posted to the view's queue instead of being done inline.
        if(swipeRefresh.isRefreshing()){
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
    }

    /**
     * 获取图片信息
     */
    public void getBusinessImgUrl(){
        // The wait dialog opened here is closed by the key-failure paths in onUpdateKeyFail for
        // codes 0, 2 and 3.
        showWaitDialog("获取图片信息。。。");
        Map<String, String> maps = new HashMap<>();
        maps.put("uuid",uuid);
        getFragmentViewModel().getBusinessImgUrl(maps).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dto) {
                if (dto.getStatusCode().equals("0")) {
                    ParkRecordPicResponse response = (ParkRecordPicResponse) dto.getData();
                    // Opens the picture preview with the returned image list, starting at index 0.
                    PreViewPictureActivity.showPictures(getContext(), (ArrayList) response.getImgList(), 0);
                } else if (dto.getStatusCode().equals("-1")) {
                    // Key errors go to pleaseCheckKey with request code 2. Its callback stores the
                    // reported type in request_type, which onUpdateKeySuccess reads to choose the
                    // request to repeat.
                    pleaseCheckKey((BaseResponse) dto.getData(), 2, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            request_type = type;
                        }
                    });
                } else if (dto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    /**
     * 0 means nothing is waiting, 1 repeats the record list request, and 2 repeats the image
     * request. The value is not reset after a retry.
     */
    private int request_type = 0;
    @Override
    public void onUpdateKeySuccess() {
        if(request_type == 1){
            getBusinessList(getType());
        }else if(request_type ==2){
            getBusinessImgUrl();
        }
    }

    @Override
    public void onUpdateKeyFail(String description, int errorcode) {
        // Code 0 shows a toast, code 1 does nothing, code 2 asks for a new login, and code 3 shows
        // the update dialog with an empty first argument and the user's phone number.
        switch (errorcode){
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(description);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(description);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("",phoneNumber);
                break;
        }
    }
}

/*
 * Shows, for the hphm and cartype intent extras, a vehicle's current parking session and a grouped
 * list of unpaid records that the user selects and pays through PayParkingActivity. initData loads
 * the session with getParkInfoByHphm, and a -7 reply from it chains into getBusinessListByHphm.
 * Each request is a RequestViewModel LiveData observed here; on a -1 reply, pleaseCheckKey's
 * typeFZ callback stores that request's code in type so onUpdateKeySuccess can repeat it after a
 * key update. The selection methods share index, sumMoney and isSelectAll and grey out other
 * groups once a group is chosen. A one-second runnable on handler counts down the free period
 * after a payment.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.GroupParkRecordsAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.ChildParkRecordInfo;
import com.zenvetia.zspark.model.GetParkpotBusinessFeeResponse;
import com.zenvetia.zspark.model.GetRoadCalculateFee;
import com.zenvetia.zspark.model.GroupParkRecord;
import com.zenvetia.zspark.model.ParkRecordHead;
import com.zenvetia.zspark.model.ParkRecordInfoItem;
import com.zenvetia.zspark.model.ParkRecordListResponse;
import com.zenvetia.zspark.model.ParkRecordPicResponse;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.receiver.NobindParkFeeBroadcastReceiver;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.ListUtils;
import com.zenvetia.zspark.utils.NBFeeUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.EmptyRecyclerView;
import com.zenvetia.zspark.widget.RecyclerWithEmptyView;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.customDialog.LuNeiAmountDialog;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements KeyManager.UpdateKeyListener so that key renewals started through
 * keyManager.locAndKey report back to onUpdateKeyFail and onUpdateKeySuccess; initContentLayout
 * registers this activity as that listener.
 */
public class NobindParkingRecordActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    /**
     * Read from the "hphm" intent extra. It is sent with the park-info and record-list requests
     * and passed on to onPay.
     */
    private String hphm;
    /**
     * Sent to the server as "hpzl". initData overwrites this default with the "cartype" extra
     * whenever an intent exists, so a missing extra leaves it null rather than "02".
     */
    private String mCarType = "02";
    private EmptyRecyclerView recyclerView;
    GroupParkRecordsAdapter adapter;
    /**
     * Only the initial data list given to the adapter; later results reach the adapter through
     * setItemFromList.
     */
    private List<GroupParkRecord> mDatas = new ArrayList<>();

    protected final static int PAGE_SIZE = 10;
    protected static int MAX_PAGE = 10;
    /**
     * Page requested by getBusinessListByHphm. Refresh, a tab change and event 326 reset it to 1.
     * Above 1, results are appended to pkRecordList; at 1 they replace it, and the first group is
     * selected by default.
     */
    private int pagenum = 1;

    private boolean isSelectAll;
    /**
     * Count of selected child records. It is set to the record count on a first-page load and to
     * the group size in handelAllSelect, moved by one in handelSelect, and reset to 0 by
     * refreshData and by an empty first page.
     */
    private int index = 0;
    /**
     * Total still owed by the selected records, in the unit StringUtils.fen2yuan formats. Each
     * record adds paymenttotal minus (payment + paypreferential). onPay passes this value as
     * "sumMoney" without recomputing it.
     */
    private int sumMoney = 0;
    /**
     * Scratch value for a single record's outstanding amount, overwritten inside each summing
     * loop.
     */
    private int money;
    private LinearLayout llMycollectionBottomDialog;
    private LinearLayout llSelectAll;
    private ImageView ivSelectAll;
    private TextView tvSelectAll;
    private TextView tvSelect;
    private TextView tvSelectNum;
    private TextView tvSum;
    private TextView tvMoney;
    private Button btnPay;
    /**
     * Rebuilt on every onPay call from the selected children and sent to PayParkingActivity as a
     * Serializable extra.
     */
    private List<ParkRecordInfoItem> selParkRecordList = new ArrayList<>();

    private boolean isShowDialog;
    /**
     * Created with the no-argument constructor while the activity's fields are initialised. It
     * runs the countdown runnable, and onPause, onDestroy and bindParkingVechiData remove that
     * runnable from it.
     */
    Handler handler = new Handler();
    private boolean isServiceLive = false;
    /**
     * All records received so far, across pages. ListUtils.groupParkRecordByGroupid regroups the
     * whole list after every response.
     */
    private List<ParkRecordInfoItem> pkRecordList = new ArrayList<>();

    /**
     * Registered through startServices for ACTION_TIME_TICK and ACTION_TIME_CHANGED only when the
     * current session is a business type "2" one. alreadyregister keeps it from being registered
     * twice.
     */
    private NobindParkFeeBroadcastReceiver receiver;
    private boolean alreadyregister = false;
    private IntentFilter filter;
    /**
     * Current session from getParkInfoByHphm. bindParkingVechiData reads it on the UI side, and
     * ComputerRunnable updates its holding time from a background thread.
     */
    private VehicleInfo vehicleInfo;

    /**
     * Static and replaced on every initData. ComputerRunnable sends MSG_WHAT_REFRESHPARKINGCAR to
     * it, so it must be set before any event 316 arrives.
     */
    public static MainHandler mHandler;
    private String phoneNumber;
    /**
     * Kept so that a retry after a key update (type 5) can ask again for the same record's images.
     */
    private String pic_uuid;

    /**
     * When true, a -7 reply to getParkInfoByHphm only closes the dialog and spinner instead of
     * loading the record list. Only event 346 sets it; initData and pull-to-refresh clear it.
     */
    private boolean isrefreshpark;
    /**
     * Copies of the session taken when the pay button is pressed, so onUpdateKeySuccess can retry
     * getParkpotBusinessFee (type 3) or getRoadCalculateFeePay (type 6) with the same object.
     */
    private VehicleInfo parkVehicleInfo;
    private VehicleInfo roadVehicleInfo;

    /**
     * time holds the seconds left in the free-period countdown and stays null until a countdown is
     * first started; pauseTime and resumeTime are millisecond stamps used by onResume to subtract
     * time spent paused.
     */
    private Long time, resumeTime, pauseTime;

    /**
     * Request code set through typeFZ: 1 park info, 2 record list, 3 parking-lot fee, 4 road fee
     * display, 5 images, 6 road fee payment. onUpdateKeySuccess uses it to pick the request to
     * repeat.
     */
    private int type;

    public static final int MSG_WHAT_REFRESHPARKINGCAR = 0x001;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.bt_gopay)
    Button btGopay;
    @BindView(R.id.iv_CarIcon)
    ImageView ivCarIcon;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_park_icon)
    ImageView ivParkIcon;
    @BindView(R.id.ll_info_paymenttotal)
    AutoLinearLayout llInfoPaymenttotal;
    @BindView(R.id.ll_park_histroy)
    AutoLinearLayout llParkHistroy;
    @BindView(R.id.ll_right_close)
    LinearLayout llRightClose;
    @BindView(R.id.ll_top_tip)
    AutoLinearLayout llTopTip;
    @BindView(R.id.rb_lunei)
    RadioButton rbLunei;
    @BindView(R.id.rb_tcc)
    RadioButton rbTcc;
    @BindView(R.id.rg_PayFast)
    RadioGroup rgPayFast;
    @BindView(R.id.rl_parking_record)
    AutoRelativeLayout rlParkingRecord;
    @BindView(R.id.rv_carlist)
    RecyclerWithEmptyView rvcarlist;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_Area)
    TextView tvArea;
    @BindView(R.id.tv_ArrearageAmount)
    TextView tvArrearageAmount;
    @BindView(R.id.tv_ArrearageRecord)
    TextView tvArrearageRecord;
    @BindView(R.id.tv_ArrearageZongjiBiao)
    TextView tvArrearageZongjiBiao;
    @BindView(R.id.tv_info_hphm)
    TextView tvInfoHphm;
    @BindView(R.id.tv_info_jftime)
    TextView tvInfoJftime;
    @BindView(R.id.tv_info_parkname)
    TextView tvInfoParkname;
    @BindView(R.id.tv_info_paymenttotal)
    TextView tvInfoPaymenttotal;
    @BindView(R.id.tv_info_pmoney)
    TextView tvInfoPmoney;
    @BindView(R.id.tv_info_startdate)
    TextView tvInfoStartdate;
    @BindView(R.id.tv_LookCurrentAmount)
    TextView tvLookCurrentAmount;
    @BindView(R.id.tv_MontlyType)
    TextView tvMontlyType;
    @BindView(R.id.tv_mycoupon)
    TextView tvMycoupon;
    @BindView(R.id.tv_tcc_parktime)
    TextView tvTccParktime;
    @BindView(R.id.tv_tcc_startdate)
    TextView tvTccStartdate;

    /**
     * Static so it holds no implicit reference to the activity. The activity is reached through a
     * SoftReference, and the only message handled re-renders the parking card.
     */
    public static class MainHandler extends Handler {
        private SoftReference<NobindParkingRecordActivity> mActivity;

        public MainHandler(NobindParkingRecordActivity activity) {
            mActivity = new SoftReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NobindParkingRecordActivity.MSG_WHAT_REFRESHPARKINGCAR:
                    // bindParkingVechiData reads the holding time that ComputerRunnable has just
                    // written into vehicleInfo. It runs on this handler's Looper thread, which
                    // keeps the view updates off the worker thread.
                    mActivity.get().bindParkingVechiData ();
                    break;
            }
            super.handleMessage(msg);
        }

    }

    /**
     * Recomputes the current session's holding time on a worker thread. It then hands the redraw
     * to mHandler, because bindParkingVechiData touches views.
     */
    private class ComputerRunnable implements Runnable {
        /**
         * Set only when a recalculation took place and cleared before the message is sent, so each
         * pass posts at most one refresh.
         */
        boolean isChanged = false;

        @Override
        public void run() {
            // This background thread needs its own Looper. It is quit before Looper.loop(), so the
            // loop returns at once and the thread ends.
            Looper.prepare();
            calParkTimeandPrice();
            Looper.myLooper().quit();
            Looper.loop();
        }

        /**
         * Works only while parkstate is "1". It stores the whole holding time and the holding
         * seconds on vehicleInfo; the seconds feed the countdown formulas in bindParkingVechiData.
         */
        private void calParkTimeandPrice() {
            if (vehicleInfo.getParkstate().equals("1")) {
                isChanged = true;
                int holdTime = DateUtils.getTimeForPark(vehicleInfo.getParktimestr());
                vehicleInfo.setHodingtime(holdTime);

                // intValue truncates the Long that DateUtils returns.
                int newSecondT = DateUtils.getSecondTimeForPark(vehicleInfo.getParktimestr()).intValue();//得到停车时长int类型，单位：s
                vehicleInfo.setHodingsecond(newSecondT);
            }
            if (isChanged) {
                isChanged = false;
                // obtainMessage takes a pooled Message carrying the refresh code that MainHandler
                // switches on.
                mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_REFRESHPARKINGCAR));
            }
        }

        //路内停车费用的计算
        private void calParkFee(VehicleInfo info) {
            // The start time is parsed with a dash-and-colon pattern, but DateUtils.currentTime()
            // is parsed as the compact yyyyMMddHHmmss form, so the two strings use different
            // layouts.
            Date startTime = DateUtils.stringToDate(info.getParktimestr(), "yyyy-MM-dd HH:mm:ss");
            Date endTime = DateUtils.stringToDate(DateUtils.currentTime(), "yyyyMMddHHmmss");
            int fee = 0;
            // NBFeeUtils.parkingFee may throw ParseException. In that case the catch leaves the
            // record's paymenttotal as it was.
            try {
                fee = NBFeeUtils.parkingFee(info.getRatetype(), startTime, endTime, info.getHphm());
                StringUtils.fen2yuan(fee);
                info.setPaymenttotal(fee);
            } catch (ParseException ex) {
            }
        }

    }

    /**
     * Opts this activity into the event bus, which delivers EventCenter objects to
     * onEventMainThread.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    /**
     * Order matters: the extras must be read before any request uses hphm, mHandler must exist
     * before ComputerRunnable can post, and the views must be set up before the first response
     * touches the adapter, tvMoney or btnPay.
     */
    @Override
    public void initData(Bundle arg1) {
        phoneNumber = getUserMobile();
        if (getIntent() != null) {
            hphm = getIntent().getStringExtra("hphm");
            mCarType = getIntent().getStringExtra("cartype");
        }

        mHandler = new MainHandler(this);
        initToolbar();
        initContentLayout();
        showWaitDialog("正在获取该车辆的相关信息...");
        // Kept false so that a -7 park-info reply goes on to load the record list during the first
        // load.
        isrefreshpark = false;
        getParkInfoByHphm();//获取停车信息
    }

    @Override
    public void setListener() {
        super.setListener();
    }


    /**
     * The action bar's own title is blanked and the text goes into the layout's title view. The
     * home arrow is handled in onOptionsItemSelected, which finishes the activity.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("快捷支付");
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views; any code that uses those fields
        // depends on this binding.
        ButterKnife.bind(this);

    }


    /////////////////////////////////////////////////////////////
    // 初始化列表布局
    private void initContentLayout() {
        // The receiver is only created and its filter built here. Registration waits for
        // startServices, once a parking-lot session is found.
        receiver = new NobindParkFeeBroadcastReceiver();
        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        // Registering here routes every key-renewal result to this activity's UpdateKeyListener
        // methods.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);


        //防止数据加载完成后自动滚动到底部
        rlParkingRecord.setFocusable(true);
        rlParkingRecord.setFocusableInTouchMode(true);
        rlParkingRecord.requestFocus();

        // Moves the refresh spinner's resting position to 260 px, with no scaling.
        swipeRefreshLayout.setProgressViewEndTarget(false, 260);
        //这里用于兼容scrollview与swiprefreshlayout冲突的问题
        if (scrollView != null) {
            // The swipe refresh is enabled only while the NestedScrollView is at the very top.
            // Otherwise a downward drag inside the scrolled content would start a refresh instead
            // of scrolling back up.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (swipeRefreshLayout != null)
                        swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            });
        }
        // Pull-to-refresh reloads the session and clears the selection display at once. The record
        // list itself reloads only when the park-info reply is -7, because that is the only branch
        // of getParkInfoByHphm that calls getBusinessListByHphm.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagenum = 1;
                isrefreshpark = false;
                getParkInfoByHphm();
                refreshData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.x_green, R.color.x_yellow, R.color.colorPrimary);
        // The inner RecyclerView wraps its content, cannot scroll, and has nested scrolling off.
        // As a result it lays out at full height and the outer NestedScrollView does all the
        // scrolling.
        recyclerView = rvcarlist.getRecyclerView();
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                //禁用RecyclerView的滚动
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new GroupParkRecordsAdapter(context, mDatas, false, 1);
        //事件会向父级布局传递，在判断为header点击的时候，后面的child不再接受事件
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // Tapping a header selects that whole group through the same path as the group
                // item click.
                handelAllSelect(groupPosition, holder);
            }
        });
        adapter.setWidgetClick(new GroupParkRecordsAdapter.WidgetClick() {
            // header点击事件
            @Override
            public void onGroupItemClick(final int groupPosition, BaseViewHolder holder) {
                // Selects the tapped group, then clears every group's expand flag and expands only
                // this one, so at most this group is open afterwards.
                handelAllSelect(groupPosition, holder);
                //首先收起所有已展开的子列表
                for (GroupParkRecord groupone : adapter.getDataSource()) {
                    groupone.setExpand(false);
                }
                adapter.expandGroup(groupPosition);
            }

            //展开更多按钮被点击
            @Override
            public void onRightImageClick(int groupPosition, BaseViewHolder holder) {
                // Toggles just this group's expansion and leaves the others as they are.
                if (adapter == null)
                    return;
                if (adapter.isExpand(groupPosition)) {
                    adapter.collapseGroup(groupPosition);
                } else {
                    adapter.expandGroup(groupPosition);
                }
            }

            @Override
            public void onPicClick(ChildParkRecordInfo record, int groupPosition, BaseViewHolder holder) {
                // The uuid is saved before the request so a key-failure retry (type 5) can fetch
                // the same images again.
                pic_uuid = record.getUuid();
                getBusinessImgUrl(pic_uuid); //根据uuid获取图片
            }

            @Override
            public void onChildItemClick(int groupPosition, int childPosition, ChildParkRecordInfo info, BaseViewHolder holder) {
            }

            @Override
            public void onFooterItemClick(int groupPosition, BaseViewHolder holder) {
            }
        });
        //子item点击事件
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
            }
        });
        // The grouped adapter is wrapped in a scale-in animation adapter, and the wrapper is what
        // the RecyclerView actually uses.
        animationAdapter = new ScaleInAnimatorAdapter<>(adapter, recyclerView);
        recyclerView.setAdapter(animationAdapter);

        // This StateView becomes the list's empty view. getBusinessListByHphm calls checkIfEmpty
        // when the adapter has no items.
        StateView stateView = rvcarlist.getStateView();
        stateView.setMsg("您没有需要支付的记录~");
        stateView.hideChildMsg();
        stateView.setImage(R.drawable.pic_wudingdan);
        recyclerView.setEmptyView(stateView);

        llRightClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides only the tip banner; nothing reopens it in this activity.
                llTopTip.setVisibility(View.GONE);
            }
        });

        // Both tabs reload from page 1. getBusinessListByHphm reads rbLunei at request time to
        // choose businesstype "1" or "2" and the grouping arguments, so the new check state must
        // already be applied.
        rgPayFast.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showWaitDialog("正在刷新停车信息，请稍候...");
                switch (checkedId) {
                    case R.id.rb_lunei:
                    case R.id.rb_tcc: {
                        pagenum = 1;
                        getBusinessListByHphm();//获取车辆快捷支付信息
                    }
                    break;
                }
            }
        });

        //初始化底部菜单
        setBottomView();
    }

    //刷新完成，隐藏刷新圈圈
    private void hideRefresh() {
        if (swipeRefreshLayout.isRefreshing()) {

            // Posted rather than called directly, so the spinner is stopped on the view's message
            // queue after the current work finishes.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Inflates the bottom bar and caches its views for the list callback and the selection
     * methods. The bar is attached as the list's footer, so it is shown or hidden together with
     * the results.
     */
    private void setBottomView() {
        View footView = LayoutInflater.from(context).inflate(R.layout.ll_mycollection_bottom_dialog, null, false);
        llMycollectionBottomDialog = (LinearLayout) footView.findViewById(R.id.ll_mycollection_bottom_dialog);
        llSelectAll = (LinearLayout) footView.findViewById(R.id.ll_left_select);
        ivSelectAll = (ImageView) footView.findViewById(R.id.iv_select_all);
        tvSelectAll = (TextView) footView.findViewById(R.id.tv_select_all);
        tvSelect = (TextView) footView.findViewById(R.id.tv_select);
        tvSelectNum = (TextView) footView.findViewById(R.id.tv_select_num);
        tvSum = (TextView) footView.findViewById(R.id.tv_sum);
        tvMoney = (TextView) footView.findViewById(R.id.tv_money);
        btnPay = (Button) footView.findViewById(R.id.btn_pay);
        btnPay.setEnabled(true);
        recyclerView.addFooterView(footView);
    }

    /**
     * Assigned in initContentLayout. The typeFZ callbacks use it to start a key renewal with
     * locAndKey.
     */
    private KeyManager keyManager;

    private void getBusinessListByHphm() {

        // The stored district defaults to a fixed name when no preference exists. It is written
        // into Global.mLocDistrict and mapped to its area code through Dictionary's name index.
        Global.mLocDistrict = SharedPref.getInstance(this).getString("locDistrict", "舟山");
        String strareacode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];

        Map<String, String> parameters = new HashMap<>();
        parameters.put("mobilenum", phoneNumber);
        parameters.put("hphm", hphm);
        parameters.put("hpzl", mCarType);
        parameters.put("type", "1");
        // businesstype is "1" while rbLunei is checked and "2" otherwise. pagesize is fixed at
        // 1000, so one page normally carries all records.
        if(!rbLunei.isChecked()){
            parameters.put("businesstype", "2");
        }else{
            parameters.put("businesstype", "1");
        }

        parameters.put("pagenum", "" + pagenum);
        parameters.put("pagesize", "" + 1000);
        parameters.put("regioncode", strareacode);
        // Each call attaches a new lifecycle-bound observer to the LiveData returned for this
        // request.
        requestViewModel.getBusinessListByHphm(parameters).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                String code = baseDto.getStatusCode();
                if (code.equals("0")) {
                    hideRefresh();
                    ParkRecordListResponse response = (ParkRecordListResponse) baseDto.getData();
                    List<ParkRecordInfoItem> recordInfoItems = response.getList();
                    // A non-empty page either extends pkRecordList (later pages) or replaces it
                    // (page 1), and then the whole list is regrouped. On page 1, index starts at
                    // the number of records received.
                    if (null != recordInfoItems && recordInfoItems.size() > 0) {
                        try {
                            if (pagenum > 1) {
                                pkRecordList.addAll(recordInfoItems);
                            } else {
                                pkRecordList.clear();
                                index = recordInfoItems.size();
                                pkRecordList.addAll(recordInfoItems);
                            }


                            List<GroupParkRecord> groupRecord;
                            // The two tabs call the grouping helper with "-1" or "2" as its second
                            // argument; the third argument is "2" in both cases.
                            if(rbLunei.isChecked()){
                                groupRecord = ListUtils.groupParkRecordByGroupid(pkRecordList, "-1", "2");
                            }else{
                                groupRecord = ListUtils.groupParkRecordByGroupid(pkRecordList, "2", "2");
                            }

                            adapter.setItemFromList(groupRecord);
                            // The default selection of the first group happens only on page-1
                            // loads, so appending a later page keeps the user's choice.
                            if (pagenum <= 1) {
                                selectFirstAll();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onShowSelect();
                    } else {
                        // An empty page 1 clears the shown total, the stored records, the
                        // selection count and the adapter. An empty later page changes nothing.
                        if((recordInfoItems == null || recordInfoItems.size()==0) && pagenum==1){
                            tvMoney.setText("￥0.00");
                            pkRecordList.clear();
                            index = 0;
                            adapter.setItemFromList(new ArrayList<GroupParkRecord>());
                        }
                    }


                    recyclerView.setPage(pagenum, response.getTotalpages());
                    // With no items, the empty view is shown and the bottom bar hidden, and the
                    // method returns before the pay listener is attached.
                    if (adapter.getItemCount() < 1) {
                        recyclerView.checkIfEmpty();
                        llMycollectionBottomDialog.setVisibility(View.GONE);
                        return;
                    } else {
                        llMycollectionBottomDialog.setVisibility(View.VISIBLE);
                    }
                    // The pay listener is attached again after every non-empty load, replacing the
                    // previous one.
                    btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps on the pay button less than 500 ms apart are rejected with a
                            // toast.
                            if (ButtonUtils.isFastDoubleClick(R.id.btn_pay, 500)) {
                                getUiDelegate().toastShort("您点击太快了!");
                                return;
                            }
                            onPay(hphm, mCarType);
                        }
                    });

                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Request code 2 tells onUpdateKeySuccess to reload this list after a
                    // successful key update.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 2, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            hideRefresh();
                        }

                        @Override
                        public void typeFZ(int type) {
                            NobindParkingRecordActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            hideRefresh();
                            BaseResponse b = (BaseResponse) baseDto.getData();
                            showReLoginDialog(b.getDescription());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {
                    // A -99 reply only stops the refresh spinner.
                    hideRefresh();
                }
            }
        });

    }

    /**
     * 准备支付快捷
     */
    private void onPay(String hphm, String cartype) {
        // Every group is scanned, not just the expanded one, and each selected child is converted
        // with ListUtils.getParkRecordInfo. The amount sent is the sumMoney kept by the selection
        // methods.
        if (adapter == null) return;
        selParkRecordList.clear();
        for (int i = 0, size = adapter.getDataSource().size(); i < size; i++) {
            for (ChildParkRecordInfo info : adapter.getDataSource().get(i).getChildParkRecordInfos()) {
                if (info.isSelect()) {
                    selParkRecordList.add(ListUtils.getParkRecordInfo(info));
                }
            }
        }
        if (null != selParkRecordList && selParkRecordList.size() > 0) {
            Intent intent = new Intent();
            // "from" is 2 here, where the single-session payments below send 1.
            intent.putExtra("from", 2);
            intent.putExtra("selParkRecordList", (Serializable) selParkRecordList);
            intent.putExtra("sumMoney", sumMoney);
            intent.putExtra("roadorpark", rbLunei.isChecked() ? 1 : 2);    //1: 路内 2：停车场
            intent.putExtra("hphm", hphm);
            intent.putExtra("hpzl", cartype);

            startJxActivity(PayParkingActivity.class, intent);
        } else {
            getUiDelegate().toastShort("您还没有选择停车记录!");
        }

    }

    /**
     * The reply sets the parking card's state. Status 0 with parkstate "0" hides the card, and
     * parkstate "1" shows and fills it. -1 hides it and goes through the key check with code 1. -7
     * loads the record list unless this call came from event 346.
     */
    private void getParkInfoByHphm() {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("mobilenum", phoneNumber);
        parameters.put("hphm", hphm);
        parameters.put("hpzl", mCarType);
        requestViewModel.getParkInfoByHphm(parameters).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {

                if (baseDto.getStatusCode().equals("0")) {
                    vehicleInfo = (VehicleInfo) baseDto.getData();
                    if (vehicleInfo != null) {
                        if (vehicleInfo.getParkstate().equals("0")) {//无车辆正在停车
                            rlParkingRecord.setVisibility(View.GONE);
                            // The history block's top margin is set in pixels: 15 when no session
                            // is shown and 30 when the card is visible above it.
                            LinearLayout.LayoutParams segued = (LinearLayout.LayoutParams) llParkHistroy.getLayoutParams();
                            segued.topMargin = 15;
                            llParkHistroy.setLayoutParams(segued);
                        } else if (vehicleInfo.getParkstate().equals("1")) {//有车辆正在停车 判断路内还是停车场
                            rlParkingRecord.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams segued = (LinearLayout.LayoutParams) llParkHistroy.getLayoutParams();
                            segued.topMargin = 30;
                            llParkHistroy.setLayoutParams(segued);

                            bindParkingVechiData();
                            // Only parking-lot sessions (business type "2") register the time-tick
                            // receiver. Road sessions rely on the other refresh paths.
                            if (vehicleInfo.getBusinesstype().equals("2")) {//注册广播，实时刷新停车场费用变化
                                startServices();
                            }
                        }
                    } else {
                        // No session data in a successful reply hides the card.
                        rlParkingRecord.setVisibility(View.GONE);
                    }

                } else if (baseDto.getStatusCode().equals("-1")) {
                    rlParkingRecord.setVisibility(View.GONE);
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            hideRefresh();
                        }

                        @Override
                        public void typeFZ(int type) {
                            NobindParkingRecordActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            hideRefresh();
                            BaseResponse b = (BaseResponse) baseDto.getData();
                            showReLoginDialog(b.getDescription());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-7")) {
                    // Event 346 sets isrefreshpark, so that background refresh closes the dialog
                    // and spinner quietly without reloading the list.
                    if (isrefreshpark) {  // 下拉刷新不需要进行提示
                        hideWaitDialog();
                        hideRefresh();
                    } else {
                        changeProgressMsg("正在获取该车辆的历史欠费...");
                        getBusinessListByHphm();//获取车辆快捷支付信息
                    }

                } else if (baseDto.getStatusCode().equals("-99")) {
                    hideRefresh();
                }
            }
        });
    }

    //插入停车信息
    private void bindParkingVechiData() {

        // An is_local value of "0" shows the area label and hides the car icon. An empty or any
        // other value does the reverse.
        if (!TextUtils.isEmpty(vehicleInfo.getIs_local()) && vehicleInfo.getIs_local().equals("0")) {
            tvArea.setText("宁波");
            tvArea.setVisibility(View.VISIBLE);
            ivCarIcon.setVisibility(View.GONE);
        } else {
            tvArea.setText("舟山");
            tvArea.setVisibility(View.GONE);
            ivCarIcon.setVisibility(View.VISIBLE);
        }
        tvInfoHphm.setText(vehicleInfo.getHphm());
        //路内场还是停车场显示
        if (vehicleInfo.getBusinesstype().equals("1")) {
            tvInfoParkname.setText("路内停车点");
        } else {
            tvInfoParkname.setText("停车场");
        }
        // The entry time is shortened from yyyy-MM-dd HH:mm:ss to a two-digit year without seconds
        // before the entry suffix is added.
        if (vehicleInfo.getParktimestr() != null && !vehicleInfo.getParktimestr().isEmpty()) {
            //停车起始时间
            String newfomat = DateUtils.convertFormat(vehicleInfo.getParktimestr(), "yyyy-MM-dd HH:mm:ss", "yy-MM-dd HH:mm");
            tvTccStartdate.setText(newfomat + "入场");
        }
        //计算停时
        if (vehicleInfo.getHodingtime() != 0) {
            // Hodingtime is filled in by ComputerRunnable. While it is still 0, a fixed
            // zero-minute text is shown instead of a formatted value.
            String timestr = DateUtils.getHoldingTime(vehicleInfo.getHodingtime());
            tvTccParktime.setText("已停:" + timestr);
        } else {
            tvTccParktime.setText("已停:0分");
        }
        tvTccStartdate.setVisibility(View.VISIBLE);
        tvInfoPaymenttotal.setVisibility(View.GONE);
        tvTccParktime.setVisibility(View.VISIBLE);
        ivParkIcon.setImageResource(R.drawable.icon_h_rq);

        //路内场
        if (vehicleInfo.getBusinesstype().equals("1")) {
            //不支持路内提前支付或非本地车辆时，只显示查看当前车费
            if ("0".equals(Global.sys_roadside_prepay) || (!TextUtils.isEmpty(vehicleInfo.getIs_local()) && vehicleInfo.getIs_local().equals("0"))) {
                // When road prepayment is off or the car is not local, the paid text is hidden and
                // the pay button is shown disabled. A link then shows the current fee on demand.
                // Monthly type "12" shows the monthly label in place of that link.
                tvInfoPmoney.setVisibility(View.INVISIBLE);
                hideGoPayView();
                tvLookCurrentAmount.setText("查看当前车费");
                tvLookCurrentAmount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRoadCalculateFee(vehicleInfo);
                    }
                });
                if (vehicleInfo.getParkbusinesstype().equals("12")) {//月卡
                    tvMontlyType.setVisibility(View.VISIBLE);
                    tvLookCurrentAmount.setVisibility(View.GONE);
                } else {
                    tvMontlyType.setVisibility(View.GONE);
                    tvLookCurrentAmount.setVisibility(View.VISIBLE);
                }
            } else {
                    // With prepayment available, types "11" and "13" get a live pay button. Every
                    // other type gets the fixed label from setGotoPayBtn.
                    tvLookCurrentAmount.setVisibility(View.GONE);
                if (vehicleInfo.getParkbusinesstype().equals("12")) {//月卡
                    tvMontlyType.setVisibility(View.VISIBLE);
                } else {
                    tvMontlyType.setVisibility(View.GONE);
                }
                if (vehicleInfo.getParkbusinesstype().equals("11") || vehicleInfo.getParkbusinesstype().equals("13")) {
                    // The free period after paying comes from a global setting, in minutes; the
                    // parking-lot branch below uses a fixed 15 minutes instead.
                    int free_time = Global.sys_free_period_after_pay;
                    btGopay.setVisibility(View.VISIBLE);
                    btGopay.setText("立即支付");
                    // Three states: an outstanding total enables paying at once; a partial payment
                    // or discount with nothing outstanding starts the free-period countdown; no
                    // amounts at all simply enables the button.
                    if (vehicleInfo.getPaymenttotal() > 0) {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        //显示状态和界面一致
                        tvInfoJftime.setVisibility(View.GONE);
                        setEnableBtGopay(true);
                        PayedDiscountString(vehicleInfo, tvInfoPmoney);
                    } else if (vehicleInfo.getPayment() > 0 || vehicleInfo.getPaypreferential() > 0) {
                        PayedDiscountString(vehicleInfo, tvInfoPmoney);
                        //计算倒计时间
                        int countdown = free_time * 60 - (vehicleInfo.getHodingsecond() - vehicleInfo.getFreesecond());
                        //剩余时间是否大于0
                        if (countdown >= 0) {
                            // countdown = free minutes × 60 − (holding seconds − free seconds).
                            // For example, 15 free minutes, 1500 s held and 900 s free give 900 −
                            // 600 = 300 s left. A value of 0 still starts the runnable, which ends
                            // on its first tick.
                            time = (long) countdown;
                            //开始倒计时，禁用去付费按钮
                            setEnableBtGopay(false);
                            if (runnable != null)
                                handler.removeCallbacks(runnable);
                            // Removing any pending tick before posting keeps two copies of the
                            // runnable from counting down at double speed.
                            handler.postDelayed(runnable, 1000);
                        } else {
                            setEnableBtGopay(true);
                            tvInfoJftime.setVisibility(View.GONE);
                        }
                    } else {
                        if (runnable != null)
                            handler.removeCallbacks(runnable);
                        setEnableBtGopay(true);
                        tvInfoPmoney.setVisibility(View.INVISIBLE);
                        tvInfoJftime.setVisibility(View.GONE);
                    }
                }else{
                    tvInfoPmoney.setVisibility(View.INVISIBLE);
                    setGotoPayBtn(vehicleInfo);
                }

            }
        } else if (vehicleInfo.getBusinesstype().equals("2")) {  //停车场
            // Parking lots accept "11", "12" and "13" as payable types, and the countdown uses a
            // fixed 15-minute window (60 × 15 s).
            tvLookCurrentAmount.setVisibility(View.GONE);
            if (vehicleInfo.getParkbusinesstype().equals("11") || vehicleInfo.getParkbusinesstype().equals("12") || vehicleInfo.getParkbusinesstype().equals("13")) {
                btGopay.setVisibility(View.VISIBLE);
                btGopay.setText("立即支付");
                if (vehicleInfo.getPaymenttotal() > 0) {
                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                    //显示状态和界面一致
                    tvInfoJftime.setVisibility(View.GONE);
                    setEnableBtGopay(true);
                    PayedDiscountString(vehicleInfo, tvInfoPmoney);
                } else if (vehicleInfo.getPayment() > 0 || vehicleInfo.getPaypreferential() > 0) {
                    PayedDiscountString(vehicleInfo, tvInfoPmoney);
                    //计算倒计时间
                    int countdown = 60 * 15 - (vehicleInfo.getHodingsecond() - vehicleInfo.getFreesecond());
                    //剩余时间是否大于0
                    if (countdown >= 0) {
                        // For example, 2000 s held with 1400 s free gives 900 − 600 = 300 s before
                        // charging resumes; a negative result enables paying immediately.
                        time = (long) countdown;
                        //开始倒计时，禁用去付费按钮
                        setEnableBtGopay(false);
                        if (runnable != null)
                            handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);
                    } else {
                        setEnableBtGopay(true);
                        tvInfoJftime.setVisibility(View.GONE);
                    }
                } else {
                    if (runnable != null)
                        handler.removeCallbacks(runnable);
                    setEnableBtGopay(true);
                    tvInfoPmoney.setVisibility(View.INVISIBLE);
                    tvInfoJftime.setVisibility(View.GONE);
                }
            } else {
                tvInfoPmoney.setVisibility(View.INVISIBLE);
                setGotoPayBtn(vehicleInfo);
            }
        }

        // Event code 266 is posted on every render of the parking card.
        BusFactory.getBus().post(new EventCenter<Integer>(266));

        // The listener is set again on every render. A road session runs the fee-and-pay request
        // and a parking-lot session the lot fee request. The session is copied first so a
        // key-failure retry uses the same object.
        btGopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    if (ButtonUtils.isFastDoubleClick(R.id.bt_gopay, 500)) {
                        getUiDelegate().toastShort("您点击太快了!");
                        return;
                    }
                    if (vehicleInfo.getBusinesstype().equals("1")) {    //路内场
                        roadVehicleInfo = vehicleInfo;
                        getRoadCalculateFeePay(roadVehicleInfo);
                    } else if (vehicleInfo.getBusinesstype().equals("2")) {  //停车场
                        parkVehicleInfo = vehicleInfo;
                        getParkpotBusinessFee(vehicleInfo);
                    }
                }
            }
        });
    }

    //已支付，显示文字(优惠:3.0 已付：2.0)
    public void PayedDiscountString(VehicleInfo vehicleInfo, TextView tv) {
        // Chooses the text by which amounts are positive: both show paid and discount, one shows
        // only that part, and neither makes the view INVISIBLE so it keeps its space in the
        // layout.
        if (vehicleInfo.getPaypreferential() > 0 && vehicleInfo.getPayment() > 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("(已付:" + StringUtils.fen2yuan(vehicleInfo.getPayment()) + " " + "优惠：" + StringUtils.fen2yuan(vehicleInfo.getPaypreferential()) + ")");
        } else if (vehicleInfo.getPaypreferential() > 0 && vehicleInfo.getPayment() <= 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("(优惠:" + StringUtils.fen2yuan(vehicleInfo.getPaypreferential()) + ")");
        } else if (vehicleInfo.getPayment() > 0 && vehicleInfo.getPaypreferential() <= 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("(已付:" + StringUtils.fen2yuan(vehicleInfo.getPayment()) + ")");
        } else {
            tv.setVisibility(View.INVISIBLE);
        }
    }

    //设置界面的按钮
    private void setEnableBtGopay(boolean isEnable) {

        // The enabled state also carries meaning: onResume treats a disabled button as a running
        // countdown.
        if (isEnable) {
            btGopay.setEnabled(true);
            btGopay.setTextColor(Color.parseColor("#5989C7"));
        } else {
            btGopay.setEnabled(false);
            btGopay.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * 获取停车场停车费用
     */
    private void getParkpotBusinessFee(VehicleInfo vehicleInfo) {
        // The parameter shadows the vehicleInfo field. A retry passes parkVehicleInfo, the same
        // object the button handed in.
        showWaitDialog("正在获取停车场停车费用...");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("mobilenum", phoneNumber);
        parameters.put("uuid", vehicleInfo.getUuid());
        requestViewModel.getParkpotBusinessFee(parameters).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    GetParkpotBusinessFeeResponse feeResponse = (GetParkpotBusinessFeeResponse) baseDto.getData();
                    if (feeResponse != null) {
                        boolean ischange = false;
                        // ischangeMoney tells the pay screen whether the server total differs from
                        // the one shown. Payment and discount are always overwritten with the
                        // server values.
                        if (vehicleInfo.getPaymenttotal() != feeResponse.getPaymenttotal()) {
                            vehicleInfo.setPaymenttotal(feeResponse.getPaymenttotal());
                            ischange = true;
                        }
                        vehicleInfo.setPayment(feeResponse.getPayment());
                        vehicleInfo.setPaypreferential(feeResponse.getPaypreferential());

                        // Outstanding = total − (paid + discount). For example, 1000 − (300 + 200)
                        // = 500 opens payment for 500; zero or a negative result stops with a
                        // no-fee message.
                        int pamentall = vehicleInfo.getPaymenttotal() - (vehicleInfo.getPayment() + vehicleInfo.getPaypreferential());
                        if (pamentall <= 0) {
                            showMessageOkDialog("提示", "没有产生停车费!");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(context, PayParkingActivity.class);
                        intent.putExtra("from", 1);     //1：放单个
                        intent.putExtra("paytime", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
                        intent.putExtra("sumMoney", pamentall);
                        intent.putExtra("ischangeMoney", ischange);
                        intent.putExtra("vehicleInfo", vehicleInfo);
                        startActivity(intent);

                    } else {
                        showMessageOkDialog("提示", "没有可用的费率!");
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Request code 3 makes onUpdateKeySuccess repeat this lot fee request with
                    // parkVehicleInfo.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 3, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int type) {
                            NobindParkingRecordActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            BaseResponse b = (BaseResponse) baseDto.getData();
                            showReLoginDialog(b.getDescription());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {

                }
            }
        });

    }


    /**
     * 路内停车点，获取当前停车费用并显示
     */
    private void getRoadCalculateFee(VehicleInfo vehicleInfo) {
        // Asks for the road fee with both coupon counts at "0" and only displays the result in a
        // dialog; nothing is paid from here. A key failure uses code 4.
        showWaitDialog("正在获取停车场停车费用...");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("mobilenum", phoneNumber);
        parameters.put("uuid", vehicleInfo.getUuid());
        parameters.put("couponum_day", "0");
        parameters.put("couponum_night", "0");
        requestViewModel.getRoadCalculateFee(parameters).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    GetRoadCalculateFee roadFeeResponse = (GetRoadCalculateFee) baseDto.getData();
                    if (roadFeeResponse != null) {

                        showLuNeiDialog(roadFeeResponse);

                    } else {
                        showMessageOkDialog("提示", "没有可用的费率!");
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 4, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int type) {
                            NobindParkingRecordActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            BaseResponse b = (BaseResponse) baseDto.getData();
                            showReLoginDialog(b.getDescription());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {

                }
            }
        });
    }

    /**
     * 路内停车点，立即支付，返回支付信息，获取订单
     */
    private void getRoadCalculateFeePay(VehicleInfo vehicleInfo) {
        // Same road fee request as getRoadCalculateFee, but this one leads to payment, and its
        // key-failure code is 6.
        showWaitDialog("正在获取停车场停车费用...");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("mobilenum", phoneNumber);
        parameters.put("uuid", vehicleInfo.getUuid());
        parameters.put("couponum_day", "0");
        parameters.put("couponum_night", "0");
        requestViewModel.getRoadCalculateFee(parameters).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    GetRoadCalculateFee roadFeeResponse = (GetRoadCalculateFee) baseDto.getData();
                    if (roadFeeResponse != null) {

                        // Only a positive paymentnow continues. The session's totals are
                        // overwritten with the server's before the single-session pay screen
                        // opens, and ischangeMoney is always true on this path.
                        if (roadFeeResponse.getPaymentnow() > 0) {
                            vehicleInfo.setPaymenttotal(roadFeeResponse.getPaymenttotal());
                            vehicleInfo.setPayment(roadFeeResponse.getPayment());
                            vehicleInfo.setPaypreferential(roadFeeResponse.getPaypreferential());

                            Intent intent = new Intent();
                            intent.setClass(NobindParkingRecordActivity.this, PayParkingActivity.class);
                            intent.putExtra("from", 1);     //1：放单个
                            intent.putExtra("paytime", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
                            intent.putExtra("sumMoney", roadFeeResponse.getPaymentnow());
                            intent.putExtra("ischangeMoney", true);
                            // The coupon flag is true for any nonzero is_use_coupon.
                            intent.putExtra("userCoupon",roadFeeResponse.getIs_use_coupon()==0?false:true);
                            intent.putExtra("vehicleInfo", vehicleInfo);
                            startActivity(intent);
                        } else {
                            showMessageOkDialog("提示", "未产生费用");
                        }


                    } else {
                        showMessageOkDialog("提示", "没有可用的费率!");
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 6, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int type) {
                            NobindParkingRecordActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            BaseResponse b = (BaseResponse) baseDto.getData();
                            showReLoginDialog(b.getDescription());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {

                }
            }
        });
    }

    /**
     * 获取图片信息
     */
    public void getBusinessImgUrl(String imgid) {
        // Code 0 opens the picture preview at the first image. Code -1 uses the key check overload
        // that takes keyManager and records only type 5. Code 1 does nothing.
        showWaitDialog("获取图片信息。。。");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("uuid", imgid);

        requestViewModel.getBusinessImgUrl(parameters).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                final String code = baseDto.getStatusCode();
                if (code.equals("0")) {
                    ParkRecordPicResponse prpjo = (ParkRecordPicResponse) baseDto.getData();
                    ArrayList list = (ArrayList) prpjo.getImgList();
                    PreViewPictureActivity.showPictures(NobindParkingRecordActivity.this, list, 0);
                } else if (code.equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 5, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            NobindParkingRecordActivity.this.type = type;
                        }
                    });
                } else if (code.equals("1")) {
                }
            }
        });

    }

    /**
     * The animation wrapper that initContentLayout installs as the RecyclerView's adapter.
     */
    private ScaleInAnimatorAdapter animationAdapter;

    /**
     * Each tick decrements first and then shows the value, so a start of 3 shows 2, 1 and 0. On
     * the tick that reaches 0 the button is re-enabled and the text hidden, and nothing more is
     * posted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            String tt = DateUtils.formatLongToTimeStr(time);
            tvInfoJftime.setText(tt + " 后将继续计费");
            tvInfoJftime.setVisibility(View.VISIBLE);
            tvInfoJftime.invalidate();
            if (time > 0) {
                handler.postDelayed(this, 1000);
            } else {
                //可以去缴费的时候，将状态恢复
                setEnableBtGopay(true);
                tvInfoJftime.setVisibility(View.GONE);
            }
        }
    };

    //隐藏去支付的布局
    private void hideGoPayView() {

        // The button stays visible but disabled, with a label saying the fee is paid after
        // leaving, and the countdown text is hidden.
        btGopay.setVisibility(View.VISIBLE);
        setEnableBtGopay(false);
        btGopay.setText("驶离后缴费");
        tvInfoJftime.setVisibility(View.GONE);
    }

    //对于不支持停车费查询的车辆设置提前支付按钮
    private void setGotoPayBtn(VehicleInfo vehiclebind) {
        // Type "14" gets one label and any other type the monthly label. In both cases the button
        // is shown but disabled.
        tvInfoPaymenttotal.setText("0.00");
        String parktype = vehiclebind.getParkbusinesstype();
        String textBtn = "";
        switch (parktype) {
            case "14":
                textBtn = "产权车辆";
                break;
            default:
                textBtn = "包月车辆";
                break;
        }
        btGopay.setVisibility(View.VISIBLE);
        btGopay.setText(textBtn);
        btGopay.setEnabled(false);
        tvInfoJftime.setVisibility(View.GONE);
    }

    private void startServices() {
        // Registered on the base context. The flag is set even when registration was skipped, so
        // later calls do nothing until stopServices clears it.
        if (!alreadyregister) {
            getBaseContext().registerReceiver(receiver, filter);
        }
        alreadyregister = true;
    }

    private void stopServices() {

        // Unregistering a receiver that was never registered throws, and the empty catch absorbs
        // that when onDestroy runs without a parking-lot session.
        try {
            if (receiver != null) {
                this.alreadyregister = false;
                getBaseContext().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops the ticking while paused and records when, so onResume can subtract the paused time.
     */
    protected void onPause() {
        super.onPause();
        pauseTime = DateUtils.currentTimeMillis();
        handler.removeCallbacks(runnable);
    }

    protected void onResume() {
        super.onResume();
        // Takes the time spent paused off the countdown, in whole seconds. Integer division drops
        // the fraction. Example: 300 s left and 42 700 ms paused gives d = 42, so time = 258. The
        // check skips this when no countdown has been set (time is null), it has already reached
        // 0, or the pay button is enabled because no countdown is running.
        if (time != null && time > 0 && !btGopay.isEnabled()) {
            resumeTime = DateUtils.currentTimeMillis();
            long c = resumeTime - pauseTime;
            long d = c / 1000;
            time = time - d;
            handler.postDelayed(runnable, 1000);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        // Both the receiver and any pending countdown tick are cleared so nothing runs against the
        // destroyed activity.
        stopServices();
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
    }

    //显示已选择状态
    private void onShowSelect() {
        // Only redraws; the selection flags have already been set on the data objects.
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }

    private void showTipOkDialog(String tittle, String msg) {
        // The OK listener does nothing further; the dialog only shows a message.
        DialogHelp.getMessageOkDialog(NobindParkingRecordActivity.this, tittle, msg, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        }).show();
    }

    //当有数据刷新，默认选择第一组
    public void selectFirstAll() {
        // Group 0's children are all selected and enabled and summed. Every other group's head and
        // children are cleared and disabled. Example: two records owing 400 and 300 give 700.
        // Group 0's head flag is left as it was.
        sumMoney = 0;
        int size = adapter.getDataSource().size();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                List<ChildParkRecordInfo> childGroup = adapter.getDataSource().get(i).getChildParkRecordInfos();
                for (ChildParkRecordInfo item : childGroup) {
                    item.setSelect(true);
                    item.setEnable(true);
                    //计算金额
                    int paytotal = item.getPaymenttotal();
                    money = paytotal - (item.getPayment() + item.getPaypreferential());
                    sumMoney = sumMoney + money;
                }
            } else {
                ParkRecordHead child = adapter.getDataSource().get(i).getHead();
                child.setSelect(false);
                child.setEnable(false);
                List<ChildParkRecordInfo> childGroup = adapter.getDataSource().get(i).getChildParkRecordInfos();
                for (ChildParkRecordInfo item : childGroup) {
                    item.setEnable(false);
                    item.setSelect(false);
                }
            }
        }


        tvMoney.setText("￥" + StringUtils.fen2yuan(sumMoney));
        btnPay.setEnabled(true);

    }

    //整组选中
    private void handelAllSelect(int groupPosition, BaseViewHolder holder) {
        // Acts only when the tapped head is not yet selected; tapping a selected head just
        // redraws. sumMoney is rebuilt from this group alone, and other groups are matched by
        // groupid, not position.
        if (null == adapter) {
            return;
        }
        ParkRecordHead parent = adapter.getDataSource().get(groupPosition).getHead();
        String groupid = parent.getGroupid();
        List<ChildParkRecordInfo> childGroup = adapter.getDataSource().get(groupPosition).getChildParkRecordInfos();

        if (!parent.isSelect()) { // 如果未选中，这选中
            //首先收起所有已展开的子列表
            for (GroupParkRecord groupone : adapter.getDataSource()) {
                groupone.setExpand(false);
            }
            adapter.expandGroup(groupPosition);
            sumMoney = 0;
            // An empty group leaves its head unselected, but the loop below still disables every
            // other group.
            if (null != childGroup && childGroup.size() > 0) {
                for (ChildParkRecordInfo info : childGroup) {
                    info.setSelect(true);
                    info.setEnable(true);
                    int paytotal = info.getPaymenttotal();
                    money = paytotal - (info.getPayment() + info.getPaypreferential());
                    sumMoney += money;
                }
                index = childGroup.size();
                tvMoney.setText("￥" + StringUtils.fen2yuan(sumMoney));

                parent.setSelect(true);
                ivSelectAll.setImageResource(R.drawable.icon_xuanzhong);
                isSelectAll = true;
            }
            //讲其他组的全部置灰
            for (int i = 0; i < adapter.getDataSource().size(); i++) {
                if (!adapter.getDataSource().get(i).getHead().getGroupid().equals(groupid)) {
                    ParkRecordHead head = adapter.getDataSource().get(i).getHead();
                    head.setSelect(false);
                    head.setEnable(false);

                    List<ChildParkRecordInfo> child = adapter.getDataSource().get(i).getChildParkRecordInfos();
                    for (ChildParkRecordInfo info : child) {
                        info.setEnable(false);
                        info.setSelect(false);
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();


    }

    //控制子条目的状态
    private void handelSelect(final int groupPosition, final int childPosition, BaseViewHolder holder) {
        // Disabled children are ignored. A deselection keeps the head marked when any other child
        // with the same groupid is still selected. Other groups become enabled only when nothing
        // is selected or no sibling remains.
        if (null == adapter) {
            return;
        }
        ChildParkRecordInfo childdata = adapter.getDataSource().get(groupPosition).getChildParkRecordInfos().get(childPosition);
        boolean isheadSelect = true;
        if (!childdata.isEnable()) {
            return;
        }
        //加入队列 全选时全部选中
        if (!childdata.isSelect()) {
            ++index;
            childdata.setSelect(true);
            // getItemCount is the adapter's full item count, so isSelectAll turns true only when
            // index reaches that figure.
            if (index == adapter.getItemCount()) {
                isSelectAll = true;
            }


        } else {    //取消选择
            childdata.setSelect(false);
            --index;
            isheadSelect = false;   //取消选择之后 要更新头部选中状态
            ///当item未取消，那么头部不能取消
            for (int j = 0; j < adapter.getDataSource().size(); j++) {

                if (adapter.getDataSource().get(j).getHead().getGroupid().equals(childdata.getGroupid())) {
                    for (ChildParkRecordInfo item : adapter.getDataSource().get(j).getChildParkRecordInfos()) {
                        if (!item.getUuid().equals(childdata.getUuid())) {
                            //不是同一条目
                            if (item.isSelect()) {
                                isheadSelect = true;
                            }
                        }
                    }
                }
            }
            isSelectAll = false;
        }
        //对于其他条目的控制
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            if (!adapter.getDataSource().get(i).getHead().getGroupid().equals(childdata.getGroupid())) {
                List<ChildParkRecordInfo> childlist = adapter.getDataSource().get(i).getChildParkRecordInfos();
                for (ChildParkRecordInfo item : childlist) {
                    if (index == 0 || !isheadSelect) {
                        item.setEnable(true);
                    } else {
                        item.setEnable(false);
                    }
                }
            }
        }


        // The total is recomputed from scratch over all groups, so it cannot drift from the flags
        // even after several toggles.
        sumMoney = 0;     //需重新计算
        int size = adapter.getDataSource().size();   //统计选中数目、金额总额
        for (int i = 0; i < size; i++) {
            List<ChildParkRecordInfo> child = adapter.getDataSource().get(i).getChildParkRecordInfos();
            for (ChildParkRecordInfo item : child) {
                if (item.isSelect()) {
                    int paytotal = item.getPaymenttotal();
                    money = paytotal - (item.getPayment() + item.getPaypreferential());
                    sumMoney += money;
                }
            }
        }
        tvSelectNum.setText(String.valueOf(index));
        tvMoney.setText("￥" + StringUtils.fen2yuan(sumMoney));

        ///同第一次，选中时判断是否能够全选;取消选择判断是否能收缩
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
     * Clears the selection of every group other than groupid. Those groups are enabled only when
     * index is 0, that is, when nothing remains selected.
     */
    public void CancelSelectAllHead(String groupid) {
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            if (!adapter.getDataSource().get(i).getHead().getGroupid().equals(groupid)) {
                ParkRecordHead head = adapter.getDataSource().get(i).getHead();
                head.setSelect(false);
                if (index != 0)
                    head.setEnable(false);
                else
                    head.setEnable(true);
                List<ChildParkRecordInfo> child = adapter.getDataSource().get(i).getChildParkRecordInfos();
                for (ChildParkRecordInfo info : child) {
                    info.setSelect(false);
                    if (index != 0)
                        info.setEnable(false);
                    else
                        info.setEnable(true);
                }
            }
        }
    }

    private LuNeiAmountDialog luNeiAmountDialog;

    /**
     * 显示路内停车费用界面
     */
    private void showLuNeiDialog(GetRoadCalculateFee returnParam) {
        // A new dialog is built only when none exists or the last one is closed, so repeated taps
        // do not stack dialogs. It shows the current fee and the end time.
        if (luNeiAmountDialog == null || !luNeiAmountDialog.isShowing()) {
            luNeiAmountDialog = new LuNeiAmountDialog(NobindParkingRecordActivity.this);
            luNeiAmountDialog.initSize(this, 0.0f, 0.0f);
            String strpayment = StringUtils.fen2yuan(returnParam.getPaymentnow());   //当前费用
            luNeiAmountDialog.setValue(strpayment, returnParam.getEndtime());
            luNeiAmountDialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity; the item is still passed to the superclass
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Delivered on the main thread, so onEventComming may touch views. Null events are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventComming(event);
        }
    }


    protected void onEventComming(EventCenter eventCenter) {
        // 316 recomputes the session time if a session is loaded. 326 reloads the list from page 1
        // and clears the selection display. 346 refreshes the session with isrefreshpark set, so
        // no list reload follows.
        switch (eventCenter.getEventCode()) {
            case 316:
                if (vehicleInfo != null) {
                    refreshVehicleInfo();   //刷新停车计费信息
                }
                break;

            case 326:
                pagenum = 1;
                getBusinessListByHphm();//获取车辆历史订单
                refreshData();
                break;
            case 346:
                isrefreshpark = true;
                getParkInfoByHphm();//获取停车信息
                break;

        }

    }

    //刷新当前停车信息
    private void refreshVehicleInfo() {
        // Only recomputes while the parking card is visible. Each event starts a new worker
        // thread.
        if (rlParkingRecord.getVisibility() == View.VISIBLE) {
            new Thread(new ComputerRunnable()).start();
        }

    }

    //刷新列表后清除原来选中状态
    private void refreshData() {
        // Clears the visible selection and the counters. btnPay stays disabled until
        // selectFirstAll enables it again after a page-1 load.
        tvSelectNum.setText("0");
        tvMoney.setText("￥0.00");
        ivSelectAll.setImageResource(R.drawable.radio1_0);
        isSelectAll = false;
        index = 0;
        sumMoney = 0;
        money = 0;

        btnPay.setEnabled(false);

    }


    /**
     * Called by KeyManager when a key renewal fails; errcode decides how the user is told.
     */
    @Override
    public void onUpdateKeyFail(String msg, int errcode) {
        switch (errcode) {
            // Code 1 failures do nothing. The others close the dialog and show a toast, a re-login
            // prompt or an update prompt.
            case 0: {
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
            }
            break;
            case 1:
                break;
            case 2: {
                hideWaitDialog();
                showReLoginDialog(msg);
            }
            break;
            case 3: {
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
            }
            break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Repeats the request whose code the last typeFZ callback stored. Any other value,
        // including the initial 0, does nothing, and type is not reset afterwards.
        if (type == 1) {
            getParkInfoByHphm();//获取停车信息
        } else if (type == 2) {
            getBusinessListByHphm();//获取车辆快捷支付信息
        } else if (type == 3) {
            getParkpotBusinessFee(parkVehicleInfo);
        } else if (type == 4) {
            getRoadCalculateFee(vehicleInfo);
        } else if (type == 6) {
            getRoadCalculateFeePay(roadVehicleInfo);
        } else if (type == 5) {
            getBusinessImgUrl(pic_uuid);
        }

    }

    public RequestViewModel requestViewModel;

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel from the Application, and the same instance is kept
        // in requestViewModel for all the requests above.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    private void onSelectAll() {
    }

    @Override
    public int getLayoutId() {
        // The layout that supplies the views bound by ButterKnife above.
        return R.layout.activity_nobindparking_record;
    }
}

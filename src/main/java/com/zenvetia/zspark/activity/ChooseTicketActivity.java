/*
 * Lets the user pick parking coupons for a payment and returns the choice to the launching screen
 * as an activity result. Two paged lists are shown: one from a request with usage_mode 0, where a
 * single ticket is picked, and one with usage_mode 1, where several tickets can be combined. A
 * header row chooses no coupon, and another applies day and night time coupons. Selecting in one
 * mode clears the others, so currentTicketInfo, currentTicketInfos and the two header checkboxes
 * always describe one mode. Failed requests that need a key refresh go through KeyManager, which
 * calls back into onUpdateKeySuccess to replay the request recorded in request_type.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.adapter.addmore.CanAddMoreAdapter;
import com.zenvetia.zspark.adapter.addmore.CannotAddMoreAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.TicketInfoItem;
import com.zenvetia.zspark.model.TicketInfoListResponse;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.ChooseFooterViewTicket;
import com.zenvetia.zspark.widget.ChooseHeaderViewCanAddTicket;
import com.zenvetia.zspark.widget.ChooseHeaderViewTicket;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutMore;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements KeyManager.UpdateKeyListener so the key manager can report back after a refresh
 * started by a failed coupon request.
 */
public class ChooseTicketActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {


    /**
     * Footer label summarising the current selection; every selection path rewrites it.
     */
    @BindView(R.id.tv_chooseTicket)
    TextView tvChooseTicket;
    /**
     * Not bound by ButterKnife: it is looked up from the single-ticket list's header inside
     * initRcView. It stays null until that header exists, so onViewClicked and the selection
     * helpers must not run before initRc.
     */
    CheckBox cbUnuseTicket;
    @BindView(R.id.btn_chooseTicket)
    Button btnChooseTicket;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    /**
     * Reset to -1 each time the selection is cleared or the lists are rebuilt. Being public and
     * static, one value is shared by every instance of this screen and can be read from other
     * classes.
     */
    public static int CHOOSEFIRST;

    /**
     * Bottom bar holding the "go get tickets" link; the list callbacks make it visible after a
     * successful load.
     */
    @BindView(R.id.ll_bottom_gogetticket)
    RelativeLayout llBottomGogetticket;
    @BindView(R.id.tb_chooseticket)
    View tbChooseticket;
    @BindView(R.id.rl_No)
    RelativeLayout rlNo;
    /**
     * Taken from the launch arguments; when true, each successful list load re-applies the "use no
     * coupon" state instead of the default empty selection.
     */
    private boolean unUse;
    @BindView(R.id.tv_gogetticket)
    TextView tvGogetticket;
    /**
     * Header checkbox for day and night time coupons, also looked up in initRcView rather than
     * bound.
     */
    private CheckBox cbChooseTimeTicket;

    @BindView(R.id.swiper)
    SwipeRefreshLayout swiper;
    private RelativeLayout rlTop;
    private TextView tvIsCanAdd;
    private TextView tvDayNum;
    private TextView tvNightNum;

    /**
     * The single ticket chosen from the non-stackable list, or null when none is chosen or another
     * mode is active.
     */
    private TicketInfoItem currentTicketInfo;

    /**
     * Created in initViewModel and used by both list requests.
     */
    public RequestViewModel requestViewModel;

    private TextView tvLoadMoreCannot;
    private TextView tvGoticketCannot;
    private TextView tvLoadMoreCan;
    private TextView tvGoticket;


    /**
     * The two footers are separate instances because each list gets its own "load more" and "get
     * tickets" links.
     */
    private ChooseFooterViewTicket chooseFooterViewTicketCan;
    private ChooseFooterViewTicket chooseFooterViewTicketCannot;

    private ChooseHeaderViewCanAddTicket chooseHeaderViewCanAddTicket;

    private ChooseHeaderViewTicket chooseHeaderViewTicket;

    private AutoRelativeLayout rlDiscounttime;


    /**
     * Stackable tickets chosen so far, keyed by the id string the adapter supplies; a new map is
     * assigned whenever the selection is cleared.
     */
    private HashMap<String, TicketInfoItem> currentTicketInfos;

    @BindView(R.id.xrc_chooseticketCanAdd)
    XRecyclerContentLayoutMore xrcChooseticketCanAdd;
    @BindView(R.id.xrc_chooseticketCannotAdd)
    XRecyclerContentLayoutMore xrcChooseticketCannotAdd;


    private CannotAddMoreAdapter cannotAddMoreAdapter;
    private CanAddMoreAdapter canAddMoreAdapter;


    /**
     * Page numbers last requested for each list; loadData stores them before a request so the
     * response callback reads the page it asked for.
     */
    private int pagenumCannot = 1, pagenumCan = 1;

    private int couponid;
    /**
     * Amount sent with the non-stackable request and compared with each ticket's threshold in
     * dealViewReturn; defaults to -1 when the argument is missing.
     */
    private int maxMoney;
    /**
     * Amount sent with the stackable request and passed to its adapter; defaults to -1 when
     * missing.
     */
    private int sumMoney;
    private String maxParkTime;
    /**
     * Business type string; the requests use it to choose which id goes in extid, and
     * dealViewReturn tests it against "1" and "2".
     */
    private String maxbusinesstype;
    private String extid;
    private String maxparkpotid;
    private String maxGroupid;
    /**
     * Sent as the couponid parameter of both list requests; defaults to 0.
     */
    private int best_couponid;
    /**
     * Starts false and is returned by JudgeUseHeaderView.
     */
    private boolean is_use = false;

    private TextView tvReset;


    private KeyManager keyManager;

    /**
     * Records which request failed for a key reason, so onUpdateKeySuccess can replay it: 2 for
     * the single-ticket list, 3 for the stackable list, 1 for the initial load.
     */
    private int request_type;

    /**
     * Set to -1 on swipe refresh and to 0 by the list callbacks.
     */
    private int numcan = -1;
    private int numcannot = -1;
    /**
     * True when the last loadData call was for the stackable list; event code 360 reloads page 1
     * of that same list.
     */
    private boolean preCan;

    /**
     * Counts of day and night time coupons; when either is positive the time-coupon header row is
     * shown and preselected.
     */
    private int couponum_day;

    private int couponum_night;

    /**
     * The launching intent must carry a bundle under "args": every value here is read from it, and
     * maxbusinesstype must be non-null because both requests call equals on it.
     */
    @Override
    public void initData(Bundle bundle) {
        Bundle args = getIntent().getBundleExtra("args");
        maxMoney = args.getInt("payment", -1);
        sumMoney = args.getInt("sumMoney", -1);
        maxParkTime = args.getString("maxparktime");
        maxbusinesstype = args.getString("maxbusinesstype");
        extid = args.getString("extid");
        maxparkpotid = args.getString("maxparkpotid");
        maxGroupid = args.getString("maxGroupid");
        couponum_day = args.getInt("couponum_day");
        couponum_night = args.getInt("couponum_night");
        couponid = args.getInt("couponid");
        best_couponid = args.getInt("best_couponid", 0);
        unUse = args.getBoolean("unUse", false);

        initToolbar();
        keyManager = getParkApp().getKeyManager();
        // Registers this activity for the key refresh callbacks, onUpdateKeySuccess and
        // onUpdateKeyFail.
        keyManager.setonKeyListener(this);

    }


    /**
     * The lists are rebuilt on every resume, so tickets collected in SelectMyCouponActivity appear
     * on return, and any earlier selection is discarded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initRc();
    }

    /**
     * Creates the adapters on first use, clears all selection state, then sets up both lists. The
     * single-ticket list is set up first because the stackable branch of initRcView reads
     * cbUnuseTicket from the header created for that list. The time-coupon block must follow both
     * calls because rlDiscounttime and its click listener only exist afterwards.
     */
    public void initRc() {
        initAdapter();
        currentTicketInfos = new HashMap<>();
        CHOOSEFIRST = -1;
        cannotAddMoreAdapter.setCurrentTicketInfoItem(null);
        canAddMoreAdapter.ResetMap();
        initRcView(cannotAddMoreAdapter, xrcChooseticketCannotAdd, false);
        initRcView(canAddMoreAdapter, xrcChooseticketCanAdd, true);
        if (couponum_day > 0 || couponum_night > 0) {

            rlDiscounttime.setVisibility(View.VISIBLE);
            tvDayNum.setText(couponum_day + "");
            tvNightNum.setText(couponum_night + "");

            // Simulates a tap so the time-coupon listener runs and preselects day and night
            // coupons; it does nothing if that checkbox is already checked.
            rlDiscounttime.performClick();
        }

    }

    @Override
    public void setListener() {
        super.setListener();


        // Pull-to-refresh returns both lists to page 1 and rebuilds everything through initRc.
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagenumCannot = 1;
                pagenumCan = 1;

                numcan = -1;
                numcannot = -1;

                initRc();
            }
        });


    }

    /**
     * Receives bus events on the main thread, so the handler may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    /**
     * Only event code 360 is handled; it reloads the first page of whichever list was loaded last,
     * as recorded in preCan.
     */
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case 360:
                loadData(1, preCan);
                break;

        }
    }

    /**
     * "Use no coupon" state: the confirm button stays enabled so the user can return an empty
     * choice.
     */
    private void UnUseCoupon() {
        cbUnuseTicket.setChecked(true);
        btnChooseTicket.setEnabled(true);
        cbChooseTimeTicket.setChecked(false);
        currentTicketInfo = null;
        tvChooseTicket.setText("已选0张");
    }

    /**
     * Default empty state: nothing is chosen, so the confirm button is disabled until a ticket or
     * another mode is picked.
     */
    private void initUseCoupon() {
        cbUnuseTicket.setChecked(false);
        btnChooseTicket.setEnabled(false);
        cbChooseTimeTicket.setChecked(false);
        currentTicketInfo = null;
        tvChooseTicket.setText("已选0张");
    }


    /**
     * Each adapter is built once and kept across resumes. Its listener keeps the selection modes
     * exclusive: a stackable choice resets the single-ticket adapter, and a single-ticket choice
     * clears the stackable map.
     */
    private void initAdapter() {

        if (canAddMoreAdapter == null) {
            canAddMoreAdapter = new CanAddMoreAdapter(this, this, sumMoney, maxparkpotid, maxGroupid, maxbusinesstype);
            canAddMoreAdapter.setChooseTicketListener(new CanAddMoreAdapter.ChooseTicketListener() {
                @Override
                public void ChooseItem(TicketInfoItem ticketInfoItem) {

                }

                @Override
                public void ChooseItemList(HashMap<String, TicketInfoItem> ticketInfoItems) {

                    // Copies the adapter's map into currentTicketInfos; an entry with an existing
                    // key replaces the older one.
                    for (String str : ticketInfoItems.keySet()) {
                        currentTicketInfos.put(str, ticketInfoItems.get(str));
                    }


                    currentTicketInfo = null;

                    // The label total comes from the map the adapter passed, not the merged one.
                    // Amounts of 300 and 200 give payment 500, which is converted by fen2yuan for
                    // display.
                    if (ticketInfoItems != null && ticketInfoItems.size() > 0) {
                        int payment = 0;
                        for (String str : ticketInfoItems.keySet()) {
                            payment += ticketInfoItems.get(str).getAmount();
                        }

                        tvChooseTicket.setText("已选" + StringUtils.fen2yuan(payment) +
                                "元券");
                        btnChooseTicket.setEnabled(true);
                    } else {
                        // An empty selection only resets the label; the button keeps whatever
                        // enabled state it had.
                        tvChooseTicket.setText("已选0张");
                    }

                    cbChooseTimeTicket.setChecked(false);
                    cbUnuseTicket.setChecked(false);

                    // Choosing stackable tickets drops any single ticket chosen in the other list.
                    cannotAddMoreAdapter.Reset();
                }

                @Override
                public void ChooseItemRemove(String coucherid) {

                    // The total is recomputed from the whole remaining map. With entries of 300,
                    // 200 and 100, removing the 200 leaves payment 400.
                    currentTicketInfos.remove(coucherid);

                    if (currentTicketInfos != null && currentTicketInfos.size() > 0) {
                        int payment = 0;
                        for (String str : currentTicketInfos.keySet()) {
                            payment += currentTicketInfos.get(str).getAmount();
                        }

                        tvChooseTicket.setText("已选" + StringUtils.fen2yuan(payment) +
                                "元券");
                        btnChooseTicket.setEnabled(true);
                    } else {
                        tvChooseTicket.setText("已选0张");
                    }

                    cbChooseTimeTicket.setChecked(false);
                    cbUnuseTicket.setChecked(false);

                    cannotAddMoreAdapter.Reset();
                }
            });
        }

        if (cannotAddMoreAdapter == null) {
            // The single-ticket adapter is given maxMoney, while the stackable one gets sumMoney.
            cannotAddMoreAdapter = new CannotAddMoreAdapter(this, this, maxMoney, maxparkpotid, maxGroupid, maxbusinesstype);
            cannotAddMoreAdapter.setChooseTicketListener(new CannotAddMoreAdapter.ChooseTicketListener() {
                @Override
                public void ChooseItem(TicketInfoItem ticketInfoItem) {

                    currentTicketInfo = ticketInfoItem;

                    // A single ticket replaces any stackable selection, so the map is reset to
                    // empty.
                    currentTicketInfos = new HashMap<>();

                    if (ticketInfoItem != null) {
                        // The label depends on discounttype: "0" shows the amount and "2" shows a
                        // fixed single-use text. Other types leave the previous label, although
                        // the button is still enabled.
                        if (ticketInfoItem.getDiscounttype().equals("0")) {
                            tvChooseTicket.setText("已选1张" + StringUtils.fen2yuan(ticketInfoItem.getAmount()) +
                                    "元券");
                        } else if (ticketInfoItem.getDiscounttype().equals("2")) {
                            tvChooseTicket.setText("已选1张单次券");
                        }


                        btnChooseTicket.setEnabled(true);
                    } else {
                        tvChooseTicket.setText("已选0张");
                    }

                    cbChooseTimeTicket.setChecked(false);
                    cbUnuseTicket.setChecked(false);

                    // Calls notifyJuBu on the stackable adapter after its map here has been
                    // cleared.
                    canAddMoreAdapter.notifyJuBu();
                }
            });
        }


    }

    /**
     * Sets up one list. With sanjia false it builds the single-ticket list with the no-coupon and
     * time-coupon header, and loads it through getMyCouponTime. With sanjia true it builds the
     * stackable list and loads its first page.
     */
    private void initRcView(SimpleRecAdapter adapter, XRecyclerContentLayoutMore xRecyclerContentLayout, boolean sanjia) {
        xRecyclerContentLayout.getRecyclerView().verticalLayoutManager(this);


        RecyclerView.ItemAnimator itemAnimator = xRecyclerContentLayout.getRecyclerView().getItemAnimator();
        // Disabling change animations means a rebound row is redrawn in place instead of
        // cross-fading.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Assumes the RecyclerView has an item animator; a null one would throw here.
        xRecyclerContentLayout.getRecyclerView().getItemAnimator().setChangeDuration(300);
        xRecyclerContentLayout.getRecyclerView().getItemAnimator().setMoveDuration(300);

        // The adapter is wrapped so that rows animate in, and the wrapper is what the RecyclerView
        // receives.
        ScaleInAnimatorAdapter scaleInAnimatorAdapter = new ScaleInAnimatorAdapter(adapter,
                xRecyclerContentLayout.getRecyclerView());

        xRecyclerContentLayout.loadingView(View.inflate(this, R.layout.view_loading, null));
        xRecyclerContentLayout.getRecyclerView().setAdapter(scaleInAnimatorAdapter);

        if (!sanjia) {

            chooseHeaderViewTicket = new ChooseHeaderViewTicket(this);
            chooseFooterViewTicketCannot = new ChooseFooterViewTicket(this);


            tvLoadMoreCannot = chooseFooterViewTicketCannot.findViewById(R.id.tv_LoadMore);
            tvGoticketCannot = chooseFooterViewTicketCannot.findViewById(R.id.tv_goticket);
            cbUnuseTicket = chooseHeaderViewTicket.findViewById(R.id.cb_unuse_ticket);
            tvIsCanAdd = chooseHeaderViewTicket.findViewById(R.id.tv_IsCanAdd);
            rlTop = chooseHeaderViewTicket.findViewById(R.id.rl_top);
            rlDiscounttime = chooseHeaderViewTicket.findViewById(R.id.rl_discounttime);
            cbChooseTimeTicket = chooseHeaderViewTicket.findViewById(R.id.cb_choosetimeticket);
            tvDayNum = chooseHeaderViewTicket.findViewById(R.id.tv_daynum);
            tvNightNum = chooseHeaderViewTicket.findViewById(R.id.tv_nightnum);


            xRecyclerContentLayout.getRecyclerView().addHeaderView(chooseHeaderViewTicket);
            xRecyclerContentLayout.getRecyclerView().addFooterView(chooseFooterViewTicketCannot);

            // Tapping the no-coupon row clears both kinds of selection and both adapters. It only
            // acts when the box is unchecked, so repeated taps do nothing.
            rlTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!cbUnuseTicket.isChecked()) {

                        CHOOSEFIRST = -1;
                        cbUnuseTicket.setChecked(true);
                        btnChooseTicket.setEnabled(true);
                        cbChooseTimeTicket.setChecked(false);
                        currentTicketInfo = null;
                        currentTicketInfos = new HashMap<>();


                        canAddMoreAdapter.notifyJuBu();
                        cannotAddMoreAdapter.notifyJuBu();


                        tvChooseTicket.setText("已选0张");
                    }
                }
            });

            // Tapping the time-coupon row switches to day and night coupons. It clears the
            // no-coupon box and notifies both adapters, but leaves currentTicketInfo and
            // currentTicketInfos as they are.
            rlDiscounttime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!cbChooseTimeTicket.isChecked()) {

                        CHOOSEFIRST = -1;
                        cbUnuseTicket.setChecked(false);
                        btnChooseTicket.setEnabled(true);
                        cbChooseTimeTicket.setChecked(true);
                        canAddMoreAdapter.notifyJuBu();
                        cannotAddMoreAdapter.notifyJuBu();

                        // With both counts at zero the label still uses the day/night wording,
                        // with zeros filled in.
                        if (couponum_day == 0 && couponum_night == 0) {
                            tvChooseTicket.setText("使用0张白天券，0张夜间券");
                        } else {
                            tvChooseTicket.setText("使用" + couponum_day + "张白天券，" + couponum_night + "张夜间券");
                        }


                    }
                }
            });


            // Requests the page after the last one loaded; loadData records it in pagenumCannot
            // before the request.
            tvLoadMoreCannot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pageSize = pagenumCannot + 1;
                    loadData(pageSize, false);
                }
            });

            // Opens SelectMyCouponActivity; on return, onResume rebuilds both lists.
            tvGoticketCannot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setClass(ChooseTicketActivity.this, SelectMyCouponActivity.class);
                    startActivity(intent);

                }
            });
            getMyCouponTime();


        } else {
            chooseHeaderViewCanAddTicket = new ChooseHeaderViewCanAddTicket(this);
            chooseFooterViewTicketCan = new ChooseFooterViewTicket(this);

            tvLoadMoreCan = chooseFooterViewTicketCan.findViewById(R.id.tv_LoadMore);
            tvGoticket = chooseFooterViewTicketCan.findViewById(R.id.tv_goticket);
            // Reads the checkbox from the single-ticket header, which exists only because the
            // non-stackable list was set up first in initRc.
            cbUnuseTicket = chooseHeaderViewTicket.findViewById(R.id.cb_unuse_ticket);

            tvReset = chooseHeaderViewCanAddTicket.findViewById(R.id.tv_Reset);

            // Clears the stackable choice. The footer label and button are reset only when no
            // single ticket is chosen, so a single-ticket choice keeps its summary.
            tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    canAddMoreAdapter.notifyJuBu();

                    currentTicketInfos = new HashMap<>();

                    if (currentTicketInfo == null) {
                        initUseCoupon();
                    }


                }
            });

            // Same paging as the single-ticket footer, but for the stackable list through
            // pagenumCan.
            tvLoadMoreCan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pageSize = pagenumCan + 1;
                    loadData(pageSize, true);

                }
            });

            tvGoticket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent();
                    intent.setClass(ChooseTicketActivity.this, SelectMyCouponActivity.class);
                    startActivity(intent);
                }
            });

            xRecyclerContentLayout.getRecyclerView().addHeaderView(chooseHeaderViewCanAddTicket);
            xRecyclerContentLayout.getRecyclerView().addFooterView(chooseFooterViewTicketCan);
            loadData(1, true);

        }
        // The list's own pull-to-refresh reloads page 1 of the same list. Load-more here is empty,
        // because paging is driven by the footer links.
        xRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadData(1, sanjia);
            }

            @Override
            public void onLoadMore(int pageSize) {

            }
        });
    }


    /**
     * The toolbar's own title is blanked and the text goes in the custom title view instead.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        title.setText("选择停车券");


    }

    /**
     * The pageSize parameter is really a page number. Page 1 hides the footer links until the
     * response decides which one to show, and the number is stored before the request starts.
     */
    public void loadData(int pageSize, boolean sanjia) {
        preCan = sanjia;
        if (sanjia) {

            if (pageSize == 1) {
                tvLoadMoreCan.setVisibility(View.GONE);
                tvGoticket.setVisibility(View.GONE);
            }

            pagenumCan = pageSize;

            getCouponListCanAdd();
        } else {

            if (pageSize == 1) {
                tvLoadMoreCannot.setVisibility(View.GONE);
                tvGoticketCannot.setVisibility(View.GONE);
            }
            pagenumCannot = pageSize;
            getCouponListCannotAdd();

        }
    }


    /**
     * Initial load of the single-ticket list; onUpdateKeySuccess replays it when request_type is
     * 1.
     */
    private void getMyCouponTime() {
        loadData(1, false);
    }

    /**
     * Requests one page of three coupons for single use, with the payment set to maxMoney. When
     * the business type is "2" the park-spot id is sent as extid, otherwise extid. Each call adds
     * a new observer tied to this activity's lifecycle.
     */
    private void getCouponListCannotAdd() {

        Map<String, String> parms = new HashMap<>();
        parms.put("mobilenum", "" + getUserMobile());
        parms.put("couponstate", "0");
        parms.put("pagenum", "" + pagenumCannot);
        parms.put("couponid", "" + best_couponid);
        parms.put("pagesize", "3");
        parms.put("usage_mode", "0");
        parms.put("businesstype", "" + maxbusinesstype);
        parms.put("payment", "" + maxMoney);
        parms.put("extid", maxbusinesstype.equals("2") ? maxparkpotid : extid);

        requestViewModel.getCouponList(parms).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {


                numcan = 0;

                swiper.setRefreshing(false);

                // Status "0" is success, "-1" carries an error code in a BaseResponse, and "-5" or
                // "-99" only show an error when the list is still empty.
                if (baseDto.getStatusCode().equals("0")) {


                    TicketInfoListResponse list = (TicketInfoListResponse) baseDto.getData();


                    // The state applied after each successful load: no coupon if requested, the
                    // empty default on page 1 when there are no time coupons, or else the
                    // time-coupon summary.
                    if (unUse) {

                        CHOOSEFIRST = -1;
                        UnUseCoupon();
                    } else {
                        if (couponum_day == 0 && couponum_night == 0) {
                            if (pagenumCannot == 1) {
                                CHOOSEFIRST = -1;
                                initUseCoupon();
                            }
                        } else {
                            tvChooseTicket.setText("使用" + couponum_day + "张白天券，" + couponum_night + "张夜间券");
                            btnChooseTicket.setEnabled(true);
                        }
                    }

                    // Page 1 replaces the adapter's data and later pages append. An empty first
                    // page hides the header label and removes the footer so no paging links
                    // appear.
                    if (pagenumCannot == 1) {
                        if (list.getList().size() > 0) {

                            tvIsCanAdd.setVisibility(View.VISIBLE);
                            cannotAddMoreAdapter.setData(list.getList());
                        } else {
                            tvIsCanAdd.setVisibility(View.GONE);
                            if (!xrcChooseticketCannotAdd.getRecyclerView().getFooterViewList().isEmpty()) {
                                xrcChooseticketCannotAdd.getRecyclerView().removeFooterView(chooseFooterViewTicketCannot);
                            }

                        }
                    } else {

                        cannotAddMoreAdapter.addData(list.getList());
                    }


                    if (cannotAddMoreAdapter.getItemCount() < 1) {
                        if (couponum_day > 0 || couponum_night > 0) {

                            xrcChooseticketCannotAdd.showContent();
                            xrcChooseticketCannotAdd.getRecyclerView().setPage(pagenumCannot, pagenumCannot);
                        } else {

                            llBottomGogetticket.setVisibility(View.VISIBLE);
                            xrcChooseticketCannotAdd.showContent();
                            xrcChooseticketCannotAdd.getRecyclerView().setPage(pagenumCannot, pagenumCannot);
                        }
                    } else {
                        xrcChooseticketCannotAdd.getRecyclerView().setPage(pagenumCannot, pagenumCannot);
                        llBottomGogetticket.setVisibility(View.VISIBLE);
                    }


                    // The last page is reached when the page number equals totalpages, or when
                    // totalpages is 0. Otherwise the link shows the remaining count: totalcount 10
                    // with 3 loaded gives 7.
                    if (pagenumCannot == list.getTotalpages() || list.getTotalpages() == 0) {
                        tvLoadMoreCannot.setVisibility(View.GONE);
                        tvGoticketCannot.setVisibility(View.VISIBLE);
                    } else {
                        tvLoadMoreCannot.setVisibility(View.VISIBLE);
                        tvGoticketCannot.setVisibility(View.GONE);
                        tvLoadMoreCannot.setText("轻按查看剩余" + (list.getTotalcount() - cannotAddMoreAdapter.getDataSource().size()) + "张【不可叠加券】");
                    }

                } else if (baseDto.getStatusCode().equals("-1")) {

                    BaseResponse baseResponse = (BaseResponse) baseDto.getData();
                    // Error code 1 records request_type 2 and asks KeyManager to refresh, and the
                    // request is replayed in onUpdateKeySuccess. Code 0 shows the message and code
                    // 2 asks the user to log in again.
                    switch (baseResponse.getErrorcode()) {
                        case 0:
                            hideWaitDialog();

                            xrcChooseticketCannotAdd.showError();

                            getUiDelegate().toastShort(((BaseResponse) baseDto.getData()).getDescription());
                            return;
                        case 1:
                            request_type = 2;
                            keyManager.locAndKey();
                            break;
                        case 2:
                            hideWaitDialog();
                            xrcChooseticketCannotAdd.showError();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());

                            break;
                    }

                } else if (baseDto.getStatusCode().equals("-5") || baseDto.getStatusCode().equals("-99")) {

                    // On these statuses the error view replaces the list only when nothing is
                    // loaded, so entries already shown stay visible; nothing is touched if the
                    // activity is finishing.
                    if (!isFinishing()) {

                        if (cannotAddMoreAdapter.getItemCount() < 1) {

                            xrcChooseticketCannotAdd.showError();
                        }

                    }
                }
            }
        });
    }


    /**
     * Same request as the single-ticket list, but with usage_mode 1 and the payment set to
     * sumMoney, and feeding the stackable adapter and pagenumCan.
     */
    private void getCouponListCanAdd() {

        Map<String, String> parms = new HashMap<>();
        parms.put("mobilenum", "" + getUserMobile());
        parms.put("couponstate", "0");
        parms.put("pagenum", "" + pagenumCan);
        parms.put("pagesize", "3");
        parms.put("couponid", "" + best_couponid);
        parms.put("usage_mode", "1");
        parms.put("businesstype", "" + maxbusinesstype);
        parms.put("payment", "" + sumMoney);
        parms.put("extid", maxbusinesstype.equals("2") ? maxparkpotid : extid);

        requestViewModel.getCouponList(parms).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {

                numcannot = 0;

                swiper.setRefreshing(false);
                if (baseDto.getStatusCode().equals("0")) {

                    TicketInfoListResponse list = (TicketInfoListResponse) baseDto.getData();
                    // Unlike the single-ticket list, this ignores the time-coupon counts: on page
                    // 1 it always resets to the empty state unless unUse is set.
                    if (unUse) {

                        CHOOSEFIRST = -1;
                        UnUseCoupon();
                    } else {
                        if (pagenumCan == 1) {
                            CHOOSEFIRST = -1;
                            initUseCoupon();
                        }

                    }



                    if (pagenumCan == 1) {
                        // An empty first page hides the whole stackable list and its header, as
                        // well as removing the footer.
                        if (list.getList().size() == 0) {


                            xrcChooseticketCanAdd.setVisibility(View.GONE);

                            chooseHeaderViewCanAddTicket.setVisibility(View.GONE);
                            if (!xrcChooseticketCanAdd.getRecyclerView().getFooterViewList().isEmpty()) {
                                xrcChooseticketCanAdd.getRecyclerView().removeFooterView(chooseFooterViewTicketCan);
                            }

                        } else {

                            xrcChooseticketCanAdd.setVisibility(View.VISIBLE);
                            chooseHeaderViewCanAddTicket.setVisibility(View.VISIBLE);
                            canAddMoreAdapter.setData(list.getList());
                        }
                    } else {

                        canAddMoreAdapter.addData(list.getList());
                    }


                    if (canAddMoreAdapter.getItemCount() < 1) {
                        llBottomGogetticket.setVisibility(View.VISIBLE);
                        xrcChooseticketCanAdd.showContent();
                        xrcChooseticketCanAdd.getRecyclerView().setPage(pagenumCan, pagenumCan);
                    } else {
                        xrcChooseticketCanAdd.getRecyclerView().setPage(pagenumCan, pagenumCan);
                        llBottomGogetticket.setVisibility(View.VISIBLE);
                    }

                    // Same end-of-paging rule as the single-ticket list; the remaining count is
                    // computed against this adapter's loaded entries.
                    if (pagenumCan == list.getTotalpages() || list.getTotalpages() == 0) {
                        tvLoadMoreCan.setVisibility(View.GONE);
                        tvGoticket.setVisibility(View.VISIBLE);
                    } else {
                        tvLoadMoreCan.setVisibility(View.VISIBLE);
                        tvGoticket.setVisibility(View.GONE);
                        tvLoadMoreCan.setText("轻按查看剩余" + (list.getTotalcount() - canAddMoreAdapter.getDataSource().size()) + "张【叠加券】");

                    }

                } else if (baseDto.getStatusCode().equals("-1")) {

                    BaseResponse baseResponse = (BaseResponse) baseDto.getData();
                    // Same error handling as the single-ticket request, but code 1 records
                    // request_type 3, so the stackable list is the one replayed.
                    switch (baseResponse.getErrorcode()) {
                        case 0:

                            hideWaitDialog();

                            xrcChooseticketCanAdd.showError();

                            getUiDelegate().toastShort(((BaseResponse) baseDto.getData()).getDescription());

                            return;
                        case 1:

                            request_type = 3;
                            keyManager.locAndKey();

                            break;
                        case 2:
                            hideWaitDialog();
                            xrcChooseticketCanAdd.showError();

                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());

                            break;
                    }

                } else if (baseDto.getStatusCode().equals("-5") || baseDto.getStatusCode().equals("-99")) {

                    if (!isFinishing()) {

                        if (canAddMoreAdapter.getItemCount() < 1) {

                            xrcChooseticketCanAdd.showError();
                        }
                    }
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toolbar's up arrow closes the screen without setting a result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Error code 0 shows the message and 2 asks the user to log in again. Code 3 opens the update
     * dialog for the user's mobile number, and code 1 does nothing.
     */
    @Override
    public void onUpdateKeyFail(String msg, int errcode) {

        switch (errcode) {

            case 0:

                hideWaitDialog();

                getUiDelegate().toastShort(msg);


                break;
            case 1:


                break;

            case 2:

                hideWaitDialog();
                showReLoginDialog(msg);
                break;

            case 3:

                hideWaitDialog();
                showUpdateDialog("", getUserMobile());

                break;
        }
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chooseticket;
    }

    /**
     * Returns is_use, which this class sets to false and never changes.
     */
    public boolean JudgeUseHeaderView() {
        return is_use;
    }


    /**
     * Replays the request that failed for a key reason, chosen by request_type. Any other value
     * does nothing.
     */
    @Override
    public void onUpdateKeySuccess() {


        if (request_type == 1) {

            getMyCouponTime();
        } else if (request_type == 2) {

            getCouponListCannotAdd();
        } else if (request_type == 3) {

            getCouponListCanAdd();
        }

    }


    /**
     * Stable partition: tickets that pass dealViewReturn come first and the rest follow, each
     * group keeping its original order. For example, A usable, B not, C usable gives A, C, B.
     */
    public List<TicketInfoItem> sortTicketList(List<TicketInfoItem> ticketList) {

        List<TicketInfoItem> canUseList = new ArrayList<>();

        List<TicketInfoItem> canNotUseList = new ArrayList<>();

        List<TicketInfoItem> returnList = new ArrayList<>();


        for (int i = 0; i < ticketList.size(); i++) {

            TicketInfoItem ticketInfoItem = ticketList.get(i);

            if (dealViewReturn(ticketInfoItem)) {
                canUseList.add(ticketInfoItem);
            } else {
                canNotUseList.add(ticketInfoItem);
            }
        }

        returnList.addAll(canUseList);
        returnList.addAll(canNotUseList);

        return returnList;
    }

    /**
     * A ticket is rejected when maxMoney is below its exceedamount or its start date is still
     * ahead; otherwise discountkind decides. Kinds not tested below stay usable.
     */
    public boolean dealViewReturn(TicketInfoItem mPresenter) {

        boolean successUse = true;
        boolean isStart = true;
        String discountkind = mPresenter.getDiscountkind();
        // A missing or empty start date counts as already started. Otherwise the yyyyMMdd date is
        // converted to yyyy-MM-dd and compared with today's date.
        if (mPresenter.getStartdate() == null || mPresenter.getStartdate().isEmpty()) {
            isStart = true;
        } else {
            String currentTime = DateUtils.currentTime("yyyy-MM-dd");

            if (DateUtils.compare_date(DateUtils.convertFormat(mPresenter.getStartdate(), "yyyyMMdd", "yyyy-MM-dd"), currentTime) > 0) {
                //券的生效日期晚于今天
                isStart = false;
            } else {

                isStart = true;
            }
        }


        // Example: maxMoney 500 with exceedamount 1000 rejects the ticket whatever its kind.
        if (maxMoney < mPresenter.getExceedamount() || isStart == false) {
            successUse = false;
        } else {
            if (discountkind.equals("1")) {

                if (maxbusinesstype.equals("1")) {
                    successUse = true;
                } else {
                    successUse = false;

                }
            } else if (discountkind.equals("2") || mPresenter.getDiscountkind().

                    equals("3")) {

                // contains is a substring test on extid, so any extid whose text includes
                // maxparkpotid passes.
                if (mPresenter.getExtid().

                        contains(maxparkpotid) && maxbusinesstype.

                        equals("2")) {
                    successUse = true;
                } else {
                    successUse = false;
                }
            } else if (discountkind.equals("4")) {

                // Kind "4" needs maxGroupid inside extid and business type "1".
                if (mPresenter.getExtid().

                        contains(maxGroupid) && maxbusinesstype.

                        equals("1")) {

                    successUse = true;
                } else {
                    successUse = false;

                }
            } else if (discountkind.equals("8")) {

                // Kind "8" checks the group id for business type "1" and the park-spot id for type
                // "2". For any other type it keeps the initial true.
                if (maxbusinesstype.equals("1")) {
                    if (mPresenter.getExtid().contains(maxGroupid)) {
                        successUse = true;
                    } else {
                        successUse = false;
                    }
                } else if (maxbusinesstype.equals("2")) {
                    if (mPresenter.getExtid().contains(maxparkpotid)) {
                        successUse = true;
                    } else {
                        successUse = false;
                    }
                }

            } else if (discountkind.equals("5")) {

                successUse = false;
            }

        }

        return successUse;
    }


    /**
     * Returns true to the base class, so bus events reach onEventMainThread.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Returns the selection to the caller: the single ticket (possibly null), the stackable map
     * (possibly empty), and whether no coupon was chosen. The caller receives it as an RESULT_OK
     * result.
     */
    @OnClick(R.id.btn_chooseTicket)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("ticketinfo", currentTicketInfo);
        intent.putExtra("ticketinfos", currentTicketInfos);
        intent.putExtra("unUse", cbUnuseTicket.isChecked());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tv_gogetticket)
    public void gogetticket() {

        startJxActivity(SelectMyCouponActivity.class, new Intent());
    }

    /**
     * The factory builds RequestViewModel from the application context; the instance is kept in
     * requestViewModel and returned to the base class.
     */
    @Override
    protected ViewModel initViewModel() {
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }
}

/*
 * Shows a paged list of account transactions for the user's mobile number, filtered by transaction
 * type and by month through a two-tab drop-down menu. Each filter change, pull-to-refresh, error
 * retry and load-more sets pagenum and calls getAccountOptunitTransList. That method sends the
 * current filter fields through RequestViewModel and either replaces or appends the adapter data,
 * depending on pagenum. A "-1" status goes through the base class key check. When that check asks
 * for a key refresh, the KeyManager, which has this activity registered as its listener, later
 * calls onUpdateKeySuccess or onUpdateKeyFail.
 */
package com.zenvetia.zspark.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.ChargeBillListAdapter;
import com.zenvetia.zspark.adapter.GridDropDownAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetAccountOptunitTransListResponse;
import com.zenvetia.zspark.model.TransInfo;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooter;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.dropdownmenu.DropDownMenu;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;
import com.zenvetia.zspark.widget.wheelview.WheelView;
import com.zenvetia.zspark.widget.wheelview.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeBillActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    private static final int PAGE_SIZE = 10;
    private int MAX_PAGE = 10;
    /**
     * 1-based page to request; every filter change, refresh and retry resets it to 1, and
     * load-more sets it to the page number the recycler supplies.
     */
    private int pagenum = 1;
    /**
     * Counter bumped once per request; each response handler compares its captured value against
     * it so that only the latest request's result is applied.
     */
    private int requestSeq;
    private String phoneNumber;
    /**
     * Transaction type code sent to the server; the empty string goes with the first grid label,
     * which applies no type filter.
     */
    private String transtype = "";
    private String selectStr;
    /**
     * Month picked in the date pop-up, built as year-MM and then extended to year-MM-01 before it
     * is handed to DateUtils.
     */
    private String selectDate;
    /**
     * Date range bounds sent with each request; they start as the first and last day of the
     * current month and are replaced when a month is confirmed.
     */
    private String starttime;
    private String endtime;
    private String currentTime;
    /**
     * Current year and month parsed at setup; the date picker refuses any later month.
     */
    private int currentYear;
    private int currentMonth;
    private int currentSelectYear;
    private int currentSelectMonth;
    private List<String> headers = new ArrayList<>();
    private List<View> popupViews = new ArrayList<>();
    private List<String> gridStr = new ArrayList<>();

    private GridDropDownAdapter gridDropDownAdapter;
    private WheelView wl_year;
    private WheelView wl_month;

    private ScaleInAnimatorAdapter animationAdapter;
    private XRecyclerContentLayout contentLayout;
    private ChargeBillListAdapter adapter;

    private KeyManager keyManager;
    private RequestViewModel requestViewModel;
    /**
     * Value passed back by the key check's typeFZ callback; onUpdateKeySuccess repeats the request
     * only when it is 1.
     */
    private int type;
    /**
     * Operating unit id taken from the launching intent's optunitid extra; it is -1 when the extra
     * is absent and is sent as it is.
     */
    private int optunit=-1;

    public ChargeBillActivity() {
        this.selectDate = "";
    }

    public boolean setSwipeBackEnable() {
        return false;
    }

    public int getLayoutId() {
        return R.layout.activity_charge_bill;
    }

    public void initData(Bundle savedInstanceState) {
        if(getIntent()!=null){
            optunit=getIntent().getIntExtra("optunitid",-1);
        }
        phoneNumber = getUserMobile();
        this.initToolbar();
        // Must run before the first request below, because the response handler uses contentLayout
        // and adapter, which are set up here.
        this.initContentLayout();
        this.getAccountOptunitTransList();
    }

    private void initToolbar() {
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);
        this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        this.getSupportActionBar().setTitle("");
        this.tbtitle.setText("资金明细");
    }

    private void initContentLayout() {
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        currentTime = DateUtils.currentTime("yyyy-MM");
        // For a yyyy-MM string the year is the first four characters and the month starts at index
        // 5; Integer.valueOf drops a leading zero, so a month text of 05 becomes 5.
        currentYear = Integer.valueOf(this.currentTime.substring(0, 4));
        currentMonth = Integer.valueOf(this.currentTime.substring(5));
        starttime = DateUtils.getFirstDayMonth(DateUtils.currentTime("yyyy-MM-dd"));
        endtime = DateUtils.getEndDayMonth(DateUtils.currentTime("yyyy-MM-dd"));
        RecyclerView view = new RecyclerView(this);
        gridDropDownAdapter = new GridDropDownAdapter(this);
        gridDropDownAdapter.setRecItemClick(new RecyclerItemCallback<String, GridDropDownAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, GridDropDownAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only tag 0 clicks act: the label maps to a code (全部 to empty, 充值 to 2, 支出 to 1,
                // 退款 to 3), is shown on the first tab, and the list restarts at page 1; a label
                // outside these four leaves transtype unchanged.
                if (tag == 0) {
                    gridDropDownAdapter.setCheckItem(position);
                    selectStr = model;
                    if (selectStr.equals("全部")) {
                        transtype = "";
                    } else if (selectStr.equals("充值")) {
                        transtype = "2";
                    } else if (selectStr.equals("支出")) {
                        transtype = "1";
                    } else if (selectStr.equals("退款")) {
                        transtype = "3";
                    }
                    dropDownMenu.setTabText(selectStr);
                    dropDownMenu.closeMenu();
                    pagenum = 1;
                    getAccountOptunitTransList();
                }
            }
        });
        // The label order fixes the grid positions; position 0 is checked at first and its label
        // is also the first tab header, so both start in the unfiltered state.
        gridStr.clear();
        gridStr.add("全部");
        gridStr.add("充值");
        gridStr.add("支出");
        gridStr.add("退款");
        gridDropDownAdapter.setData(gridStr);
        gridDropDownAdapter.setCheckItem(0);
        view.setAdapter(gridDropDownAdapter);
        // Four columns put the four labels in a single row.
        view.setLayoutManager(new GridLayoutManager(this, 4));
        // popupViews and headers are parallel lists: index 0 is the type grid and index 1 the
        // month picker, matching the two tab titles.
        popupViews.clear();
        popupViews.add(view);
        popupViews.add(getDatePop());
        headers.clear();
        headers.add(gridStr.get(0));
        headers.add(currentYear + "年-" + currentMonth + "月");
        dropDownMenu.setDropDownMenu(headers, popupViews);
        // The list view is not created here; it is taken from the first child of the menu's
        // container view, and everything after this block needs that child to be an
        // XRecyclerContentLayout.
        if (dropDownMenu.getContainerView() != null) {
            View childAt = dropDownMenu.getContainerView().getChildAt(0);
            if (childAt != null && childAt instanceof XRecyclerContentLayout) {
                contentLayout = (XRecyclerContentLayout) childAt;
            }
        }
        this.contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new ChargeBillListAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<TransInfo, ChargeBillListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, TransInfo model, int tag, ChargeBillListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);

            }
        });
        // The animation wrapper is what the recycler displays, while data changes still go through
        // adapter.
        this.animationAdapter = new ScaleInAnimatorAdapter<>(this.adapter, this.contentLayout.getRecyclerView());
        this.contentLayout.getRecyclerView().setAdapter(this.animationAdapter);
        // Refresh restarts at page 1; load-more requests whichever page number the recycler passes
        // in.
        this.contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            public void onRefresh() {
                pagenum = 1;
                getAccountOptunitTransList();
            }

            public void onLoadMore(int page) {
                pagenum = page;
                getAccountOptunitTransList();
            }
        });
        // The empty view shows only a message and an image; the error view also handles clicks,
        // showing the loading view and retrying from page 1.
        StateView emptyStateView = new StateView(this);
        emptyStateView.setMsg("您没有资金明细~");
        emptyStateView.hideChildMsg();
        emptyStateView.setImage(R.drawable.pic_wudingdan);
        this.contentLayout.emptyView(emptyStateView);
        StateView errorStateView = new StateView(this);
        errorStateView.setMsg("请求数据失败,请重试");
        errorStateView.setChildMsg("点击重新刷新");
        errorStateView.setImage(R.drawable.ic_error_date);
        errorStateView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                contentLayout.showLoading();
                pagenum = 1;
                getAccountOptunitTransList();
            }
        });
        this.contentLayout.errorView(errorStateView);
        this.contentLayout.loadingView(View.inflate(this.context, R.layout.view_loading, (ViewGroup) null));
        // Loading is shown before the first request so the list area is not blank while it runs.
        this.contentLayout.showLoading();
        // The same footer serves as both the load-more view and its UI handler.
        LoadMoreFooter footer = new LoadMoreFooter(this);
        this.contentLayout.getRecyclerView().setLoadMoreView(footer);
        this.contentLayout.getRecyclerView().setLoadMoreUIHandler(footer);
    }

    private View getDatePop() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.date_select_layout, (ViewGroup) null);
        this.initWheelView(contentView);
        Button btn_ok = (Button) contentView.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Wheel indexes map to values by offset: year index n is 2010 + n and month index
                // n is month n + 1, so index 0 on both wheels gives 2010 and month 1, formatted as
                // 01.
                currentSelectYear = wl_year.getCurrentItem() + 2010;
                currentSelectMonth = wl_month.getCurrentItem() + 1;
                selectDate = currentSelectYear + "-" + String.format("%02d", currentSelectMonth);
                String currentDate = currentSelectYear + "年-" + String.format("%02d", currentSelectMonth) + "月";
                // A month later than the current one only shows a toast and does not close the
                // menu; an earlier year, or the same year with an equal or earlier month, updates
                // the tab, closes the menu and reloads page 1 for that month.
                if (currentSelectYear > currentYear) {
                    showShortToast("不能选择比当前日期大的日期，请选择正确的日期");
                } else if (currentSelectYear == currentYear) {
                    if (currentSelectMonth > currentMonth) {
                        showShortToast("不能选择比当前日期大的日期，请选择正确的日期");
                    } else {
                        dropDownMenu.setTabText(currentDate);
                        dropDownMenu.closeMenu();
                        // Appending -01 gives a full year-MM-dd day, the same shape as the
                        // current-date strings passed to DateUtils during setup.
                        selectDate = selectDate + "-01";
                        starttime = DateUtils.getFirstDayMonth(selectDate);
                        endtime = DateUtils.getEndDayMonth(selectDate);
                        pagenum = 1;
                        getAccountOptunitTransList();
                    }
                } else {
                    dropDownMenu.setTabText(currentDate);
                    dropDownMenu.closeMenu();
                    selectDate = selectDate + "-01";
                    starttime = DateUtils.getFirstDayMonth(selectDate);
                    endtime = DateUtils.getEndDayMonth(selectDate);
                    pagenum = 1;
                    getAccountOptunitTransList();
                }

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            // Cancel closes the menu and leaves every filter unchanged.
            public void onClick(View v) {
                dropDownMenu.closeMenu();
            }
        });
        return contentView;
    }

    private void initWheelView(View page1) {
        Calendar calendar = Calendar.getInstance();
        // Calendar field 1 is YEAR and field 2 is MONTH, which counts from 0, hence the + 1.
        int curYear = calendar.get(1);
        int curMonth = calendar.get(2) + 1;
        this.wl_year = page1.findViewById(R.id.wl_year);
        this.wl_month = page1.findViewById(R.id.wl_month);
        // The year wheel covers 2010 to 2100, so the 2010 offsets here and in the OK handler must
        // change together with this range.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this, 2010, 2100);
        numericWheelAdapter1.setLabel("年");
        this.wl_year.setViewAdapter(numericWheelAdapter1);
        numericWheelAdapter1.setTextColor(R.color.black);
        numericWheelAdapter1.setTextSize(20);
        this.wl_year.setCyclic(true);

        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel("月");
        this.wl_month.setViewAdapter(numericWheelAdapter2);
        numericWheelAdapter2.setTextColor(R.color.black);
        numericWheelAdapter2.setTextSize(20);
        this.wl_month.setCyclic(true);
        // Both wheels start on the current month.
        this.wl_year.setCurrentItem(curYear - 2010);
        this.wl_month.setCurrentItem(curMonth - 1);
    }

    protected void showShortToast(String msg) {
        this.uiDelegate.toastShort(msg);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen; the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void getAccountOptunitTransList() {
        // Every request sends the full filter state, so the type, month and page fields must be
        // set before the call; pagesize is fixed at 10.
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", this.phoneNumber);
        params.put("pagenum", "" + this.pagenum);
        params.put("pagesize", "" + 10);
        params.put("transtype", this.transtype);
        params.put("starttime", this.starttime);
        params.put("endtime", this.endtime);
        params.put("optunitid", "" + optunit);
        // The sequence number is captured per call; a response to an older call, such as one still
        // pending when the user switched filters, returns early and cannot overwrite newer data.
        final int seq = ++requestSeq;
        this.requestViewModel.getAccountOptunitTransList(params).observe(ChargeBillActivity.this, new Observer<BaseDto<Object>>() {
            public void onChanged(@Nullable BaseDto<Object> response) {
                if (seq != requestSeq) {
                    return;
                }
                // On status 0, page 1 replaces the list and later pages append to it; setPage
                // gives the recycler the current page and the server's total page count, and an
                // empty adapter afterwards switches to the empty view.
                if (response.getStatusCode().equals("0")) {
                    if (pagenum > 1) {
                        adapter.addData(((GetAccountOptunitTransListResponse) response.getData()).getList());
                    } else {
                        adapter.setData(((GetAccountOptunitTransListResponse) response.getData()).getList());
                    }
                    contentLayout.getRecyclerView().setPage(pagenum, ((GetAccountOptunitTransListResponse) response.getData()).getTotalpages());
                    if (adapter.getItemCount() < 1) {
                        contentLayout.showEmpty();
                    }
                } else if (response.getStatusCode().equals("-1")) {
                    // On status -1 the response body is cast to BaseResponse for the key check;
                    // its callbacks show the error view, show it along with a re-login dialog
                    // carrying the server description, or record type and ask the key manager to
                    // refresh.
                    pleaseCheckKey(((BaseResponse) response.getData()), 1, new BaseActivity1.KeyListener1() {
                        public void Errorcode0() {
                            ChargeBillActivity.this.hideWaitDialog();
                            contentLayout.showError();
                        }

                        public void typeFZ(int type) {
                            ChargeBillActivity.this.type = type;
                            ChargeBillActivity.this.keyManager.locAndKey();
                        }

                        public void Errorcode2() {
                            ChargeBillActivity.this.hideWaitDialog();
                            contentLayout.showError();
                            ChargeBillActivity.this.showReLoginDialog(((BaseResponse) response.getData()).getDescription());
                        }
                    });
                } else {
                    // Any other status hides the wait dialog and shows the error view.
                    hideWaitDialog();
                    contentLayout.showError();
                }
            }
        });
    }

    public void onUpdateKeyFail(String message, int errcode) {
        // Error code 3 shows the update dialog for this user's number, 2 a re-login dialog with
        // the message, and 0 a short toast; 1 and any other code do nothing.
        switch (errcode) {
            default:
                break;
            case 3:
                this.hideWaitDialog();
                this.showUpdateDialog("", phoneNumber);
                break;
            case 2:
                this.hideWaitDialog();
                this.showReLoginDialog(message);
                break;
            case 1:
                break;
            case 0:
                hideWaitDialog();
                this.getUiDelegate().toastShort(message);
                break;
        }
    }

    public void onUpdateKeySuccess() {
        // Only type 1 from the key check sends the list request again, with the same filters and
        // page.
        if (type == 1) {
            this.getAccountOptunitTransList();
        }
    }

    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel from the application object, and the instance is
        // kept for the list requests.
        this.requestViewModel = (RequestViewModel) LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(ChargeBillActivity.this.getApplication());
            }
        });
        return this.requestViewModel;
    }
}

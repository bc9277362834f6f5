/*
 * Shows one operating unit's red-envelope balance and a paged list of its transactions, which can
 * be filtered by transaction type and by month. initData reads the unit id from the intent and
 * builds the toolbar and the drop-down menu. It then fires the wallet request and the first list
 * request through requestViewModel. Each filter change updates transtype or starttime/endtime,
 * resets pagenum to 1 and reloads the list. When a response carries status "-1", the value handed
 * to typeFZ is kept in type, and onUpdateKeySuccess later repeats the list request when it is 1 or
 * the wallet request when it is 2.
 */
package com.zenvetia.zspark.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetAccountOptunitTransListResponse;
import com.zenvetia.zspark.model.GetWalletResponse;
import com.zenvetia.zspark.model.TransInfo;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.StringUtils;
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

public class RedEnvelopeActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.tv_HongbaoBalance)
    TextView tvHongbaoBalance;
    private RequestViewModel requestViewModel;
    /**
     * Holds which request to repeat after a key update: 1 for the transaction list, 2 for the
     * wallet. It stays 0 until a typeFZ callback sets it, and while it is 0 onUpdateKeySuccess
     * does nothing.
     */
    private int type;
    private KeyManager keyManager;
    private String phoneNumber;
    private ChargeBillListAdapter adapter;
    private ScaleInAnimatorAdapter animationAdapter;
    private XRecyclerContentLayout contentLayout;
    private int MAX_PAGE = 10;
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page to request; 1 replaces the list contents and any larger value appends to
     * them.
     */
    private int pagenum = 1;
    /**
     * Server code for the chosen category: "" for 全部, "2" for 充值, "1" for 支出, "3" for 退款.
     */
    private String transtype = "";
    private String selectStr; //过滤选项
    private int currentSelectYear;
    private int currentSelectMonth;
    private String currentTime;
    /**
     * currentYear and currentMonth are the present month; the date picker uses them to reject
     * months in the future.
     */
    private int currentYear;
    private int currentMonth;
    private WheelView wl_year;
    private WheelView wl_month;
    private List<String> headers = new ArrayList<>();
    private List<View> popupViews = new ArrayList<>();
    private GridDropDownAdapter gridDropDownAdapter;
    private List<String> gridStr = new ArrayList<>();
    private String selectDate = "";
    /**
     * Bounds of the filtered month as produced by DateUtils, sent with every list request.
     */
    private String starttime;
    private String endtime;
    /**
     * Stays -1 when the intent has no "optunitid" extra, and is then sent as the string "-1".
     */
    private int optunit = -1;


    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redenvelope;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra is read before either request is built, because both put optunit into their
        // query maps.
        if (getIntent() != null)
            optunit = getIntent().getIntExtra("optunitid", -1);
        phoneNumber = getUserMobile();
        initToolbar();
        // initContentLayout must run before the list request, since the response handler uses
        // contentLayout and adapter. Both requests also need requestViewModel already assigned by
        // initViewModel.
        initContentLayout();
        getWallet();
        getAccountOptunitTransList();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        // The action bar's own title is blanked, so the label appears only in the layout's tbtitle
        // view.
        getSupportActionBar().setTitle("");
        tbtitle.setText("专区红包");
    }


    private void initContentLayout() {
        keyManager = getParkApp().getKeyManager();
        // Registers this activity for key-update results; onDestroy removes it again.
        keyManager.setonKeyListener(this);
        currentTime = DateUtils.currentTime("yyyy-MM");
        // For a "yyyy-MM" string, the first four characters give the year and everything after the
        // dash at index 4 gives the month. Integer parsing drops a leading zero, so "03" becomes
        // 3.
        currentYear = Integer.valueOf(currentTime.substring(0, 4));
        currentMonth = Integer.valueOf(currentTime.substring(5));
        // The list starts out filtered to the first and last day of the current month.
        starttime = DateUtils.getFirstDayMonth(DateUtils.currentTime("yyyy-MM-dd"));
        endtime = DateUtils.getEndDayMonth(DateUtils.currentTime("yyyy-MM-dd"));
        RecyclerView view = new RecyclerView(this);
        gridDropDownAdapter = new GridDropDownAdapter(this);
        gridDropDownAdapter.setRecItemClick(new RecyclerItemCallback<String, GridDropDownAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, GridDropDownAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only tag 0 is handled. A label outside the four known ones changes the tab text
                // but leaves transtype as it was.
                switch (tag) {
                    case 0:
                        gridDropDownAdapter.setCheckItem(position);
                        selectStr = model;
                        if(selectStr.equals("全部")){
                            transtype="";
                        }else if(selectStr.equals("充值")){
                            transtype="2";
                        }else if(selectStr.equals("支出")){
                            transtype="1";
                        }else if(selectStr.equals("退款")){
                            transtype="3";
                        }
                        dropDownMenu.setTabText(selectStr);
                        dropDownMenu.closeMenu();
                        // The page resets to 1 so the filtered result replaces the old rows
                        // instead of being appended to them.
                        pagenum=1;
                        getAccountOptunitTransList();
                        break;
                }
            }
        });
        gridStr.clear();
        gridStr.add("全部");
        gridStr.add("充值");
        gridStr.add("支出");
        gridStr.add("退款");
        gridDropDownAdapter.setData(gridStr);
        gridDropDownAdapter.setCheckItem(0);
        view.setAdapter(gridDropDownAdapter);
        // Four columns place all four category options in a single row.
        view.setLayoutManager(new GridLayoutManager(this, 4));
        // popupViews and headers must line up by index: tab 0 is the category grid and tab 1 is
        // the month picker. The header month is not zero-padded, unlike the "%02d" label the
        // picker sets later.
        popupViews.clear();
        popupViews.add(view);
        popupViews.add(getDatePop());
        headers.clear();
        headers.add(gridStr.get(0));
        headers.add(currentYear + "年-" + currentMonth + "月");
        dropDownMenu.setDropDownMenu(headers, popupViews);
        // The list container is taken from the menu's first content child. The layout must put an
        // XRecyclerContentLayout there, because the lines below use contentLayout without a null
        // check.
        if (dropDownMenu.getContainerView() != null) {
            View childAt = dropDownMenu.getContainerView().getChildAt(0);
            if (childAt != null && childAt instanceof XRecyclerContentLayout) {
                contentLayout = (XRecyclerContentLayout) childAt;
            }
        }
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new ChargeBillListAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<TransInfo, ChargeBillListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, TransInfo model, int tag, ChargeBillListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
            }
        });
        // Rows are set on adapter; the recycler view sees them through the scale-in animation
        // wrapper.
        animationAdapter = new ScaleInAnimatorAdapter(adapter, contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);
        // Pull-to-refresh starts again at page 1, while load-more requests whichever page number
        // the recycler supplies.
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pagenum = 1;
                getAccountOptunitTransList();
            }

            @Override
            public void onLoadMore(int page) {
                pagenum = page;
                getAccountOptunitTransList();
            }
        });
        StateView emptyview = new StateView(this);
        emptyview.setMsg("您没有资金出入记录~");
        emptyview.hideChildMsg();
        emptyview.setImage(R.drawable.pic_wudingdan);
        contentLayout.emptyView(emptyview);
        StateView errorview = new StateView(this);
        errorview.setMsg("请求数据失败,请重试");
        errorview.setChildMsg("点击重新刷新");
        errorview.setImage(R.drawable.ic_error_date);
        // Tapping the error view shows the loading state again and reloads from page 1 with the
        // current filters.
        errorview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.showLoading();
                pagenum = 1;
                getAccountOptunitTransList();
            }
        });
        contentLayout.errorView(errorview);

        View loadingview = View.inflate(context, R.layout.view_loading, null);
        contentLayout.loadingView(loadingview);
        // The loading view stays up until a response switches the layout to content, empty or
        // error.
        contentLayout.showLoading();
        // The same footer object serves both as the load-more view and as its UI handler.
        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(this);
        contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooter);
        contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooter);
    }

    private View getDatePop() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout_date_select = inflater.inflate(R.layout.date_select_layout, null);
        initWheelView(layout_date_select);
        Button btn_ok = (Button) layout_date_select.findViewById(R.id.btn_ok);
        Button btn_cancel = (Button) layout_date_select.findViewById(R.id.btn_cancel);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wheel indices are zero-based. The year wheel starts at 2010 and the month wheel
                // at 1, so index 0 maps to 2010 and to month 1.
                currentSelectYear = wl_year.getCurrentItem() + 2010;
                currentSelectMonth = wl_month.getCurrentItem() + 1;
                // selectDate becomes "yyyy-MM" with a two-digit month, while date is the tab label
                // in "年-…月" form.
                selectDate = String.valueOf(currentSelectYear) + "-" + String.format("%02d", currentSelectMonth);
                String date = String.valueOf(currentSelectYear) + "年-" + String.format("%02d", currentSelectMonth) + "月";

                // A later year is rejected, and so is a later month in the current year. For
                // example, if the current month is 5 and month 7 of the same year is picked, only
                // the toast appears, and the menu and the filter stay unchanged.
                if (currentSelectYear > currentYear) {
                    showShortToast("不能选择比当前日期大的日期，请选择正确的日期");
                } else if (currentSelectYear == currentYear) {
                    if (currentSelectMonth > currentMonth) {
                        showShortToast("不能选择比当前日期大的日期，请选择正确的日期");
                    } else {
                        dropDownMenu.setTabText(date);
                        dropDownMenu.closeMenu();
                        // "-01" turns the selection into a yyyy-MM-dd day, the same form passed to
                        // DateUtils in initContentLayout.
                        selectDate = selectDate + "-01";
                        starttime = DateUtils.getFirstDayMonth(selectDate);
                        endtime = DateUtils.getEndDayMonth(selectDate);

                        pagenum = 1;
                        getAccountOptunitTransList();
                    }
                } else {
                    dropDownMenu.setTabText(date);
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
            @Override
            public void onClick(View v) {
                // Cancel only closes the menu; the previous filter and tab text are kept.
                dropDownMenu.closeMenu();
            }
        });
        return layout_date_select;
    }

    private void initWheelView(View layout_date_select) {
        Calendar c = Calendar.getInstance();
        int norYear = c.get(Calendar.YEAR);
        int curYear = norYear;
        int curMonth = c.get(Calendar.MONTH) + 1;
        wl_year = (WheelView) layout_date_select.findViewById(R.id.wl_year);
        wl_month = (WheelView) layout_date_select.findViewById(R.id.wl_month);


        // The year wheel covers 2010 through 2100. The offset 2010 here must match the one added
        // back in the OK handler.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this, 2010, 2100);
        numericWheelAdapter1.setLabel("年");
        wl_year.setViewAdapter(numericWheelAdapter1);
        numericWheelAdapter1.setTextColor(R.color.black);
        numericWheelAdapter1.setTextSize(20);
        wl_year.setCyclic(true);
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapter2.setLabel("月");
        wl_month.setViewAdapter(numericWheelAdapter2);
        numericWheelAdapter2.setTextColor(R.color.black);
        numericWheelAdapter2.setTextSize(20);
        wl_month.setCyclic(true);

        // The wheels open on the device's current year and month.
        wl_year.setCurrentItem(curYear - 2010);
        wl_month.setCurrentItem(curMonth - 1);


    }

    protected void showShortToast(String msg) {
        uiDelegate.toastShort(msg);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The toolbar's home arrow closes the screen. The event is still passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //获取钱包信息
    private void getWallet() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        // type "2" and a region code are sent. The region code is found by converting the located
        // district name to an index into Dictionary.AREA_CODES.
        map.put("type", "2");
        map.put("regioncode", Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)]);
        map.put("optunitid", "" + optunit);
        requestViewModel.getWallet(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> dto) {
                // The handler calls methods on dto without a null check. Status "0" binds the
                // balance, "-1" goes through pleaseCheckKey with request type 2, and "1" is
                // ignored.
                if (dto.getStatusCode().equals("0")) {
                    bindData((GetWalletResponse) dto.getData());
                } else if (dto.getStatusCode().equals("-1")) {
                    BaseResponse response = (BaseResponse) dto.getData();
                    pleaseCheckKey(response, 2, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            // Storing 2 makes onUpdateKeySuccess repeat the wallet request.
                            RedEnvelopeActivity.this.type = type;
                        }
                    });

                } else if (dto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    private void bindData(GetWalletResponse response) {
        // The balance text comes from the response's optunitbalance_give value, passed through
        // StringUtils.fen2yuan.
        tvHongbaoBalance.setText(StringUtils.fen2yuan(response.getOptunitbalance_give()));
    }

    private void getAccountOptunitTransList() {
        // The query is built from the current filter and paging fields, so callers set pagenum,
        // transtype and the date bounds first. Each call observes a new LiveData returned by the
        // view model.
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("pagenum", pagenum + "");
        map.put("pagesize", PAGE_SIZE + "");
        map.put("transtype", transtype);
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        map.put("optunitid", "" + optunit);
        requestViewModel.getAccountOptunitTransList(map).observe(RedEnvelopeActivity.this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    // Pages after the first are appended; page 1 replaces the whole list.
                    if (pagenum > 1) {
                        adapter.addData(((GetAccountOptunitTransListResponse) objectBaseDto.getData()).getList());
                    } else {
                        adapter.setData(((GetAccountOptunitTransListResponse) objectBaseDto.getData()).getList());
                    }
                    // The recycler view is given the current page and the server's total page
                    // count for its load-more handling.
                    contentLayout.getRecyclerView()
                            .setPage(pagenum, ((GetAccountOptunitTransListResponse) objectBaseDto.getData()).getTotalpages());
                    // The empty view appears only when the list has no rows after the update,
                    // which happens when page 1 comes back with nothing.
                    if (adapter.getItemCount() < 1) {
                        contentLayout.showEmpty();
                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    BaseResponse response = (BaseResponse) objectBaseDto.getData();
                    // Request type 1 here means a key update ends up reloading this list.
                    pleaseCheckKey(response, 1, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            contentLayout.showError();
                        }

                        @Override
                        public void typeFZ(int type) {
                            RedEnvelopeActivity.this.type = type;
                            // After recording the type, locAndKey asks KeyManager for a new key.
                            // Its result comes back through onUpdateKeySuccess or onUpdateKeyFail.
                            keyManager.locAndKey();
                        }

                        // For this case the error view is shown and the server's description is
                        // offered in the re-login dialog.
                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            contentLayout.showError();
                            BaseResponse response = (BaseResponse) objectBaseDto.getData();
                            showReLoginDialog(response.getDescription());
                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("1")) {

                } else if (objectBaseDto.getStatusCode().equals("-99")) {
                    hideWaitDialog();
                    contentLayout.showError();
                }
            }
        });
    }

    @Override
    public void onUpdateKeyFail(String msg, int code) {
        switch (code) {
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
                showUpdateDialog("", phoneNumber);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        if (type == 1) {
            getAccountOptunitTransList();
        } else if (type == 2) {
            getWallet();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy so KeyManager no longer calls into this
        // finished activity.
        if (keyManager != null) {
            keyManager.removeonKeyListener(this);
        }
        super.onDestroy();
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the Application. The result is also kept in
        // requestViewModel because both request methods use that field.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }
}

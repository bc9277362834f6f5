/*
 * Lets the user search by name for parking lots that offer monthly passes, load the results page
 * by page, and hand the chosen lot back to the caller. initData sets up the toolbar, registers
 * this activity as the app KeyManager's listener, and builds the list with empty, error and
 * loading views before requesting page 1. Every request goes through getParkpotVipList, which
 * records its page in the pagenum field; the observer ignores replies for any other page, replaces
 * the list on page 1 and appends on later pages. An error code of 1 starts keyManager.locAndKey(),
 * and onUpdateKeySuccess then re-requests the page that was pending. Tapping a row finishes the
 * activity with result code 200 and the row in the "parkpotinfo" extra.
 */
package com.zenvetia.zspark.activity.monthlycar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.ChooseParkPotAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.ParkPotVipListResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements UpdateKeyListener so that a key refresh started by a failed request can report back
 * here, and loading can resume or an error can be shown.
 */
public class MonthlyParkPotSearchActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_mycoupon)
    TextView tvMycoupon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_ParkPotSearch)
    ImageView ivParkPotSearch;
    @BindView(R.id.et_InputParkPot)
    EditText etInputParkPot;
    @BindView(R.id.tv_ParkPotSearch)
    TextView tvParkPotSearch;
    @BindView(R.id.rc_ParkPotSearch)
    XRecyclerContentLayout rcParkPotSearch;
    @BindView(R.id.tv_ReginCodeChoose)
    TextView tvReginCodeChoose;

    public static int SEARCHERPARKPOT = 666;
    private String regioncode;//区号
    private RequestViewModel requestViewModel;
    /**
     * Holds every page loaded so far for the current search. The whole list is handed to the
     * adapter after each reply.
     */
    private ArrayList<ParkPotVipListResponse.ParkPotInfo> parkpotlist = new ArrayList<>();
    /**
     * Page of the most recent request. The observer in getParkpotVipList compares its own page
     * against this value to drop out-of-date replies, and onUpdateKeySuccess retries it.
     */
    private int pagenum = 1;
    private ChooseParkPotAdapter adapter;
    private ScaleInAnimatorAdapter animationAdapter;
    /**
     * The application's shared KeyManager, assigned in initData.
     */
    private KeyManager keyManager;
    // 1: show the wait dialog and reload after a short delay, 2: reload the first page
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showWaitDialog("数据刷新中。。。");
                    // Page 1 is requested 500 ms after message 1, so the wait dialog is already on
                    // screen when the request starts.
                    handler.sendEmptyMessageDelayed(2, 500);
                    break;
                case 2:
                    getParkpotVipList(1);
                    break;
            }
        }
    };

    @Override
    protected ViewModel initViewModel() {
        // A custom factory is used because RequestViewModel is built with the Application. The
        // unchecked cast only holds because RequestViewModel is the one class requested through
        // it.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initBar();
        keyManager = getParkApp().getKeyManager();
        // The listener is registered before initContentLayout sends the first request, so a key
        // failure on that request already reaches onUpdateKeyFail or onUpdateKeySuccess.
        keyManager.setonKeyListener(this);
        initContentLayout();
    }


    @Override
    public void setListener() {
        super.setListener();
    }


    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_monthlyparkpotsearch_layout;
    }

    private void initBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        title.setText("选择停车场");
    }

    private void initContentLayout() {
        if (getIntent() != null) {
            // regioncode stays null when the "regioncode" extra is absent.
            regioncode = getIntent().getStringExtra("regioncode");
        }
        rcParkPotSearch.getRecyclerView().verticalLayoutManager(this.context);
        RecyclerView.ItemAnimator animator = rcParkPotSearch.getRecyclerView().getItemAnimator();
        // Turning off change animations keeps rows from cross-fading each time setData rebinds
        // them.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        rcParkPotSearch.getRecyclerView().getItemAnimator().setChangeDuration(300);
        rcParkPotSearch.getRecyclerView().getItemAnimator().setMoveDuration(300);
        adapter = new ChooseParkPotAdapter(this);
        // The RecyclerView gets the scale-in wrapper, while data is set on the inner
        // ChooseParkPotAdapter.
        animationAdapter = new ScaleInAnimatorAdapter<>(adapter, rcParkPotSearch.getRecyclerView());
        rcParkPotSearch.getRecyclerView().setAdapter(animationAdapter);
        // Pull-to-refresh is switched off, so new results come only from a search or from
        // load-more.
        rcParkPotSearch.refreshEnabled(false);
        StateView stateView = new StateView(this);
        stateView.setMsg("当前没有包月停车场~");
        stateView.hideChildMsg();
        stateView.setImage(R.drawable.pic_wudingdan);
        // Shown when a successful reply leaves the list with no rows.
        rcParkPotSearch.emptyView(stateView);
        rcParkPotSearch.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pagenum = 1;
                getParkpotVipList(pagenum);
            }

            @Override
            public void onLoadMore(int page) {
                // The page number here comes from XRecyclerView, which tracks it through the
                // setPage calls in the observer.
                getParkpotVipList(page);
            }
        });
        adapter.setRecItemClick(new RecyclerItemCallback<ParkPotVipListResponse.ParkPotInfo, ChooseParkPotAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ParkPotVipListResponse.ParkPotInfo model, int tag, ChooseParkPotAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The caller must check for result code 200, not RESULT_OK (-1), to read the
                // chosen lot from "parkpotinfo".
                Intent intent = new Intent();
                intent.putExtra("parkpotinfo", model);
                setResult(200, intent);
                finish();
            }
        });
        StateView stateView1 = new StateView(this);
        stateView1.setMsg("请求数据失败,请重试");
        stateView1.setChildMsg("点击重新刷新");
        stateView1.setImage(R.drawable.ic_error_date);
        stateView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagenum = 1;
            }
        });
        rcParkPotSearch.errorView(stateView1);
        rcParkPotSearch.loadingView(View.inflate(context, R.layout.view_loading, null));
        // The loading view stays up until the first reply replaces it with the list, the empty
        // view or the error view.
        rcParkPotSearch.showLoading();
        getParkpotVipList(pagenum);
    }

    private void loadNet() {

    }

    /**
     * Sends the current search text, the given page, a fixed page size of 10 and from=1, and
     * registers a new observer on each returned LiveData. The parameter shadows the field, so the
     * field is set first. Example: the user scrolls to page 2, so the field becomes 2. A late
     * reply for page 1 then hits the guard, because 1 is not 2, and leaves the list unchanged.
     */
    private void getParkpotVipList(int pagenum) {
        this.pagenum = pagenum;
        Map<String, String> params = new HashMap<>();
        // An empty search box sends an empty name.
        params.put("parkpotname", etInputParkPot.getText().toString());
        params.put("pagenum", pagenum + "");
        params.put("pagesize", "10");
        params.put("from", "1");
        requestViewModel.getParkpotVipList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> o) {
                // A reply for a page other than the one most recently requested is out of date.
                if (pagenum != MonthlyParkPotSearchActivity.this.pagenum) {
                    return;
                }
                hideWaitDialog();
                // "0" means success and the data is a ParkPotVipListResponse. "-1" means failure
                // and the data is a BaseResponse.
                if (o.getStatusCode().equals("0")) {
                    // A new search or refresh on page 1 replaces the old results, and later pages
                    // append to them.
                    if (MonthlyParkPotSearchActivity.this.pagenum == 1) {
                        parkpotlist.clear();
                    }
                    ParkPotVipListResponse response = (ParkPotVipListResponse) o.getData();
                    if (response == null) {
                        parkpotlist.addAll(new ArrayList<ParkPotVipListResponse.ParkPotInfo>());
                        adapter.setData(parkpotlist);
                        // A null body counts as one page in total, so load-more stops after the
                        // current page.
                        rcParkPotSearch.getRecyclerView().setPage(MonthlyParkPotSearchActivity.this.pagenum, 1);
                    } else {
                        parkpotlist.addAll(response.getList() == null ? new ArrayList<ParkPotVipListResponse.ParkPotInfo>() : response.getList());
                        adapter.setData(parkpotlist);
                        // setPage(current, total) decides whether load-more stays active. For
                        // example, page 3 of 3 ends it.
                        rcParkPotSearch.getRecyclerView().setPage(MonthlyParkPotSearchActivity.this.pagenum, response.getTotalpages());
                    }
                } else if (o.getStatusCode().equals("-1")) {
                    BaseResponse response =(BaseResponse) o.getData();
                    int errorcode = response.getErrorcode();
                    switch (errorcode) {
                        case 0:
                            hideWaitDialog();
                            rcParkPotSearch.showError();
                            getUiDelegate().toastShort(response.getDescription());
                            break;
                        case 1:
                            // Error code 1 leaves the wait dialog and list state as they are until
                            // the KeyManager calls back one of the two listener methods below.
                            keyManager.locAndKey();
                            break;
                        case 2:
                            hideWaitDialog();
                            rcParkPotSearch.showError();
                            showReLoginDialog(response.getDescription());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Both the search icon and the search text start again from page 1, so the results replace the
     * old list.
     */
    @OnClick({R.id.tv_ParkPotSearch, R.id.iv_ParkPotSearch})
    public void Search() {
        pagenum = 1;
        getParkpotVipList(pagenum);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing from the home arrow sets no result, so the caller gets the default cancel
        // result.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateKeyFail(String error, int errcode) {
        // Code 0 toasts, 2 asks for re-login and 3 shows the update dialog. Other values leave the
        // wait dialog showing.
        switch (errcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(error);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(error);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", getUserMobile());
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // pagenum still holds the page whose request failed with error code 1, so that same page
        // is requested again.
        getParkpotVipList(pagenum);
    }
}

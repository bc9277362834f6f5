/*
 * Shows a paged list of the user's charging records, requested through RequestViewModel with the
 * user's mobile number, a page number and a fixed page size. initData reads the mobile number,
 * builds the toolbar and list, then requests page 1. Pull-to-refresh, load-more and the error view
 * each set pagenum before calling getEvBusinessList again. A status of "0" replaces or extends the
 * adapter's data, while "-1" goes through pleaseCheckKey, whose typeFZ callback records the type
 * and calls keyManager.locAndKey(). The outcome of that key renewal arrives in onUpdateKeyFail or
 * onUpdateKeySuccess.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.ChargeRecordAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.EvBusinessInfo;
import com.zenvetia.zspark.model.GetEvBusinessListResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooter;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 充电记录列表界面
 */
public class ChargeRecordActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener{
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;

    /**
     * Wraps adapter to add the scale-in item animation; data changes still go through adapter
     * itself.
     */
    private ScaleInAnimatorAdapter animationAdapter;
    private KeyManager keyManager;
    private String phoneNumber;
    public RequestViewModel requestViewModel;
    /**
     * Written by the typeFZ callback during key renewal; onUpdateKeySuccess reloads the list only
     * when it is 1.
     */
    private int type;

    private ChargeRecordAdapter adapter;

    private int MAXPAGE = 10;
    /**
     * Sent as "pagesize" on every list request.
     */
    private static final int PAGE_SIZE = 10;


    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be set before the first request, because getEvBusinessList puts it in the
        // "mobilenum" parameter.
        phoneNumber = getUserMobile();
        initToolbar();
        initContentLayout();
        // Runs after initContentLayout because the response handler writes into adapter and
        // contentLayout, which that method creates and configures.
        getEvBusinessList();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("充电记录");
    }

    /**
     * One-based page number shared by the refresh, load-more and error-view handlers and by the
     * response handler, which uses it to choose between replacing and appending data.
     */
    private int pagenum = 1;

    private void initContentLayout() {
        keyManager = getParkApp().getKeyManager();
        // Registers this activity so KeyManager reports key renewal results to onUpdateKeyFail and
        // onUpdateKeySuccess.
        keyManager.setonKeyListener(this);
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new ChargeRecordAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<EvBusinessInfo, ChargeRecordAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, EvBusinessInfo model, int tag, ChargeRecordAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Intent intentd = new Intent();
                // Tag 0 opens the record's detail screen and tag 1 opens payment; any other tag
                // does nothing.
                switch (tag) {
                    case 0:

                        // ChargeRecordDetailActivity reads this key with getSerializableExtra in
                        // its initData.
                        intentd.putExtra("evbusinessinfo", model);
                        startJxActivity(ChargeRecordDetailActivity.class,intentd);
                        break;
                    case 1:    //立即支付
                        intentd.putExtra("from", 3);
                        intentd.putExtra("evbusinfo",model);
                        startJxActivity(PayChargeActivity.class,intentd);
                        break;
                }

            }
        });
        // The recycler view gets the animating wrapper rather than the raw adapter.
        animationAdapter = new ScaleInAnimatorAdapter<>(adapter, contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);

        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response handler call setData, so the refreshed
                // page replaces the old rows.
                pagenum = 1;
                getEvBusinessList();
            }

            @Override
            public void onLoadMore(int page) {
                // Uses the page number supplied by XRecyclerView; any page above 1 is appended.
                pagenum = page;
                getEvBusinessList();
            }
        });

        // Shown by the response handler when a successful response leaves the adapter with no
        // items.
        StateView emptyView = new StateView(this);
        emptyView.setMsg("您没有充电记录~");
        emptyView.hideChildMsg();
        emptyView.setImage(R.drawable.pic_wujilu);
        contentLayout.emptyView(emptyView);


        StateView errorView = new StateView(this);
        errorView.setMsg("请求数据失败,请重试");
        errorView.setChildMsg("点击重新刷新");
        errorView.setImage(R.drawable.ic_error_date);
        // Tapping the error view shows the loading view again and restarts from page 1.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentLayout.showLoading();
                pagenum = 1;
                getEvBusinessList();
            }
        });
        contentLayout.errorView(errorView);
        contentLayout.loadingView(View.inflate(context, R.layout.view_loading, null));
        // The loading view stays up until a response switches the layout to content, empty or
        // error.
        contentLayout.showLoading();
        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(this);
        contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooter);
        contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooter);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_chargelist;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home-as-up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }




    /**
     * 充电记录
     */
    private void getEvBusinessList() {
        Map<String, String> params = new HashMap();
        params.put("mobilenum", phoneNumber);
        params.put("pagenum", "" + pagenum);
        params.put("pagesize", "" + PAGE_SIZE);
        // Observes the LiveData for this request with the activity as lifecycle owner, so the
        // callback runs only while the activity is active.
        requestViewModel.getEvBusinessList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    GetEvBusinessListResponse response = (GetEvBusinessListResponse) baseDto.getData();
                    // For example, pagenum 1 replaces the list with the first 10 records, and
                    // pagenum 3 appends the third page after the existing ones.
                    if (pagenum > 1) {
                        adapter.addData(response.getList());
                    } else {
                        adapter.setData(response.getList());
                    }
                    // Gives the recycler the current page and the server's total page count, so it
                    // can tell whether more pages can still be loaded.
                    contentLayout.getRecyclerView().setPage(pagenum, response.getTotalpages());
                    // The count can only drop below 1 when a page-1 response replaces the data
                    // with an empty list.
                    if (adapter.getItemCount() < 1) {
                        contentLayout.showEmpty();
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {//Key值过期
                    // Key expired: Errorcode0 shows the error view, Errorcode2 also opens the
                    // re-login dialog with the server's status description, and typeFZ starts key
                    // renewal.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, new KeyListener1() {
                        @Override
                        public void typeFZ(int type) {
                            ChargeRecordActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            contentLayout.showError();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(baseDto.getStatusDesc());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("1")) {
                } else if (baseDto.getStatusCode().equals("-99")) {
                    // A status of "-99" shows the error view with its retry tap.
                    hideWaitDialog();
                    contentLayout.showError();
                }
            }
        });
    }



    @Override
    public void onUpdateKeyFail(String msg, int errorCode) {
        // Codes 0, 2 and 3 each hide the wait dialog and then show a toast, the re-login dialog or
        // the update dialog respectively; any other code is ignored.
        switch (errorCode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(msg);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Repeats the list request with the current pagenum once a renewed key is available.
        if (type == 1) {
            getEvBusinessList();
        }
    }


    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the Application; the instance is stored for
        // getEvBusinessList and also returned.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }


}

/*
 * Shows the signed-in user's bills as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen when an entry is tapped. initData reads the mobile number, builds the toolbar and
 * list, then requests the first page. Refresh, load-more and the error view each set pagenum
 * before calling getTransList again. Each response fills or extends the adapter, or sends status
 * "-1" to CheckKey, which may ask the shared KeyManager for a new key. This activity listens to
 * that manager and, after a successful update, repeats the request only when type was set to 1.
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
import com.zenvetia.zspark.adapter.BillListAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.BillInfoItem;
import com.zenvetia.zspark.model.TransListResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooter;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.HashMap;
import java.util.Map;

public class BillActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    @BindView(R.id.title)
    TextView tbtitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;

    private RequestViewModel requestViewModel;

    private KeyManager keyManager;

    /**
     * Sent as pagesize on every request.
     */
    private static final int PAGE_SIZE = 10;

    private String phoneNumber;

    /**
     * Set to 1 only by CheckKey for errorcode 1 and never reset, so onUpdateKeySuccess retries the
     * list only after that case has occurred at least once.
     */
    private int type;

    private BillListAdapter adapter;

    private ScaleInAnimatorAdapter animationAdapter;

    private int MAX_PAGE = 10;

    /**
     * One-based page for the next request. It is read again when the response arrives: 1 replaces
     * the list, any larger value appends to it.
     */
    private int pagenum = 1;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Must be set before the first getTransList, which sends it as mobilenum.
        phoneNumber = getUserMobile();

        initToolbar();
        initContentLayout();

        getTransList();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        tbtitle.setText("账单");
    }

    private void initContentLayout() {

        // The listener is registered here and removed in onDestroy, so key callbacks reach this
        // screen only while it exists.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(BillActivity.this);
        XRecyclerView recyclerView = contentLayout.getRecyclerView();
        recyclerView.verticalLayoutManager(context);
        adapter = new BillListAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<BillInfoItem, BillListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, BillInfoItem model, int tag, BillListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only tag 0 opens the detail screen; callbacks with other tags are ignored.
                if (tag == 0){
                    Intent intent = new Intent();
                    intent.putExtra("billInfo", model);
                    startJxActivity(BillDetailActivity.class, intent);
                }
            }
        });
        // The RecyclerView gets the animating wrapper, while data is still added to the inner
        // adapter.
        animationAdapter = new ScaleInAnimatorAdapter<>(adapter, recyclerView);
        recyclerView.setAdapter(animationAdapter);

        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pagenum = 1;
                getTransList();
            }

            @Override
            public void onLoadMore(int pageIndex) {
                // The page index comes from the list widget, so page 3 requests pagenum 3 and its
                // items are appended.
                pagenum = pageIndex;
                getTransList();
            }
        });


        // Shown by getTransList when the adapter has no items after a successful response.
        StateView emptyView = new StateView(BillActivity.this);
        emptyView.setMsg("您没有任何账单记录~");
        emptyView.hideChildMsg();
        emptyView.setImage(R.drawable.pic_wudingdan);
        contentLayout.emptyView(emptyView);

        //设置错误视图
        StateView errView = new StateView(BillActivity.this);
        errView.setMsg("请求数据失败,请重试");
        errView.setChildMsg("点击重新刷新");
        errView.setImage(R.drawable.ic_error_date);
        errView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry shows the loading view and starts again from page 1.
                contentLayout.showLoading();
                pagenum = 1;
                getTransList();
            }
        });
        contentLayout.errorView(errView);

        View loading = View.inflate(context, R.layout.view_loading, null);
        contentLayout.loadingView(loading);
        // The loading view stays until a response switches the layout to content, empty or error.
        contentLayout.showLoading();

        // The same footer is both the load-more view and its UI handler.
        final LoadMoreFooter footer = new LoadMoreFooter(BillActivity.this);
        recyclerView.setLoadMoreView(footer);
        recyclerView.setLoadMoreUIHandler(footer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds the view model with the Application, so this activity is not passed
        // to it.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    /**
     * Each call observes a newly returned LiveData for this activity's lifecycle, so every
     * refresh, page or retry adds its own observer.
     */
    private void getTransList() {
        Map<String, String> rootMap = new HashMap<>();
        rootMap.put("mobilenum", phoneNumber);
        rootMap.put("pagenum", pagenum + "");
        rootMap.put("pagesize", PAGE_SIZE + "");
        requestViewModel.getTransList(rootMap).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {

                    // On status "0" the payload is cast to TransListResponse. A null payload
                    // leaves the list and layout unchanged.
                    TransListResponse response = (TransListResponse) baseDto.getData();
                    if (response != null) {
                        if (pagenum > 1) {
                            adapter.addData(response.getList());
                        } else {
                            adapter.setData(response.getList());
                        }
                        // Passes the current page and the server's page total so the list can tell
                        // whether another page exists. For example, page 2 of 3 still permits
                        // loading more.
                        contentLayout.getRecyclerView().setPage(pagenum, response.getTotalpages());

                        // Empty only when no items are held, for example when page 1 returns an
                        // empty list.
                        if (adapter.getItemCount() < 1) {
                            contentLayout.showEmpty();
                        }
                    }

                } else if (baseDto.getStatusCode().equals("-1")) {

                    // A status of "1" is ignored. A status of "-99" shows the retry error view.
                    CheckKey(baseDto);
                } else if (baseDto.getStatusCode().equals("1")) {

                } else if (baseDto.getStatusCode().equals("-99")) {

                    contentLayout.showError();
                }
            }
        });
    }

    @Override
    public boolean setSwipeBackEnable() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    @Override
    protected void onDestroy() {
        if (keyManager != null) {
            keyManager.removeonKeyListener(this);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public void onUpdateKeyFail(String error, int errno) {
        // errno 0 shows the error as a toast, 2 asks the user to log in again, and 3 shows the
        // update dialog for this number. Other values do nothing.
        switch (errno) {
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
                showUpdateDialog("", phoneNumber);

                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {

        // A successful key update repeats the request only when it was started because of
        // errorcode 1.
        if (type == 1) {
            getTransList();
        }
    }


    public void CheckKey(BaseDto<Object> baseDto) {

        // The payload is treated as a BaseResponse. Its errorcode 0 shows a toast, 1 starts a key
        // update, and 2 shows the error view and a re-login dialog with the server description.
        switch (((BaseResponse) baseDto.getData()).getErrorcode()) {
            case 0:

                hideWaitDialog();
                uiDelegate.toastShort("");
                break;
            case 1:

                // type is set before locAndKey so that onUpdateKeySuccess knows to resend the list
                // request.
                type = 1;
                keyManager.locAndKey();
                break;
            case 2:

                hideWaitDialog();
                contentLayout.showError();
                showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                break;
        }
    }
}

/*
 * Shows a paged list of the user's parking coupons and lets the user claim one. initData reads the
 * user's mobile number, sets up the toolbar and the list, then asks for page 1. Pull-to-refresh,
 * load-more and the error view all lead into getDiscountList, each setting pagenum first, and a
 * claim runs lyDiscount, which reloads page 1 on success. When a request answers "-1", the key
 * check records in type which request was pending, and the KeyManager callbacks onUpdateKeySuccess
 * and onUpdateKeyFail use that field to rerun the request or give up on it. Both requests read
 * phoneNumber, pagenum and selDiscountid from fields rather than parameters, so the key-update
 * callbacks can repeat them unchanged.
 */
package com.zenvetia.zspark.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.GetTicketListAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.DiscountInfoItem;
import com.zenvetia.zspark.model.DiscountListResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooterNormal;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.HashMap;
import java.util.Map;

public class SelectMyCouponActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    private KeyManager keyManager;
    private static final int PAGE_SIZE = 10;
    private int MAX_PAGE = 10;
    private String phoneNumber;
    private GetTicketListAdapter adapter;
    /**
     * Coupon id from the last claim tap; it is kept as a field so that a claim retried after a key
     * update sends the same id.
     */
    private int selDiscountid;
    public RequestViewModel requestViewModel;
    /**
     * Which request is waiting on a key update: 1 is the list and 2 is a claim. It starts at 0, so
     * onUpdateKeySuccess does nothing until a key check has set it.
     */
    private int type;
    /**
     * Page the next list request asks for, counted from 1; it is set before each getDiscountList
     * call and read again in the reply to choose between replacing and appending rows.
     */
    private int pagenum = 1;
    private ScaleInAnimatorAdapter animationAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_mycoupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before the first request, because the list and claim requests both send it as
        // mobilenum.
        phoneNumber=getUserMobile();
        initToolbar();
        // The list, its state views and the key listener must exist before getDiscountList, whose
        // reply writes into the adapter and the content layout.
        initContentLayout();
        getDiscountList();
    }
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("选择停车券");
    }

    private void initContentLayout() {
        keyManager = getParkApp().getKeyManager();
        // Registers this activity for key-update results, which arrive through onUpdateKeySuccess
        // and onUpdateKeyFail.
        keyManager.setonKeyListener(this);
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        //解决刷新闪动的情况
        RecyclerView.ItemAnimator itemAnimator = contentLayout.getRecyclerView().getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
        }
        // These durations apply to whatever animator the list holds, whether or not the
        // change-animation switch above was applied.
        contentLayout.getRecyclerView().getItemAnimator().setChangeDuration(300);
        contentLayout.getRecyclerView().getItemAnimator().setMoveDuration(300);

        adapter = new GetTicketListAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<DiscountInfoItem, GetTicketListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DiscountInfoItem model, int tag, GetTicketListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // tag comes from the adapter: 0 does nothing and 1 claims the row's coupon. For
                // example, a tag-1 tap on a row with discount id 7 sets selDiscountid to 7 and
                // sends the claim.
                switch (tag){
                    case 0:
                        break;
                    case 1:
                        selDiscountid=model.getDiscountid();
                        showWaitDialog("正在领取...");
                        lyDiscount();
                        break;
                }
            }
        });
        // The list shows rows through this scaling-animation wrapper, while data calls keep going
        // to the inner adapter.
        this.animationAdapter = new ScaleInAnimatorAdapter<>(adapter, contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);

        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply replace the rows instead of appending to
                // them.
                pagenum=1;
                getDiscountList();
            }
            @Override
            public void onLoadMore(int page) {
                // The list supplies the page to load, e.g. 2 after page 1; any value above 1 makes
                // the reply append.
                pagenum=page;
                getDiscountList();
            }
        });
        StateView deEmptyView = new StateView(this);
        deEmptyView.setMsg("没有停车券数据");
        deEmptyView.hideChildMsg();
        deEmptyView.setImage(R.drawable.empty_ticket);
        contentLayout.emptyView(deEmptyView);

        StateView errorView = new StateView(this);
        errorView.setMsg("请求数据失败,请重试");
        errorView.setChildMsg("点击重新刷新");
        errorView.setImage(R.drawable.ic_error_date);
        // Tapping the error view shows the loading view and restarts from page 1.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.showLoading();
                pagenum=1;
                getDiscountList();
            }
        });
        contentLayout.errorView(errorView);

        contentLayout.loadingView(View.inflate(context,R.layout.view_loading,null));
        // The screen starts in the loading state before the first request is sent.
        contentLayout.showLoading();
        LoadMoreFooterNormal loadMoreFooterFresco = new LoadMoreFooterNormal(this);
        // The same footer object serves as both the load-more view and its UI handler, so it shows
        // the load state itself.
        contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooterFresco);
        contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooterFresco);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow closes the screen; every item is still passed on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Claims selDiscountid for this user. On "0" it posts events 286 and 296 on the bus and
     * reloads the list from page 1. On "-1" it sets type to 2 through the key check,
     * so a successful key update repeats the claim.
     */
    private void lyDiscount(){
        Map paramsMap=new HashMap();
        paramsMap.put("mobilenum", phoneNumber);
        // The id is sent as text, e.g. 7 becomes "7".
        paramsMap.put("discountid", ""+selDiscountid);
            requestViewModel.lyDiscount(paramsMap).observe(this, new Observer<BaseDto<Object > >() {
            @Override
            public void onChanged(BaseDto<Object> baseDto){
                if(baseDto.getStatusCode().equals("0")){
                    getUiDelegate().toastShort("领取成功!");
                    BusFactory.getBus().post(new EventCenter<Integer>(286));
                    BusFactory.getBus().post(new EventCenter<Integer>(296));
                    // Shows the refresh spinner and resets to page 1, so the reloaded list
                    // replaces the old rows.
                    contentLayout.getSwipeRefreshLayout().setRefreshing(true);
                    pagenum=1;
                    getDiscountList();
                    return;
                }
                if(baseDto.getStatusCode().equals("-1")) {
                    // Unlike the list path, no error view is shown and no key fetch is started
                    // here; the KeyManager is handed to the check instead.
                    pleaseCheckKey((BaseResponse)baseDto.getData(), 2,keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            SelectMyCouponActivity.this.type=type;
                        }
                    });
                    return;
                }
                if(baseDto.getStatusCode().equals("1")) {

                }
             }
        });
    }
    private void getDiscountList(){
        Map paramsMap=new HashMap();
        paramsMap.put("mobilenum", phoneNumber);
        // pagenum is sent as text, and the page size is fixed at ten rows per request.
        paramsMap.put("pagenum", ""+pagenum);
        paramsMap.put("pagesize", "10");
        requestViewModel.getDiscountList(paramsMap).observe(this, new Observer<BaseDto<Object> > (){
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if(baseDto.getStatusCode().equals("0")){
                    DiscountListResponse discountListResponse=(DiscountListResponse)baseDto.getData();
                    // Page 1 replaces the rows and later pages append; e.g. pagenum 3 adds its
                    // rows after those from pages 1 and 2.
                    if(pagenum>1){
                        adapter.addData(discountListResponse.getList());
                    }else{
                        adapter.setData(discountListResponse.getList());
                    }
                    // Passes the current page and the server's total page count to the list for
                    // its load-more handling.
                    contentLayout.getRecyclerView().setPage(pagenum,discountListResponse.getTotalpages());
                    // The empty view shows only when the adapter holds no rows after this update,
                    // so an empty later page leaves the earlier rows visible.
                    if (adapter.getItemCount()<1){
                        contentLayout.showEmpty();
                    }
                    return;
                }
                if(baseDto.getStatusCode().equals("-1")){
                    // The list path records its type and then starts a key fetch itself with
                    // locAndKey. Error code 0 or 2 from the check ends in the error view, and 2
                    // also asks for a new login using the server's description.
                    pleaseCheckKey((BaseResponse)baseDto.getData(), 1, new KeyListener1() {
                        @Override
                        public void typeFZ(int type) {
                            SelectMyCouponActivity.this.type=type;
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
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                        }
                    });
                    return;
                }
                // -99 shows the error view; any status other than 0, -1 or -99 leaves the screen
                // as it was.
                if(baseDto.getStatusCode().equals("-99")) {
                    hideWaitDialog();
                    contentLayout.showError();
                    return;
                }
            }
        });

    }

    @Override
    public void onUpdateKeyFail(String msg, int errcode) {
        // The getKey reply's error code: 0 shows the message as a toast (and the error view when
        // the list was waiting), 1 does nothing, 2 asks for a new login, and 3 shows the update
        // dialog.
        switch (errcode){
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                // The error view is needed only when the list request was the one waiting; a
                // failed claim only shows the toast.
                if (type == 1) {
                    contentLayout.showError();
                }
                break;
            case 1:
                //停车券列表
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
        // Reruns the pending request from its saved fields: type 1 reloads the current pagenum,
        // and type 2 claims selDiscountid again.
        if (type==1){
            getDiscountList();
        }else if(type==2){
                lyDiscount();
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the Application, and the field is kept so that
        // both requests can use it.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T)new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }
    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }
}

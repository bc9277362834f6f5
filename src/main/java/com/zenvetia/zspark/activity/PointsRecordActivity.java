/*
 * Shows the user's points balance and a paged list of point transactions. initData reads the
 * mobile number, sets up the toolbar and list, then asks for page 1. Refresh, load-more and the
 * error view all set pagenum and call getScroeTransList, which sends the request and, by status
 * code, fills or extends the list, shows the empty or error view, or starts a key check. When the
 * key check reports typeFZ, the activity stores the type and asks KeyManager to renew;
 * onUpdateKeySuccess repeats the request only for type 1. The balance label follows user-state
 * changes until onDestroy removes the listener.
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

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.PointsRecordAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.ScroeTransListResponse;
import com.zenvetia.zspark.model.TransInfoItem;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooter;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.HashMap;
import java.util.Map;

public class PointsRecordActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener,
        MyUserBeanManager.UserStateChangeListener {

    //刷新控件：RecycleView
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;

    //积分明细接口最大页数
    private int MAX_PAGE = 10;

    //请求开始页数
    private int pagenum = 1;
    //每页请求条数
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_JiFen)
    TextView tviFen;
    private PointsRecordAdapter adapter;
    private ScaleInAnimatorAdapter animationAdapter;
    /**
     * Assigned in initViewModel. getScroeTransList dereferences it directly, so it must be set
     * before the first request in initData.
     */
    public RequestViewModel requestViewModel;
    //登录手机号码
    private String phoneNumber;
    private KeyManager keyManager;
    private UserBean userBean;
    private MyUserBeanManager myUserBeanManager;
    /**
     * Filled by the typeFZ key-check callback and read in onUpdateKeySuccess, where only the value
     * 1 triggers a reload. It starts at 0, so no reload happens until a key check has set it.
     */
    private int type;

    @Override
    public void initData(Bundle savedInstanceState) {
         // Read once here. Every later request, including refreshes and retries, sends this same
         // number.
         phoneNumber = getUserMobile();
        initToolbar();
        initContentLayout();
        getScroeTransList();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("我的积分");
    }

    /**
     * 初始化控件布局
     */
    private void initContentLayout() {

        // Shows the current balance at once, then listens for later changes. Registering here is
        // what makes the removal in onDestroy necessary.
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        myUserBeanManager.addOnUserStateChangeListener(this);
        bindData(userBean);
        keyManager = getParkApp().getKeyManager();
        // Routes key-renewal results to onUpdateKeyFail and onUpdateKeySuccess on this activity.
        keyManager.setonKeyListener(this);

        //设置默认布局管理器为LinearLayoutManger
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new PointsRecordAdapter(context);
        // The callback only calls super, so tapping a row has no screen-specific action.
        adapter.setRecItemClick(new RecyclerItemCallback<TransInfoItem, PointsRecordAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, TransInfoItem model, int tag, PointsRecordAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
            }
        });

        // The RecyclerView sees only the animating wrapper, while list data is always pushed
        // through adapter.
        animationAdapter = new ScaleInAnimatorAdapter<>(adapter, contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes the response handler replace the list instead of appending to it.
                pagenum = 1;
                getScroeTransList();

            }

            @Override
            public void onLoadMore(int page) {
                // The page comes from XRecyclerView. Any value above 1 makes the handler append
                // the rows.
                pagenum = page;
                getScroeTransList();
            }
        });
        // Shown when a successful response leaves the adapter with no items.
        StateView stateEmpty = new StateView(this);
        stateEmpty.setMsg("您没有积分明细～");
        stateEmpty.hideChildMsg();
        stateEmpty.setImage(R.drawable.pic_jifen_null);
        contentLayout.emptyView(stateEmpty);
        StateView stateError = new StateView(this);
        stateError.setMsg("请求数据失败,请重试");
        stateError.setChildMsg("点击重新刷新");
        stateError.setImage(R.drawable.ic_error_date);
        // A tap on the error view shows the loading view and restarts from page 1.
        stateError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.showLoading();
                pagenum = 1;
                getScroeTransList();
            }
        });
        contentLayout.errorView(stateError);
        contentLayout.loadingView(View.inflate(context, R.layout.view_loading, null));
        // Covers the screen until the first response decides between list, empty and error.
        contentLayout.showLoading();
        // The same footer serves both as the load-more view and as its UI handler.
        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(PointsRecordActivity.this);
        contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooter);
        contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_record;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen. The call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the query from the current state. For example, on page 3 it sends mobilenum=<phone>,
     * pagenum="3", pagesize="10". Each call observes a newly returned LiveData, tied to this
     * activity's lifecycle.
     */
    private void getScroeTransList() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("pagenum", pagenum + "");
        map.put("pagesize", PAGE_SIZE + "");
        requestViewModel.getScroeTransList(map)
                .observe(this, new Observer<BaseDto<Object>>() {
                    @Override
                    public void onChanged(BaseDto<Object> trans) {
                        // "0" is success. pagenum is read when the response arrives, not when the
                        // request was sent.
                        if (trans.getStatusCode().equals("0")) {
                            ScroeTransListResponse response = (ScroeTransListResponse) trans.getData();
                            if (pagenum > 1) {
                                adapter.addData(response.getList());
                            } else {
                                adapter.setData(response.getList());
                            }
                            // Reports the current page and the server's total page count to the
                            // list.
                            contentLayout.getRecyclerView().setPage(pagenum, response.getTotalpages());
                            // The check runs after the merge, so an empty later page only shows
                            // the empty view if nothing was loaded before.
                            if (adapter.getItemCount() < 1) {
                                contentLayout.showEmpty();
                                return;
                            }
                        } else if (trans.getStatusCode().equals("-1")) {
                            // "-1" goes to the shared key check. Errorcode0 shows the error view.
                            // Errorcode2 also opens the re-login dialog with the server's
                            // description. typeFZ starts a key renewal.
                            pleaseCheckKey((BaseResponse) trans.getData(), 1, new KeyListener1() {
                                @Override
                                public void Errorcode0() {
                                    hideWaitDialog();
                                    contentLayout.showError();
                                }

                                @Override
                                public void typeFZ(int type) {
                                    // Kept so onUpdateKeySuccess can decide whether to retry the
                                    // list request.
                                    PointsRecordActivity.this.type = type;
                                    keyManager.locAndKey();
                                }

                                @Override
                                public void Errorcode2() {
                                    hideWaitDialog();
                                    contentLayout.showError();
                                    showReLoginDialog(((BaseResponse) trans.getData()).getDescription());
                                }
                            });
                        } else if (trans.getStatusCode().equals("-99")) {
                            contentLayout.showError();
                        }
                    }
                });
    }

    /**
     * Code 0 shows a toast, 1 does nothing, 2 asks the user to log in again, and 3 opens the
     * update dialog with the stored phone number. Unlisted codes are ignored.
     */
    @Override
    public void onUpdateKeyFail(String errorMessage, int errorCode) {
        switch (errorCode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(errorMessage);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(errorMessage);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
        }
    }


    @Override
    public void onUpdateKeySuccess() {
        // The retry reuses the current pagenum, so the same page is fetched again.
        if (type == 1) {
            getScroeTransList();
        }
    }

    /**
     * 绑定数据
     */
    private void bindData(UserBean bean) {
        // A null bean leaves the balance label unchanged.
        if (null == bean) {
            return;
        }
        tviFen.setText(String.valueOf(bean.getPoints()));
    }

    @Override
    public void onUserStateChanged(UserBean userBean) {
        // Same null rule as bindData: the label keeps its last value.
        if (null == userBean) {
            return;
        }
        tviFen.setText(String.valueOf(userBean.getPoints()));
    }

    @Override
    protected void onDestroy() {
        // The manager is null unless initContentLayout ran, so this guards removal in that case.
        if (myUserBeanManager != null) {
            myUserBeanManager.removeUserStateChangeListener(this);
        }
        super.onDestroy();
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds the ViewModel with the application context.
        requestViewModel = LViewModelProviders.of(this,
                RequestViewModel.class, new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return (T) new RequestViewModel(getApplication());
                    }
                });
        return requestViewModel;
    }
}

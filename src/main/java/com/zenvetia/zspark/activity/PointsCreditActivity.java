/*
 * Shows the user's point balance and a paged list of parking coupons that can be exchanged for
 * points. initData reads the phone number and registers for key updates, then sets up the toolbar
 * and the list. The list, exchange and account requests each observe a LiveData from
 * RequestViewModel and switch on the returned status code. A "-1" code is handed to pleaseCheckKey
 * with a request code: 1 for account, 2 for list and 3 for exchange. typeFZ stores that code in
 * type, and onUpdateKeySuccess uses it to repeat the matching request. The balance is refreshed in
 * onResume, after a successful exchange and on event 296.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.PointsCreditListAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.IntegralDiscountItem;
import com.zenvetia.zspark.model.IntegralDiscountListResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooter;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 积分兑换
 */

public class PointsCreditActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener, MyUserBeanManager.UserStateChangeListener {
    /**
     * Fields marked with BindView are filled by PointsCreditActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_jf_value)
    TextView tvJfValue;
    @BindView(R.id.tv_jfgz)
    TextView tvJfgz;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    /**
     * Created in initViewModel. Each request method here observes the LiveData it returns, with
     * this activity as the lifecycle owner.
     */
    public RequestViewModel requestViewModel;
    private String phoneNumber;
    /**
     * Sent as the pagesize query value on every list request.
     */
    private static final int PAGE_SIZE = 10;

    private PointsCreditListAdapter adapter;
    private KeyManager keyManager;
    /**
     * Request code from the latest typeFZ callback: 1 account, 2 list, 3 exchange. It stays 0
     * until a callback sets it.
     */
    private int type;
    /**
     * Discount id of the last tapped exchange button. It is kept in a field so a repeated exchange
     * after a key update sends the same id.
     */
    private int selDiscountid;
    private UserBean userBean;
    private MyUserBeanManager myUserBeanManager;

    /**
     * pagenum is the page being requested. It is 1 for a refresh and otherwise the page from
     * load-more, and it decides whether a response replaces or appends data.
     */
    private int MAX_PAGE = 10, pagenum = 1;
    private ScaleInAnimatorAdapter animationAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_credit;
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the Application, not the activity, as its
        // constructor argument.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> aClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once here and sent as mobilenum by all three requests.
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        // Registers this activity so onUpdateKeySuccess and onUpdateKeyFail receive the key update
        // result.
        keyManager.setonKeyListener(this);

        initToolbar();
        initContentLayout();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The up arrow appears as android.R.id.home, which onOptionsItemSelected handles by
        // finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        // The action bar title is blank, so the toolbar's own TextView shows the screen title.
        getSupportActionBar().setTitle("");
        tbtitle.setText("积分兑换");
    }

    private void initContentLayout() {
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        // Shows the cached user's points at once, before any network reply. The listener added
        // here is removed again in onDestroy.
        userBean = myUserBeanManager.getInstance();
        myUserBeanManager.addOnUserStateChangeListener(this);
        bindData(userBean);

        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new PointsCreditListAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<IntegralDiscountItem, PointsCreditListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, IntegralDiscountItem model, int tag, PointsCreditListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The tag tells which part of the row was clicked: 0 opens the detail screen and 1
                // starts an exchange.
                switch (tag) {
                    case 0://详情
                        Intent intent = new Intent();
                        intent.putExtra("pointcredit", model);
                        startJxActivity(PointCreditDetailActivity.class, intent);
                        break;
                    case 1://兑换
                        // Stored before the request because exchangeIntegralDiscount reads the
                        // field instead of taking a parameter.
                        selDiscountid = model.getDiscountid();
                        showWaitDialog("正在兑换停车券...");
                        exchangeIntegralDiscount();
                        break;
                }
            }
        });

        // The recycler gets the animating wrapper, but data changes still go through adapter.
        animationAdapter = new ScaleInAnimatorAdapter(adapter, contentLayout.getRecyclerView());

        contentLayout.getRecyclerView().setAdapter(animationAdapter);

        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response call setData, which replaces the list instead
                // of adding to it.
                pagenum = 1;
                getIntegralDiscountList();
            }

            @Override
            public void onLoadMore(int page) {
                // Any page above 1 makes the response append through addData.
                pagenum = page;
                getIntegralDiscountList();
            }
        });

        StateView emptyView = new StateView(this);
        emptyView.setMsg("没有可兑换的停车券数据");
        emptyView.hideChildMsg();
        emptyView.setImage(R.drawable.empty_ticket);
        contentLayout.emptyView(emptyView);

        StateView errorView = new StateView(this);
        errorView.setMsg("请求数据失败,请重试");
        errorView.setChildMsg("点击重新刷新");
        errorView.setImage(R.drawable.ic_error_date);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view shows loading and reloads from page 1.
                contentLayout.showLoading();
                pagenum = 1;
                getIntegralDiscountList();
            }
        });
        //设置自定义的errorView
        contentLayout.errorView(errorView);

        //这里是自定义 LoadingView
        contentLayout.loadingView(View.inflate(context, R.layout.view_loading, null));
        // Loading stays visible until a response shows content, the empty view or the error view.
        contentLayout.showLoading();

        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(this);
        contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooter);
        contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooter);

    }

    //获取积分列表
    private void getIntegralDiscountList() {
        // Numbers are sent as strings. For example, the second page gives pagenum "2" and pagesize
        // "10".
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("mobilenum", phoneNumber);
        queryMap.put("pagenum", pagenum + "");
        queryMap.put("pagesize", PAGE_SIZE + "");

        // Every call adds a new observer to the LiveData returned for that request.
        requestViewModel.getIntegralDiscountList(queryMap).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                // Only "0", "-1" and "-99" are handled. Any other code leaves the view as it is.
                if (result.getStatusCode().equals("0")) {
                    IntegralDiscountListResponse model = (IntegralDiscountListResponse) result.getData();
                    // Example: on page 2 the rows are appended; after a refresh (page 1) they
                    // replace the old list.
                    if (pagenum > 1) {
                        adapter.addData(model.getList());
                    } else {
                        adapter.setData(model.getList());
                    }
                    // Passes the current page and the total page count to the recycler for its
                    // load-more state. For example, page 3 of 3 ends loading more.
                    contentLayout.getRecyclerView().setPage(pagenum, model.getTotalpages());
                    // The item count covers all loaded rows, so an empty later page does not show
                    // the empty view when earlier rows exist.
                    if (adapter.getItemCount() < 1) {
                        contentLayout.showEmpty();
                    }
                } else if (result.getStatusCode().equals("-1")) {
                    BaseResponse bt = (BaseResponse) result.getData();

                    // Code 2 sent to typeFZ makes a later successful key update reload the list.
                    pleaseCheckKey(bt, 2, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            // Errorcode0 and Errorcode2 both hide the dialog and show the error
                            // view. Errorcode2 also asks the user to log in again, using the
                            // server description.
                            hideWaitDialog();
                            contentLayout.showError();
                        }

                        @Override
                        public void typeFZ(int type2) {
                            type = type2;
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(bt.getDescription());
                        }
                    });
                } else if (result.getStatusCode().equals("-99")) {
                    contentLayout.showError();
                }
            }
        });
    }


    //兑换停车券
    private void exchangeIntegralDiscount() {
        // Sends the user's number and the selected discount id.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("mobilenum", phoneNumber);
        queryMap.put("discountid", selDiscountid + "");
        requestViewModel.exchangeIntegralDiscount(queryMap).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                if (result.getStatusCode().equals("0")) {
                    getUiDelegate().toastShort("兑换成功!");
                    // After a successful exchange the balance is reloaded, and event 296, the code
                    // onEventComming handles by reloading account info, is posted.
                    getAccountInfo();
                    BusFactory.getBus().post(new EventCenter(296));
                } else if (result.getStatusCode().equals("-1")) {
                    BaseResponse bt = (BaseResponse) result.getData();
                    // Code 3 makes a successful key update repeat the exchange with the same
                    // selDiscountid.
                    pleaseCheckKey(bt, 3, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type2) {
                            type = type2;
                        }
                    });
                }
            }
        });
    }


    //积分规则
    @OnClick(R.id.tv_jfgz)
    public void onJFGZClick() {
        // Opens the rules page in InVoiceWebViewActivity, passing the page title and URL as
        // extras.
        Intent intent = new Intent(context, InVoiceWebViewActivity.class);
        intent.putExtra("title", "积分规则");
        intent.putExtra("url", "https://api.host.example/xdpark-api-service/html/integrationRule.html");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the balance each time the screen comes to the front, for example after returning
        // from the detail screen.
        getAccountInfo();
    }

    @Override
    protected void onDestroy() {
        // The manager is set only in initContentLayout, so the check covers a destroy that happens
        // before setup finished.
        if (myUserBeanManager != null) {
            myUserBeanManager.removeUserStateChangeListener(this);
        }
        super.onDestroy();
    }

    //更新个人信息
    private void bindData(UserBean userBean) {
        // A null user leaves the displayed points unchanged.
        if (userBean == null) {
            return;
        }
        tvJfValue.setText(String.valueOf(userBean.getPoints()));
    }


    private void getAccountInfo() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("mobilenum", phoneNumber);
        requestViewModel.getAccountInfo(queryMap).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                if (result.getStatusCode().equals("0")) {
                    // Binds the points here, then stores the user so the manager can notify
                    // listeners, which include this activity's onUserStateChanged.
                    bindData((UserBean) result.getData());
                    myUserBeanManager.storeUserInfoAndNotity((UserBean) result.getData());
                } else if (result.getStatusCode().equals("-1")) {
                    // Code 1 makes a successful key update repeat the account request.
                    pleaseCheckKey((BaseResponse) result.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type2) {
                            type = type2;
                        }
                    });
                } else if (result.getStatusCode().equals("-7")) {
                    // A "-7" reply starts a list request instead of binding account data.
                    getIntegralDiscountList();
                } else if (result.getStatusCode().equals("-99")) {
                    contentLayout.showError();
                }
            }
        });
    }

    //积分记录
    private void goJfjl() {
        startJxActivity(PointsRecordActivity.class, new Intent());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Events arrive on the main thread, so handlers can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventComming(event);
        }
    }

    /**
     * Only event code 296 is handled, and it reloads the account info. Other codes are ignored.
     */
    protected void onEventComming(EventCenter event) {
        switch (event.getEventCode()) {
            case 296:
                getAccountInfo();
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item's id is Menu.NONE (0) and its order is 100. Its text "保存" is replaced by the
        // action view set below.
        menu.add(Menu.NONE, Menu.NONE, 100, "保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuItem item = menu.getItem(0);
        TextView tv = new TextView(this);
        tv.setTextColor(getResources().getColor(R.color.text_blue));
        tv.setText("积分记录");
        tv.setTextSize(14);
        // The view's id matches the item id that onOptionsItemSelected checks for.
        tv.setId(Menu.NONE);
        // A right padding of 15 dp, converted to pixels, keeps the text away from the screen edge.
        tv.setPadding(0, 0, ViewUtil.dp2px(this, 15), 0);
        item.setActionView(tv);
        // With an action view set, taps reach this listener instead of onOptionsItemSelected.
        tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goJfjl();
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Menu.NONE is 0, the id given to the records item in onCreateOptionsMenu.
            case Menu.NONE:
                goJfjl();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean setSwipeBackEnable() {
        // Swipe-back is turned off for this screen.
        return false;
    }

    @Override
    public void onUpdateKeyFail(String errormsg, int errcode) {
        // Case 1 does nothing, case 2 asks for login again, case 3 shows the update dialog and case
        // 0 shows the message.
        switch (errcode) {
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(errormsg);
                break;
            // Case 3 passes an empty first argument and the phone number to showUpdateDialog.
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(errormsg);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Repeats the request that ran into the key error. If type is still 0, nothing is sent.
        if (type == 1) {
            getAccountInfo();
        } else if (type == 2) {
            getIntegralDiscountList();
        } else if (type == 3) {
            exchangeIntegralDiscount();
        }
    }

    @Override
    public void onUserStateChanged(UserBean user) {
        // A null user is ignored, so the last shown points remain.
        if (user == null) return;
        bindData(user);
    }
}

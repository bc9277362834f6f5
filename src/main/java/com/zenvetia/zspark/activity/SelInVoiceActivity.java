/*
 * Shows a list of invoice records that the user can select for invoicing, and keeps a selected
 * count and a total amount in step with the adapter's items. Item taps with tag 0 go to
 * handelSelect and the select-all row goes to onSelectAll. Both set each item's select flag, then
 * refresh index, sumMoney, the count and amount labels (the amount formatted with
 * StringUtils.fen2yuan) and the pay button's enabled state. Every resume requests account info. A
 * "-1" status starts a key update through KeyManager, and the type field records that the account
 * request should be repeated when onUpdateKeySuccess fires.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.zenvetia.zspark.adapter.InVoiceRecordAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.InVoiceRecordInfoItem;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooter;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.SwipeBackLayout;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelInVoiceActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener, MyUserBeanManager.UserStateChangeListener {
    private static final int PAGE_SIZE = 10; //分页加载数量
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.ll_top_tip)
    LinearLayout llTopTip;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.ll_left_select)
    LinearLayout llLeftSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_invioice_bottom)
    LinearLayout llInvioiceBottom;
    private InVoiceRecordAdapter adapter;
    private ScaleInAnimatorAdapter animationAdapter;
    private int MAX_PAGE = 10;
    private int pagenum = 1;
    private KeyManager keyManager;
    /**
     * Number of items currently selected. handelSelect and onSelectAll keep it matching the items
     * whose select flag is set; it drives the count label and the pay button.
     */
    private int index = 0;
    /**
     * Filled by onPay with the selected items.
     */
    private List<InVoiceRecordInfoItem> selInVoiceList = new ArrayList<>();
    /**
     * Set through the typeFZ callback in getAccountInfo and read in onUpdateKeySuccess.
     */
    private int type; //密钥更新后请求类型  1:获取账户信息
    private MyUserBeanManager myUserBeanManager;
    private UserBean userBean;
    private String phoneNumber;
    private boolean isSelectAll;  //false：未全选  true：全选
    /**
     * Rebuilt from zero on every selection change by summing getPayment over the selected items,
     * so it cannot drift from the flags.
     */
    private int sumMoney;//当先业务选中的总金额
    /**
     * Holds only the payment of the item last added into sumMoney.
     */
    private int money;  //单条订单金额

    @Override
    public int getLayoutId() {
        return R.layout.activity_selinvoice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Swipe-back is dragged from the left edge; setSwipeBackEnable returns true to allow it.
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        // Registers this activity so KeyManager reports key refresh results to onUpdateKeySuccess
        // and onUpdateKeyFail.
        keyManager.setonKeyListener(this);
        initToolbar();
        initContentLayout();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //使左上角图标是否显示，如果设成false，则没有程序图标，仅仅就个标题，否则，显示应用程序图标，对应id为android.R.id.home，对应ActionBar.DISPLAY_HOME_AS_UP
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);  //通过setHomeAsUpIndicator方法设置小箭头图标
        getSupportActionBar().setTitle("");
        tbtitle.setText("选择开票金额");
    }

    private void initContentLayout() {
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        // Registers this activity for user state changes, which arrive in onUserStateChanged.
        myUserBeanManager.addOnUserStateChangeListener(this);
        contentLayout.getRecyclerView()
                .verticalLayoutManager(context);
        adapter = new InVoiceRecordAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<InVoiceRecordInfoItem, InVoiceRecordAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, InVoiceRecordInfoItem model, int tag, InVoiceRecordAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only tag 0 toggles selection; clicks with any other tag are ignored.
                switch (tag) {
                    case 0:
                        handelSelect(position, model, holder);
                        break;
                    default:
                        break;
                }
            }
        });
        // The recycler view is given the animating wrapper, while the selection code reads data
        // from and notifies the inner adapter directly.
        animationAdapter = new ScaleInAnimatorAdapter<>(adapter, contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore(int page) {

            }
        });
        // The header is inflated without a parent and attached as a recycler header above the
        // records.
        View view = LayoutInflater.from(this).inflate(R.layout.header_sel_invoice, null, false);
        contentLayout.getRecyclerView().addHeaderView(view);
        TextView tvInvoiceRecord = view.findViewById(R.id.tv_invoice_record);
        tvInvoiceRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Empty, error and loading views are registered on contentLayout, and the loading state is
        // shown at once.
        StateView emptyStateView = new StateView(this);
        emptyStateView.setMsg("没有开票数据");
        emptyStateView.hideChildMsg();
        emptyStateView.setImage(R.drawable.bill_empty);
        contentLayout.emptyView(emptyStateView);
        StateView errorStateView = new StateView(this);
        errorStateView.setMsg("请求数据失败,请重试");
        errorStateView.setChildMsg("点击重新刷新");
        errorStateView.setImage(R.drawable.ic_error_date);
        errorStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        contentLayout.errorView(errorStateView);
        contentLayout.loadingView(View.inflate(context, R.layout.view_loading, null));
        contentLayout.showLoading();
        // One footer object serves both as the load-more view and as its UI handler.
        LoadMoreFooter footer = new LoadMoreFooter(this);
        contentLayout.getRecyclerView().setLoadMoreView(footer);
        contentLayout.getRecyclerView().setLoadMoreUIHandler(footer);
    }

    @OnClick(R.id.ll_left_select)
    public void onLLSelectAll() {
        onSelectAll();
    }

    /**
     * Toggles one item and rebuilds the totals. Example: with three items of payment 100, 250 and
     * 50, where the first two are selected (index 2), tapping the third raises index to 3. That
     * equals getItemCount, so select-all turns on, and sumMoney becomes 400. Deselecting any item
     * always clears select-all.
     */
    private void handelSelect(int position, InVoiceRecordInfoItem model, InVoiceRecordAdapter.ViewHolder holder) {
        if (!model.isSelect()) {
            index++;
            model.setSelect(true);
            // Select-all is turned on from single taps only when the count reaches the adapter's
            // item count, so index must stay equal to the number of flagged items.
            if (index == adapter.getItemCount()) {
                isSelectAll = true;
                ivSelectAll.setImageResource(R.drawable.check_zf_checked);
            }
        } else {
            model.setSelect(false);
            index--;
            isSelectAll = false;
            ivSelectAll.setImageResource(R.drawable.check_zf_uncheck);
        }
        // The total is recomputed over all items rather than adjusted by the tapped item's
        // payment.
        sumMoney = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            //筛选出已选中的状态
            if (adapter.getDataSource().get(i).isSelect()) {
                money = adapter.getDataSource().get(i).getPayment();
                sumMoney += money;
            }
        }
        setBtnBackground(index);
        tvSelectNum.setText(String.valueOf(index));
        tvMoney.setText(StringUtils.fen2yuan(sumMoney));
        // Redraws every row so the check marks match the flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置按钮是否可用
     *
     * @param index 已选中的条数
     */
    private void setBtnBackground(int index) {
        // The pay button is enabled only while at least one item is selected.
        if (index != 0) {
            btnPay.setEnabled(true);
        } else {
            btnPay.setEnabled(false);
        }
    }

    /**
     * 全选 或 全取消选中
     */
    public void onSelectAll() {
        // adapter is created in initContentLayout; before that, the call does nothing.
        if (adapter == null) {
            return;
        }
        // isSelectAll picks the direction. When not all items are selected, every item is
        // selected, including any already selected; otherwise every item is cleared.
        if (!isSelectAll) {
            sumMoney = 0;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getDataSource().get(i).setSelect(true);
                money = adapter.getDataSource().get(i).getPayment();
                sumMoney += money;
            }
            // index is set to the full count so that a later single deselect in handelSelect
            // decrements from the right value.
            index = adapter.getItemCount();
            tvMoney.setText(StringUtils.fen2yuan(sumMoney));
            ivSelectAll.setImageResource(R.drawable.check_zf_checked);
            isSelectAll = true;
        } else {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.getDataSource().get(i).setSelect(false);
            }
            index = 0;
            sumMoney = 0;
            money = 0;
            tvMoney.setText("0");
            ivSelectAll.setImageResource(R.drawable.check_zf_uncheck);
            isSelectAll = false;
        }
        adapter.notifyDataSetChanged();
        setBtnBackground(index);
        tvSelectNum.setText(String.valueOf(index));
    }

    @OnClick(R.id.btn_pay)
    public void onNext() {
    }

    /**
     * Collects every flagged item into selInVoiceList, clearing it first so repeated calls do not
     * add items twice, and shows a toast when nothing is selected.
     */
    public void onPay() {
        if (adapter == null) {
            return;
        }
        selInVoiceList.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getDataSource().get(i).isSelect()) {
                selInVoiceList.add(adapter.getDataSource().get(i));
            }
        }
        if (selInVoiceList == null || selInVoiceList.size() <= 0) {
            getUiDelegate().toastShort("您还没有选择开票记录!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Account info is requested on every resume, so returning from another screen fetches the
        // user data again.
        getAccountInfo();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // The item's id is Menu.NONE, which is 0, the same id matched by case 0 in
        // onOptionsItemSelected.
        menu.add(Menu.NONE, Menu.NONE, 100, "保存").setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
        android.view.MenuItem save = menu.getItem(0);
        TextView textView = new TextView(this);
        textView.setTextColor(getResources().getColor(R.color.text_blue));
        textView.setText("开票说明");
        textView.setTextSize(14);
        textView.setId(0);
        // Right padding of 15dp, converted to pixels with ViewUtil.dp2px.
        textView.setPadding(0,0, ViewUtil.dp2px(this,15),0);
        // With an action view set, taps land on the TextView's own listener below, which opens the
        // same explanation screen as case 0.
        save.setActionView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startJxActivity(InVoiceExplainActivity.class,new Intent());
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    //点击事件监听
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                startJxActivity(InVoiceExplainActivity.class,new Intent());
                break;
            // android.R.id.home is the up arrow enabled in initToolbar; it closes this screen.
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserStateChanged(UserBean data) {

    }

    /**
     * Sends the user's mobile number under "mobilenum" and observes the result for this activity's
     * lifecycle. Status "0" stores the returned user through myUserBeanManager. Status "-1" hands
     * the response to pleaseCheckKey, and any other status is ignored.
     */
    private void getAccountInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        requestViewModel.getAccountInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable final BaseDto<Object> dto) {
                if (dto.getStatusCode().equals("0")) {//正常
                    myUserBeanManager.storeUserInfoAndNotity((UserBean) dto.getData());
                } else if (dto.getStatusCode().equals("-1")) {//密钥更新
                    // The 1 passed here is the request type; it comes back through typeFZ into
                    // type, so onUpdateKeySuccess knows to repeat this request.
                    pleaseCheckKey((BaseResponse) dto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            SelInVoiceActivity.this.type = type;
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onUpdateKeyFail(String msg, int errcode) {
        // errcode 0 shows the message as a toast, 1 does nothing, 2 shows the re-login dialog and
        // 3 shows the update dialog with the phone number. Any other code is ignored.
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
                showUpdateDialog("", phoneNumber);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Repeats the account request only when it was the one waiting on the key update.
        if (type == 1) getAccountInfo();
    }

    /**
     * Assigned in initViewModel; getAccountInfo calls through it.
     */
    public RequestViewModel requestViewModel;

    @Override
    protected ViewModel initViewModel() {
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The factory builds a RequestViewModel with the Application whatever modelClass
                // is asked for, so the cast to T is unchecked.
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

}

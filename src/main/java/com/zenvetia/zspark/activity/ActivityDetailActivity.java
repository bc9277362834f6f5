/*
 * Shows one promotion's details for the signed-in user's mobile number and the activityid passed
 * in the intent: header image, name, date range, coupon list and description. It also lets the
 * user claim that promotion's parking coupons. Both requests go through RequestViewModel as
 * LiveData, which is observed with this activity as owner. A status of "-1" hands off to
 * pleaseCheckKey with 1 for details or 2 for claim, and the KeyListener stores that value in type.
 * When the KeyManager later reports success, onUpdateKeySuccess reruns the matching request.
 * requestViewModel is set only in initViewModel, so that must run before initData starts a
 * request.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.DiscountInfoAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.ActivityInfoResponse;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.DiscountInfoBean;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.EmptyRecyclerView;
import com.zenvetia.zspark.widget.RecyclerWithEmptyView;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.SwipeBackLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动详情页面
 */
public class ActivityDetailActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    /**
     * Filled by ActivityDetailActivity_ViewBinding, which fails if any of these ids is missing
     * from activity_info_detail.
     */
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.ll_header_view)
    LinearLayout llHeaderview;
    @BindView(R.id.iv_active_img)
    ImageView ivActiveImg;
    @BindView(R.id.tv_activityname)
    TextView tvActivityname;
    @BindView(R.id.tv_activiydate)
    TextView tvActivitydate;
    @BindView(R.id.tv_discount_count)
    TextView tvDiscountCount;
    @BindView(R.id.btn_coupon_ly)
    TextView btnCouponLy;
    @BindView(R.id.rv_discount)
    RecyclerWithEmptyView rvDiscount;
    @BindView(R.id.tv_coupon_sm)
    TextView tvCouponSm;

    /**
     * Assigned only in initViewModel and null until then.
     */
    private RequestViewModel requestViewModel;
    /**
     * Shared KeyManager from the application; this activity registers as its listener so key
     * refresh results come back here.
     */
    private KeyManager keyManager;
    private String phoneNumber;

    /**
     * Which request to repeat after a key refresh: 1 reruns the detail load, 2 reruns the claim,
     * and the initial 0 does nothing.
     */
    private int type;
    private StateView stateView;
    private EmptyRecyclerView recyclerView;

    private DiscountInfoAdapter discountInfoAdapter;

    /**
     * Stays 0 when the intent is missing or lacks the "activityid" extra, and 0 is then sent as
     * "0".
     */
    private int activityid;

    @Override
    public void initData(Bundle bundle) {
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        // Must happen before any request, so a refresh started by pleaseCheckKey can call back
        // into onUpdateKeySuccess or onUpdateKeyFail.
        keyManager.setonKeyListener(this);

        if (getIntent() != null) {
            activityid = getIntent().getIntExtra("activityid", 0);
        }
        initToolbar();
        initContentLayout();
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The action bar title is blanked on the next line, and the centred tbtitle TextView shows
        // the heading instead.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);//替换主页返回按钮

        getSupportActionBar().setTitle("");
        tbtitle.setText("礼券");
    }

    private void initContentLayout() {
        // Giving the header focus keeps initial focus away from the coupon list below it.
        llHeaderview.setFocusable(true);
        llHeaderview.setFocusableInTouchMode(true);

        llHeaderview.requestFocus();

        recyclerView = rvDiscount.getRecyclerView();
        // -1 for both sizes is MATCH_PARENT in width and height.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // Vertical scrolling is turned off here and nested scrolling is turned off below, so the
        // list never scrolls by itself.
        LinearLayoutManager linearLayoutmanager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutmanager);
        recyclerView.setNestedScrollingEnabled(false);
        discountInfoAdapter = new DiscountInfoAdapter(context);
        // The item callback only calls its super method, so tapping a coupon row currently
        // triggers nothing here.
        discountInfoAdapter.setRecItemClick(new RecyclerItemCallback<DiscountInfoBean, DiscountInfoAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, DiscountInfoBean model, int tag, DiscountInfoAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
            }
        });
        recyclerView.setAdapter(discountInfoAdapter);

        StateView stateView = rvDiscount.getStateView();
        // This empty-state view is shown by the list whenever the adapter has no items.
        stateView.setMsg("暂无停车券");
        stateView.hideChildMsg();
        stateView.setImage(R.drawable.empty_ticket);
        recyclerView.setEmptyView(stateView);

        showWaitDialog("正在获取详情...");
        getActivityInfo_2();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 使用viewModel+LiveData请求
     */
    private void getActivityInfo_2() {
        // "" + activityid turns the int into text: for example, 12 becomes "12".
        Map map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("activityid", "" + activityid);
        // Each call adds a new observer tied to this activity's lifecycle, so results arrive only
        // while the activity is active.
        requestViewModel.getActivityInfo(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> responseDto) {
                // "0" is success, "-1" means the key expired, and "1" means the request failed and
                // is ignored. Any other code also does nothing.
                if (responseDto.getStatusCode().equals("0")) {

                    if (responseDto.getData() != null) {
                        // The data object is cast directly, so a success response must carry an
                        // ActivityInfoResponse.
                        bindActiveDetail((ActivityInfoResponse) responseDto.getData());
                    }

                } else if (responseDto.getStatusCode().equals("-1")) {
                    //key过期
                    pleaseCheckKey((BaseResponse) responseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            // Keeps the type reported back through pleaseCheckKey so
                            // onUpdateKeySuccess knows which request to repeat.
                            ActivityDetailActivity.this.type = type;
                        }
                    });
                } else if (responseDto.getStatusCode().equals("1")) {
                    //请求失败
                }
            }
        });
    }

    /**
     * Fills the header views and coupon list from one response. Fields that are null or empty are
     * skipped.
     */
    private void bindActiveDetail(ActivityInfoResponse activeResponse) {
        if (activeResponse.getHeadimg() != null && !activeResponse.getHeadimg().isEmpty()) {
            // The active_page_headpic drawable is passed as both Options arguments. A null or
            // empty headimg leaves the image view as laid out.
            ILFactory.getLoader().loadNet(ivActiveImg, activeResponse.getHeadimg(), new ILoader.Options(R.drawable.active_page_headpic, R.drawable.active_page_headpic));
        }

        tvActivityname.setText(activeResponse.getActivityname());

        //0长期，1有限期
        if (activeResponse.getActivitydate().equals("0")) {
            // "0" means no end date, so only the start date appears with a long-term note. "1"
            // adds the end date after "至". Any other value leaves the text unchanged.
            tvActivitydate.setText("活动时间:" + activeResponse.getStartdate() + "(长期有效)");
        } else if (activeResponse.getActivitydate().equals("1")) {
            tvActivitydate.setText("活动时间:" + activeResponse.getStartdate() + "至" + activeResponse.getEnddate());
        }

        // With three coupons the label reads "3张" and the adapter gets the list. A null or empty
        // list leaves the count blank and the adapter empty, so the empty-state view shows.
        if (activeResponse.getList() != null && activeResponse.getList().size() > 0) {
            tvDiscountCount.setText(activeResponse.getList().size() + "张");
            discountInfoAdapter.setData(activeResponse.getList());
            discountInfoAdapter.notifyDataSetChanged();
        }
        tvCouponSm.setText(activeResponse.getActivityinfo());
    }

    /**
     * Wired by the generated binding as the debounced click handler of btn_coupon_ly.
     */
    @OnClick(R.id.btn_coupon_ly)
    public void onlyActivity() {
        showWaitDialog("正在领取停车券...");
        lyActivity();
    }

    /***
     * 使用activeId
     * 领取活动的停车券
     */
    private void lyActivity() {
        // Sends the same two parameters as the detail request, so a claim always targets the
        // activityid this page was opened with.
        Map map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("activityid", "" + activityid);
        requestViewModel.lyActivity(map).observe(ActivityDetailActivity.this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> responseDto) {
                if (responseDto.getStatusCode().equals("0")) {
                    // On success a toast appears, then a confirm dialog. Confirming opens
                    // ParkingTicketActivity and cancelling only finishes, so either choice closes
                    // this page.
                    getUiDelegate().toastShort("领取成功!");
                    DialogHelp.getConfirmDialog(ActivityDetailActivity.this, "提示", "是否到我的停车券查看已领取的停车券？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // Both values travel inside a Bundle stored under the "args" extra
                            // rather than as top-level extras.
                            bundle.putInt("type", 0);
                            bundle.putString("from", "1");
                            intent.putExtra("args", bundle);
                            startJxActivity(ParkingTicketActivity.class, intent);
                            finish();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
                } else if (responseDto.getStatusCode().equals("-1")) {
                    //key过期
                    pleaseCheckKey((BaseResponse) responseDto.getData(), 2, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            // Claim requests report type 2, so a successful key refresh repeats
                            // the claim.
                            ActivityDetailActivity.this.type = type;
                        }
                    });
                } else if (responseDto.getStatusCode().equals("1")) {
                    //请求失败
                }
            }
        });
    }


    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's home arrow closes the page, and the item still goes to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onUpdateKeyFail(String message, int errcode) {
        // The key manager's error code, not this.type: 0 shows a toast, 2 asks for a new login, 3
        // shows the update dialog, and any other value does nothing.
        switch (errcode) {
            case 0:
                // Each handled code first hides the wait dialog that was opened before the
                // request.
                hideWaitDialog();
                getUiDelegate().toastShort(message);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(message);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("",phoneNumber);
                break;
        }
    }

    /**
     * type is never reset, so every later successful refresh repeats the same request again.
     */
    @Override
    public void onUpdateKeySuccess() {
        if (this.type == 1) {
            getActivityInfo_2();
        }else if(this.type==2){
            lyActivity();
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory ignores modelClass and always builds a RequestViewModel from the
        // Application.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(ActivityDetailActivity.this.getApplication());
            }
        });
        return requestViewModel;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_info_detail;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

}

/*
 * Shows the parking-coupon screen for one vehicle. initData reads the plate number and coupon
 * count from the launching Intent, sets up the toolbar, then builds the list area and fills it.
 * The list is a RecyclerView inside an XRecyclerContentLayout, and its adapter is wrapped by a
 * scale-in animation adapter; empty, error and loading state views and a load-more footer are
 * attached to it. The call order in initData matters, because initContentLayout both reads the
 * extras and creates the adapter that initNet later fills.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.CarCouponListAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.model.DiscountInfoItem;
import com.zenvetia.zspark.widget.LoadMoreFooterNormal;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;

/**
 * 停车券详情
 */
public class CarCouponActivity extends BaseActivity1 {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_mycoupon)
    TextView tvMycoupon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_Carhphm)
    TextView tvCarhphm;
    @BindView(R.id.tv_CouponNum)
    TextView tvCouponNum;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;

    /**
     * Read from the "carHphm" Intent extra; it is null when the extra is absent.
     */
    private String carHphm;          //当前车辆车牌号
    /**
     * Kept as the text of the "couponNum" extra and only displayed with a suffix, never parsed as
     * a number.
     */
    private String couponNum;          //优惠券数量
    private ScaleInAnimatorAdapter animationAdapter;
    private CarCouponListAdapter adapter;

    private ArrayList<DiscountInfoItem> arrayList = new ArrayList<>();  //停车卷列表
    private DiscountInfoItem discountInfoItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carcoupon_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extras must be read before initContentLayout runs, since it writes them into the
        // header text views.
        carHphm = intent.getStringExtra("carHphm");
        couponNum = intent.getStringExtra("couponNum");

        initToolBar();
        // Must run before initNet, because it creates the adapter that initNet calls setData on;
        // reversing the two calls would throw a NullPointerException.
        initContentLayout();
        initNet();
    }

    private void initNet() {
        discountInfoItem = new DiscountInfoItem(1,"测试","4","0",1,
                0,"0","2020-08-05","2020-09-08",
                "1","暂无说明","fj;lsflksj圣诞节的时间里建档立卡流程VN了新款潮女考虑到");

        for (int i = 0; i < 6; i++) {
            discountInfoItem.setDiscountid(i);
            arrayList.add(discountInfoItem);
        }

        adapter.setData(arrayList);
        // Passes 1 as both the current page and the total page count to the RecyclerView's paging
        // state.
        contentLayout.getRecyclerView().setPage(1, 1);
    }

    private void initToolBar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);    //返回按钮有效
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        title.setText("车牌券");
    }

    private void initContentLayout(){
        tvCarhphm.setText(carHphm);
        // String concatenation turns a missing extra into the literal text "null" in front of the
        // suffix.
        tvCouponNum.setText(couponNum+"张车牌券");

        contentLayout.getRecyclerView().verticalLayoutManager(context);
        RecyclerView.ItemAnimator itemAnimator = contentLayout.getRecyclerView().getItemAnimator();
        // Turning off change animations stops the default cross-fade when an item is rebound in
        // place.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        contentLayout.getRecyclerView().getItemAnimator().setChangeDuration(300);
        contentLayout.getRecyclerView().getItemAnimator().setMoveDuration(300);
        //item动画
        adapter = new CarCouponListAdapter(context);
        // The RecyclerView receives the animation wrapper rather than the raw adapter, but data
        // still goes in through adapter.setData.
        animationAdapter = new ScaleInAnimatorAdapter<>(adapter, contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);
        //空布局
        StateView empty = new StateView(this);
        empty.setMsg("没有停车券数据");
        // The empty state shows only its main message and image, with no secondary line.
        empty.hideChildMsg();
        empty.setImage(R.drawable.empty_ticket);
        contentLayout.emptyView(empty);
        //错误布局
        StateView error = new StateView(this);
        error.setMsg("请求数据失败,请重试");
        error.setChildMsg("点击重新刷新");
        error.setImage(R.drawable.ic_error_date);
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        contentLayout.errorView(error);
        //加载数据框
        contentLayout.loadingView(View.inflate(context, R.layout.view_loading, null));
        contentLayout.showLoading();
        //底部加载更多
        LoadMoreFooterNormal loadMoreFooterView = new LoadMoreFooterNormal(this);
        contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooterView);
        // The same footer instance is both the view and the UI handler, so it is drawn at the list
        // end and also receives the load-more state changes.
        contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooterView);
    }


    @Override
    public boolean setSwipeBackEnable() {
        // Returning false turns off swipe-to-go-back for this screen through the base class hook.
        return false;
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 返回按钮的点击事件
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        // The superclass handler still runs after finish(), and its return value is passed back.
        return super.onOptionsItemSelected(item);
    }
}

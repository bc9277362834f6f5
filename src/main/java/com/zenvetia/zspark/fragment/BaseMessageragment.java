/*
 * Shared base for the message list pages. initData reads the user's mobile number, puts the
 * subclass adapter into the recycler view behind a scale-in animation wrapper with loading and
 * empty views, then loads page 1. Subclasses choose the list through getType ("0" for notices read
 * from the local database, any other value for the activity list) and supply the adapter, layout
 * manager and load-more choice. Refresh, load more and the error view's click all go through
 * loadData, and EventCenter events arrive through EventBus.
 */
package com.zenvetia.zspark.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.base.BaseLazyFragment;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.model.MessageInfoItem;
import com.zenvetia.zspark.widget.LoadMoreFooter;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message 界面的父类，提取公共部分,通知return 0
 * 活动return 1
 */

public abstract class BaseMessageragment extends BaseLazyFragment {

    protected static final int PAGE_SIZE = 10;//每页消息数量
    /**
     * Static and rewritten by every loadData call, so its value is shared by all message pages and
     * reflects the last list loaded.
     */
    protected static int MAX_PAGE = 10;//最大页数

    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    private ScaleInAnimatorAdapter animationAdapter;


    private List<MessageInfoItem> noticeMsgList = new ArrayList<>();//总的通知消息的列表
    private List<MessageInfoItem> actMsgList = new ArrayList<>();//总的活动消息的列表

    private String phoneNumer;//电话号码
    //布局文件和fragment_base_pager一致
    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read first because the notice query in loadData filters by this number.
        phoneNumer = getUserMobile();
        initAdapter();
        loadData(1);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initAdapter() {
        setLayoutManager(contentLayout.getRecyclerView());
        // Wraps the adapter returned by getAdapter; later setData calls go to getAdapter directly,
        // so subclasses must return this same instance each time.
        animationAdapter = new ScaleInAnimatorAdapter<>(getAdapter(), contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);
        // Refresh restarts at page 1; load more passes the page number the recycler view requests.
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }

            @Override
            public void onLoadMore(int pageNum) {
                loadData(pageNum);
            }
        });

        contentLayout.loadingView(View.inflate(getContext(), R.layout.view_loading, null));
        contentLayout.showLoading();
        StateView stateView = new StateView(getContext());
        if (getType().equals("0"))
            stateView.setMsg("暂无通知消息");
        else
            stateView.setMsg("暂无活动消息");//针对不同的页面初始化
        stateView.hideChildMsg();
        stateView.setImage(R.drawable.icon_no_message);
        contentLayout.emptyView(stateView);
        //初始化的时候出错
        StateView failStateView = new StateView(getContext());
        failStateView.setMsg("请求数据失败,请重试");
        failStateView.setChildMsg("点击重新刷新");
        failStateView.setImage(R.drawable.ic_error_date);
        failStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.showLoading();
                loadData(1);
            }
        });
        // Only pages that return true get a footer; ActivitiesFragment returns false.
        if (isLoadMore()) {
            LoadMoreFooter loadMoreFooter = new LoadMoreFooter(getContext());
            contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooter);
            contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooter);
        }
    }

    /**
     * The page argument only reaches setPage; the adapter always receives the whole list for the
     * chosen type.
     */
    public void loadData(int page) {
        if (getType().equals("0")) {//通知消息
            noticeMsgList.clear();//在此处每次清除之前数据
            // Queries stored notices for the current session and the number read in initData.
            noticeMsgList = XdParkDbHelper.Message.getMessageList(context, Global.sessionid, phoneNumer);
            getAdapter().setData(noticeMsgList);//通知消息列表
            // Integer division rounds the size up to whole pages: 0 items gives (-1)/10+1 = 1, 10
            // gives 1, 11 gives 2.
            MAX_PAGE = (noticeMsgList.size() - 1) / PAGE_SIZE + 1;//通知的最大页数
        } else {//活动消息
            getAdapter().setData(actMsgList);//活动消息列表
            MAX_PAGE = (actMsgList.size() - 1) / PAGE_SIZE + 1;//活动的最大页数
        }
        // For example onLoadMore(2) with 15 notices calls setPage(2, 2).
        contentLayout.getRecyclerView().setPage(page, MAX_PAGE);//设置数据之后设置页数
        if (getAdapter().getItemCount() < 1) {
            contentLayout.showEmpty();
        }
    }
    //自定义刷新消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter center) {
        // EventBus delivers each posted EventCenter here on the main thread; non-null ones go to
        // onEventComming.
        if (center != null) {
            onEventComming(center);
        }
    }

    protected void onEventComming(EventCenter center) {
        // No event code is handled here; subclasses override onEventComming to act on specific
        // codes.
        switch (center.getEventCode()) {

        }
    }



    //0 通知 1 活动
    public abstract String getType();

    public abstract boolean isLoadMore();

    public abstract SimpleRecAdapter getAdapter();

    public abstract void setLayoutManager(XRecyclerView recyclerView);

}

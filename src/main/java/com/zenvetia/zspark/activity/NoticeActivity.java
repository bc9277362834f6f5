/*
 * Lists the user's notification messages, read from the local database, in an XRecyclerView with
 * pull-to-refresh, load-more, empty, error and loading views. initData reads the user's mobile
 * number and sets up the toolbar and the list before the first load. Refresh, load-more and a tap
 * on the error view all set pagenum and call getNoticeList. getNoticeList re-queries the full
 * list, marks each item read, hands the list to the adapter and reports the page count. The
 * activity also registers itself as KeyManager's update listener.
 */
package com.zenvetia.zspark.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.NoticeAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.MessageInfoItem;
import com.zenvetia.zspark.widget.LoadMoreFooter;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 通知消息页面
 */

public class NoticeActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {
    private NoticeAdapter adapter;
    private ScaleInAnimatorAdapter animationAdapter;
    private String phoneNumber;
    private int type;
    private KeyManager keyManager;
    /**
     * getNoticeList replaces this with the database result, and the adapter receives that same
     * list.
     */
    private List<MessageInfoItem> noticeMsgList = new ArrayList<MessageInfoItem>();

    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;

    private static final int PAGE_SIZE = 10;
    /**
     * Page count passed to the recycler view. It stays 10 until a non-empty load recomputes it.
     */
    private int MAX_PAGE = 10;
    /**
     * Page number starting at 1. Refresh and an error-view tap reset it to 1, and load more sets
     * it to the requested page.
     */
    private int pagenum = 1;

    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phoneNumber = getUserMobile();
        initToolbar();
        // Order matters: initContentLayout creates the adapter that getNoticeList uses, so the
        // list must be built before the first load.
        initContentLayout();
        ShortcutBadger.removeCount(getApplicationContext()); //清除未读消息数
        getNoticeList();
    }

    @Override
    public boolean setSwipeBackEnable() {
        return  false;
    }

    @Override
    protected ViewModel initViewModel() {
        return null;
    }


    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("通知消息");
    }

    private void initContentLayout() {
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);

        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new NoticeAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<MessageInfoItem, NoticeAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, MessageInfoItem item, int tag, NoticeAdapter.ViewHolder holder) {

                super.onItemClick(position, item, tag, holder);
            }
        });

        // The recycler view is given the ScaleInAnimatorAdapter wrapping NoticeAdapter, not
        // NoticeAdapter itself.
        animationAdapter = new ScaleInAnimatorAdapter<>(adapter, contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);

        //添加下拉刷新和上拉加载更多监听
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pagenum = 1;
                getNoticeList();
            }

            @Override
            public void onLoadMore(int page) {
                pagenum = page;
                getNoticeList();
            }
        });

        StateView stateView = new StateView(this);
        stateView.setMsg("暂无通知消息");
        stateView.hideChildMsg();
        stateView.setImage(R.drawable.icon_no_message);
        contentLayout.emptyView(stateView);

        StateView stateView1 = new StateView(this);
        stateView1.setMsg("请求数据失败,请重试");
        stateView1.setChildMsg("点击重新刷新");
        stateView1.setImage(R.drawable.ic_error_date);
        stateView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentLayout.showLoading();
                pagenum = 1;
                getNoticeList();
            }
        });

        contentLayout.errorView(stateView1);
        contentLayout.loadingView(View.inflate(context, R.layout.view_loading, null));
        contentLayout.showLoading();
        // The same footer serves as both the load-more view and its UI handler.
        LoadMoreFooter loadMoreFooter = new LoadMoreFooter(this);
        contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooter);
        contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void getNoticeList() {
        if (noticeMsgList != null) {
            noticeMsgList.clear();
        }
        // Loads every stored message for the current Global.sessionid and mobile number. Nothing
        // here limits the query to one page.
        noticeMsgList = XdParkDbHelper.Message.getMessageList(context, Global.sessionid, phoneNumber);
        if (noticeMsgList != null && noticeMsgList.size() > 0) {
            for (MessageInfoItem item : noticeMsgList) {
                // Runs on every load, so messages that were already read are updated again.
                XdParkDbHelper.Message.updateIsReadMessage(context, item, 1); //标记为已读
            }
            adapter.setData(noticeMsgList);
            // Page count is the ceiling of size/10. For example, 25 messages give 24/10+1 = 3, 10
            // give 1 and 11 give 2.
            MAX_PAGE = (noticeMsgList.size() - 1) / 10 + 1;
            contentLayout.getRecyclerView().setPage(pagenum, MAX_PAGE);
        }
        // When the query returns nothing, the adapter keeps its earlier data, so the empty view
        // appears only if the adapter already had no items.
        if (adapter.getItemCount() < 1) {
            contentLayout.showEmpty();
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        if (type == 1) {

        } else if (type == 2) {

        }

    }

    @Override
    public void onUpdateKeyFail(String msg, int code) {
    }
}

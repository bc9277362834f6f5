/*
 * Shows the signed-in user's feedback entries as a paged, pull-to-refresh list, with a toolbar
 * icon that opens MyFeedBackActivity. initData reads the mobile number, builds the toolbar and
 * list, and loads page one. Every load goes through getSuggestList, which sends mobilenum, pagenum
 * and pagesize to the RequestViewModel and switches the list between content, empty and error
 * states from the reply. The pagenum field is shared by refresh, load-more, the error view, the
 * event handler and getSuggestList, so each caller sets it before calling. When a "-1" reply leads
 * pleaseCheckKey to call typeFZ, the activity records type 1, asks the KeyManager for a key and
 * reloads in onUpdateKeySuccess.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.MyFeedbackListAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.SuggestInfoItem;
import com.zenvetia.zspark.model.SuggestListResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooter;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的反馈列表
 */

public class MyFeedBackListActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;

    /**
     * The RecyclerView is given animationAdapter, which wraps this adapter; row data is always set
     * or appended on adapter itself.
     */
    private MyFeedbackListAdapter adapter;
    private ScaleInAnimatorAdapter animationAdapter;

    private String phoneNumber;


    private int MAX_PAGE = 10;
    /**
     * Sent as the pagesize parameter on every request, so each page asks for 10 rows.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page of the next request; in getSuggestList, 1 replaces the list and anything higher
     * appends to it.
     */
    private int pagenum = 1;
    private KeyManager keyManager;
    public RequestViewModel requestViewModel;

    @Override
    protected ViewModel initViewModel() {
        // The factory builds the model with the Application, not the activity, so it holds no
        // reference to this screen; the field must be set before initData calls getSuggestList.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phoneNumber = getUserMobile();

        initToolbar();
        initContentLayout();

        getSuggestList();
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("我的反馈");
    }

    private void initContentLayout() {
        keyManager = getParkApp().getKeyManager();
        // Registers this activity for onUpdateKeyFail and onUpdateKeySuccess, which finish the key
        // request started from typeFZ.
        keyManager.setonKeyListener(this);

        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new MyFeedbackListAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<SuggestInfoItem, MyFeedbackListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, SuggestInfoItem model, int tag, MyFeedbackListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
            }
        });
        animationAdapter = new ScaleInAnimatorAdapter(adapter, contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);
        contentLayout.getRecyclerView()
                .setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh always restarts at page 1 so the reply replaces the rows instead
                        // of appending to them.
                        pagenum = 1;
                        getSuggestList();
                    }

                    @Override
                    public void onLoadMore(int page) {
                        // The recycler view passes the page to load, and storing it makes
                        // getSuggestList append; for example, page 2 adds rows 11 to 20 after the
                        // first ten.
                        pagenum = page;
                        getSuggestList();
                    }
                });
        // Shown by showEmpty when a successful reply leaves the adapter with no rows.
        StateView emptyStateView = new StateView(this);
        emptyStateView.setMsg("您还没发表过意见反馈~");
        emptyStateView.hideChildMsg();
        emptyStateView.setImage(R.drawable.pic_wufankui);
        contentLayout.emptyView(emptyStateView);
        StateView errorStateView = new StateView(this);
        errorStateView.setMsg("请求数据失败,请重试");
        errorStateView.setChildMsg("点击重新刷新");
        errorStateView.setImage(R.drawable.ic_error_date);
        // Tapping the error view retries from page 1 with the loading view shown.
        errorStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentLayout.showLoading();
                pagenum = 1;
                getSuggestList();
            }
        });
        contentLayout.errorView(errorStateView);
        contentLayout.loadingView(View.inflate(context, R.layout.view_loading, null));
        // Loading stays visible until a reply switches the layout state.
        contentLayout.showLoading();

        // One footer object serves as both the load-more view and its UI handler.
        LoadMoreFooter footer = new LoadMoreFooter(MyFeedBackListActivity.this);
        contentLayout.getRecyclerView().setLoadMoreView(footer);
        contentLayout.getRecyclerView().setLoadMoreUIHandler(footer);
    }


    /**
     * Delivered on the main thread because the handler touches views; null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // Event code 336 reloads the list from page 1; every other code is ignored.
            case 336:
                contentLayout.showLoading();
                pagenum = 1;
                getSuggestList();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item gets id Menu.NONE, which is how onOptionsItemSelected recognizes it; order 100
        // and an empty title leave only the icon in the toolbar.
        menu.add(Menu.NONE, Menu.NONE, 100, "").setIcon(R.drawable.top_mail_feed).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Matches the toolbar item added in onCreateOptionsMenu, since its id is Menu.NONE.
            case Menu.NONE:
                startJxActivity(MyFeedBackActivity.class, new Intent());
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void getSuggestList() {
        // 反馈信息列表查询
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobilenum", phoneNumber);
        map.put("pagenum", pagenum + "");
        map.put("pagesize", PAGE_SIZE + "");
        // Each call observes a new LiveData for this request, bound to the activity lifecycle so
        // updates stop once the activity is destroyed.
        requestViewModel.getSuggestList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    SuggestListResponse response = (SuggestListResponse) baseDto.getData();
                    // Page 1 replaces the rows and later pages append; setPage then hands pagenum
                    // and the reply's total page count to the recycler view to drive load-more.
                    if (pagenum > 1) {
                        adapter.addData(response.getList());
                    } else {
                        adapter.setData(response.getList());
                    }

                    contentLayout.getRecyclerView().setPage(pagenum, response.getTotalpages());
                    // The count is taken after merging, so the empty view appears only when the
                    // list as a whole has no rows.
                    if (adapter.getItemCount() < 1) {
                        //设置内容为空
                        contentLayout.showEmpty();
                        return;
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Reply data is cast to BaseResponse here, and pleaseCheckKey decides which of
                    // the three callbacks runs.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            contentLayout.showError();
                        }


                        @Override
                        public void typeFZ(int type) {
                            // type is set to 1 whatever value is passed in, so the next
                            // onUpdateKeySuccess reloads the list with the current pagenum.
                            MyFeedBackListActivity.this.type = 1;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                        }
                    });
                } else if (baseDto.getStatusCode().equals("1")) {

                } else if (baseDto.getStatusCode().equals("-99")) {
                    hideWaitDialog();
                    contentLayout.showError();
                }
            }

        });
    }

    @Override
    public void onUpdateKeyFail(String msg, int errcode) {
        switch (errcode) {
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(msg);
                break;
        }
    }

    /**
     * Starts at 0, so a key update success does nothing until typeFZ has set it to 1.
     */
    private int type;

    @Override
    public void onUpdateKeySuccess() {
        if (type == 1) {
            getSuggestList();
        }
    }
}

/*
 * Loads a paged news list for one category and keeps a pull-to-refresh, load-more RecyclerView in
 * step with it. initData builds the views and calls loadData(1); loadData queues a delayed handler
 * message, and the handler runs getNewsList, which sends catid, pagenum and a page size of 15
 * through the subclass's view model and observes the answer. Pages above 1 are appended, page 1
 * replaces the list, and the number of items returned decides whether another page is offered. A
 * key-expired error asks the KeyManager for a new key and repeats the request from
 * onUpdateKeySuccess, and two event codes trigger a reload of page 1.
 */
package com.zenvetia.zspark.fragment.news;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.information.InformationListActivity;
import com.zenvetia.zspark.adapter.SimpleRecTypeAdapter;
import com.zenvetia.zspark.base.BaseLazyFragment1;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.NewInfo;
import com.zenvetia.zspark.model.NewListInfoResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreInformation;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNewsFragment extends BaseLazyFragment1 implements KeyManager.UpdateKeyListener {
    protected static final int PAGE_SIZE = 10;
    protected static final int MAX_PAGE = 10;
    /**
     * Page that getNewsList requests; set by loadData and again by the handler from the message,
     * and read once at the start of each getNewsList call.
     */
    private int pagenum = 1;
    private String phoneNumber;
    private KeyManager keyManager;
    /**
     * 1 while a key refresh started by error code 1 is pending, otherwise 0.
     */
    private int request_type = 0;
    /**
     * Message 1 runs getNewsList(). loadData() queues one message per call, so several quick calls
     * send several requests, and each one uses the pagenum it was queued with.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    pagenum = msg.arg1;
                    getNewsList();
                    break;
            }
        }

    };

    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_news_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once here; onUpdateKeyFail code 3 passes it to the update dialog.
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        // Registers this fragment for the onUpdateKeySuccess and onUpdateKeyFail callbacks.
        keyManager.setonKeyListener(this);
        mNewInfoList = new ArrayList<>();
        initAdapter();
        // The first request goes through the same delayed path as refresh and load-more.
        loadData(1);
    }

    public abstract void setLayoutManager(XRecyclerView contentView);

    private ScaleInAnimatorAdapter animationAdapter;

    public abstract SimpleRecTypeAdapter getAdapter();

    private RecyclerViewSkeletonScreen skeletonScreen;
    private LoadMoreInformation loadMoreFooter;
    public abstract String getType();
    private void initAdapter() {
        this.setLayoutManager(contentLayout.getRecyclerView());
        RecyclerView.ItemAnimator itemAnimator = contentLayout.getRecyclerView().getItemAnimator();
        // Turning off change animations keeps rows from cross-fading when an item is redrawn in
        // place; the check skips animators that are not a SimpleItemAnimator.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        contentLayout.getRecyclerView().getItemAnimator().setChangeDuration(300);
        contentLayout.getRecyclerView().getItemAnimator().setMoveDuration(300);
        contentLayout.getRecyclerView().setAdapter(getAdapter());

        // Pull-to-refresh always restarts at page 1, while load-more asks for the page the list
        // widget supplies, which getNewsList sets through setPage.
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                //刷新
                loadData(1);
            }
            @Override
            public void onLoadMore(int page) {
                loadData(page);
            }
        });
        // Loading, empty and error views are registered with the content layout; getNewsList
        // switches to the empty or error view depending on the response.
        contentLayout.loadingView(View.inflate(getContext(), R.layout.view_loading, null));
        StateView stateView = new StateView(getContext());
        stateView.setMsg("没有可显示的资讯~~");
        stateView.hideChildMsg();
        stateView.setImage(R.drawable.zanwushuj);
        contentLayout.emptyView(stateView);

        StateView stateView2 = new StateView(getContext());
        stateView2.setMsg("请求数据失败,请重试");
        stateView2.setChildMsg("点击重新刷新");
        stateView2.setImage(R.drawable.ic_error_date);
        // Tapping the error view brings the skeleton back and requests page 1 again, since only a
        // page 1 answer hides the skeleton.
        stateView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skeletonScreen.show();
                loadData(1);
            }
        });
        contentLayout.errorView(stateView2);
        // Placeholder rows with a shimmer cover the list from here until getNewsList receives an
        // answer for page 1.
        skeletonScreen =
                Skeleton.bind(contentLayout.getRecyclerView())
                        .adapter(getAdapter())
                        .load(R.layout.item_information_default)
                        .duration(700)
                        .angle(6)
                        .color(R.color.shimmer_color_for_image)
                        .show();
        // Without load-more the footer stays null, and getNewsList hands that null to the list.
        if (isLoadMore()){
            loadMoreFooter = new LoadMoreInformation(getContext());
        }
    }

    public abstract int getCatId();

    public void loadData(int pagenum) {
        // The delayed request carries the page it was queued with, so a later call does not
        // change which page an earlier message fetches.
        this.pagenum = pagenum;
        // the request is sent by the handler after a short delay
        handler.sendMessageDelayed(handler.obtainMessage(1, pagenum, 0), 500);
    }

    public abstract RequestViewModel getFragmentViewModel();

    public abstract boolean isLoadMore();

    private ArrayList<NewInfo> mNewInfoList;

    private void getNewsList() {
        // Copied into a final local so the observer below works with the page this request was
        // made for, even if loadData changes the field before the answer arrives.
        final int pagenum = this.pagenum;
        Map<String, String> map = new HashMap<>();
        map.put("catid", "" + getCatId());
        map.put("pagenum", "" + pagenum);
        // The page size sent is 15, and the end-of-list check below compares against the same 15.
        map.put("pagesize", "15");
        getFragmentViewModel().getNewsList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> responseDto) {
                // Only a page 1 answer hides the skeleton; the error view's click is what shows it
                // again.
                if (pagenum == 1) {
                    skeletonScreen.hide();
                }
                contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooter);
                contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooter);
                hideWaitDialog();
                // Status "0" is success, "1" does nothing, "-1" is handled by error code and "-99"
                // shows the error view; under "0", null data changes nothing beyond the footer and
                // the dialog.
                if (responseDto.getStatusCode().equals("0")) {
                    NewListInfoResponse newListInfoResponse = (NewListInfoResponse) ((BaseDto) responseDto).getData();
                    if (newListInfoResponse != null) {
                        // Enters for a null list or a non-empty one; an empty list falls to the
                        // branches below, which show the empty view only on page 1.
                        if (newListInfoResponse.getNewlist() == null || newListInfoResponse.getNewlist().size() > 0) {
                            if (newListInfoResponse.getNewlist()==null) {
                                contentLayout.showEmpty();
                                contentLayout.getRecyclerView().setPage(pagenum, pagenum);
                            } else {
                                if (pagenum > 1) {
                                    getAdapter().addData(newListInfoResponse.getNewlist());
                                } else {
                                    getAdapter().setData(newListInfoResponse.getNewlist());
                                }
                                // A short page ends paging: page 2 with 7 items sets (2, 2), so no
                                // further page is offered, while 15 items sets (2, 3) so load-more
                                // can ask for page 3.
                                if (newListInfoResponse.getNewlist().size() < 15) {
                                    contentLayout.getRecyclerView().setPage(pagenum, pagenum);
                                } else {
                                    contentLayout.getRecyclerView().setPage(pagenum, pagenum + 1);
                                }
                            }
                        } else if (pagenum == 1) {
                            contentLayout.showEmpty();
                            contentLayout.getRecyclerView().setPage(pagenum, pagenum);
                        } else {
                            contentLayout.getRecyclerView().setPage(pagenum, pagenum);
                        }
                    }

                } else if (responseDto.getStatusCode().equals("1")) {
                } else if (responseDto.getStatusCode().equals("-1")) {
                    // Under "-1" the data is cast to BaseResponse; code 0 shows the error and
                    // toasts the description, 1 starts a key refresh whose success repeats this
                    // request, and 2 shows the error and a re-login dialog.
                    switch (((BaseResponse) ((BaseDto) responseDto).getData()).getErrorcode()) {
                        case 0:
                            hideWaitDialog();
                            contentLayout.showError();
                            getUiDelegate().toastShort(((BaseResponse) ((BaseDto) responseDto).getData()).getDescription());
                            break;
                        case 1:
                            request_type = 1;
                            keyManager.locAndKey();
                            break;
                        case 2:
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(((BaseResponse) ((BaseDto) responseDto).getData()).getDescription());
                            break;
                        default:
                            break;
                    }


                } else if (responseDto.getStatusCode().equals("-99")) {
                    // The error view is skipped once the host activity is finishing.
                    if (!getActivity().isFinishing()) {
                        contentLayout.showError();
                    }
                }
            }
        });
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 接收到分发到事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (null != event) {
            onEventComming(event);
        }
    }

    /**
     * 接收到分发
     *
     * @param eventCenter eventCenter
     */
    protected void onEventComming(EventCenter eventCenter) {
        // Code 10008 reloads every news fragment that receives it, while 10012 reloads only the
        // fragment whose category matches the one the host activity reports as current.
        switch (eventCenter.getEventCode()) {
            case 10008:
                ReloadInformaton();
                break;
            case 10012:
                // Requires the host to be an InformationListActivity; any other activity makes
                // this cast throw ClassCastException.
                if (((InformationListActivity) getActivity()).getCurrent_CatId().equals("" + getCatId())) {
                    ReloadInformaton();
                }
                break;
            default:
        }
    }

    public void ReloadInformaton() {
        loadData(1);
    }

    @Override
    public void onUpdateKeyFail(String msg, int code) {
        // None of these branches resets request_type, so after a failed key refresh it stays 1 and
        // a later successful key update still repeats the news request.
        switch (code) {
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
            default:
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // request_type is set to 1 by a key-expired error and cleared here, so only the key update
        // that follows such an error calls getNewsList() again.
        if (request_type == 1) {
            request_type = 0;
            getNewsList();
        }
    }

    public void closeAutoPay() {

    }
}

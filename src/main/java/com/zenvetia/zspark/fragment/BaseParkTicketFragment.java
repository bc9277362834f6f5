/*
 * Shows a paged list of parking coupons in one state and reports the number of usable coupons to
 * the host activity. initData reads the user's mobile, registers this fragment with the key
 * manager, builds the list views and asks for page 1. Pull-to-refresh, load-more, a tap on the
 * error view and event 286 all go through loadData, which stores the page and calls getCouponList.
 * Its observer replaces or appends rows and updates the list's paging and state views. When the
 * server reports error code 1, the key manager is asked to renew, and onUpdateKeySuccess repeats
 * the request for the stored page.
 */
package com.zenvetia.zspark.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.SelectMyCouponActivity;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.base.BaseLazyFragment1;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.TicketInfoListResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooterForTicket;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the view model, adapter, layout manager, load-more switch and the coupon state
 * string, which is sent as couponstate. Only type "0" makes the fragment report counts to the
 * host.
 */
public abstract class BaseParkTicketFragment extends BaseLazyFragment1 implements KeyManager.UpdateKeyListener {
    /**
     * 每页显示数量
     */
    protected static final int PAGE_SIZE = 10;
    /**
     * 最大页数
     */
    protected static final int MAX_PAGE = 10;

    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    @BindView(R.id.ll_bottom_gogetticket)
    LinearLayout llBottomGogetticket;

    Unbinder unbinder;
    private String phoneNumber;
    private KeyManager keyManager;
    /**
     * This is the page of the latest request. The response observer uses a copy taken at request
     * time. A page of 1 replaces the list and any higher page appends to it.
     */
    private int pagenum;
    private ScaleInAnimatorAdapter animationAdapter;
    public abstract RequestViewModel getFragmentViewModel();
    /**
     * 是否开启加载更多
     */
    public abstract boolean isLoadMore();
    public abstract SimpleRecAdapter getAdapter();
    /**
     * 停车券类型   0可用，1，已使用，2过期
     */
    public abstract String getType();
    public abstract void setLayoutManager(XRecyclerView recyclerView);


    public interface OnContentChangeListener {
        void onContentChange(int couponCt);
    }

    private OnContentChangeListener onContentChangeListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement OnContentChangeListener fails here at attach time, with
        // its class name in the message, rather than later when a count is reported.
        try {
            onContentChangeListener = (OnContentChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName()
                    + " must implement OnContentChangeListener");
        }
    }

    /**
     * Relies on onAttach having set the listener first.
     */
    public void onContentChange(int couponCt) {
        onContentChangeListener.onContentChange(couponCt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_parkticket_pager;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        // Registers for key-renewal results so that onUpdateKeySuccess and onUpdateKeyFail reach
        // this fragment.
        keyManager.setonKeyListener(this);

        llBottomGogetticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往领券页面
                startJxActivity(SelectMyCouponActivity.class, new Intent());
            }
        });

        // The adapter and state views must exist before loadData(1), since the response observer
        // fills the adapter and switches contentLayout between the list, empty and error views.
        initAdapter();
        loadData(1);
    }


    private void initAdapter() {
        setLayoutManager(contentLayout.getRecyclerView());
        RecyclerView.ItemAnimator itemAnimator = contentLayout.getRecyclerView().getItemAnimator();
        //禁用局部刷新的闪屏效果
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        contentLayout.getRecyclerView().getItemAnimator().setChangeDuration(300);
        contentLayout.getRecyclerView().getItemAnimator().setMoveDuration(300);
        // Wraps the subclass adapter for the scale-in animation. The observer later writes rows
        // through getAdapter(), so getAdapter() has to return the same instance that is wrapped
        // here.
        animationAdapter = new ScaleInAnimatorAdapter(getAdapter(), contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setAdapter(animationAdapter);//加载动画

        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }

            @Override
            public void onLoadMore(int page) {
                // The page number comes from the list's paging state, which the observer updates
                // with setPage.
                loadData(page);
            }
        });

        contentLayout.loadingView(View.inflate(getContext(), R.layout.view_loading, null));
        // The loading view stays up until a response changes the list state.
        contentLayout.showLoading();

        StateView emptyStateView = new StateView(getContext());
        emptyStateView.showGoTicketMsg();
        emptyStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往领券页面
                startJxActivity(SelectMyCouponActivity.class, new Intent());
            }
        });
        //0可用，1，已使用，2过期
        switch (getType()) {
            // Any type other than these three sets no message on the empty view.
            case "0":
                emptyStateView.setMsg("您没有可使用的停车券~");
                break;
            case "1":
                emptyStateView.setMsg("您没有已使用的停车券~");
                break;
            case "2":
                emptyStateView.setMsg("您没有已过期的停车券~");
                break;
        }
        emptyStateView.hideChildMsg();
        emptyStateView.setImage(R.drawable.pic_tingchequan);
        contentLayout.emptyView(emptyStateView);

        StateView errorStateView = new StateView(getContext());
        errorStateView.setMsg("请求数据失败,请重试");
        errorStateView.setChildMsg("点击重新刷新");
        errorStateView.setImage(R.drawable.ic_error_date);
        errorStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts at page 1, replacing whatever was loaded.
                contentLayout.showLoading();
                loadData(1);
            }
        });
        contentLayout.errorView(errorStateView);

        // The load-more footer is only installed when the subclass enables it.
        if (isLoadMore()) {
            LoadMoreFooterForTicket loadMoreFooter = new LoadMoreFooterForTicket(getContext());
            contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooter);
            contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooter);
        }
    }


    /**
     * 加载数据
     * @param pagenum
     */
    public void loadData(int pagenum) {
        // Stored so that a retry after key renewal in onUpdateKeySuccess asks for the same page.
        this.pagenum = pagenum;
        getCouponList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventComming(event);
        }
    }

    /**
     * 接收事件消息
     */
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // Event code 286 reloads from page 1. Other codes are ignored unless a subclass
            // overrides this method.
            case 286:
                loadData(1);
                break;
        }
    }

    /**
     * 停车券
     */
    private void getCouponList() {
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("couponstate", getType());
        // Example: if a load-more for page 3 is pending when a refresh sets pagenum to 1, the
        // page-3 answer still appends, because its observer holds 3.
        final int requestPage = pagenum;
        params.put("pagenum", requestPage + "");
        params.put("pagesize", PAGE_SIZE + "");
        // Every call adds a new observer bound to this fragment's lifecycle.
        getFragmentViewModel().getCouponList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    TicketInfoListResponse tickets = (TicketInfoListResponse) objectBaseDto.getData();
                    // A null data payload leaves the list and its state unchanged.
                    if (tickets != null) {
                        if (requestPage > 1) {
                            getAdapter().addData(tickets.getList());
                        } else {
                            getAdapter().setData(tickets.getList());
                        }
                        contentLayout.getRecyclerView().setPage(requestPage, tickets.getTotalpages()); //设置分页,必须要调用
                        // Checks the adapter after the update. An empty page 1 therefore shows the
                        // empty view and, for type "0", reports 0 to the host and skips the total
                        // below.
                        if (getAdapter().getItemCount() < 1) {
                            contentLayout.showEmpty();
                            if (getType().equals("0")) {
                                onContentChange(0);
                            }
                            return;
                        }
                        // Reports the server's total rather than the rows shown: with 10 of 23
                        // loaded, the host gets 23.
                        if (getType().equals("0")) {
                            onContentChange(tickets.getTotalcount());
                        }
                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Error code 0 shows the error view and the server's message. Code 1 asks the
                    // key manager to renew and leaves the view as it is. Code 2 shows the error
                    // view and the re-login dialog. Other codes do nothing.
                    switch (((BaseResponse) objectBaseDto.getData()).getErrorcode()) {
                        case 0:
                            hideWaitDialog();
                            contentLayout.showError();
                            getUiDelegate().toastShort(((BaseResponse) objectBaseDto.getData()).getDescription());
                            break;
                        case 1:
                            keyManager.locAndKey();
                            break;
                        case 2:
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(((BaseResponse) objectBaseDto.getData()).getDescription());
                            break;
                        default:
                            break;
                    }
                } else if (objectBaseDto.getStatusCode().equals("-99")) {
                    contentLayout.showError();
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onUpdateKeyFail(String message, int errorCode) {
        // Codes 0, 2 and 3 close the wait dialog and then show a toast, the re-login dialog or the
        // update dialog. Code 1 and unknown codes do nothing. The list state is not changed here.
        switch (errorCode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(message);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(message);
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
        // Repeats the request for the page stored by the last loadData call.
        getCouponList();
    }
}

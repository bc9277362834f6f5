/*
 * Shows the user's purchased time coupons in a paged, pull-to-refresh list. initData wires the
 * adapter, the animations and the loading, empty and error views, then requests page 1. Each
 * getAccountCouponTimeList call records its page and observes one request. A "0" status either
 * replaces the list or appends to it. A "-1" status hands the response to the key check, and when
 * the key is renewed, onUpdateKeySuccess repeats the recorded page. A static field shares one
 * instance through getInstance until onDestroy clears it. An EventBus event with code 367 reloads
 * page 1 and moves the host pager to its first tab.
 */
package com.zenvetia.zspark.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.timeticket.TimeTicketActivity;
import com.zenvetia.zspark.adapter.TimerTicketListAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.BaseLazyFragment1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.AccountCouponTimeItem;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetAccountCouponTimeListResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooterForTicket;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentAlreadyBuy extends BaseLazyFragment1 implements KeyManager.UpdateKeyListener {
    @BindView(R.id.rc_TimeTicket)
    XRecyclerContentLayout rcTimeTicket;
    /**
     * Set in initViewModel, which must run before initData because every request goes through this
     * field.
     */
    public RequestViewModel requestViewModel;

    /**
     * Starts empty, so the adapter has a non-null list before the first response arrives.
     */
    private List<AccountCouponTimeItem> list = new ArrayList<>();
    private TimerTicketListAdapter<AccountCouponTimeItem> timeItemTimerTicketListAdapter;
    private ScaleInAnimatorAdapter animationAdapter;
    /**
     * Receives the value that the key check passes to typeFZ.
     */
    private int type = 0;
    private KeyManager keyManager;
    /**
     * Page of the most recent request; onUpdateKeySuccess reissues it.
     */
    private int page = 1;

    @Override
    protected ViewModel initViewModel() {
        // The factory builds the view model from the host activity's Application, so it needs the
        // fragment to be attached.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getActivity().getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        keyManager = getParkApp().getKeyManager();
        // Registers this fragment to get the key renewal results, which onUpdateKeySuccess and
        // onUpdateKeyFail handle.
        keyManager.setonKeyListener(this);
        timeItemTimerTicketListAdapter = new TimerTicketListAdapter<AccountCouponTimeItem>(getContext());
        // Type 1 is the adapter mode used for this purchased list; the store fragment uses 2.
        timeItemTimerTicketListAdapter.setType(1);
        timeItemTimerTicketListAdapter.setData(list);
        RecyclerView.ItemAnimator itemAnimator = rcTimeTicket.getRecyclerView().getItemAnimator();
        // Turning off change animations stops the cross-fade when an item is rebound in place.
        if (itemAnimator instanceof SimpleItemAnimator) {

            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        }
        rcTimeTicket.getRecyclerView().getItemAnimator().setChangeDuration(300);
        rcTimeTicket.getRecyclerView().getItemAnimator().setMoveDuration(300);

        // The scale-in wrapper animates the rows shown by the list adapter; the recycler gets the
        // wrapper, not the list adapter itself.
        animationAdapter = new ScaleInAnimatorAdapter<>(timeItemTimerTicketListAdapter, rcTimeTicket.getRecyclerView());
        rcTimeTicket.getRecyclerView().setAdapter(animationAdapter);
        // Pull-to-refresh always starts over at page 1, while load-more passes the page number
        // that the recycler asks for.
        rcTimeTicket.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getAccountCouponTimeList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getAccountCouponTimeList(page);
            }
        });


        rcTimeTicket.loadingView(View.inflate(getContext(), R.layout.view_loading, null));
        // The loading view stays up until a response switches the layout to content, empty or
        // error.
        rcTimeTicket.showLoading();

        StateView stateView = new StateView(getContext());
        stateView.setMsg("您没有时长券~");
        stateView.hideChildMsg();
        stateView.hideGoTicketMsg();
        stateView.setImage(R.drawable.pic_tingchequan);
        rcTimeTicket.emptyView(stateView);

        StateView stateView1 = new StateView(getContext());
        stateView1.setMsg("请求数据失败,请重试");
        stateView1.setChildMsg("点击重新刷新");
        stateView1.setImage(R.drawable.ic_error_date);
        // Tapping the error view shows loading again and restarts from page 1.
        stateView1.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              rcTimeTicket.showLoading();
                                              getAccountCouponTimeList(1);
                                          }
                                      }
        );
        rcTimeTicket.errorView(stateView1);

        // The footer acts as both the load-more view and its UI handler, so it can show the state
        // of the next page request.
        LoadMoreFooterForTicket loadMoreFooterForTicket = new LoadMoreFooterForTicket(getContext());
        rcTimeTicket.getRecyclerView().setLoadMoreView(loadMoreFooterForTicket);
        rcTimeTicket.getRecyclerView().setLoadMoreUIHandler(loadMoreFooterForTicket);
        rcTimeTicket.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        rcTimeTicket.getRecyclerView().setAdapter(animationAdapter);

        // First load after all the views are configured.
        getAccountCouponTimeList(1);
    }

    private void getAccountCouponTimeList(int pagenum) {
        // The callback reads pagenum, so each response is handled for the page it was asked for.
        page = pagenum;
        // Request parameters: for example, onLoadMore(3) sends pagenum "3" with pagesize "10" and
        // couponstate "0".
        Map<String, String> modes = new HashMap<>();
        modes.put("mobilenum", getUserMobile());
        modes.put("pagenum", "" + pagenum);
        modes.put("pagesize", "10");
        modes.put("couponstate", "0");
        // Uses the fragment as lifecycle owner and adds a new observer on each call, so the
        // callback is tied to this call's pagenum.
        requestViewModel.getAccountCouponTimeList(modes).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // "0" is success and "-1" starts the key check. Any other status shows the error
                // view.
                if (baseDto.getStatusCode().equals("0")) {
                    GetAccountCouponTimeListResponse getAccountCouponTimeListResponse = (GetAccountCouponTimeListResponse) baseDto.getData();
                    if (getAccountCouponTimeListResponse != null && getAccountCouponTimeListResponse.getList() != null) {
                        // An empty page 1 shows the empty view and returns before setData, so the
                        // adapter keeps whatever rows it held before.
                        if (pagenum == 1 && getAccountCouponTimeListResponse.getList().size() == 0) {
                            rcTimeTicket.showEmpty();
                            rcTimeTicket.getRecyclerView().setPage(pagenum, getAccountCouponTimeListResponse.getTotalpages());
                            return;
                        }
                        // Page 1 replaces the rows and later pages append; for example, pages 1
                        // then 2 of 10 items each leave 20 rows.
                        if (pagenum == 1)
                            timeItemTimerTicketListAdapter.setData(getAccountCouponTimeListResponse.getList());
                        else
                            timeItemTimerTicketListAdapter.addData(getAccountCouponTimeListResponse.getList());
                        // Passes the current page and the server's total so the recycler can tell
                        // whether load-more should go on.
                        rcTimeTicket.getRecyclerView().setPage(pagenum, getAccountCouponTimeListResponse.getTotalpages());
                    } else {
                        // A success status with no data or no list is treated as a failed load.
                        rcTimeTicket.showError();
                    }


                } else if (baseDto.getStatusCode().equals("-1")) {
                    // The key check reports through this fragment's UpdateKeyListener methods.
                    // After a successful renewal, the request for the recorded page is sent again.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            FragmentAlreadyBuy.this.type = type;
                        }
                    });
                } else {
                    rcTimeTicket.showError();
                }
            }
        });
    }

    /**
     * Shared by getInstance and cleared only by the instance it refers to.
     */
    private static FragmentAlreadyBuy fragmentAlreadyBuy;

    /**
     * Every call after the first returns the same fragment held in the static field, until that
     * fragment is destroyed.
     */
    public static FragmentAlreadyBuy getInstance() {
        if (fragmentAlreadyBuy == null) {
            fragmentAlreadyBuy = new FragmentAlreadyBuy();
        }
        return fragmentAlreadyBuy;
    }

    @Override
    public void onDestroy() {
        // A destroyed older instance does not clear the field once it points to a newer fragment.
        if (fragmentAlreadyBuy == this) {
            fragmentAlreadyBuy = null;
        }
        super.onDestroy();
    }

    @Override
    public void onUpdateKeyFail(String msg, int code) {
        // Code 0 shows a toast and code 1 does nothing. Code 2 asks the user to log in again and
        // code 3 shows the update dialog. Any other code is ignored.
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
                showUpdateDialog("", getUserMobile());
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Repeats the page of the most recent request; for example, after a "-1" on page 2, page 2
        // is requested again.
        getAccountCouponTimeList(page);
    }

    /**
     * Delivered on the main thread because useEventBus returns true, so UI work in onEventComming
     * is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter center) {
        if (center != null) {
            onEventComming(center);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_timerticket;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // Code 367 reloads from page 1 and, when the host is TimeTicketActivity, selects the
            // first page of its view pager.
            case 367:
                getAccountCouponTimeList(1);
                if (getActivity() instanceof TimeTicketActivity) {
                    ((TimeTicketActivity) getActivity()).vpTicket.setCurrentItem(0);
                }
                break;
            default:
                break;
        }
    }
}

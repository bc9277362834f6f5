/*
 * Lists time-coupon packages for sale in a paged, pull-to-refresh list and opens the payment
 * screen for a tapped package. initData sets up the adapter, the item click handler, the
 * animations and the state views, then requests page 1. getDiscountTimeList stores the page it
 * asks for and handles the reply. A "0" status fills or extends the list, a "-1" status starts the
 * key check, and any other status shows the error view. After a successful key renewal,
 * onUpdateKeySuccess sends the stored page again. A static field lets getInstance return one
 * fragment until onDestroy releases it.
 */
package com.zenvetia.zspark.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.PayDiscountTimeActivity;
import com.zenvetia.zspark.adapter.TimerTicketListAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.BaseLazyFragment1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.DiscountTimeItem;
import com.zenvetia.zspark.model.GetDiscountTimeListResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooterForTicket;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentTimeTicketStore extends BaseLazyFragment1 implements KeyManager.UpdateKeyListener {
    @BindView(R.id.rc_TimeTicket)
    XRecyclerContentLayout rcTimeTicket;
    /**
     * Assigned in initViewModel; getDiscountTimeList depends on it being set before initData runs.
     */
    public RequestViewModel requestViewModel;

    private List<DiscountTimeItem> list = new ArrayList<>();
    private TimerTicketListAdapter<DiscountTimeItem> timeItemTimerTicketListAdapter;
    /**
     * Holds the value passed back through typeFZ by the key check.
     */
    private int type = 0;
    private KeyManager keyManager;
    private int page = 1;
    private ScaleInAnimatorAdapter animationAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        timeItemTimerTicketListAdapter = new TimerTicketListAdapter<DiscountTimeItem>(getContext());
        // Adapter mode 2 is used for the store list, while the purchased list uses 1.
        timeItemTimerTicketListAdapter.setType(2);
        timeItemTimerTicketListAdapter.setData(list);
        // Row taps arrive with a tag: tag 1 opens the payment screen for that item, and tag 2 and
        // any other tag do nothing.
        timeItemTimerTicketListAdapter.setRecItemClick(new RecyclerItemCallback<DiscountTimeItem, RecyclerView.ViewHolder>() {
            @Override
            public void onItemClick(int position, DiscountTimeItem model, int tag, RecyclerView.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                switch (tag) {
                    case 1: {
                        Intent intent = new Intent();
                        // The tapped item is passed to PayDiscountTimeActivity as the
                        // "discounttimeitem" extra.
                        intent.putExtra("discounttimeitem", model);
                        startJxActivity(PayDiscountTimeActivity.class, intent);
                        break;
                    }
                    case 2:
                        break;
                }
            }
        });
        rcTimeTicket.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemAnimator itemAnimator = rcTimeTicket.getRecyclerView().getItemAnimator();
        // Turning off change animations avoids a cross-fade when a row is updated in place.
        if (itemAnimator instanceof SimpleItemAnimator) {

            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        rcTimeTicket.getRecyclerView().getItemAnimator().setChangeDuration(300);
        rcTimeTicket.getRecyclerView().getItemAnimator().setMoveDuration(300);
        // Rows are shown through the scale-in wrapper, which is the adapter actually set on the
        // recycler.
        animationAdapter = new ScaleInAnimatorAdapter<>(timeItemTimerTicketListAdapter, rcTimeTicket.getRecyclerView());

        rcTimeTicket.getRecyclerView().setAdapter(animationAdapter);


        // Refresh restarts at page 1, and load-more uses the page number that the recycler
        // supplies.
        rcTimeTicket.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getDiscountTimeList(1);
            }

            @Override
            public void onLoadMore(int page) {
                getDiscountTimeList(page);
            }
        });
        rcTimeTicket.loadingView(View.inflate(getContext(), R.layout.view_loading, null));
        rcTimeTicket.showLoading();

        StateView stateView = new StateView(getContext());
        stateView.setMsg("暂无时长券套餐~");
        stateView.hideChildMsg();
        stateView.hideGoTicketMsg();
        stateView.setImage(R.drawable.pic_tingchequan);
        rcTimeTicket.emptyView(stateView);

        StateView stateView1 = new StateView(getContext());
        stateView1.setMsg("请求数据失败,请重试");
        stateView1.setChildMsg("点击重新刷新");
        stateView1.setImage(R.drawable.ic_error_date);
        // The error view retries from page 1 and shows loading until the reply arrives.
        stateView1.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              rcTimeTicket.showLoading();
                                              getDiscountTimeList(1);
                                          }
                                      }
        );
        rcTimeTicket.errorView(stateView1);

        // The same footer object serves as the load-more view and its UI handler.
        LoadMoreFooterForTicket loadMoreFooterForTicket = new LoadMoreFooterForTicket(getContext());
        rcTimeTicket.getRecyclerView().setLoadMoreView(loadMoreFooterForTicket);
        rcTimeTicket.getRecyclerView().setLoadMoreUIHandler(loadMoreFooterForTicket);
        // The layout manager and the adapter are set again here, after the footer is attached.
        rcTimeTicket.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        rcTimeTicket.getRecyclerView().setAdapter(animationAdapter);

        // Initial request once the views are ready.
        getDiscountTimeList(1);
    }

    private void getDiscountTimeList(int pagenum) {
        // Records the page of the most recent call, which is repeated after key renewal.
        page = pagenum;
        // For example, page 2 sends pagenum "2", pagesize "10" and couponstate "0" with the user's
        // mobile number.
        Map<String, String> modes = new HashMap<>();
        modes.put("mobilenum", getUserMobile());
        modes.put("pagenum", "" + pagenum);
        modes.put("pagesize", "10");
        modes.put("couponstate", "0");
        // Each call adds a new observer owned by this fragment, which captures that call's
        // pagenum.
        requestViewModel.getDiscountTimeList(modes).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // "0" is success and "-1" starts the key check. Any other status shows the error
                // view.
                if (baseDto.getStatusCode().equals("0")) {
                    GetDiscountTimeListResponse getDiscountTimeListResponse = (GetDiscountTimeListResponse) baseDto.getData();
                    if (getDiscountTimeListResponse != null && getDiscountTimeListResponse.getList() != null) {
                        // An empty first page shows the empty view and stops before the adapter's
                        // data is replaced.
                        if (pagenum == 1 && getDiscountTimeListResponse.getList().size() == 0) {
                            rcTimeTicket.showEmpty();
                            rcTimeTicket.getRecyclerView().setPage(pagenum, getDiscountTimeListResponse.getTotalpages());
                            return;
                        }
                        // Page 1 resets the rows and other pages add to them; for example, two
                        // pages of 10 give 20 rows.
                        if (pagenum == 1)
                            timeItemTimerTicketListAdapter.setData(getDiscountTimeListResponse.getList());
                        else
                            timeItemTimerTicketListAdapter.addData(getDiscountTimeListResponse.getList());
                        // Passes the current and total page counts to the recycler so it knows
                        // whether more pages exist.
                        rcTimeTicket.getRecyclerView().setPage(pagenum, getDiscountTimeListResponse.getTotalpages());
                    } else {
                        // Success with missing data or a missing list is shown as an error.
                        rcTimeTicket.showError();
                    }


                } else if (baseDto.getStatusCode().equals("-1")) {
                    // The key check answers through onUpdateKeySuccess or onUpdateKeyFail. On
                    // success, the stored page is requested again.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            FragmentTimeTicketStore.this.type = type;
                        }
                    });
                } else {
                    rcTimeTicket.showError();
                }
            }
        });
    }

    @Override
    protected ViewModel initViewModel() {
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The view model is built from the host activity's Application, so the fragment
                // must be attached.
                return (T) new RequestViewModel(getActivity().getApplication());
            }
        });
        return requestViewModel;
    }

    private static FragmentTimeTicketStore fragmentTimeTicketStore;

    /**
     * After the first call, returns the same fragment until it is destroyed.
     */
    public static FragmentTimeTicketStore getInstance() {
        if (fragmentTimeTicketStore == null) {
            fragmentTimeTicketStore = new FragmentTimeTicketStore();
        }
        return fragmentTimeTicketStore;
    }

    @Override
    public void onDestroy() {
        // Only the instance stored in the field clears it, so destroying an older fragment leaves
        // a newer one in place.
        if (fragmentTimeTicketStore == this) {
            fragmentTimeTicketStore = null;
        }
        super.onDestroy();
    }


    @Override
    public void onUpdateKeyFail(String msg, int code) {
        // Code 0 shows a toast, code 1 is ignored and code 2 shows the login dialog. Code 3 shows
        // the update dialog, and other codes do nothing.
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
        // Repeats the most recent page request, for example page 3 if the "-1" status came while
        // loading page 3.
        getDiscountTimeList(page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_layout_timerticket;
    }


}

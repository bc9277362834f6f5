/*
 * Shows one vehicle's monthly records in a paged list with pull-to-refresh, load-more, loading,
 * empty and error states. initData registers the key listener and calls initRc, which builds the
 * list and, when the host RoadMonthlyRecordActivity already has a group and a vehicle, loads page
 * 1. Every load goes through loadData, which stores the page in pagenum, then getRecordList, which
 * sends the query through the subclass's view model and merges the reply into the subclass's
 * adapter. Subclasses supply the view model and the adapter, and their class decides the record
 * type sent as the query's type.
 */
package com.zenvetia.zspark.fragment.roadmonthly;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.roadmonthly.RoadMonthlyRecordActivity;
import com.zenvetia.zspark.adapter.SimpleRecAdapter;
import com.zenvetia.zspark.base.BaseLazyFragment1;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GroupBean;
import com.zenvetia.zspark.model.RoadMonthlyItem;
import com.zenvetia.zspark.model.RoadMonthlyRecordResponse;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooterNormal;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.XRecyclerContentLayoutTest;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses implement getFragmentViewModel and getAdapter; getAdapter is called on every reply,
 * so it has to return the same instance each time for appended pages to build on earlier ones.
 */
public abstract class BaseMonthlyRecordFragment extends BaseLazyFragment1 implements KeyManager.UpdateKeyListener  {

    @BindView(R.id.contentLayout)
    XRecyclerContentLayoutTest contentLayout;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Set in initData, where this fragment also becomes its key listener, so onUpdateKeySuccess
     * can re-run the request.
     */
    protected KeyManager keyManager;

    /**
     * Page asked for by the latest loadData call, starting at 1; getRecordList reads it when
     * building the query.
     */
    protected int pagenum = 1;
    protected int pagesize = 10;
    private ScaleInAnimatorAdapter animationAdapter;

    /**
     * Cached host selection; null until a setter runs or the getters below fill it from the
     * activity.
     */
    private VehicleInfo currentInfo;
    private GroupBean currentGroupBean;

    public void setCurrentInfo(VehicleInfo currentInfo) {
        this.currentInfo = currentInfo;
    }

    public void setCurrentGroupBean(GroupBean currentGroupBean) {
        this.currentGroupBean = currentGroupBean;
    }

    /**
     * Fills the cache from the host activity on first read, so the host must be a
     * RoadMonthlyRecordActivity or the cast throws; once non-null, later changes in the activity
     * are not seen unless setCurrentInfo is called.
     */
    public VehicleInfo getCurrentInfo() {
        if(currentInfo==null){
            currentInfo = ((RoadMonthlyRecordActivity)getActivity()).getCurrentInfo();
        }
        return currentInfo;
    }

    /**
     * Same lazy lookup as getCurrentInfo, for the group whose id goes into each query.
     */
    public GroupBean getCurrentGroupBean() {
        if(currentGroupBean==null){
            currentGroupBean = ((RoadMonthlyRecordActivity)getActivity()).getCurrentGroupBean();
        }
        return currentGroupBean;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);

        initRc();
    }

    private void initRc() {
        // Wraps the subclass adapter for item animation; data changes still go to getAdapter in
        // the response handler.
        animationAdapter = new ScaleInAnimatorAdapter(getAdapter(),contentLayout.getRecyclerView());
        contentLayout.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        contentLayout.getRecyclerView().setAdapter(animationAdapter);

        // Load-more passes the list's next page number to loadData, which appends; pull-down
        // refresh is driven by swipeRefresh below.
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                loadData(page);
            }

            @Override
            public void onRefresh() {

            }
        });

        swipeRefresh.setEnabled(true);
        swipeRefresh.setColorSchemeResources(R.color.c16347a,R.color.c16347a,R.color.c16347a,R.color.c16347a);
        // Pulling down always reloads page 1, which replaces the list instead of appending.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });

        //加载中,显示加载中布局
        contentLayout.loadingView(View.inflate(getContext(),R.layout.view_loading,null));
        //加载空时显示的布局
        StateView emptyStateView = new StateView(getContext());

        // The empty message is chosen by record type; a type other than 1 or 2 keeps the
        // StateView's own text.
        if(getIndexType().equals("1")) {
            emptyStateView.setMsg("您没有包月记录~");
        }else if(getIndexType().equals("2")){ //已结束
            emptyStateView.setMsg("您没有包月记录~");
        }
        emptyStateView.hideChildMsg();
        emptyStateView.setImage(R.drawable.icon_hasno_road_record);
        contentLayout.emptyView(emptyStateView);

        //加载失败时，显示的布局
        StateView errorStateView = new StateView(getContext());
        errorStateView.setMsg("请求数据失败,请重试");
        errorStateView.setChildMsg("点击重新刷新");
        errorStateView.setImage(R.drawable.ic_error_date);
        // Tapping the error view shows the loading layout again and restarts from page 1.
        errorStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentLayout.showLoading();
                loadData(1);
            }
        });
        contentLayout.errorView(errorStateView);

        //加载更多中的布局
        LoadMoreFooterNormal loadMoreFooterNormal = new LoadMoreFooterNormal(getContext());
        contentLayout.getRecyclerView().setLoadMoreView(loadMoreFooterNormal);
        contentLayout.getRecyclerView().setLoadMoreUIHandler(loadMoreFooterNormal);

        // The first load runs only when the host activity has both a group and a vehicle, checked
        // on the activity rather than the cached fields; otherwise nothing loads until loadData or
        // Refresh is called.
        if(((RoadMonthlyRecordActivity)getActivity()).getCurrentGroupBean()==null){
            return;
        }

        if(((RoadMonthlyRecordActivity)getActivity()).getCurrentInfo()==null){
            return;
        }

        contentLayout.showLoading();
        loadData(1);
    }

    public void loadData(int pagenum) {
        // The request reads this field to pick the page and to choose append or replace, so
        // it must be set before the request.
        this.pagenum =pagenum ;
        getRecordList();
    }

    /**
     * Gives 1 for MonthlyRecordingFragment, 2 for MonthlyRecordedFragment and -1 for any other
     * class; the value is sent as the query's type and picks the empty-view text.
     */
    public String getIndexType(){
        if(this instanceof MonthlyRecordingFragment){
            return "1";
        }else if(this instanceof MonthlyRecordedFragment){
            return "2";
        }
        return  "-1";
    }

    public  void getRecordList() {
        // Copies the page now, because a later loadData can change pagenum before this reply
        // arrives, and the reply must be merged for the page it answers.
        final int requestPage = pagenum;
        Map map = new HashMap<>();
        map.put("mobilenum", getUserMobile());
        // Both a group and a vehicle must be available here, through the setters or the host
        // activity, as both are dereferenced while building the query.
        map.put("groupId", getCurrentGroupBean().getGroupid());
        map.put("pageNum", pagenum + "");
        map.put("pageSize", "10");
        map.put("type", getIndexType()+"");
        map.put("plateNo", getCurrentInfo().getHphm() + "");
        map.put("plateType", getCurrentInfo().getHpzl() + "");

        getFragmentViewModel().getVehicleVipList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // The spinner is stopped for every reply, whatever its status.
                hideRefresh();

                // Status 0 carries a RoadMonthlyRecordResponse; a reply with a null body leaves
                // the list unchanged.
                if (baseDto.getStatusCode().equals("0")) {
                    RoadMonthlyRecordResponse response = (RoadMonthlyRecordResponse) baseDto.getData();
                    if (response != null) {
                        List<RoadMonthlyItem> list = response.getList();
                        if (list != null && list.size() > 0) {
                            try {
                                // Page 1 replaces the rows, later pages append. With totalCount
                                // 25: page 1 brings 10 rows, 10 ≠ 25, so setPage(1, 2); page 3
                                // brings 5, the list reaches 25, so setPage(3, 3), the same pair
                                // the no-more-data branch passes.
                                if(requestPage>1){
                                    getAdapter().addData(list);
                                }else{
                                    getAdapter().setData(list);
                                }
                                if (getAdapter().getDataSource().size() == response.getTotalCount()) {
                                    contentLayout.getRecyclerView().setPage(requestPage, requestPage);
                                } else {
                                    contentLayout.getRecyclerView().setPage(requestPage, requestPage + 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            //代表没有更多
                            if (requestPage > 1) {
                                // An empty page after the first marks the last page; an empty page
                                // 1 clears the list.
                                contentLayout.getRecyclerView().setPage(requestPage, requestPage);
                            } else {
                                getAdapter().setData(new ArrayList());
                            }
                        }
                        // For any status-0 reply with a body, an adapter left with no items closes
                        // paging and shows the empty layout.
                        if (getAdapter().getItemCount() < 1) {
                            contentLayout.getRecyclerView().setPage(requestPage, requestPage);
                            contentLayout.showEmpty();
                        }
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // For status -1 the body is a BaseResponse whose errorcode picks the reaction:
                    // 1 asks the key manager to update, and a later onUpdateKeySuccess repeats the
                    // query with the stored pagenum; codes other than 0, 1 and 2 do nothing beyond
                    // stopping the spinner.
                    switch (((BaseResponse) baseDto.getData()).getErrorcode()) {
                        case 1:
                            keyManager.locAndKey();
                            break;
                        case 0:
                            hideWaitDialog();
                            contentLayout.showError();
                            getUiDelegate().toastShort(((BaseResponse) baseDto.getData()).getDescription());
                            break;
                        case 2:
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                            break;
                    }
                } else if (baseDto.getStatusCode().equals("-99")) {
                    // Status -99 shows the error layout only while the host activity is not
                    // finishing; any other status changes nothing after the spinner stops.
                    if (!getActivity().isFinishing()) {
                        contentLayout.showError();
                    }
                }
            }
        });
    }


    /**
     * Clears the spinner through post, so it runs from the view's message queue after the current
     * work; when no refresh is in progress nothing is posted.
     */
    private void hideRefresh() {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefresh.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_monthlyrecord_pager;
    }

    /**
     * Both are called per request: the view model sends the query and the adapter receives the
     * rows.
     */
    public abstract RequestViewModel getFragmentViewModel();
    public abstract SimpleRecAdapter getAdapter();

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Receives EventCenter events on the main thread; null events are dropped before
     * onEventComming.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter event) {
        if (event != null) {
            onEventComming(event);
        }
    }

    /**
     * Reloads page 1 from outside; does nothing while contentLayout is unbound, before binding or
     * after unbind.
     */
    public void Refresh(boolean showLoading) {
        if (contentLayout == null) {
            return;
        }
        if(showLoading) {
            contentLayout.showLoading();
        }
        loadData(1);
    }

    /**
     * Hook for subclasses; this base version only reads the event code.
     */
    protected void onEventComming(EventCenter eventCenter) {
        eventCenter.getEventCode();
    }

    /**
     * Repeats the query with the pagenum left by the last loadData, so the page whose request hit
     * errorcode 1 is asked for again.
     */
    @Override
    public void onUpdateKeySuccess() {
        getRecordList();
    }

    @Override
    public void onUpdateKeyFail(String errorMsg, int errorCode) {

    }
}

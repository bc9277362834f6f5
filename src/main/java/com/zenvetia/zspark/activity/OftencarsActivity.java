/*
 * Shows the signed-in user's frequent vehicles in a pull-to-refresh list with loading, empty and
 * error states, and opens a parking record screen when an item is tapped. initData reads the
 * user's mobile number, builds the toolbar and the list, then fetches the list through
 * RequestViewModel using that number. A "-1" status passes the response to pleaseCheckKey. When
 * that asks for a key renewal, the callback's type is stored and KeyManager renews the key, and
 * onUpdateKeySuccess fetches the list again only when the stored type is 1. pagenum decides
 * whether a result replaces or extends the adapter's data.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.OftenCarAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.MyHphmInfoItem;
import com.zenvetia.zspark.model.MyHphmListResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooter;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 常用车辆
 */
public class OftencarsActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.title)TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contentLayout)
    XRecyclerContentLayout contentLayout;
    public RequestViewModel requestViewModel;
    private int MAX_PAGE = 10;
    /**
     * Page index for the next fetch; a value above 1 makes getMyHphmList append results, while 1
     * replaces them.
     */
    private int pagenum=1;
    private String phoneNumber;

    private OftenCarAdapter adapter;

    private KeyManager keyManager;
    private ScaleInAnimatorAdapter animationAdapter;

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel with the Application, and the same instance is kept
        // in requestViewModel so getMyHphmList can reach it.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oftencars;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be read before getMyHphmList, which sends it as the mobilenum parameter.
        phoneNumber = getUserMobile();
        initToolbar();
        initContentLayout();
        showWaitDialog("正在获取常用车辆列表...");
        getMyHphmList();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        //给左上角图标的左边加上一个返回的图标 。对应ActionBar.DISPLAY_HOME_AS_UP
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //使左上角图标是否显示，如果设成false，则没有程序图标，仅仅就个标题，否则，显示应用程序图标，对应id为android.R.id.home
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("常用车辆");

    }

    private void initContentLayout() {
        // Registering this activity lets KeyManager report key renewal through onUpdateKeyFail and
        // onUpdateKeySuccess below.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        contentLayout.getRecyclerView().verticalLayoutManager(context);
        adapter = new OftenCarAdapter(context);
        adapter.setRecItemClick(new RecyclerItemCallback<MyHphmInfoItem, OftenCarAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, MyHphmInfoItem model, int tag, OftenCarAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only tag 0 navigates; it passes the item's hphm under "hphm" and its hpzl under
                // "cartype" to NobindParkingRecordActivity.
                if (tag == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("hphm",model.getHphm());
                    intent.putExtra("cartype",model.getHpzl());
                    startJxActivity(NobindParkingRecordActivity.class, intent);
                }
            }
        });
        //增加动画效果
        animationAdapter = new ScaleInAnimatorAdapter<>(adapter, contentLayout.getRecyclerView());
        // The animating wrapper, not the raw adapter, is attached to the view, while data updates
        // still go through adapter.
        contentLayout.getRecyclerView().setAdapter(animationAdapter);
        contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                // A pull-to-refresh resets to the first page, so the response replaces the current
                // items instead of appending to them.
                pagenum = 1;
                getMyHphmList();
            }

            @Override
            public void onLoadMore(int page) {
            }
        });
        //空布局
        StateView emptyStateView = new StateView(this);
        emptyStateView.setMsg("没有常用车辆数据");
        emptyStateView.hideChildMsg();
        emptyStateView.setImage(R.drawable.pic_wudingdan);
        contentLayout.emptyView(emptyStateView);
        //错误布局
        StateView errorStateView = new StateView(this);
        errorStateView.setMsg("请求数据失败,请重试");
        errorStateView.setChildMsg("点击重新刷新");
        errorStateView.setImage(R.drawable.ic_error_date);
        errorStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view shows the loading view and refetches from page 1.
                contentLayout.showLoading();
                pagenum = 1;
                getMyHphmList();
            }
        });
        contentLayout.errorView(errorStateView);
        //loading
        contentLayout.loadingView(View.inflate(context, R.layout.view_loading, null));
        // The loading view stays until the response switches the layout to content, empty or
        // error.
        contentLayout.showLoading();
        LoadMoreFooter footer = new LoadMoreFooter(this);
        contentLayout.getRecyclerView().setLoadMoreView(footer);
        contentLayout.getRecyclerView().setLoadMoreUIHandler(footer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's up arrow, enabled in initToolbar, closes the screen.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    //获取常用车辆列表
    private void getMyHphmList() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        // The activity is the lifecycle owner, so results are delivered only while it is active,
        // and each call observes the LiveData returned for that request.
        requestViewModel.getMyHphmList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                // "0" means success, "-1" means a key problem that pleaseCheckKey sorts out, and
                // "-99" shows the error view; any other status changes nothing.
                if (objectBaseDto.getStatusCode().equals("0")) {

                    //成功
                    MyHphmListResponse response = (MyHphmListResponse) objectBaseDto.getData();
                    // For example, with pagenum 1 and three vehicles returned, the list shows
                    // exactly those three; with pagenum 2 they would be added after the existing
                    // items.
                    if (pagenum > 1) {
                        adapter.addData(response.getList());
                    } else {
                        adapter.setData(response.getList());
                    }
                    // The empty view is chosen from the adapter's total count after the update,
                    // not from the size of this response.
                    if (adapter.getItemCount() < 1){
                        contentLayout.showEmpty();
                    }

                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Type 1 marks this request. The callbacks either show the error view, start a
                    // key renewal, or also ask the user to log in again.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            contentLayout.showError();
                        }

                        @Override
                        public void typeFZ(int type) {
                            // Stored so that onUpdateKeySuccess knows whether to repeat the list
                            // request after the key is renewed.
                            OftencarsActivity.this.type = type;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            contentLayout.showError();
                            showReLoginDialog(((BaseResponse) objectBaseDto.getData()).getDescription());
                        }
                    });

                } else if (objectBaseDto.getStatusCode().equals("-99")) {
                    contentLayout.showError();
                }
            }
        });
    }

    private int type;
    @Override
    public void onUpdateKeyFail(String info, int errorCode) {
        // Code 1 leaves the wait dialog showing. Codes 0, 2 and 3 hide it and then show a toast, a
        // re-login dialog, or an update dialog for the user's phone number.
        switch (errorCode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(info);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(info);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("",phoneNumber);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Only a renewal triggered by the list request (type 1) repeats that request.
        if (type==1){
            //获取常用车辆
            getMyHphmList();
        }
    }
}

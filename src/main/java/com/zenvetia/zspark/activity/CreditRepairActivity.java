/*
 * Shows a user's credit repair record: current points, today's points, the points still needed and
 * a paged list of repair entries. initData reads the user's mobile number, sets up the toolbar and
 * the list container, then calls getFixDetail, which sends the number through RequestViewModel and
 * fills the views from the observed reply. A reply with status "-1" goes to CheckKey, which may
 * ask the shared KeyManager to refresh the key. This activity listens for that result and repeats
 * the request on success. The list container moves between loading, empty, error and content
 * states as replies arrive.
 */
package com.zenvetia.zspark.activity;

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

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.CreditListAdapter;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.FixListResponse;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.LoadMoreFooter;
import com.zenvetia.zspark.widget.StateView;
import com.zenvetia.zspark.widget.myrecyclerview.adapter.ScaleInAnimatorAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 信用修复
 */
public class CreditRepairActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {
  @BindView(R.id.contentLayout)
  XRecyclerContentLayout contentLayout;
  @BindView(R.id.tv_Count)
  TextView tvCount;
  @BindView(R.id.tv_NeedIntegral)
  TextView tvNeedIntegral;
  @BindView(R.id.tv_TodayRepair)
  TextView tvTodayRepair;
  private RequestViewModel requestViewModel;
  /**
   * Page last asked for by a refresh or load-more; reset to 1 on refresh and on the error view's
   * retry, and reported back to the list after each successful reply.
   */
  private int pagenum = 1;
  private static final int PAGE_SIZE = 10;
  private ScaleInAnimatorAdapter animationAdapter;
  private CreditListAdapter adapter;
  @BindView(R.id.title)
  TextView tbtitle;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  /**
   * Obtained from the application object, so it is shared with other screens; this activity
   * registers as its listener and unregisters in onDestroy.
   */
  private KeyManager keyManager;
  /**
   * Read once in initData and passed to the update dialog when a key update fails with code 3.
   */
  private String phoneNumber;
  /**
   * Set to 1 when CheckKey asks for a new key; onUpdateKeySuccess repeats the request only when it
   * is 1.
   */
  private int type;

  @Override
  public void initData(Bundle savedInstanceState) {
    phoneNumber = getUserMobile();
    initToolbar();
    initContentLayout();
    getFixDetail();
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);

    tbtitle.setText("信用修复");
  }

  private void initContentLayout() {
    keyManager = getParkApp().getKeyManager();
    // Registering here routes key update results to onUpdateKeyFail and onUpdateKeySuccess below.
    keyManager.setonKeyListener(this);
    contentLayout.getRecyclerView().verticalLayoutManager(context);
    adapter = new CreditListAdapter(context);
    // The scale-in adapter wraps the list adapter, so data goes into adapter while the recycler
    // view displays animationAdapter.
    animationAdapter = new ScaleInAnimatorAdapter<>(adapter, contentLayout .getRecyclerView());
    contentLayout.getRecyclerView().setAdapter(animationAdapter);
    contentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
      @Override
      public void onRefresh() {
        pagenum = 1;
        getFixDetail();
      }

      @Override
      public void onLoadMore(int page) {
        pagenum = page;
        getFixDetail();
      }
    });
    StateView stateView = new StateView(this);
    stateView.setMsg("您没有任何修复记录~");
    stateView.hideChildMsg();
    stateView.setImage(R.drawable.pic_wudingdan);
    contentLayout .emptyView(stateView);
    StateView errorStateView = new StateView(this);
    errorStateView.setMsg("请求数据失败,请重试");
    errorStateView.setChildMsg("点击重新刷新");
    errorStateView.setImage(R.drawable.ic_error_date);
    errorStateView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        contentLayout.showLoading();
        pagenum = 1;
        getFixDetail();
      }
    });
    contentLayout.errorView(errorStateView);
    contentLayout.loadingView(View.inflate(context, R.layout.view_loading, null));
    // Loading stays on screen until the first reply replaces it with content, empty or error.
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
    // The home arrow finishes the activity, and the call still falls through to the superclass.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Builds the request from the mobile number alone and handles the reply in the observer below;
   * every call attaches a new observer tied to this activity's lifecycle.
   */
  private void getFixDetail() {
    Map<String, String> params = new HashMap<>();
    params.put("mobilenum", getUserMobile());

    requestViewModel.getFixDetail(params).observe(this, new Observer<BaseDto<Object>>() {
      @Override
      public void onChanged(BaseDto<Object> data) {
        // Status "0" means success. "-1" shows the error view and goes to CheckKey, and "-99"
        // shows the error view. "1" and any other code leave the screen as it is.
        if (data.getStatusCode().equals("0")) {
          FixListResponse fixListResponse = (FixListResponse) data.getData();
          if (fixListResponse != null) {
            // Points still needed are 1000 minus the points earned; for example, 350 earned gives
            // 650 in the message.
            int fix = 1000 - fixListResponse.getFix_point();
            tvNeedIntegral.setText("您离缴清成功还差" + fix + "分,再接再厉哦~");

            tvTodayRepair.setText(fixListResponse.getToday_fix_point() + "");
            adapter.setData(fixListResponse.getFix_list());
            tvCount.setText(fixListResponse.getFix_point() + "");
            // pagenum is passed as both arguments of setPage.
            contentLayout.getRecyclerView().setPage(pagenum, pagenum);
            // The empty view appears only when the adapter holds no rows after setData.
            if (adapter.getItemCount() < 1) {
              contentLayout.showEmpty();
            }
          }
        } else {
          if (data.getStatusCode().equals("-1")) {
            contentLayout.showError();
            CheckKey(data);
          } else if (!data.getStatusCode().equals("1")) {
            if (data.getStatusCode().equals("-99")) {
              contentLayout.showError();
            }
          }
        }
      }
    });
  }

  @Override
  public void onUpdateKeyFail(String msg, int code) {
    // Code 0 shows the message as a toast, 2 asks the user to log in again, and 3 opens the update
    // dialog with the stored phone number; each of these first hides the wait dialog, and any
    // other code is ignored.
    switch (code) {
      case 0:
        hideWaitDialog();
        getUiDelegate().toastShort(msg);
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
    if (type == 1) {
      getFixDetail();
    }
  }

  public void CheckKey(BaseDto<Object> o) {
    // The cast requires the reply's data to be a BaseResponse whenever the status is "-1".
    int error_code = ((BaseResponse) o.getData()).getErrorcode();
    // Error code 1 asks for a new key and marks type so onUpdateKeySuccess will refetch. 0 shows a
    // toast, and 2 shows the error view plus a re-login prompt with the server's description.
    // Other codes do nothing.
    switch (error_code) {
      case 1:
        type = 1;
        keyManager.locAndKey();
        break;
      case 0:
        hideWaitDialog();
        uiDelegate.toastShort("");
        break;
      case 2:
        hideWaitDialog();
        contentLayout.showError();
        showReLoginDialog(((BaseResponse) o.getData()).getDescription());
        break;
    }
  }

  @Override
  protected ViewModel initViewModel() {
    // The factory builds the RequestViewModel with the application object; getFixDetail uses the
    // stored requestViewModel, so this must run before initData.
    requestViewModel = LViewModelProviders.of(this,
            RequestViewModel.class, new ViewModelProvider.Factory() {
          @Override
          public <T extends ViewModel> T create(Class<T> modelClass) {

            return (T) new RequestViewModel(getApplication());
          }
        });
    return requestViewModel;
  }

  @Override
  protected void onDestroy() {
    // Unregisters from the shared KeyManager so it stops calling back into a destroyed activity.
    if (keyManager != null) {
      keyManager.removeonKeyListener(this);
    }
    super.onDestroy();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_credit_repair;
  }

  @Override
  public boolean setSwipeBackEnable() {
    return false;
  }
}

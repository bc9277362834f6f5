/*
 * Shows the user's points on a screen with a toolbar title and three tappable rows, only one of
 * which (ll_jfjl, opening PointsRecordActivity) does anything. initData registers with the app's
 * KeyManager and MyUserBeanManager and shows the cached UserBean. Each onResume then requests
 * account info by mobile number. A "0" status stores the returned user, and the display refreshes
 * when onUserStateChanged calls bindData. A "-1" status goes through pleaseCheckKey, and a later
 * key update success repeats the request. getAccountInfo relies on fields set by initData and
 * initViewModel, and onDestroy removes both listener registrations.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.SwipeBackLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分中心
 */
public class TaskCenterActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener, MyUserBeanManager.UserStateChangeListener {

    @BindView(R.id.title)
    TextView tbtitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_jf)
    ImageView ivJf;
    @BindView(R.id.tv_jf_name)
    TextView tvJfName;
    @BindView(R.id.tv_jf_value)
    TextView tvJfValue;
    @BindView(R.id.tv_qd)
    TextView tvQd;
    @BindView(R.id.ll_jfjl)
    LinearLayout llJfjl;
    @BindView(R.id.ll_jfdh)
    LinearLayout llJfdh;
    @BindView(R.id.ll_jfrw)
    LinearLayout llJfrw;

    /**
     * Read once in initData; sent as "mobilenum" on every account request and passed to the update
     * dialog for error code 3.
     */
    private String phoneNumber;

    private KeyManager keyManager;//钥匙管理类
    private MyUserBeanManager myUserBeanManager;
    private UserBean userBean;
    /**
     * Defaults to 0, so a key update success before any "-1" response triggers nothing; the
     * pleaseCheckKey callback sets it, and 1 marks the account request.
     */
    private int type;//钥匙管理类的参数

    //请求网络接口
    public RequestViewModel requestViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_points_credit;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        // From here on, onUpdateKeyFail and onUpdateKeySuccess are called on this activity until
        // onDestroy removes it.
        keyManager.setonKeyListener(this);
        initToolbar();
        initContentLayout();
    }

    /**
     * 设置toolbar
     */
    private void initToolbar() {
        // 设置toolbar
        setSupportActionBar(toolbar);
        // 设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // 设置返回键图标
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        // Blank action bar title so the only visible heading is the tbtitle text set next.
        getSupportActionBar().setTitle("");
        tbtitle.setText("我的积分");
    }

    /**
     * 初始化数据
     */
    private void initContentLayout() {
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        // The cached user is bound at once so points show before any network reply; the listener
        // added next lets later stores refresh the same view.
        userBean = myUserBeanManager.getInstance();
        myUserBeanManager.addOnUserStateChangeListener(this);
        bindData(userBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so points are fetched again after returning from
        // PointsRecordActivity, and each call adds a new request and observer.
        getAccountInfo();
    }

    @Override
    protected void onDestroy() {
        if (myUserBeanManager != null) {
            myUserBeanManager.removeUserStateChangeListener(this);
        }
        if (keyManager != null) {
            keyManager.removeonKeyListener(this);
        }
        super.onDestroy();
    }

    private void bindData(UserBean userBean) {
        // Null means no cached user yet; the text keeps its layout default until one arrives.
        if (userBean == null) {
            return;
        }
        tvJfValue.setText(String.valueOf(userBean.getPoints()));
    }

    /**
     * 获取用户信息（积分）
     */
    private void getAccountInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        // Only two status codes are handled: "0" casts the data to UserBean and "-1" casts it to
        // BaseResponse; any other code is ignored with no message.
        requestViewModel.getAccountInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dto) {
                if (dto.getStatusCode().equals("0")) {
                    // The view is not updated here; the new value reaches the screen only through
                    // onUserStateChanged.
                    myUserBeanManager.storeUserInfoAndNotity(((UserBean) dto.getData()));
                } else if (dto.getStatusCode().equals("-1")) {
                    // The 1 passed here is the value onUpdateKeySuccess checks for before
                    // repeating this request.
                    pleaseCheckKey(((BaseResponse) dto.getData()), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            TaskCenterActivity.this.type = type;
                        }
                    });
                }
            }
        });
    }

    /**
     * 积分兑换
     */
    @OnClick(R.id.ll_jfdh)
    public void goJfdh() {
    }

    /**
     * 积分记录
     */
    @OnClick(R.id.ll_jfjl)
    public void goJfjl() {
        // The Intent carries no extras.
        startJxActivity(PointsRecordActivity.class, new Intent());
    }

    /**
     * 积分任务
     */
    @OnClick(R.id.ll_jfrw)
    public void goJfrw() {
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's back arrow closes the screen; the item is still passed to super
        // afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateKeyFail(String reason, int errcode) {

        // Codes other than 0, 2 and 3 do nothing here, so the wait dialog is not hidden for them.
        switch (errcode) {
            // Code 0 only shows the reason as a short toast.
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(reason);
                break;
            // Code 2 asks the user to log in again with the given reason.
            case 2:
                hideWaitDialog();
                showReLoginDialog(reason);
                break;
            // Code 3 shows the update dialog with an empty first argument and the stored mobile
            // number.
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // type is not cleared after the retry, so every later key update success while this screen
        // lives also fetches account info again.
        if (type == 1) {
            getAccountInfo();
        }
    }

    @Override
    public void onUserStateChanged(UserBean userBean) {
        if (userBean == null) {
            return;
        }
        bindData(userBean);
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel from the Application; the field is assigned as well
        // as returned because getAccountInfo reads the field directly.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return ((T) new RequestViewModel(getApplication()));
            }
        });
        return requestViewModel;
    }
}

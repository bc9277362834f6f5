/*
 * Shows the user's points balance from the shared UserBean and links to the points record screen.
 * initData wires the key manager, toolbar and user manager, then binds the cached user. Every
 * onResume requests account info with the mobile number, and a "0" reply hands the returned
 * UserBean to MyUserBeanManager. Points on screen change only through bindData, called from
 * initContentLayout and onUserStateChanged, and the activity stays registered with the manager
 * until onDestroy. A "-1" reply goes through pleaseCheckKey, and onUpdateKeySuccess repeats the
 * request when typeFZ stored type 1.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * 我的积分
 */

public class MyPointsActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener, MyUserBeanManager.UserStateChangeListener {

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
    @BindView(R.id.ll_jfdh)
    LinearLayout llJfdh;
    @BindView(R.id.ll_jfjl)
    LinearLayout llJfjl;
    @BindView(R.id.ll_jfrw)
    LinearLayout llJfrw;
    /**
     * Read in initData and sent as mobilenum; getAccountInfo, run from onResume, relies on it
     * being set first.
     */
    private String phoneNumber;
    private KeyManager keyManager;

    private MyUserBeanManager myUserBeanManager;
    private UserBean userBean;
    public RequestViewModel requestViewModel;

    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_points;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Swipe-back is enabled by setSwipeBackEnable, and dragging starts from the left edge.
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        initToolbar();
        initContentLayout();

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("我的积分");
    }


    private void initContentLayout() {
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        // Paired with removeUserStateChangeListener in onDestroy.
        myUserBeanManager.addOnUserStateChangeListener(this);
        // Shows the cached points at once, before any network reply; a null user leaves the field
        // unchanged.
        bindData(userBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so points are fetched again after visiting the record
        // screen.
        getAccountInfo();
    }

    @Override
    protected void onDestroy() {
        if (myUserBeanManager != null) {
            myUserBeanManager.removeUserStateChangeListener(this);
        }
        super.onDestroy();
    }

    private void bindData(UserBean user) {
        if (user == null) {
            return;
        }
        // Points are shown as a plain number string; for example, 120 becomes "120".
        tvJfValue.setText(String.valueOf(user.getPoints()));
    }

    private void getAccountInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobilenum", phoneNumber);
        requestViewModel.getAccountInfo(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    // No view is updated here; the new value reaches the screen only if the
                    // manager calls onUserStateChanged.
                    myUserBeanManager.storeUserInfoAndNotity((UserBean) baseDto.getData());
                } else if (baseDto.getStatusCode().equals("-1")) {
                    //检查钥匙状态
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            // The passed type is stored as it is; only 1 makes onUpdateKeySuccess
                            // fetch again.
                            MyPointsActivity.this.type = type;
                        }
                    });
                } else if (baseDto.getStatusCode().equals("1")) {

                }
            }

        });


    }

    @OnClick(R.id.ll_jfjl)
    public void goJfjl() {
        startJxActivity(PointsRecordActivity.class, new Intent());
    }

    @OnClick(R.id.ll_jfrw)
    public void goJfrw() {
    }

    @OnClick(R.id.ll_jfdh)
    public void goJfdh() {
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
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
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
     * The default of 0 means a key update success triggers no new fetch until typeFZ stores 1.
     */
    private int type;

    @Override
    public void onUpdateKeySuccess() {
        if (type == 1) {//获取积分
            getAccountInfo();
        }
    }


    @Override
    public void onUserStateChanged(UserBean user) {
        if (user == null) {
            return;
        }
        bindData(user);

    }

    @Override
    protected ViewModel initViewModel() {
        // Built with the Application, so the model keeps no reference to this activity; it must
        // exist before onResume calls getAccountInfo.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

}

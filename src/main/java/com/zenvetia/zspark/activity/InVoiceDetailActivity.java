/*
 * Shows the invoice screen and, on every resume, asks the request view model for the account tied
 * to the user's mobile number. A status of 0 stores the returned user through the user manager. A
 * status of -1 hands the response to pleaseCheckKey, whose callback records a type. When the key
 * manager later reports a successful key update and that type is 1, the account request is sent
 * again. The activity subscribes to the user manager while it sets up and unsubscribes in
 * onDestroy.
 */
package com.zenvetia.zspark.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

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

public class InVoiceDetailActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener, MyUserBeanManager.UserStateChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_fptt)
    TextView tvFptt;
    @BindView(R.id.tv_fpje)
    TextView tvFpje;
    @BindView(R.id.tv_fplx)
    TextView tvFplx;
    @BindView(R.id.tv_fpnr)
    TextView tvFpnr;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    public RequestViewModel requestViewModel;
    private KeyManager keyManager;
    private UserBean userBean;
    private MyUserBeanManager myUserBeanManager;
    /**
     * Set only by the pleaseCheckKey callback; it starts at 0, so onUpdateKeySuccess retries
     * nothing until that callback has stored 1.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Swipe-back starts from the left edge; setSwipeBackEnable returning true keeps the
        // gesture active.
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        // The mobile number is read once here and reused by each account request and by the update
        // dialog.
        phoneNumber = getUserMobile();
        keyManager=getParkApp().getKeyManager();
        // Registers this activity for key update results, which arrive in onUpdateKeySuccess and
        // onUpdateKeyFail.
        keyManager.setonKeyListener(this);
        initToolbar();
        initContentLayout();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onUserStateChanged(UserBean userBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to the screen fetches the
        // account again.
        getAccountInfo();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initContentLayout has assigned the
        // manager.
        if (myUserBeanManager != null) {
            myUserBeanManager.removeUserStateChangeListener(this);
        }
        super.onDestroy();
    }

    private void initContentLayout() {
        // Takes the current user and subscribes to user state changes; onDestroy undoes the
        // subscription.
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        myUserBeanManager.addOnUserStateChangeListener(this);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        //显示左箭头,默认不显示
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //左箭头是否可用,默认可用
        getSupportActionBar().setHomeButtonEnabled(true);
        //把它设成自己的按钮
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        //去除默认Title显示
        getSupportActionBar().setTitle("");
        // The action bar's own title is blanked above, and the text is shown in the separate title
        // TextView instead.
        tbtitle.setText("发票");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish closes the screen, and super still runs afterwards so the base class also
                // sees the item.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

    private String phoneNumber;

    private void getAccountInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        // Each call builds a new request map and a new observer bound to this activity's
        // lifecycle, so every resume or key retry starts a fresh request.
        requestViewModel.getAccountInfo(map).observe(this,new Observer<BaseDto<Object>>(){
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                // Status codes are compared as strings. 0 stores the data, which must be a
                // UserBean or the cast throws; -1 goes to the key check; 1 and any other code do
                // nothing.
                if (objectBaseDto.getStatusCode().equals("0")) {
                    myUserBeanManager.storeUserInfoAndNotity((UserBean) objectBaseDto.getData());
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ( int type) {
                            // The stored type decides the retry: with 1 stored, a later
                            // onUpdateKeySuccess calls getAccountInfo again.
                            InVoiceDetailActivity.this.type = type;
                        }
                    });

                } else if (objectBaseDto.getStatusCode().equals("1")) {
                }
            }
        });
    }

    @Override
    public void onUpdateKeyFail(String message, int errcode) {
        // Code 0 shows a toast, 1 does nothing, 2 asks the user to log in again, and 3 shows the
        // update dialog for this phone number. Other values are ignored.
        switch (errcode) {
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
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Only type 1 retries; 0 or any other value leaves the screen as it is.
        if (this.type == 1) {
            getAccountInfo();
        }
    }
    @Override
    protected ViewModel initViewModel() {
        // The factory ignores modelClass and always builds a RequestViewModel from the
        // Application. The unchecked cast to T holds because RequestViewModel.class is the class
        // requested.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }
}

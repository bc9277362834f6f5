/*
 * Runs the settings screen, which shows the user's message and SMS switches, the yzyth
 * authorisation state and the app version. From it the user can toggle message push or SMS, check
 * for updates, log out, close the account or open the privacy page. Switch changes and account
 * closing are requests on RequestViewModel. A status of "-1" means the key must be refreshed; the
 * request kind is then kept in type, and onUpdateKeySuccess replays it. Displayed state is drawn
 * by bindData from the user bean of MyUserBeanManager, whose listener is added in initData and
 * removed in onDestroy.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.AppealCancelResponse;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.usecommon.CancellationDialog;
import com.zenvetia.zspark.widget.customDialog.usecommon.CommonDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置：消息/短信通知开关、一证一通状态、检查更新、退出登录、注销账户、隐私政策。
 */
public class SettingActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener,
        MyUserBeanManager.UserStateChangeListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.iv_yzyth)
    ImageView ivYzyth;
    @BindView(R.id.iv_acount)
    ImageView ivAcount;
    @BindView(R.id.set_icon_zfb)
    ImageView setIconZfb;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.set_icon_wx)
    ImageView setIconWx;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_UnSign)
    TextView tvUnSign;
    @BindView(R.id.setting_tv_version)
    TextView settingTvVersion;
    @BindView(R.id.setting_rl_checkup)
    RelativeLayout settingRlCheckup;
    @BindView(R.id.setting_ll_logout)
    LinearLayout settingLlLogout;
    @BindView(R.id.setting_rl_accountcancellation)
    RelativeLayout settingRlAccountcancellation;
    @BindView(R.id.setting_rl_privacypolicy)
    RelativeLayout settingRlPrivacypolicy;

    /**
     * Created in initViewModel through a factory that hands it the Application; every request on
     * this screen goes through it.
     */
    public RequestViewModel requestViewModel;
    private KeyManager keyManager;
    private MyUserBeanManager myUserBeanManager;
    /**
     * Read once in initData and sent as mobilenum with each request; it also prefixes the open_msg
     * preference key.
     */
    private String phoneNumber;
    /**
     * Last bound values, with 1 meaning on. Each click handler flips one of them and resends the
     * other unchanged.
     */
    private int messagepush;
    private int sms;
    /**
     * Values of the last switch request, kept so a replay after a key refresh sends the same
     * choice instead of flipping the state again.
     */
    private int pendingMessagepush;
    private int pendingSms;
    /**
     * 更新key后重发：1 设置开关，2 注销
     */
    private int type;
    /**
     * True only while a check started by the button is waiting, so UnNeedUpDate toasts just for
     * that check.
     */
    private boolean checkingVersion;

    @Override
    protected ViewModel initViewModel() {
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
        return R.layout.activity_setting;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("设置");
        phoneNumber = getUserMobile();
        settingTvVersion.setText("V" + Global.version);
        keyManager = getParkApp().getKeyManager();
        // Makes this screen the key manager's listener so that onUpdateKeySuccess and
        // onUpdateKeyFail reach it.
        keyManager.setonKeyListener(this);
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        myUserBeanManager.addOnUserStateChangeListener(this);
        // Draws the current state at once; later changes arrive through onUserStateChanged.
        bindData(myUserBeanManager.getInstance());

        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request always carries both values. For example, with messagepush 1 and sms
                // 0, a tap sends 0 and 0.
                settingSwitch(messagepush == 1 ? 0 : 1, sms);
            }
        });
        ivSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingSwitch(messagepush, sms == 1 ? 0 : 1);
            }
        });
        ivYzyth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBean user = myUserBeanManager.getInstance();
                // Opens the authorisation screen only while yzyth is not open or no user is
                // loaded; tapping an open switch does nothing.
                if (user == null || !"1".equals(user.getYzyth_open_state())) {
                    startJxActivity(YZYTHActivity.class, new Intent());
                }
            }
        });
    }

    private void bindData(UserBean user) {
        // Without a user, the fields and switches keep their previous values.
        if (user == null) {
            return;
        }
        messagepush = user.getMessagepush();
        sms = user.getSms();
        setSwitch(ivMsg, messagepush == 1);
        setSwitch(ivSms, sms == 1);
        boolean yzyth = "1".equals(user.getYzyth_open_state());
        setSwitch(ivYzyth, yzyth);
        // Authorised shows the sign time, or a plain authorised label when the time is empty; not
        // authorised shows the unauthorised label.
        tvUnSign.setText(yzyth ? (TextUtils.isEmpty(user.getYzyth_signtime()) ? "已授权" : user.getYzyth_signtime()) : "未授权");
        // On for any non-null account_type other than "0".
        setSwitch(ivAcount, user.getAccount_type() != null && !user.getAccount_type().equals("0"));
        // The zfb and wx switches are drawn off whatever the user bean holds.
        setSwitch(ivZfb, false);
        setSwitch(ivWx, false);
    }

    private void setSwitch(ImageView iv, boolean on) {
        iv.setBackgroundResource(on ? R.drawable.swith_on : R.drawable.swith_off);
    }

    private void settingSwitch(final int newMessagepush, final int newSms) {
        showWaitDialog("正在设置...");
        // Stored before the request goes out, so that onUpdateKeySuccess can resend exactly these
        // values.
        pendingMessagepush = newMessagepush;
        pendingSms = newSms;
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("messagepush", newMessagepush + "");
        map.put("sms", newSms + "");
        requestViewModel.settingSwitch(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // Status "0" is success. The new values go into the user bean, which is stored
                // through the manager. Only when no user is loaded are the local fields and
                // switches set directly here.
                if (baseDto.getStatusCode().equals("0")) {
                    hideWaitDialog();
                    UserBean user = myUserBeanManager.getInstance();
                    if (user != null) {
                        user.setMessagepush(newMessagepush);
                        user.setSms(newSms);
                        myUserBeanManager.storeUserInfoAndNotity(user);
                    } else {
                        messagepush = newMessagepush;
                        sms = newSms;
                        setSwitch(ivMsg, messagepush == 1);
                        setSwitch(ivSms, sms == 1);
                    }
                    // Mirrors the message push choice into a per-phone preference whose key is the
                    // phone number followed by open_msg.
                    SharedPref.getInstance(getApplicationContext()).putBoolean(phoneNumber + "open_msg", newMessagepush == 1);
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Status "-1" leaves the wait dialog showing while pleaseCheckKey deals with
                    // the key. typeFZ stores the kind it is given for onUpdateKeySuccess to act
                    // on.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int t) {
                            type = t;
                        }
                    });
                } else {
                    // Any other status just ends the wait, and the switches stay as they were.
                    hideWaitDialog();
                }
            }
        });
    }

    @OnClick(R.id.setting_rl_checkup)
    public void onCheckVersionUp() {
        // Set before the check starts, so UnNeedUpDate knows the user asked and should see the
        // up-to-date toast.
        checkingVersion = true;
        showWaitDialog("正在检查更新...");
        checkVersion(phoneNumber);
    }

    /** Asked when a newer version is there, before its dialog: the check has answered. */
    @Override
    public boolean NeedUpDate() {
        hideWaitDialog();
        checkingVersion = false;
        return true;
    }

    @Override
    public void UnNeedUpDate() {
        hideWaitDialog();
        // Only a button-started check toasts. The flag is then reset so that later results stay
        // silent.
        if (checkingVersion) {
            checkingVersion = false;
            getUiDelegate().toastShort("当前已是最新版本");
        }
    }

    @OnClick(R.id.setting_ll_logout)
    public void onLogout() {
        DialogHelp.getConfirmDialog(this, "提示", "确定退出登录?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        }, new DialogInterface.OnClickListener() {
            // Cancelling does nothing beyond closing the dialog.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    private void logout() {
        showWaitDialog("正在退出...");
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        requestViewModel.logout(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // The session ends here whatever the server answers.
                hideWaitDialog();
                exitClearData();
            }
        });
    }

    @OnClick(R.id.setting_rl_accountcancellation)
    public void openAppealCancellation() {
        CancellationDialog cancellationDialog = new CancellationDialog(this);
        cancellationDialog.initLayoutSize(this, 0.8f);
        cancellationDialog.setCommonListener(new CommonDialog.CommonListener() {
            @Override
            public void Agree() {
                // Only agreeing starts the closing request; DisAgree leaves the account as it is.
                closeAccountInfo();
            }

            @Override
            public void DisAgree() {
            }
        });
        cancellationDialog.show();
    }

    private void closeAccountInfo() {
        // Also run again by onUpdateKeySuccess when type is 2, after the key has been refreshed.
        showWaitDialog("正在注销...");
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        requestViewModel.closeAccountInfoNew(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    hideWaitDialog();
                    AppealCancelResponse response = (AppealCancelResponse) baseDto.getData();
                    // errors_state "0": nothing stands in the way, the account is closed.
                    if ("0".equals(response.getErrors_state())) {
                        getUiDelegate().toastShort("账户已注销");
                        exitClearData();
                    } else {
                        // Any other errors_state shows the server's error_msg, and the user stays
                        // signed in.
                        showMessageOkDialog("提示", response.getError_msg());
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // The repository shows nothing for a refusal of this call: its words are shown here.
                    final BaseResponse response = (BaseResponse) baseDto.getData();
                    // Errorcode0 ends the wait with the refusal text, and Errorcode2 ends it with
                    // a re-login prompt. typeFZ stores the kind and starts keyManager.locAndKey,
                    // and the replay itself happens in onUpdateKeySuccess.
                    pleaseCheckKey(response, 2, new KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            showMessageOkDialog("提示", response.getDescription());
                        }

                        @Override
                        public void typeFZ(int t) {
                            type = t;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(response.getDescription());
                        }
                    });
                } else {
                    // Any other status ends the wait without a message.
                    hideWaitDialog();
                }
            }
        });
    }

    @OnClick(R.id.setting_rl_privacypolicy)
    public void goPrivacyPolicyClick() {
        Intent intent = new Intent();
        intent.putExtra("title", "隐私政策");
        intent.putExtra("url", "https://api.parking.example/web-static/provisos/privacy.html");
        startJxActivity(InVoiceWebViewActivity.class, intent);
    }

    @Override
    public void onUserStateChanged(UserBean ub) {
        bindData(ub);
    }

    @Override
    public void onUpdateKeySuccess() {
        // type picks the request to resend. Type 0, its initial value, resends nothing.
        if (type == 1) {
            settingSwitch(pendingMessagepush, pendingSms);
        } else if (type == 2) {
            closeAccountInfo();
        }
    }

    @Override
    public void onUpdateKeyFail(String message, int code) {
        // Code 0 toasts the message, code 2 asks for a new login and code 3 offers the update
        // dialog, each after ending the wait.
        switch (code) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(message);
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(message);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Matches the add in initData so that the manager stops calling this screen. The null
        // check covers a destroy that happens before initData has run.
        if (myUserBeanManager != null) {
            myUserBeanManager.removeUserStateChangeListener(this);
        }
        super.onDestroy();
    }
}

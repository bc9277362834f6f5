/*
 * Logs a user in with a mobile number and an SMS code. Sending a code first asks the server
 * whether the number is registered, and the answer decides whether the referral-code checkbox is
 * offered. The first code is requested directly. Later codes open a check dialog, whose ticket
 * comes back through handler and is sent with getPinTicket. After each successful send, a
 * 60-second countdown keeps the send button disabled. Login sends the number, the code, device
 * fields and, when present, location and referral code. On success, keepSession stores the
 * session, account info is fetched, and the main screen opens whether or not that fetch succeeds.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.IsRegeditResponse;
import com.zenvetia.zspark.model.LogDataResponse;
import com.zenvetia.zspark.model.PinCheckResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.repository.LoginRepository;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.RcCheckDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：手机号+短信验证码。登录成功后保存会话(sessionid/key)，取账户信息，进入首页。
 */
public class LoginActivity extends BaseActivity1 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.edit_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.edit_verification_code)
    EditText etVcode;
    @BindView(R.id.iv_vcode_clear)
    ImageView ivVcodeClear;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_verify_bg)
    LinearLayout llVerifyBg;
    @BindView(R.id.ll_user_agree)
    LinearLayout llUserAgree;
    @BindView(R.id.tv_user_agree)
    TextView tvUserAgree;
    @BindView(R.id.tv_send_verify)
    TextView tvSendVerify;
    @BindView(R.id.edit_yqm)
    EditText editYqm;
    @BindView(R.id.iv_yqm_clear)
    ImageView ivYqmClear;
    @BindView(R.id.ll_yqm)
    LinearLayout llYqm;
    @BindView(R.id.cb_tuijian)
    CheckBox cbTuijian;
    @BindView(R.id.tv_mycoupon)
    TextView tvMycoupon;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;

    /**
     * LoginRepository is built from this in initData, so it must already be set by initViewModel
     * at that point.
     */
    public RequestViewModel requestViewModel;
    private LoginRepository loginRepository;
    /**
     * A single countdown reused for every send. It is cancelled in onDestroy so that ticks stop
     * touching views once the screen is gone.
     */
    private TimeCount timeCount;
    private RcCheckDialog rcCheckDialog;
    /**
     * The first code of this screen goes out plainly (getPinNew); each further request passes the
     * check page first and goes out with its ticket (getPinTicket).
     */
    private boolean pinSent;
    /**
     * Trimmed number stored by the last checkPhone call. Every request reads it, and each user
     * action runs checkPhone before any request.
     */
    private String phoneNumber;

    @Override
    protected ViewModel initViewModel() {
        // A custom factory is needed because RequestViewModel takes the Application in its
        // constructor.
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
        return R.layout.activity_login;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tbtitle.setText("登录");
        tvMycoupon.setVisibility(View.GONE);
        loginRepository = new LoginRepository(getApplicationContext(), requestViewModel);
        // Counts down 60 000 ms in 1 000 ms steps; onTick shows whole seconds left and onFinish
        // re-enables sending.
        timeCount = new TimeCount(60 * 1000, 1000);
        // The referral row starts hidden and then follows the checkbox through the listener below.
        llYqm.setVisibility(View.GONE);
        cbTuijian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                llYqm.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        rcCheckDialog = new RcCheckDialog(this);
        // The result is not used directly. It is posted to handler as message 1, so getPinTicket
        // runs on the handler's thread whichever thread the dialog calls back on.
        rcCheckDialog.setCheckCallBackListener(new RcCheckDialog.CheckCallBackListener() {
            @Override
            public void result(String obj) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = obj;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Built with the looper of the thread that constructs the activity. It acts only on what 1 and
     * expects obj to be the ticket string.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getPinTicket(msg.obj.toString());
            }
        }
    };

    @OnClick(R.id.iv_phone_clear)
    public void clearPhone() {
        etPhoneNumber.setText("");
    }

    @OnClick(R.id.iv_vcode_clear)
    public void clearVercode() {
        etVcode.setText("");
    }

    @OnClick(R.id.iv_yqm_clear)
    public void clearYqm() {
        editYqm.setText("");
    }

    @OnClick(R.id.ll_user_agree)
    public void onLLUserAgree() {
        // Tapping anywhere on the agreement row toggles the agreement checkbox.
        cbLogin.setChecked(!cbLogin.isChecked());
    }

    @OnClick(R.id.tv_user_agree)
    public void onUserAgree() {
        Jump2Web("使用规则与协议", "https://api.parking.example/web-static/provisos/protocol.html");
    }

    @OnClick(R.id.tv_privacy_policy)
    public void onPrivacyPolicy() {
        Jump2Web("隐私政策", "https://api.parking.example/web-static/provisos/privacy.html");
    }

    /**
     * Passes the title and url extras that InVoiceWebViewActivity reads.
     */
    private void Jump2Web(String title, String url) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startJxActivity(InVoiceWebViewActivity.class, intent);
    }

    private boolean checkPhone() {
        phoneNumber = etPhoneNumber.getText().toString().trim();
        // Requires exactly 11 digits starting with 1. For example, 12345678901 passes, while a
        // 10-digit number or one starting with 2 fails.
        if (!phoneNumber.matches("^1\\d{10}$")) {
            getUiDelegate().toastShort("请输入正确的手机号码");
            etPhoneNumber.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 获取验证码：先查是否已注册(新用户可填推荐码)，再下发验证码。
     */
    @OnClick(R.id.tv_send_verify)
    public void btnSendVerify() {
        if (!checkPhone()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        loginRepository.isRegedit(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // A non-zero status leaves the checkbox as it was, but the code request below
                // still runs.
                if (baseDto.getStatusCode().equals("0")) {
                    IsRegeditResponse response = (IsRegeditResponse) baseDto.getData();
                    // 老用户不填推荐码
                    boolean newUser = response.getIs_regedit() == 0;
                    cbTuijian.setVisibility(newUser ? View.VISIBLE : View.GONE);
                    if (!newUser) {
                        // Unticking also hides the referral row through the checkbox listener, so
                        // no referral code is sent with the login.
                        cbTuijian.setChecked(false);
                    }
                }
                if (pinSent) {
                    // The check page is opened for this number, formed by appending it to
                    // SAFE_URL; the code is then sent only once the dialog returns a ticket.
                    rcCheckDialog.onshowLoad(Constants.SAFE_URL + phoneNumber);
                } else {
                    getPinNew();
                }
            }
        });
    }

    private void getPinNew() {
        // The wait dialog is hidden in the observer whatever the status is.
        showWaitDialog("正在获取验证码...");
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        loginRepository.getPinNew(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                hideWaitDialog();
                if (baseDto.getStatusCode().equals("0")) {
                    // Set only on success, so a failed first request is retried the plain way next
                    // time.
                    pinSent = true;
                    startCount();
                }
            }
        });
    }

    private void getPinTicket(String ticket) {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("ticket", ticket);
        loginRepository.getPinTicket(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    PinCheckResponse response = (PinCheckResponse) baseDto.getData();
                    // A ticket_code of "0" closes the dialog and starts the countdown. Any other
                    // code reloads the check page for another try and shows the server's reason
                    // when a response exists.
                    if (response != null && "0".equals(response.getTicket_code())) {
                        rcCheckDialog.dismiss();
                        startCount();
                    } else {
                        rcCheckDialog.webReload();
                        if (response != null) {
                            getUiDelegate().toastShort(response.getTicket_result());
                        }
                    }
                } else {
                    // A failed request closes the dialog without starting the countdown, so the
                    // send button stays enabled.
                    rcCheckDialog.dismiss();
                }
            }
        });
    }

    private void startCount() {
        getUiDelegate().toastShort("验证码已发送");
        // Stays disabled until TimeCount.onFinish re-enables it, which blocks a new request
        // mid-countdown.
        tvSendVerify.setEnabled(false);
        timeCount.start();
        etVcode.requestFocus();
    }

    @OnClick(R.id.bt_login)
    public void onLoginClick() {
        if (!checkPhone()) {
            return;
        }
        // Final because the login observer passes it on to keepSession.
        final String pin = etVcode.getText().toString().trim();
        if (TextUtils.isEmpty(pin)) {
            getUiDelegate().toastShort("请输入验证码");
            etVcode.requestFocus();
            return;
        }
        // The agreement is checked last, after the number and the code are valid.
        if (!cbLogin.isChecked()) {
            getUiDelegate().toastShort("请阅读并同意使用规则与协议和隐私政策");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("pin", pin);
        // The device and client fields from Global go with every login. Location is added only
        // when Global.mLocation is set, with each coordinate turned into a string by
        // concatenation.
        map.put("imei", Global.imei);
        map.put("imsi", Global.imsi);
        map.put("clientid", Global.clientId);
        map.put("version", Global.version);
        if (Global.mLocation != null) {
            map.put("longitude", "" + Global.mLocation.longitude);
            map.put("latitude", "" + Global.mLocation.latitude);
        }
        if (cbTuijian.isChecked()) {
            // Sent whenever the checkbox is ticked, even if the field is empty.
            map.put("referralcode", editYqm.getText().toString().trim());
        }
        showWaitDialog("正在登录...");
        loginRepository.Login(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    // The wait dialog stays up on success and is hidden later by getAccountInfo's
                    // observer.
                    keepSession((LogDataResponse) baseDto.getData(), pin);
                    getAccountInfo();
                } else {
                    hideWaitDialog();
                }
            }
        });
    }

    /**
     * Keeps the session as KeyManager does after getKey, and marks the user logged in.
     */
    private void keepSession(LogDataResponse ldr, String pin) {
        Global.sessionid = ldr.getSessionid();
        Global.key = ldr.getSessionkey();
        Global.servertime = ldr.getServertime();
        Global.logined = true;
        // Null referral fields become empty strings, so the preferences and the toast check below
        // never see null.
        Global.referral_state = ldr.getReferral_state() == null ? "" : ldr.getReferral_state();
        Global.referral_errorinfo = ldr.getReferral_errorinfo() == null ? "" : ldr.getReferral_errorinfo();
        SharedPref pref = SharedPref.getInstance(getApplicationContext());
        pref.putInt("sessionid", Global.sessionid);
        // The key, number and code are stored through inherited setters, while the other values go
        // to SharedPref directly.
        setKey(Global.key);
        pref.putBoolean("logined", Global.logined);
        setUserMobile(phoneNumber);
        setUserPin(pin);
        pref.putString("referral_state", Global.referral_state);
        pref.putString("referral_errorinfo", Global.referral_errorinfo);
        // The server's referral message is shown only when the state is "0" and the message is not
        // empty.
        if ("0".equals(Global.referral_state) && !TextUtils.isEmpty(Global.referral_errorinfo)) {
            getUiDelegate().toastShort(Global.referral_errorinfo);
        }
    }

    private void getAccountInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        loginRepository.getAccountInfo(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                hideWaitDialog();
                // User info is stored only when the status is "0" and data is present, but
                // navigation below happens either way.
                if (baseDto.getStatusCode().equals("0") && baseDto.getData() != null) {
                    getParkApp().getMyUserBeanManager().storeUserInfoAndNotity((UserBean) baseDto.getData());
                }
                startJxActivity(MainActivity.class, new Intent());
                // Finishing takes login off the back stack, so back from the main screen does not
                // return here.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Drops any queued ticket message, so getPinTicket cannot run after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvSendVerify.setText("重新获取");
            tvSendVerify.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated; for example, 45 300 ms remaining reads "45s".
            tvSendVerify.setText(millisUntilFinished / 1000 + "s");
        }
    }
}

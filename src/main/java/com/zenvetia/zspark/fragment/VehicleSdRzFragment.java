/*
 * Screen for confirming a vehicle plate with a six-digit SMS code. initData reads the plate, plate
 * type and isbdc flag from the arguments, then initContentLayout fills the labels and enables code
 * entry only when isbdc is 1. The send button asks RequestViewModel for a code and starts a
 * 60-second countdown, and an SMS receiver that listens between onResume and onPause can fill the
 * code in. Submit sends the verification request, and a "-1" status is passed to pleaseCheckKey
 * with keyManager. Because this fragment is keyManager's listener, onUpdateKeySuccess sends the
 * same request again.
 */
package com.zenvetia.zspark.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 车辆手动认证
 */
public class VehicleSdRzFragment extends BaseVehicleComplaintsFragment implements KeyManager.UpdateKeyListener {

    @BindView(R.id.tv_hphm)
    TextView tvHphm;
    @BindView(R.id.tv_hpzl)
    TextView tvHpzl;
    @BindView(R.id.etvcode)
    EditText etvcode;
    @BindView(R.id.iv_vcode_clear)
    ImageView ivVcodeClear;
    @BindView(R.id.btn_send_verify)
    Button btnSendVerify;
    @BindView(R.id.btn_submite)
    Button btnSubmite;

    /**
     * Created on the first onResume and reused, then registered and unregistered with the activity
     * on every resume and pause.
     */
    private BroadcastReceiver mSMSReceiver;

    private String hphm;
    private String carType;
    /**
     * These private fields are never reassigned in this class, so the submission always sends xm
     * and clsbdh as empty strings.
     */
    private String carName = "";
    private String phoneNumber;
    private KeyManager keyManager;

    private String carFrame = "";
    /**
     * Filled from the text box in onSubmite and kept, so the resubmission from onUpdateKeySuccess
     * reuses the same code.
     */
    private String pin;
    /**
     * Set to "2" in initContentLayout and sent as vtype.
     */
    private String ytype;
    private TimeCount mTimeCount;
    /**
     * Only 1 enables code entry and the send button; any other value, including the
     * missing-argument default 0, disables them.
     */
    private int isbdc = 0;
    /**
     * Assigned in initViewModel and used by both network calls.
     */
    public RequestViewModel requestViewModel;
    Unbinder unbinder;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the method returns before initContentLayout, which leaves keyManager
        // and mTimeCount null; this is why onDestroy and onDestroyView check them.
        if (arguments == null) return;
        hphm = arguments.getString("hphm", "");
        carType = arguments.getString("cartype", "");
        isbdc = arguments.getInt("isbdc", 0);
        initContentLayout();
    }

    private void initContentLayout() {
        phoneNumber = getUserMobile();
        keyManager = getParkApp().getKeyManager();
        // Registration routes onUpdateKeySuccess and onUpdateKeyFail to this fragment, and
        // onDestroy removes it.
        keyManager.setonKeyListener(this);//验证秘钥
        mTimeCount = new TimeCount(60 * 1000, 1000);

        if (hphm != null && !hphm.isEmpty()) tvHphm.setText(hphm);
        if (carType != null && !carType.isEmpty()) {
            String type = "";
            // For example, "51" and "52" both show the new-energy label, and an unlisted code such
            // as "99" falls back to the small-plate label.
            switch (carType) {
                case "01":
                    type = "大型车牌";
                    break;
                case "02":
                    type = "小型车牌";
                    break;
                case "51":
                case "52":
                    type = "新能源车牌";
                    break;
                default:
                    type = "小型车牌";
                    break;
            }
            tvHpzl.setText(type);
        }
        ytype = "2";
        if (isbdc == 1) {
            etvcode.setEnabled(true);
            btnSendVerify.setEnabled(true);
        } else {
            etvcode.setEnabled(false);
            btnSendVerify.setEnabled(false);
        }
        // Submit stays disabled until the watcher below sees a valid code.
        btnSubmite.setEnabled(false);
        etvcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // "123456" passes and enables submit, while "12a456" shows the toast but leaves
                // the submit state as it was. Any length other than 6 disables submit.
                if (s.length() == 6) {
                    if (etvcode.getText().toString().matches("^\\d{6}$")) {
                        closeKeyboard();
                        btnSubmite.setEnabled(true);
                    } else {
                        getUiDelegate().toastShort("请输入正确的验证码!");
                    }
                } else {
                    btnSubmite.setEnabled(false);
                }
            }
        });
    }


    @OnClick(R.id.btn_send_verify)
    public void btnSendVerify() {
        showWaitDialog("正在获取验证码...");
        // Outside taps cannot close the dialog while the request is pending.
        _waitDialog.setCanceledOnTouchOutside(false);
        getPinByCzNew();
    }

    /**
     * 获取验证码
     */
    private void getPinByCzNew() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("hpzl", carType);
        map.put("hphm", hphm);
        // The observer is tied to the fragment's lifecycle. Status "0" starts the countdown, "-1"
        // shows the server's description, and any other status is ignored.
        requestViewModel.getPinByCzNew(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    mTimeCount.start();
                    btnSendVerify.setEnabled(false);
                    etvcode.requestFocus();
                    getUiDelegate().toastShort("验证码已发送成功,请注意查收!");
                } else if (baseDto.getStatusCode().equals("-1")) {
                    getUiDelegate().toastShort(((BaseResponse) baseDto.getData()).getDescription());
                }
            }
        });
    }

    /**
     * Runs for 60 seconds with a 1-second tick, as built in initContentLayout.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            btnSendVerify.setText("再次获取");
            btnSendVerify.setClickable(true);
            btnSendVerify.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The button is disabled again on every tick, so it stays off for the whole countdown.
            // With 45,000 ms left it reads "45s".
            btnSendVerify.setEnabled(false);
            btnSendVerify.setText(millisUntilFinished / 1000 + "s");
            btnSendVerify.invalidate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSMSReceiver == null) {
            mSMSReceiver = new SmsReceiver();
        }

        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // -1000 is the lowest allowed priority, so this receiver gets an ordered broadcast after
        // any receiver with a higher priority.
        intentFilter.setPriority(-1000);
        if (getActivity() != null) {
            getActivity().registerReceiver(mSMSReceiver, intentFilter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means codes are only filled in while the fragment is resumed.
        if (mSMSReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(mSMSReceiver);
        }
    }

    private class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras;
            if (intent != null && (extras = intent.getExtras()) != null) {
                // "pdus" holds the raw PDUs, and each one becomes a separate SmsMessage.
                Object[] smsObjects = (Object[]) extras.get("pdus");
                for (Object smsObject : smsObjects) {
                    byte[] byteData = (byte[]) smsObject;
                    SmsMessage smsMessage = SmsMessage.createFromPdu(byteData);
                    String fullMessage = smsMessage.getMessageBody();
                    String from = smsMessage.getDisplayOriginatingAddress();
                    LogUtils.i(TAG, from);
                    // Only a message whose body contains both the expected sender name and "验证码"
                    // is parsed.
                    if (!TextUtils.isEmpty(fullMessage)&&fullMessage.contains("宁波客管电召中心")&&fullMessage.contains("验证码")) {
                        // 验证码位于第二个"】"之后
                        int lastIndex=fullMessage.indexOf("】");
                        // Searches past the first "】". If the second sits at index 10, the
                        // characters at 11 to 16 are taken.
                        int firstIndex=fullMessage.indexOf("】",lastIndex+1);
                        // Six characters match the six-digit length the watcher checks. setText
                        // fires that watcher, which enables submit when the characters are all
                        // digits.
                        String pin=fullMessage.substring(firstIndex+1,firstIndex+7);
                        etvcode.setText(pin);
                        // Moves the cursor after the filled code.
                        etvcode.setSelection(pin.length());
                    }
                }
            }
        }
    }

    /**
     * 提交手动认证
     */
    @OnClick(R.id.btn_submite)
    public void onSubmite() {
        // The text is trimmed first, so input of only spaces gets the prompt dialog instead of a
        // request.
        pin = etvcode.getText().toString().trim();
        if (pin==null||pin.isEmpty()){
            showMessageOkDialog("提示","您还没有输入验证码!");
            return;
        }
        // This wait dialog is hidden by onUpdateKeyFail for codes 0, 2 and 3.
        showWaitDialog("正在提交认证...");
        authenticationVehicleManual();
    }

    private void authenticationVehicleManual() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("hpzl", carType);
        map.put("hphm", hphm);
        map.put("xm", carName);
        map.put("clsbdh", carFrame);
        map.put("vtype", ytype);
        map.put("pin", pin);

        requestViewModel.authenticationVehicleManual(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // On "0" the fragment shows a toast and posts event 266 on the shared bus. On "-1"
                // the response goes to pleaseCheckKey with request type 1 and keyManager.
                if (baseDto.getStatusCode().equals("0")) {
                    getUiDelegate().toastShort("申诉车辆成功!");
                    BusFactory.getBus().post(new EventCenter<>(266));
                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, null);
                }
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_sdrz;
    }

    public static VehicleSdRzFragment newInstance() {
        return new VehicleSdRzFragment();
    }

    @Override
    public void onUpdateKeyFail(String message, int code) {
        // Code 0 shows a toast, 2 opens the re-login dialog and 3 opens the update dialog with the
        // phone number. Other codes do nothing, so the wait dialog stays open.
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
                showUpdateDialog("", phoneNumber);//展示更新弹框
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Sends the stored fields and pin again without reading the text box.
        authenticationVehicleManual();
    }

    @Override
    public void onDestroyView() {
        if (mTimeCount != null) {
            // Cancelling stops onTick and onFinish from touching the button after the view is
            // gone.
            mTimeCount.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (keyManager != null) {
            // Removing the listener stops keyManager from calling back into a destroyed fragment.
            keyManager.removeonKeyListener(this);
        }
        super.onDestroy();
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel from the activity's Application, so getActivity must
        // be non-null when this runs.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getActivity().getApplication());
            }
        });
        return requestViewModel;
    }
}

/*
 * Shows the result screen after a charging payment. It reads an order uuid from the launching
 * intent and asks RequestViewModel for that order's details, keyed by the uuid and the user's
 * mobile number. From the reply it fills the amount, pay mode, station, start and end times,
 * duration and energy views. A "-1" status hands the reply to pleaseCheckKey together with the
 * KeyManager held by the application; this activity is that manager's listener, and when a key
 * update succeeds while type is 1 it sends the same request again. Leaving through the back key,
 * the "完成" action view or the ll_gopaytcf row posts EventCenter code 358 on the bus before
 * finishing.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.zenvetia.zspark.common.ActivityManager;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetEvBusinessInfoResponse;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.MobileUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 充电停车缴费的结果页面
 */
public class ChargePaySucessActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Called when the ll_gopaytcf row is tapped. It posts event 358, asks ActivityManager to
     * finish ChargeHomeActivity and then finishes this screen, so neither page is left to return
     * to.
     */
    @OnClick(R.id.ll_gopaytcf)
    public void llGoPayTcf() {
        //遍历Activity销毁
        BusFactory.getBus().post(new EventCenter(358));
        ActivityManager.getInstance().finishActivity(ChargeHomeActivity.class);
        finish();
    }

    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.iv_paysucess)
    ImageView ivPaysucess;
    @BindView(R.id.tv_sm)
    TextView tvSm;
    @BindView(R.id.tv_chargemoney)
    TextView tvChargemoney;
    @BindView(R.id.ll_chargemoney)
    LinearLayout llChargemoney;
    @BindView(R.id.tv_chargepaymode)
    TextView tvChargepaymode;
    @BindView(R.id.ll_chargepaymode)
    LinearLayout llChargepaymode;
    @BindView(R.id.tv_charge_name)
    TextView tvChargeName;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.ll_chargename)
    LinearLayout llChargename;
    @BindView(R.id.tv_paymode_name)
    TextView tvPaymodeName;
    @BindView(R.id.tv_charge_time)
    TextView tvChargeTime;
    @BindView(R.id.ll_chargetime)
    LinearLayout llChargetime;
    @BindView(R.id.tv_chargestarttime)
    TextView tvChargestarttime;
    @BindView(R.id.ll_chargestarttime)
    LinearLayout llChargestarttime;
    @BindView(R.id.tv_chargeendtime)
    TextView tvChargeendtime;
    @BindView(R.id.ll_chargeendtime)
    LinearLayout llChargeendtime;
    @BindView(R.id.tv_chargedl)
    TextView tvChargedl;
    @BindView(R.id.ll_charge_dl)
    LinearLayout llChargeDl;
    @BindView(R.id.tv_chargedqdl)
    TextView tvChargedqdl;
    @BindView(R.id.ll_charge_dqdl)
    LinearLayout llChargeDqdl;
    @BindView(R.id.tv_parkusertime)
    TextView tvParkusertime;
    @BindView(R.id.ll_parkusertime)
    LinearLayout llParkusertime;
    @BindView(R.id.tv_parktime)
    TextView tvParktime;
    @BindView(R.id.ll_parktime)
    LinearLayout llParktime;
    @BindView(R.id.tv_park_payment)
    TextView tvParkPayment;
    @BindView(R.id.ll_park_payment)
    LinearLayout llParkPayment;
    @BindView(R.id.tv_park_haspay)
    TextView tvParkHaspay;
    @BindView(R.id.ll_park_haspay)
    LinearLayout llParkHaspay;
    @BindView(R.id.tv_park_paymode)
    TextView tvParkPaymode;
    @BindView(R.id.ll_park_paymode)
    LinearLayout llParkPaymode;
    @BindView(R.id.tv_gopaytcf)
    TextView tvGopaytcf;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.ll_gopaytcf)
    AutoLinearLayout llGopaytcf;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    /**
     * Order id taken from the "uuid" intent extra; while it is null or empty, no detail request is
     * ever sent.
     */
    private String uuid;
    /**
     * Assigned in initViewModel; getEvBusinessInfo dereferences it, so it must be set before
     * initData starts a request.
     */
    public RequestViewModel requestViewModel;
    /**
     * Read once in initData and reused as the "mobilenum" request parameter and for
     * showUpdateDialog.
     */
    private String phoneNumber;
    private KeyManager keyManager;
    /**
     * Holds the value reported through KeyListener.typeFZ. onUpdateKeySuccess repeats the request
     * only while it is 1, and nothing here resets it afterwards.
     */
    private int type;//1 更新密钥成功再次请求此接口

    @Override
    public int getLayoutId() {
        return R.layout.activity_chargepay_sucess;
    }

    @Override
    public boolean setSwipeBackEnable() {
        // Returning false turns off the swipe-back gesture for this screen.
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // uuid has to be read before initContentLayout, which uses it to decide whether to fetch
        // anything.
        if (getIntent() != null) {
            uuid = getIntent().getStringExtra("uuid");
        }
        phoneNumber = getUserMobile();
        initToolbar();
        initContentLayout();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tbtitle.setText("支付成功");

    }

    private void initContentLayout() {
        //隐藏当前电量
        llChargeDqdl.setVisibility(View.GONE);
        // Registers this activity with the KeyManager held by the application object, so
        // key-update results started by pleaseCheckKey reach onUpdateKeyFail and
        // onUpdateKeySuccess here.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        //获取充电订单明细
        if (uuid != null && !TextUtils.isEmpty(uuid)) {
            showWaitDialog("正在获取充电订单明细，请稍侯...");
            getEvBusinessInfo();
        }
    }


    private void getEvBusinessInfo() {
        // Every call builds a new parameter map and observes whatever LiveData getEvBusinessInfo
        // returns, tied to this activity's lifecycle; a retry after a key update runs through this
        // same path.
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("uuid", uuid + "");
        //获取订单支付详情
        requestViewModel.getEvBusinessInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // Status "0" is expected to carry a GetEvBusinessInfoResponse and "-1" a
                // BaseResponse, and the casts rely on that pairing. A status of "1", or any other
                // code, changes nothing on screen.
                if (baseDto.getStatusCode().equals("0")) {
                    GetEvBusinessInfoResponse response = (GetEvBusinessInfoResponse) baseDto.getData();
                    bindData(response);
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Passes the reply, request tag 1 and the shared KeyManager to pleaseCheckKey.
                    // The callback stores whatever tag it reports in type, and onUpdateKeySuccess
                    // reads that tag to decide whether to call this method again.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int mtype) {
                            type = mtype;
                        }
                    });

                } else if (baseDto.getStatusCode().equals("1")) {

                }
            }
        });

    }

    private void bindData(GetEvBusinessInfoResponse response) {
        // A null response leaves every field showing its layout default.
        if (response == null) {
            return;
        }
        String totalPrice = StringUtils.fen2yuan(response.getPaymenttotal());//分到元
        tvChargemoney.setText(totalPrice);
        //支付方式
        tvChargepaymode.setText(response.getPaymodestr());
        //电站名称
        tvStationName.setText(response.getStation_name());
        //充电时长
        Date endDate = DateUtils.stringToDate(response.getEndtime(), "yyyy-MM-dd HH:mm:ss");
        Date startDate = DateUtils.stringToDate(response.getStarttime(), "yyyy-MM-dd HH:mm:ss");
        // The duration is end minus start in milliseconds, divided by 1000 before formatting. For
        // example, a gap of 5,400,000 ms becomes 5400 seconds for formatLongToTimeStr2. Both times
        // must parse with the yyyy-MM-dd HH:mm:ss pattern.
        Long time1 = endDate.getTime() - startDate.getTime();
        String timeStr = DateUtils.formatLongToTimeStr2(time1 / 1000);
        tvChargeTime.setText(timeStr);

        // The start and end strings from the server are shown exactly as received, with no
        // reformatting.
        tvChargestarttime.setText(response.getStarttime());
        tvChargeendtime.setText(response.getEndtime());
        // Concatenating with an empty string turns the power value into text, because setText
        // needs a CharSequence rather than a number.
        tvChargedl.setText(response.getTotalpower() + "");

    }

    /**
     * Builds the refund note for a top-up bill. Characters 24 to 27, 我的钱包, get an underline, the
     * primary colour and a click handler that opens MyWalletActivity with an empty intent. A
     * TextView only hands the click to the span when its movement method processes links.
     */
    private SpannableString getClickablePaySpan() {
        SpannableString spannableString = new SpannableString("说明:该充值账单不可在这申请退款，如要退款请前往我的钱包退款。");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The end index 28 is exclusive. All three spans use the same 24–28 range so that the
        // styled text is exactly the clickable text; if the sentence is edited, all three ranges
        // must move together.
        spannableString.setSpan(underlineSpan, 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                startJxActivity(MyWalletActivity.class, intent);
            }
        };
        spannableString.setSpan(clickableSpan, 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Builds the refund note for a parking bill. Indices 28 to 32, the hotline digits in the
     * sentence, are underlined, coloured and made to open the dialer through
     * MobileUtils.callDialPhone. The number dialled is a separate literal from the text shown, so
     * changing one does not change the other.
     */
    private SpannableString getClickableSpan() {
        SpannableString spannableString = new SpannableString("说明:该停车缴费账单不可手动申请退款，如有异议的，请拨打12***热线咨询。");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 28, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MobileUtils.callDialPhone(ChargePaySucessActivity.this, "12345");
            }
        };
        spannableString.setSpan(clickableSpan, 28, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 28, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, 0, 100, "完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // getItem(0) picks the item by its position, so it is the item just added only while that
        // item comes first in the menu.
        MenuItem menuItem = menu.getItem(0);
        //定义一个view替代menuitem的普通item
        TextView tv = new TextView(this);
        tv.setTextColor(getResources().getColor(R.color.text_blue));
        tv.setText("完成");
        tv.setTextSize(14);
        tv.setId(0);
        tv.setPadding(0, 0, ViewUtil.dp2px(this, 15), 0);
        menuItem.setActionView(tv);
        // Tapping "完成" posts event 358 and then finishes, the same exit steps that onBackPressed
        // takes.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusFactory.getBus().post(new EventCenter(358));
                finish();
            }
        });
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item id 0 and the toolbar's home button both just finish; neither of them posts event
        // 358 here.
        switch (item.getItemId()) {
            case 0:
                finish();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateKeyFail(String msg, int errcode) {
        // Code 0 shows the message as a toast, code 2 asks the user to log in again, and code 3
        // opens the update dialog for phoneNumber. Code 1, and any code not listed, leaves the
        // wait dialog on screen.
        switch (errcode) {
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
                showUpdateDialog("", phoneNumber);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // A stored tag of 1 means the detail request was interrupted by the key check, so the
        // request is sent again; any other value does nothing.
        switch (this.type) {
            case 1://更新密钥成功再次请求此接口
                getEvBusinessInfo();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // The event is posted before super.onBackPressed, so listeners receive code 358 while this
        // activity is still finishing.
        BusFactory.getBus().post(new EventCenter(358));
        super.onBackPressed();
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel from the Application rather than from the activity.
        // The unchecked cast to T holds because RequestViewModel is the only class requested
        // through it.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }
}

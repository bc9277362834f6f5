/*
 * Runs the charging-wallet recharge screen: it shows the wallet balance, lets the user pick a
 * preset tile or type an amount of up to 1000, lets them choose a payment mode, and sends a
 * recharge order whose response goes to the matching payment path. The text watcher on the amount
 * field is the hub: it clamps the input, keeps the six preset tiles and the total display in step,
 * and enables or disables the recharge button. paymode, regMoney, czMoney and optunitid are fields
 * shared by the click handlers and payPost, so a retry after a key refresh reuses them. The type
 * field records which request, payPost or getWallet, onUpdateKeySuccess must repeat. The balance
 * is reloaded through getWallet on every resume, on event 356, after a successful refund and after
 * a key refresh; a full-balance refund can also be requested, with a WeChat mini program offered
 * when it fails.
 */
package com.zenvetia.zspark.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.caller.BankABCCaller;
import com.google.gson.Gson;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Dictionary;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BalanceRefundDataResponse;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetWalletResponse;
import com.zenvetia.zspark.model.PayResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.pay.PayBaseActivity;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.SwipeBackLayout;
import com.zenvetia.zspark.ywtpay.YWTActivity;
import com.zenvetia.zspark.ywtpay.YWTUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeRechargeActivity extends PayBaseActivity implements KeyManager.UpdateKeyListener, MyUserBeanManager.UserStateChangeListener {
    private KeyManager keyManager;
    private MyUserBeanManager myUserBeanManager;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.tv_recharge_money_1)
    TextView tvRechargeMoney1;
    @BindView(R.id.tv_recharge_jf_1)
    TextView tvRechargeJf1;
    @BindView(R.id.tv_recharge_money_2)
    TextView tvRechargeMoney2;
    @BindView(R.id.tv_recharge_jf_2)
    TextView tvRechargeJf2;
    @BindView(R.id.tv_recharge_money_3)
    TextView tvRechargeMoney3;
    @BindView(R.id.tv_recharge_jf_3)
    TextView tvRechargeJf3;
    @BindView(R.id.tv_recharge_money_4)
    TextView tvRechargeMoney4;
    @BindView(R.id.tv_recharge_jf_4)
    TextView tvRechargeJf4;
    @BindView(R.id.tv_recharge_money_5)
    TextView tvRechargeMoney5;
    @BindView(R.id.tv_recharge_jf_5)
    TextView tvRechargeJf5;
    @BindView(R.id.tv_recharge_money_6)
    TextView tvRechargeMoney6;
    @BindView(R.id.tv_recharge_jf_6)
    TextView tvRechargeJf6;
    @BindView(R.id.ll_recharge_1)
    LinearLayout llRecharge1;
    @BindView(R.id.ll_recharge_2)
    LinearLayout llRecharge2;
    @BindView(R.id.ll_recharge_3)
    LinearLayout llRecharge3;
    @BindView(R.id.ll_recharge_4)
    LinearLayout llRecharge4;
    @BindView(R.id.ll_recharge_5)
    LinearLayout llRecharge5;
    @BindView(R.id.ll_recharge_6)
    LinearLayout llRecharge6;
    @BindView(R.id.checkbox_wx)
    ImageView checkboxWx;
    @BindView(R.id.checkbox_zfb)
    ImageView checkboxZfb;
    @BindView(R.id.checkbox_wx2)
    ImageView checkboxWx2;
    @BindView(R.id.checkbox_zfb2)
    ImageView checkboxZfb2;
    @BindView(R.id.checkbox_ywt)
    ImageView checkboxYwt;
    @BindView(R.id.checkbox_nohang)
    ImageView checkboxNohang;
    @BindView(R.id.toolbar)
    Toolbar toolbar;



    @BindView(R.id.rl_wxzf)
    AutoRelativeLayout rlWxzf;
    @BindView(R.id.rl_zfb)
    AutoRelativeLayout rlZfb;
    @BindView(R.id.tv_wx)
    TextView tvWx;

    @BindView(R.id.rl_ywt)
    AutoRelativeLayout rlYwt;
    @BindView(R.id.rl_nohang)
    AutoRelativeLayout rlNohang;
    @BindView(R.id.tv_select_money)
    TextView tvSelectMoney;
    /**
     * Holds one of the codes the selector handlers set: "12" for WeChat, "3" or "13" for the
     * npayV2 path, "4" for the YWTUtil path and "5" for the BankABCCaller check. payPost branches
     * on it both before and after the server call. initContentLayout always sets a default, so it
     * is not null once the screen is built.
     */
    private String paymode;//支付方式
    @BindView(R.id.tv_zjmx)
    TextView tvZjmx;
    /**
     * The optunitid sent with the recharge and wallet requests and passed to the bill screen. It
     * comes from the launching intent (default -1) when cxtype is 2, and from SharedPref
     * otherwise.
     */
    private int optunitid;
    private String phoneNumber;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    /**
     * Written through the typeFZ callbacks of the key checks. payPost passes 1, and getWallet and
     * balanceRefund pass 2, to pleaseCheckKey; onUpdateKeySuccess reads the value back. Any other
     * value, including the initial 0, triggers no retry.
     */
    private int type;//密钥更新成功后要重试的请求：1充值，2查询钱包
    @BindView(R.id.iv_qianbao)
    ImageView ivQianbao;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_giftAmount)
    TextView tvGiftAmount;
    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;
    @BindView(R.id.tv_balance_name)
    TextView tvBalanceName;
    @BindView(R.id.tv_yemx)
    TextView tvYemx;
    @BindView(R.id.rl_balance)
    AutoRelativeLayout rlBalance;
    @BindView(R.id.rl_balance_info)
    AutoLinearLayout rlBalanceInfo;
    @BindView(R.id.ll_bottom)
    AutoLinearLayout llBottom;
    /**
     * Read only in initData from the first launching intent (default 1), not again in onNewIntent.
     * A value of 2 makes optunitid come from the intent, and the value is also sent as the wallet
     * query's type.
     */
    private int cxtype;
    /**
     * Area code looked up from the saved district name through Dictionary; it is sent only with
     * the wallet query.
     */
    private String regioncode;
    @BindView(R.id.activity_main)
    AutoLinearLayout activityMain;
    @BindView(R.id.tv_playground_sitstatus)
    TextView tvPlaygroundSitstatus;
    @BindView(R.id.rl_wxzf2)
    AutoRelativeLayout rlWxzf2;
    @BindView(R.id.tv_wx2)
    TextView tvWx2;
    @BindView(R.id.rl_zfb2)
    AutoRelativeLayout rlZfb2;

    /**
     * Registered with the app id at startup and reused by payPost for sendReq.
     * isWXAppInstalledAndSupported and gotoWxLaunchMiniProgram build their own local instances
     * instead.
     */
    private IWXAPI api;
    /**
     * Amount sent as totalfee, obtained by Integer.parseInt on the string StringUtils.yuan2fen
     * returns for the typed text.
     */
    private int regMoney;
    /**
     * Only updated when paymode is "4". For any other mode it keeps its last value, starting at 0,
     * and is still sent as is_installed.
     */
    private int isInstalled;
    private UserBean userBean;
    /**
     * Typed amount as parsed. payPost passes String.valueOf of it to npayV2, so a typed 50 goes
     * out as "50.0".
     */
    private double czMoney;
    public RequestViewModel requestViewModel;

    @Override
    protected ViewModel initViewModel() {
        // Assigns the field and returns the same instance. The factory ignores modelClass and
        // always builds a RequestViewModel with the Application, so the unchecked cast holds only
        // for RequestViewModel requests.
        return requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // First-launch setup. onNewIntent repeats most of it, but it skips the drag edge and does
        // not re-read cxtype.
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        initToolbar();
        //mobilenum
        phoneNumber = getUserMobile();
        frompage = 2;
        api = WXAPIFactory.createWXAPI(this, null);
        // The shared api must be registered here before payPost can send a PayReq through it.
        api.registerApp("YOUR_WX_APP_ID");
        // An intent carrying data, or a non-empty "resp" extra, clears the amount field. The
        // "resp" case also posts event 356, which onEventComming turns into a wallet reload.
        if (getIntent() != null) {
            if (getIntent().getData() != null) {
                etRechargeMoney.setText("");
            }
            String resp = getIntent().getStringExtra("resp");
            if (resp != null && !resp.isEmpty()) {
                etRechargeMoney.setText("");
                BusFactory.getBus().post(new EventCenter<String>(356));
            }
            cxtype = getIntent().getIntExtra("cxtype", 1);
        }
        // Must run after cxtype is read, because initContentLayout chooses where optunitid comes
        // from based on cxtype.
        initContentLayout();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent here, and in onResume afterwards, reads the new
        // extras rather than those of the first launch.
        setIntent(intent);
        initToolbar();
        //mobilenum
        phoneNumber = getUserMobile();
        frompage = 2;
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        if (getIntent() != null) {
            if (getIntent().getData() != null) {
                etRechargeMoney.setText("");
            }
            String resp = getIntent().getStringExtra("resp");
            if (resp != null && !resp.isEmpty()) {
                etRechargeMoney.setText("");
                BusFactory.getBus().post(new EventCenter<String>(356));
            }
        }
        // Rebuilds the listeners and payment defaults, so a payment mode chosen earlier is reset
        // to the default for the new intent.
        initContentLayout();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        // The action bar title is blanked so that only tbtitle shows the screen name.
        getSupportActionBar().setTitle("");
        tbtitle.setText("充电钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Parses an extra such as "STT=0000&Msg=ok&TokenID=x" into stt "0000", msg "ok" and
            // tokenID "x". Each piece is matched with contains, and only the text between its
            // first and second "=" is kept.
            String param = getIntent().getStringExtra("from_bankabc_param");
            if (param != null && !param.equals("")) {
                LogUtils.e("param", param);
                String[] values = param.split("&");
                String stt = "";
                String msg = "";
                String tokenID = "";
                for (String value : values) {
                    if (value.contains("STT")) {
                        stt = value.split("=")[1];
                    } else if (value.contains("Msg")) {
                        msg = value.split("=")[1];
                    } else if (value.contains("TokenID")) {
                        tokenID = value.split("=")[1];
                    }
                }
                if (stt.equals("0000")) {
                } else if (stt.equals("9999")) {
                }
            }
        } catch (Exception e) {

        }
        // A parsing failure, such as a piece with no "=" raising ArrayIndexOutOfBoundsException,
        // is swallowed by the catch above, so the wallet still refreshes on every resume.
        getWallet();
    }

    private void initContentLayout() {
        // Registers this screen as the KeyManager listener so onUpdateKeySuccess and
        // onUpdateKeyFail receive key refresh results. The user-state listener is added on every
        // call, including each onNewIntent.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        myUserBeanManager.addOnUserStateChangeListener(this);
        // These three payment rows start hidden, so their click handlers only run if something
        // shows them again.
        rlYwt.setVisibility(View.GONE);
        rlWxzf2.setVisibility(View.GONE);
        rlZfb2.setVisibility(View.GONE);
        // cxtype 2 takes optunitid from the intent, falling back to -1. Otherwise the saved value
        // is used, or Global.Optunitid if none is saved.
        if (cxtype == 2) {
            optunitid = getIntent().getIntExtra("optunitid", -1);
        } else {
            optunitid = SharedPref.getInstance(this).getInt("optunitid", Global.Optunitid);
        }
        Global.mLocDistrict = SharedPref.getInstance(this).getString("locDistrict", "宁波");
        // The saved district is first written into Global.mLocDistrict, and its index in
        // Dictionary then picks the matching entry of AREA_CODES.
        regioncode = Dictionary.AREA_CODES[Dictionary.getAreaNameIndex(Global.mLocDistrict)];
        // The button stays disabled until the text watcher sees a non-empty, parseable amount.
        btnRecharge.setEnabled(false);
        // Without a usable WeChat app, the default mode is "3" and the WeChat checkbox is replaced
        // by tvWx. Otherwise "12" is preselected.
        if (!isWXAppInstalledAndSupported()) {
            tvWx.setVisibility(View.VISIBLE);
            checkboxWx.setVisibility(View.GONE);
            paymode = "3";
            checkboxWx.setImageResource(R.drawable.icon_weixuan1);
            checkboxZfb.setImageResource(R.drawable.icon_xz);
            checkboxNohang.setImageResource(R.drawable.icon_weixuan1);
            checkboxWx2.setImageResource(R.drawable.icon_weixuan1);
            checkboxZfb2.setImageResource(R.drawable.icon_weixuan1);
        } else {
            tvWx.setVisibility(View.GONE);
            checkboxWx.setVisibility(View.VISIBLE);
            paymode = "12";
            checkboxWx.setImageResource(R.drawable.icon_xz);
            checkboxZfb.setImageResource(R.drawable.icon_weixuan1);
            checkboxNohang.setImageResource(R.drawable.icon_weixuan1);
            checkboxWx2.setImageResource(R.drawable.icon_weixuan1);
            checkboxZfb2.setImageResource(R.drawable.icon_weixuan1);
        }
        etRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String temp = s.toString();
                if (temp != null && !temp.isEmpty()) {
                    btnRecharge.setEnabled(true);
                    // Strips one leading zero per pass. "05" becomes "5", and "007" becomes "07"
                    // and then "7" through re-entry, while "0.5" is kept.
                    if (s.length() > 1 && temp.startsWith("0") && !temp.startsWith("0.")) {
                        etRechargeMoney.setText(temp.substring(1));
                        etRechargeMoney.setSelection(etRechargeMoney.getText().length());
                        return;
                    }
                    if (!Pattern.compile("^(1000|[1-9]\\d|\\d)$").matcher(s.toString()).find()//只直接放行0-99和1000，其余输入再按数值限制范围
                            && !"".equals(temp)) {
                        // Text outside that quick pattern is parsed. "1500" is clamped to "1000",
                        // "12.5" passes through unchanged, a negative value becomes "0", and "."
                        // fails to parse and disables the button.
                        Double d;
                        try {
                            d = Double.parseDouble(temp);
                        } catch (NumberFormatException e) {
                            btnRecharge.setEnabled(false);
                            return;
                        }
                        if (d > 1000) {
                            etRechargeMoney.setText("1000");
                            etRechargeMoney.setSelection(etRechargeMoney.getText().length());
                            return;
                        }
                        if (d < 0) {
                            etRechargeMoney.setText("0");
                            etRechargeMoney.setSelection(etRechargeMoney.getText().length());
                            return;
                        }
                    } else {
                        etRechargeMoney.setSelection(etRechargeMoney.getText().length());
                    }
                    // Compares the raw text with each tile label stripped of "元". A match selects
                    // that tile, so typing a tile's amount has the same effect as tapping it.
                    // Matching is textual, so "50.0" does not select a "50元" tile.
                    if (!(temp.equals(tvRechargeMoney1.getText().toString().trim().replace("元", ""))
                            || temp.equals(tvRechargeMoney2.getText().toString().trim().replace("元", ""))
                            || temp.equals(tvRechargeMoney3.getText().toString().trim().replace("元", ""))
                            || temp.equals(tvRechargeMoney4.getText().toString().trim().replace("元", ""))
                            || temp.equals(tvRechargeMoney5.getText().toString().trim().replace("元", ""))
                            || temp.equals(tvRechargeMoney6.getText().toString().trim().replace("元", "")))) {
                        clearSelection();
                        clearTextColor();
                    } else {
                        if (temp.equals(tvRechargeMoney1.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge1.setSelected(true);
                        } else if (temp.equals(tvRechargeMoney2.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge2.setSelected(true);
                        } else if (temp.equals(tvRechargeMoney3.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge3.setSelected(true);
                        } else if (temp.equals(tvRechargeMoney4.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge4.setSelected(true);
                        } else if (temp.equals(tvRechargeMoney5.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge5.setSelected(true);
                        } else if (temp.equals(tvRechargeMoney6.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge6.setSelected(true);
                        }
                    }
                    // Echoes the raw text, e.g. "12.5" shows as "￥12.5".
                    tvSelectMoney.setText("￥" + temp);
                } else {
                    // An empty field disables the button, deselects every tile and resets the
                    // total display.
                    btnRecharge.setEnabled(false);
                    clearSelection();
                    clearTextColor();
                    tvSelectMoney.setText("￥0.00");
                }
            }
        });
        // Opens ChargeBillActivity for the same optunitid this screen is showing.
        tvZjmx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("optunitid", optunitid);
                startJxActivity(ChargeBillActivity.class, intent);
            }
        });
    }

    //判断微信是否安装及微信版本是否支持APP支付
    private boolean isWXAppInstalledAndSupported() {
        // A fresh instance is built on each call, so this check also works before the shared api
        // field is set.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // Both conditions must hold. An installed client whose supported API level is below the
        // threshold counts as unusable.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 570425345;
        return sIsWXAppInstalledAndSupported;
    }

    @OnClick(R.id.rl_wxzf)
    public void onSelWxClick() {
        // Refuses the selection with a toast when WeChat is unusable, leaving the current paymode
        // and checkboxes unchanged.
        if (!isWXAppInstalledAndSupported()) {
            uiDelegate.toastShort("未安装微信APP，请您先安装!");
            return;
        }
        paymode = "12";
        checkboxWx.setImageResource(R.drawable.icon_xz);
        checkboxZfb.setImageResource(R.drawable.icon_weixuan1);
        checkboxWx2.setImageResource(R.drawable.icon_weixuan1);
        checkboxZfb2.setImageResource(R.drawable.icon_weixuan1);
        checkboxNohang.setImageResource(R.drawable.icon_weixuan1);
    }

    @OnClick(R.id.rl_zfb)
    public void onSelZfbClick() {
        // Sets "3", the same code the no-WeChat default in initContentLayout uses.
        paymode = "3";
        checkboxWx.setImageResource(R.drawable.icon_weixuan1);
        checkboxZfb.setImageResource(R.drawable.icon_xz);
        checkboxWx2.setImageResource(R.drawable.icon_weixuan1);
        checkboxZfb2.setImageResource(R.drawable.icon_weixuan1);
        checkboxNohang.setImageResource(R.drawable.icon_weixuan1);
    }

    @OnClick(R.id.rl_wxzf2)
    public void onSelWx2Click() {
        // Same guard as onSelWxClick, and it leads to the same "12" mode, only marking the second
        // WeChat checkbox.
        if (!isWXAppInstalledAndSupported()) {
            uiDelegate.toastShort("未安装微信APP，请您先安装!");
            return;
        }
        paymode = "12";
        checkboxWx2.setImageResource(R.drawable.icon_xz);
        checkboxZfb2.setImageResource(R.drawable.icon_weixuan1);
        checkboxWx.setImageResource(R.drawable.icon_weixuan1);
        checkboxZfb.setImageResource(R.drawable.icon_weixuan1);
        checkboxNohang.setImageResource(R.drawable.icon_weixuan1);
    }

    @OnClick(R.id.rl_zfb2)
    public void onSelZfb2Click() {
        // "13" takes the same npayV2 branch in payPost as "3".
        paymode = "13";
        checkboxWx2.setImageResource(R.drawable.icon_weixuan1);
        checkboxZfb2.setImageResource(R.drawable.icon_xz);
        checkboxWx.setImageResource(R.drawable.icon_weixuan1);
        checkboxZfb.setImageResource(R.drawable.icon_weixuan1);
        checkboxNohang.setImageResource(R.drawable.icon_weixuan1);
    }

    @OnClick(R.id.rl_ywt)
    public void onSelYwtClick() {
        // "4" also makes payPost check YWTUtil.isCMBAppInstalled before sending, to fill
        // is_installed.
        paymode = "4";
        checkboxWx.setImageResource(R.drawable.icon_weixuan1);
        checkboxZfb.setImageResource(R.drawable.icon_weixuan1);
        checkboxWx2.setImageResource(R.drawable.icon_weixuan1);
        checkboxZfb2.setImageResource(R.drawable.icon_weixuan1);
        checkboxYwt.setImageResource(R.drawable.icon_xz);
        checkboxNohang.setImageResource(R.drawable.icon_weixuan1);
    }

    @OnClick(R.id.rl_nohang)
    public void onSelNoHangClick() {
        // "5" leads payPost to check BankABCCaller availability once the order is accepted.
        paymode = "5";
        checkboxWx.setImageResource(R.drawable.icon_weixuan1);
        checkboxZfb.setImageResource(R.drawable.icon_weixuan1);
        checkboxWx2.setImageResource(R.drawable.icon_weixuan1);
        checkboxZfb2.setImageResource(R.drawable.icon_weixuan1);
        checkboxNohang.setImageResource(R.drawable.icon_xz);
    }

    /**
     * 点击了充值
     */
    @OnClick(R.id.btn_recharge)
    public void onRechargeClick() {
        // Taps within 500 ms of the last are rejected. goRefund passes the same id and interval to
        // ButtonUtils.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_submite, 500L)) {
            getUiDelegate().toastShort("您点击太快了!");
            return;
        }
        String strChargMoney = etRechargeMoney.getText().toString().trim();
        if (strChargMoney == null || strChargMoney.isEmpty()) {
            getUiDelegate().toastShort("请您输入金额，再充值！");
            etRechargeMoney.requestFocus();
            return;
        }
        // While the button is enabled, the watcher has kept the text parseable. Only an exact zero
        // such as "0" or "0.0" is rejected here, while "0.5" goes through.
        czMoney = Double.parseDouble(strChargMoney);
        if (czMoney == 0) {
            getUiDelegate().toastShort("充值金额不能小于1元");
            etRechargeMoney.setText("");
            etRechargeMoney.requestFocus();
            return;
        }
        // Integer.parseInt requires yuan2fen to return a plain integer string; anything else
        // throws here before any request is sent.
        regMoney = Integer.parseInt(StringUtils.yuan2fen(strChargMoney));
        // payPost reads regMoney, czMoney and paymode from fields, which lets onUpdateKeySuccess
        // call it again without arguments after a key refresh.
        payPost();
    }

    public void payPost() {
        // is_installed is refreshed only for mode "4", right before the request map is built from
        // it.
        if (paymode.equals("4")) {//招行一网通支付
            if (YWTUtil.isCMBAppInstalled(this)) {
                isInstalled = 1;
            } else {
                isInstalled = 0;
            }
        }
        // Request body: mobilenum, totalfee (regMoney), paymode, optunitid and is_installed, all
        // as strings.
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("totalfee", regMoney + "");
        map.put("paymode", paymode);
        map.put("optunitid", optunitid + "");
        map.put("is_installed", isInstalled + "");
        // Each call observes a new result from toOptunitRecharge. Status "0" carries a
        // PayResponse, "-1" a BaseResponse for the key check, and "1" has no handling.
        requestViewModel.toOptunitRecharge(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    PayResponse response = (PayResponse) objectBaseDto.getData();
                    // "3" and "13" hand the order number from getLsh, the typed amount, the app
                    // id, the notify url and the body to the inherited npayV2.
                    if (paymode.equals("3") || paymode.equals("13")) {
                        String orderId = response.getLsh();
                        String totalMoney = String.valueOf(czMoney);
                        String alipayAppid = response.getAppId();
                        String alipayNotifyUrl = response.getNotifyUrl();
                        npayV2("示例泊车", "余额充值", orderId, totalMoney, alipayAppid, null, alipayNotifyUrl, response.getBody());
                    } else if (paymode.equals("2") || paymode.equals("12")) {
                        // The global payment type is set to 4 before the request is sent. The
                        // request is built from the server's prepay fields plus the fixed
                        // "Sign=WXPay" package value.
                        Constants.WXPAY_TYPE = 4;
                        PayReq req = new PayReq();
                        req.appId = "YOUR_WX_APP_ID";
                        req.nonceStr = response.getNoncestr();
                        req.partnerId = response.getPartnerId();
                        req.prepayId = response.getPrepayid();
                        req.packageValue = "Sign=WXPay";
                        req.timeStamp = response.getTimestamp();
                        req.sign = response.getSign();
                        api.sendReq(req);
                    } else if (paymode.equals("4")) {//招行一网通支付
                        // Either branch finishes this screen after handing off. With the app
                        // present, the JSON goes to YWTUtil.callCMBApp as "jsonRequestData=...";
                        // otherwise YWTActivity receives it as an extra together with fromtype 2.
                        String json = new Gson().toJson(response.getJsonRequestData());
                        if (YWTUtil.isCMBAppInstalled(ChargeRechargeActivity.this)) {
                            String data = "jsonRequestData=" + json;
                            //调用招行app支付
                            YWTUtil.callCMBApp(ChargeRechargeActivity.this, data);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("fromtype", 2);
                            intent.putExtra("jsonRequestData", json);
                            startJxActivity(YWTActivity.class, intent);
                            finish();
                        }
                    } else if (paymode.equals("5")) {//农行支付
                        // Warns when BankABCCaller reports that the app is unavailable or
                        // unsupported.
                        boolean at = BankABCCaller.isBankABCAvaiable(ChargeRechargeActivity.this);
                        if (!at) {
                            uiDelegate.toastShort("没安装农行掌银，或已安装农行掌银版本不支持");
                        }
                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Passing 1 makes a later key refresh retry payPost through
                    // onUpdateKeySuccess.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int t) {
                            type = t;
                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("1")) {
                }
            }
        });
    }

    /**
     * Queries the balance with mobilenum, cxtype as type, regioncode and optunitid, and on status
     * "0" hands the GetWalletResponse to bindData. It runs on every onResume, on event 356, after
     * a refund and after a key refresh with type 2.
     */
    private void getWallet() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("type", cxtype + "");
        map.put("regioncode", regioncode);
        map.put("optunitid", optunitid + "");
        requestViewModel.getWallet(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    GetWalletResponse response = (GetWalletResponse) objectBaseDto.getData();
                    bindData(response);
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Passing 2 makes a later key refresh retry getWallet.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 2, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int t) {
                            type = t;
                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("1")) {
                }
            }
        });
    }

    @OnClick(R.id.tv_refund)
    public void goRefund() {
        if (ButtonUtils.isFastDoubleClick(R.id.btn_submite, 500L)) {
            getUiDelegate().toastShort("您点击太快了!");
            return;
        }
        DialogHelp.getConfirmDialog(this, "提示", "您确定余额全部退款?", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showWaitDialog("正在退款中...");
                balanceRefund();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    private void balanceRefund() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        // type is always "1" for this request, independent of cxtype.
        map.put("type", "1");
        requestViewModel.balanceRefund(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    BalanceRefundDataResponse response = (BalanceRefundDataResponse) objectBaseDto.getData();
                    // State "1" means the refund went through, and the balance is reloaded. Any
                    // other state offers the mini program, or, through the second button, just
                    // reloads the wallet.
                    if (response.getState().equals("1")) {
                        getUiDelegate().toastShort("退款成功!");
                        getWallet();
                    } else {
                        // The dialog is skipped while the activity is finishing, so no window is
                        // shown for a screen that is going away.
                        if (!isFinishing()) {
                            DialogHelp.getConfirmDialog(ChargeRechargeActivity.this, "余额退款失败",
                                    "您的钱包余额充值时间已超期或系统原因无法退款。请稍后重试或前往微信小程序操作退款，" +
                                            "小程序退款成功后，退款金额将会返回至您的微信零钱。",
                                    "前往小程序", new
                                            DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The mini program needs WeChat installed and
                                                    // supported; otherwise only an OK notice is shown.
                                                    if (!isWXAppInstalledAndSupported()) {
                                                        showTipOkDialog("提示", "您微信未安装，无法跳转小程序!");
                                                    } else {
                                                        gotoWxLaunchMiniProgram();
                                                    }
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            getWallet();
                                        }
                                    }).show();
                        }
                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    // Uses the three-callback key check. Code 0 hides the wait dialog and reloads,
                    // typeFZ stores the retry type and starts keyManager.locAndKey, and code 2
                    // asks the user to log in again. Because 2 is passed, a successful refresh
                    // retries getWallet, not the refund.
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 2, new BaseActivity1.KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            getWallet();
                        }

                        @Override
                        public void typeFZ(int t) {
                            type = t;
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(objectBaseDto.getStatusDesc());
                        }
                    });
                } else if (objectBaseDto.getStatusCode().equals("1")) {
                }
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Single-button notice whose OK handler does nothing beyond letting the dialog close.
     */
    private void showTipOkDialog(String title, String msg) {
        // 弹出一个只有确定按钮的提示框
        DialogHelp.getMessageOkDialog(this, title, msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }
        ).show();
    }

    private void gotoWxLaunchMiniProgram() {
        // Uses a local API object built from the inherited context with the app id, separate from
        // the shared api field, and opens the wallet page of the mini program.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID";  // 填小程序原始id
        req.path = "pages/wallet/wallet";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

    @OnClick(R.id.ll_recharge_1)
    public void onRecharge1() {
        clearSelection();
        clearTextColor();
        llRecharge1.setSelected(true);
        etRechargeMoney.setText(tvRechargeMoney1.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());
        tvSelectMoney.setText("￥" + tvRechargeMoney1.getText().toString().trim().replace("元", ""));
    }

    @OnClick(R.id.ll_recharge_2)
    public void onRecharge2() {
        clearSelection();
        clearTextColor();
        llRecharge2.setSelected(true);
        etRechargeMoney.setText(tvRechargeMoney2.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());
        tvSelectMoney.setText("￥" + tvRechargeMoney2.getText().toString().trim().replace("元", ""));
    }

    @OnClick(R.id.ll_recharge_3)
    public void onRecharge3() {
        clearSelection();
        clearTextColor();
        llRecharge3.setSelected(true);
        etRechargeMoney.setText(tvRechargeMoney3.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());
        tvSelectMoney.setText("￥" + tvRechargeMoney3.getText().toString().trim().replace("元", ""));
    }

    @OnClick(R.id.ll_recharge_4)
    public void onRecharge4() {
        clearSelection();
        clearTextColor();
        llRecharge4.setSelected(true);
        etRechargeMoney.setText(tvRechargeMoney4.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());
        tvSelectMoney.setText("￥" + tvRechargeMoney4.getText().toString().trim().replace("元", ""));
    }

    @OnClick(R.id.ll_recharge_5)
    public void onRecharge5() {
        clearSelection();
        clearTextColor();
        llRecharge5.setSelected(true);
        etRechargeMoney.setText(tvRechargeMoney5.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());
        tvSelectMoney.setText("￥" + tvRechargeMoney5.getText().toString().trim().replace("元", ""));
    }

    @OnClick(R.id.ll_recharge_6)
    public void onRecharge6() {
        clearSelection();
        clearTextColor();
        llRecharge6.setSelected(true);
        etRechargeMoney.setText(tvRechargeMoney6.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());
        tvSelectMoney.setText("￥" + tvRechargeMoney6.getText().toString().trim().replace("元", ""));
    }

    /**
     * Deselects all six tiles; callers then set at most one back.
     */
    private void clearSelection() {
        llRecharge1.setSelected(false);
        llRecharge2.setSelected(false);
        llRecharge3.setSelected(false);
        llRecharge4.setSelected(false);
        llRecharge5.setSelected(false);
        llRecharge6.setSelected(false);
    }

    /**
     * Resets both the amount label and the second label of every tile to invoice_text_color.
     */
    private void clearTextColor() {
        tvRechargeMoney1.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeJf1.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeMoney2.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeJf2.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeMoney3.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeJf3.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeMoney4.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeJf4.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeMoney5.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeJf5.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeMoney6.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeJf6.setTextColor(getResources().getColor(R.color.invoice_text_color));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateKeyFail(String msg, int errorcode) {
        // Code 0 shows the message, 2 asks for a new login, and 3 shows the update dialog with the
        // phone number, each after hiding the wait dialog. Any other code is ignored, which leaves
        // a wait dialog up if one is showing.
        switch (errorcode) {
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
        }
    }

    private void bindData(GetWalletResponse response) {
        // A null response leaves the previous figures on screen. Each of the three amounts goes
        // through StringUtils.fen2yuan: the total, the self part labelled 本金 and the give part
        // labelled 赠送.
        if (response == null) {
            return;
        }
        String optunitbalance = StringUtils.fen2yuan(response.getOptunitbalance());
        String optunitbalance_self = StringUtils.fen2yuan(response.getOptunitbalance_self());
        String optunitbalance_give = StringUtils.fen2yuan(response.getOptunitbalance_give());
        tvBalanceValue.setText(optunitbalance);
        tvPrincipal.setText("本金:" + optunitbalance_self);
        tvGiftAmount.setText("赠送:" + optunitbalance_give);
    }

    @Override
    public void onUserStateChanged(UserBean userBean) {

    }

    @Override
    public void onUpdateKeySuccess() {
        // Retries the request that triggered the key refresh, chosen by type; type 0 retries
        // nothing.
        if (type == 1) {
            payPost();
        } else if (type == 2) {
            getWallet();
        }
    }

    /**
     * Events arrive on the main thread, so getWallet and the views it updates are touched there.
     * useEventBus returning true opts this screen in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter<String> center) {
        if (null != center) {
            onEventComming(center);
        }
    }

    protected void onEventComming(EventCenter<String> center) {
        // Only event code 356 is handled, the same code initData and onNewIntent post when the
        // intent carries a "resp" extra.
        if (center.getEventCode() == 356) {
            getWallet();
        }
    }
}

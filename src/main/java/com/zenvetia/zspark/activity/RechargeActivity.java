/*
 * Wallet screen that shows the user's balance, lets the user pick or type a recharge amount and a
 * payment channel, places a recharge order, hands it to the chosen channel and then asks the
 * server for the result; it also offers a full balance refund. The selection handlers keep the
 * string paymode and the radio images in step, and the TextWatcher keeps the amount field, the
 * preset tiles and the total label in step. onRechargeClick leads to payPost. The order serial lsh
 * links ordering to status polling: onResume and onNewIntent poll while it is set, and any status
 * reply clears it. When a request comes back with status -1, the key is refreshed and the
 * remembered type decides which call onUpdateKeySuccess replays.
 */
package com.zenvetia.zspark.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.example.caller.BankABCCaller;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BalanceRefundDataResponse;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetPayStatueResponse;
import com.zenvetia.zspark.model.PayResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.pay.PayBaseActivity;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.SwipeBackLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements KeyManager.UpdateKeyListener so a request can be resumed after its key is refreshed,
 * and MyUserBeanManager.UserStateChangeListener so the balance is redrawn when the stored user
 * info changes.
 */
public class RechargeActivity extends PayBaseActivity implements KeyManager.UpdateKeyListener, MyUserBeanManager.UserStateChangeListener {
    /**
     * Assigned in initViewModel. Every server call below goes through it and observes the returned
     * data with this activity as the lifecycle owner.
     */
    public RequestViewModel requestViewModel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.rl_balance)
    AutoRelativeLayout rlBalance;
    @BindView(R.id.activity_main)
    AutoLinearLayout activityMain;
    @BindView(R.id.rl_balance_info)
    AutoLinearLayout rlBalanceInfo;
    @BindView(R.id.tv_balance_name)
    TextView tvBalanceName;
    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_playground_sitstatus)
    TextView tvPlaygroundSitstatus;
    @BindView(R.id.ll_bottom)
    AutoLinearLayout llBottom;
    @BindView(R.id.tv_select_money)
    TextView tvSelectMoney;
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.rl_zfb)
    AutoRelativeLayout rlZfb;
    @BindView(R.id.checkbox_zfb)
    ImageView checkboxZfb;
    @BindView(R.id.iv_qianbao)
    ImageView ivQianbao;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.rl_wxzf2)
    AutoRelativeLayout rlWxzf2;
    @BindView(R.id.checkbox_wx2)
    ImageView checkboxWx2;
    @BindView(R.id.ll_recharge_1)
    LinearLayout llRecharge1;
    @BindView(R.id.tv_recharge_money_1)
    TextView tvRechargeMoney1;
    @BindView(R.id.tv_recharge_jf_1)
    TextView tvRechargeJf1;
    @BindView(R.id.ll_recharge_2)
    LinearLayout llRecharge2;
    @BindView(R.id.tv_recharge_money_2)
    TextView tvRechargeMoney2;
    @BindView(R.id.tv_recharge_jf_2)
    TextView tvRechargeJf2;
    @BindView(R.id.ll_recharge_3)
    LinearLayout llRecharge3;
    @BindView(R.id.tv_recharge_money_3)
    TextView tvRechargeMoney3;
    @BindView(R.id.tv_recharge_jf_3)
    TextView tvRechargeJf3;
    @BindView(R.id.ll_recharge_4)
    LinearLayout llRecharge4;
    @BindView(R.id.tv_recharge_money_4)
    TextView tvRechargeMoney4;
    @BindView(R.id.tv_recharge_jf_4)
    TextView tvRechargeJf4;
    @BindView(R.id.ll_recharge_5)
    LinearLayout llRecharge5;
    @BindView(R.id.tv_recharge_money_5)
    TextView tvRechargeMoney5;
    @BindView(R.id.tv_recharge_jf_5)
    TextView tvRechargeJf5;
    @BindView(R.id.ll_recharge_6)
    LinearLayout llRecharge6;
    @BindView(R.id.tv_recharge_money_6)
    TextView tvRechargeMoney6;
    @BindView(R.id.tv_recharge_jf_6)
    TextView tvRechargeJf6;
    @BindView(R.id.rl_zfb2)
    AutoRelativeLayout rlZfb2;
    @BindView(R.id.checkbox_zfb2)
    ImageView checkboxZfb2;
    @BindView(R.id.tv_wx2)
    TextView tvWx2;
    @BindView(R.id.checkbox_wx)
    ImageView checkboxWx;
    @BindView(R.id.rl_wxzf)
    AutoRelativeLayout rlWxzf;
    @BindView(R.id.rl_ywt)
    AutoRelativeLayout rlYwt;
    @BindView(R.id.checkbox_ywt)
    ImageView checkboxYwt;
    @BindView(R.id.rl_nohang)
    AutoRelativeLayout rlNohang;
    @BindView(R.id.checkbox_nohang)
    ImageView checkboxNohang;
    @BindView(R.id.tv_yemx)
    TextView tvYemx;
    /**
     * Paid flag from the last status reply; "1" leads to the success dialog.
     */
    private String is_pay;
    private IWXAPI api;
    /**
     * Channel code that is sent to the server and also picks the payment branch in payPost. The
     * selection handlers set "2", "3", "4", "5", "13" or "70", and initContentLayout starts it at
     * "4". payPost also routes "12" together with "2".
     */
    private String paymode;
    private MyUserBeanManager myUserBeanManager;
    private UserBean userBean;
    /**
     * Amount sent as totalfee, produced by StringUtils.yuan2fen from the typed text.
     */
    private int regMoney;
    private String phoneNumber;
    /**
     * Which request to replay after a key refresh, stored by the pleaseCheckKey callbacks: 1 for
     * payPost, 2 for getAccountInfo, 4 for getPayStatue.
     */
    private int type;
    /**
     * Typed amount as a whole number, used only to reject zero before ordering.
     */
    private int czMoney;
    private KeyManager keyManager;
    /**
     * Failure dialog that is built on first need and then reused by onNewIntent and tipFailed, so
     * repeated failures do not stack dialogs.
     */
    private Dialog payTipDialog;
    /**
     * Order serial from the last successful order. Because it starts empty, the first onResume
     * loads account info instead of polling. getPayStatue sets it to null as soon as any status
     * reply arrives.
     */
    private String lsh = "";
    /**
     * Serial of the last status query, kept so that onUpdateKeySuccess can repeat that query for
     * type 4 after lsh has been cleared.
     */
    private String statueLsh;
    @BindView(R.id.checkbox_smk)
    ImageView checkboxSmk;
    /**
     * Number of extra status queries made for paymode "70". It is reset in onRechargeClick and
     * stops at 3 in getPayStatue.
     */
    private int smkNum = 0;


    @Override
    public void initData(Bundle savedInstanceState) {
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        initToolbar();
        phoneNumber = getUserMobile();
        frompage = 1;
        api = WXAPIFactory.createWXAPI(RechargeActivity.this, null);
        // Registers the app id on the field api, which payPost later uses to send the payment
        // request.
        api.registerApp("YOUR_WX_APP_ID");

        // A launch that carries a data URI or a non-empty resp extra starts with an empty amount
        // field.
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                etRechargeMoney.setText("");
            }
            String stringExtra = getIntent().getStringExtra("resp");
            if (stringExtra != null && !stringExtra.isEmpty()) {
                etRechargeMoney.setText("");
            }
        }
        // Must run after the views are bound: it reads and writes the bound widgets and sets the
        // default channel.
        initContentLayout();
    }

    /**
     * Only paymode "70" reacts here. The pay app comes back through the back-scheme URI built in
     * payPost, and the result query parameter of that URI decides between polling and the failure
     * dialog.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if (("70".equals(paymode))) {
                Uri uri = intent.getData();
                String result = uri.getQueryParameter("result");
                // A result of "0" is taken as paid on the app side. The server status is still
                // confirmed through getPayStatue after 2500 ms, under a wait dialog.
                if ("0".equals(result)) {
                    showWaitDialog("正在支付，请稍候...");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //支付完成后，去调用查询支付结果接口
                            getPayStatue(lsh);
                        }
                    }, 2500);
                } else {
                    // Built only once; setCancelable(false) means the user can close it only
                    // through its OK button.
                    if (payTipDialog == null) {
                        AlertDialog.Builder builder = DialogHelp.getMessageOkDialog(RechargeActivity.this, "提示", "支付失败，请您重新支付!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.setCancelable(false);
                        payTipDialog = builder.create();
                    }
                    // Skips showing while the activity is finishing or while the same dialog is
                    // already up.
                    if (!isFinishing() && !payTipDialog.isShowing()) {
                        payTipDialog.show();
                    }
                }
            }
        } else {
            // A null intent with paymode "70" polls in the same way as a "0" result.
            if (("70".equals(paymode))) {
                showWaitDialog("正在支付，请稍候...");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //支付完成后，去调用查询支付结果接口
                        getPayStatue(lsh);
                    }
                }, 2500);
            }
        }
    }

    /**
     * Blanks the action bar title and writes the visible title into the toolbar's own TextView
     * instead, with a white back arrow as the home indicator.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("我的钱包");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("xyh-data", "进入onResume");
        // With no pending order, the balance is refreshed. This path also runs on the first show,
        // because lsh starts as an empty string.
        if (lsh == null || lsh.isEmpty()) {
            getAccountInfo();
        } else {
            // With a pending order, coming back from any channel other than "3" or "70" polls the
            // status after 2500 ms; "70" is polled from onNewIntent instead. For example, after a
            // paymode "2" payment, returning to this screen runs getPayStatue(lsh) once.
            if (!paymode.equals("3") && !paymode.equals("70")) {
                showWaitDialog("正在支付，请稍候...");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //支付完成后，去调用查询支付结果接口
                        getPayStatue(lsh);
                    }
                }, 2500);
            }
        }
    }

    private void initContentLayout() {
        // Registers this activity for key refresh outcomes, which arrive in onUpdateKeySuccess and
        // onUpdateKeyFail.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        // Later changes to the stored user info reach onUserStateChanged and then bindData.
        myUserBeanManager.addOnUserStateChangeListener(this);

        // Hides the rlWxzf2 and rlZfb2 rows, so only their first-row counterparts are on screen.
        rlWxzf2.setVisibility(View.GONE);
        rlZfb2.setVisibility(View.GONE);

        bindData(userBean);
        // Stays disabled until the TextWatcher sees a non-empty amount.
        btnRecharge.setEnabled(false);

        tvWx.setVisibility(View.VISIBLE);
        checkboxWx.setVisibility(View.GONE);
        // Default channel "4", with checkboxYwt drawn as selected and every other radio drawn as
        // cleared.
        paymode = "4";
        checkboxWx.setImageResource(R.drawable.radio1_0);
        checkboxZfb.setImageResource(R.drawable.radio1_0);
        checkboxNohang.setImageResource(R.drawable.radio1_0);
        checkboxWx2.setImageResource(R.drawable.radio1_0);
        checkboxZfb2.setImageResource(R.drawable.radio1_0);
        checkboxSmk.setImageResource(R.drawable.radio1_0);
        checkboxYwt.setImageResource(R.drawable.icon_xuanzhong);

        // If the WX app check fails, the tvWx label is shown in place of the radio. onSelWxClick
        // still repeats the check on each tap.
        if (!isWXAppInstalledAndSupported()) {
            tvWx.setVisibility(View.VISIBLE);
            checkboxWx.setVisibility(View.GONE);

        } else {
            tvWx.setVisibility(View.GONE);
            checkboxWx.setVisibility(View.VISIBLE);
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
                String money = s.toString();

                // An emptied field disables the button, clears every tile and resets the total to
                // ￥0.00.
                if (money == null || money.isEmpty()) {
                    btnRecharge.setEnabled(false);
                    clearSelection();
                    clearTextColor();
                    tvSelectMoney.setText("￥0.00");
                } else {
                    btnRecharge.setEnabled(true);
                    // Strips one leading zero unless the text is a decimal starting with "0.". For
                    // example "05" becomes "5"; setText runs this watcher again, and that nested
                    // run does the rest, so this pass returns. "007" takes two nested passes:
                    // "07", then "7".
                    if (s.length() > 1 && money.startsWith("0") && !money.startsWith("0.")) {
                        etRechargeMoney.setText(money.substring(1));
                        etRechargeMoney.setSelection(etRechargeMoney.getText().length());
                        return;
                    } else {
                        // Accepts 0 to 99 and exactly 1000 without further checks. For example
                        // "250" does not match and goes on to the numeric range check below.
                        Pattern p = Pattern.compile("^(1000|[1-9]\\d|\\d)$");//获取要匹配字符
                        Matcher m = p.matcher(s.toString());

                        if (m.find() || "".equals(money)) {//匹配要求字符
                            etRechargeMoney.setSelection(etRechargeMoney.getText().length());//光标置尾部
                        } else {
                            //如果不是匹配规定字符，则判断大小
                            Double dnum;
                            // Text that cannot be parsed, such as ".", disables the button and
                            // leaves the total label as it was.
                            try {
                                dnum = Double.parseDouble(money);
                            } catch (NumberFormatException e) {
                                btnRecharge.setEnabled(false);
                                return;
                            }
                            // Clamps to the upper bound: "1500" is replaced by "1000". The nested
                            // watcher run then matches the pattern and updates the tiles and
                            // total, so this pass returns instead of using the old text.
                            if (dnum > 1000) {
                                etRechargeMoney.setText("1000");
                                etRechargeMoney.setSelection(etRechargeMoney.getText().length());//光标置尾部
                                return;
                            }
                            // A negative value is replaced by "0" through a nested watcher run.
                            if (dnum < 0) {
                                etRechargeMoney.setText("0");
                                etRechargeMoney.setSelection(etRechargeMoney.getText().length());
                                return;
                            }
                        }
                    }

                    // Compares the typed text with each tile label after trimming it and removing
                    // 元; for example, typed "50" matches a tile showing "50元". The first matching
                    // tile is highlighted and all the others are cleared. With no match, every
                    // tile is cleared.
                    if (money.equals(tvRechargeMoney1.getText().toString().trim().replace("元", "")) ||
                            money.equals(tvRechargeMoney2.getText().toString().trim().replace("元", "")) ||
                            money.equals(tvRechargeMoney3.getText().toString().trim().replace("元", "")) ||
                            money.equals(tvRechargeMoney4.getText().toString().trim().replace("元", "")) ||
                            money.equals(tvRechargeMoney5.getText().toString().trim().replace("元", "")) ||
                            money.equals(tvRechargeMoney6.getText().toString().trim().replace("元", ""))) {

                        if (money.equals(tvRechargeMoney1.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge1.setSelected(true);
                            tvRechargeMoney1.setSelected(true);
                        } else if (money.equals(tvRechargeMoney2.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge2.setSelected(true);
                            tvRechargeMoney2.setSelected(true);
                        } else if (money.equals(tvRechargeMoney3.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge3.setSelected(true);
                            tvRechargeMoney3.setSelected(true);
                        } else if (money.equals(tvRechargeMoney4.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge4.setSelected(true);
                            tvRechargeMoney4.setSelected(true);
                        } else if (money.equals(tvRechargeMoney5.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge5.setSelected(true);
                            tvRechargeMoney5.setSelected(true);
                        } else if (money.equals(tvRechargeMoney6.getText().toString().trim().replace("元", ""))) {
                            clearSelection();
                            clearTextColor();
                            llRecharge6.setSelected(true);
                            tvRechargeMoney6.setSelected(true);
                        }
                    } else {
                        clearSelection();
                        clearTextColor();
                    }
                    // The total label shows the typed text as it stands, so "250" shows as ￥250.
                    tvSelectMoney.setText("￥" + money);
                }
            }
        });
    }

    /**
     * Uses its own IWXAPI instance, not the registered field. Returns false when the app is
     * missing or when its supported API level is below the fixed threshold in the code.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < 0x22000001) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each selection handler sets paymode and marks exactly one of the seven radio images as
     * selected. This one refuses with a toast when the WX check fails, leaving the previous
     * paymode in place.
     */
    @OnClick(R.id.rl_wxzf)
    public void onSelWxClick() {
        if (!isWXAppInstalledAndSupported()) {
            uiDelegate.toastShort("未安装微信APP，请您先安装!");
            return;
        }
        paymode = "2";
        checkboxWx.setImageResource(R.drawable.icon_xuanzhong);
        checkboxZfb.setImageResource(R.drawable.radio1_0);

        checkboxWx2.setImageResource(R.drawable.radio1_0);
        checkboxZfb2.setImageResource(R.drawable.radio1_0);

        checkboxNohang.setImageResource(R.drawable.radio1_0);
        checkboxYwt.setImageResource(R.drawable.radio1_0);
        checkboxSmk.setImageResource(R.drawable.radio1_0);
    }

    /**
     * Selects paymode "3". Unlike the WX rows, it has no app check.
     */
    @OnClick(R.id.rl_zfb)
    public void onSelZfbClick() {
        paymode = "3";
        checkboxWx.setImageResource(R.drawable.radio1_0);
        checkboxZfb.setImageResource(R.drawable.icon_xuanzhong);

        checkboxWx2.setImageResource(R.drawable.radio1_0);
        checkboxZfb2.setImageResource(R.drawable.radio1_0);

        checkboxNohang.setImageResource(R.drawable.radio1_0);
        checkboxYwt.setImageResource(R.drawable.radio1_0);
        checkboxSmk.setImageResource(R.drawable.radio1_0);
    }

    /**
     * Same code "2" as rlWxzf; only the highlighted row differs. The same WX check guards it.
     */
    @OnClick(R.id.rl_wxzf2)
    public void onSelWx2Click() {
        if (!isWXAppInstalledAndSupported()) {
            uiDelegate.toastShort("未安装微信APP，请您先安装!");
            return;
        }
        paymode = "2";
        checkboxWx2.setImageResource(R.drawable.icon_xuanzhong);
        checkboxZfb2.setImageResource(R.drawable.radio1_0);

        checkboxWx.setImageResource(R.drawable.radio1_0);
        checkboxZfb.setImageResource(R.drawable.radio1_0);

        checkboxNohang.setImageResource(R.drawable.radio1_0);
        checkboxYwt.setImageResource(R.drawable.radio1_0);
        checkboxSmk.setImageResource(R.drawable.radio1_0);
    }

    /**
     * Selects paymode "13", which payPost handles in the same branch as "3", including the
     * is_trade flag.
     */
    @OnClick(R.id.rl_zfb2)
    public void onSelZfb2Click() {
        paymode = "13";
        checkboxWx2.setImageResource(R.drawable.radio1_0);
        checkboxZfb2.setImageResource(R.drawable.icon_xuanzhong);

        checkboxWx.setImageResource(R.drawable.radio1_0);
        checkboxZfb.setImageResource(R.drawable.radio1_0);

        checkboxNohang.setImageResource(R.drawable.radio1_0);
        checkboxYwt.setImageResource(R.drawable.radio1_0);
        checkboxSmk.setImageResource(R.drawable.radio1_0);
    }

    /**
     * Selects paymode "4", the same state initContentLayout sets as the default.
     */
    @OnClick(R.id.rl_ywt)
    public void onSelYwtClick() {
        paymode = "4";
        checkboxWx.setImageResource(R.drawable.radio1_0);
        checkboxZfb.setImageResource(R.drawable.radio1_0);

        checkboxWx2.setImageResource(R.drawable.radio1_0);
        checkboxZfb2.setImageResource(R.drawable.radio1_0);

        checkboxYwt.setImageResource(R.drawable.icon_xuanzhong);
        checkboxNohang.setImageResource(R.drawable.radio1_0);
        checkboxSmk.setImageResource(R.drawable.radio1_0);
    }

    /**
     * Selects paymode "5".
     */
    @OnClick(R.id.rl_nohang)
    public void onSelNoHangClick() {
        paymode = "5";
        checkboxWx.setImageResource(R.drawable.radio1_0);
        checkboxZfb.setImageResource(R.drawable.radio1_0);

        checkboxWx2.setImageResource(R.drawable.radio1_0);
        checkboxZfb2.setImageResource(R.drawable.radio1_0);

        checkboxNohang.setImageResource(R.drawable.icon_xuanzhong);
        checkboxYwt.setImageResource(R.drawable.radio1_0);
        checkboxSmk.setImageResource(R.drawable.radio1_0);
    }

    /**
     * Selects paymode "70". This payment goes out through a deep link and its result comes back
     * through onNewIntent.
     */
    @OnClick(R.id.rl_smk)
    public void onSelSmkClick() {
        paymode = "70";
        checkboxWx.setImageResource(R.drawable.radio1_0);
        checkboxZfb.setImageResource(R.drawable.radio1_0);

        checkboxWx2.setImageResource(R.drawable.radio1_0);
        checkboxZfb2.setImageResource(R.drawable.radio1_0);

        checkboxNohang.setImageResource(R.drawable.radio1_0);
        checkboxYwt.setImageResource(R.drawable.radio1_0);
        checkboxSmk.setImageResource(R.drawable.icon_xuanzhong);
    }

    @OnClick(R.id.btn_recharge)
    public void onRechargeClick() {
        // Reset for each new order, so polling for paymode "70" gets its full three extra queries.
        smkNum = 0;
        // Taps that ButtonUtils reports as closer than 500 ms apart are rejected with a toast.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_submite, 500)) {
            getUiDelegate().toastShort("您点击太快了!");
            return;
        }
        String money = etRechargeMoney.getText().toString().trim();

        if (money==null||money.isEmpty()) {
            getUiDelegate().toastShort("请您输入金额，再充值！");
            etRechargeMoney.requestFocus();
            return;
        }

        // The amount is parsed as a whole number. Zero is refused just below, before any order is
        // placed.
        czMoney = Integer.parseInt(money);

        // "0" is rejected, the field is cleared and focus is returned to it.
        if (czMoney == 0) {
            getUiDelegate().toastShort("充值金额不能小于1元");
            etRechargeMoney.setText("");
            etRechargeMoney.requestFocus();
            return;
        }
        // Converts the typed amount with yuan2fen, then places the order.
        regMoney = Integer.parseInt(StringUtils.yuan2fen(money));
        payPost();
    }

    /**
     * Builds the order from phoneNumber, regMoney and paymode. It is also replayed by
     * onUpdateKeySuccess for type 1, using the stored regMoney and paymode.
     */
    public void payPost() {
        Map<String, String> mData = new HashMap<>();
        mData.put("mobilenum", phoneNumber);
        mData.put("totalfee", "" + regMoney);
        mData.put("paymode", paymode);
        // Only channels "3" and "13" send is_trade=1.
        if (paymode.equals("3") || paymode.equals("13")) {
            mData.put("is_trade", "1");
        }
        //下单
        requestViewModel.toRecharge(mData).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> data) {
                if (data.getStatusCode().equals("0")) {
                    PayResponse xinxi = (PayResponse) data.getData();
                    // Stores the serial before dispatching to the channel, so that onResume or
                    // onNewIntent can poll this order afterwards.
                    lsh = xinxi.getLsh();
                    if (paymode.equals("3") || paymode.equals("13")) {  // 支付宝支付
                        // The order serial is also passed as the timestamp argument to npayV2, and
                        // the response body serves as the sign.
                        String timestamp = xinxi.getLsh();
                        String totalMoney = StringUtils.fen2yuan(regMoney);
                        String appid = xinxi.getAppId();
                        String callback = xinxi.getNotifyUrl();
                        String sign = xinxi.getBody();
                        // An empty sign ends the flow with a toast; lsh stays set from just above.
                        if (sign == null || sign.isEmpty()) {
                            hideWaitDialog();
                            getUiDelegate().toastShort("订单异常请重新支付");
                            return;
                        }

                        // npayV2 is inherited from PayBaseActivity; totalMoney is regMoney
                        // converted back with fen2yuan.
                        npayV2("千岛停车", "余额充值", timestamp, totalMoney, appid, null, callback, sign);
                    } else if (paymode.equals("2") || paymode.equals("12")) {// 微信支付
                        // Sets the global static Constants.WXPAY_TYPE to 3 before sending, so it
                        // is in place before the payment flow starts.
                        Constants.WXPAY_TYPE = 3;
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WX_APP_ID";
                        request.nonceStr = xinxi.getNoncestr();
                        request.partnerId = xinxi.getPartnerId();
                        request.prepayId = xinxi.getPrepayid();
                        // packageValue is the fixed literal Sign=WXPay; every other field of the
                        // request comes from the order response.
                        request.packageValue = "Sign=WXPay";
                        request.timeStamp = xinxi.getTimestamp();
                        request.sign = xinxi.getSign();

                        // No result is handled in this class. Coming back to the screen triggers
                        // the onResume poll, because lsh is set.
                        api.sendReq(request);//发起支付
                    } else if (paymode.equals("4")) {  // 建设银行支付
                        // Passes the response body as the payment params; the outcome is reported
                        // to the listener field.
                        CcbPayPlatform.Builder builder = new CcbPayPlatform.Builder();

                        builder.setActivity(RechargeActivity.this)
                                .setListener(listener)
                                .setParams(xinxi.getBody())
                                .setPayStyle(Platform.PayStyle.APP_PAY)
                                .build()
                                .pay();
                    } else if (paymode.equals("5")) {//中国农业银行
                        // Checks through BankABCCaller whether the channel is available and shows
                        // a toast when it is not.
                        if (!BankABCCaller.isBankABCAvaiable(RechargeActivity.this)) {
                            uiDelegate.toastShort("没安装农行掌银，或已安装农行掌银版本不支持");
                        }
                    } else if (paymode.equals("70")) {//市民卡支付
                        // This return URI is nested as the backScheme query value, so it is
                        // URL-encoded. UTF-8 is always supported on Java platforms, so the
                        // RuntimeException path is not expected to run.
                        String str = "zspark://com.zenvetia.zspark/rechargeActivity";

                        String result = null;
                        try {
                            result = URLEncoder.encode(str, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }

                        try {
                            // Pay URI carrying channel=41, the order id from getRspData and the
                            // encoded return URI.
                            String browserUrl = "zssmkapppay://pay?channel=41&orderID="
                                    + xinxi.getRspData().getOrder_id()
                                    + "&backScheme="
                                    + result;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl));
                            startActivity(intent);
                        } catch (Exception e) {
                            // When starting the deep link throws, for example because nothing
                            // handles the scheme, a dialog offers to open a download page in the
                            // browser. Cancel only closes the dialog.
                            new android.app.AlertDialog.Builder(RechargeActivity.this)
                                    .setMessage("未安装\u2f88\u2f2d智慧\u2ea0\u2f63app，请下载安装后支付")
                                    .setPositiveButton("\u2f74即安装", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Uri uri = Uri.parse("https://download.example:12021/download/downHome");
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();
                        }
                    }
                } else if (data.getStatusCode().equals("-1")) {
                    // A key problem stores type 1 through typeFZ, so a successful key refresh
                    // replays payPost.
                    BaseResponse xinxi = (BaseResponse) data.getData();
                    pleaseCheckKey(xinxi, 1, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            RechargeActivity.this.type = type;
                        }
                    });
                } else if (data.getStatusCode().equals("1")) {
                }
            }
        });

    }

    /**
     * Result sink for the channel "4" payment. A map whose SUCCESS value is "false" triggers a
     * toast with ERRORMSG, and every entry of the map is logged.
     */
    public CcbPayResultListener listener = new CcbPayResultListener() {
        @Override
        public void onSuccess(Map<String, String> map) {
            String caller = "ExternalPartner";
            LogUtils.d(caller, "接口请求成功 --" + map);
            if (map.get("SUCCESS").equals("false")) {
                getUiDelegate().toastShort(map.get("SUCCESS") + "-" + map.get("ERRORMSG"));
            }

            for (Map.Entry<String, String> entry : map.entrySet()) {
                LogUtils.d(caller, "key --" + entry.getKey() + "  value --" + entry.getValue());
            }
        }

        @Override
        public void onFailed(String s) {
            String caller = "ExternalPartner";
            // A failed call is logged and its message is shown as a toast.
            LogUtils.d(caller, "接口请求失败 --" + s);
            getUiDelegate().toastShort(s);
        }
    };

    private void getAccountInfo() {
        // Fetches the account for phoneNumber. It is called from onResume, after refunds, from the
        // event 296 and from key replays.
        Map<String, String> mData = new HashMap<>();
        mData.put("mobilenum", phoneNumber);
        requestViewModel.getAccountInfo(mData).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> data) {
                LogUtils.d("xyh-data", data.getStatusCode() + "");
                if (data.getStatusCode().equals("0")) {
                    UserBean bean = (UserBean) data.getData();
                    LogUtils.d("xyh-data", "信息：" + bean.toString());
                    // The balance is not redrawn here directly. The bean goes to
                    // MyUserBeanManager, and onUserStateChanged is the path that reaches bindData.
                    myUserBeanManager.storeUserInfoAndNotity(bean);
                } else if (data.getStatusCode().equals("-1")) {
                    BaseResponse xinxi = (BaseResponse) data.getData();
                    // Type 2 makes a successful key refresh replay getAccountInfo.
                    pleaseCheckKey(xinxi, 2, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            RechargeActivity.this.type = type;
                        }
                    });
                } else if (data.getStatusCode().equals("1")) {
                }
            }
        });
    }

    /**
     * 获取订单状态接口
     *
     */
    private void getPayStatue(final String lsh_state) {
        // Asks the server whether the order lsh_state was paid, sending the current paymode with
        // it.
        Map<String, String> mData = new HashMap<>();
        mData.put("mobilenum", phoneNumber);
        mData.put("paymode", paymode);
        mData.put("lsh", lsh_state);
        // Kept so that a type 4 replay can repeat this exact query.
        statueLsh = lsh_state;

        requestViewModel.getPayStatue(mData).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> data) {
                // Cleared on any reply, so later onResume calls refresh the balance instead of
                // polling the same order again.
                lsh = null;
                if (data.getStatusCode().equals("0")) {
                    GetPayStatueResponse res = (GetPayStatueResponse) data.getData();
                    is_pay = res.getIs_pay();//1为支付成功
                    if (is_pay.equals("1")) {
                        showPaySuccessDialog();
                    } else {
                        // For paymode "70", an unpaid reply schedules another query 2500 ms later.
                        // smkNum goes from 0 to 1 to 2 to 3 across the retries, and the reply seen
                        // at 3 shows the failure dialog, so there are four queries in all.
                        if ("70".equals(paymode)) {//市民卡支付，最多重查三次
                            if (smkNum == 3) {
                                tipFailed();
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        smkNum++;
                                        getPayStatue(lsh_state);
                                    }
                                }, 2500);
                            }
                        } else {
                            // Any other channel gets a single query and then the failure dialog.
                            tipFailed();
                        }
                    }

                } else if (data.getStatusCode().equals("-1")) {
                    BaseResponse xinxi = (BaseResponse) data.getData();
                    // Type 4 makes a successful key refresh replay getPayStatue with statueLsh.
                    pleaseCheckKey(xinxi, 4, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            RechargeActivity.this.type = type;
                        }
                    });
                } else if (data.getStatusCode().equals("-99")) {
                }
            }
        });
    }

     /**
      * Shows the shared failure dialog, building it on first use; its OK button takes no action.
      */
     private void tipFailed() {
        if (payTipDialog == null) {
            AlertDialog.Builder builder = DialogHelp.getMessageOkDialog(RechargeActivity.this, "提示", "支付失败，请您重新支付!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setCancelable(false);
            payTipDialog = builder.create();
        }
        // Not shown while the activity is finishing or while the dialog is already up.
        if (!isFinishing() && !payTipDialog.isShowing()) {
            payTipDialog.show();
        }
    }

    @OnClick(R.id.tv_refund)
    public void goRefund() {
        // Reads the balance text that bindData writes, not a number held in a field.
        String balance = tvBalanceValue.getText().toString().trim();
        if (ButtonUtils.isFastDoubleClick(R.id.btn_submite, 500)) {
            getUiDelegate().toastShort("您点击太快了!");
            return;
        }
        // An empty label or "0.00" gives an informational dialog and sends no request.
        if (balance==null||balance.isEmpty()||balance.equals("0.00")) {
            DialogHelp.getMessageOkDialog(RechargeActivity.this, "提示", "您的余额为0，无需退款!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
            return;
        } else {
            // Only the positive button starts the refund, under a wait dialog; the negative button
            // does nothing.
            AlertDialog.Builder builder = DialogHelp.getConfirmDialog(RechargeActivity.this, "提示", "您确定余额全部退款?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showWaitDialog("正在退款中...");
                    balanceRefund();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        }
    }

    private void balanceRefund() {
        // Asks for a refund of the whole balance for phoneNumber, with type fixed to "1".
        Map<String, String> mData = new HashMap<>();
        mData.put("mobilenum", phoneNumber);
        mData.put("type", "1");

        requestViewModel.balanceRefund(mData).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> data) {
                if (data.getStatusCode().equals("0")) {
                    BalanceRefundDataResponse balanceRefundData = (BalanceRefundDataResponse) data.getData();
                    // A positive refunded amount is shown in yuan through fen2yuan, and the
                    // balance is then reloaded.
                    if (balanceRefundData.getRefundMoney() > 0) {//退款成功
                        getUiDelegate().toastShort("退款成功" + StringUtils.fen2yuan(balanceRefundData.getRefundMoney()) + "元!");
                        getAccountInfo();
                    } else if (!isFinishing()) {
                        DialogHelp.getMessageOkDialog(RechargeActivity.this, "余额退款失败", "余额充值时间超过三个月或市民卡充值不可退款，请联系0000-0000000", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getAccountInfo();
                            }
                        }).show();
                    }

                } else if (data.getStatusCode().equals("-1")) {
                    BaseResponse xinxi = (BaseResponse) data.getData();
                    // Uses the KeyListener1 variant. typeFZ stores 2 and calls
                    // keyManager.locAndKey, so a successful refresh replays getAccountInfo, not
                    // the refund. Errorcode2 opens the re-login dialog and Errorcode0 shows a
                    // toast and reloads the balance; both hide the wait dialog first.
                    pleaseCheckKey(xinxi, 2, new BaseActivity1.KeyListener1() {
                        @Override
                        public void typeFZ(int type) {
                            RechargeActivity.this.type = type;
                            RechargeActivity.this.keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(xinxi.getDescription());
                        }

                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                            uiDelegate.toastShort(xinxi.getDescription());
                            getAccountInfo();
                        }
                    });

                } else if (data.getStatusCode().equals("1")) {
                }
            }
        });
    }

    /**
     * Shows an OK dialog whose button takes no action.
     */
    private void showTipOkDialog(String title, String message) {
        DialogHelp.getMessageOkDialog(RechargeActivity.this, title, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }


    /**
     * Builds a launch request for the release build of a mini program and opens its
     * pages/wallet/wallet path. It uses its own IWXAPI created with the app id, not the field
     * registered in initData.
     */
    private void gotoWxLaunchMiniProgram() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = "pages/wallet/wallet";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版

        api.sendReq(req);
    }

    /**
     * Highlights tile 1 and whitens its secondary label, then copies the amount without 元 into the
     * field. That setText also runs the TextWatcher, which repeats the tile matching and enables
     * the button.
     */
    @OnClick(R.id.ll_recharge_1)
    public void onRecharge1() {
        clearSelection();
        clearTextColor();
        llRecharge1.setSelected(true);
        tvRechargeMoney1.setSelected(true);
        tvRechargeJf1.setTextColor(getResources().getColor(R.color.white));
        etRechargeMoney.setText(tvRechargeMoney1.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());//光标置尾部
        tvSelectMoney.setText("￥" + tvRechargeMoney1.getText().toString().trim().replace("元", ""));
    }

    /**
     * Same steps as onRecharge1, for tile 2.
     */
    @OnClick(R.id.ll_recharge_2)
    public void onRecharge2() {
        clearSelection();
        clearTextColor();
        llRecharge2.setSelected(true);
        tvRechargeMoney2.setSelected(true);
        tvRechargeJf2.setTextColor(getResources().getColor(R.color.white));
        etRechargeMoney.setText(tvRechargeMoney2.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());//光标置尾部
        tvSelectMoney.setText("￥" + tvRechargeMoney2.getText().toString().trim().replace("元", ""));
    }

    /**
     * Same steps as onRecharge1, for tile 3.
     */
    @OnClick(R.id.ll_recharge_3)
    public void onRecharge3() {
        clearSelection();
        clearTextColor();
        llRecharge3.setSelected(true);
        tvRechargeMoney3.setSelected(true);
        tvRechargeJf3.setTextColor(getResources().getColor(R.color.white));
        etRechargeMoney.setText(tvRechargeMoney3.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());//光标置尾部
        tvSelectMoney.setText("￥" + tvRechargeMoney3.getText().toString().trim().replace("元", ""));
    }

    /**
     * Same steps as onRecharge1, for tile 4.
     */
    @OnClick(R.id.ll_recharge_4)
    public void onRecharge4() {
        clearSelection();
        clearTextColor();
        llRecharge4.setSelected(true);
        tvRechargeMoney4.setSelected(true);
        tvRechargeJf4.setTextColor(getResources().getColor(R.color.white));
        etRechargeMoney.setText(tvRechargeMoney4.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());//光标置尾部
        tvSelectMoney.setText("￥" + tvRechargeMoney4.getText().toString().trim().replace("元", ""));
    }

    /**
     * Same steps as onRecharge1, for tile 5.
     */
    @OnClick(R.id.ll_recharge_5)
    public void onRecharge5() {
        clearSelection();
        clearTextColor();
        llRecharge5.setSelected(true);
        tvRechargeMoney5.setSelected(true);
        tvRechargeJf5.setTextColor(getResources().getColor(R.color.white));
        etRechargeMoney.setText(tvRechargeMoney5.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());//光标置尾部
        tvSelectMoney.setText("￥" + tvRechargeMoney5.getText().toString().trim().replace("元", ""));
    }

    /**
     * Same steps as onRecharge1, for tile 6.
     */
    @OnClick(R.id.ll_recharge_6)
    public void onRecharge6() {
        clearSelection();
        clearTextColor();
        llRecharge6.setSelected(true);
        tvRechargeMoney6.setSelected(true);
        tvRechargeJf6.setTextColor(getResources().getColor(R.color.white));
        etRechargeMoney.setText(tvRechargeMoney6.getText().toString().trim().replace("元", ""));
        etRechargeMoney.setSelection(etRechargeMoney.getText().length());//光标置尾部
        tvSelectMoney.setText("￥" + tvRechargeMoney6.getText().toString().trim().replace("元", ""));
    }

    /**
     * Clears the selected state of all six tiles and their amount labels. Every highlight path
     * calls this first, so at most one tile ends up selected.
     */
    private void clearSelection() {
        llRecharge1.setSelected(false);
        tvRechargeMoney1.setSelected(false);
        llRecharge2.setSelected(false);
        tvRechargeMoney2.setSelected(false);
        llRecharge3.setSelected(false);
        tvRechargeMoney3.setSelected(false);
        llRecharge4.setSelected(false);
        tvRechargeMoney4.setSelected(false);
        llRecharge5.setSelected(false);
        tvRechargeMoney5.setSelected(false);
        llRecharge6.setSelected(false);
        tvRechargeMoney6.setSelected(false);
    }

    private void clearTextColor() {
        //受选择器影响，textview颜色跟着change,恢复textview色值
        tvRechargeJf1.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeJf2.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeJf3.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeJf4.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeJf5.setTextColor(getResources().getColor(R.color.invoice_text_color));
        tvRechargeJf6.setTextColor(getResources().getColor(R.color.invoice_text_color));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home arrow finishes the screen; the item is still passed to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //返回键
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //钥匙获取失败
    @Override
    public void onUpdateKeyFail(String message, int errcode) {
        // Code 0 gives a toast, 2 opens the re-login dialog and 3 opens the update dialog for
        // phoneNumber. Any other code falls through with no action.
        switch (errcode) {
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

    private void bindData(UserBean bean) {
        // A null bean is ignored, so the last balance stays on screen.
        if (bean == null) return;
        userBean = bean;
        // The stored sysbalance is converted with fen2yuan; goRefund later compares this text
        // against "0.00".
        String balanceMoney = StringUtils.fen2yuan(bean.getSysbalance());
        tvBalanceValue.setText(balanceMoney);
    }

    //钥匙获取成功
    @Override
    public void onUpdateKeySuccess() {
        // Replays the call that failed on its key, chosen by type. Other values do nothing. type
        // is not reset here, so a later refresh replays the same call again.
        if (type == 1) {
            payPost();
        } else if (type == 2) {
            getAccountInfo();
        } else if (type == 4) {
            getPayStatue(statueLsh);
        }
    }

    @Override
    public void onUserStateChanged(UserBean bean) {
        if (bean == null) return;
        bindData(bean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter center) {
        // Delivered on the main thread through EventBus; a null event is ignored.
        if (center != null) {
            onEventComming(center);
        }
    }

    protected void onEventComming(EventCenter eventCenter) {
        // Only event code 296 is handled: it shows a wait dialog and reloads the account.
        switch (eventCenter.getEventCode()) {
            case 296:
                showWaitDialog("刷新账户信息");
                getAccountInfo();
                break;
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory ignores modelClass and always builds a RequestViewModel from the
        // Application. The unchecked cast holds because only RequestViewModel.class is requested
        // here.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }

    @Override
    public boolean useEventBus() {
        // Returns true; onEventMainThread is the subscriber in this class that relies on EventBus
        // delivery.
        return true;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

}

/*
 * Shows the signed-in user's wallet (balance in yuan, coupon counts) with links to recharge,
 * parking tickets and payments, plus a full-balance refund. User data flows through
 * MyUserBeanManager: the cached bean is rendered at start, each onResume requests account info,
 * the result is stored through the manager, and the manager's change callback re-renders it
 * through bindData. A response with status "-1" goes to pleaseCheckKey. Its KeyListener callback
 * records a type value, and onUpdateKeySuccess uses that value to re-run account info (1) or the
 * refund (2) after KeyManager refreshes the key.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.model.BalanceRefundDataResponse;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.utils.ButtonUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.SwipeBackLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Listens both for key-refresh results and for user data changes; the user-state registration is
 * undone in onDestroy.
 */
public class MyWalletActivity extends BaseActivity1  implements KeyManager.UpdateKeyListener, MyUserBeanManager.UserStateChangeListener{


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;

    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;
    @BindView(R.id.rl_balance)
    RelativeLayout rlBalance;
    @BindView(R.id.bt_gocz)
    Button btGoCz;
    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.iv_payment)
    ImageView ivPayment;
    @BindView(R.id.tv_payment_value)
    TextView tvPaymentValue;
    @BindView(R.id.rl_payment)
    RelativeLayout rlPayment;
    @BindView(R.id.tv_mycoupon_name)
    TextView tvMycouponName;
    @BindView(R.id.tv_mycoupon_value)
    TextView tvMycouponValue;
    @BindView(R.id.bt_gomycoupon)
    Button btGomycoupon;
    @BindView(R.id.rl_mycoupon)
    RelativeLayout rlMycoupon;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_dj_value)
    TextView tvDjValue;
    @BindView(R.id.tv_dj_status)
    TextView tvDjStatus;
    @BindView(R.id.tv_balance_name)
    TextView tvBalanceName;
    /**
     * Snapshot taken once in initContentLayout; later updates arrive as callback arguments and are
     * not written back to this field.
     */
    private UserBean userBean;
    public RequestViewModel requestViewModel;//请求连接工具类
    private MyUserBeanManager myUserBeanManager;//用户数据工具类
    private String phoneNumber;//电话号
    private KeyManager keyManager;//密钥管理器
    /**
     * Written by the KeyListener callbacks; onUpdateKeySuccess retries getAccountInfo for 1 and
     * balanceRefund for 2, and does nothing for any other value, including the initial 0.
     */
    private int type;//密钥更新成功后区分处理来源
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
      setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        // Read once here; both requests send it as mobilenum for the life of this screen.
        phoneNumber = getUserMobile();//获取电话号
        keyManager = getParkApp().getKeyManager();
        // Routes onUpdateKeySuccess and onUpdateKeyFail from the shared key manager to this
        // activity.
        keyManager.setonKeyListener(this);

        initToolbar();
        initContentLayout();
    }
    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        // The action bar title is emptied so the toolbar shows only the tbtitle text.
        getSupportActionBar().setTitle("");
        tbtitle.setText("我的钱包");
    }



    private void initContentLayout() {
        myUserBeanManager = getParkApp().getMyUserBeanManager();
        userBean = myUserBeanManager.getInstance();
        // Registered before the first render so no update is missed; removed in onDestroy so the
        // manager stops calling into a destroyed activity.
        myUserBeanManager.addOnUserStateChangeListener(this);
        bindData(userBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after RechargeActivity closes, so a
        // changed balance is fetched; the response reaches the views through the manager's
        // callback.
        getAccountInfo();
    }

    @Override
    protected void onDestroy() {
        if (myUserBeanManager != null) {
            myUserBeanManager.removeUserStateChangeListener(this);
        }
        super.onDestroy();
    }

    private void bindData(UserBean userBean){
        // Null when no user data is cached yet; the views then keep their layout defaults.
        if (null == userBean){
            return;
        }

        // sysbalance is held in fen and shown in yuan; for example, 1250 fen is 12.5 yuan.
        String balance = StringUtils.fen2yuan(userBean.getSysbalance());//分转元
        tvBalanceValue.setText(balance); //余额元
        // Appending an empty string makes the count text; a bare int passed to setText would be
        // taken as a string resource id.
        tvMycouponValue.setText(userBean.getCouponnum() + ""); //优惠券张数
        if (userBean.getCouponnum() != 0){
            tvCouponValue.setVisibility(View.GONE);
            tvCouponValue.setText("可用" + userBean.getCouponnum() + "张");
        } else {
            tvCouponValue.setVisibility(View.GONE);
        }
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

        // android.R.id.home is the toolbar's up arrow enabled in initToolbar.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    //余额
    @OnClick(R.id.rl_balance)
    public void goBalance() {
        // The balance row and the recharge button both open RechargeActivity with an empty intent.
        startJxActivity(RechargeActivity.class, new Intent());
    }
    //立即充值
    @OnClick(R.id.bt_gocz)
    public void btGoCz() {
        startJxActivity(RechargeActivity.class, new Intent());
    }
    //优惠券
    @OnClick(R.id.bt_gomycoupon)
    public void btGoMycoupon() {
        // All three coupon entry points open ParkingTicketActivity the same way, with from="1"
        // nested in a Bundle under the extra key args rather than as a top-level string extra.
        Intent intent  = new Intent(getApplicationContext(),ParkingTicketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from","1");
        intent.putExtra("args",bundle);
        startActivity(intent);
    }

    //我的停车券
    @OnClick(R.id.rl_mycoupon)
    public void goMyCoupon() {
        Intent intent  = new Intent(getApplicationContext(),ParkingTicketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from","1");
        intent.putExtra("args",bundle);
        startActivity(intent);
    }
    //停车券
    @OnClick(R.id.rl_coupon)
    public void goCoupon() {
        Intent intent  = new Intent(getApplicationContext(),ParkingTicketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from","1");
        intent.putExtra("args",bundle);
        startActivity(intent);
    }
    //我的缴费
    @OnClick(R.id.rl_payment)
    public void goPayment() {
        startJxActivity(PaymentActivity.class, new Intent());
    }
    //余额退款
    @OnClick(R.id.tv_refund)
    public void goRefund() {
        // Throttles repeat taps with a 500 window; a tap inside it only toasts instead of opening
        // a second confirmation dialog.
        if (ButtonUtils.isFastDoubleClick(R.id.btn_submite, 500)) {
            getUiDelegate().toastShort("您点击太快了!");
        } else {
            DialogHelp.getConfirmDialog(MyWalletActivity.this, "提示", "您确定余额全部退款?",
                    (dialogInterface, i) -> {
                        // The wait dialog opened here is hidden in onUpdateKeyFail for error codes
                        // 0, 2 and 3.
                        showWaitDialog("正在退款中...");
                        balanceRefund();
                    }, (dialog, which) -> {
                    }).show();
        }

    }

    @Override
    public void onUserStateChanged(UserBean userBean) {
        // Null notifications are ignored, so the last values stay on screen.
        if (null == userBean){
            return;
        }
        bindData(userBean);
    }

    //余额退款
    private void balanceRefund() {
        // The map's type entry is a fixed request field, separate from the activity's type field
        // used for key-refresh retries.
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("mobilenum", phoneNumber);
        loginMap.put("type", "1");

        // Observing with this activity as lifecycle owner delivers the result only while it is
        // started and removes the observer when it is destroyed.
        requestViewModel.balanceRefund(loginMap).observe(this, baseDto -> {
            // Status "0" carries a BalanceRefundDataResponse whose state decides the outcome: "1"
            // toasts success and reloads account info, any other value offers the mini-program
            // route.
            if (baseDto.getStatusCode().equals("0")) {
                BalanceRefundDataResponse balanceRefundDataResponse = (BalanceRefundDataResponse) baseDto.getData();
                if (balanceRefundDataResponse.getState().equals("1")) {
                    getUiDelegate().toastShort("退款成功!");
                    getAccountInfo();
                } else {
                    // The result can arrive after the user leaves; showing a dialog on a finishing
                    // activity can fail, so the failure dialog is skipped then.
                    if (isFinishing()){
                        return;
                    }
                    DialogHelp.getConfirmDialog(MyWalletActivity.this, "余额退款失败", "您的钱包余额充值时间已超期或系统原因无法退款。请稍后重试或前往微信小程序操作退款，小程序退款成功后，退款金额将会返回至您的微信零钱。", "前往小程序",
                            (dialog, which) -> {
                                // Without WeChat, or with a version too old to launch mini
                                // programs, a tip explains why instead of sending a request that
                                // cannot succeed.
                                if (!isWXAppInstalledAndSupported()){
                                    showTipOkDialog("提示","您微信未安装，无法跳转小程序!");
                                    return;
                                }

                                gotoWxLaunchMiniProgram();
                            }, (dialog, which) -> {
                                // Dismissing the failure dialog still reloads account info, so the
                                // wallet shows the balance as it now stands.
                                getAccountInfo();
                            }).show();
                }
            } else if (baseDto.getStatusCode().equals("-1")) {
                //密钥过期
                pleaseCheckKey((BaseResponse) baseDto.getData(), 2,keyManager,new KeyListener() {
                    @Override
                    public void typeFZ(int type) {
                        // Stores the value pleaseCheckKey reports; onUpdateKeySuccess maps 2 to
                        // another balanceRefund.
                        MyWalletActivity.this.type = type;
                    }
                });
            } else if (baseDto.getStatusCode().equals("1")) {

            }
        });
    }


    private void showTipOkDialog(String title, String message) {
        DialogHelp.getMessageOkDialog(this, title, message, (dialog1, which) -> {
        }).show();
    }

    /**
     * 判断微信是否安装，是否支持直接跳转小程序
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // Both conditions must hold: WeChat installed, and its reported API level at or above the
        // required minimum.
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 0x22000001) {
            return true;
        } else {
            return false;
        }
    }

    private void gotoWxLaunchMiniProgram() {

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID"); //appid是申请的微信appid

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  //小程序原始id
        // Opens the release build of the mini program directly at its wallet page.
        req.path = "pages/wallet/wallet";                  //拉起后的页面路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版
        // The return value of sendReq is not checked, so this screen does not react if the launch
        // fails.
        api.sendReq(req);
    }


    //查询账户信息
    private void getAccountInfo() {

        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("mobilenum", phoneNumber);

        requestViewModel.getAccountInfo(loginMap).observe(this, baseDto -> {
            if (baseDto.getStatusCode().equals("0")) {
                // Stores the bean and notifies listeners; this activity re-renders through
                // onUserStateChanged rather than calling bindData here.
                myUserBeanManager.storeUserInfoAndNotity((UserBean) baseDto.getData());//保存数据并通知更新
            } else if (baseDto.getStatusCode().equals("-1")) {
                //密钥过期
                pleaseCheckKey((BaseResponse) baseDto.getData(), 1,keyManager,new KeyListener() {
                    @Override
                    public void typeFZ(int type) {
                        // Stores the value pleaseCheckKey reports; onUpdateKeySuccess maps 1 to
                        // another getAccountInfo.
                        MyWalletActivity.this.type = type;
                    }
                });
            } else if (baseDto.getStatusCode().equals("1")) {
            }
        });
    }

    //密钥管理器接口回调-请求错误
    @Override
    public void onUpdateKeyFail(String mess, int errcode) {
        // Code 0 toasts the message, 2 asks the user to log in again and 3 shows the update
        // dialog, each after hiding the wait dialog; 1 and any other code do nothing.
        switch (errcode) {
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(mess);
                break;
            case 1:
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(mess);
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog("", phoneNumber);
                break;
            default:
                break;
        }
    }

    //密钥管理器接口回调-密钥更新成功
    @Override
    public void onUpdateKeySuccess() {
        // type is not reset after a retry, so a later key refresh repeats the last retried
        // request.
        switch (type) {
            case 1:
                getAccountInfo();
                break;
            case 2:
                balanceRefund();
                break;
            default:
                break;
        }
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds RequestViewModel from the Application rather than the activity, so
        // the model holds no reference to this activity.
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

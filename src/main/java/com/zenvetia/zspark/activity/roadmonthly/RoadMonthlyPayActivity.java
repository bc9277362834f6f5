/*
 * Runs the purchase of a roadside monthly parking pass. The product and its group come from the
 * launching intent. The first fee option and the first vehicle fetched from the server are
 * preselected, and the user can change the vehicle, fee option, start date and payment mode
 * through pickers. On confirm the flow runs checkVip, then toVipPrePay, which starts a WeChat SDK
 * request, npayV2 or a deep link into the smk app; getPayStatue then confirms the result. The
 * fields lsh, paymode, is_pay and smkNum carry payment state between these steps and the lifecycle
 * hooks onNewIntent, onResume, the EventBus handler and onMonthlySucc. The field type records
 * which request onUpdateKeySuccess repeats after KeyManager refreshes the key.
 */
package com.zenvetia.zspark.activity.roadmonthly;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.PreViewPictureActivity;
import com.zenvetia.zspark.activity.InVoiceWebViewActivity;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CheckVipResponse;
import com.zenvetia.zspark.model.GetPayStatueResponse;
import com.zenvetia.zspark.model.GroupBean;
import com.zenvetia.zspark.model.PayResponse;
import com.zenvetia.zspark.model.ProductListItem;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.pay.PayBaseActivity;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.MethodUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.MonthlyDialog;
import com.zenvetia.zspark.widget.popupwindow.PopupBottomWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements KeyManager.UpdateKeyListener so that key-refresh outcomes arrive in onUpdateKeyFail
 * and onUpdateKeySuccess; initData registers this instance with the shared KeyManager.
 */
public class RoadMonthlyPayActivity extends PayBaseActivity implements KeyManager.UpdateKeyListener {

    public RequestViewModel requestViewModel;

    @Override
    protected ViewModel initViewModel() {
        // The anonymous factory builds the RequestViewModel with the application context. The
        // field is assigned before it is returned, so every request method below reaches the same
        // instance.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                RequestViewModel roadMonthlyViewModel = new RequestViewModel(getApplication());
                return (T) roadMonthlyViewModel;
            }
        });
        return requestViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_road_monthly_pay;
    }

    /**
     * Confirm button handler. It checks the start date, the agreement box, the vehicle and the fee
     * option, in that order, and stops at the first one missing with a toast. It then shows
     * MonthlyDialog with the full selection, and only its sure button starts checkVip.
     */
    @OnClick({R.id.tv_RoadMonthlyPay})
    public void click() {
        // Resets the smk poll counter at each new attempt; getPayStatue stops re-polling smk
        // payments once this reaches 3, so a stale count would cut the next attempt's retries
        // short.
        smkNum = 0;
        // monthlydate stays empty until a start date is picked through showSelect type 2, and
        // checkVip needs it to split into start and end.
        if (TextUtils.isEmpty(monthlydate)) {
            getUiDelegate().toastShort("请选择包月开始时间");
            return;
        }
        if (!cbAgreeBy.isChecked()) {
            getUiDelegate().toastShort("请先阅读并勾选《包月协议》");
            return;
        }
        if (currentVehicle == null) {
            getUiDelegate().toastShort("请选择包月车辆");
            return;
        }
        if (currentFeel == null) {
            getUiDelegate().toastShort("请选择包月类型");
            return;
        }
        MonthlyDialog monthlyDialog = new MonthlyDialog(this, "", "", new MonthlyDialog.ButtonClick() {
            @Override
            public void onSureButtonClick() {
                showWaitDialog("包月数据校验中。。。");
                checkVip();
            }

            @Override
            public void onCancelButtonClick() {

            }
        });
        monthlyDialog.initContentView(currentVehicle, currentFeel, productListItem, monthlydate);
        monthlyDialog.show();
    }

    /**
     * Routes taps on the selection rows, the payment rows and the agreement controls. A payment
     * row only acts when its box is not already checked, so tapping the active mode changes
     * nothing.
     */
    @OnClick({R.id.rl_RoadProduct, R.id.rl_MonthlyType, R.id.rl_MonthlyDate, R.id.rl_ChooseHphm, R.id.rl_pay_wxpay, R.id.rl_pay_alipay, R.id.rl_Agree
            , R.id.tv_user_agree, R.id.rl_pay_smk})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_RoadProduct:   //路边包月产品
                popupBottomWindow.onShow(activity_road_monthly_pay_parent, productListItem, currentGroupBean);
                break;
            case R.id.rl_MonthlyType:   //包月类型
                chooseMonthlyType();
                break;
            case R.id.rl_MonthlyDate:   //包月开始时间
                chooseBeginTime();
                break;
            case R.id.rl_ChooseHphm:    //选择包月车辆
                chooseHphm();
                break;
            case R.id.rl_pay_alipay://阿里支付
                if (!cbPayAlipay.isChecked()) {
                    setPayMode(1);
                }
                break;
            case R.id.rl_pay_wxpay:  //微信支付
                // The WeChat row is ignored unless the WeChat client is installed and reports a
                // high enough API level, so an unusable mode can never be checked by tapping.
                if (!cbPayWxpay.isChecked() && isWXAppInstalledAndSupported()) {
                    setPayMode(0);
                }
                break;
            case R.id.rl_Agree://阅读协议
                // The whole agreement row toggles the box, so the user does not have to hit the
                // small checkbox itself.
                cbAgreeBy.setChecked(!cbAgreeBy.isChecked());
                break;
            case R.id.tv_user_agree://协议内容
                Intent userArgeeIntent = new Intent();
                userArgeeIntent.putExtra("title", "包月协议");
                userArgeeIntent.putExtra("url", "https://parking.example/static/provisos/monthly.html");
                startJxActivity(InVoiceWebViewActivity.class, userArgeeIntent);
                break;
            case R.id.rl_pay_smk:// smk支付
                // 70 is the smk code in setPayMode; toVipPrePay maps the checked box to the string
                // paymode "70" that onNewIntent and getPayStatue test for.
                if (!cbPaySmk.isChecked()) {
                    setPayMode(70);
                }
                break;
        }
    }

    /**
     * 判断当前手机微信是否已经安装并支持支付
     */
    private boolean isWXAppInstalledAndSupported() {
        // A fresh IWXAPI is created on every call. WeChat counts as usable only when both checks
        // pass; an installed client reporting a lower API level is treated as unsupported.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null); // 初始化微信api
        if (iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= 570425345) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Selected product, taken from the intent in initContentLayout; initMonthlyData and
     * chooseBeginTime dereference it without a null check, so the activity requires the
     * "productListItem" extra.
     */
    private ProductListItem productListItem;    //包月产品
    private GroupBean currentGroupBean;
    private String hpzl;    //号牌种类

    private String hphm;    //号牌号码

    private VehicleInfo currentVehicle; //当前车辆
    private ProductListItem.Feel currentFeel;   //当前包月类型

    /**
     * Holds the text returned by MethodUtils.CalculationMonthlyDate. checkVip and toVipPrePay
     * split it on 至 and strip newlines, so they expect the start date, 至, then the end date.
     */
    private String monthlydate; //包月起止时间
    /**
     * Holds either a bare month count set by initMonthlyData, such as "3", or a picker label such
     * as "3个月". The digit-stripping parse in showSelect turns both into 3.
     */
    private String monthlytype; //包月类型
    private String monthlybegin;    //包月开始时间
    private String timeInterval;
    /**
     * Failure dialog built lazily and reused. onNewIntent and tipFailed share it, so whichever
     * path creates it first fixes its OK button behaviour for the rest of the activity's life.
     */
    private AlertDialog payTipDialog;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.tv_RoadMonthlyHphm)
    TextView tvRoadMonthlyHphm;
    @BindView(R.id.tv_ProductName)
    TextView tvProductName;
    @BindView(R.id.tv_ProductType)
    TextView tvProductType;
    @BindView(R.id.tv_MonthlyDate)
    TextView tvMonthlyDate;
    @BindView(R.id.tv_PayMent)
    TextView tvPayMent;
    @BindView(R.id.cb_AgreeBy)
    CheckBox cbAgreeBy;    //包月协议

    @BindView(R.id.cb_pay_wxpay)
    CheckBox cbPayWxpay;    //微信

    @BindView(R.id.tv_pay_wxpay)
    TextView tvPayWxpay;    //微信

    @BindView(R.id.cb_pay_alipay)
    CheckBox cbPayAlipay;   //阿里
    @BindView(R.id.cb_pay_smk)
    CheckBox cbPaySmk;   // smk支付
    @BindView(R.id.activity_road_monthly_pay_parent)
    AutoLinearLayout activity_road_monthly_pay_parent;

    @BindView(R.id.tv_RoadMonthlyPay)
    Button tvRoadMonthlyPay;
    private IWXAPI api;
    private KeyManager keyManager;
    private PopupBottomWindow popupBottomWindow;
    /**
     * lsh is the serial number from the prepay response. It is non-empty only while a payment is
     * awaiting confirmation, and onResume polls only then. paymode is set only in toVipPrePay,
     * before lsh is filled, so waitPayResult never sees it null.
     */
    private String lsh = "", paymode;
    private ArrayList<VehicleInfo> vehicleInfoList = new ArrayList<>();
    /**
     * -1 means no pending retry. Values 1 to 4 select getVehicleList, checkVip, toVipPrePay or
     * getPayStatue in onUpdateKeySuccess.
     */
    private int type = -1;
    /**
     * "1" means the server reported the pass as paid; null or "0" lets onResume keep polling while
     * lsh is pending.
     */
    private String is_pay;
    /**
     * Order number returned by checkVip and sent on to toVipPrePay, which ties the prepay to the
     * validated order.
     */
    private String outTradeNo = "";
    private int smkNum = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers the WeChat app id once per activity; api is later used to send the PayReq in
        // toVipPrePay.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        keyManager = getParkApp().getKeyManager();
        // Registers for key-refresh callbacks before any request can call keyManager.locAndKey.
        keyManager.setonKeyListener(this);
        frompage = 5;

        // The toolbar must be set up before the content layout and the popup, since
        // initContentLayout starts the vehicle request and shows a wait dialog.
        initToolbar();

        initContentLayout();

        initPop();

        // When the activity is launched with a non-empty "resp" extra, the purchase is treated as
        // already paid. is_pay "1" stops onResume from polling, and the success view is shown
        // straight away.
        String resp = getIntent().getStringExtra("resp");
        if (resp != null && !resp.isEmpty()) {
            is_pay = "1";
            hideWaitDialog();
            showMonthlySucc();
            tvRoadMonthlyPay.setEnabled(true);
        }
    }

    /**
     * Receives the return from the smk app through the backScheme deep link built in toVipPrePay.
     * Only paymode "70" is handled here; WeChat results are picked up through onResume instead.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                // 从smk支付app返回后，根据result判断支付结果
                if ("70".equals(paymode)) {
                    // The smk app reports its outcome in the "result" query parameter of the
                    // return URI; only "0" is taken as success.
                    Uri uri = intent.getData();
                    String result = uri.getQueryParameter("result");
                    // 0:表示支付成功

                    if ("0".equals(result)) {// 支付成功
                        showWaitDialog("正在支付，请稍候...");
                        // The status query starts 2500 ms after the return, and from here
                        // getPayStatue re-polls on its own while smkNum stays below 3.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getPayStatue();
                            }
                        }, 2500);

                    } else {// 支付失败
                        // This failure dialog's OK listener does nothing, unlike tipFailed's,
                        // which re-enables the pay button.
                        if (payTipDialog == null) {
                            AlertDialog.Builder builder = DialogHelp.getMessageOkDialog(this, "提示", "支付失败，请您重新支付!", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            });
                            builder.setCancelable(false);
                            payTipDialog = builder.create();
                        }
                        if (!isFinishing() && !payTipDialog.isShowing()) {
                            payTipDialog.show();
                        }
                    }

                }
            } catch (Exception e) {
                // 无法读取返回结果时直接查询支付状态
                if ("70".equals(paymode)) {
                    showWaitDialog("正在支付，请稍候...");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getPayStatue();
                        }
                    }, 2500);
                }
            }
        }
    }

    /**
     * Builds the bottom popup that shows product details. Tapping an image opens a preview with
     * that single picture at index 0, while product clicks are ignored. The popup starts hidden.
     */
    private void initPop() {
        popupBottomWindow = new PopupBottomWindow(this, this);
        popupBottomWindow.setCheckClickListener(new PopupBottomWindow.CheckClickListener() {
            @Override
            public void onclickImageview(String filePath) {
                ArrayList<String> stringList = new ArrayList<>();
                stringList.add(filePath);
                PreViewPictureActivity.showPictures(RoadMonthlyPayActivity.this, stringList, 0);
            }

            @Override
            public void onclick(ProductListItem productListItem) {

            }
        });
        popupBottomWindow.hideBottom();
    }

    /**
     * 初始化主体布局
     */

    private void initContentLayout() {
        if (getIntent() != null) {//组装订单数据
            // Both extras are needed later: productListItem by initMonthlyData and the pickers,
            // and currentGroupBean for the groupId sent by checkVip and toVipPrePay.
            productListItem = (ProductListItem) getIntent().getSerializableExtra("productListItem");
            currentGroupBean = (GroupBean) getIntent().getSerializableExtra("currentGroupBean");
        }
        // The pay mode is set before the monthly data loads, so a mode is checked before the user
        // can confirm.
        initPayMode();
        initMonthlyData();

    }

    /***
     * 初始化包月数据
     * 1.初始化包月产品名称
     * 2.初始化包月类型数据
     * 3.加载包月车辆数据
     */
    private void initMonthlyData() {
        tvProductName.setText(productListItem.getVipTypeName());
        timeInterval = productListItem.getTimeInterval();
        // Preselects the first fee option, so a purchase can proceed without opening the type
        // picker. If the list is empty or missing, currentFeel stays null and click rejects the
        // purchase.
        if (productListItem.getFeelList() != null && productListItem.getFeelList().size() > 0) {
            currentFeel = (ProductListItem.Feel) productListItem.getFeelList().get(0);
            monthlytype = currentFeel.getMonth() + "";
            tvProductType.setText(currentFeel.getMonth() + "个月");
            // The fee is shown through StringUtils.fen2yuan with a ￥ prefix; the raw fee value is
            // what checkVip and toVipPrePay send.
            tvPayMent.setText("￥" + StringUtils.fen2yuan(currentFeel.getVipFee()));
        } else {
            getUiDelegate().toastShort("数据异常");
        }

        // The wait dialog covers the vehicle request, which also preselects the first vehicle when
        // the server returns any.
        showWaitDialog("数据加载中。。。");
        //获取车辆列表
        getVehicleList();
    }

    private void initPayMode() {
        // Defaults to WeChat (0) when it is usable, otherwise to mode 1 (Alipay), so exactly one
        // box starts checked.
        if (!isWXAppInstalledAndSupported()) {
            setPayMode(1);
        } else {
            setPayMode(0);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("包月购买");
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow closes the activity; super is still called for any other menu
            // handling.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 添加包月车辆
     */
    public void chooseHphm() {
        // With no bound vehicles there is nothing to pick, so the user is told to bind a plate in
        // vehicle management instead.
        if (vehicleInfoList == null || vehicleInfoList.size() == 0) {
            getUiDelegate().toastShort("请前往【车辆管理】处绑定车牌");
            return;
        }
        ArrayList<String> stringArrayList = new ArrayList<>();
        // Plates are added in list order, so the picker position maps straight back to
        // vehicleInfoList in showSelect.
        for (int i = 0; i < vehicleInfoList.size(); i++) {
            stringArrayList.add(vehicleInfoList.get(i).getHphm());
        }
        showSelect(stringArrayList, 0);
    }

    /**
     * Checks exactly one box for 0 (WeChat), 1 (Alipay) or 70 (smk). Any other value clears all
     * three, and toVipPrePay then rejects the payment with a toast.
     */
    public void setPayMode(int payMode) {
        cbPayWxpay.setChecked(0 == payMode);
        cbPayAlipay.setChecked(1 == payMode);
        cbPaySmk.setChecked(70 == payMode);
    }

    /**
     * 添加包月类型
     */
    public void chooseMonthlyType() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        // Labels read "N个月" in feel-list order, so the picker position indexes getFeelList();
        // without options no picker opens.
        if (productListItem != null && productListItem.getFeelList() != null && productListItem.getFeelList().size() > 0) {
            for (int i = 0; i < productListItem.getFeelList().size(); i++) {
                stringArrayList.add(((ProductListItem.Feel) productListItem.getFeelList().get(i)).getMonth() + "个月");
            }
            showSelect(stringArrayList, 1);
        }
    }

    /**
     * 添加包月开始时间
     */
    public void chooseBeginTime() {
        // Offers consecutive yyyy-MM-dd dates starting tomorrow. For example, with canVipDays 3
        // the choices are tomorrow, the day after and the day after that.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        ArrayList<String> stringArrayList = new ArrayList<String>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DAY_OF_MONTH, 1);
        //未设置可办天数时按一天计算
        int canVipDays = productListItem.getCanVipDays() == 0 ? 1 : productListItem.getCanVipDays();
        for (int i = 0; i < canVipDays; i++) {
            // The first entry keeps the date set just before the loop, which is already tomorrow,
            // so later entries advance one day each.
            if (i != 0) {
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
            stringArrayList.add(format.format(cal.getTime()));
        }

        showSelect(stringArrayList, 2);
    }

    /**
     * 弹出选择框
     *
     * @param strings 可选项
     * @param type    0：车辆 1：包月类型 2：包月开始时间
     */
    public void showSelect(ArrayList<String> strings, final int type) {
        MethodUtils.showDialogBy(strings, this, new MethodUtils.PickerOneListener() {
            @Override
            public void CenterListener(String data, int position) {
                try {
                    if (type == 0) {
                        hphm = data;
                        tvRoadMonthlyHphm.setText(hphm);
                        currentVehicle = vehicleInfoList.get(position);
                    } else if (type == 1) {//包月类型
                        monthlytype = data;
                        tvProductType.setText(monthlytype);
                        currentFeel = (ProductListItem.Feel) productListItem.getFeelList().get(position);
                        tvPayMent.setText("￥" + StringUtils.fen2yuan(currentFeel.getVipFee()));
                        // The end date is recomputed only once a start date exists; before that
                        // monthlydate stays empty and click keeps asking for a start time.
                        if (!TextUtils.isEmpty(monthlybegin)) {
                            //根据包月类型和包月开始时间计算包月截止时间
                            int month = Integer.parseInt(monthlytype.replaceAll("\\D", ""));
                            monthlydate = initBeginEndDateUnTime(month, timeInterval);
                            tvMonthlyDate.setText(monthlydate);
                        }
                    } else if (type == 2) {//包月开始时间
                        // monthlybegin must be set before initBeginEndDateUnTime runs, because
                        // that method reads the field rather than a parameter. If monthlytype is
                        // null because no fee options existed, the parse throws and the catch
                        // leaves monthlydate unchanged.
                        monthlybegin = data;
                        int month = Integer.parseInt(monthlytype.replaceAll("\\D", ""));
                        monthlydate = initBeginEndDateUnTime(month, timeInterval);
                        tvMonthlyDate.setText(monthlydate);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void ChooseCar(VehicleInfo vehicleInfo) {

            }
        });
    }

    /**
     * 根据包月类型和包月开始时间获取包月起止时间
     */

    public String initBeginEndDateUnTime(int month, String timeInterval) {

        return MethodUtils.CalculationMonthlyDate(month, monthlybegin, timeInterval);
    }

    public String initBeginEndDate(int month) {
        return "";
    }

    /**
     * Receives EventBus events on the main thread, since useEventBus returns true, and forwards
     * the non-null ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    private void onEventComming(EventCenter eventCenter) {
        // Event 359 abandons the pending payment. Clearing lsh stops onResume from polling, and
        // the pay button becomes usable again.
        if (eventCenter.getEventCode() == 359) {
            lsh = "";
            tvRoadMonthlyPay.setEnabled(true);
        }

    }

    /**
     * Runs again when the user comes back from the WeChat client. The WeChat row shows either the
     * text or the checkbox depending on availability. While a serial is pending and the pass is
     * unpaid, the delayed status check is scheduled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isWXAppInstalledAndSupported()) {
            tvPayWxpay.setVisibility(View.VISIBLE);
            cbPayWxpay.setVisibility(View.GONE);
        } else {
            tvPayWxpay.setVisibility(View.GONE);
            cbPayWxpay.setVisibility(View.VISIBLE);
        }
        if (is_pay == null || is_pay.equals("0")) {
            if (lsh != null && !lsh.isEmpty()) {
                waitPayResult();
            }
        }
    }

    /**
     * 延时检测支付状态，用于支付后未收到回调的情况
     */
    private void waitPayResult() {
        // Only WeChat codes show the wait dialog and poll here; for paymode "3" or "70" the posted
        // runnable does nothing, since those modes report back through other paths.
        if (paymode.equals("2") || paymode.equals("12")) {
            showWaitDialog("正在支付，请稍候...");
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The condition is checked again after the 5000 ms delay, so a payment confirmed
                // in the meantime does not trigger another query.
                if ((is_pay == null || is_pay.equals("0")) && (paymode.equals("2") || paymode.equals("12"))) {
                    getPayStatue();
                }
            }
        }, 5000);
    }


    /**
     * 获取车辆列表，用于购买包月选择车牌号
     */
    private void getVehicleList() {
        // Sends the user's mobile number and the global client id. Status "0" fills the vehicle
        // list, and "-1" goes through pleaseCheckKey with retry type 1.
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", getUserMobile());
        params.put("clientid", Global.clientId);
        requestViewModel.getVehicleList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    VehicleListResponse vehicleListResponse = (VehicleListResponse) baseDto.getData();
                    // Clearing before adding keeps a refetch after a key refresh from duplicating
                    // vehicles.
                    vehicleInfoList.clear();
                    if (vehicleListResponse.getTotalcount() > 0) {
                        vehicleInfoList.addAll(vehicleListResponse.getList());
                        currentVehicle = vehicleInfoList.get(0);
                        tvRoadMonthlyHphm.setText(currentVehicle.getHphm());
                    }

                } else if (baseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, new BaseActivity1.KeyListener1() {
                        @Override
                        public void Errorcode0() {
                            hideWaitDialog();
                        }

                        @Override
                        public void typeFZ(int type1) {
                            type = type1;
                            // locAndKey refreshes the key, and onUpdateKeySuccess then repeats the
                            // request that matches type, here getVehicleList.
                            keyManager.locAndKey();
                        }

                        @Override
                        public void Errorcode2() {
                            hideWaitDialog();
                            showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                        }
                    });
                }
            }
        });
    }

    /**
     * 校验阶段
     * <p>
     * 校验包月数据，校验成功再进行购买下单支付
     */

    public void checkVip() {
        try {
            // For a date text "A至\nB" the split gives "A" and "\nB", and the newline removal below
            // sends "B" as the end date. Text without 至 makes vipDate[1] throw, which the outer
            // catch swallows, so no request is sent.
            String[] vipDate = monthlydate.split("至");
            Map<String, String> params = new HashMap<>();
            params.put("mobilenum", getUserMobile());
            params.put("groupId", currentGroupBean.getGroupid());
            params.put("vipTypeId", productListItem.getVipTypeId() + "");//包月类型id
            params.put("vipTypeName", productListItem.getVipTypeName() + "");//包月类型名
            params.put("plateNo", currentVehicle.getHphm() + "");//车牌号码
            params.put("plateType", currentVehicle.getHpzl() + "");//车牌种类
            params.put("vipStartDateStr", vipDate[0].replaceAll("\n", "") + "");//时间开始
            params.put("vipEndDateStr", vipDate[1].replaceAll("\n", "") + "");//结束时间
            params.put("month", currentFeel.getMonth() + "");//包月月份
            params.put("vipFee", currentFeel.getVipFee() + "");//月费用
            requestViewModel.checkVip(params).observe(this, new Observer<BaseDto<Object>>() {
                @Override
                public void onChanged(@Nullable BaseDto<Object> baseDto) {
                    if (baseDto.getStatusCode().equals("0")) {
                        CheckVipResponse checkVipResponse = (CheckVipResponse) baseDto.getData();
                        // The pay button stays enabled only for smk payments and is disabled for
                        // the others until a result, failure or event 359 re-enables it.
                        if (cbPaySmk.isChecked()) {
                            tvRoadMonthlyPay.setEnabled(true);
                        } else {
                            tvRoadMonthlyPay.setEnabled(false);
                        }
                        showWaitDialog("支付请求中。。。");
                        outTradeNo = checkVipResponse.getOutTradeNo();
                        toVipPrePay();
                    } else if (baseDto.getStatusCode().equals("-1")) {
                        int errcode = ((BaseResponse) baseDto.getData()).getErrorcode();
                        switch (errcode) {
                            case 0:
                                hideWaitDialog();
                                break;
                            case 1:
                                type = 2;
                                keyManager.locAndKey();
                                break;
                            case 2:
                                hideWaitDialog();
                                showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                                break;
                        }
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 支付阶段
     * 1.组装参数：支付方式、包月时间、支付金额
     * 2.按支付方式发起支付
     */

    public void toVipPrePay() {
        try {
            // 付款方式 2：微信 3：支付宝 70：smk支付
            if (cbPayWxpay.isChecked()) {
                paymode = "2";
            } else if (cbPayAlipay.isChecked()) {
                paymode = "3";
            } else if (cbPaySmk.isChecked()) {
                paymode = "70";
            } else {
                getUiDelegate().toastShort("选择支付方式异常，请重选");
                return;
            }
            String[] vipDate = monthlydate.split("至");
            Map<String, String> params = new HashMap<>();
            params.put("mobilenum", getUserMobile());//手机号
            params.put("groupId", currentGroupBean.getGroupid() + "");
            params.put("vipTypeId", productListItem.getVipTypeId() + "");//包月类型id
            params.put("vipTypeName", productListItem.getVipTypeName() + "");//包月类型名
            params.put("vipFee", currentFeel.getVipFee() + "");//包月金额
            params.put("plateNo", currentVehicle.getHphm() + "");//车牌号
            params.put("plateType", currentVehicle.getHpzl() + "");//车牌种类
            params.put("outTradeNo", outTradeNo + "");//校验返回的订单号
            params.put("month", currentFeel.getMonth() + "");//包月月份
            params.put("time_interval", productListItem.getTimeInterval() + "");//包月区间
            params.put("parkpointids", productListItem.getParkpointids() + "");//包月停车点
            params.put("vipStartDateStr", vipDate[0].replaceAll("\n", "") + "");//包月开始时间
            params.put("vipEndDateStr", vipDate[1].replaceAll("\n", "") + "");//包月结束时间
            params.put("paymode", paymode + "");
            // is_trade is added only for the Alipay codes; the other modes send the common
            // parameters alone.
            if (paymode.equals("3") || paymode.equals("13")) {
                params.put("is_trade", "1");
            }
            requestViewModel.toVipPrePay(params).observe(this, new Observer<BaseDto<Object>>() {
                @Override
                public void onChanged(@Nullable BaseDto<Object> baseDto) {
                    if (baseDto.getStatusCode().equals("0")) {
                        PayResponse paydata = (PayResponse) baseDto.getData();
                        //微信支付
                        if (paymode.equals("2")) {
                            // Storing the serial marks the payment as pending, so onResume polls
                            // when the user returns from WeChat.
                            lsh = paydata.getLsh();
                            // Sets the global WXPAY_TYPE to 7 before the request is sent.
                            Constants.WXPAY_TYPE = 7;
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.partnerId = paydata.getPartnerId();
                            req.prepayId = paydata.getPrepayid();
                            // "Sign=WXPay" is the fixed package value the WeChat open SDK expects;
                            // the other fields come from the server's signed prepay response.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = paydata.getNoncestr();
                            req.timeStamp = paydata.getTimestamp();
                            req.sign = paydata.getSign();
                            api.sendReq(req);
                        }
                        //支付宝支付
                        else if (paymode.equals("3") || paymode.equals("13")) {
                            lsh = paydata.getLsh();
                            // The local lsh shadows the field and holds the same serial, which is
                            // passed to npayV2.
                            String lsh = paydata.getLsh();
                            String vfee = StringUtils.fen2yuan(currentFeel.getVipFee());
                            String appId = paydata.getAppId();
                            String notifyUrl = paydata.getNotifyUrl();
                            String body = paydata.getBody();
                            // Alipay needs the server-built order body. An empty body ends the
                            // attempt with a toast and re-enables the pay button.
                            if (body != null && !body.isEmpty()) {
                                npayV2("示例停车", "支付包月费用", lsh, vfee, appId, null, notifyUrl, body);
                            } else {
                                hideWaitDialog();
                                getUiDelegate().toastShort("订单异常请重新支付");
                                tvRoadMonthlyPay.setEnabled(true);
                            }

                        } else if ("70".equals(paymode)) {//smk支付
                            lsh = paydata.getLsh();
                            // The return address is URL-encoded so it can travel as the backScheme
                            // query value. The smk app opens it when it finishes, which delivers
                            // the result to onNewIntent.
                            String back = "zspark://com.zenvetia.zspark/roadMonthlyPayActivity";
                            String backEncode = "";
                            try {
                                // UTF-8 is a charset every Java platform must support, so this
                                // catch is not expected to run.
                                backEncode = URLEncoder.encode(back, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                            try {
                                // The order id comes from the nested rspData of the prepay
                                // response.
                                String mmmmsss = "zssmkapppay://pay?channel=41" + "&orderID=" + paydata.getRspData().getOrder_id() + "&backScheme=" + backEncode;
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(mmmmsss));
                                startActivity(intent);
                            } catch (Exception ex) {
                                // If no installed app handles the smk link, startActivity throws,
                                // and a dialog offers to open a download page instead.
                                new android.app.AlertDialog.Builder(RoadMonthlyPayActivity.this).setMessage("未安装\u2f88\u2f2d智慧\u2ea0\u2f63app，请下载安装后支付").setPositiveButton("\u2f74即安装", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Uri uri = Uri.parse("https://citizencard.example/download/downHome");
                                        startActivity(new Intent("android.intent.action.VIEW", uri));
                                    }
                                }).setNegativeButton("取消", null).show();
                            }
                        }
                    } else if (baseDto.getStatusCode().equals("-1")) {
                        // Any prepay failure re-enables the pay button so the user can try again.
                        tvRoadMonthlyPay.setEnabled(true);
                        int errcode = ((BaseResponse) baseDto.getData()).getErrorcode();
                        switch (errcode) {
                            case 0:
                                hideWaitDialog();
                                getUiDelegate().toastShort(((BaseResponse) baseDto.getData()).getDescription());
                                break;
                            case 1:
                                type = 3;
                                keyManager.locAndKey();
                                break;
                            case 2:
                                hideWaitDialog();
                                showReLoginDialog(((BaseResponse) baseDto.getData()).getDescription());
                                break;
                        }
                    } else if (baseDto.getStatusCode().equals("-99")) {
                        // Statuses "-99" and "1" only re-enable the button, with no message.
                        tvRoadMonthlyPay.setEnabled(true);
                    } else if (baseDto.getStatusCode().equals("1")) {
                        tvRoadMonthlyPay.setEnabled(true);
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 支付结果检验
     */
    private void getPayStatue() {
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", getUserMobile());
        params.put("paymode", paymode);
        params.put("lsh", lsh);
        requestViewModel.getPayStatue(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(@Nullable BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    GetPayStatueResponse getPayStatueResponse = (GetPayStatueResponse) baseDto.getData();
                    is_pay = getPayStatueResponse.getIs_pay();
                    // The pending serial is dropped once paid, on any result for non-smk modes, or
                    // when the smk retries are used up. Only an unpaid smk order with retries left
                    // keeps it.
                    if (is_pay.equals("1") || !"70".equals(paymode) || 3 == smkNum) {
                        lsh = "";
                    }
                    if (is_pay.equals("1")) {
                        tvRoadMonthlyPay.setEnabled(true);
                        showMonthlySucc();

                    } else {
                        if ("70".equals(paymode)) {
                            // Starting from smkNum 0, unpaid smk results trigger queries at counts
                            // 1, 2 and 3, 2500 ms apart. That makes four queries in all before the
                            // response at count 3 shows the failure dialog.
                            if (3 == smkNum) {
                                tipFailed();
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        smkNum++;
                                        getPayStatue();
                                    }
                                }, 2500);
                            }
                        } else {
                            // Non-smk modes get a single check; an unpaid result fails at once.
                            tipFailed();
                        }
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    tvRoadMonthlyPay.setEnabled(true);
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 4, keyManager, new BaseActivity1.KeyListener() {
                        @Override
                        public void typeFZ(int type1) {
                            type = type1;
                        }
                    });
                } else if (baseDto.getStatusCode().equals("-99")) {
                    tvRoadMonthlyPay.setEnabled(true);
                }
            }
        });
    }

    /**
     * Shows the shared failure dialog only while the activity is alive and the dialog is not
     * already up. When this method builds it, its OK button re-enables the pay button, and
     * setCancelable(false) forces the user to press OK.
     */
    private void tipFailed() {
        if (payTipDialog == null) {
            AlertDialog.Builder builder = DialogHelp.getMessageOkDialog(this, "提示", "支付失败，请您重新支付!", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    tvRoadMonthlyPay.setEnabled(true);
                }
            });
            builder.setCancelable(false);
            payTipDialog = builder.create();
        }
        if (!isFinishing() && !payTipDialog.isShowing()) {
            payTipDialog.show();
        }
    }

    @Override
    public void onUpdateKeyFail(String msg, int code) {
        switch (code) {
            case 3:
                hideWaitDialog();
                showUpdateDialog("", getUserMobile());
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(msg);
                break;
            case 0:
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // Repeats the request that asked for the key refresh. type keeps its value afterwards, so
        // a later refresh without a new type reruns the same request.
        switch (type) {
            case 1:
                getVehicleList();
                break;
            case 2:
                checkVip();
                break;
            case 3:
                toVipPrePay();
                break;
            case 4:
                getPayStatue();
                break;
        }
    }

    @Override
    public void onMonthlySucc() {
        super.onMonthlySucc();
        // Clears the pending serial after the base class handles success, so onResume does not
        // start another status poll.
        lsh = "";
    }
}

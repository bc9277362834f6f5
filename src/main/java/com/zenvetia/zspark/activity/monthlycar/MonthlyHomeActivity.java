/*
 * Lets the user buy a monthly parking pass by choosing one of the vehicles passed in, a car park
 * from MonthlyParkPotSearchActivity, and a number of months. Once a vehicle and a car park are
 * both chosen, getVipCalculateFee loads that car park's products, and showFee matches the typed
 * month count against them to set the price and pass dates. Paying runs local checks and then
 * toParkpotCheckVip; on success a confirmation dialog opens MonthlyPayActivity, and a 200 result
 * from it closes this screen. A request answered with "-1" goes through pleaseCheckKey, which
 * records in type which of the two requests to repeat once the key manager reports success.
 */
package com.zenvetia.zspark.activity.monthlycar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.InVoiceWebViewActivity;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.ParkPotVipListResponse;
import com.zenvetia.zspark.model.ToCheckParkpotVipResponse;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VipCalculateResponse;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.NoMenuEditText;
import com.zenvetia.zspark.widget.customDialog.MonthlyCarDialog;
import com.zenvetia.zspark.widget.customDialog.PromptDialog;
import com.zenvetia.zspark.widget.customDialog.TitleMonthlyDescribeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 停车场包月：选车辆和停车场、填月数，算费(getVipCalculateFee)，同意协议后核验(parkpot/checkVip)并去支付。
 * extras vehicleinfo (ArrayList&lt;VehicleInfo&gt;), regioncode。
 */
public class MonthlyHomeActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {
    @BindView(R.id.tv_LineTitle)
    TextView tvLineTitle;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_MonthlyContent)
    TextView tvMonthlyContent;
    @BindView(R.id.et_month_amount)
    NoMenuEditText etMonthAmount;
    @BindView(R.id.iv_MonthlyArrow)
    ImageView ivMonthlyArrow;
    @BindView(R.id.cb_YS)
    CheckBox cbYS;
    @BindView(R.id.tv_MonthlyMust)
    TextView tvMonthlyMust;
    @BindView(R.id.tv_AmountBiao)
    TextView tvAmountBiao;
    @BindView(R.id.tv_MonthlyProtocol)
    TextView tvMonthlyProtocol;
    @BindView(R.id.ll_choosexy)
    LinearLayout llChoosexy;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_mycoupon)
    TextView tvMycoupon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_MonthlyCarRecord)
    TextView tvMonthlyCarRecord;
    @BindView(R.id.tv_PayMonthlyAmount)
    TextView tvPayMonthlyAmount;
    @BindView(R.id.tv_PayAmount)
    TextView tvPayAmount;
    @BindView(R.id.tv_MonthlyPhone)
    TextView tvMonthlyPhone;
    @BindView(R.id.rl_Image)
    RelativeLayout rlImage;

    /**
     * Request code for MonthlyPayActivity; a result code of 200 under it finishes this screen.
     */
    private static final int REQUEST_PAY = 201;

    public RequestViewModel requestViewModel;
    private KeyManager keyManager;
    private String phoneNumber;
    /**
     * Vehicles from the intent, with the first one selected by default; the field is null when the
     * extra is missing.
     */
    private ArrayList<VehicleInfo> vehicleInfoList;
    private String regioncode;
    private VehicleInfo vehicle;
    /**
     * The chosen car park, which is null until the search screen returns one.
     */
    private ParkPotVipListResponse.ParkPotInfo parkPot;
    /**
     * Last fee reply, cleared whenever the car park changes; showFee searches its list.
     */
    private VipCalculateResponse calculate;
    /**
     * The entry in calculate whose month equals month; it is null when there is none.
     */
    private VipCalculateResponse.ParkPotMonthlyINFO product;
    /**
     * Months typed by the user, or 0 when the field is empty or not a number.
     */
    private int month = 1;
    /**
     * The pass period as "yyyy-MM-dd" from showFee, null when no product matches; both the check
     * and the pay screen are sent these values.
     */
    private String vipstartdatestr;
    private String vipenddatestr;
    /**
     * 更新key后重发：1 算费，2 核验
     */
    private int type;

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
        return R.layout.activity_monthly_home;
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
        title.setText("停车场包月");
        tvMycoupon.setVisibility(View.GONE);
        phoneNumber = getUserMobile();
        // Registering as the key listener routes key refresh results to onUpdateKeySuccess and
        // onUpdateKeyFail.
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        vehicleInfoList = (ArrayList<VehicleInfo>) getIntent().getSerializableExtra("vehicleinfo");
        regioncode = getIntent().getStringExtra("regioncode");
        if (vehicleInfoList != null && vehicleInfoList.size() > 0) {
            vehicle = vehicleInfoList.get(0);
        }
        tvLineTitle.setText(vehicle == null ? "请选择车辆" : "车牌：" + vehicle.getHphm());
        tvMonthlyContent.setText("请选择停车场");
        tvAmountBiao.setText("个月");
        tvMonthlyPhone.setText("客服电话：0000-0000000");
        // The text is set before the watcher is attached, so it does not trigger showFee; the call
        // at the end of initData does that.
        etMonthAmount.setText(month + "");
        tvLineTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseVehicle();
            }
        });
        // The label and the arrow share one listener, and the chosen car park comes back in
        // onActivityResult.
        View.OnClickListener choosePot = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MonthlyHomeActivity.this, MonthlyParkPotSearchActivity.class);
                intent.putExtra("regioncode", regioncode);
                startActivityForResult(intent, MonthlyParkPotSearchActivity.SEARCHERPARKPOT);
            }
        };
        tvMonthlyContent.setOnClickListener(choosePot);
        ivMonthlyArrow.setOnClickListener(choosePot);
        etMonthAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // "3" gives 3, while "" or "abc" gives 0, which onPayClick rejects. Every edit
                    // recomputes the fee locally without sending a request.
                    month = Integer.parseInt(s.toString().trim());
                } catch (NumberFormatException e) {
                    month = 0;
                }
                showFee();
            }
        });
        // With no fee reply yet, this only shows ￥0.00.
        showFee();
    }

    private void chooseVehicle() {
        if (vehicleInfoList == null || vehicleInfoList.isEmpty()) {
            getUiDelegate().toastShort("请先绑定车辆");
            return;
        }
        String[] plates = new String[vehicleInfoList.size()];
        for (int i = 0; i < plates.length; i++) {
            plates[i] = vehicleInfoList.get(i).getHphm();
        }
        // Plates are listed in list order, so which is the list index; a new choice fetches the
        // fee again for that vehicle.
        new AlertDialog.Builder(this).setTitle("选择车辆").setItems(plates, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                vehicle = vehicleInfoList.get(which);
                tvLineTitle.setText("车牌：" + vehicle.getHphm());
                getVipCalculateFee();
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen answers with result code 200 and a ParkPotInfo under "parkpotinfo".
        if (requestCode == MonthlyParkPotSearchActivity.SEARCHERPARKPOT && resultCode == 200 && data != null) {
            parkPot = (ParkPotVipListResponse.ParkPotInfo) data.getSerializableExtra("parkpotinfo");
            if (parkPot != null) {
                tvMonthlyContent.setText(parkPot.getParkpotname());
                tvDescribe.setText(parkPot.getAddress());
                // Clearing the old reply first makes showFee drop the previous car park's product
                // and show ￥0.00 until the new reply arrives.
                calculate = null;
                showFee();
                getVipCalculateFee();
            }
        } else if (requestCode == REQUEST_PAY && resultCode == 200) {
            // 包月已支付
            finish();
        }
    }

    /**
     * 包月费用：各月数的产品、起始日和说明
     */
    private void getVipCalculateFee() {
        // Nothing is sent until both a car park and a vehicle are chosen; the call is made again
        // whenever either of them changes.
        if (parkPot == null || vehicle == null) {
            return;
        }
        showWaitDialog("正在计算包月费用...");
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("parkpotid", parkPot.getParkpotid());
        map.put("hphm", vehicle.getHphm());
        map.put("hpzl", vehicle.getHpzl());
        requestViewModel.getVipCalculateFee(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    hideWaitDialog();
                    calculate = (VipCalculateResponse) baseDto.getData();
                    if (!TextUtils.isEmpty(calculate.getDescription())) {
                        tvDescribe.setText(calculate.getDescription());
                    }
                    showFee();
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Marks the key check as type 1, so that typeFZ stores 1 and
                    // onUpdateKeySuccess runs the fee request again.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int t) {
                            type = t;
                        }
                    });
                } else {
                    hideWaitDialog();
                }
            }
        });
    }

    /**
     * Picks the product for the months entered and works out the pass period: it starts
     * vip_start_days from today and ends the day before the same date month months later.
     */
    private void showFee() {
        // Reset first so that a product found for an earlier month count cannot remain selected.
        product = null;
        if (calculate != null && calculate.getList() != null) {
            for (VipCalculateResponse.ParkPotMonthlyINFO info : calculate.getList()) {
                // If several entries have the same month, the last one in the list wins.
                if (info.getMonth() == month) {
                    product = info;
                }
            }
        }
        if (product == null) {
            // Without a reply, or with month at 0 or below, ￥0.00 is shown. Otherwise the car park
            // has no product for that count: typing 5 when only 1, 3 and 12 are offered shows
            // 暂不支持办理5个月.
            tvPayAmount.setText(calculate == null || month <= 0 ? "￥0.00" : "暂不支持办理" + month + "个月");
            // Clearing the dates keeps stale values from reaching the check request.
            vipstartdatestr = null;
            vipenddatestr = null;
            return;
        }
        // vipfee is passed through StringUtils.fen2yuan before it is displayed.
        tvPayAmount.setText("￥" + StringUtils.fen2yuan(product.getVipfee()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // With vip_start_days 1 and month 3, the pass starts tomorrow; three months are added and
        // then one day is taken off, so a start on the 10th ends on the 9th three months later.
        // Calendar clamps to short months, so adding a month from the 31st lands on that month's
        // last day.
        calendar.add(Calendar.DAY_OF_MONTH, product.getVip_start_days());
        vipstartdatestr = format.format(calendar.getTime());
        calendar.add(Calendar.MONTH, month);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        vipenddatestr = format.format(calendar.getTime());
    }

    @OnClick({R.id.tv_MonthlyMust, R.id.tv_MonthlyProtocol, R.id.ll_choosexy, R.id.tv_MonthlyCarRecord,
            R.id.tv_PayMonthlyAmount, R.id.tv_PurchaseInstructions, R.id.ll_PurchaseInstructions})
    public void Click(View view) {
        int id = view.getId();
        // The three instruction views open the description dialog, titled 包月须知 for tv_MonthlyMust
        // and 购买说明 for the other two.
        if (id == R.id.tv_MonthlyMust || id == R.id.tv_PurchaseInstructions || id == R.id.ll_PurchaseInstructions) {
            // A fixed hint is used until a fee reply with a non-empty description exists.
            String message = calculate != null && !TextUtils.isEmpty(calculate.getDescription())
                    ? calculate.getDescription() : "请先选择车辆和停车场，包月费用以停车场公布的价格为准。";
            new TitleMonthlyDescribeDialog(this, id == R.id.tv_MonthlyMust ? "包月须知" : "购买说明", message,
                    "知道了", "", new PromptDialog.ButtonClick() {
                @Override
                public void onSureButtonClick() {
                }

                @Override
                public void onCancelButtonClick() {
                }
            }).show();
        } else if (id == R.id.tv_MonthlyProtocol) {
            Intent intent = new Intent();
            intent.putExtra("title", "包月服务协议");
            intent.putExtra("url", "https://api.parking.example/web-static/provisos/potMonthly.html");
            startJxActivity(InVoiceWebViewActivity.class, intent);
        } else if (id == R.id.ll_choosexy) {
            // Tapping the row toggles the checkbox, so the whole row works as the agreement
            // switch.
            cbYS.setChecked(!cbYS.isChecked());
        } else if (id == R.id.tv_MonthlyCarRecord) {
            Intent intent = new Intent();
            // The full vehicle list is passed on; plate and plate type are added only when a
            // vehicle is selected.
            intent.putExtra("vehicleinfo", vehicleInfoList);
            intent.putExtra("regioncode", regioncode);
            if (vehicle != null) {
                intent.putExtra("hphm", vehicle.getHphm());
                intent.putExtra("hpzl", vehicle.getHpzl());
            }
            startJxActivity(MonthlyCarRecordActivity.class, intent);
        } else if (id == R.id.tv_PayMonthlyAmount) {
            onPayClick();
        }
    }

    private void onPayClick() {
        // The checks run in order and stop at the first failure. A null product covers both a fee
        // reply that has not arrived and an unsupported month count.
        if (vehicle == null) {
            getUiDelegate().toastShort("请选择车辆");
        } else if (parkPot == null) {
            getUiDelegate().toastShort("请选择停车场");
        } else if (month <= 0) {
            getUiDelegate().toastShort("请输入包月月数");
        } else if (product == null) {
            getUiDelegate().toastShort("暂不支持办理" + month + "个月");
        } else if (!cbYS.isChecked()) {
            getUiDelegate().toastShort("请先阅读并同意包月服务协议");
        } else {
            toParkpotCheckVip();
        }
    }

    /**
     * 核验能否办理，得到订单号后确认并去支付
     */
    private void toParkpotCheckVip() {
        showWaitDialog("正在核验...");
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phoneNumber);
        map.put("parkpotid", parkPot.getParkpotid());
        map.put("hphm", vehicle.getHphm());
        map.put("hpzl", vehicle.getHpzl());
        // The request sends the product id, month count, listed fee and the dates from showFee, so
        // the server checks exactly what the screen shows.
        map.put("viptypeid", product.getVipTypeId());
        map.put("month", month + "");
        map.put("totalfee", product.getVipfee() + "");
        map.put("vipstartdatestr", vipstartdatestr);
        map.put("vipenddatestr", vipenddatestr);
        requestViewModel.toParkpotCheckVip(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    hideWaitDialog();
                    confirm((ToCheckParkpotVipResponse) baseDto.getData());
                } else if (baseDto.getStatusCode().equals("-1")) {
                    // Marks the key check as type 2, so that a key refresh repeats this check
                    // rather than the fee request.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 2, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int t) {
                            type = t;
                        }
                    });
                } else {
                    hideWaitDialog();
                }
            }
        });
    }

    private void confirm(final ToCheckParkpotVipResponse check) {
        // A positive fee in the check reply replaces the product's listed fee; a reply fee of 0
        // with a product fee of 30000 passes 30000.
        final int totalfee = check.getVipFee() > 0 ? check.getVipFee() : product.getVipfee();
        MonthlyCarDialog dialog = new MonthlyCarDialog(this, "去支付", "取消", new MonthlyCarDialog.ButtonClick() {
            @Override
            public void onSureButtonClick() {
                // The pay screen gets the order number from the check reply along with the same
                // selection, dates and fee, and its 200 result ends this screen in
                // onActivityResult.
                Intent intent = new Intent(MonthlyHomeActivity.this, MonthlyPayActivity.class);
                intent.putExtra("parkpotid", parkPot.getParkpotid());
                intent.putExtra("hphm", vehicle.getHphm());
                intent.putExtra("hpzl", vehicle.getHpzl());
                intent.putExtra("vipstartdatestr", vipstartdatestr);
                intent.putExtra("vipenddatestr", vipenddatestr);
                intent.putExtra("totalfee", totalfee);
                intent.putExtra("month", month);
                intent.putExtra("outTradeNo", check.getOutTradeNo());
                startActivityForResult(intent, REQUEST_PAY);
            }

            @Override
            public void onCancelButtonClick() {
            }
        });
        // A blank product type name is shown as 包月.
        dialog.initContentView(vehicle.getHphm(), TextUtils.isEmpty(product.getVipTypeName()) ? "包月" : product.getVipTypeName(),
                month + "个月", parkPot.getParkpotname(), vipstartdatestr + " 至 " + vipenddatestr);
        dialog.show();
    }

    @Override
    public void onUpdateKeySuccess() {
        // type is the value the last typeFZ callback stored; while it is still 0, nothing is
        // repeated.
        if (type == 1) {
            getVipCalculateFee();
        } else if (type == 2) {
            toParkpotCheckVip();
        }
    }

    @Override
    public void onUpdateKeyFail(String message, int code) {
        // Codes 0, 2 and 3 each hide the dialog and then show a toast, a re-login dialog or an
        // update dialog; other codes leave the dialog up.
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
}

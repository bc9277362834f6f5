/*
 * Shows the details of one charging order picked from the record list. initData takes the
 * EvBusinessInfo passed under "evbusinessinfo" and the user's mobile number, then sets up the
 * toolbar. When a record was passed, it shows a wait dialog and requests the details by the
 * record's uuid. A status of "0" fills the views through bindChargeData, while "-1" goes to
 * pleaseCheckKey with the KeyManager, whose typeFZ callback records the type. onUpdateKeySuccess
 * repeats the request only when that type is 1, and onUpdateKeyFail handles renewal failures with
 * a toast, a re-login dialog or an update dialog.
 */
package com.zenvetia.zspark.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.EvBusinessInfo;
import com.zenvetia.zspark.model.GetEvBusinessInfoResponse;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 充电详情界面
 */
public class ChargeRecordDetailActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {
    @BindView(R.id.tv_chargename)
    TextView tvChargename;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.transmoney)
    TextView transmoney;
    @BindView(R.id.tv_zdjg)
    TextView tvZdjg;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.rl_norefund)
    RelativeLayout rlNorefund;
    @BindView(R.id.tv_chargenumber)
    TextView tvChargenumber;
    @BindView(R.id.ll_chargenumber)
    LinearLayout llChargenumber;
    @BindView(R.id.tv_chargetime)
    TextView tvChargetime;
    @BindView(R.id.ll_chargetime)
    LinearLayout llChargetime;
    @BindView(R.id.tv_chargedate)
    TextView tvChargedate;
    @BindView(R.id.ll_chargedate)
    LinearLayout llChargedate;
    @BindView(R.id.tv_chargeedate)
    TextView tvChargeedate;
    @BindView(R.id.ll_chargeedate)
    LinearLayout llChargeedate;
    @BindView(R.id.tv_chargedl)
    TextView tvChargedl;
    @BindView(R.id.ll_charge_dl)
    LinearLayout llChargeDl;
    @BindView(R.id.tv_chargeaddress)
    TextView tvChargeaddress;
    @BindView(R.id.ll_charge_address)
    LinearLayout llChargeAddress;
    @BindView(R.id.tv_chargecwbh)
    TextView tvChargecwbh;
    @BindView(R.id.ll_charge_cwbh)
    LinearLayout llChargeCwbh;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.ll_orderno)
    LinearLayout llOrderno;
    @BindView(R.id.iv_paymode)
    ImageView ivPaymode;
    @BindView(R.id.tv_paymode_name)
    TextView tvPaymodeName;
    @BindView(R.id.tv_second_paymode)
    TextView tvSecondPaymode;
    @BindView(R.id.tv_paymode)
    TextView tvPaymode;
    @BindView(R.id.ll_paymode)
    LinearLayout llPaymode;
    @BindView(R.id.ll_chargename)
    LinearLayout llChargename;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    private KeyManager keyManager;
    private String phoneNumber;
    public RequestViewModel requestViewModel;
    /**
     * Stays null when the starting intent carries no record, and then no request is made.
     */
    private EvBusinessInfo evBusinessInfo;
    /**
     * Set by the typeFZ callback; onUpdateKeySuccess requests the details again only when it is 1.
     */
    private int type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_chargerecord_detail;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            evBusinessInfo = (EvBusinessInfo) getIntent().getSerializableExtra("evbusinessinfo");
        }
        phoneNumber = getUserMobile();
        initToolbar();
        initContentLayout();

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("充电详情");
    }

    private void initContentLayout() {
        keyManager = getParkApp().getKeyManager();
        // Registers this screen for key renewal results, replacing whichever listener KeyManager
        // held before.
        keyManager.setonKeyListener(this);
        // Without a record there is no uuid to query, so the views keep their layout defaults.
        if (evBusinessInfo != null) {
            showWaitDialog("正在获取充电订单明细，请稍侯...");
            getEvBusinessInfo();
        }
    }

    /**
     * 充电记录详情
     */
    private void getEvBusinessInfo() {
        Map<String, String> params = new HashMap();
        params.put("mobilenum", phoneNumber);
        // Concatenating with an empty string turns the uuid into the String the parameter map
        // needs.
        params.put("uuid", evBusinessInfo.getUuid() + "");
        requestViewModel.getEvBusinessInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                if (baseDto.getStatusCode().equals("0")) {
                    bindChargeData((GetEvBusinessInfoResponse) baseDto.getData());
                } else if (baseDto.getStatusCode().equals("-1")) {//Key值过期
                    // This overload also receives keyManager; the callback here only stores the
                    // type.
                    pleaseCheckKey((BaseResponse) baseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            ChargeRecordDetailActivity.this.type = type;
                        }
                    });
                } else if (baseDto.getStatusCode().equals("1")) {
                }
            }
        });

    }

    private void bindChargeData(GetEvBusinessInfoResponse data) {
        // A null response leaves every view unchanged.
        if (data == null) {
            return;
        }
        // The total goes through StringUtils.fen2yuan and is shown with a leading minus sign as an
        // amount spent.
        String money = StringUtils.fen2yuan(data.getPaymenttotal());
        transmoney.setText("-" + money);
        tvSecondPaymode.setText(data.getPaymodestr());
        tvChargename.setText(data.getStation_name());
        tvChargenumber.setText("NO：" + data.getConnectorsn());

        // Both timestamps are parsed with the same pattern. The duration is end minus start in
        // milliseconds, divided by 1000 before formatting. For example, 10:00:00 to 11:30:15 gives
        // 5,415,000 ms, which becomes 5415 s.
        Date startdate = DateUtils.stringToDate(data.getStarttime(), "yyyy-MM-dd HH:mm:ss");
        Date enddate = DateUtils.stringToDate(data.getEndtime(), "yyyy-MM-dd HH:mm:ss");
        Long starttime = enddate.getTime() - startdate.getTime();
        tvChargetime.setText(DateUtils.formatLongToTimeStr2(starttime / 1000));
        tvChargedate.setText(data.getStarttime());
        tvChargeedate.setText(data.getEndtime());
        tvChargedl.setText(String.valueOf(data.getTotalpower()));
        tvChargeaddress.setText(data.getStation_address());
        // A null or empty parking-lot number shows the placeholder text "暂无" instead of a blank.
        if (data.getParklotnum() == null || TextUtils.isEmpty(data.getParklotnum())) {
            tvChargecwbh.setText("暂无");
        } else {
            tvChargecwbh.setText(data.getParklotnum());
        }
        // The order-number field shows the record's uuid.
        tvOrderno.setText(data.getUuid());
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
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateKeyFail(String msg, int errorCode) {
        // Mirrors the list screen: codes 0, 2 and 3 hide the wait dialog and show a toast, the
        // re-login dialog or the update dialog, and any other code is ignored.
        switch (errorCode) {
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

    @Override
    public void onUpdateKeySuccess() {
        if (type == 1) {
            // Reuses the same evBusinessInfo uuid, so the retry queries the same order.
            getEvBusinessInfo();
        }
    }


    @Override
    protected ViewModel initViewModel() {
        // Builds RequestViewModel with the Application through the custom factory and keeps it for
        // getEvBusinessInfo.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }
        });
        return requestViewModel;
    }


}

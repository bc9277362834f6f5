/*
 * Shows the details of one parking record. initData reads "type" and "uuid" from the intent. Type
 * "1" is a parking-lot record, which may arrive whole as a serializable extra or else is fetched
 * by getParkpotBusinessInfo; type "2" is a road-point record fetched by getBusinessInfo. Both
 * fetches observe LiveData from requestViewModel, which is assigned only in initViewModel, and
 * fill the screen through initDetailInfo. A status code "-1" passes the response to
 * pleaseCheckKey; when KeyManager later calls onUpdateKeySuccess, the stored request type picks
 * which fetch to repeat.
 */
package com.zenvetia.zspark.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zenvetia.zspark.model.BaseDetailResponse;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.RecordParkpotDetailResponse;
import com.zenvetia.zspark.model.RecordRoadDetailResponse;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import java.util.HashMap;
import java.util.Map;

public class ParkRecordDetailActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.tv_carinfo)
    TextView tvCarinfo;
    @BindView(R.id.tv_hphm)
    TextView tvHphm;
    @BindView(R.id.tv_leavefs)
    TextView tvLeavefs;
    @BindView(R.id.tv_parkpot_name)
    TextView tvParkpotName;
    @BindView(R.id.tv_second_parkpot)
    TextView tvSecondParkpot;
    @BindView(R.id.tv_second_parkintime)
    TextView tvSecondParkintime;
    @BindView(R.id.tv_second_parkouttime)
    TextView tvSecondParkouttime;
    @BindView(R.id.tv_paymenttotal)
    TextView tvPaymenttotal;
    @BindView(R.id.ll_MQ)
    LinearLayout llMQ;
    @BindView(R.id.tv_paymode)
    TextView tvPaymode;
    @BindView(R.id.ll_paypreferential_mode)
    LinearLayout llPaypreferentialMode;
    @BindView(R.id.tv_payment_value)
    TextView tvPaymentValue;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_paypreferential_mode)
    TextView tvPaypreferentialMode;
    @BindView(R.id.tv_paypreferential)
    TextView tvPaypreferential;
    @BindView(R.id.tv_mycoupon)
    TextView tvMycoupon;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.ll_parkpot)
    LinearLayout llParkpot;
    @BindView(R.id.ll_parkintime)
    LinearLayout llParkintime;
    @BindView(R.id.ll_parkouttime)
    LinearLayout llParkouttime;
    @BindView(R.id.ll_paytime)
    LinearLayout llPaytime;
    @BindView(R.id.ll_paymenttotal)
    LinearLayout llPaymenttotal;
    @BindView(R.id.ll_paypreferential)
    LinearLayout llPaypreferential;
    @BindView(R.id.ll_paymode)
    LinearLayout llPaymode;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.iv_carinfo)
    ImageView ivCarinfo;
    /**
     * Record kind taken from the intent's "type" extra: "1" selects the parking-lot path and "2"
     * the road path. Any other value leaves the screen unfilled.
     */
    private String history_from = "";
    private String phoneNumber;
    /**
     * Request type recorded by the KeyListener callback. onUpdateKeySuccess repeats request 1 or 2
     * based on it; while it is still 0, a success repeats nothing.
     */
    private int type;
    private String uuid = "";

    /**
     * Taken from the application in initContentLayout, with this activity registered as its
     * listener.
     */
    private KeyManager keyManager;

    public RequestViewModel requestViewModel;

    public int getLayoutId() {
        return R.layout.activity_parkrecord_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if(getIntent() != null){
            history_from = getIntent().getStringExtra("type");
            uuid = getIntent().getStringExtra("uuid");
            // Only a parking-lot record can come prefilled, under the extra key
            // "RecordParkpotDetailResponse"; when it is absent the field stays null and
            // initContentLayout fetches the record.
            if(history_from.equals("1")){
                recordParkpotDetailResponse = (RecordParkpotDetailResponse) getIntent().getSerializableExtra("RecordParkpotDetailResponse");
            }
        }
        // Read before initContentLayout because both fetches send it as the "mobilenum" parameter.
        phoneNumber = getUserMobile();
        initToolbar();
        initContentLayout();
    }

    /**
     * The action bar's own title is blanked, and the heading text goes into the tbtitle view
     * instead; the home-as-up arrow enabled here is handled in onOptionsItemSelected.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        getSupportActionBar().setTitle("");
        tbtitle.setText("订单详情");
    }

    private RecordParkpotDetailResponse recordParkpotDetailResponse;

    /**
     * Registers this activity with KeyManager before any request is sent, so key-update results
     * for a "-1" response reach onUpdateKeyFail and onUpdateKeySuccess. Only the parking-lot fetch
     * shows a wait dialog; the road path fetches without one.
     */
    private void initContentLayout() {
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
        if (history_from.equals("1")) {
            if (recordParkpotDetailResponse != null) {
                initDetailInfo(recordParkpotDetailResponse);
            } else {
                showWaitDialog("正在获取订单详细明细，请稍侯...");
                getParkpotBusinessInfo();
            }
        } else if (history_from.equals("2")) {
            getBusinessInfo();
        }
    }

    /**
     * Fills the screen from either record subtype. Common fields are copied with null turned into
     * an empty string. The subtype picks the location label and name getter, and amounts pass
     * through StringUtils.fen2yuan before display.
     */
    public void initDetailInfo(BaseDetailResponse bean) {
        tvHphm.setText(bean.getHphm() != null ? bean.getHphm() : "");
        tvLeavefs.setText(bean.getLeavebusinesstypestr() != null ? bean.getLeavebusinesstypestr() : "");
        if (bean instanceof RecordParkpotDetailResponse) {//停车场
            tvParkpotName.setText("停车场");
            tvSecondParkpot.setText(((RecordParkpotDetailResponse) bean).getParkpotname() != null ? ((RecordParkpotDetailResponse) bean).getParkpotname(): "");
        } else if (bean instanceof RecordRoadDetailResponse) {//停车点
            tvParkpotName.setText("停车点");
            tvSecondParkpot.setText(((RecordRoadDetailResponse) bean).getParkpointname() != null ? ((RecordRoadDetailResponse) bean).getParkpointname() : "");
        }
        tvSecondParkintime.setText(bean.getParktimestr() != null ? bean.getParktimestr() : "");
        tvSecondParkouttime.setText(bean.getLeavetimestr() != null ? bean.getLeavetimestr() : "");
        tvPaymenttotal.setText("￥" + StringUtils.fen2yuan(bean.getPaymenttotal()));
        // An empty pay mode string hides the five payment rows. tvPaymode keeps whatever text it
        // had, because only its container is hidden.
        if (StringUtils.isEmpty(bean.getPaymodestr())) {
            llPaymode.setVisibility(View.GONE);
            llPaypreferentialMode.setVisibility(View.GONE);
            llPaypreferential.setVisibility(View.GONE);
            llPayment.setVisibility(View.GONE);
            llPaytime.setVisibility(View.GONE);
        } else {
            // The discount rows appear only when has_discount is exactly "1" and a discount name
            // exists; then, for example, discount name "A" with pay mode "B" shows "A+B" in
            // tvPaymode.
            if (!StringUtils.isEmpty(bean.getHas_discount()) && bean.getHas_discount().equals("1") && !StringUtils.isEmpty(bean.getDiscount_name())) {
                llPaypreferentialMode.setVisibility(View.VISIBLE);
                llPaypreferential.setVisibility(View.VISIBLE);
                tvPaymode.setText(bean.getDiscount_name() + "+" + bean.getPaymodestr());
                tvPaypreferentialMode.setText(bean.getDiscount_name());
                tvPaypreferential.setText(StringUtils.fen2yuan(bean.getPaypreferential()) + "元");
            } else {
                tvPaymode.setText(bean.getPaymodestr());
                llPaypreferentialMode.setVisibility(View.GONE);
                llPaypreferential.setVisibility(View.GONE);
            }
            // The pay time row depends only on lastpaytime, separately from the discount decision
            // above.
            if (bean.getLastpaytime() != null && !bean.getLastpaytime().isEmpty()) {
                llPaytime.setVisibility(View.VISIBLE);
                tvPaytime.setText(bean.getLastpaytime());
            } else {
                llPaytime.setVisibility(View.GONE);
                tvPaytime.setText("");
            }
            tvPaymentValue.setText("￥" + StringUtils.fen2yuan(bean.getPayment()));//实际支付额
            // Inside this branch the pay mode is already non-empty, so the row shows, for example,
            // mode "X" as "X支付".
            if (bean.getPaymodestr() != null && !bean.getPaymodestr().isEmpty()) {
                llPayment.setVisibility(View.VISIBLE);
                tvPayment.setText(bean.getPaymodestr() + "支付");
            } else {
                llPayment.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sends mobilenum and uuid. Each call attaches a new observer tied to this activity's
     * lifecycle. Status "0" with non-null data fills the screen, "-1" goes to pleaseCheckKey with
     * request type 1, and any other code is ignored. The casts assume the data object matches the
     * status.
     */
    private void getParkpotBusinessInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum",phoneNumber);
        params.put("uuid",uuid);
        requestViewModel.getParkpotBusinessInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    RecordParkpotDetailResponse response = (RecordParkpotDetailResponse) objectBaseDto.getData();
                    if (response != null) {
                        initDetailInfo(response);
                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 1, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            ParkRecordDetailActivity.this.type = type;
                        }
                    });

                }
            }
        });
    }

    /**
     * The road-point counterpart of getParkpotBusinessInfo: same parameters and status handling,
     * but it casts to RecordRoadDetailResponse and passes request type 2 to pleaseCheckKey.
     */
    private void getBusinessInfo() {

        Map<String, String> params = new HashMap<>();
        params.put("mobilenum",phoneNumber);
        params.put("uuid",uuid);
        requestViewModel.getBusinessInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> objectBaseDto) {
                if (objectBaseDto.getStatusCode().equals("0")) {
                    RecordRoadDetailResponse response = (RecordRoadDetailResponse) objectBaseDto.getData();
                    if (response != null) {
                        initDetailInfo(response);
                    }
                } else if (objectBaseDto.getStatusCode().equals("-1")) {
                    pleaseCheckKey((BaseResponse) objectBaseDto.getData(), 2, keyManager, new KeyListener() {
                        @Override
                        public void typeFZ(int type) {
                            ParkRecordDetailActivity.this.type = type;
                        }
                    });

                }
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //menu的监听
        switch (item.getItemId()) {
            // Home is the up arrow enabled in initToolbar; it closes the activity, and the item is
            // still passed on to super.
            case android.R.id.home:
                finish();//需要返回的功能
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateKeyFail(String msg, int code) {
        // Every handled code hides the wait dialog first: 0 shows a toast, 2 asks the user to log
        // in again, and 3 opens the update dialog for phoneNumber. Other codes change nothing, so
        // any wait dialog stays up.
        switch (code) {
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
        // Repeats the request whose type the KeyListener callback stored: 1 for the parking-lot
        // fetch, 2 for the road fetch.
        if (type == 1) {
            //处理成功后的操作
            getParkpotBusinessInfo();
        }
        if (type == 2) {
            //处理成功后的操作
            getBusinessInfo();
        }
    }


    @Override
    protected ViewModel initViewModel() {
        // The factory always builds a RequestViewModel from the application, so the unchecked cast
        // holds for the RequestViewModel.class requested here. Both fetches depend on this
        // assignment.
        requestViewModel =  LViewModelProviders.of(ParkRecordDetailActivity.this,
                RequestViewModel.class, new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        return (T) new RequestViewModel(getApplication());
                    }
                });
        return requestViewModel;
    }
}

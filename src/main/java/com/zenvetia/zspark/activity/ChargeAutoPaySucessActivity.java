/*
 * Shows the result screen after an automatic charging payment: it reads a ToChargePayResponse
 * passed in the launching Intent under the key "chargePay" and fills the bound views with the
 * amount, the payment method, the station, the charging start, end and duration, and the energy.
 * initData writes straight into the bound fields, so it depends on the views being bound first. It
 * stores the response in chargePay, then builds the toolbar and the content from it. The back key,
 * the custom 完成 action view and the ll_gopaytcf row each post an EventCenter with code 358 on the
 * shared bus before finishing, and the row also closes ChargeHomeActivity through ActivityManager.
 * Two SpannableString builders make notice texts whose highlighted words open the wallet screen or
 * start a phone dial.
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
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.common.ActivityManager;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.model.ToChargePayResponse;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.MobileUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.utils.ViewUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Date;

/**
 * 自动支付成功
 */
public class ChargeAutoPaySucessActivity extends BaseActivity1 {
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.tv_chargepaymode)
    TextView tvChargepaymode;
    @BindView(R.id.ll_chargepaymode)
    LinearLayout llChargepaymode;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_charge_name)
    TextView tvChargeName;
    @BindView(R.id.ll_chargename)
    LinearLayout llChargename;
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
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_paymode_name)
    TextView tvPaymodeName;
    @BindView(R.id.ll_parkusertime)
    LinearLayout llParkusertime;
    @BindView(R.id.tv_parkusertime)
    TextView tvParkusertime;
    @BindView(R.id.ll_parktime)
    LinearLayout llParktime;
    @BindView(R.id.tv_parktime)
    TextView tvParktime;
    @BindView(R.id.ll_park_payment)
    LinearLayout llParkPayment;
    @BindView(R.id.tv_park_payment)
    TextView tvParkPayment;
    @BindView(R.id.ll_park_haspay)
    LinearLayout llParkHaspay;
    @BindView(R.id.tv_park_haspay)
    TextView tvParkHaspay;
    @BindView(R.id.ll_park_paymode)
    LinearLayout llParkPaymode;
    @BindView(R.id.tv_park_paymode)
    TextView tvParkPaymode;
    @BindView(R.id.tv_pay_subject)
    TextView tvPaySubject;
    @BindView(R.id.tv_gopaytcf)
    TextView tvGopaytcf;
    @BindView(R.id.ll_gopaytcf)
    AutoLinearLayout llGopaytcf;


    /**
     * Response read from the Intent in initData; it stays null when the extra is absent, and then
     * initContentLayout fills none of the payment details.
     */
    private ToChargePayResponse chargePay;


    @Override
    protected ViewModel initViewModel() {
        // No view model backs this screen; everything shown comes from chargePay.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chargeautopay_sucess;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The extra is cast without a type check, so a different Serializable stored under
            // this key throws ClassCastException here, while a missing extra yields null.
            chargePay = (ToChargePayResponse) getIntent().getSerializableExtra("chargePay");
        }

        initToolbar();
        // Content is filled only after chargePay is assigned above, because initContentLayout
        // reads that field.
        initContentLayout();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // setSupportActionBar has just made the action bar available; clearing its built-in title
        // leaves only the tbtitle text visible.
        getSupportActionBar().setTitle("");
        tbtitle.setText("支付");
    }

    /**
     * 初始化主体信息
     */
    private void initContentLayout() {
        // Hidden whatever chargePay holds, while its row llChargeDqdl is hidden only inside the
        // non-null branch below.
        tvChargedqdl.setVisibility(View.GONE);
        if (chargePay != null) {
            // The cast applies to getTotalMoney alone. The amount shown is the total minus the sum
            // of the payment and the preferential amount. For example, a total of 1500 with
            // payment 1000 and preferential 200 gives 1500 - 1200 = 300, which fen2yuan turns into
            // the displayed text.
            String payTotal = StringUtils.fen2yuan((int) chargePay.getTotalMoney() - (chargePay.getPayment() +
                    chargePay.getPaypreferential()));
            tvPayTotal.setText(payTotal);
            // Maps each payment mode code to a fixed label. A code outside 1, 2, 3, 12, 13 and 14
            // leaves the text as the layout set it, and a null code throws NullPointerException in
            // this string switch.
            switch (chargePay.getPaymode()) {
                case "1":
                    tvChargepaymode.setText("舟山钱包余额");
                    break;
                case "2":
                    tvChargepaymode.setText("微信");
                    break;
                case "3":
                    tvChargepaymode.setText("支付宝");
                    break;
                case "12":
                    tvChargepaymode.setText("农行微信支付");
                    break;
                case "13":
                    tvChargepaymode.setText("农行支付宝支付");
                    break;
                case "14":
                    tvChargepaymode.setText("运营单位分区钱包支付");
                    break;
            }
            tvStationName.setText(chargePay.getStationName());

            // Both dates start as the same instant, so a missing time counts as now. With neither
            // time the duration is 0, and with only a start time it is the time elapsed since that
            // start.
            Date now = new Date();
            Date stationEndTime = now;
            Date startTime = now;
            if (chargePay.getEndTime() != null && !TextUtils.isEmpty(chargePay.getEndTime())) {
                // Both times are parsed with the pattern yyyy-MM-dd HH:mm:ss.
                stationEndTime = DateUtils.stringToDate(chargePay.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            }

            if (chargePay.getStartTime() != null && !TextUtils.isEmpty(chargePay.getStartTime())) {
                startTime = DateUtils.stringToDate(chargePay.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            }

            // The duration is in milliseconds and is divided by 1000 before formatting. For
            // example, a start of 10:00:00 and an end of 11:30:00 on the same day give 5,400,000
            // ms, so formatLongToTimeStr2 receives 5400 seconds. A start later than the end gives
            // a negative value.
            long rechargeTime = stationEndTime.getTime() - startTime.getTime();
            tvChargeTime.setText(DateUtils.formatLongToTimeStr2(rechargeTime / 1000));
            // The raw strings are shown as received rather than the parsed dates, so an empty time
            // shows blank even though now was used for the duration.
            tvChargestarttime.setText(chargePay.getStartTime());
            tvChargeendtime.setText(chargePay.getEndTime());
            // Appending an empty string turns the value into text, so setText takes the
            // CharSequence overload rather than one taking a number.
            tvChargedl.setText(chargePay.getTotalPower() + "");
            llChargeDqdl.setVisibility(View.GONE);
        }
    }

    /**
     * 支付记录说明
     */
    private SpannableString getClickablePaySpan() {
        // The span offsets are fixed character positions in this text: 24 to 28, end excluded,
        // covers 我的钱包. Editing the sentence means moving all three setSpan ranges together.
        SpannableString spanString = new SpannableString("说明:该充值账单不可在这申请退款，如要退款请前往我的钱包退款。");
        spanString.setSpan(new UnderlineSpan(), 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the underlined words opens MyWalletActivity with an empty Intent. A
        // ClickableSpan receives taps only when the TextView showing it uses a link movement
        // method such as LinkMovementMethod.
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                startJxActivity(MyWalletActivity.class, intent);
            }
        };
        spanString.setSpan(clickableSpan, 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //修改颜色
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 24, 28, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 停车缴费说明，可点击拨打热线
     */
    private SpannableString getClickableSpan() {
        // Positions 28 to 33, end excluded, cover the five characters of the hotline number in
        // this text; the underline, click and colour spans all share that range.
        SpannableString spanString = new SpannableString("说明:该停车缴费账单不可手动申请退款，如有异议的，请拨打12***热线咨询。");
        spanString.setSpan(new UnderlineSpan(), 28, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the number starts a dial through MobileUtils.callDialPhone, with this activity
        // as the context.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //拨打热线
                MobileUtils.callDialPhone(ChargeAutoPaySucessActivity.this, "12345");
            }
        };
        spanString.setSpan(clickableSpan, 28, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //修改颜色
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 28, 33, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * 关闭充电首页及当前页面
     */
    @OnClick(R.id.ll_gopaytcf)
    public void llGoPayTcf() {
        //通过事件总线发送 358 事件
        BusFactory.getBus().post(new EventCenter<Integer>(358));

        // The event is posted first. ActivityManager then finishes ChargeHomeActivity, and finish
        // closes this screen, leaving the user on whatever was below both.
        ActivityManager.getInstance().finishActivity(ChargeHomeActivity.class);
        finish();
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
        // Adds a single item with id 0 and order 100, shown in the action bar when there is room.
        MenuItem menuItem = menu.add(Menu.NONE, 0, 100, "完成");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Index 0 is the item just added only if the menu held nothing before the add above.
        MenuItem mu = menu.getItem(0);
        TextView view = new TextView(this);
        view.setTextColor(getResources().getColor(R.color.text_blue));
        view.setText("完成");
        view.setTextSize(14);
        view.setId(0);
        view.setPadding(0, 0, ViewUtil.dp2px(this, 15), 0);
        // With an action view set, taps on the view go to its own listener below rather than to
        // onOptionsItemSelected. If the item falls into the overflow menu, the action view is not
        // used and the selection reaches the id 0 case there.
        mu.setActionView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通过事件总线发送 358 事件
                BusFactory.getBus().post(new EventCenter<Integer>(358));
                finish();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled ids only finish the activity; neither posts the 358 event that the back
        // key, the action view and ll_gopaytcf post.
        switch (item.getItemId()) {
            case 0:
                finish();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        // super still runs after finish for every id, so the base class sees the selection too.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        //通过事件总线发送 358 事件
        BusFactory.getBus().post(new EventCenter<Integer>(358));
        // The event goes out before super.onBackPressed, which finishes the activity.
        super.onBackPressed();
    }
}

/*
 * Fills a bill-detail screen from a BillInfoItem passed in the starting Intent under the key
 * "billInfo". initData reads that item first and then builds the toolbar and the content, so every
 * label depends on the item being read before initContentLayout runs. The pay-mode code picks the
 * icon and the payment or refund wording. The transaction type picks the amount sign, the amount
 * colour and the result text. A row click opens the refund screen, and the toolbar home button
 * closes the activity.
 */
package com.zenvetia.zspark.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.model.BillInfoItem;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.MobileUtils;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.widget.SwipeBackLayout;

import java.text.DecimalFormat;

//账单详情
public class BillDetailActivity extends BaseActivity1 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.iv_paymode)
    ImageView ivPaymode;
    @BindView(R.id.tv_paymode)
    TextView tvPaymode;
    @BindView(R.id.transmoney)
    TextView transmoney;
    @BindView(R.id.tv_transdetail)
    TextView tvTransdetail;
    @BindView(R.id.tv_transtime)
    TextView tvTranstime;
    @BindView(R.id.ll_orderno)
    LinearLayout llOrderNo;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_transid)
    TextView tvTransid;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.rl_norefund)
    RelativeLayout rlNoRefund;


    /**
     * Stays null when the Intent carries no "billInfo" extra, and initContentLayout then leaves
     * every view with its layout defaults.
     */
    private BillInfoItem billInfoItem;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_zdjg)
    TextView tvZdjg;
    @BindView(R.id.tv_second_paymode)
    TextView tvSecondPaymode;
    @BindView(R.id.ll_paymode)
    LinearLayout llPaymode;
    @BindView(R.id.tv_paymode_name)
    TextView tvPaymodeName;


    /**
     * The returned layout must contain every id bound in this class, because the binding lookups
     * are required lookups and fail when an id is missing.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    /**
     * Reads the bill before calling initContentLayout, which depends on billInfoItem. The toolbar
     * is set up first so its title is in place whatever the bill holds.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //获取上个页面的数据
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        if (getIntent() != null) {
            // getSerializableExtra gives null when the key is absent, and the cast then passes the
            // null through. An extra of another type throws ClassCastException here.
            billInfoItem = (BillInfoItem) getIntent().getSerializableExtra("billInfo");
        }
        initToolbar();
        initContentLayout();


    }

    private void initToolbar() {
        //设置toolbar
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before, so these two calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true); //设置返回键可用
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        //这一句去掉默认title
        getSupportActionBar().setTitle("");
        // The default action-bar title is blanked on the line above so that only this custom title
        // view shows text.
        tbtitle.setText("账单详情");
    }

    /**
     * Does nothing when billInfoItem is null. Otherwise it works in three steps: the paymode
     * switch sets the icon and the payment wording, the transtype chain sets the amount and the
     * result text, and the detail, time, order number and id are copied last.
     */
    private void initContentLayout() {
        if (null != billInfoItem) {
            // A switch on a String throws NullPointerException when getPaymode returns null. Codes
            // are compared as exact strings, so "01" does not match "1".
            switch (billInfoItem.getPaymode()) {
                //1余额，2微信，3支付宝，4建行龙支付，20建行无感，23ETC，70市民卡
                case "1":
                    ivPaymode.setImageResource(R.drawable.icon_yue);
                    // Transtype "1" or "2" gets payment wording, and any other transtype, null
                    // excepted, gets refund wording with "原路返回" as the second mode. A null
                    // transtype throws here.
                    if (billInfoItem.getTranstype().equals("1") || billInfoItem.getTranstype().equals("2")) {
                        tvPaymode.setText("钱包余额");
                        tvPaymodeName.setText("付款方式");
                        tvSecondPaymode.setText("钱包余额");
                    } else {
                        tvPaymode.setText("余额退款");
                        tvPaymodeName.setText("退款方式");
                        tvSecondPaymode.setText("原路返回");
                    }
                    llOrderNo.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    ivPaymode.setImageResource(R.drawable.icon_weixin);
                    if (billInfoItem.getTranstype().equals("1") || billInfoItem.getTranstype().equals("2")) {
                        tvPaymode.setText("微信支付");
                        tvPaymodeName.setText("付款方式");
                        tvSecondPaymode.setText("微信");
                    } else {
                        tvPaymode.setText("微信退款");
                        tvPaymodeName.setText("退款方式");
                        tvSecondPaymode.setText("原路返回");
                    }
                    llOrderNo.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    ivPaymode.setImageResource(R.drawable.icon_zhifubao);
                    if (billInfoItem.getTranstype().equals("1") || billInfoItem.getTranstype().equals("2")) {
                        tvPaymode.setText("支付宝支付");
                        tvPaymodeName.setText("付款方式");
                        tvSecondPaymode.setText("支付宝");
                    } else {
                        tvPaymode.setText("支付宝退款");
                        tvPaymodeName.setText("退款方式");
                        tvSecondPaymode.setText("原路返回");
                    }
                    llOrderNo.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    ivPaymode.setImageResource(R.drawable.pic_jianhang);
                    if (billInfoItem.getTranstype().equals("1") || billInfoItem.getTranstype().equals("2")) {
                        tvPaymode.setText("建行龙支付");
                        tvPaymodeName.setText("付款方式");
                        tvSecondPaymode.setText("建行龙支付");
                    } else {
                        tvPaymode.setText("建行龙支付退款");
                        tvPaymodeName.setText("退款方式");
                        tvSecondPaymode.setText("原路返回");
                    }
                    llOrderNo.setVisibility(View.VISIBLE);

                    break;
                case "20":
                    ivPaymode.setImageResource(R.drawable.pic_jianhang);
                    if (billInfoItem.getTranstype().equals("1") || billInfoItem.getTranstype().equals("2")) {
                        tvPaymode.setText("建行无感支付");
                        tvPaymodeName.setText("付款方式");
                        tvSecondPaymode.setText("建行无感");
                    } else {
                        tvPaymode.setText("建行无感退款");
                        tvPaymodeName.setText("退款方式");
                        tvSecondPaymode.setText("原路返回");
                    }
                    llOrderNo.setVisibility(View.VISIBLE);

                    break;
                case "23":
                    ivPaymode.setImageResource(R.drawable.icon_etc);
                    if (billInfoItem.getTranstype().equals("1") || billInfoItem.getTranstype().equals("2")) {
                        tvPaymode.setText("ETC支付");
                        tvPaymodeName.setText("付款方式");
                        tvSecondPaymode.setText("ETC");
                    } else {
                        tvPaymode.setText("ETC退款");
                        tvPaymodeName.setText("退款方式");
                        tvSecondPaymode.setText("原路返回");
                    }
                    llOrderNo.setVisibility(View.VISIBLE);

                    break;
                case "70":
                    ivPaymode.setImageResource(R.drawable.icon_card);
                    if (billInfoItem.getTranstype().equals("1") || billInfoItem.getTranstype().equals("2")) {
                        tvPaymode.setText("市民卡支付");
                        tvPaymodeName.setText("付款方式");
                        tvSecondPaymode.setText("市民卡");
                    } else {
                        tvPaymode.setText("市民卡退款");
                        tvPaymodeName.setText("退款方式");
                        tvSecondPaymode.setText("原路返回");
                    }
                    llOrderNo.setVisibility(View.VISIBLE);
                    break;
                // An unknown paymode code shows the same icon and texts as code "1".
                default:
                    ivPaymode.setImageResource(R.drawable.icon_yue);
                    if (billInfoItem.getTranstype().equals("1") || billInfoItem.getTranstype().equals("2")) {
                        tvPaymode.setText("钱包余额");
                        tvPaymodeName.setText("付款方式");
                        tvSecondPaymode.setText("钱包余额");
                    } else {
                        tvPaymode.setText("余额退款");
                        tvPaymodeName.setText("退款方式");
                        tvSecondPaymode.setText("原路返回");
                    }
                    llOrderNo.setVisibility(View.VISIBLE);
                    break;
            }
            // The converted string must be numeric, because Double.parseDouble throws
            // NumberFormatException otherwise and NullPointerException on null.
            String fen2yuan = StringUtils.fen2yuan(billInfoItem.getTransmoney());
            DecimalFormat df = new DecimalFormat("0.00");
            // DecimalFormat "0.00" always gives two decimals and a leading zero: 12.5 becomes
            // "12.50" and 0.3 becomes "0.30".
            String string = df.format(Double.parseDouble(fen2yuan));
            // Transtype "1" shows the bare amount in blue, "2" and "3" prefix "+", and "4" shows
            // the bare amount. Any other transtype leaves the amount and the result text at their
            // layout defaults.
            if (billInfoItem.getTranstype().equals("1")) {
                transmoney.setText(string);
                transmoney.setTextColor(Color.parseColor("#4C8EFF"));
                tvZdjg.setText("消费成功");
                rlNoRefund.setVisibility(View.GONE);

            } else if (billInfoItem.getTranstype().equals("2")) {
                transmoney.setText("+" + string);
                transmoney.setTextColor(Color.parseColor("#333333"));
                tvZdjg.setText("充值成功");
                rlNoRefund.setVisibility(View.GONE);

            } else if (billInfoItem.getTranstype().equals("3")) {
                transmoney.setText("+" + string);
                transmoney.setTextColor(Color.parseColor("#333333"));
                tvZdjg.setText("退费成功");
                rlNoRefund.setVisibility(View.GONE);

            } else if (billInfoItem.getTranstype().equals("4")) {
                // Transtype "4" replaces the pay-mode text chosen in the switch, whatever the
                // paymode was, while the icon and the second mode stay as the switch left them.
                tvPaymode.setText("余额退款");
                transmoney.setText(string);
                transmoney.setTextColor(Color.parseColor("#333333"));
                tvZdjg.setText("退款成功");
                rlNoRefund.setVisibility(View.GONE);
            }

            //富文本格式
            tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
            tvTransdetail.setText(billInfoItem.getTransdetail());
            // Reformats the stored compact values. A time of "093005" with pattern "HHmmss"
            // becomes "09:30:05", and the date is reformatted the same way from yyyyMMdd to
            // yyyy-MM-dd.
            String date = DateUtils.convertFormat(billInfoItem.getTransdate(), "yyyyMMdd", "yyyy-MM-dd");
            String time = DateUtils.convertFormat(billInfoItem.getTranstime(), "HHmmss", "HH:mm:ss");
            tvTranstime.setText(date + " " + time);
            tvOrderno.setText(billInfoItem.getLsh());
            // Joining with a string makes the value text, so setText shows it as text whatever
            // type getTransid returns.
            tvTransid.setText("" + billInfoItem.getTransid());
        }

    }

    /**
     * Builds a notice in which the characters from index 24 up to but not including 28, "我的钱包",
     * are underlined, coloured and clickable. The three spans share one range, so changing the
     * sentence means moving all three pairs of indices.
     */
    private SpannableString getClickablePaySpan() {
        SpannableString ss = new SpannableString("说明:该充值账单不可在这申请退款，如要退款请前往我的钱包退款。");
        //下划线
        ss.setSpan(new UnderlineSpan(), 24, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可点击文字
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent();
                // The Intent carries no extras, so the wallet screen receives no data about this
                // bill.
                startJxActivity(MyWalletActivity.class,intent);
            }
        }, 24, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置字体颜色
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 24, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return ss;
    }

    /**
     * The shared range from index 28 up to but not including 33 covers the five characters between
     * "请拨打" and "热线". Its click opens the dialer with the number passed in the listener, not with
     * the text shown in the span.
     */
    private SpannableString getClickableSpan() {
        SpannableString ss = new SpannableString("说明:该停车缴费账单不可手动申请退款，如有异议的，请拨打12***热线咨询。");
        //下划线
        ss.setSpan(new UnderlineSpan(), 28, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置可点击文字
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //唤醒拨号盘
                MobileUtils.callDialPhone(BillDetailActivity.this, "12345");

            }
        }, 28, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置字体颜色
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 28, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return ss;
    }
    /**
     * Bound through the generated binding with a debounced listener. The refund screen is started
     * with an empty Intent, so it receives nothing about the current bill.
     */
    @OnClick(R.id.rl_refund)
    public void rlRefund() {
        startJxActivity(ApplyRefundActivity.class, new Intent());
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Returning null gives this screen no ViewModel, and all of its state lives in the activity
     * fields.
     */
    @Override
    protected ViewModel initViewModel() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home arrow finishes the activity, but the item is still passed to super, so its result
     * comes from the superclass even for the home item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns swipe-back on, and the drag edge set in initData makes the gesture start from the
     * left.
     */
    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }
}

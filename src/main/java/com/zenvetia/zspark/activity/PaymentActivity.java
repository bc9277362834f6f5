/*
 * Shows a payment-choice screen with a back-enabled toolbar, two pay buttons and a help line whose
 * appended suffix is made clickable with a span. initData sets the left swipe edge, then fills the
 * toolbar title and rebuilds the help text. The button fields and the two click handlers are wired
 * by PaymentActivity_ViewBinding.
 */
package com.zenvetia.zspark.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.widget.SwipeBackLayout;

public class PaymentActivity extends BaseActivity1 {


    @BindView(R.id.title)
    TextView tbtitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.payment_tv_alipay)
    TextView paymentTvAlipay;
    @BindView(R.id.btn_alipay)
    Button btnAlipay;
    @BindView(R.id.payment_rl_alipay)
    RelativeLayout paymentRlAlipay;
    @BindView(R.id.tv_use_help)
    TextView tvUseHelp;
    @BindView(R.id.payment_tv_wxpay)
    TextView paymentTvWxpay;
    @BindView(R.id.btn_wxpay)
    Button btnWxpay;
    @BindView(R.id.payment_rl_wx)
    RelativeLayout paymentRlWx;
    @BindView(R.id.fl_wxpay)
    FrameLayout flWxpay;
    /**
     * Full help line: the trimmed layout text followed by the link suffix.
     */
    private String tip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }


    @Override
    public boolean setSwipeBackEnable() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the swipe-back edge, then the toolbar, then the help text.
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        initToolbar();
        initContentLayout();
    }



    @Override
    protected ViewModel initViewModel() {
        // No view model is supplied for this screen.
        return null;
    }

    private void initToolbar() {
        // The toolbar must become the support action bar first, or getSupportActionBar returns no
        // bar to configure.
        setSupportActionBar(toolbar);
        //显示左边的返回箭头图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
        //隐藏toolbar默认title
        getSupportActionBar().setTitle("");
        //自定义标题
        tbtitle.setText("快捷支付");
    }

    private void initContentLayout() {

        tip = tvUseHelp.getText().toString().trim()+"《使用帮助》";

        SpannableStringBuilder builder = new SpannableStringBuilder(tip);

        // The span starts right after the original trimmed text and ends at the end of the
        // builder, so only the appended suffix is clickable; e.g. a 10-character help text plus
        // the 6-character suffix gives start 10 and end 16.
        int start = tvUseHelp.getText().toString().trim().length();
        int end = builder.length();

        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        ClickableSpan spanClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the link color and underline from the paint state; the underline
                // is then switched off so the link shows as colored text only.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the span.
        builder.setSpan(spanClick, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvUseHelp.setText(builder);

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        tvUseHelp.setMovementMethod(LinkMovementMethod.getInstance());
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
        // Home is the toolbar back arrow; it closes the screen, and the item is still passed on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_alipay)
    public void btnAlipay() {
    }

    @OnClick(R.id.btn_wxpay)
    public void btnWxpay() {
    }
}

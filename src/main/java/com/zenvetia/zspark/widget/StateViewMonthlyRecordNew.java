/*
 * Builds the header for a monthly record screen: it inflates a fixed layout into itself, expands a
 * view stub inside it, then caches the state image, message texts, the Hphm and parking lot labels
 * and the two row views that take taps. Callers then set labels, image and messages through the
 * setters. Taps on the two rows go to a MonthlyRecordHeaderViewNew.MonthlyHeaderClickListener,
 * which must be set before the rows can be tapped.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.KnifeKit;

/**
 * <p>
 * 状态页面新
 */

public class StateViewMonthlyRecordNew extends LinearLayout {

    /**
     * Package-private so the binding class in this package can assign it; no code in this class
     * sets it, so it is only usable after KnifeKit.bind has run.
     */
    @BindView(R.id.state_viewstub)
    ViewStub state_viewstub;

    private ImageView ivState;
    private TextView tvMsg;
    private TextView tvChildMsg;
    private TextView tvMonthlyHphm;
    private TextView tvMonthlyRecordParkPot;
    private LinearLayout ll_HphmClick;
    private LinearLayout ll_ParkPotClick;
    private View view;

    /**
     * Target of both row taps; null until setMonthlyHeaderClickListener is called.
     */
    private MonthlyRecordHeaderViewNew.MonthlyHeaderClickListener monthlyHeaderClickListener;

    public MonthlyRecordHeaderViewNew.MonthlyHeaderClickListener getMonthlyHeaderClickListener() {
        return monthlyHeaderClickListener;
    }

    public void setMonthlyHeaderClickListener(MonthlyRecordHeaderViewNew.MonthlyHeaderClickListener monthlyHeaderClickListener) {
        this.monthlyHeaderClickListener = monthlyHeaderClickListener;
    }

    public StateViewMonthlyRecordNew(Context context) {
        super(context);
        setupView(context);
    }

    public StateViewMonthlyRecordNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public StateViewMonthlyRecordNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * Each constructor calls this once, and the order is required: the layout must be inflated
     * before binding can find state_viewstub, and the stub must be inflated before the
     * findViewById lookups, because views from a stub's layout do not exist until it is inflated.
     */
    private void setupView(Context context) {
        inflate(context, R.layout.view_state_monthly_header_new, this);
        KnifeKit.bind(this);
        state_viewstub.inflate();
        view = findViewById(R.id.include_record_headerview);
        ll_HphmClick = (LinearLayout) findViewById(R.id.ll_HphmClick);
        ll_ParkPotClick = (LinearLayout) findViewById(R.id.ll_ParkPotClick);
        tvMonthlyHphm = (TextView) findViewById(R.id.tv_MonthlyHphm);
        tvMonthlyRecordParkPot = (TextView) findViewById(R.id.tv_MonthlyRecordParkPot);
        ivState = (ImageView) findViewById(R.id.iv_state);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvChildMsg = (TextView) findViewById(R.id.tv_childmsg);

        // The handler calls the listener without a null check, so a tap before
        // setMonthlyHeaderClickListener throws a NullPointerException.
        ll_HphmClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                monthlyHeaderClickListener.HphmClick();
            }
        });

        ll_ParkPotClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                monthlyHeaderClickListener.ParkPotClick();
            }
        });

    }

    /**
     * Writes the text as given, with no emptiness check as in setMsg.
     */
    public void setHphm(String HphmBiao) {
        tvMonthlyHphm.setText(HphmBiao);
    }

    public void setParkpot(String ParkpotBiao) {
        tvMonthlyRecordParkPot.setText(ParkpotBiao);


    }

    /**
     * Puts back the fixed prompt text, e.g. after setParkpot("A") this replaces "A" with the
     * prompt.
     */
    public void setParkpot() {
        tvMonthlyRecordParkPot.setText("选择停车场");


    }


    public void setImage(int resId) {
        ivState.setImageResource(resId);
    }

    /**
     * INVISIBLE rather than GONE keeps the image's space in the layout, so the views around it
     * keep their positions.
     */
    public void setImageVisible(boolean visible) {
        ivState.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Null or empty input is ignored and the previous text stays; setMsgEmpty writes without this
     * check.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }

    public void setMsgEmpty(String msg) {
        tvMsg.setText(msg);
    }


    /**
     * No method here shows the child message again, so hiding it lasts for the life of this view.
     */
    public void hideChildMsg() {
        tvChildMsg.setVisibility(GONE);
    }


}

/*
 * Builds the same kind of stub-based status panel and adds a header with two clickable rows,
 * rl_HphmClick and rl_ParkPotClick. setupView inflates the layout, binds the stub, inflates it and
 * looks up the header and state views. It then makes each row's click call the matching method on
 * monthlyHeaderClickListener. Callers supply that listener through setMonthlyHeaderClickListener
 * and use the setters to rewrite the header labels and the state image and message.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.KnifeKit;

/**
 * 状态view 的显示类
 */
public class StateViewMonthlyRecord extends LinearLayout {
    @BindView(R.id.state_viewstub)
    ViewStub state_viewstub;
    private ImageView ivState;
    private TextView tvMsg;
    private TextView tvChildMsg;
    private View view;
    private RelativeLayout rl_HphmClick;
    private RelativeLayout rl_ParkPotClick;
    private TextView tv_MonthlyRecordHphmBiao;
    private TextView tv_MonthlyRecordHphm;
    private TextView tv_ParkPotBiao;
    private TextView tv_ParkPot;

    public MonthlyRecordHeaderView.MonthlyHeaderClickListener getMonthlyHeaderClickListener() {
        return monthlyHeaderClickListener;
    }

    public void setMonthlyHeaderClickListener(MonthlyRecordHeaderView.MonthlyHeaderClickListener monthlyHeaderClickListener) {
        this.monthlyHeaderClickListener = monthlyHeaderClickListener;
    }

    /**
     * The click handlers call this listener without a null check. It has to be set before either
     * header row can be clicked.
     */
    private MonthlyRecordHeaderView.MonthlyHeaderClickListener monthlyHeaderClickListener;
    public StateViewMonthlyRecord(Context context) {
        super(context);
        setupView(context);
    }

    public StateViewMonthlyRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public StateViewMonthlyRecord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * The order matters as in a stub-based panel: the layout is inflated, then bound, then the
     * stub is inflated, so the lookups below can reach the views inside the stub.
     */
    private void setupView(Context context) {
        inflate(context, R.layout.view_state_monthly_header, this);
        KnifeKit.bind(this);
        state_viewstub.inflate();
        view = findViewById(R.id.include_record_headerview);
        rl_HphmClick = (RelativeLayout) findViewById(R.id.rl_HphmClick);
        rl_ParkPotClick = (RelativeLayout) findViewById(R.id.rl_ParkPotClick);
        tv_MonthlyRecordHphmBiao = (TextView) findViewById(R.id.tv_MonthlyRecordHphmBiao);
        tv_MonthlyRecordHphm = (TextView) findViewById(R.id.tv_MonthlyRecordHphm);
        tv_ParkPotBiao = (TextView) findViewById(R.id.tv_ParkPotBiao);
        tv_ParkPot = (TextView) findViewById(R.id.tv_ParkPot);
        ivState = (ImageView) findViewById(R.id.iv_state);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvChildMsg = (TextView) findViewById(R.id.tv_childmsg);
        // Each row only forwards its click. What the click does is left to whoever set the
        // listener.
        rl_HphmClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                monthlyHeaderClickListener.HphmClick();
            }
        });
        rl_ParkPotClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                monthlyHeaderClickListener.ParkPotClick();
            }
        });
    }

    /**
     * The value goes into the first label and the second text is cleared. For example, after
     * setHphm("X") the row reads "X" and nothing else.
     */
    public void setHphm(String curr) {
        tv_MonthlyRecordHphmBiao.setText(curr);
        tv_MonthlyRecordHphm.setText("");
    }

    /**
     * Like setHphm, this puts the chosen value in the first label and blanks the prompt.
     * setParkpot() with no argument puts back the default label and prompt.
     */
    public void setParkpot(String parkpot) {
        tv_ParkPotBiao.setText(parkpot);
        tv_ParkPot.setText("");
    }

    public void setParkpot() {
        tv_ParkPotBiao.setText("停车场");
        tv_ParkPot.setText("点击筛选");
    }

    public void setImage(int resId) {
        ivState.setImageResource(resId);
    }
    public void setImageVisible(boolean b) {
        // Passing false uses INVISIBLE rather than GONE, so the image keeps its space and the
        // messages below do not move.
        ivState.setVisibility(b ? VISIBLE : View.INVISIBLE);
    }

    /**
     * A null or empty msg keeps the current text. setMsgEmpty is the method that can clear it.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }
    public void setMsgEmpty(String msg) {tvMsg.setText(msg);}

    /**
     * No method in this class makes the child line visible again.
     */
    public void hideChildMsg(){
        tvChildMsg.setVisibility(GONE);
    }

}

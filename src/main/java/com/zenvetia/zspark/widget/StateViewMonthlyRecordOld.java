/*
 * Builds the older monthly record header: it inflates its own layout, expands a view stub, then
 * caches the state image, message texts, two label and value text pairs and two tappable rows. The
 * Hphm and parking lot setters write a label and clear or fill the matching value text, so each
 * pair is kept in step. Row taps go to a MonthlyRecordHeaderViewOld.MonthlyHeaderClickListener
 * that the caller must set first.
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
 * <p>
 * 状态页面旧
 */

public class StateViewMonthlyRecordOld extends LinearLayout {

    /**
     * Package-private so the binding class can assign it; nothing in this class sets it, so it
     * exists only after KnifeKit.bind.
     */
    @BindView(R.id.state_viewstub)
    ViewStub state_viewstub;

    private ImageView ivState;
    private TextView tvMsg;
    private TextView tvChildMsg;
    private TextView tv_MonthlyRecordHphmBiao;
    private TextView tv_MonthlyRecordHphm;
    private TextView tv_ParkPotBiao;
    private TextView tv_ParkPot;
    private RelativeLayout rl_HphmClick;
    private RelativeLayout rl_ParkPotClick;
    private View view;

    private MonthlyRecordHeaderViewOld.MonthlyHeaderClickListener monthlyHeaderClickListener;

    public MonthlyRecordHeaderViewOld.MonthlyHeaderClickListener getMonthlyHeaderClickListener() {
        return monthlyHeaderClickListener;
    }

    public void setMonthlyHeaderClickListener(MonthlyRecordHeaderViewOld.MonthlyHeaderClickListener monthlyHeaderClickListener) {
        this.monthlyHeaderClickListener = monthlyHeaderClickListener;
    }

    public StateViewMonthlyRecordOld(Context context) {
        super(context);
        setupView(context);
    }

    public StateViewMonthlyRecordOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public StateViewMonthlyRecordOld(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * Order matters: inflate the layout, bind to find the stub, inflate the stub, then look up
     * views, since views in the stub's layout exist only once it is inflated.
     */
    private void setupView(Context context) {
        inflate(context, R.layout.view_state_monthly_header_old, this);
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

        // No null check on the listener, so a tap before setMonthlyHeaderClickListener throws a
        // NullPointerException.
        rl_HphmClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                monthlyHeaderClickListener.HphmClick();
            }
        });

        rl_ParkPotClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                monthlyHeaderClickListener.ParkPotClick();
            }
        });
    }

    /**
     * Also empties the value text so any earlier value does not stay next to the new label.
     */
    public void setHphm(String HphmBiao) {
        tv_MonthlyRecordHphmBiao.setText(HphmBiao);
        tv_MonthlyRecordHphm.setText("");
    }

    /**
     * Clears the prompt in the value text, e.g. after setParkpot() then setParkpot("A") the label
     * reads "A" and the value text is empty.
     */
    public void setParkpot(String ParkpotBiao) {
        tv_ParkPotBiao.setText(ParkpotBiao);
        tv_ParkPot.setText("");
    }

    /**
     * Restores both parts of the default state: the fixed label text and the fixed prompt text.
     */
    public void setParkpot() {
        tv_ParkPotBiao.setText("停车场");
        tv_ParkPot.setText("点击筛选");
    }


    public void setImage(int resId) {
        ivState.setImageResource(resId);
    }

    /**
     * INVISIBLE keeps the image's space, so nearby views keep their positions.
     */
    public void setImageVisible(boolean visible) {
        ivState.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Null or empty input leaves the previous text in place; setMsgEmpty writes unconditionally.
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
     * Nothing here makes the child message visible again.
     */
    public void hideChildMsg() {
        tvChildMsg.setVisibility(GONE);
    }


}

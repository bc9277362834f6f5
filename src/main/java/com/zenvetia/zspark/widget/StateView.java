/*
 * Builds a status panel from a layout with a ViewStub. Every constructor runs setupView, which
 * inflates the layout, binds the stub, inflates it and then looks up the image and text views that
 * the stub provides. The public methods change the image, set or hide the two message lines, and
 * show or hide the tv_gogetticket text.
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
 * 状态view 的显示类
 */
public class StateView extends LinearLayout {

    @BindView(R.id.state_viewstub)
    ViewStub state_viewstub;
    private ImageView ivState;
    private TextView tvMsg;
    private TextView tvChildMsg;
    private TextView tvGoGetTicket;

    public StateView(Context context) {
        super(context);
        setupView(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * The steps must run in this order: the layout has to exist before binding fills
     * state_viewstub, and the stub has to be inflated before findViewById can find iv_state and
     * the text views inside it.
     */
    private void setupView(Context context) {
        inflate(context, R.layout.view_state, this);
        KnifeKit.bind(this);
        state_viewstub.inflate();
        ivState = (ImageView) findViewById(R.id.iv_state);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvChildMsg = (TextView) findViewById(R.id.tv_childmsg);
        tvGoGetTicket = (TextView) findViewById(R.id.tv_gogetticket);
    }

    public void setImage(int resId) {
        ivState.setImageResource(resId);
    }

    /**
     * A null or empty msg is ignored, so the earlier text stays on screen instead of being
     * cleared.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }

    public void hideMsg() {
        tvMsg.setVisibility(GONE);
    }

    public void hideChildMsg(){
        tvChildMsg.setVisibility(GONE);
    }

    /**
     * A null or empty msg keeps the earlier child text, just as setMsg does.
     */
    public void setChildMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvChildMsg.setText(msg);
        }
    }

    /**
     * This preset shows the given image with a fixed no-products message and hides the child line.
     * No method here makes the child line visible again.
     */
    public void setImgRes(int id) {
        ivState.setImageResource(id);
        tvChildMsg.setVisibility(View.GONE);
        tvMsg.setText("暂时没有你需要的产品~");
    }

    /***
     * 设置去领取优惠券是否显示
     */
    public void showGoTicketMsg() {
        tvGoGetTicket.setVisibility(View.VISIBLE);
    }
    /***
     * 设置去领取优惠券是否隐藏
     */
    public void hideGoTicketMsg() {
        tvGoGetTicket.setVisibility(View.GONE);
    }
}

/*
 * Builds a record state view: it inflates its own layout, expands a view stub, then caches the
 * state image, message texts, a get-ticket text and a clickable record header holding two text
 * views. The header starts hidden; callers set text and image through the setters, attach a click
 * listener to the header, and can reach or replace the header's text view references through
 * getters and setters.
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

public class StateViewRecord extends LinearLayout {

    /**
     * Package-private so the binding class can assign it; this class never sets it, so
     * KnifeKit.bind must run before use.
     */
    @BindView(R.id.state_viewstub)
    ViewStub state_viewstub;

    private ImageView ivState;
    private TextView tvMsg;
    private TextView tvChildMsg;

    /**
     * Hidden at the end of setupView; no method in this class shows it again.
     */
    private RelativeLayout include_record_headerview;
    private TextView tvGoGetTicket;

    public TextView getTvCarNumAndArea() {
        return tvCarNumAndArea;
    }

    /**
     * Replaces only the stored reference; the view shown in the layout is not changed.
     */
    public void setTvCarNumAndArea(TextView tvCarNumAndArea) {
        this.tvCarNumAndArea = tvCarNumAndArea;
    }

    private TextView tvCarNumAndArea;

    public TextView getTvArea() {
        return tvArea;
    }

    public void setTvArea(TextView tvArea) {
        this.tvArea = tvArea;
    }

    private TextView tvArea;

    public StateViewRecord(Context context) {
        super(context);
        setupView(context);
    }

    public StateViewRecord(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public StateViewRecord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * Layout inflation, binding and stub inflation must run in this order before any lookup,
     * because views in the stub's layout exist only after it is inflated.
     */
    private void setupView(Context context) {
        inflate(context, R.layout.view_state_header, this);
        KnifeKit.bind(this);
        state_viewstub.inflate();
        ivState = (ImageView) findViewById(R.id.iv_state);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        tvChildMsg = (TextView) findViewById(R.id.tv_childmsg);
        tvGoGetTicket = (TextView) findViewById(R.id.tv_gogetticket);
        include_record_headerview = (RelativeLayout) findViewById(R.id.include_record_headerview);
        // Searched only inside the header, so the same id elsewhere in the tree is not matched.
        tvCarNumAndArea = (TextView) include_record_headerview.findViewById(R.id.tv_CarNumAndArea);
        tvArea = (TextView) include_record_headerview.findViewById(R.id.tv_Area);
        include_record_headerview.setVisibility(GONE);
    }

    public void setImage(int resId) {
        ivState.setImageResource(resId);
    }


    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }


    /**
     * The listener sits on the header, which starts GONE, so it gets no taps until the header is
     * made visible.
     */
    public void setListener(OnClickListener listener) {
        include_record_headerview.setOnClickListener(listener);
    }


    /**
     * Uses GONE so the message takes no space; no method here shows it again.
     */
    public void hideMsg() {
        tvMsg.setVisibility(GONE);
    }

    public void hideChildMsg() {
        tvChildMsg.setVisibility(GONE);
    }

    /**
     * Null or empty input is ignored and the old child text stays.
     */
    public void setChildMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvChildMsg.setText(msg);
        }
    }

    public void showGoTicketMsg() {
        tvGoGetTicket.setVisibility(VISIBLE);
    }
}

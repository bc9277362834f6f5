/*
 * Builds a pop-up panel for picking charging filters: a free option that toggles freely, plus fast
 * and slow options of which at least one stays on. getView inflates the panel, paints it from the
 * fields and wires taps that flip isFree, isFast or isSlow and repaint. The confirm button turns
 * the fast/slow pair into a type code and reports it with isFree through SelTypeClick. Because
 * type and isFree live in this object, a later getView call starts from the last confirmed type
 * and free toggle.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.guideview.Component;

public class SelectChargTypeView implements Component {

    private TextView tv_select_title;
    private TextView tv_all_selected;
    private RelativeLayout linear_select;
    private LinearLayout linear_empty;
    private TextView tv_charging_empty_top;
    private TextView tv_charging_empty_val;
    private LinearLayout linear_quickly;
    private TextView tv_charging_quickly_top;
    private TextView tv_charging_quickly_val;
    private LinearLayout linear_slowly;
    private TextView tv_charging_slow_top;
    private TextView tv_charging_slow_val;
    private TextView bt_sure;
    private ImageView iv_close;

    /**
     * isFast and isSlow are reset from type in showSelectView, while isFree is changed only by
     * taps.
     */
    private boolean isFree;
    private boolean isFast;
    private boolean isSlow;
    private Context mContext;
    /**
     * Fast/slow code: 0 both, 1 fast only, 2 slow only; it changes only through setType or the
     * confirm button.
     */
    private int type=0;
    private boolean isShowClose=true;

    public boolean isShowClose() {
        return isShowClose;
    }

    public void setShowClose(boolean showClose) {
        isShowClose = showClose;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private SelTypeClick selTypeClick;

    public SelTypeClick getSelTypeClick() {
        return selTypeClick;
    }

    public void setSelTypeClick(SelTypeClick selTypeClick) {
        this.selTypeClick = selTypeClick;
    }

    /**
     * Both handlers are skipped when no callback is set, and the field is read at tap time, so the
     * callback may be set after getView.
     */
    public interface SelTypeClick {
        void seletedChargType(int type, boolean isFree);
        void closeChargType();
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return isShowClose?0:-12;
    }

    @Override
    public int getYOffset() {
        return -40;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_charging_filter, null);
        iv_close= (ImageView) view.findViewById(R.id.iv_close);
        tv_select_title= (TextView) view.findViewById(R.id.tv_select_title);
        tv_all_selected= (TextView) view.findViewById(R.id.tv_all_selected);
        linear_select= (RelativeLayout) view.findViewById(R.id.linear_select);
        linear_empty= (LinearLayout) view.findViewById(R.id.linear_empty);
        tv_charging_empty_top= (TextView) view.findViewById(R.id.tv_charging_empty_top);
        tv_charging_empty_val= (TextView) view.findViewById(R.id.tv_charging_empty_val);
        linear_quickly= (LinearLayout) view.findViewById(R.id.linear_quickly);
        tv_charging_quickly_top= (TextView) view.findViewById(R.id.tv_charging_quickly_top);
        tv_charging_quickly_val= (TextView) view.findViewById(R.id.tv_charging_quickly_val);
        linear_slowly= (LinearLayout) view.findViewById(R.id.linear_slowly);
        tv_charging_slow_top= (TextView) view.findViewById(R.id.tv_charging_slow_top);
        tv_charging_slow_val= (TextView) view.findViewById(R.id.tv_charging_slow_val);
        bt_sure= (TextView) view.findViewById(R.id.bt_sure);
        showEmptyView();
        showSelectView();
        // INVISIBLE rather than GONE keeps the close icon's space in the layout, so the panel
        // keeps its size when the icon is hidden.
        if (isShowClose){
            iv_close.setVisibility(View.VISIBLE);
        }else{
            iv_close.setVisibility(View.INVISIBLE);
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selTypeClick!=null){
                    selTypeClick.closeChargType();
                }
            }
        });
        linear_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips isFree and repaints; the change is only reported when the confirm
                // button is pressed.
                isFree=!isFree;
                showEmptyView();
            }
        });
        linear_quickly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFast=!isFast;
                showQuickView();
            }
        });
        linear_slowly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSlow=!isSlow;
                showSlowView();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags off never arrives here, since showQuickView and showSlowView turn the
                // other option back on, so one branch sets type; for example, fast on and slow off
                // gives 1.
                if (isFast && isSlow) {
                    type = 0;
                } else if (isFast && isSlow == false) {
                    type = 1;
                } else if (isFast == false && isSlow) {
                    type = 2;
                }
                if(selTypeClick!=null){
                    selTypeClick.seletedChargType(type,isFree);
                }
            }
        });
        return view;
    }

    /**
     * Maps type to the flags: 0 turns both on, 1 fast only, 2 slow only. Any other value leaves
     * the flags as they were, and if both are off, the fallback in showQuickView then turns slow
     * on.
     */
    private void showSelectView() {
        if(type==0){
            isFast=true;
            isSlow=true;
        }else if(type==1){
            isFast=true;
            isSlow=false;
        }else if(type==2){
            isFast=false;
            isSlow=true;
        }
        showQuickView();
        showSlowView();
    }

    /**
     * Paints the fast option from isFast. When fast is off and slow is also off, it forces slow on
     * and repaints it. So turning off the only selected option moves the choice to the other: with
     * fast only, a tap on fast gives slow only.
     */
    private void showQuickView() {
        if(isFast){
            linear_quickly.setBackgroundResource(R.drawable.bg_circle_border_5_1a8ae2);
            tv_charging_quickly_top.setBackgroundResource(R.drawable.bg_circle_90_1a82e2);
            tv_charging_quickly_val.setTextColor(Color.parseColor("#1a82e2"));
        }else{
            linear_quickly.setBackgroundResource(R.drawable.bg_circle_border_5_cccccc);
            tv_charging_quickly_top.setBackgroundResource(R.drawable.bg_circle_90_cccccc);
            tv_charging_quickly_val.setTextColor(Color.parseColor("#cccccc"));
            if(isSlow==false){
                isSlow=true;
                showSlowView();
            }
        }
    }

    /**
     * Mirrors showQuickView for the slow option. The two recurse into each other at most once,
     * because each sets the other's flag to true before calling it, and true takes the highlight
     * branch.
     */
    private void showSlowView() {
        if(isSlow){
            linear_slowly.setBackgroundResource(R.drawable.bg_circle_border_5_1a8ae2);
            tv_charging_slow_top.setBackgroundResource(R.drawable.bg_circle_90_1a82e2);
            tv_charging_slow_val.setTextColor(Color.parseColor("#1a82e2"));
        }else{
            linear_slowly.setBackgroundResource(R.drawable.bg_circle_border_5_cccccc);
            tv_charging_slow_top.setBackgroundResource(R.drawable.bg_circle_90_cccccc);
            tv_charging_slow_val.setTextColor(Color.parseColor("#cccccc"));
            if(isFast==false){
                isFast=true;
                showQuickView();
            }
        }
    }

    //初始化空闲view
    private void showEmptyView() {
        // isFree does not depend on the fast/slow pair, so this repaints only the free option and
        // forces nothing else on.
        if (isFree) {
            linear_empty.setBackgroundResource(R.drawable.bg_circle_border_5_1fb922);
            tv_charging_empty_top.setBackgroundResource(R.drawable.bg_circle_90_1fb922);
            tv_charging_empty_val.setTextColor(Color.parseColor("#1fb922"));
        } else {
            linear_empty.setBackgroundResource(R.drawable.bg_circle_border_5_cccccc);
            tv_charging_empty_top.setBackgroundResource(R.drawable.bg_circle_90_cccccc);
            tv_charging_empty_val.setTextColor(Color.parseColor("#cccccc"));
        }
    }

}

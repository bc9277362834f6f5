/*
 * Builds a pop-up panel for choosing between two park filters, all and pay, coded in type as 1 and
 * 0. getView inflates the panel, highlights one option from type and wires taps. Choosing an
 * option sets type, swaps the iv_select icon and reports type through SelTypeClick, while the
 * close icon only reports closeParkType. The option highlight is painted from type once per
 * getView call, so it shows a new choice the next time the panel is built.
 */
package com.zenvetia.zspark.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.widget.guideview.Component;

public class SelectParkTypeView implements Component {

    private RelativeLayout rl_select;
    private FrameLayout fl_content;
    private ImageView iv_select;
    private ImageView iv_close;
    private LinearLayout ll_all;
    private ImageView iv_all;
    private TextView tv_all;
    private LinearLayout ll_pay;
    private ImageView iv_pay;
    private TextView tv_pay;
    /**
     * Defaults to 1, so a panel built before any setType highlights the all option.
     */
    private int type=1;

    private Context mContext;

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
     * The callback is read at tap time; each handler does nothing when it is null.
     */
    public interface SelTypeClick {
        void seletedParkType(int type);
        void closeParkType();
    }

    /**
     * Anchor, fit position and offsets are fixed constants here; unlike SelectChargTypeView, the X
     * offset does not depend on a close-icon setting.
     */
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
        return 0;
    }

    @Override
    public int getYOffset() {
        return -40;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_select_park_type, null);

        fl_content= (FrameLayout) view.findViewById(R.id.fl_content);
        iv_select= (ImageView) view.findViewById(R.id.iv_select);
        rl_select= (RelativeLayout) view.findViewById(R.id.rl_select);
        iv_close= (ImageView) view.findViewById(R.id.iv_close);
        ll_all= (LinearLayout) view.findViewById(R.id.ll_all);
        iv_all= (ImageView) view.findViewById(R.id.iv_all);
        tv_all= (TextView) view.findViewById(R.id.tv_all);
        ll_pay= (LinearLayout) view.findViewById(R.id.ll_pay);
        iv_pay= (ImageView) view.findViewById(R.id.iv_pay);
        tv_pay= (TextView) view.findViewById(R.id.tv_pay);
        // Only 0 selects the pay highlight; 1 and any other value fall to the all highlight, so
        // setType(5), for example, shows all.
        if(type==0){
            iv_pay.setImageResource(R.drawable.ic_park_filt_lctc_select);
            tv_pay.setTextColor(Color.parseColor("#4897fa"));
            iv_all.setImageResource(R.drawable.ic_park_filt_all);
            tv_all.setTextColor(Color.parseColor("#666666"));
        }else{
            iv_all.setImageResource(R.drawable.ic_park_filt_all_select);
            tv_all.setTextColor(Color.parseColor("#4897fa"));
            iv_pay.setImageResource(R.drawable.ic_park_filt_lctc);
            tv_pay.setTextColor(Color.parseColor("#666666"));
        }
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(selTypeClick!=null){
                    selTypeClick.closeParkType();
                }
            }
        });
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap reports at once, with no confirm step, and calls back even when that
                // option was already selected.
                type=1;
                iv_select.setImageResource(R.drawable.map_btn_screen_all_normal);
                if(selTypeClick!=null){
                    selTypeClick.seletedParkType(type);
                }
            }
        });
        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type=0;
                iv_select.setImageResource(R.drawable.map_btn_screen_charge_normal);
                if(selTypeClick!=null){
                    selTypeClick.seletedParkType(type);
                }
            }
        });
        return view;
    }
}

/*
 * Builds the guide's button in code: a white-bordered, rounded TextView whose click goes to
 * whatever WidgetClick is set. It reports its placement to the guide through the Component
 * getters, with no offset. setWidgetClick may come before or after getView, since the listener
 * reads the field only at click time.
 */
package com.zenvetia.zspark.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.zspark.widget.guideview.Component;

/**
 * The map guide's single component: a "我知道了" button over the centre of the highlighted map. A tap
 * asks the WidgetClick to hide the guide.
 */
public class MapGuideSimpleComponent implements Component {

    private WidgetClick widgetClick;

    public void setWidgetClick(WidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Sizes below are in dp and are turned into pixels with the screen density; at density 3,
        // the padding is 72 by 30 px and the stroke 3 px.
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        TextView button = new TextView(inflater.getContext());
        button.setText("我知道了");
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setPadding((int) (24 * density), (int) (10 * density), (int) (24 * density), (int) (10 * density));
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) density, Color.WHITE);
        border.setCornerRadius(20 * density);
        button.setBackground(border);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no WidgetClick set, a tap does nothing.
                if (widgetClick != null) {
                    widgetClick.hideGuideView();
                }
            }
        });
        return button;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_OVER;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    public interface WidgetClick {
        void hideGuideView();
    }
}

/*
 * Shows a full-window map guide layer using a translucent style. Tapping the guide image closes
 * the layer and then reports onKnowClick to the callback given at construction.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvetia.zspark.R;

public class MapGuideDialog extends Dialog {

    public MapGuideDialog(Context context, ButtonClick buttonClick) {
        // The callback is passed straight to initView and never stored, so it cannot be replaced
        // after construction.
        super(context, R.style.activity_translucent);
        initView(context, buttonClick);
    }
    private void initView(Context context, ButtonClick buttonClick) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layer_map_guideview, null);
        FrameLayout flGuide = (FrameLayout) dialogView.findViewById(R.id.fl_guide_1);
        ImageView ivGuide = (ImageView) dialogView.findViewById(R.id.iv_guide_1);
        ImageView ivMapGuide=(ImageView)dialogView.findViewById(R.id.iv_map_guide_1);
        // Only this image responds to taps. The other two views found above get no handlers, and
        // null callbacks are skipped.
        ivGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (buttonClick!=null) {
                    buttonClick.onKnowClick();
                }
            }
        });
        setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface ButtonClick {
        void onKnowClick();
    }


}

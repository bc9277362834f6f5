/*
 * Shows a small fixed-size popup, 79 by 80 dp, that offers two map areas as text views from the
 * inflated layout. Tapping either area calls the matching method of an optional AreaClickListener
 * and then dismisses the window. The window is neither focusable nor outside-touchable, so it
 * stays open until an area is tapped or the caller dismisses it. The click handlers read the
 * listener field only when a tap happens, so the listener can be set at any time before that.
 */
package com.zenvetia.zspark.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.ViewUtil;

/**
 * 描述: 区域地图选择弹窗
 */
public class PopupAreaWindow extends PopupWindow {
    private Context mContext;
    private Activity mActivity;
    private TextView tvZSMap, tvNBMap;
    private View contentView;
    private AreaClickListener areaClickListener;

    public AreaClickListener getAreaClickListener() {
        return areaClickListener;
    }

    public void setAreaClickListener(AreaClickListener areaClickListener) {
        this.areaClickListener = areaClickListener;
    }

    public PopupAreaWindow(Context mContext, Activity mActivity) {
        super(mContext);
        this.mActivity = mActivity;
        this.mContext = mContext;
        setWidth(ViewUtil.dp2px(79.0F));
        setHeight(ViewUtil.dp2px(80.0F));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOutsideTouchable(false);
        setFocusable(false);
        setTouchable(true);
        // PopupWindow uses a non-null background drawable to handle touches outside its content
        // and presses of the back key.
        setBackgroundDrawable(new BitmapDrawable());
        //获取自定义布局文件的视图
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_layout_area, null);
        tvZSMap = (TextView) contentView.findViewById(R.id.tv_ZSMap);
        tvNBMap = (TextView) contentView.findViewById(R.id.tv_NBMap);
        // Measuring with zero specs (UNSPECIFIED) gives the view a measured size before the window
        // is shown.
        contentView.measure(0, 0);
        setContentView(contentView);
        setListener();
    }

    private void setListener() {
        tvZSMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (areaClickListener != null) {
                    areaClickListener.zsCLick();
                }
                // The window is dismissed even when no listener has been set.
                dismiss();
            }
        });
        tvNBMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (areaClickListener != null) {
                    areaClickListener.nbClick();
                }
                dismiss();
            }
        });

    }


    /**
     * Callbacks for the two area items; each one runs just before the window closes.
     */
    public interface AreaClickListener {
        void zsCLick();

        void nbClick();
    }


}

/*
 * Bottom-sheet popup that shows one ProductListItem: its name, description and image, and a group
 * name when one is given. A button and a clickable image report back through CheckClickListener.
 * The caller calls onShow with an item each time the popup opens. onShow fills the views, keeps
 * the item for the click handlers, shows the window at the bottom centre and dims the activity
 * window to 0.7 alpha. The dismiss listener set in the constructor restores alpha to 1, so every
 * way of closing the window, including an outside touch, undoes the dimming. hideBottom removes
 * the button for callers that need only the details.
 */
package com.zenvetia.zspark.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.GroupBean;
import com.zenvetia.zspark.model.ProductListItem;
import com.zenvetia.zspark.utils.imageloader.ILFactory;
import com.zenvetia.zspark.utils.imageloader.ILoader;

public class PopupBottomWindow extends PopupWindow{
    private Activity mActivity;
    private TextView tv_ByRoadProduct,tv_ProductDetail,tv_RoadProductName,tv_OpunitName;
    private ImageView iv_ProductMap;
    private CheckClickListener checkClickListener;

    public CheckClickListener getCheckClickListener() {
        return checkClickListener;
    }

    public void setCheckClickListener(CheckClickListener checkClickListener) {
        this.checkClickListener = checkClickListener;
    }

    /**
     * Holds the item last passed to onShow; both click handlers read it, so onShow must run before
     * any tap.
     */
    private ProductListItem info;

    public PopupBottomWindow(Activity mActivity,Context mContext) {
        super(mContext);
        this.mActivity = mActivity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        //获取自定义布局文件的视图
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_road_product_layout, null);
        //绑定控件
        tv_ByRoadProduct= (TextView) contentView.findViewById(R.id.tv_ByRoadProduct);
        tv_ProductDetail= (TextView) contentView.findViewById(R.id.tv_ProductDetail);
        tv_RoadProductName= (TextView) contentView.findViewById(R.id.tv_RoadProductName);
        iv_ProductMap= (ImageView) contentView.findViewById(R.id.iv_ProductMap);
        tv_OpunitName= (TextView) contentView.findViewById(R.id.tv_OpunitName);

        contentView.measure(0, 0);
        setContentView(contentView);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                controllerAlpha(1f);
            }
        });
        setListener();
    }


    private void setListener() {
        tv_ByRoadProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(checkClickListener!=null){
                    checkClickListener.onclick(info);
                    // The window is dismissed only after a listener has handled the item; with no
                    // listener, the tap leaves the window open.
                    dismiss();

                }

            }
        });
        iv_ProductMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(checkClickListener!=null){
                   // Passes the image path rather than the item, and the window is not dismissed
                   // here.
                   checkClickListener.onclickImageview(info.getVipTypeImgPath());
               }
            }
        });
    }


    public void hideBottom(){
       // GONE also frees the button's space, so the layout shrinks; nothing in this class makes
       // the button visible again.
       tv_ByRoadProduct.setVisibility(View.GONE);
    }


    public interface CheckClickListener {
        void onclick(ProductListItem info);
        void onclickImageview(String url);
    }


    public void onShow(View view, ProductListItem info,GroupBean groupBean) {
        this.info = info;
        tv_RoadProductName.setText(info.getVipTypeName());
        // A null or empty description is shown as an empty string.
        tv_ProductDetail.setText(TextUtils.isEmpty(info.getDescription()) ? "" : info.getDescription());
        // The group name is shown when a group is given and hidden otherwise, so a name from an
        // earlier call does not stay.
        if(groupBean!=null&& !TextUtils.isEmpty(groupBean.getGroupname())){
            tv_OpunitName.setVisibility(View.VISIBLE);
            tv_OpunitName.setText("收费区名称："+groupBean.getGroupname());
        }else{
            tv_OpunitName.setVisibility(View.GONE);
        }
        // The same default drawable fills both slots of the options, and FIT_XY stretches the
        // loaded image to the view's bounds.
        ILoader.Options options = new ILoader.Options(R.drawable.home_banner_default, R.drawable.home_banner_default);
        options.scaleType(ImageView.ScaleType.FIT_XY);
        ILFactory.getLoader().loadNet(iv_ProductMap, info.getVipTypeImgPath(), options);
        // The animation style is set before showAtLocation because it applies when the window is
        // shown.
        setAnimationStyle(R.style.PopupwindowProduct);
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        controllerAlpha(0.7f);
    }
    /**
     * Sets the alpha of the whole activity window (1 is opaque; 0.7 lets the dim show) and adds
     * FLAG_DIM_BEHIND; the flag stays set, so restoring the window resets only the alpha.
     */
    public void controllerAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
    }

}

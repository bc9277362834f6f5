/*
 * Shows a gift dialog that can load a network image into its main picture. Tapping that picture
 * dismisses the dialog and then calls the share callback. The close icon only dismisses.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.utils.imageloader.ILFactory;

/**
 * 赠送中章弹框
 */
public class GiftDialog extends Dialog {
    private Context mContext;
    private ButtonClick buttonClick;
    private String mImgUrl;
    public ButtonClick getButtonClick() {
        return buttonClick;
    }

    public void setButtonClick(ButtonClick buttonClick) {
        this.buttonClick = buttonClick;
    }

    /**
     * 加载弹框体布局文件
     *
     * @param context
     */
    public GiftDialog(Context context) {
        // This constructor leaves mImgUrl null, so initView skips the image load and the layout's
        // own image stays.
        super(context, R.style.custome_dialog_style);
        initView(context);
    }

    public GiftDialog(Context context, String imgUrl) {
        super(context, R.style.custome_dialog_style);
        this.mContext = context;
        // Assigned before initView because initView reads mImgUrl to decide whether to load an
        // image.
        this.mImgUrl = imgUrl;
        initView(context);
    }

    private void initView(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_gift_layout, null);
        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.close);
        ImageView ivBack = (ImageView) dialogView.findViewById(R.id.iv_back);
        // A null or empty url skips loading. Otherwise the url goes to the loader with null as the
        // third argument.
        if (mImgUrl != null && !mImgUrl.isEmpty()) {
            ILFactory.getLoader().loadNet(ivBack, mImgUrl, null);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The dialog is dismissed first and the callback runs afterward. A listener set after
        // construction still applies, because the field is read at click time.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (buttonClick != null) {
                    buttonClick.onShareClick();
                }
            }
        });
        setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface ButtonClick {
        void onShareClick();
    }
}

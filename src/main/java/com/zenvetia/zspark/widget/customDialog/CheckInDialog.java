/*
 * Shows the check-in reward dialog. The constructor stores the sign-in response and calls
 * initView. initView binds the views, fills in the score texts, starts a looping Lottie animation
 * and two property-animation sequences, and wires the close and OK buttons. The coin sequence
 * spins the coin image while hiding the coin-score label, then pops that label in with a scale
 * animation. The other sequence floats the success label upward while fading it out, then removes
 * it. The animations start while the dialog is being constructed, before any caller shows it.
 */
package com.zenvetia.zspark.widget.customDialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.SignInResponse;

/**
 * 签到弹框
 */
public class CheckInDialog extends Dialog {
    private LinearLayout llContainer;
    private Context mContext;
    private TextView tvJfValue;
    private Button btnOk;
    /**
     * Read only when OK is tapped, so a listener set through setButtonClick after construction is
     * still used; if it is null, OK just dismisses.
     */
    private ButtonClick buttonClick;
    private LinearLayout llContent;
    private View viewTop;
    private RelativeLayout rlContent;
    private TextView tvTitle;


    private RelativeLayout rlTop;

    private ImageView ivClose;
    private ImageView ivCoin;
    private TextView tvCoin;
    private TextView tvSignSuccess;

    private LottieAnimationView lavStar;
    /**
     * Must be assigned before initView runs, because initView reads it to fill the score labels.
     */
    private SignInResponse signInResponse;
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
    public CheckInDialog(Context context, SignInResponse signInResponse) {
        super(context, R.style.custome_dialog_style);
        this.mContext = context;
        this.signInResponse=signInResponse;
        // Taps outside the dialog do not close it. Cancelable is left at its default, so the back
        // key still can.
        setCanceledOnTouchOutside(false);
        initView(context);
    }

    private void initView(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_checkin_layout, null);
        viewTop = dialogView.findViewById(R.id.view_top);
        rlContent = (RelativeLayout) dialogView.findViewById(R.id.rl_content);
        llContent = (LinearLayout) dialogView.findViewById(R.id.ll_content);
        tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        llContainer = (LinearLayout) dialogView.findViewById(R.id.ll_container);
        tvJfValue = (TextView) dialogView.findViewById(R.id.tv_jf_value);
        btnOk = (Button) dialogView.findViewById(R.id.btn_ok);
        rlTop = (RelativeLayout) dialogView.findViewById(R.id.rl_top);
        lavStar = (LottieAnimationView) dialogView.findViewById(R.id.lav_star);
        ivCoin = (ImageView) dialogView.findViewById(R.id.iv_coin);
        tvCoin = (TextView) dialogView.findViewById(R.id.tv_coin);
        tvSignSuccess = (TextView) dialogView.findViewById(R.id.tv_sign_success);
        ivClose = (ImageView) dialogView.findViewById(R.id.close);
        // With a null response the three labels keep their layout text. A score of 5 gives "+5" on
        // the coin and success labels and "+5积分" on the points label.
        if (signInResponse != null) {
            tvCoin.setText("+"+signInResponse.getScore());
            tvJfValue.setText("+"+signInResponse.getScore()+"积分");
            tvSignSuccess.setText("+"+signInResponse.getScore());
        }
        //设置动画资源的文件
        lavStar.setImageAssetsFolder("checkInDialogAnim/");
        // Looks up the animation JSON and its images under the assets folder set just above. The
        // star animation loops until the view is detached.
        lavStar.setAnimation("dialog_check_star.json");
        lavStar.loop(true);
        lavStar.playAnimation();
        //滑动
        int left = tvSignSuccess.getLeft();
        int top = tvSignSuccess.getTop();
        // Moves the success label's translationY from its top offset to 100 pixels above it, so
        // the label appears to rise by 100 pixels.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvSignSuccess, "TranslationY", top, top - 100);
        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(tvSignSuccess, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        // Spins the coin one full turn around its vertical axis.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(ivCoin, "rotationY", 0f, 360f);
        ObjectAnimator scaleXAnim = null;
        ObjectAnimator scaleYAnim = null;
        scaleXAnim = ObjectAnimator.ofFloat(tvCoin, "scaleX", 0.4f, 1.0f);
        scaleYAnim = ObjectAnimator.ofFloat(tvCoin, "scaleY", 0.4f, 1.0f);
        rotate.setDuration(400);
        // These final copies exist because scaleXAnim and scaleYAnim are assigned twice, so they
        // are not effectively final and the listener below cannot capture them directly.
        ObjectAnimator finalScaleXAnim = scaleXAnim;
        ObjectAnimator finalScaleYAnim = scaleYAnim;
        // The coin-score label is hidden while the coin spins and shown only when the spin ends.
        // It then scales from 40% to full size over 600 ms, and the overshoot interpolator makes
        // it briefly grow past full size before settling.
        rotate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                tvCoin.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvCoin.setVisibility(View.VISIBLE);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(finalScaleXAnim, finalScaleYAnim);
                set.setDuration(600);
                set.setInterpolator(new OvershootInterpolator());
                set.start();
            }
        });
        set.play(rotate);
        // An AnimatorSet duration overrides its children's durations, so the spin lasts 800 ms,
        // not the 400 ms set on rotate.
        set.setDuration(800);
        set.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // Makes the success label visible as the rise starts, in case the layout hides it
                // at first.
                tvSignSuccess.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {


            }
        });
        AnimatorSet set1 = new AnimatorSet();
        set1.play(objectAnimator).with(alphaObjectAnimator);
        // The rise and the fade run together for 1500 ms, so the label fades from fully opaque to
        // invisible while it rises 100 pixels.
        set1.setDuration(1500);
        set1.start();
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once faded, the label is set to GONE so it no longer takes part in layout.
                tvSignSuccess.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, while the dialog is still showing.
                if (buttonClick != null) {
                    buttonClick.onShareClick();
                }
                dismiss();
            }
        });
        // The content fills the window, so the dialog style decides the final size and position.
        setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface ButtonClick {
        void onShareClick();

    }

}

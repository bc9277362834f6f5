/*
 * Slides this layout down from just above its own top edge to an offset of titleHeight, holds it
 * there, slides it back up, hides it and then calls the callback. showTips starts the chain, and
 * the end listener of the downward slide calls hideTips. The end listener of the upward slide
 * calls AnimationEndCallback. titleHeight and the callback are read only when those animations
 * run, so set them before calling showTips.
 */
package com.zenvetia.zspark.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A tip that drops down from above to just below the title bar (setTitleHeight), stays a moment,
 * goes back up and then tells the AnimationEndCallback.
 */
public class TipRelativeLayout extends RelativeLayout {

    /**
     * Length in milliseconds of each slide, down and up.
     */
    private static final long MOVE_DURATION = 400;
    /**
     * Pause in milliseconds below the title bar, applied as the start delay of the upward slide.
     */
    private static final long SHOW_DURATION = 2500;

    private int titleHeight;
    private AnimationEndCallback animationEnd;

    public TipRelativeLayout(Context context) {
        super(context);
    }

    public TipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setAnimationEnd(AnimationEndCallback animationEnd) {
        this.animationEnd = animationEnd;
    }

    public void showTips() {
        // Hidden until the posted run so the view does not flash at its resting place before it is
        // moved above.
        setVisibility(INVISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                // getHeight is only valid after layout, which is why this runs in post.
                // Translating by minus the height puts the whole view just above its top.
                setTranslationY(-getHeight());
                setVisibility(VISIBLE);
                // setStartDelay(0) clears the delay that an earlier hideTips left on this view's
                // shared ViewPropertyAnimator.
                animate().translationY(titleHeight).setStartDelay(0).setDuration(MOVE_DURATION)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                hideTips();
                            }
                        }).start();
            }
        });
    }

    private void hideTips() {
        // The start delay keeps the tip in place for SHOW_DURATION before it moves back up by its
        // own height.
        animate().translationY(-getHeight()).setStartDelay(SHOW_DURATION).setDuration(MOVE_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setVisibility(INVISIBLE);
                        if (animationEnd != null) {
                            animationEnd.onAnimationEnd();
                        }
                    }
                }).start();
    }

    public interface AnimationEndCallback {
        void onAnimationEnd();
    }
}

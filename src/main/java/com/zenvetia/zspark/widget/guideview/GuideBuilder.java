package com.zenvetia.zspark.widget.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what a Guide shows: the target view it highlights, how dark the rest of the screen
 * gets, the highlight's corner and padding, and the components placed around the target.
 */
public class GuideBuilder {

    View targetView;
    int alpha = 150;
    int highTargetCorner;
    int paddingLeft;
    int paddingRight;
    boolean overlayTarget;
    boolean outsideTouchable;
    OnVisibilityChangedListener onVisibilityChangedListener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** Darkness of the mask, 0 (clear) to 255 (black). */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    /** Corner radius of the highlight, in dp. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    /** Left padding of the highlight around the target, in dp. */
    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        this.paddingLeft = padding;
        return this;
    }

    /** Right padding of the highlight around the target, in dp. */
    public GuideBuilder setHighTargetPaddingRight(int padding) {
        this.paddingRight = padding;
        return this;
    }

    /** When true, touches on the highlight stay with the guide instead of reaching the target. */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /** When true, a tap anywhere outside the components closes the guide. */
    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}

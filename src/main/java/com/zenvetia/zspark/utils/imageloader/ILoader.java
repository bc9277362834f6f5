package com.zenvetia.zspark.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads images into image views.
 */
public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    void loadFile(ImageView target, File file, Options options);

    void loadResource(ImageView target, int resId, Options options);

    /** Pauses the loads of this context, while it is busy scrolling or in the background. */
    void pause(Context context);

    void resume(Context context);

    /**
     * The drawables shown while loading and on failure (-1 for none) and how the image is scaled
     * into the view (null keeps the view's own scale type).
     */
    class Options {
        int loadingResId = -1;
        int loadErrorResId = -1;
        ImageView.ScaleType scaleType;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }

        public static Options defaultOptions() {
            return new Options(-1, -1);
        }

        public Options scaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }
    }
}

/*
 * Hands out one shared ILoader, created on first request, whose loads all go through Glide. Each
 * of the three load methods builds a Glide request for its own source and passes it to one private
 * helper. The helper adds the optional placeholder, error drawable and scale type, then starts the
 * load into the view. Pause and resume act on the requests tied to the given context.
 */
package com.zenvetia.zspark.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Hands out the app's image loader, which loads with Glide.
 */
public class ILFactory {
    private static ILoader loader;

    /**
     * Synchronized so that two threads asking at once still share a single loader rather than each
     * creating one.
     */
    public static synchronized ILoader getLoader() {
        if (loader == null) {
            loader = new GlideLoader();
        }
        return loader;
    }

    private static class GlideLoader implements ILoader {

        @Override
        public void loadNet(ImageView target, String url, Options options) {
            load(Glide.with(target).load(url), target, options);
        }

        @Override
        public void loadFile(ImageView target, File file, Options options) {
            load(Glide.with(target).load(file), target, options);
        }

        @Override
        public void loadResource(ImageView target, int resId, Options options) {
            load(Glide.with(target).load(resId), target, options);
        }

        @Override
        public void pause(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resume(Context context) {
            Glide.with(context).resumeRequests();
        }

        /** Glide fits the image to the view's scale type, so that is set first. */
        private void load(RequestBuilder<?> request, ImageView target, Options options) {
            RequestOptions requestOptions = new RequestOptions();
            // Null options load with Glide's defaults: no placeholder, no error drawable, and the
            // view's current scale type.
            if (options != null) {
                // -1 marks "none", so any other id, 0 included, is passed to Glide as a drawable.
                if (options.loadingResId != -1) {
                    requestOptions = requestOptions.placeholder(options.loadingResId);
                }
                if (options.loadErrorResId != -1) {
                    requestOptions = requestOptions.error(options.loadErrorResId);
                }
                if (options.scaleType != null) {
                    target.setScaleType(options.scaleType);
                }
            }
            request.apply(requestOptions).into(target);
        }
    }
}

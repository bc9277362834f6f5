/*
 * Base for invoice-detail fragments: on attach it requires the host activity to implement
 * OnContentChangeListener, then forwards field edits and photo lists to it; onPageSelected and
 * onPageScrolled are empty hooks for subclasses.
 */
package com.zenvetia.zspark.fragment;

import android.app.Activity;

import com.zenvetia.zspark.base.BaseLazyFragment;

import java.util.ArrayList;

/**
 * 所有 发票信息填写界面的 基类
 */
public class BaseInVoiceInforagment extends BaseLazyFragment {

    private OnContentChangeListener onContentChangeListener;

    public interface OnContentChangeListener {
        void onContentChange(int position, int flag, String content);

        void onPhotoChange(ArrayList<String> photoBase64);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            onContentChangeListener = (OnContentChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName()
                    + " must implement OnContentChangeListener");
        }
    }

    /**
     * Usable only after onAttach; before it the listener is still null.
     */
    public void onContentChange(int position, int flag, String content) {
        onContentChangeListener.onContentChange(position, flag, content);
    }

    /**
     * Passes the list to the host's onPhotoChange as given.
     */
    public void onPhotosChange(ArrayList<String> photosList) {
        onContentChangeListener.onPhotoChange(photosList);
    }


    public void onPageSelected() {

    }

    public void onPageScrolled() {

    }
}

/*
 * Base class for upload-review fragments. It requires the host activity to implement the
 * method-less OnContentChangeListener and throws ClassCastException with the activity's class name
 * otherwise. The page and photo hooks have empty bodies that subclasses may override.
 */
package com.zenvetia.zspark.fragment;

import android.app.Activity;

import com.zenvetia.zspark.base.BaseLazyFragment1;

import java.util.ArrayList;

/**
 * 上传审核的fragment
 */
public abstract class BaseVehicleComplaintsFragment extends BaseLazyFragment1 {


    /**
     * Declares no methods, so the cast only checks the host's type.
     */
    public interface OnContentChangeListener {
    }

    private OnContentChangeListener onContentChangeListener;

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

    public void onPhotosChange(ArrayList<String> pathList) {

    }

    public void onPageScrolled() {

    }

    public void onPageSelected() {

    }

    public void onContentChange(int photoCt, int currentItem, String photoTag) {

    }

}

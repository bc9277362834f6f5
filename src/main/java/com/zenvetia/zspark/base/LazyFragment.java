package com.zenvetia.zspark.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Fragment that builds its content only when it is first shown to the user: onCreateViewLazy runs
 * once the fragment is visible (at once outside a pager, when its page is selected in a pager),
 * and onDestoryLazy when that content goes away.
 */
public class LazyFragment extends Fragment {
    protected Activity context;
    private LayoutInflater layoutInflater;
    private FrameLayout rootView;
    private View realRootView;
    private Bundle savedInstanceState;
    private boolean isInit;
    private boolean isLazyEnable = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        this.savedInstanceState = savedInstanceState;
        rootView = new FrameLayout(inflater.getContext());
        if (!isLazyEnable || getUserVisibleHint()) {
            initLazy();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null) {
            initLazy();
        }
    }

    private void initLazy() {
        if (!isInit) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        if (isInit) {
            onDestoryLazy();
        }
        isInit = false;
        rootView = null;
        realRootView = null;
        super.onDestroyView();
    }

    /** With lazy loading off, the content is built at once, shown or not. */
    public void setLazyEnable(boolean lazyEnable) {
        isLazyEnable = lazyEnable;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onDestoryLazy() {
    }

    public void setContentView(int layoutResID) {
        realRootView = layoutInflater.inflate(layoutResID, rootView, false);
        rootView.removeAllViews();
        rootView.addView(realRootView);
    }

    public View getRealRootView() {
        return realRootView;
    }
}

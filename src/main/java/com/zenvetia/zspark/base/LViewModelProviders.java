/*
 * Wraps ViewModelProvider so that each BaseViewModel obtained for an activity or fragment also
 * gets that owner as its lifecycle owner.
 */
package com.zenvetia.zspark.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * 一：分离出去管理ViewModel的创建，扩展也方便
 */
public class LViewModelProviders {
    public static <T extends BaseViewModel> T of(FragmentActivity fragmentActivity, Class<T> cls, ViewModelProvider.Factory factory) {
        T viewModel;
        // ViewModelProvider returns the existing instance for the owner when there is one, so a
        // re-created activity replaces the stored owner with itself.
        viewModel = new ViewModelProvider(fragmentActivity, factory).get(cls);
        viewModel.setLifecycleOwner(fragmentActivity);
        return viewModel;
    }

    public static <T extends BaseViewModel> T of(Fragment fragment, Class<T> cls, ViewModelProvider.Factory factor) {
        T viewModel;
        // Same as the activity variant, with the fragment as both scope and lifecycle owner.
        viewModel = new ViewModelProvider(fragment, factor).get(cls);
        viewModel.setLifecycleOwner(fragment);
        return viewModel;
    }
}

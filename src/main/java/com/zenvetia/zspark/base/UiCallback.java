/*
 * Hooks a page gives its base class; BaseLazyFragment calls getLayoutId, useEventBus, setListener
 * and then initData when its view is created.
 */
package com.zenvetia.zspark.base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;

public interface UiCallback {
    //是否使用全屏模式
    boolean fullScreen();

    //设置是否支持滑动页面返回
    boolean setSwipeBackEnable();

    //设置监听
    void setListener();

    //使用的eventbus
    boolean useEventBus();

    //返回的布局文件
    @LayoutRes
    int getLayoutId();

    //初始化调用
    void initData(Bundle savedInstanceState);

}

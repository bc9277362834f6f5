/*
 * UI helper contract with lifecycle hooks, flag-driven visibility changes, short and long toasts,
 * and a toast for request errors.
 */
package com.zenvetia.zspark.base;

import android.view.View;

public interface UiDelegate {

    void destory();
    void resume();
    void pause();

    /**显示view*/
    void visible(boolean visible,View view);
    /**隐藏view*/
    void gone(boolean gone,View view);
    /**
     * 设置不可视(占位置)InVisible 设置为不可见(占据位置)，Gone 则设置为不可见(不占位置)。
     * @param view
     */
    void inVisible(View view);
    /**Toast*/
    void toastShort(String text);
    void toastLong(String text);

    /**网络请求错误*/
    void showErrToast(Throwable e);


}

/*
 * Toast and visibility helper tied to the Context passed to create; its lifecycle hooks do
 * nothing.
 */
package com.zenvetia.zspark.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public class UiDelegateBase  implements UiDelegate{

    public Context context;

    /**
     * Private so that instances come only from create.
     */
    private UiDelegateBase(Context context) {
        this.context = context;
    }

    public static UiDelegateBase create(Context context){
        return new UiDelegateBase(context);
    }


    @Override
    public void destory() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void visible(boolean visible, View view) {
        // When the flag is false the view is left unchanged rather than hidden; gone works the
        // same way in reverse.
        if (visible) view.setVisibility(View.VISIBLE);
    }

    @Override
    public void gone(boolean b, View view) {
        if (b) view.setVisibility(View.GONE);
    }

    @Override
    public void inVisible(View view) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        view.setVisibility(View.INVISIBLE);// 设置为不可见(占据位置)
    }

    /**
     * public static final int LENGTH_LONG = 1;
     * public static final int LENGTH_SHORT = 0;
     *
     * @param text
     */
    @Override
    public void toastShort(String text) {
        // Every toast uses the Context given to create, which must be non-null.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toastLong(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showErrToast(Throwable e) {
        String errMsg = e.getMessage();
        // TextUtils.isEmpty treats null as empty, so an exception with no message shows the fixed
        // network-error text.
        if (!TextUtils.isEmpty(errMsg)){
            toastShort(errMsg);
        }else {
            toastShort("网络出错，请检查网络连接");
        }
    }
}

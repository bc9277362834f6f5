/*
 * Actions a ViewModel can request from its view, each carried to the view as an event on the
 * LiveData that getActionLiveData returns.
 */
package com.zenvetia.zspark.base;

import androidx.lifecycle.MutableLiveData;

public interface IViewModelAction {

    void startLoading();

    void startLoading(String message);

    void dismissLoading();

    void showToast(String message);

    void showTipDialog(String message);

    void showTipDialogOnly(String message);

    void finish();

    void finishWithResultOk();

    MutableLiveData<BaseActionEvent> getActionLiveData();
}

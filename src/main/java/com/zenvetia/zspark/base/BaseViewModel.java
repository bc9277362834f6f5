/*
 * Turns each IViewModelAction call into a BaseActionEvent with a numeric code on one LiveData that
 * the view observes. The codes are 1 start loading, 2 dismiss loading, 3 toast, 4 finish, 5 finish
 * with OK, 6 tip dialog and 7 tip dialog only. The repository is built once in the constructor,
 * and LViewModelProviders sets the lifecycle owner after creation.
 */
package com.zenvetia.zspark.base;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/**
 * 基础ViewModel，通过LiveData将加载、提示、关闭等动作通知View层，
 * 并持有Application Context与数据仓库。
 *
 * @param <T>
 */
public abstract class BaseViewModel<T extends BaseRepository> extends AndroidViewModel implements IViewModelAction {
    /**
     * 用于通知View层
     */
    private MutableLiveData<BaseActionEvent> actionLiveData = new MutableLiveData<>();
    protected LifecycleOwner lifecycleOwner;
    protected T repository;
    //防止出现内存泄漏用application的context
    protected Context context;

    public BaseViewModel(Application application) {
        super(application);
        context = application;
        // getRepository runs inside the base constructor, before subclass field initializers, so
        // it must not rely on subclass fields.
        repository = getRepository();
    }

    @Override
    public void startLoading() {
        // Sends code 1 with a null message.
        startLoading(null);
    }

    @Override
    public void startLoading(String message) {
        BaseActionEvent baseActionEvent = new BaseActionEvent(1);
        baseActionEvent.setMessage(message);
        // LiveData.setValue must be called on the main thread, so every action method here has the
        // same requirement.
        actionLiveData.setValue(baseActionEvent);
    }

    @Override
    public void dismissLoading() {
        actionLiveData.setValue(new BaseActionEvent(2));
    }

    @Override
    public void showToast(String message) {
        BaseActionEvent baseActionEvent = new BaseActionEvent(3);
        baseActionEvent.setMessage(message);
        actionLiveData.setValue(baseActionEvent);
    }

    @Override
    public void showTipDialog(String message) {
        BaseActionEvent baseActionEvent = new BaseActionEvent(6);
        baseActionEvent.setMessage(message);
        actionLiveData.setValue(baseActionEvent);
    }

    @Override
    public void showTipDialogOnly(String message) {
        BaseActionEvent baseActionEvent = new BaseActionEvent(7);
        baseActionEvent.setMessage(message);
        actionLiveData.setValue(baseActionEvent);
    }

    @Override
    public void finish() {
        actionLiveData.setValue(new BaseActionEvent(4));
    }

    @Override
    public void finishWithResultOk() {
        actionLiveData.setValue(new BaseActionEvent(5));
    }

    @Override
    public MutableLiveData<BaseActionEvent> getActionLiveData() {
        return actionLiveData;
    }

    protected abstract T getRepository();

    /**
     * Package-private so that LViewModelProviders can set it; lifecycleOwner stays null until
     * then.
     */
    void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}

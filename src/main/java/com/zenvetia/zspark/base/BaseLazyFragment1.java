/*
 * Base for lazily created fragments. It builds the view model and subscribes to its action events
 * before the parent sets up the content. It turns those events into dialogs, toasts or finishing
 * the host activity. It answers the server's key errors the same way BaseActivity1 does, and
 * checks and requests runtime permissions through the host activity. The key listener interfaces
 * and permissionName come from BaseActivity1, while PermissionResultListener is declared here.
 */
package com.zenvetia.zspark.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.utils.DialogHelp;

import io.reactivex.functions.Consumer;

/**
 * Fragment counterpart of BaseActivity1: creates the view model before the content is set up,
 * answers the server's key errors and asks for runtime permissions.
 */
public abstract class BaseLazyFragment1 extends BaseLazyFragment {
    /**
     * Unlike the activity there is no camera-only array; permission2 covers storage and
     * permission3 covers camera and storage.
     */
    protected String[] permission2 = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected String[] permission3 = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected abstract ViewModel initViewModel();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // initData, which runs when the content is set up, already uses the view model.
        ViewModel viewModel = initViewModel();
        if (viewModel instanceof IViewModelAction) {
            ((IViewModelAction) viewModel).getActionLiveData().removeObservers(this);
            ((IViewModelAction) viewModel).getActionLiveData().observe(this, this::onViewModelAction);
        }
        // Runs after the view model exists, so the content setup can already use it.
        super.onCreateViewLazy(savedInstanceState);
    }

    /** See BaseActivity1.onViewModelAction. */
    protected void onViewModelAction(BaseActionEvent event) {
        switch (event.getAction()) {
            case BaseActionEvent.SHOW_LOADING_DIALOG:
                // A null or empty message falls back to the default text.
                showWaitDialog(TextUtils.isEmpty(event.getMessage()) ? "加载中..." : event.getMessage());
                break;
            case BaseActionEvent.DISMISS_LOADING_DIALOG:
                hideWaitDialog();
                break;
            case BaseActionEvent.SHOW_TOAST:
                getUiDelegate().toastShort(event.getMessage());
                break;
            case BaseActionEvent.FINISH_WITH_RESULT_OK:
                // Falls through to FINISH, so the result is set and the host activity closes. Both
                // cases need the fragment to be attached, since they call getActivity.
                getActivity().setResult(Activity.RESULT_OK);
            case BaseActionEvent.FINISH:
                getActivity().finish();
                break;
            case BaseActionEvent.SHOW_DIALOG:
                // Falls through: hides the loading dialog and then shows the message, while
                // SHOW_DIALOGONLY leaves any loading dialog in place. Unlisted actions are
                // ignored.
                hideWaitDialog();
            case BaseActionEvent.SHOW_DIALOGONLY:
                showMessageOkDialog("提示", event.getMessage());
                break;
        }
    }

    /** See BaseActivity1.pleaseCheckKey: 1 new key, 2 log in again, 3 update, else the message. */
    public void pleaseCheckKey(BaseResponse response, int type, KeyManager keyManager, BaseActivity1.KeyListener listener) {
        if (response == null) {
            return;
        }
        // For code 1 the request type is recorded before the new key is fetched; keyManager must
        // be non-null in that case, while the listener may be null.
        switch (response.getErrorcode()) {
            case 1:
                if (listener != null) {
                    listener.typeFZ(type);
                }
                keyManager.locAndKey();
                break;
            case 2:
                hideWaitDialog();
                showReLoginDialog(response.getDescription());
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog(response.getDescription(), getUserMobile());
                break;
            default:
                // the repository has shown the server's message
                hideWaitDialog();
                break;
        }
    }

    /**
     * Here the listener is required for codes 1, 2 and every other code, and only code 3 is
     * handled inside; a null response is ignored.
     */
    public void pleaseCheckKey(BaseResponse response, int type, BaseActivity1.KeyListener1 listener) {
        if (response == null) {
            return;
        }
        switch (response.getErrorcode()) {
            case 1:
                listener.typeFZ(type);
                break;
            case 2:
                listener.Errorcode2();
                break;
            case 3:
                hideWaitDialog();
                showUpdateDialog(response.getDescription(), getUserMobile());
                break;
            default:
                listener.Errorcode0();
                break;
        }
    }

    public boolean permissionAllPass(String[] permissions) {
        for (String permission : permissions) {
            // Needs the fragment attached; an empty array returns true.
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestRxPermission(int type, final PermissionResultListener listener, String... permissions) {
        // RxPermissions emits true only when every requested permission is granted.
        new RxPermissions(getActivity()).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    listener.AllPass();
                } else {
                    listener.HasUnPass();
                }
            }
        });
    }

    /** Tells which permission is missing (1 camera, 2 storage, 3 both) and offers the settings page. */
    public void gotoSetting(int type, final Context context) {
        // The dialog is built on the given context, which also opens the settings page, rather
        // than on the fragment's activity.
        DialogHelp.getConfirmDialog(context, "提示", "请在设置中开启" + BaseActivity1.permissionName(type) + "权限",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI points the settings screen at this app's own details
                        // page.
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                }, null).show();
    }

    public interface PermissionResultListener {
        void AllPass();

        void HasUnPass();
    }
}

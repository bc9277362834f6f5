package com.zenvetia.zspark.base;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.widget.customDialog.usecommon.MainTianDialog;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Activity base of the screens that work with a view model: it creates the view model before the
 * content is set up, answers the server's key errors and asks for runtime permissions.
 */
public abstract class BaseActivity1 extends BaseActivity {
    /** 相机（扫码） */
    protected String[] permission1 = {Manifest.permission.CAMERA};
    /** 存储（相册、裁剪） */
    protected String[] permission2 = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** 相机和存储（拍照存文件） */
    protected String[] permission3 = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** Requests to repeat once the key is renewed, by request number. */
    protected Map<Integer, String> interface_map = new HashMap<>();
    /** The maintenance notice, while one is shown. */
    protected MainTianDialog mainTianDialog;

    protected abstract ViewModel initViewModel();

    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        // initData, which runs after the content is set, already uses the view model.
        ViewModel viewModel = initViewModel();
        if (viewModel instanceof IViewModelAction) {
            ((IViewModelAction) viewModel).getActionLiveData().observe(this, this::onViewModelAction);
        }
    }

    /** Does what the view model's repository asks of the screen: loading, toast, tip dialog, finish. */
    protected void onViewModelAction(BaseActionEvent event) {
        switch (event.getAction()) {
            case BaseActionEvent.SHOW_LOADING_DIALOG:
                showWaitDialog(TextUtils.isEmpty(event.getMessage()) ? "加载中..." : event.getMessage());
                break;
            case BaseActionEvent.DISMISS_LOADING_DIALOG:
                hideWaitDialog();
                break;
            case BaseActionEvent.SHOW_TOAST:
                getUiDelegate().toastShort(event.getMessage());
                break;
            case BaseActionEvent.FINISH_WITH_RESULT_OK:
                setResult(RESULT_OK);
            case BaseActionEvent.FINISH:
                finish();
                break;
            case BaseActionEvent.SHOW_DIALOG:
                hideWaitDialog();
            case BaseActionEvent.SHOW_DIALOGONLY:
                showMessageOkDialog("提示", event.getMessage());
                break;
        }
    }

    /**
     * Answers a reply whose status is "-1". errorcode 1: the key has expired, so the listener keeps
     * type (the request to repeat in onUpdateKeySuccess) and a new key is fetched; 2: log in again;
     * 3: update the app; any other: show the server's message.
     */
    public void pleaseCheckKey(BaseResponse response, int type, KeyManager keyManager, KeyListener listener) {
        if (response == null) {
            return;
        }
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
     * The same, where the listener itself fetches the key (typeFZ) and handles the relogin
     * (Errorcode2) and the plain error (Errorcode0).
     */
    public void pleaseCheckKey(BaseResponse response, int type, KeyListener1 listener) {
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
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestRxPermission(int type, final PermissionResultListener listener, String... permissions) {
        new RxPermissions(this).request(permissions).subscribe(new Consumer<Boolean>() {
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

    /**
     * Tells which permission is missing (type 1 camera, 2 storage, 3 both) and offers the app's
     * settings page.
     */
    public void gotoSetting(int type, final Context context) {
        DialogHelp.getConfirmDialog(context, "提示", "请在设置中开启" + permissionName(type) + "权限",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                }, null).show();
    }

    static String permissionName(int type) {
        switch (type) {
            case 1:
                return "相机";
            case 2:
                return "存储";
            default:
                return "相机和存储";
        }
    }

    public interface KeyListener {
        void typeFZ(int type);
    }

    public interface KeyListener1 {
        void Errorcode0();

        void typeFZ(int type);

        void Errorcode2();
    }

    public interface PermissionResultListener {
        void AllPass();

        void HasUnPass();
    }
}

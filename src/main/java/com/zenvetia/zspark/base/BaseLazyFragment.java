/*
 * Base fragment for lazily created pages. When its view is created it inflates the layout from
 * getLayoutId, binds views with ButterKnife, joins the event bus if useEventBus returns true, and
 * then calls setListener and initData; onDestoryLazy undoes this and closes the dialogs held in
 * fields. It also provides shared dialogs (wait, message, update, re-login) and an update flow.
 * Confirming the update dialog posts a version check, and the decoded reply fills version,
 * filepath and filesize. If the server version wins StringUtils.compareVersion, the APK is
 * downloaded with a progress dialog and handed to the installer. Declining the update, declining a
 * retry or confirming re-login all run exitClearData, which wipes login state and opens the login
 * screen.
 */
package com.zenvetia.zspark.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.Unbinder;

import com.cm.retrofit2.converter.file.body.ProgressResponseListener;
import com.zenvetia.zspark.activity.HomeActivity;
import com.zenvetia.zspark.activity.LoginActivity;
import com.zenvetia.zspark.activity.UserCenterActivity;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.async.CompactAsyncTask;
import com.zenvetia.zspark.common.ActivityManager;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.VersionInfoResponse;
import com.zenvetia.zspark.net.DownloadService;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.net.ServiceGenerator;
import com.zenvetia.zspark.utils.DesUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.KnifeKit;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.MobileUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class BaseLazyFragment extends LazyFragment implements UiCallback {
    /**
     * Set to the runtime subclass's simple name in onCreateViewLazy, so it is null before the view
     * is created.
     */
    protected String TAG;
    /**
     * Created on the first showWaitDialog call and reused with a new message; hideWaitDialog sets
     * it to null so the next call builds a new one.
     */
    protected ProgressDialog _waitDialog;
    /**
     * The re-login dialog, kept so that a second showReLoginDialog call is ignored while it is
     * showing.
     */
    private AlertDialog alertDialog;
    /**
     * One shared dialog for showMessageOkDialog; each call replaces its title and message.
     */
    private AlertDialog alertError;
    private AlertDialog updateDialog;
    /**
     * Built by showDownloadDialog and only dismissed, never set to null, so a retried download
     * reuses it.
     */
    private ProgressDialog downloadDialog;
    /**
     * Starts as "0" and is overwritten by the version-check reply; it is both the compared version
     * and the APK file name.
     */
    private String version = "0";
    private String filepath;
    /**
     * Expected APK size in KB; 0 means unknown and is then filled from the response length when
     * the download completes.
     */
    private int filesize;
    /**
     * The running download, kept so the download dialog's button can cancel it.
     */
    private Call<File> call;
    /**
     * Stays null when getLayoutId is not positive, which onDestoryLazy checks before unbinding.
     */
    private Unbinder unbinder;//需要调用bind()方法,与Base对应
    private UiDelegate uiDelegate;
    private Map<Integer, Runnable> allowablePermissionRunnables = new HashMap<>();
    private Map<Integer, Runnable> disallowablePermissionRunnables = new HashMap<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // setContentView runs before binding because ButterKnife binds against getRealRootView,
        // and setListener runs before initData.
        super.onCreateViewLazy(savedInstanceState);
        TAG = this.getClass().getSimpleName();
        // The default getLayoutId returns 0, so a subclass that does not override it gets no
        // content view and no view binding.
        if (getLayoutId() > 0) {
            this.setContentView(getLayoutId());
            //绑定到butterknife，与Base对应
            unbinder = KnifeKit.bind(this, getRealRootView());
        }
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            BusFactory.getBus().register(this);//注册到事件主线
        }
        setListener();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestoryLazy() {
        super.onDestoryLazy();
        // useEventBus is asked again here, so it must return the same value as at creation to keep
        // registration and unregistration paired.
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            BusFactory.getBus().unregister(this);//从事件主线注销
        }
        // getUiDelegate creates the delegate if it does not exist yet; destory does nothing in
        // UiDelegateBase.
        getUiDelegate().destory();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        if (alertError != null) {
            alertError.dismiss();
        }
        hideWaitDialog();
        dismissDownloadDialog();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a repeated destroy does not unbind twice.
            unbinder = null;
        }
    }

    /**
     * 获取Ui回调相关
     *
     * @return
     */
    protected UiDelegate getUiDelegate() {
        if (uiDelegate == null) {
            // Bound to whatever getContext returns on the first call, and kept for every later
            // call.
            uiDelegate = UiDelegateBase.create(getContext());
        }
        return uiDelegate;
    }

    public ProgressDialog showWaitDialog(int resId) {
        return showWaitDialog(getString(resId));
    }

    /**
     * Returns null when no dialog exists yet and the activity is missing or finishing, so callers
     * must check for null.
     */
    public ProgressDialog showWaitDialog(String message) {
        if (_waitDialog == null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                _waitDialog = DialogHelp.getWaitDialog(getActivity(), message);
            }
        }

        if (_waitDialog != null) {
            _waitDialog.setMessage(message);
            _waitDialog.show();
        }

        return _waitDialog;
    }

    public void hideWaitDialog() {
        if (_waitDialog != null) {
            // If dismiss throws, the exception is only printed and _waitDialog keeps its
            // reference, because the null assignment comes after dismiss.
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If the dialog is already showing, only its text changes. Like showWaitDialog, this returns
     * null when no dialog could be built.
     */
    public AlertDialog showMessageOkDialog(String title, String message) {
        if (alertError == null) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                alertError = DialogHelp.getMessageOkDialog(getActivity(), title, message).create();
            }
        }

        if (alertError != null) {
            alertError.setTitle(title);
            alertError.setMessage(message);
            if (!alertError.isShowing()) {
                alertError.show();
            }
        }

        return alertError;
    }

    public ZSParkApp getParkApp() {
        return ZSParkApp.getInstance();
    }

    public String getUserMobile() {
        // Returns "" when the fragment has no live activity, so the user manager is never called
        // with a null activity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            return getParkApp().getMyUserBeanManager().getMineMobile(getActivity());
        }
        return "";
    }

    /**
     * Defaults for UiCallback: no full screen, no swipe back, no listeners, no event bus, no
     * layout and no data setup, for subclasses to override.
     */
    @Override
    public boolean fullScreen() {
        return false;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public void showUpdateDialog(String updateMsg, final String mobilenum) {
        // Ignored when the activity is gone or an update dialog is already showing. The dialog
        // text is fixed; confirming checks the version for mobilenum and cancelling logs out.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (updateDialog != null && updateDialog.isShowing()) return;

        updateDialog = DialogHelp.getConfirmDialog(getActivity(), "升级提示", "请升级软件以体验更多功能", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkVersion(mobilenum);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitClearData();
            }
        }).show();
    }

    /**
     * Posts the phone number, the current Global.version and ostype "1" as a JSON body and handles
     * the reply asynchronously. If getPostData throws JSONException, the error is only printed and
     * no request is sent.
     */
    private void checkVersion(String mobilenum) {
        Map<String, String> val = new HashMap<>();

        val.put("mobilenum", mobilenum);
        val.put("version", Global.version);
        val.put("ostype", "1");
        String postData = null;
        try {
            postData = RetrofitUtil.getPostData(Global.sessionid, "versionCheck", val);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);


            RetrofitUtil.getInstance(getActivity()).getService()
                    .versionCheck(body)
                    .enqueue(new retrofit2.Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse body = response.body();
                            if (body != null) {
                                // A result of 1 is handled as a failure: the wait dialog is hidden
                                // and the server's description is toasted. Any other result goes
                                // on to the update check.
                                if (body.getResult() == 1) {
                                    hideWaitDialog();

                                    getUiDelegate().toastShort(body.getDescription());
                                } else {
                                    if (body.getData() != null) {
                                        // The data field is decoded by DesUtils and parsed into
                                        // VersionInfoResponse. If parsing yields null, version,
                                        // filepath and filesize keep their earlier values.
                                        String s = DesUtils.decodeInfo(body.getData(), "YOUR_DES_KEY_PLACEHOLDER");
                                        LogUtils.d("data", s);

                                        VersionInfoResponse response1 = JsonUtil.json2Obj(s, VersionInfoResponse.class);
                                        if (response1 != null) {
                                            version = response1.getVersion();
                                            filepath = response1.getUrl();
                                            filesize = response1.getFilesize();
                                        }
                                    } else {
                                        LogUtils.d("CheckVersion", "check version success, no new version.");
                                    }

                                    // Runs whether or not data came back; with no data, version
                                    // keeps its previous value ("0" at first) and compareVersion
                                    // decides.
                                    dealUpdateVersion();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // A network failure logs the message and shows a one-off OK dialog
                            // that is not kept in a field.
                            LogUtils.d("CheckVersion", t.getMessage());

                            DialogHelp.getMessageOkDialog(getActivity(),
                                    "检查版本更新失败", "请检查网络连接").show();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dealUpdateVersion() {
        // The download starts only when version is non-empty and
        // StringUtils.compareVersion(version, Global.version) returns true.
        if (version != null && !version.isEmpty()) {
            //检测到新版本
            if (StringUtils.compareVersion(version, Global.version)) {
                //需要更新
                download();
            }
        }
    }

    private void download() {
        // The target path is UPDATE_PATH plus the version as the file name; for example, version
        // "2.1.0" gives UPDATE_PATH/2.1.0.apk.
        String apkpath = String.format("%s/%s.apk", Constants.UPDATE_PATH, version);
        File file = new File(apkpath);

        file.deleteOnExit();//退出时清理文件

        DownloadService downloadService = ServiceGenerator.createResponseService(DownloadService.class, new ProgressResponseListener() {
            @Override
            public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                // On completion with filesize still 0, the size is taken from the response; for
                // example, 2048000 bytes gives 2000 KB.
                if (done) {
                    if (filesize == 0) {
                        filesize = (int) (contentLength / 1024);
                    }
                }
                if (downloadDialog != null) {
                    // The percentage is bytesRead / contentLength * 100; for example, 512000 of
                    // 2048000 bytes sets progress 25.
                    downloadDialog.setProgress((int) (bytesRead * 1.0f / contentLength * 100));
                }
            }
        });

        // The dialog is shown, with its progress reset, before the call is enqueued, so progress
        // callbacks find it.
        showDownloadDialog();
        call = downloadService.download(filepath, apkpath);
        call.enqueue(new retrofit2.Callback<File>() {
            @Override
            public void onResponse(Call<File> call, Response<File> response) {
                dismissDownloadDialog();
                // On an unsuccessful response or an empty body, the retry dialog appears only when
                // there is an error body; otherwise the method returns silently.
                if (!response.isSuccessful() || response.body() == null) {
                    if (response.errorBody() != null) {
                        showFailDownDialog();
                    }
                    return;
                }
                LogUtils.e("onResponse", "file path:" + response.body().getPath());
                String url = response.body().getPath();
                File installPkg = new File(url);
                if (installPkg.exists()) {
                    // The comparison is in whole KB with truncating division; for example, a
                    // 1500000-byte file is 1464 KB, which is below an expected 2000, so the
                    // download counts as failed.
                    if ((int) (installPkg.length() / 1024) < filesize) {
                        showFailDownDialog();
                        return;
                    }
                    MobileUtils.installApk(context, url, true);
                } else {
                    showFailDownDialog();
                }
            }

            @Override
            public void onFailure(Call<File> call, Throwable t) {
                LogUtils.e("download", t.getMessage());
                dismissDownloadDialog();
                showFailDownDialog();
            }
        });
    }

    private void showFailDownDialog() {
        // Confirming restarts download with the same version and filepath; declining logs the user
        // out through exitClearData.
        DialogHelp.getConfirmDialog(context, "下载更新失败", "是否重试?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                download();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitClearData();
            }
        }).show();
    }

    private void showDownloadDialog() {
        if (downloadDialog == null) {
            // The dialog's button cancels the current call. Retrofit reports a cancelled call to
            // onFailure, which closes this dialog and offers a retry.
            downloadDialog = DialogHelp.createDownloadProgressDialog(getActivity(), "下载程序更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (call != null) {
                        call.cancel();
                    }
                }
            });
        }

        if (!downloadDialog.isShowing()) downloadDialog.show();

        // Progress is reset on every show so that a retry starts from 0.
        downloadDialog.setProgress(0);
    }

    private void dismissDownloadDialog() {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    public void showReLoginDialog(String loginError) {
        // Ignored when the activity is gone or a re-login dialog is already showing. The message
        // embeds loginError, and OK logs out.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (alertDialog != null && alertDialog.isShowing()) return;

        alertDialog = DialogHelp.getMessageOkDialog(getActivity(), "提示", "由于" + loginError + ",请重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                exitClearData();
            }
        }).show();
    }

    /**
     * Needs an attached activity, since it ends with getActivity().finish(). Login flags, the
     * background clear, user and key data, the session id (persisted as -1) and the referral
     * fields are reset first. The login screen is then started before UserCenterActivity,
     * HomeActivity and this activity are finished.
     */
    private void exitClearData() {
        Global.logined = false;
        SharedPref.getInstance(getActivity()).putBoolean("logined", false);//退出登陆
        clearData();
        getParkApp().getMyUserBeanManager().clean();
        getParkApp().getKeyManager().clean();

        Global.key = "YOUR_DES_KEY_PLACEHOLDER";
        Global.clientId = null;
        Global.sessionid = -1;

        SharedPref.getInstance(getActivity()).putInt("sessionid", Global.sessionid);
        Global.referral_state = "";
        SharedPref.getInstance(getActivity()).putString("referral_state", Global.referral_state);
        Global.referral_errorinfo = "";
        SharedPref.getInstance(getActivity()).putString("referral_errorinfo", Global.referral_errorinfo);

        startJxActivity(LoginActivity.class, new Intent());

        ActivityManager.getInstance().finishActivity(UserCenterActivity.class);
        ActivityManager.getInstance().finishActivity(HomeActivity.class);

        getActivity().finish();
    }

    private void clearData() {
        // new Handler() binds to the calling thread's Looper, which here is the main thread
        // because exitClearData runs from dialog clicks. The task runs with the single argument
        // "1".
        new CompactAsyncTask(getActivity(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        break;
                    case 1:
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        }).execute(new String[]{"1"});
    }

    /**
     * Returns false at the first denied result and true for an empty array.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public void closeKeyboard() {
        if (getActivity() == null || getActivity().isFinishing()) return;

        // With no focused view there is no window token to hide from, so nothing happens.
        View focus = getActivity().getCurrentFocus();

        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0); //隐藏键盘
        }
    }

    public void showKeyboard(){
        if (getActivity() == null || getActivity().isFinishing()) return;

        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        View focus = getActivity().getCurrentFocus();

        // The keyboard is requested only for the view that currently has focus.
        if (focus != null) {
            imm.showSoftInput(focus, 0);
        }
    }

    /*****************************Activity跳转相关*****************************/
    protected void startJxActivity(Class<? extends Activity> cls, Intent intent) {
        // The class is set on the caller's intent, so extras the caller added are kept; getContext
        // requires the fragment to be attached.
        intent.setClass(getContext(), cls);
        startActivity(intent);
    }


}

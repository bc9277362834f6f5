/*
 * Abstract base for the app's activities. onCreate registers the activity with ActivityManager,
 * optionally wraps the subclass layout in a swipe-back container over a dimming shadow, binds
 * views, tints the status bar, then calls the subclass hooks setListener and initData in that
 * order. _isVisiable follows onStart/onStop, and the shared wait and error dialogs open only while
 * it is true. The update flow runs checkVersion, then dealUpdateVersion, then download, passing
 * the server's version data through instance fields, and ends in installApk or in the UnNeedUpDate
 * hook. exitClearData resets global and stored login state and routes to LoginActivity.
 */
package com.zenvetia.zspark.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.cm.retrofit2.converter.file.body.ProgressResponseListener;
import com.githang.statusbar.StatusBarCompat;
import com.zenvetia.zspark.R;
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
import com.zenvetia.zspark.model.UserBean;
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
import com.zenvetia.zspark.widget.SwipeBackLayout;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity implements UiCallback, SwipeBackLayout.SwipeBackListener {
    /**
     * Created lazily by getUiDelegate. checkVersion's callback reads this field directly, so it
     * relies on onResume having already created it.
     */
    protected UiDelegate uiDelegate;
    protected Activity context;
    protected ProgressDialog _waitDialog;
    protected AlertDialog alertError;
    /**
     * Set true in onCreate and onStart and false in onStop; showWaitDialog, changeProgressMsg and
     * showMessageOkDialog do nothing while it is false.
     */
    protected boolean _isVisiable;
    protected String TAG;
    private Unbinder unbinder;
    /**
     * Set at the very end of onDestroy and read by isDestroyed only below API 17.
     */
    private boolean mIsDestoryed;
    /**
     * Starts as "0" and is overwritten from a versionCheck response; download also uses it as the
     * apk file name.
     */
    private String version = "0";
    private String filepath;
    /**
     * Expected apk size in KB. A value of 0 means unknown, and the download progress listener
     * fills it in from contentLength once the transfer is done.
     */
    private int filesize;
    /**
     * Compared with Global.version in dealUpdateVersion to choose which update dialog is shown.
     */
    private String perversion;
    /**
     * Kept so the cancel button of the download dialog can cancel the transfer in progress.
     */
    private Call<File> call;
    private SwipeBackLayout swipeBackLayout;
    //用于实现滑动边缘退出的浮层，一般会使用RelativeLayout
    private ImageView ivShadow;
    /**
     * Captured before the content view is set, because it decides whether the layout is wrapped in
     * the swipe-back container.
     */
    private boolean isSwipeBack;

    private ProgressDialog downloadDialog;
    private AlertDialog alertDialog;
    private AlertDialog updateDialog;

    private Map<Integer, Runnable> allowablePermissionRunnables = new HashMap<>();
    private Map<Integer, Runnable> disallowablePermissionRunnables = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance finishes at once and skips all setup, so initData is only ever
        // reached with a null bundle.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        // Any exception from the orientation request is swallowed so that the rest of setup still
        // runs.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }

        // Pushed here and popped in onDestroy; exitClearData's finishActivity by class depends on
        // this stack.
        ActivityManager.getInstance().pushOneActivity(this);
        context = this;
        _isVisiable = true;
        TAG = getClass().getSimpleName();
        // Runs before setContentView so that FLAG_FULLSCREEN is already on the window when the
        // layout is attached.
        onBeforeSetContentLayout();
        isSwipeBack = setSwipeBackEnable();
        // A getLayoutId of 0 or less sets no content view and binds nothing, so unbinder stays
        // null.
        if (getLayoutId() > 0) {
            if (isSwipeBack) {
                // getContainer also assigns swipeBackLayout and ivShadow. The subclass layout is
                // inflated without a parent and then added into swipeBackLayout.
                setContentView(getContainer());
                View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
                swipeBackLayout.addView(contentView);
            } else {
                setContentView(getLayoutId());
            }
            // Binding happens after the content is attached so the bound views can be found.
            unbinder = KnifeKit.bind(this);
        }
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        StatusBarCompat.resetActionBarContainerTopMargin(getWindow(), R.id.action_bar_container);
        // Listeners are set up before initData, so data loading can trigger handlers that are
        // already registered.
        setListener();
        initData(savedInstanceState);
    }

    @Override
    public Resources getResources() {
        // Forces fontScale back to 1 on every call, so the system font-size setting never enlarges
        // text. For example, a device set to 1.3 is rewritten to 1; updateConfiguration is called
        // only when the value differs.
        Resources res = super.getResources();
        if (res != null) {
            Configuration configuration = res.getConfiguration();
            if (configuration != null && configuration.fontScale != 1) {
                configuration.fontScale = 1;
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }
        }
        return res;
    }

    private View getContainer() {
        // The shadow is added before swipeBackLayout, so it sits underneath it and shows through
        // as the content is dragged away.
        RelativeLayout container = new RelativeLayout(this);
        swipeBackLayout = new SwipeBackLayout(this);

        swipeBackLayout.setOnSwipeBackListener(this);

        ivShadow = new ImageView(this);
        ivShadow.setBackgroundColor(getResources().getColor(R.color.black_p50));

        RelativeLayout.LayoutParams layoutErams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        container.addView(ivShadow, layoutErams);
        container.addView(swipeBackLayout);

        return container;
    }

    /**
     * Valid only when setSwipeBackEnable returned true; otherwise swipeBackLayout is never
     * created.
     */
    public void setDragEdge(SwipeBackLayout.DragEdge dragEdge) {
        swipeBackLayout.setDragEdge(dragEdge);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
        // The shadow fades as the content moves. For example, a drag of 0.3 of the screen gives an
        // alpha of 0.7, and a full drag gives 0. ivShadow exists only in swipe-back mode.
        ivShadow.setAlpha(1 - fractionScreen);
    }

    // 获取ui代理类
    protected UiDelegate getUiDelegate() {
        if (uiDelegate == null) {
            uiDelegate = UiDelegateBase.create(this);
        }
        return uiDelegate;
    }

    /**
     * Overridable hook. The default hides the status bar when fullScreen returns true.
     */
    protected void onBeforeSetContentLayout() {
        if (fullScreen()) {
            hideStatusBar();
        }
    }

    private void hideStatusBar() {
        WindowManager.LayoutParams enableDecorFitsParams = getWindow().getAttributes();
        // ORs in the fullscreen bit and leaves the other window flags untouched; showStatusBar
        // clears only that same bit with AND NOT.
        enableDecorFitsParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(enableDecorFitsParams);
    }

    private void showStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
    }

    public ZSParkApp getParkApp() {
        return (ZSParkApp) getApplication();
    }

    public ProgressDialog showWaitDialog(int messageId) {
        return showWaitDialog(getString(messageId));
    }

    public ProgressDialog showWaitDialog(String message) {
        // A single dialog is reused. Each call replaces its message and shows it if it is hidden.
        // The method returns null while the activity is not visible.
        if (_isVisiable) {
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(this, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                if (!_waitDialog.isShowing()) {
                    _waitDialog.show();
                }
            }
            return _waitDialog;
        }
        return null;
    }

    public void changeProgressMsg(String message) {
        if (_isVisiable) {
            if (_waitDialog != null) {
                try {
                    _waitDialog.setMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void hideWaitDialog() {
        // Dismisses whenever a dialog exists, even after onStop, so onDestroy can clean up.
        // Nulling it makes the next showWaitDialog build a new one.
        if (_isVisiable || _waitDialog != null) {
            if (_waitDialog != null) {
                try {
                    _waitDialog.dismiss();
                    _waitDialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public AlertDialog showMessageOkDialog(String title, String message) {
        if (_isVisiable) {
            // alertError is built once, then its title and message are replaced on every call, so
            // repeated errors reuse one dialog.
            if (alertError == null) {
                alertError = DialogHelp.getMessageOkDialog(this, title, message)
                        .create();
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
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event is dispatched first so the touched view still receives it; the keyboard check
        // below does not change the return value.
        boolean ret = super.dispatchTouchEvent(ev);

        View v = getCurrentFocus();

        if (v instanceof EditText) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            // Converts the raw screen touch into the focused EditText's parent coordinates. For
            // example, with the view at screen x 100 and left 20, a touch at raw x 50 gives 50 +
            // 20 − 100 = −30, which is outside, so the keyboard is hidden on ACTION_UP.
            float x = ev.getRawX() + v.getLeft() - location[0];
            float y = ev.getRawY() + v.getTop() - location[1];

            Log.d("Activity", "Touch event " + ev.getRawX() + "," + ev.getRawY() + " " + x + "," + y
                    + " rect " + v.getLeft() + "," + v.getTop() + "," + v.getRight() + "," + v.getBottom() + " coords " + location[0] + "," + location[1]);
            if (ev.getAction() == MotionEvent.ACTION_UP && (x < v.getLeft() || x >= v.getRight()
                    || y < v.getTop() || y > v.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }

    @Override
    public boolean isDestroyed() {
        // From API 17 the framework answers; below that, the flag set at the end of onDestroy is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return super.isDestroyed();
        }
        return mIsDestoryed;
    }

    public String getUserMobile() {
        // These user helpers delegate to managers held by ZSParkApp. setUserPin instead writes
        // directly to SharedPref under "verCode".
        return getParkApp().getMyUserBeanManager().getMineMobile(this);
    }

    public UserBean getUserInfo() {
        return getParkApp().getMyUserBeanManager().getInstance();
    }

    public void setUserMobile(String mobile) {
        getParkApp().getMyUserBeanManager().storeMineMobile(this, mobile);
    }

    public void setKey(String key) {
        getParkApp().getKeyManager().storeKeyInfoAndNotity(key);
    }

    public void setUserPin(String pin) {
        SharedPref.getInstance(this).putString("verCode", pin);
    }

    /**
     * 判断是否需要隐藏键盘
     *
     * @param v     inputview
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch against the view's rectangle in window coordinates. The inequalities
        // are strict, so a touch on the border counts as outside and clears focus. Returns false
        // for null or for any view that is not an EditText.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                // 对于焦点失效的处理
                //当获取焦点view的作用已经取消, 需要清除焦点
                v.clearFocus();
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭手机键盘
     */
    public void closeKeyboard() {
        View view = getCurrentFocus();
        // Does nothing when no view has focus, since a window token is needed to hide the
        // keyboard.
        if (view != null){
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开手机键盘
     */
    public void showKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null){
            inputMgr.showSoftInput(view, 0);
        }
    }

    // 返回是否全屏显示的标识
    @Override
    public boolean fullScreen() {
        return false;
    }

    // 是否使用eventbus标识
    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * Reuses the caller's intent, keeping its extras, and only sets the target class on it.
     */
    protected void startJxActivity(Class<? extends Activity> toClass,
                                   Intent intent) {
        intent.setClass(this, toClass);
        startActivity(intent);
    }

    // 初始化事件监听
    @Override
    public void setListener() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        _isVisiable = true;
        // Registration happens on every onStart when useEventBus is true; onDestroy unregisters
        // whatever this flag was.
        if (useEventBus()) {
            BusFactory.getBus().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        _isVisiable = false;
    }

    @Override
    public void onLowMemory() {
        LogUtils.i(TAG, "系统内存不足，请释放一些资源...");
        super.onLowMemory();
    }

    /**
     * 释放数据库缓存
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Applies at TRIM_MEMORY_UI_HIDDEN and at every higher, more severe trim level.
        if (level >= TRIM_MEMORY_UI_HIDDEN) // 程序在内存清理的时候执行
            SQLiteDatabase.releaseMemory(); // 释放数据库缓存
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume and pause to the delegate, creating it on first use.
        getUiDelegate().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getUiDelegate().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pops this activity from the stack, unregisters it from the bus and destroys the
        // delegate. It then closes the relogin, update and wait dialogs so none outlives the
        // window, and sets the destroyed flag last.
        ActivityManager.getInstance().popOneActivity(this);
        BusFactory.getBus().unregister(this);

        getUiDelegate().destory();

        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        hideWaitDialog();
        mIsDestoryed = true;
    }

    public void showUpdateDialog(String title, final String phonenumber) {
        // Skipped while the activity is finishing. A new dialog is built only when none is
        // showing, so repeated calls do not stack dialogs. Confirming runs checkVersion; the other
        // button logs the user out through exitClearData.
        if (isFinishing()) {
            return;
        }

        if (updateDialog == null || !updateDialog.isShowing()) {
            updateDialog = DialogHelp
                    .getConfirmDialog(
                            context,
                            "升级提示",
                            "请升级软件以体验更多功能",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface,
                                                    int i) {
                                    checkVersion(phonenumber);
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface,
                                                    int i) {
                                    exitClearData();
                                }
                            }).show();
        }
    }

    protected void clearOkhttp() {
        // Cancels every request held by RetrofitUtil, whereas cancelThis cancels only the calls
        // RetrofitUtil associates with the given activity.
        if (RetrofitUtil.getInstance(context) != null) {
            RetrofitUtil.getInstance(context).cancelAll();
        }
    }

    protected void cancelThis(Activity act) {
        if (RetrofitUtil.getInstance(context) != null) {
            RetrofitUtil.getInstance(context).cancelCall(act);
        }
    }

    @Override
    public void finish() {
        // Cancels this screen's pending requests when it finishes, so their callbacks do not act
        // on a closing activity.
        super.finish();
        cancelThis(this);
    }

    public void checkVersion(String phonenumber) {
        // Sends mobilenum, the current Global.version and ostype "1", wrapped by getPostData with
        // the session id and the "versionCheck" method name. A JSONException is only printed and
        // no hook is called.
        Map<String, String> map = new HashMap<>();
        map.put("mobilenum", phonenumber);
        map.put("version", Global.version);
        map.put("ostype", "1");
        try {
            String body = RetrofitUtil.getPostData(Global.sessionid, "versionCheck", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);

            RetrofitUtil.getInstance(context).getService().versionCheck(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse resp = response.body();
                    if (resp != null) {
                        // A result of 1 shows the server description as a toast and ends the flow
                        // through UnNeedUpDate.
                        if (resp.getResult() == 1) {
                            hideWaitDialog();
                            uiDelegate.toastShort(resp.getDescription());
                            UnNeedUpDate();
                            return;
                        }

                        if (resp.getData() != null) {
                            // The data is decrypted with DesUtils and parsed as JSON. Its version,
                            // url, filesize and perversion are copied into fields that
                            // dealUpdateVersion and download read.
                            String data = DesUtils.decodeInfo(resp.getData(), "YOUR_DES_KEY");
                            LogUtils.d("data", data);
                            VersionInfoResponse version = JsonUtil.json2Obj(data, VersionInfoResponse.class);

                            if (version != null) {
                                BaseActivity.this.version = version.getVersion();
                                BaseActivity.this.filepath = version.getUrl();
                                BaseActivity.this.filesize = version.getFilesize();
                                BaseActivity.this.perversion = version.getPerversion();
                            }
                        } else {
                            LogUtils.d("CheckVersion", "check version success, no new version.");
                        }

                        // Also reached when no data was returned; the version field then keeps its
                        // earlier value, "0" on first use.
                        dealUpdateVersion();
                    } else {
                        UnNeedUpDate();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    UnNeedUpDate();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void dealUpdateVersion() {
        // An empty or null version ends the flow without an update.
        if (version == null || version.isEmpty()) {
            UnNeedUpDate();
            return;
        }

        // When compareVersion(version, Global.version) holds and NeedUpDate is true, the user is
        // asked first. A false compareVersion(perversion, Global.version) gives a non-cancelable
        // dialog whose decline goes to UnNeedUpDate; otherwise an OK-only dialog leads straight to
        // download. When NeedUpDate is false, the download starts without asking.
        if (StringUtils.compareVersion(version, Global.version)) {
            if (NeedUpDate()) {
                if (!StringUtils.compareVersion(perversion, Global.version)) {
                    AlertDialog.Builder builder = DialogHelp.getConfirmDialog(this,
                            "提示", "请升级软件以体验更多功能?",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    download();
                                }
                            }, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    UnNeedUpDate();
                                }
                            });
                    builder.setCancelable(false);
                    builder.show();
                } else {

                    DialogHelp.getMessageOkDialog(this, "提示", "请升级软件以体验更多功能",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface,
                                                    int i) {
                                    download();
                                }
                            }).show();
                }
            } else {
                download();
            }
        } else {
            UnNeedUpDate();
        }
    }

    private void download() {
        // Saves to UPDATE_PATH under the version name; for example, version 2.1.0 gives
        // ".../2.1.0.apk".
        String path = String.format("%s/%s.apk", Constants.UPDATE_PATH, version);

        File file = new File(path);
        file.deleteOnExit();

        ProgressResponseListener listener = new ProgressResponseListener() {
            @Override
            public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                // filesize is filled in only when the server gave none. For example, a
                // contentLength of 2,097,152 bytes gives 2048 KB.
                if (done && filesize == 0) {
                    filesize = (int) (contentLength / 1024);
                }

                if (downloadDialog != null) {
                    // Progress as a percentage; for example, 512 of 2048 bytes read gives 25.
                    downloadDialog.setProgress((int) ((bytesRead * 1.0f / contentLength) * 100.f));
                }
            }
        };
        DownloadService service = ServiceGenerator.createResponseService(DownloadService.class, listener);
        // The dialog is shown before the call starts, so progress callbacks have a target and the
        // cancel button has the call to cancel.
        showDownloadDialog();
        call = service.download(filepath, path);
        call.enqueue(new Callback<File>() {
            @Override
            public void onResponse(Call<File> call, Response<File> response) {
                dismissDownloadDialog();
                if (response.isSuccessful() && response.body() != null) {
                    LogUtils.e("onResponse", "file path:" + response.body().getPath());

                    String filepath = response.body().getPath();
                    File file = new File(filepath);

                    if (file.exists()) {
                        // The file is rejected when it is smaller than the expected KB. It is
                        // deleted and rejected when its signature differs from the installed
                        // app's; otherwise it is installed. A successful response with a null body
                        // shows nothing.
                        if ((int) (file.length() / 1024) < filesize) {
                            showFailDownDialog();
                        } else if (!hasMatchingSignature(filepath)) {
                            file.delete();
                            showFailDownDialog();
                        } else {
                            MobileUtils.installApk(context, filepath, true);
                        }
                    } else {
                        showFailDownDialog();
                    }

                } else if (response.errorBody() != null) {
                    showFailDownDialog();
                }
            }

            @Override
            public void onFailure(Call<File> call, Throwable t) {
                // Also reached when the user cancels from the download dialog, so the retry dialog
                // appears then too.
                LogUtils.e("download", t.getMessage());
                dismissDownloadDialog();
                showFailDownDialog();
            }
        });
    }

    private boolean hasMatchingSignature(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            // The archive must be readable, signed, and carry this app's package name.
            // Arrays.equals then requires the same signatures in the same order and count as the
            // installed package. A NameNotFoundException counts as a mismatch.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showFailDownDialog() {
        // Retry runs download again with the same version and filepath fields; declining logs the
        // user out.
        DialogHelp.getConfirmDialog(context, "下载更新失败", "是否重试?",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        download();
                    }
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        exitClearData();
                    }
                }).show();
    }

    private void showDownloadDialog() {
        // One progress dialog is reused. Its button cancels the current call, and progress is
        // reset to 0 on every show.
        if (downloadDialog == null) {
            downloadDialog = DialogHelp
                    .createDownloadProgressDialog(
                            context,
                            "下载程序更新",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface,
                                                    int i) {
                                    if (call != null)
                                        call.cancel();
                                }
                            });
        }

        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
        downloadDialog.setProgress(0);
    }

    private void dismissDownloadDialog() {
        // Only dismisses; the instance is kept for the next download.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
    }

    public void showReLoginDialog(String errorMsg) {
        // Skipped while finishing or while a relogin dialog is already showing, so repeated auth
        // errors produce one dialog. OK leads to exitClearData.
        if (isFinishing()) {
            return;
        }

        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }

        alertDialog = DialogHelp
                .getMessageOkDialog(this, "提示",
                        "由于" + errorMsg + ",请重新登录",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface,
                                                int i) {
                                exitClearData();
                            }

                        }).show();
    }

    protected void exitClearData() {
        // Clears the login flag and session id in both Global and SharedPref. It cleans the user
        // and key managers and empties the referral fields before leaving.
        Global.logined = false;
        SharedPref.getInstance(getApplicationContext()).putBoolean("logined",
                Global.logined);

        clearData();
        getParkApp().getMyUserBeanManager().clean();
        getParkApp().getKeyManager().clean();
        Global.key = "YOUR_DES_KEY";
        Global.clientId = null;
        Global.sessionid = -1;
        SharedPref.getInstance(getApplicationContext()).putInt("sessionid",
                Global.sessionid);
        Global.referral_state = "";
        SharedPref.getInstance(getApplicationContext()).putString(
                "referral_state", Global.referral_state);
        Global.referral_errorinfo = "";
        SharedPref.getInstance(getApplicationContext()).putString(
                "referral_errorinfo", Global.referral_errorinfo);

        // Starts LoginActivity and then closes UserCenterActivity and HomeActivity through the
        // stack. This activity finishes unless the app's current activity is already a
        // LoginActivity.
        startJxActivity(LoginActivity.class, new Intent());
        ActivityManager.getInstance().finishActivity(UserCenterActivity.class);
        ActivityManager.getInstance().finishActivity(HomeActivity.class);
        if (!(getParkApp().getmActivity() instanceof LoginActivity)) {
            this.finish();
        }
    }

    private void clearData() {
        // Runs CompactAsyncTask with "1". Its handler ignores messages 0 and 1 and passes any
        // other message to the default handling.
        new CompactAsyncTask(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        break;
                    case 1:
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        }).execute("1");
    }

    /**
     * Hook read by dealUpdateVersion. The default true shows a prompt before downloading; an
     * override returning false downloads without asking.
     */
    public boolean NeedUpDate() {
        return true;
    }

    /**
     * Hook called whenever the update flow ends without downloading: on a result of 1, a null
     * body, a network failure, an empty or not-newer version, or a declined prompt.
     */
    public void UnNeedUpDate() {
    }
}

/*
 * Process-wide Application that keeps a static instance and context. On create it sets up fast
 * preferences, registers activity lifecycle callbacks, reads the version and server address into
 * Global, builds the user and key managers once and installs the crash screen. A started-activity
 * counter marks the app as in background when it drops to zero and as back in front when an
 * activity starts again, writing preference values at each switch. Location setup runs only when
 * initLocationManager is called; quit and restartApp end the process.
 */
package com.zenvetia.zspark.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.baidu.location.LocationClient;
import com.jeremy.fastsharedpreferences.FastSharedPreferences;
import com.zenvetia.zspark.activity.PayParkingActivity;
import com.zenvetia.zspark.activity.WelcomeActivity;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.manager.MyUserBeanManager;
import com.zenvetia.zspark.map.MyLocationManager;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.SharedPref;

/**
 * 此类为全局的application
 */
public class ZSParkApp extends MultiDexApplication {

    public static final String APP_FOLDER_NAME = "ZSPark";
    public static String mSDCardPath;

    /**
     * Set in onCreate, so getContext returns null before that point.
     */
    private static Context mApplicationContext;
    private static ZSParkApp instance;
    private KeyManager keyManager;
    private MyUserBeanManager myUserBeanManager;
    private MyLocationManager locationManager;

    /**
     * Latest resumed activity, written by the lifecycle callback; it may still refer to an
     * activity that has since stopped.
     */
    public Activity mActivity;

    /**
     * Guards checkInit so the user and key managers are built only on the first call.
     */
    private boolean hadInit;

    private final String TAG = "ZSParkApp";

    /**
     * The static instance is set as the Application is constructed, and onTerminate clears it back
     * to null.
     */
    public ZSParkApp() {
        instance = this;
    }

    public static ZSParkApp getInstance() {
        return instance;
    }


    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Fast preferences are set up first, before any callback is registered or any
        // initialization step runs.
        FastSharedPreferences.init(getApplicationContext());
        initBackgroundCallBack();
        LogUtils.d("测试时间", "c2534a9f3f");
        // Stored before initialize, because initAppData reads preferences through getContext.
        mApplicationContext = this;
        //初始化app 数据
        initialize();
        LogUtils.d("测试时间", "70f8354206");
    }

    /**
     * Finds this process's name by matching its pid against the running app processes, and returns
     * null if no entry matches.
     */
    public String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;

            }

        }

        return null;

    }

    /**
     * appCount counts started activities that have not yet stopped. Example: A starts (1), B
     * starts (2), A stops (1), B stops (0, so leaveApp runs and isRunInBackground turns true).
     */
    private boolean isRunInBackground;
    private int appCount;

    private void initBackgroundCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // activity 创建事件
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // activity 可视事件
                appCount++;
                // A start counts as a return only after leaveApp has run, so the first launch does
                // not call back2App.
                if (isRunInBackground) {
                    back2App(activity);
                }

            }

            @Override
            public void onActivityResumed(Activity mActivity) {
                // The parameter hides the field, so ZSParkApp.this is needed to store it.
                ZSParkApp.this.mActivity = mActivity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // activity 暂停事件
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // activity 停止事件
                appCount--;
                // Reaching zero means no activity is visible, so the app is treated as gone to the
                // background.
                if (appCount == 0) {
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // activity 销毁事件
            }
        });
    }

    private void back2App(Activity activity) {
        isRunInBackground = false;
        // Resets the stored qftx value to 0 each time the app comes back to the front.
        SharedPref.getInstance(activity).putInt("qftx", 0);
    }

    private void leaveApp(Activity activity) {
        isRunInBackground = true;
        // The pause time is stored only when the last activity to stop is a PayParkingActivity, as
        // a year-month-day hour:minute:second string.
        if (activity instanceof PayParkingActivity) {
            SharedPref.getInstance(this).putString("pausetime", DateUtils.currentTime("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public void onTerminate() {
        instance = null;
        super.onTerminate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes from secondary dex files can be
        // loaded during startup.
        MultiDex.install(this);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    /**
     * 获取应用的上下文
     */
    public static Context getContext() {
        return mApplicationContext;
    }

    /**
     * 在这里面做一些app 需要初始化的数据等
     */
    public void initialize() {
        // App data is loaded before checkInit builds the managers, and the crash screen handler is
        // installed last.
        initAppData();
        checkInit();
        CustomActivityOnCrash.install(this);
    }

    /**
     * 初始化 定位服务
     */
    public void initLocationManager() {
        //初始化定位
        LocationClient.setAgreePrivacy(true);
        // Privacy consent is set on the location SDK just above, before the location manager is
        // created.
        locationManager = new MyLocationManager(this);
        setLocationManager(locationManager);
    }


    public void initAppData() {

        try {
            // If the package lookup fails, the version falls back to an empty string.
            Global.version = getContext().getPackageManager()
                    .getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Global.version = "";
            e.printStackTrace();
        }

        // Server ip and port come from saved preferences and fall back to the defaults in
        // Constants when none are stored, while the path is always fixed.
        Global.ip = SharedPref.getInstance(getContext()).getString("ip", Constants.DEFAULT_IP);
        Global.port = SharedPref.getInstance(getContext()).getString("port", Constants.DEFAULT_PORT);
        Global.path = "zstc-service-api/v1/service";
    }

    /**
     * 检测全局Application 中 各种服务是否初始化 如果没有的话 则初始化 下
     * 如果初始化了 下次就不必初始化了 下
     */

    public void checkInit() {
        if (!hadInit) {
            myUserBeanManager = new MyUserBeanManager(this);
            // checkUserInfo runs right after the user manager is made, before the key manager
            // exists.
            myUserBeanManager.checkUserInfo();
            keyManager = new KeyManager(this);
            hadInit = true;
        }
    }


    public MyLocationManager getLocationManager() {
        return locationManager;
    }

    public void setLocationManager(MyLocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public MyUserBeanManager getMyUserBeanManager() {
        return myUserBeanManager;
    }

    public KeyManager getKeyManager() {
        return keyManager;
    }


    /**
     * 退出应用程序
     */
    public void quit() {
        // Requests are cancelled before activities are finished, and then the process exits with
        // status 0.
        clearOkhttp();
        com.zenvetia.zspark.common.ActivityManager.getInstance().finishAllActivity();
        System.exit(0);
    }

    /**
     * 取消全部的网络请求
     */
    protected void clearOkhttp() {
        // Cancels only when RetrofitUtil returns an instance.
        if (RetrofitUtil.getInstance(getContext()) != null) {
            RetrofitUtil.getInstance(getContext()).cancelAll();
        }

    }

    /**
     * Starts WelcomeActivity in a new task, finishes the tracked activities, then kills this
     * process so the app starts over.
     */
    public void restartApp() {
        //重启app
        Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
        // The new-task flag is needed because the start comes from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        com.zenvetia.zspark.common.ActivityManager.getInstance().finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private static class CustomEventListener implements CustomActivityOnCrash.EventListener {
        @Override
        public void onLaunchErrorActivity() {
            Log.d("testuser", "程序崩溃回调");
        }

        @Override
        public void onRestartAppFromErrorActivity() {
            Log.d("testuser", "重启程序时回调");
        }

        @Override
        public void onCloseAppFromErrorActivity() {
            Log.d("testuser", "在崩溃提示页面关闭程序时回调");
        }
    }


}

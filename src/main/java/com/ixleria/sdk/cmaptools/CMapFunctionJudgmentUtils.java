/*
 * Checks whether network, GPS and Bluetooth are on and, when one is off, sends the user to the
 * matching system screen. That screen is opened with startActivityForResult and the caller's
 * request code, so the outcome reaches the caller's onActivityResult. The network check opens the
 * settings screen directly. GPS and Bluetooth first show a confirm dialog and open the screen only
 * when it reports a click. A separate non-cancelable warning dialog links to this app's details
 * settings page.
 */
package com.ixleria.sdk.cmaptools;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.ixleria.sdk.cmapdialog.CMapOpenBluetootDialog;
import com.ixleria.sdk.cmapdialog.CMapOpenGPSDialog;

/**
 * CMapFunctionJudgmentUtils:GPS定位，蓝牙，网络开启辅助工具类
 */
public class CMapFunctionJudgmentUtils {


    //---------------------------------------网络相关--------------------------------------------------

    /**
     * 判断是否有网络连接
     */
    public static boolean isNetworkAvalible(Context context) {
        // 获得网络状态管理器
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, which is treated as no network.
        if (connectivityManager == null) {
            return false;
        } else {
            // 建立网络数组
            NetworkInfo[] net_info = connectivityManager.getAllNetworkInfo();
            if (net_info != null) {
                for (int i = 0; i < net_info.length; i++) {
                    // 判断获得的网络状态是否是处于连接状态
                    if (net_info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检查手机的网络设置情况 startActivityForResult
     * 如果没有网络连接，则进入网络设置界面
     */
    public static void checkNetwork(final Activity activity, int OPENWIFII_RESULT) {
        // No dialog here; the data roaming settings screen opens at once, and the request code
        // returns with the result.
        if (!isNetworkAvalible(activity)) { //startActivityForResult 传递跳转请求码
            Intent intentClose = new Intent(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS);
            activity.startActivityForResult(intentClose,OPENWIFII_RESULT);
        }
    }

    //---------------------------GPS-----------------------------------------------------------------
    /**
     * 判断GPS是否还开启着
     */
    public static boolean isGPSAvalible(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-based location alone reports false.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * 检查手机的GPS设置情况  在使用的地方应该是这样使用，假设在activyt中
     * startActivityForResult(intent,GPS_STATUE_CODE);
     */
    public static void checkGPS(final Activity activity, int GPS_STATUE_CODE) {
        if (!isGPSAvalible(activity)) { //startActivityForResult 传递跳转请求码
            CMapOpenGPSDialog cMapOpenGPSDialog = new CMapOpenGPSDialog(activity);
            cMapOpenGPSDialog.show();
            cMapOpenGPSDialog.setConfirmClickListener(new CMapOpenGPSDialog.ConfirmClickListener() {
                @Override
                public void confirmClick(boolean isClick) {
                    // A false click leaves the settings closed and changes nothing.
                    if (isClick) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivityForResult(intent, GPS_STATUE_CODE);
                    }
                }
            });
        }
    }

    //---------------------------蓝牙-----------------------------------------------------------------
    //返回此设备上的蓝牙是否处于开启状态
    public static boolean isBluetootAvalible(Context context) {
        //是否存在蓝牙设备并且是开启状态
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth, which is reported as off.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {//bluetoothAdapter.isEnabled() 返回一个boolean值
            return true;
        }
        return false;
    }

    //跳转蓝牙开启窗口
    public static void checkBluetoot(final Activity activity, int OPENBUEET_RESULT) {
        if (!isBluetootAvalible(activity)) {
            CMapOpenBluetootDialog cMapOpenBluetootDialog = new CMapOpenBluetootDialog(activity);
            cMapOpenBluetootDialog.show();
            // The Bluetooth dialog takes the GPS dialog's listener type.
            cMapOpenBluetootDialog.setConfirmClickListener(new CMapOpenGPSDialog.ConfirmClickListener() {
                @Override
                public void confirmClick(boolean isClick) {
                    if (isClick) {
                        //请求开启蓝牙
                        Intent intentOpen = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // The system enable prompt reports RESULT_OK or RESULT_CANCELED to
                        // onActivityResult under this request code.
                        activity.startActivityForResult(intentOpen, OPENBUEET_RESULT);
                    }
                }
            });
        }
    }

    //----------------------------------------提示信息------------------------------------------------------------
    public static void showWaringDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("警告！");
        builder.setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！");
        // Back presses and outside touches do not close the dialog, so only the two buttons can.
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 跳转到本应用的详情设置页
                Intent intent = new Intent();

                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

                // The package URI points the details screen at this app.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));

                // Opened without a request code, so no result comes back to the activity.
                activity.startActivity(intent);



            }
        });

        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }


}

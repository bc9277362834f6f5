/*
 * Crash screen that offers restart, close and crash-log upload after the app has failed. initData
 * reads the stack trace and crash config from the launching intent. If storage read and write
 * access is already granted, it writes the trace to a timestamped file and uploads it at once.
 * Otherwise the log button shows the upload label, and tapping it asks for access first. The
 * upload runs asynchronously. On success the button label changes, and later taps on that button
 * then do nothing.
 */
package com.zenvetia.zspark.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.base.BaseActivity;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.DialogHelp;
import com.zenvetia.zspark.utils.FileUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.utils.StaticUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrorCustomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.but_restartApp)
    Button butRestartApp;
    @BindView(R.id.but_closeApp)
    Button butCloseApp;
    @BindView(R.id.but_LookError)
    Button butLookError;
    /**
     * Stays null until the end of initData, so the close and restart buttons check it before use.
     */
    private CaocConfig config;
    private String stackString = "";
    /**
     * Refreshed by Permission() before each decision and set true by OpenPermission() once access
     * is granted. Restore reads it to decide whether to upload.
     */
    private boolean hasPermission = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_LookError:
                // Only the exact label set in initData, on a visible button, starts an upload.
                // After a successful upload the label changes and this check stops any repeat.
                if (!butLookError.getText().toString().equals("上传报错日志") || butLookError.getVisibility() != View.VISIBLE) {
                    break;
                }
                // Re-checks access on each tap, because the user may have granted or revoked it
                // since initData ran.
                Permission();
                if (!hasPermission) {//判断当前软件是否有读写权限
                    // The negative choice does nothing, so the screen stays as it is.
                    DialogHelp.getConfirmDialog(ErrorCustomeActivity.this, "提示", "是否允许获取存储权限,将错误信息反馈给我们?", (dialog, which) -> {
                        getUiDelegate().toastShort("上传日志判断权限");
                        OpenPermission();
                    }, (dialog, which) -> {
                    }).show();
                } else {
                    getUiDelegate().toastShort("上传日志");
                    Global.hasRefuseWRPermission = false;
                    FileUtils.initFileSystem();
                    FileUtils.initDB(this.getApplicationContext());
                    if (new File(Constants.CRASH_PATH).exists()) {
                        Restore(stackString);
                    }
                }
                break;
            case R.id.but_closeApp:
                if (config != null) {
                    CustomActivityOnCrash.closeApplication(this, config);
                }
                break;
            case R.id.but_restartApp:
                if (config != null && config.getRestartActivityClass() != null) {
                    CustomActivityOnCrash.restartApplication(ErrorCustomeActivity.this, config);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        butRestartApp.setOnClickListener(this);
        butCloseApp.setOnClickListener(this);
        butLookError.setOnClickListener(this);
        Permission();
        // Read before Restore is called, so the log file holds the current crash trace rather than
        // the empty default.
        stackString = CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        // With access already granted the button is hidden, because the upload starts at once
        // without a tap.
        if (hasPermission) {
            butLookError.setVisibility(View.GONE);
            if (new File(Constants.CRASH_PATH).exists()) {
                Restore(stackString);
            }
        } else {
            butLookError.setText("上传报错日志");
            butLookError.setVisibility(View.VISIBLE);
        }
        CustomActivityOnCrash.getActivityLogFromIntent(getIntent());
        CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
    }


    //打开相应的权限
    public void OpenPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        hasPermission = true;
                        Global.hasRefuseWRPermission = false;
                        FileUtils.initFileSystem();
                        FileUtils.initDB(this.getApplicationContext());
                        if (new File(Constants.CRASH_PATH).exists()) {
                            Restore(stackString);
                        }
                    }
                });
    }

    /**
     * 判断应用程序是否具有读写SD卡的权限
     */
    private void Permission() {
        // checkSelfPermission returns -1 (PERMISSION_DENIED) when access is not held. A permission
        // that still needs a rationale is also counted as not held, so access counts only when
        // neither applies to either permission.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == -1 || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
            hasPermission = false;
        } else {
            hasPermission = true;
        }
    }

    /**
     * 将崩溃的错误信息还原出来,并上传
     *
     * @param str
     */
    public void Restore(String str) {
        try {
            Long tsLong = DateUtils.currentTimeMillis();
            String ts = tsLong.toString();
            // The formatted time plus the millisecond count keep names distinct even for two
            // crashes within the same second.
            String fileName = "crash-" + DateUtils.currentTime("yyyy-MM-dd-HH-mm-ss") + "-" + ts + ".log";
            FileOutputStream fos = new FileOutputStream(Constants.CRASH_PATH + File.separator + fileName);
            try {
                // getBytes() with no argument uses the platform default charset; the finally block
                // closes the stream even if the write throws.
                fos.write(str.toString().getBytes());
            } finally {
                fos.close();
            }

            String filepath = Constants.CRASH_PATH + File.separator + fileName;
            if (!TextUtils.isEmpty(filepath)) {
                if (hasPermission) {
                    UpLoadFile(new File(filepath));
                }
            }
        } catch (Exception ex) {
        }
    }

    public void UpLoadFile(File file) {
        if (!file.exists()) {
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("mobilenum", "test");

        try {
            // The same posted data string, built from the session id and the upload action, is
            // sent both as the JSON part and to the multipart file helper.
            String data = RetrofitUtil.getPostData(StaticUtils.getSessionid(this), "uploadFile", param);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            MultipartBody.Part image = RetrofitUtil.fileToMultipartBodyPart(data, file);
            Call<BaseResponse> responesCall = RetrofitUtil.getInstance(context).getService().UpLoadFile(body, image);
            Toast.makeText(this, "上传日志4", Toast.LENGTH_SHORT).show();
            // enqueue returns at once. The callbacks run later, on the Android main thread by
            // Retrofit's default, so changing the button label there is allowed.
            responesCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse datainfo = response.body();
                    if (null == datainfo) {
                        return;
                    }
                    // A result of 1 is reported as a failure with the server's description. A
                    // result of 0 counts as success, and any other value is ignored.
                    if (datainfo.getResult() == 1) {
                        getUiDelegate().toastShort("上传日志失败,请重启APP=" + datainfo.getDescription());
                        return;
                    } else if (datainfo.getResult() == 0) {
                        // Clears the stored last-crash entry so it is not reported again.
                        SharedPref.getInstance(context).putString("last_crash", ""); //上传成功后清空上一条崩溃记录
                        butLookError.setText("错误日志已上传");
                        Toast.makeText(ErrorCustomeActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }
}

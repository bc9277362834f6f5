/*
 * Downloads the full parking lot list for the user's mobile number and replaces the local lot
 * table with it. A start command runs serviceBody, which reloads the mobile number from shared
 * preferences and queues a CheckParkPotRunnable on a single-thread executor. The runnable checks
 * network and pause state, then enqueues the Retrofit request, and the callback decodes the
 * encrypted payload and rewrites the database. Bound clients receive a LocalBinder that hands back
 * this instance, but a new download is only triggered by a start command.
 */
package com.zenvetia.zspark.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.ParkPotInfoListResponse;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.DesUtils;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.NetworkUtils;
import com.zenvetia.zspark.utils.SharedPref;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckParkPotService extends BaseService {
    public static final String ACTION = "com.zenvetia.nbcloudpark.service.CheckParkPotService";
    private String phoneNumber;
    /**
     * 0x0101 is 257, so UPDATE_PARKPOT is 267.
     */
    public static final int EVENT_BEGIN = 0x0101;

    // 更新数据库状态
    public static final int UPDATE_PARKPOT = EVENT_BEGIN + 10;


    private final Object lockObject = new Object();
    private ExecutorService singleTaskService = Executors.newSingleThreadExecutor();
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public CheckParkPotService getService() {
            return CheckParkPotService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, getClass().getSimpleName() + " onBind() invoked!!");
        return binder;
    }

    @Override
    public void onDestroy() {
        // Stops the worker thread once queued checks finish; later execute calls are rejected.
        singleTaskService.shutdown();
        super.onDestroy();
    }

    @Override
    protected void serviceBody() {
        LogUtils.d(TAG, getClass().getSimpleName() + " serviceBody() invoked!!");
        SharedPref sf = SharedPref.getInstance(this);
        // Read on every start so a changed login number is used; "" when none is stored.
        phoneNumber = sf.getString("MOBILE", "");
        singleTaskService.execute(new CheckParkPotRunnable());
    }


    //检测车位服务
    private void checkParkPot() {
        // No network means no request at all and no retry; the next start command tries again.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            return;
        }
        if (isPaused())
            return;
        getParkpotList();
    }

    /**
     * 查询车位屏信息列表
     */
    private void getParkpotList() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("mobilenum", phoneNumber);
        // Fixed city code sent with every request.
        parmas.put("citycode", "3309");
        try {
            String postData = RetrofitUtil.getPostData(Global.sessionid, "getParkpotList", parmas);
            RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> parkpotListCall = RetrofitUtil.getInstance(getApplicationContext()).getService().getParkpotList(rb);
            parkpotListCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse data = response.body();
                    if (data != null) {
                        // Result 1 marks a server error; anything else is read as success.
                        if (data.getResult() == 1) {
                            //出错了
                            LogUtils.e(TAG, data.getDescription());
                            return;
                        } else {
                            if (data.getData() != null) {
                                //按自己的加密解密方法走
                                String decodedStr = DesUtils.decodeInfo(data.getData(), "YOUR_DES_KEY");
                                LogUtils.d("data", decodedStr);
                                ParkPotInfoListResponse resp = JsonUtil.json2Obj(decodedStr, ParkPotInfoListResponse.class);
                                if (resp != null) {
                                    // Existing rows are cleared whenever a reply parses, even one
                                    // with totalcount 0, so an empty server list leaves the table
                                    // empty: 12 stored rows and a reply of 0 lots end with 0 rows.
                                    if (XdParkDbHelper.ParkPot.getParkPotInfoCount(CheckParkPotService.this).intValue() > 0) {
                                        // 清除所有数据
                                        XdParkDbHelper.clearParkpotData(CheckParkPotService.this);
                                    }
                                    // Rows are inserted only when the server reports lots, and
                                    // only after the clear, so old and new rows never mix.
                                    if (resp.getTotalcount() > 0) {
                                        XdParkDbHelper.ParkPot.addParkPotInfoList(CheckParkPotService.this, resp.getList());
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    LogUtils.d(TAG, t.getMessage());
                }
            });
        } catch (JSONException e) {
            // A failure to build the post body skips the request, leaving only the stack trace.
            e.printStackTrace();
        }
    }


    private class CheckParkPotRunnable implements Runnable {
        @Override
        public void run() {
            LogUtils.d(TAG, getClass().getSimpleName() + " run() invoked!!");
            // Held only while building and enqueuing the call; the database rewrite happens later
            // in onResponse, outside this lock.
            synchronized (lockObject) {
                try {
                    LogUtils.d(TAG, "notify checking start");
                    checkParkPot();
                    LogUtils.d(TAG, "after checking, notify update");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}

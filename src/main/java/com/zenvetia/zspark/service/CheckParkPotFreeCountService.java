/*
 * Fetches free-space counts for one parking lot from the server, writes them into the local
 * database and posts UPDATE_PARKPOTFREECOUNT on the event bus. Two paths trigger a check: a start
 * command runs serviceBody, which also reloads the mobile number from shared preferences, and a
 * bound client can call refreshParkPotFreeCount. Both queue a CheckParkPotRunnable on a
 * single-thread executor, so checks run one at a time off the caller's thread. The lot id comes
 * from the Intent of the latest onBind, so binding before refreshing decides which lot is queried.
 */
package com.zenvetia.zspark.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.ParkpotFreeCountListResponse;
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

public class CheckParkPotFreeCountService extends BaseService {
    public static final String ACTION = "com.zenvetia.nbcloudpark.service.CheckParkPotFreeCountService";
    private String phoneNumber;
    /**
     * Event codes: 0x0102 is 258, so UPDATE_PARKPOTFREECOUNT is 268 and
     * UPDATE_SIGN_PARKPOTFREECOUNT is 278.
     */
    public static final int EVENT_BEGIN = 0X0102;

    // 更新数据库状态
    public static final int UPDATE_PARKPOTFREECOUNT = EVENT_BEGIN + 10;
    public static final int UPDATE_SIGN_PARKPOTFREECOUNT = EVENT_BEGIN + 20;

    private final Object lockObject = new Object();
    private ExecutorService singleTaskService = Executors.newSingleThreadExecutor();
    private final IBinder binder = new LocalBinder();
    /**
     * Stays null until the first onBind, so a check started only by a start command puts null into
     * the request map.
     */
    private String parkpotid;

    public class LocalBinder extends Binder {
        public CheckParkPotFreeCountService getService() {
            return CheckParkPotFreeCountService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.d(TAG, getClass().getSimpleName() + " onBind() invoked!!");
        // 获取数据
        parkpotid = TextUtils.isEmpty(intent.getStringExtra("parkpotid"))?"":intent.getStringExtra("parkpotid");
        return binder;
    }

    @Override
    protected void serviceBody() {
        LogUtils.d(TAG, getClass().getSimpleName() + " serviceBody() invoked!!");
        SharedPref sf = SharedPref.getInstance(this);
        // Re-read on every start; "" when no number is stored.
        phoneNumber = sf.getString("MOBILE", "");
        singleTaskService.execute(new CheckParkPotRunnable());
    }

    public void refreshParkPotFreeCount() {
        LogUtils.d(TAG, getClass().getSimpleName() + " refreshParkPotFreeCount() invoked!!");
        // Unlike serviceBody this does not reload phoneNumber, so it is still null if no start
        // command has run yet.
        singleTaskService.execute(new CheckParkPotRunnable());
    }

    //检测车位服务
    private void checkParkPotFreeCount() {
        if (! NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            return;
        }
        // Checked inside the worker, so a pause made after queueing still stops the request before
        // it is sent.
        if (isPaused())
            return;
        getParkpotFreeCountList();
    }

    /**
     * 查询车位屏信息列表
     */
    private void getParkpotFreeCountList() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("mobilenum", phoneNumber);
        // Fixed city code sent with every request.
        parmas.put("citycode", "3309");
        parmas.put("parkpotid", parkpotid);
        try {
            String postData = RetrofitUtil.getPostData(Global.sessionid, "getParkpotFreeCountList", parmas);
            RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> parkpotFreeCountListCall = RetrofitUtil.getInstance(getApplicationContext()).getService().getParkpotFreeCountList(rb);
            parkpotFreeCountListCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse data = response.body();
                    if (data != null) {
                        // A result of 1 is the server's error signal; any other value is treated
                        // as success.
                        if (data.getResult() == 1) {
                            //出错了
                            LogUtils.e(TAG, data.getDescription());
                            return;
                        } else {
                            if (data.getData() != null) {
                                //按自己的加密解密方法走
                                String decodedStr = DesUtils.decodeInfo(data.getData(), "YOUR_DES_KEY");
                                LogUtils.d("data", decodedStr);
                                ParkpotFreeCountListResponse resp = JsonUtil.json2Obj(decodedStr, ParkpotFreeCountListResponse.class);
                                // Only a non-empty list updates rows and notifies listeners; an
                                // empty or unparsable reply leaves the database and subscribers
                                // untouched.
                                if (resp != null && resp.getTotalcount() > 0) {
                                    XdParkDbHelper.ParkPot.updateParkPotInfo(CheckParkPotFreeCountService.this, resp.getList());
                                    BusFactory.getBus().post(new EventCenter<>(UPDATE_PARKPOTFREECOUNT));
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
            // If building the post body fails, nothing is sent and the check ends here.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Queued checks still finish, but any execute after this, such as a late
        // refreshParkPotFreeCount, throws RejectedExecutionException.
        singleTaskService.shutdown();
        super.onDestroy();
    }

    private class CheckParkPotRunnable implements Runnable {
        @Override
        public void run() {
            LogUtils.d(TAG, getClass().getSimpleName() + " run() invoked!!");
            // The lock only spans building and enqueuing the call; the response is handled later
            // in the Retrofit callback, outside it.
            synchronized (lockObject) {
                try {
                    LogUtils.d(TAG, "notify checking start");
                    checkParkPotFreeCount();
                    LogUtils.d(TAG, "after checking, notify update");
                } catch (Exception e) {
                    // Exceptions are printed and swallowed so a failed check does not propagate
                    // out of the task.
                    e.printStackTrace();
                }
            }
        }
    }

}

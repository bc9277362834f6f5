/*
 * Shows the user's bound vehicles in a list and, when one is tapped, sends a remote permit check
 * for that plate. On a PASS result it records the assistant state on the server and opens the
 * assistant page in a web bottom sheet; on any other check result it shows a reminder dialog.
 * Vehicles come from the local database first and are fetched from the server only when that cache
 * is empty, and the fetch also rewrites the cache. The tapped plate's hphm and hpzl are kept in
 * fields, so the state update can run again after a key refresh reported through the KeyManager
 * listener callbacks.
 */
package com.zenvetia.zspark.activity.tczs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.VehicleAssistantAdapter;
import com.zenvetia.zspark.base.BaseActivity;
import com.zenvetia.zspark.base.BaseActivity1;
import com.zenvetia.zspark.base.LViewModelProviders;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.manager.KeyManager;
import com.zenvetia.zspark.model.AlipayTcZsResponse;
import com.zenvetia.zspark.model.AlipayTczsBean;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.DesUtils;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.view.WebViewBottomSheet;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.ReminderDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as a KeyManager listener at the end of initData and removed in onDestroy; those key
 * callbacks decide whether the state update is sent again.
 */
public class ParkingAssistantCardActivity extends BaseActivity1 implements KeyManager.UpdateKeyListener {

    @BindView(R.id.rl_xyfBack)
    RelativeLayout rl_xyfBack;
    @BindView(R.id.vehicle_rv)
    RecyclerView vehicle_rv; // 车牌选择列表
    /**
     * Handed to the adapter when it is built; the cache path swaps in a new list and pushes it
     * with setData, while the network path fills this list in place and only calls
     * notifyDataSetChanged.
     */
    private List<VehicleInfo> mBindingVehicleData = new ArrayList<>();
    private String phoneNumber;
    private RequestViewModel requestViewModel;
    private VehicleAssistantAdapter adapter;
    private KeyManager keyManager;
    /**
     * Receives whatever value pleaseCheckKey passes to typeFZ; onUpdateKeySuccess reads it to
     * decide on a retry.
     */
    private int type = -1;
    private ReminderDialog reminderDialog;
    private WebViewBottomSheet mBottomSheet;
    /**
     * Plate fields of the most recently tapped vehicle; settingZfbtczsState reads these rather
     * than taking parameters, so a later tap changes what any retry sends.
     */
    private String hphm;
    private String hpzl;

    /**
     * Launches with no extras; the screen gets the phone number from getUserMobile and the
     * vehicles from the local database or the server.
     */
    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, ParkingAssistantCardActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle bundle) {
        // initView must run before the cache check because it creates the adapter that setData
        // fills; without it the cached list would never reach the screen.
        phoneNumber = getUserMobile();
        initListener(); // 初始化监听
        initView(); // 初始化视图
        List<VehicleInfo> vehicleInfoList = XdParkDbHelper.Vechicle.getVehicleInfoList(this);
        // If the database holds 3 vehicles, no request is sent and the adapter gets those 3; with
        // a null or empty result, getVehicleList asks the server instead.
        if (vehicleInfoList == null || vehicleInfoList.size() == 0) {
            getVehicleList();
        } else {
            mBindingVehicleData = vehicleInfoList;
            if (adapter != null) {
                adapter.setData(mBindingVehicleData);
            }
        }
        keyManager = getParkApp().getKeyManager();
        keyManager.setonKeyListener(this);
    }

    private void initView() {
        // 初始化标题栏
        initTitleLayout();
        rl_xyfBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // 初始化车牌选择列表
        vehicle_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the still-empty list; a tap passes the vehicle's hphm and hpzl
        // on to the permit check.
        adapter = new VehicleAssistantAdapter(this, mBindingVehicleData);
        adapter.setOnItemClickListener(new VehicleAssistantAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VehicleInfo info) {
                //检查所点车辆能否开通停车助手
                checkAllVehiclesAlipayStatus(info.getHphm(), info.getHpzl());
            }
        });
        vehicle_rv.setAdapter(adapter);

        mBottomSheet = new WebViewBottomSheet(this);
        // The sheet is dismissed only when the reported bean says closed; any other message leaves
        // it open.
        mBottomSheet.setMessageListener(new WebViewBottomSheet.OnMessageListener() {
            @Override
            public void onClose(AlipayTczsBean alipayTczsBean) {
                if(alipayTczsBean.getClosed()){
                    mBottomSheet.dismiss();
                }
            }
        });

        // Built once with a fixed message and button text; showYWFninshDialog only shows it.
        if (reminderDialog == null) {
            reminderDialog = new ReminderDialog(this, this);
            reminderDialog.setReminderInfo("该车辆暂时无法开通停车助手，如需进一步信息请咨询支付宝，谢谢关注！");
            reminderDialog.setTextInfoBg("我知道了");
        }

    }

    private void showYWFninshDialog() {
        // A reply can arrive after the user has left, so the dialog is shown only while it is
        // hidden and the activity is neither finishing nor destroyed.
        if (!reminderDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            reminderDialog.show();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_park_assistant;
    }

    @Override
    public boolean setSwipeBackEnable() {
        return false;
    }


    private void initListener() {

    }

    /**
     * Taps on a vehicle missing either plate field are ignored and the stored plate stays
     * unchanged. Otherwise both fields are stored before the check, so a later state update sends
     * this vehicle. The finish callback redraws the list on the UI thread whatever the check
     * returned.
     */
    private void checkAllVehiclesAlipayStatus(String hphm, String hpzl) {
        if (!TextUtils.isEmpty(hphm) && !TextUtils.isEmpty(hpzl)) {
            this.hphm = hphm;
            this.hpzl = hpzl;
            callActivatePaPermitCheck(hphm, hpzl, () -> {
                runOnUiThread(() -> {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                });
            });
        }

    }


    public void initTitleLayout() {
        // The placeholder view serves as the status bar spacer, and the navigation bar is set to
        // white with dark icons.
        View statusBarView = findViewById(R.id.v_ZhanweiFu);
        ImmersionBar.with(this)
                .statusBarView(statusBarView)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();


    }


    @Override
    public void onUpdateKeyFail(String msg, int errorCode) {
        // Code 0 shows the message, 2 asks the user to log in again and 3 prompts an app upgrade;
        // any other code does nothing and leaves the wait dialog as it was.
        switch (errorCode) {
            case 0:
                //提示错误
                hideWaitDialog();
                getUiDelegate().toastShort(msg);
                break;
            case 2:
                //需要重新登录
                hideWaitDialog();
                showReLoginDialog(msg);
                break;
            case 3:
                //提示升级app
                hideWaitDialog();
                showUpdateDialog("",phoneNumber);
                break;
            default:

                break;
        }
    }

    @Override
    public void onUpdateKeySuccess() {
        // type is set to 1 only by the pleaseCheckKey callback in settingZfbtczsState and is
        // cleared here before the retry, so this repeats the state update only once after a "-1"
        // reply. The initial -1 means no retry.
        if (type == 1) {
            type = -1;
            settingZfbtczsState();
        }
    }

    private void getVehicleList() {
        // Sends the mobile number and client id, wrapped by RetrofitUtil.getPostData with the
        // session id. A JSONException while building that payload is only printed, so no request
        // goes out and the list stays empty.
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", phoneNumber);
        params.put("clientid", Global.clientId);
        try {
            String postData = RetrofitUtil.getPostData(Global.sessionid, "getVehicleList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            RetrofitUtil.getInstance(getApplicationContext()).getService().getVehicleList(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        // Result 1 marks a remote error: errorcode 0 toasts, 1 is ignored, 2 asks
                        // for a new login, and any other code falls through silently; only the
                        // toast and login cases hide the wait dialog.
                        if (body.getResult() == 1) {
                            //远程调用异常
                            switch (body.getErrorcode()) {
                                case 0:
                                    //提示错误
                                    hideWaitDialog();
                                    uiDelegate.toastShort(body.getDescription());
                                    break;
                                case 1:
                                    //其他错误不进行处理
                                    break;
                                case 2:
                                    //需要重新登录
                                    hideWaitDialog();
                                    showReLoginDialog(body.getDescription());
                                    break;
                            }
                        } else {

                            if (body.getData() != null) {
                                hideWaitDialog();
                                String data = body.getData();
                                // The data string is decoded by DesUtils with Global.key before
                                // JSON parsing; a null parse result skips both the cache and the
                                // list update.
                                VehicleListResponse vehicleListResponse = JsonUtil.json2Obj(DesUtils.decodeInfo(data, Global.key), VehicleListResponse.class);
                                if (vehicleListResponse != null) {
                                    //首先做缓存，把已经绑定的车辆信息缓存到库里
                                    if (XdParkDbHelper.Vechicle.getVehicleInfoCount(ParkingAssistantCardActivity.this).intValue() > 0) {
                                        XdParkDbHelper.clearVechicleData(ParkingAssistantCardActivity.this);
                                    }

                                    if (vehicleListResponse.getTotalcount() > 0) {
                                        //代表绑定的车辆>0
                                        if (mBindingVehicleData == null) {
                                            mBindingVehicleData = new ArrayList<>();
                                        }
                                        mBindingVehicleData.clear();
                                        mBindingVehicleData.addAll(vehicleListResponse.getList());
                                        //更新列表和数据库
                                        XdParkDbHelper.Vechicle.addVehicleInfoList(ParkingAssistantCardActivity.this, vehicleListResponse.getList());
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                }

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    hideWaitDialog();
                    LogUtils.d(TAG, t.getMessage());
                    // The error dialog is skipped once the activity is finishing.
                    if (!isFinishing()) {
                        showMessageOkDialog("获取已绑定车辆失败", "请检查网络连接");
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //检查车辆能否开通支付宝停车助手
    private void callActivatePaPermitCheck(String hphmStr, String hpzl, Runnable onFinished) {
        // Builds a JSON body with the plate and fixed channel fields and posts it to the permit
        // check. Only a successful reply whose data carries checkResult PASS goes on to the state
        // update and the sheet. A null body or an unsuccessful reply shows nothing. onFinished
        // runs after every outcome, including a network failure.
        Map<String, Object> map = new HashMap();//请求json串
        map.put("plateNo", hphmStr);
        map.put("facilitatorPid", "YOUR_FACILITATOR_PID");
        map.put("applicationSign", "YOUR_APPLICATION_SIGN");
        map.put("invokeChannel", "duanwai");
        map.put("facilitator", "ycbc");
        Gson objectToJsn = new Gson();
        String jsonStr = objectToJsn.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        RetrofitUtil.getInstance(getApplicationContext()).getService().activatePaPermitCheck(body).enqueue(new Callback<AlipayTcZsResponse>() {
            @Override
            public void onResponse(Call<AlipayTcZsResponse> call, Response<AlipayTcZsResponse> response) {
                AlipayTcZsResponse body = response.body();
                if (body != null) {
                    if (body.getSuccess()) {
                        if ("PASS".equals(body.getData().getCheckResult())) {
                            // The state update reads the hphm and hpzl fields set at tap time,
                            // while the sheet receives the plate passed into this call.
                            settingZfbtczsState();
                            showWebViewSheet(hphmStr);
                        } else {
                            showYWFninshDialog();
                        }
                    }
                }
                if (onFinished != null) {
                    onFinished.run();
                }
            }

            @Override
            public void onFailure(Call<AlipayTcZsResponse> call, Throwable t) {
                if (onFinished != null) {
                    onFinished.run();
                }
            }
        });
    }


    private void showWebViewSheet(String plateNo) {
        // The JSON parameters are URL-encoded as UTF-8 and sent as the param query value, so the
        // opening of the string {"plateNo" becomes %7B%22plateNo%22; any exception here is
        // rethrown unchecked.
        JSONObject json = new JSONObject();
        String encode = "";
        try {
            json.put("plateNo", plateNo);
            json.put("facilitatorPid", "YOUR_FACILITATOR_PID");
            json.put("applicationSign", "YOUR_APPLICATION_SIGN");
            json.put("invokeChannel", "duanwai");
            json.put("facilitator", "zstc");//停车助手
            String jsonStr = json.toString();
            encode = URLEncoder.encode(jsonStr, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String url = "https://parkingzhushou.alipay-eco.com?param=" + encode;
        // A sheet that is already showing is dismissed first, so the new URL loads and shows again
        // from a closed state.
        if (mBottomSheet != null && mBottomSheet.isShowing()) {
            mBottomSheet.dismiss();
        }
        mBottomSheet.loadUrl(url);
        mBottomSheet.show();
    }


    /**
     * 设置车辆停车助手的状态
     */
    private void settingZfbtczsState() {
        // Posts zfbtczs_state 1 for the stored plate through the view model and observes the
        // result with this activity as lifecycle owner. Status codes 0 and 1 end there. A -1 reply
        // hands the response to pleaseCheckKey with type 1, and its typeFZ callback stores the
        // value read by onUpdateKeySuccess. Any other code is ignored.
        Map<String, String> params = new HashMap<>();
        params.put("mobilenum", getUserMobile());
        params.put("hpzl", hpzl);
        params.put("hphm", hphm);
        params.put("zfbtczs_state", "1");
        requestViewModel.settingZfbtczsState(params).observe(this, new androidx.lifecycle.Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dto) {
                String statusCode = dto.getStatusCode();
                if (!statusCode.equals("0")) {
                    if (statusCode.equals("-1")) {
                        pleaseCheckKey(((BaseResponse) dto.getData()), 1, keyManager, new KeyListener() {
                            @Override
                            public void typeFZ(int states) {
                                type = states;
                            }
                        });
                    } else if (statusCode.equals("1")) {

                    }
                }
            }
        });
    }

    @Override
    protected ViewModel initViewModel() {
        // The factory builds the RequestViewModel from the Application and keeps it in
        // requestViewModel, which settingZfbtczsState uses for its request.
        requestViewModel = LViewModelProviders.of(this, RequestViewModel.class, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RequestViewModel(getApplication());
            }

        });
        return requestViewModel;
    }

    @Override
    protected void onDestroy() {
        // Releases the web sheet and unregisters the key listener before the base teardown, so key
        // callbacks no longer reach this closed screen.
        mBottomSheet.release();
        if (keyManager != null) {
            keyManager.removeonKeyListener(this);
        }
        super.onDestroy();
    }
}

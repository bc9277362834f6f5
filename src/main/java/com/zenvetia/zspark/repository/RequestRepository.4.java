package com.zenvetia.zspark.repository;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetChargeInfoResponse;
import com.zenvetia.zspark.model.GetEvBusinessListResponse;
import com.zenvetia.zspark.model.GetRegionSettingResponse;
import com.zenvetia.zspark.model.ToChargePayResponse;
import com.zenvetia.zspark.model.ToStartChargeResponse;
import com.zenvetia.zspark.model.ToStopChargeResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.DesUtils;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;
import java.net.SocketException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestRepository extends BaseRepository {

    private Context mContext;


    /**
     * 充电记录列表接口调用
     */
    public LiveData<BaseDto<Object>> getEvBusinessList(Map<String,String> paramsMap){
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final GetEvBusinessListResponse getEvBusinessListResponse_error = new GetEvBusinessListResponse();

            String postData = RetrofitUtil.getPostData(Global.sessionid,"getEvBusinessList",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getEvBusinessList(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetEvBusinessListResponse getEvBusinessListResponse = JsonUtil.json2Obj(data, GetEvBusinessListResponse.class);
                                if(getEvBusinessListResponse != null){
                                    responseSuccess(liveData, responseBody.getDescription(), getEvBusinessListResponse);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), getEvBusinessListResponse_error);
                                }
                            } else {
                                responseError(liveData, responseBody.getDescription(), getEvBusinessListResponse_error);
                            }
                        }
                    }else{
                        responseError(liveData, "上级系统错误", getEvBusinessListResponse_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    responseError(liveData, "获取充电记录列表失败,请检查网络连接", e);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 开始充电接口调用
     */
    public LiveData<BaseDto<Object>> toStartCharge(Map<String,String> paramsMap){
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final ToStartChargeResponse toStartChargeRespons_error = new ToStartChargeResponse();

            String postData = RetrofitUtil.getPostData(Global.sessionid,"toStartCharge",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance_10(mContext).getService().toStartCharge(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                ToStartChargeResponse toStartChargeResponse = JsonUtil.json2Obj(data, ToStartChargeResponse.class);
                                if(toStartChargeResponse != null){
                                    responseSuccess(liveData, responseBody.getDescription(), toStartChargeResponse);
                                }else{
                                    responseError(liveData, "充电启动失败", toStartChargeRespons_error);
                                }
                            } else {
                                responseError(liveData, "充电启动失败", toStartChargeRespons_error);
                            }
                        }
                    }else{
                        responseError(liveData, "上级系统错误", toStartChargeRespons_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    if(e instanceof SocketException || e instanceof TimeoutException){
                        responseError(liveData, "请求充电超时需重试", e);
                    }else{
                        responseError(liveData, "请求开始充电失败", e);
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }



    /**
     * 获取充电状态接口调用
     */
    public LiveData<BaseDto<Object>> getChargeInfo(Map<String,String> paramsMap){
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final GetChargeInfoResponse chargeInfoResponse_error = new GetChargeInfoResponse();

            String postData = RetrofitUtil.getPostData(Global.sessionid,"getChargeInfo",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getChargeInfo(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetChargeInfoResponse chargInfoResponse = JsonUtil.json2Obj(data, GetChargeInfoResponse.class);
                                if(chargInfoResponse != null){
                                    responseSuccess(liveData, responseBody.getDescription(), chargInfoResponse);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), chargeInfoResponse_error);
                                }
                            } else {
                                responseError(liveData, responseBody.getDescription(), chargeInfoResponse_error);
                            }
                        }
                    }else{
                        responseError(liveData, "上级系统错误", chargeInfoResponse_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    responseError(liveData, "查询充电状态失败", e);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 获取账户信息接口调用
     */
    public LiveData<BaseDto<Object>> getAccountInfo(Map<String,String> paramsMap){
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final UserBean userBean_error = new UserBean();

            String postData = RetrofitUtil.getPostData(Global.sessionid,"getAccountInfo",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getAccountInfo(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("xyh-data", data);
                                UserBean userBean = JsonUtil.json2Obj(data, UserBean.class);
                                if(userBean != null){
                                    responseSuccess(liveData, responseBody.getDescription(), userBean);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), userBean_error);
                                }
                            } else {
                                responseError(liveData, responseBody.getDescription(), userBean_error);
                            }
                            responseError(liveData, "无条件执行", userBean_error);
                        }
                    }else{
                        responseError(liveData, "上级系统错误", userBean_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    responseError(liveData, "获取账户信息失败，请检查网络连接", e);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 停止充电接口调用
     */
    public LiveData<BaseDto<Object>> toStopCharge(Map<String,String> paramsMap){
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final ToStopChargeResponse toStopChargeResponse_error = new ToStopChargeResponse();

            String postData = RetrofitUtil.getPostData(Global.sessionid,"toStopCharge",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().toStopCharge(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                ToStopChargeResponse toStopChargeResponse = JsonUtil.json2Obj(data, ToStopChargeResponse.class);
                                if(toStopChargeResponse != null){
                                    responseSuccess(liveData, responseBody.getDescription(), toStopChargeResponse);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), toStopChargeResponse_error);
                                }
                            } else {
                                responseError(liveData, responseBody.getDescription(), toStopChargeResponse_error);
                            }
                        }
                    }else{
                        responseError(liveData, "上级系统错误", toStopChargeResponse_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    responseError(liveData, "请求结束充电失败,请检查网络连接", e);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 充电支付接口调用
     */
    public LiveData<BaseDto<Object>> toChargePay(Map<String,String> paramsMap){
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final ToChargePayResponse toChargePayResponse_error = new ToChargePayResponse();

            String postData = RetrofitUtil.getPostData(Global.sessionid,"toChargePay",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().toChargePay(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                ToChargePayResponse toChargePayResponse = JsonUtil.json2Obj(data, ToChargePayResponse.class);
                                if(toChargePayResponse != null) {
                                    responseSuccess(liveData, responseBody.getDescription(), toChargePayResponse);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), toChargePayResponse_error);
                                }
                            } else {
                                responseError(liveData, responseBody.getDescription(), toChargePayResponse_error);
                            }
                        }
                    }else{
                        responseError(liveData, "上级系统错误", toChargePayResponse_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    responseError(liveData, "请求充电费用失败,请检查网络连接", e);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 获取验证码接口调用
     */
    public LiveData<BaseDto<Object>> getPinByCzNew(Map<String,String> paramsMap){
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final BaseResponse baseResponse_error = new BaseResponse();

            String postData = RetrofitUtil.getPostData(Global.sessionid,"getPinByCzNew",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getPinByCzNew(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                        responseSuccess(liveData, responseBody.getDescription(), responseBody);
                        }
                    }else{
                        responseError(liveData, "上级系统错误", baseResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call,  Throwable e) {
                    responseError(liveData, "获取验证码失败,请检查网络连接", e);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 获取验证码接口调用
     */
    public LiveData<BaseDto<Object>> getPinByCz2New(Map<String,String> paramsMap){
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final BaseResponse baseResponse_error = new BaseResponse();

            String postData = RetrofitUtil.getPostData(Global.sessionid,"getPinByCz2New",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getPinByCz2New(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            responseSuccess(liveData, responseBody.getDescription(), responseBody);
                        }
                    }else{
                        responseError(liveData, "上级系统错误", baseResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call,  Throwable e) {
                    responseError(liveData, "获取验证码失败,请检查网络连接", e);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }


    /**
     * 人工申诉车辆接口调用
     */
    public LiveData<BaseDto<Object>> authenticationVehicleManual(Map<String,String> paramsMap){
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final BaseResponse baseResponse_error = new BaseResponse();

            String postData = RetrofitUtil.getPostData(Global.sessionid,"authenticationVehicleManual",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().authenticationVehicleManual(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            responseSuccess(liveData, responseBody.getDescription(), responseBody);
                        }
                    }else{
                        responseError(liveData, "上级系统错误", baseResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call,  Throwable e) {
                    responseError(liveData, "申诉车辆失败,请检查网络连接", e);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 获取配置信息接口调用
     */
    public LiveData<BaseDto<Object>> getRegionSetting(Map<String, String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        final GetRegionSettingResponse getRegionSettingResponse_error = new GetRegionSettingResponse();
        try {
            String postData = RetrofitUtil.getPostData(Global.sessionid,"getRegionSetting",params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getRegionSetting(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {

                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetRegionSettingResponse regionSettingResponse = JsonUtil.json2Obj(data, GetRegionSettingResponse.class);
                                if(regionSettingResponse != null){
                                    responseSuccess(liveData, responseBody.getDescription(), regionSettingResponse);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), getRegionSettingResponse_error);
                                }
                            } else {
                                responseError(liveData, responseBody.getDescription(), getRegionSettingResponse_error);
                            }
                        }
                    }else{
                        responseError(liveData, "上级系统错误", getRegionSettingResponse_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    responseError(liveData, "获取配置信息失败,请检查网络连接", e,"getRegionSetting");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

}

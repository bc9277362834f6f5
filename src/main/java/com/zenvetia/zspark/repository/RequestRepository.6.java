package com.zenvetia.zspark.repository;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CouponToUseResponse;
import com.zenvetia.zspark.model.GetPayDesResponse;
import com.zenvetia.zspark.model.GetPayStatueResponse;
import com.zenvetia.zspark.model.GetPrePayForDiscountResponse;
import com.zenvetia.zspark.model.IntegralDiscountListResponse;
import com.zenvetia.zspark.model.PayResponse;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.DesUtils;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestRepository extends BaseRepository {
    private Context mContext;

    public LiveData<BaseDto<Object>> getPayDescription(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final GetPayDesResponse getPayDesResponse_error = new GetPayDesResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getPayDescription", map);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().getPayDescription(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    GetPayDesResponse getPayDesResponse = JsonUtil
                                            .json2Obj(responseJson, GetPayDesResponse.class);
                                    if (getPayDesResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), getPayDesResponse);
                                    }else {
                                        responseError(liveData,baseResponse.getDescription(),getPayDesResponse_error);
                                    }
                                }else {
                                    responseError(liveData,baseResponse.getDescription(),getPayDesResponse_error);
                                }
                            }else {
                                responseError(liveData, "上级系统错误", getPayDesResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            responseError(liveData, "", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getPayStatue(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final GetPayStatueResponse getPayStatueResponse_error = new GetPayStatueResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getPayStatue", map);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().getPayStatue(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                if (baseResponse.getResult() == 1) {
                                    responseError(liveData, baseResponse.getDescription(), baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    GetPayStatueResponse getPayStatueResponse = JsonUtil
                                            .json2Obj(responseJson, GetPayStatueResponse.class);
                                    if (getPayStatueResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), getPayStatueResponse);
                                    } else {
                                        responseError(liveData, baseResponse.getDescription(), getPayStatueResponse_error);
                                    }
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), getPayStatueResponse_error);
                                }
                            } else {
                                responseError(liveData, "上级系统错误", getPayStatueResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            responseError(liveData, "获取支付结果失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }


    /*
    充值
     */
    public LiveData<BaseDto<Object>> toPrePayForCharge(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final PayResponse payResponse_error = new PayResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "toPrePayForCharge", map);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().toPrePayForCharge(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                if (baseResponse.getResult() == 1) {
                                    responseError(liveData, baseResponse.getDescription(), baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    PayResponse payResponse = JsonUtil.json2Obj(responseJson, PayResponse.class);
                                    if (payResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                    } else {
                                        responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                    }
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                }
                                responseError(liveData, "无条件执行", payResponse_error);
                            } else {
                                responseError(liveData, "上级系统错误", payResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            responseError(liveData, "支付失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    /*
    优惠时段支付
     */
    public LiveData<BaseDto<Object>> toDiscountTimePrePay(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final PayResponse payResponse_error = new PayResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "toDiscountTimePrePay", map);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().toDiscountTimePrePay(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                if (baseResponse.getResult() == 1) {
                                    responseError(liveData, baseResponse.getDescription(), baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    PayResponse payResponse = JsonUtil.json2Obj(responseJson, PayResponse.class);
                                    if (payResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                    } else {
                                        responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                    }
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                }
                                responseError(liveData, "无条件执行", payResponse_error);
                            } else {
                                responseError(liveData, "上级系统错误", payResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            responseError(liveData, "支付失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getCouponToUse(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final CouponToUseResponse couponToUseResponse_error = new CouponToUseResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getCouponToUse", map);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().getCouponToUse(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    CouponToUseResponse couponToUseResponse = JsonUtil
                                            .json2Obj(responseJson, CouponToUseResponse.class);
                                    if (couponToUseResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), couponToUseResponse);
                                    }else {
                                        responseError(liveData, baseResponse.getDescription(), couponToUseResponse_error);
                                    }
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), couponToUseResponse_error);
                                }
                            }else {
                                responseError(liveData, "上级系统错误", couponToUseResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            responseError(liveData, "获取最优停车券失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> toPrePay(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final PayResponse payResponse_error = new PayResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "toPrePay", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().toPrePay(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    PayResponse payResponse = JsonUtil.json2Obj(responseJson, PayResponse.class);
                                    if (payResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                    }else {
                                        responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                    }
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                }
                                responseError(liveData, "无条件执行", payResponse_error);
                            }else {
                                responseError(liveData, "上级系统错误", payResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            responseError(liveData, "支付失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> toPrePayMore(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final PayResponse payResponse_error = new PayResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "toPrePayMore", map);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().toPrePayMore(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    PayResponse payResponse = JsonUtil.json2Obj(responseJson, PayResponse.class);
                                    if (payResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                    }else {
                                        responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                    }
                                }
                                responseError(liveData, "无条件执行", payResponse_error);
                            }else {
                                responseError(liveData, "上级系统错误", payResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            responseError(liveData, "支付失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getPrePayForDiscount(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final GetPrePayForDiscountResponse getPrePayForDiscountResponse_error =
                    new GetPrePayForDiscountResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getPrePayForDiscount", map);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().getPrePayForDiscount(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    GetPrePayForDiscountResponse payResponse = JsonUtil.
                                            json2Obj(responseJson, GetPrePayForDiscountResponse.class);
                                    if (payResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                    }else {
                                        responseError(liveData, baseResponse.getDescription(), getPrePayForDiscountResponse_error);
                                    }
                                }
                                responseError(liveData, "无条件执行", getPrePayForDiscountResponse_error);
                            }else {
                                responseError(liveData,"上级系统错误", getPrePayForDiscountResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            responseError(liveData, "支付失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> exchangeIntegralDiscount(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final BaseResponse baseResponse_error = new BaseResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "exchangeIntegralDiscount", map);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().exchangeIntegralDiscount(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                responseSuccess(liveData, baseResponse.getDescription(), baseResponse);

                            }else {
                                responseError(liveData,"上级系统错误", baseResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            responseError(liveData, "兑换停车券失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getIntegralDiscountList(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final IntegralDiscountListResponse discountListResponse_error =
                    new IntegralDiscountListResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getIntegralDiscountList", map);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().getIntegralDiscountList(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    IntegralDiscountListResponse discountListResponse = JsonUtil
                                            .json2Obj(responseJson, IntegralDiscountListResponse.class);
                                    if (discountListResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), discountListResponse);
                                    } else {
                                        responseError(liveData, baseResponse.getDescription(), discountListResponse_error);
                                    }
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), discountListResponse_error);
                                }
                            }else {
                                responseError(liveData, "上级系统错误", discountListResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            responseError(liveData, "获取积分兑换列表失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

}

package com.zenvetia.zspark.repository;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CategoryItemResponse;
import com.zenvetia.zspark.model.CcbUrlResponse;
import com.zenvetia.zspark.model.GetAccountCouponTimeListResponse;
import com.zenvetia.zspark.model.GetDiscountTimeListResponse;
import com.zenvetia.zspark.model.GetFirstPageIconResponse;
import com.zenvetia.zspark.model.NewListInfoResponse;
import com.zenvetia.zspark.model.RoadMonthlyRecordResponse;
import com.zenvetia.zspark.model.UploadImageResponse;
import com.zenvetia.zspark.model.VehicleVipListRecordOldResponse;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.DesUtils;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestRepository extends BaseRepository {


    private Context mContext;


    public LiveData<BaseDto<Object>> uploadHeadImage(Map<String, String> map, File file) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final UploadImageResponse errorResponse = new UploadImageResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "uploadHeadImage", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            MultipartBody.Part part = RetrofitUtil.fileToMultipartBodyPart(postdata, file);
            RetrofitUtil.getInstance(mContext).getService().uploadHeadImage(requestBody,part).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                UploadImageResponse response1 = JsonUtil.json2Obj(data, UploadImageResponse.class);
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "上传失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getCcbSignUrl(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final BaseResponse errorResponse = new BaseResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getCcbSignUrl", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getCcbSignUrl(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                try {
                                    CcbUrlResponse response1 = JsonUtil.json2Obj(data, CcbUrlResponse.class);
                                    if (response1 != null){
                                        responseSuccess(liveData, baseResponse.getDescription(), response1);
                                    }else {
                                        responseError(liveData, baseResponse.getDescription(), errorResponse);
                                    }
                                }catch (Exception e){
                                    responseError(liveData,e.getMessage(), errorResponse);
                                }
                            }else {
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        responseError(liveData, "解约失败", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "上传失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> changeAccountType(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "changeAccountType", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().changeAccountType(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse, "changeAccountType");
                        }else {
                            if (baseResponse.getResult() == 0){
                                responseSuccess(liveData, baseResponse.getDescription(), baseResponse);
                            }else {
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取资讯板块信息失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }


    public LiveData<BaseDto<Object>> getCategoryInfo(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getCategoryInfo", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getCategoryInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                CategoryItemResponse response1 = JsonUtil.json2Obj(data, CategoryItemResponse.class);
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取资讯板块信息失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getFirstPageIcon(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getFirstPageIcon", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getFirstPageIcon(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetFirstPageIconResponse response1 = JsonUtil.json2Obj(data, GetFirstPageIconResponse.class);
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取app首页排列图标信息失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getHotNewsListInfo(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getHotNewsListInfo", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getHotNewsListInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                NewListInfoResponse response1 = JsonUtil.json2Obj(data, NewListInfoResponse.class);
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取首页热点资讯失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getDiscountTimeList(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getDiscountTimeList", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getDiscountTimeList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetDiscountTimeListResponse response1 = JsonUtil.json2Obj(data, GetDiscountTimeListResponse.class);
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取首页热点资讯失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getAccountCouponTimeList(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getAccountCouponTimeList", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getAccountCouponTimeList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetAccountCouponTimeListResponse response1 = JsonUtil.json2Obj(data, GetAccountCouponTimeListResponse.class);
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取首页热点资讯失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getVehicleVipListForParkpot(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final VehicleVipListRecordOldResponse errorResponse = new VehicleVipListRecordOldResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "parkpot/getVehicleVipList", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getVehicleVipListForParkpot(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                VehicleVipListRecordOldResponse response1 = JsonUtil.json2Obj(data, VehicleVipListRecordOldResponse.class);
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取停车场包月记录失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getVehicleVipList(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "roadside/getVehicleVipList", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getVehicleVipList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                RoadMonthlyRecordResponse response1 = JsonUtil.json2Obj(data, RoadMonthlyRecordResponse.class);
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取包月记录失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

}

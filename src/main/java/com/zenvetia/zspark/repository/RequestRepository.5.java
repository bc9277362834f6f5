package com.zenvetia.zspark.repository;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetParkpotBusinessFeeResponse;
import com.zenvetia.zspark.model.IndexListResponse;
import com.zenvetia.zspark.model.MyHphmListResponse;
import com.zenvetia.zspark.model.ParkPotInfoListByNameResponse;
import com.zenvetia.zspark.model.ParkPotInfoListResponse;
import com.zenvetia.zspark.model.ParkRecordListResponse;
import com.zenvetia.zspark.model.SuggestListResponse;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.DesUtils;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;

import java.io.File;
import java.util.List;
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

    /**
     * 通过gps信息获取附近停车场
     */
    public LiveData<BaseDto<Object>> getParkpotListByGps(Map<String, String> params) {
        final MutableLiveData data = new MutableLiveData();
        try {
            final ParkPotInfoListResponse error = new ParkPotInfoListResponse();
            String json = RetrofitUtil.getPostData(Global.sessionid, "getParkpotListByGps", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getParkpotListByGps(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            String result = DesUtils.decodeInfo(body.getData(), "DES_KEY_PLACEHOLDER");
                            LogUtils.d("data", result);
                            ParkPotInfoListResponse responseData = JsonUtil.json2Obj(result, ParkPotInfoListResponse.class);
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        responseError(data, "上级系统错误", error);
                    }
                    responseError(data, "无条件执行", error);
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(data, "获取附近停车场数据失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 通过name获取附近停车场
     */
    public LiveData<BaseDto<Object>> getParkpotListByName(Map<String, String> params) {
        final MutableLiveData data = new MutableLiveData();
        try {
            final ParkPotInfoListResponse error = new ParkPotInfoListResponse();
            String json = RetrofitUtil.getPostData(Global.sessionid, "getParkpotListByName", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getParkpotListByName(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            String result = DesUtils.decodeInfo(body.getData(), "DES_KEY_PLACEHOLDER");
                            LogUtils.d("data", result);
                            ParkPotInfoListByNameResponse responseData = JsonUtil.json2Obj(result, ParkPotInfoListByNameResponse.class);
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(data, "获取附近停车场数据失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public LiveData<BaseDto<Object>> getIndex(Map<String, String> params) {
        final MutableLiveData data = new MutableLiveData();
        try {
            final IndexListResponse error = new IndexListResponse();
            String json = RetrofitUtil.getPostData(Global.sessionid, "getIndex", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getCarouselList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            String result = DesUtils.decodeInfo(body.getData(), "DES_KEY_PLACEHOLDER");
                            LogUtils.d("data", result);
                            IndexListResponse responseData = JsonUtil.json2Obj(result, IndexListResponse.class);
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        responseError(data, "上级系统错误", error, "getIndex");
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(data, "获取轮播图失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
    /**
     * 查询停车费
     */
    public LiveData<BaseDto<Object>> getParkpotBusinessFee(Map<String, String> params) {
        final MutableLiveData data = new MutableLiveData();
        try {
            final GetParkpotBusinessFeeResponse error = new GetParkpotBusinessFeeResponse();
            String json = RetrofitUtil.getPostData(Global.sessionid, "getParkpotBusinessFee", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getParkpotBusinessFee(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            String result = DesUtils.decodeInfo(body.getData(),Global.key);
                            LogUtils.d("data", result);
                            GetParkpotBusinessFeeResponse responseData = JsonUtil.json2Obj(result, GetParkpotBusinessFeeResponse.class);
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(data, "停车场停车费查询失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 上传问题反馈
     */
    public LiveData<BaseDto<Object>> uploadSuggest(Map<String, String> params, List<File> files) {
        final MutableLiveData data = new MutableLiveData();
        try {
            final BaseResponse error = new BaseResponse();
            String json = RetrofitUtil.getPostData(Global.sessionid, "uploadSuggest", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            List<MultipartBody.Part> fileParts = RetrofitUtil.filesToMultipartBodyParts(json, files);
            RetrofitUtil.getInstance(mContext).getService().uploadSuggest(requestBody, fileParts).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        responseSuccess(data, "反馈成功", body);
                    } else {
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(data, "提交失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 获取意见反馈列表
     */
    public LiveData<BaseDto<Object>> getSuggestList(Map<String, String> params) {
        final MutableLiveData data = new MutableLiveData();
        try {
            final SuggestListResponse error = new SuggestListResponse();
            String json = RetrofitUtil.getPostData(Global.sessionid, "getSuggestList", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getSuggestList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            String result = DesUtils.decodeInfo(body.getData(), Global.key);
                            LogUtils.d("data", result);
                            SuggestListResponse responseData = JsonUtil.json2Obj(result, SuggestListResponse.class);
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(data, "获取反馈列表失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 根据车牌查询停车记录
     */
    public LiveData<BaseDto<Object>> getBusinessListByHphm(Map<String, String> params) {
        final MutableLiveData data = new MutableLiveData();
        try {
            final ParkRecordListResponse error = new ParkRecordListResponse();
            String json = RetrofitUtil.getPostData(Global.sessionid, "getBusinessListByHphm", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getBusinessListByHphm(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            String result = DesUtils.decodeInfo(body.getData(), Global.key);
                            LogUtils.d("data", result);
                            ParkRecordListResponse responseData = JsonUtil.json2Obj(result, ParkRecordListResponse.class);
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(data, "获取停车记录失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public LiveData<BaseDto<Object>> getParkInfoByHphm(Map<String, String> params) {
        final MutableLiveData data = new MutableLiveData();
        try {
            final VehicleInfo error = new VehicleInfo();
            String json = RetrofitUtil.getPostData(Global.sessionid, "getParkInfoByHphm", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getParkInfoByHphm(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            String result = DesUtils.decodeInfo(body.getData(), Global.key);
                            LogUtils.d("data", result);
                            VehicleInfo responseData = JsonUtil.json2Obj(result, VehicleInfo.class);
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            responseError(data, body.getDescription(), error);
                        }
                        responseError(data, "无条件执行", error);
                    } else {
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(data, "获取当前车辆正在停放的记录失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 获取当前用户常用车列表
     */
    public LiveData<BaseDto<Object>> getMyHphmList(Map<String, String> params) {
        final MutableLiveData data = new MutableLiveData();
        try {
            final MyHphmListResponse error = new MyHphmListResponse();
            String json = RetrofitUtil.getPostData(Global.sessionid, "getMyHphmList", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getMyHphmList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            String result = DesUtils.decodeInfo(body.getData(), Global.key);
                            LogUtils.d("data", result);
                            MyHphmListResponse responseData = JsonUtil.json2Obj(result, MyHphmListResponse.class);
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(data, "获取常用车辆失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

}

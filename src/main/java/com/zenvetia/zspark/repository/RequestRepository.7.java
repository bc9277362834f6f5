package com.zenvetia.zspark.repository;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.AppealCancelResponse;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CarouselListResponse;
import com.zenvetia.zspark.model.DiscountListResponse;
import com.zenvetia.zspark.model.PayResponse;
import com.zenvetia.zspark.model.ScroeTransListResponse;
import com.zenvetia.zspark.model.SignInResponse;
import com.zenvetia.zspark.model.VersionInfoResponse;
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

    /**
     * 查询积分记录
     */
    public LiveData<BaseDto<Object>> getScroeTransList(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        ScroeTransListResponse errorData = new ScroeTransListResponse();
        try {
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "getScroeTransList", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().getScroeTransList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);//解密
                            LogUtils.d("data", data);
                            ScroeTransListResponse response1 = JsonUtil.json2Obj(data, ScroeTransListResponse.class);
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取积分记录失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 生成订单
     */
    public LiveData<BaseDto<Object>> toRecharge(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        PayResponse errorData = new PayResponse();
        try {
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "toRecharge", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().toRecharge(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);//解密
                            LogUtils.d("data", data);
                            PayResponse response1 = JsonUtil.json2Obj(data, PayResponse.class);
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "充值失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 领取停车券
     */
    public LiveData<BaseDto<Object>> lyDiscount(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        BaseResponse errorData = new BaseResponse();
        try {
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "lyDiscount", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().lyDiscount(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        responseSuccess(liveData, baseResponse.getDescription(), errorData);
                    } else {
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "领取停车券失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 注销会员
     */
    public LiveData<BaseDto<Object>> closeAccountInfo(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        BaseResponse errorData = new BaseResponse();
        try {
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "closeAccountInfo", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().closeAccountInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse, "closeAccountInfo");
                            return;
                        }
                        responseSuccess(liveData, baseResponse.getDescription(), errorData);
                    } else {
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "注销失败,请检查网络连接", t);

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 注销会员---新
     */
    public LiveData<BaseDto<Object>> closeAccountInfoNew(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        BaseResponse errorData = new BaseResponse();
        try {
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "closeAccountInfoNew", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().closeAccountInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse, "closeAccountInfo");
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);//解密
                            LogUtils.d("data", data);
                            AppealCancelResponse response1 = JsonUtil.json2Obj(data, AppealCancelResponse.class);
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "注销失败,请检查网络连接", t);

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 获取停车券列表
     */
    public LiveData<BaseDto<Object>> getDiscountList(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        DiscountListResponse errorData = new DiscountListResponse();
        try {
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "getDiscountList", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().getDiscountList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);//解密
                            LogUtils.d("data", data);
                            DiscountListResponse response1 = JsonUtil.json2Obj(data, DiscountListResponse.class);
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取停车券列表失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 设置
     */
    public LiveData<BaseDto<Object>> settingSwitch(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        BaseResponse errorData = new BaseResponse();
        try {
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "settingSwitch", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().settingSwitch(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        responseSuccess(liveData, baseResponse.getDescription(), baseResponse);
                    } else {
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "设置失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 退出登录
     */
    public LiveData<BaseDto<Object>> logout(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        BaseResponse errorData = new BaseResponse();
        try {
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "logout", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().logout(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        responseSuccess(liveData, baseResponse.getDescription(), baseResponse);
                    } else {
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "退出失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 检查版本
     */
    public LiveData<BaseDto<Object>> versionCheck(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        VersionInfoResponse errorData = new VersionInfoResponse();
        try {
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "versionCheck", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().versionCheck(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), "DES_KEY_PLACEHOLDER");//解密
                            LogUtils.d("data", data);
                            VersionInfoResponse response1 = JsonUtil.json2Obj(data, VersionInfoResponse.class);
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                        responseError(liveData, "无条件执行", errorData);
                    } else {
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "检查版本更新失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 获取启动页接口
     */
    public LiveData<BaseDto<Object>> getCarouselList(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        CarouselListResponse errorData = new CarouselListResponse();
        try {
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "getCarouselList", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().getCarouselList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), "DES_KEY_PLACEHOLDER");//解密
                            LogUtils.d("data", data);
                            CarouselListResponse response1 = JsonUtil.json2Obj(data, CarouselListResponse.class);
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取启动页失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 签到
     */
    public LiveData<BaseDto<Object>> signIn(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        SignInResponse errorData = new SignInResponse();
        try {
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "signIn", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().signIn(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);//解密
                            LogUtils.d("data", data);
                            SignInResponse response1 = JsonUtil.json2Obj(data, SignInResponse.class);
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "签到失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }
}

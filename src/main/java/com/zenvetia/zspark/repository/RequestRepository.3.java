package com.zenvetia.zspark.repository;

import android.app.Activity;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.base.BaseViewModel;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BalanceRefundDataResponse;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GetAccountOptunitTransListResponse;
import com.zenvetia.zspark.model.GetChargeStateResponse;
import com.zenvetia.zspark.model.GetConnectorInfoBySnResponse;
import com.zenvetia.zspark.model.GetEvBusinessInfoResponse;
import com.zenvetia.zspark.model.GetRoadCalculateFee;
import com.zenvetia.zspark.model.GetStationListByGpsResponse;
import com.zenvetia.zspark.model.GetWalletResponse;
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

// Network requests that post encrypted data to the server, decode the reply and pass
// the result or an error to the caller's LiveData.
public class RequestRepository extends BaseRepository {
    private Context mContext;
    private BaseViewModel mViewModel;


    /**
     * 获取运营单位分区钱包交易记录
     */
    public LiveData<BaseDto<Object>> getAccountOptunitTransList(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            GetAccountOptunitTransListResponse errorModel = new GetAccountOptunitTransListResponse();
            String inData = RetrofitUtil.getPostData(Global.sessionid, "getAccountOptunitTransList", params);
            RequestBody inBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), inData);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext)
                    .getService().getAccountOptunitTransList(inBody);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse model = response.body();
                    String msg = "";
                    if (model != null) {
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);

                            GetAccountOptunitTransListResponse m = JsonUtil.json2Obj(dat, GetAccountOptunitTransListResponse.class);


                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"获取运营单位分区钱包交易记录失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 查询路内停车记录返回金额
     */
    public LiveData<BaseDto<Object>> getRoadCalculateFee(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            GetRoadCalculateFee errorModel = new GetRoadCalculateFee();
            String inData = RetrofitUtil.getPostData(Global.sessionid, "getRoadCalculateFee", params);
            RequestBody inBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), inData);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext)
                    .getService().getRoadCalculateFee(inBody);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse model = response.body();
                    String msg = "";
                    if (model != null) {
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);

                            GetRoadCalculateFee m = JsonUtil.json2Obj(dat, GetRoadCalculateFee.class);

                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"路内停车费查询失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }




    /*查询充电状态getChargeState*/
    public LiveData<BaseDto<Object>> getChargeState(Map<String,String> params, Activity activity){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            GetChargeStateResponse errorModel = new GetChargeStateResponse();
            String inData = RetrofitUtil.getPostData(Global.sessionid, "getChargeState", params);
            RequestBody inBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), inData);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext)
                    .getService().getChargeState(inBody);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse model = response.body();
                    String msg = "";
                    if (model != null) {
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);
                            GetChargeStateResponse m = JsonUtil.json2Obj(dat, GetChargeStateResponse.class);
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    mViewModel.dismissLoading();
                    responseError(liveData,"网络出错，请检查网络连接",errorModel);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /*获取附近充电站数据*/
    public LiveData<BaseDto<Object>> getStationListByGps(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            GetStationListByGpsResponse errorModel = new GetStationListByGpsResponse();
            String inData = RetrofitUtil.getPostData(Global.sessionid, "sj/getStationListByGps", params);
            RequestBody inBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), inData);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext)
                    .getService().getStationListByGps(inBody);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse model = response.body();
                    String msg = "";
                    if (model != null) {
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("xyh_地图充电桩", dat);
                            GetStationListByGpsResponse m = JsonUtil.json2Obj(dat, GetStationListByGpsResponse.class);
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"获取附近充电站数据失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /*获取充电订单明细getEvBusinessInfo*/
    public LiveData<BaseDto<Object>> getEvBusinessInfo(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            GetEvBusinessInfoResponse errorModel = new GetEvBusinessInfoResponse();
            String inData = RetrofitUtil.getPostData(Global.sessionid, "getEvBusinessInfo", params);
            RequestBody inBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), inData);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext)
                    .getService().getEvBusinessInfo(inBody);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse model = response.body();
                    String msg = "";
                    if (model != null) {
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);
                            GetEvBusinessInfoResponse m = JsonUtil.json2Obj(dat, GetEvBusinessInfoResponse.class);
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"获取充电订单明细失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /*请求终端设备信息getConnectorInfoBySn*/
    public LiveData<BaseDto<Object>> getConnectorInfoBySn(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            GetConnectorInfoBySnResponse errorModel = new GetConnectorInfoBySnResponse();
            String inData = RetrofitUtil.getPostData(Global.sessionid, "getConnectorInfoBySn", params);
            RequestBody inBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), inData);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext)
                    .getService().getConnectorInfoBySn(inBody);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse model = response.body();
                    String msg = "";
                    if (model != null) {
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);
                            GetConnectorInfoBySnResponse m = JsonUtil.json2Obj(dat, GetConnectorInfoBySnResponse.class);
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"获取终端设备信息失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }


    /**
     * 运营单位充值
     */
    public LiveData<BaseDto<Object>> toOptunitRecharge(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            PayResponse errorModel = new PayResponse();

            String inData = RetrofitUtil.getPostData(Global.sessionid, "toOptunitRecharge", params);

            RequestBody inBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), inData);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext)
                    .getService().toOptunitRecharge(inBody);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse model = response.body();
                    String msg = "";
                    if (model != null) {
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);
                            PayResponse m = JsonUtil.json2Obj(dat, PayResponse.class);
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            responseError(liveData, model.getDescription(), errorModel);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", errorModel);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"充值失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }


    /**
     * 查询用户分区钱包余额
     */
    public LiveData<BaseDto<Object>> getWallet(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            GetWalletResponse errorModel = new GetWalletResponse();

            String inData = RetrofitUtil.getPostData(Global.sessionid, "getWallet", params);

            RequestBody inBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), inData);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext)
                    .getService().getWallet(inBody);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse model = response.body();
                    String msg = "";
                    if (model != null) {
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                            return;
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);
                            GetWalletResponse m = JsonUtil.json2Obj(dat, GetWalletResponse.class);
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            responseError(liveData, model.getDescription(), errorModel);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", errorModel);
                    }
                    responseError(liveData, "无条件执行", errorModel);

                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "getWallet", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 余额退款申请
     */
    public LiveData<BaseDto<Object>> balanceRefund(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            BalanceRefundDataResponse errorModel = new BalanceRefundDataResponse();

            String inData = RetrofitUtil.getPostData(Global.sessionid, "balanceRefund", params);

            RequestBody inBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), inData);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext)
                    .getService().balanceRefund(inBody);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse model = response.body();
                    String msg = "";
                    if (model != null) {
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);

                            BalanceRefundDataResponse m = JsonUtil.json2Obj(dat, BalanceRefundDataResponse.class);


                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            responseError(liveData, model.getDescription(), errorModel);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", errorModel);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"余额退款失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }
}

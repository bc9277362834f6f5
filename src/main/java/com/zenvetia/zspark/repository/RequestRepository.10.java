package com.zenvetia.zspark.repository;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.base.BaseViewModel;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CategoryItemResponse;
import com.zenvetia.zspark.model.GroupListResponse;
import com.zenvetia.zspark.model.ParkRecordListResponse;
import com.zenvetia.zspark.model.ParkpointInfoResponse;
import com.zenvetia.zspark.model.PayCityResponse;
import com.zenvetia.zspark.model.PayResponse;
import com.zenvetia.zspark.model.RepairPointResponse;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.DesUtils;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;
import com.tencent.mm.opensdk.utils.Log;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求类
 */
public class RequestRepository extends BaseRepository {
    private BaseViewModel mViewModel;
    private Context mContext;

    @Override
    public void responseSuccess(MutableLiveData liveData, String data, Object obj) {
        BaseDto baseDto = new BaseDto();
        baseDto.setStatusCode("0");
        if (data != null && !data.isEmpty()) {
            baseDto.setStatusDesc(data);
        } else {
            baseDto.setStatusDesc("成功");
        }
        baseDto.setData(obj);
        liveData.postValue(baseDto);
        mViewModel.dismissLoading();
    }

    @Override
    public void responseError(MutableLiveData liveData, String data, boolean messageFee, Object obj) {

    }

    @Override
    public void responseError(MutableLiveData liveData, String data, Object obj, String sassId) {
        RequestResult(liveData, data, obj);
        if (sassId.equals("getRegionSetting")
                || sassId.equals("getIndex")
                || sassId.equals("getVehicleList")) {
            mViewModel.showTipDialog(data);
        } else {
            mViewModel.dismissLoading();
        }
    }

    @Override
    public void responseError(MutableLiveData liveData, String data, Object obj) {
        RequestResult(liveData, data, obj);
        mViewModel.dismissLoading();
        if (null == data || data.equals("无条件执行") || data.equals("数据解析失败") || data.equalsIgnoreCase("SESSION已失效")) {
            return;
        }
        mViewModel.showTipDialogOnly(data);
    }

    /**
     * 路内包月预缴费
     */
    public LiveData<BaseDto<Object>> toVipPrePay(Map<String, String> map) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            CategoryItemResponse categoryItemResponse = new CategoryItemResponse();
            String params = RetrofitUtil.getPostData(Global.sessionid, "roadside/toVipPrePay", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().toVipPrePay(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                PayResponse payResponse = JsonUtil.json2Obj(data, PayResponse.class);
                                if (payResponse != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                                }
                            } else {
                                responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "路内包月预缴费失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return liveData;
    }

    /**
     * 停车场包月预缴费
     */
    public LiveData<BaseDto<Object>> toParkpotVipPrePay(Map<String, String> map) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            PayCityResponse categoryItemResponse = new PayCityResponse();
            String params = RetrofitUtil.getPostData(Global.sessionid, "sj/toParkpotVipPrePay", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().toParkpotVipPrePayNew(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                PayCityResponse payCityResponse = JsonUtil.json2Obj(data, PayCityResponse.class);
                                if (payCityResponse != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), payCityResponse);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                                }
                            } else {
                                responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "停车场包月预缴费失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return liveData;
    }

    /**
     * 单独停车场包月预缴费
     */
    public LiveData<BaseDto<Object>> toSingleParkpotVipPrePay(Map<String, String> map) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            PayResponse categoryItemResponse = new PayResponse();
            String params = RetrofitUtil.getPostData(Global.sessionid, "parkpot/toParkpotVipPrePay", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().toSingleParkpotVipPrePay(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                PayResponse payResponse = JsonUtil.json2Obj(data, PayResponse.class);
                                if (payResponse != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                                }
                            } else {
                                responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "停车场包月预缴费失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return liveData;
    }

    /**
     * 获取收费区列表信息
     */
    public LiveData<BaseDto<Object>> getGroupList(Map<String, String> map) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            CategoryItemResponse categoryItemResponse = new CategoryItemResponse();
            String params = RetrofitUtil.getPostData(Global.sessionid, "getGroupList", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().getGroupList(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("进入data", data);
                                Log.i("进入200页面: " + data, System.currentTimeMillis() + "");
                                GroupListResponse groupList = JsonUtil.json2Obj(data, GroupListResponse.class);
                                if (groupList != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), groupList);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                                }
                            } else {
                                responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取收费区失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 获取可包月的停车点
     */
    public LiveData<BaseDto<Object>> getParkpointVipList(Map<String, String> map) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            CategoryItemResponse categoryItemResponse = new CategoryItemResponse();
            String params = RetrofitUtil.getPostData(Global.sessionid, "getParkpointVipList", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().getParkpointVipList(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                ParkpointInfoResponse groupList = JsonUtil.json2Obj(data, ParkpointInfoResponse.class);
                                if (groupList != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), groupList);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                                }
                            } else {
                                responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取可包月的停车点失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return liveData;
    }

    /**
     * 设置甬舟一体化签约状态
     */
    public LiveData<BaseDto<Object>> settingYzythOpenState(Map<String, String> map) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            CategoryItemResponse categoryItemResponse = new CategoryItemResponse();
            String params = RetrofitUtil.getPostData(Global.sessionid, "settingYzythOpenState", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().settingYzythOpenState(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else if (baseResponse.getResult() == 0) {
                            responseSuccess(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "设置甬舟一体化签约状态失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return liveData;
    }

    /**
     * 获取当前用户信用分
     */
    public LiveData<BaseDto<Object>> getCreditPoint(Map<String, String> map) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            RepairPointResponse repairPointResponse = new RepairPointResponse();
            String params = RetrofitUtil.getPostData(Global.sessionid, "getCreditPoint", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().getCreditPoint(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else if (baseResponse.getResult() == 0) {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                RepairPointResponse repairPoint = JsonUtil.json2Obj(data, RepairPointResponse.class);
                                responseSuccess(liveData, baseResponse.getDescription(), repairPoint);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), repairPointResponse);
                            }
                        } else {
                            responseError(liveData, baseResponse.getDescription(), repairPointResponse);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", repairPointResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取当前用户信用分", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return liveData;
    }

    /**
     * 设置支付宝停车助手开启状态
     */
    public LiveData<BaseDto<Object>> settingZfbtczsState(Map<String, String> map) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse errorResponse = new BaseResponse();
            String params = RetrofitUtil.getPostData(Global.sessionid, "settingZfbtczsState", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().settingZfbtczsState(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            responseSuccess(liveData, baseResponse.getDescription(), baseResponse);
                        }
                    } else {
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "设置支付宝停车助手失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return liveData;
    }

    /**
     * 按号牌获取业务列表
     */
    public LiveData<BaseDto<Object>> getBusinessListTicketByHphm(Map<String, String> map) {
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            ParkRecordListResponse parkRecordListResponse = new ParkRecordListResponse();
            String params = RetrofitUtil.getPostData(Global.sessionid, "getBusinessListTicketByHphm", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().getBusinessListByHphm(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                ParkRecordListResponse recordListResponse = JsonUtil.json2Obj(data, ParkRecordListResponse.class);
                                if (recordListResponse != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), recordListResponse);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), parkRecordListResponse);
                                }
                            } else {
                                responseError(liveData, baseResponse.getDescription(), parkRecordListResponse);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", parkRecordListResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取滑块验证码失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return liveData;
    }

    public void RequestResult(MutableLiveData liveData, String data, Object obj) {
        data = (null == data) ? "" : data;
        BaseDto baseDto = new BaseDto();
        if (obj instanceof Throwable) {
            baseDto.setStatusCode("-99");
        } else if (obj instanceof BaseResponse && ((BaseResponse) obj).getResult() == 1) {
            baseDto.setStatusCode("-1");
        } else if (data.equals("请求充电超时需重试")) {
            baseDto.setStatusCode("-2");
        } else if (data.equals("查询充电状态")) {
            baseDto.setStatusCode("-3");
        } else if (data.equals("getWallet")) {
            baseDto.setStatusCode("-4");
        } else if (data.equals("获取停车券列表失败,请检查网络连接")) {
            baseDto.setStatusCode("-5");
        } else if (data.equals("获取配置信息失败,请检查网络连接")) {
            baseDto.setStatusCode("-6");
        } else if (data.equals("无条件执行")) {
            baseDto.setStatusCode("-7");
        } else {
            baseDto.setStatusCode("1");
        }
        baseDto.setStatusDesc(data);
        baseDto.setData(obj);
        liveData.setValue(baseDto);
    }

}

package com.zenvetia.zspark.repository;

import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.CategoryItemResponse;
import com.zenvetia.zspark.model.CheckVipResponse;
import com.zenvetia.zspark.model.GetParkpotVipProductListResponse;
import com.zenvetia.zspark.model.ParkPotVipListResponse;
import com.zenvetia.zspark.model.ProductListResponse;
import com.zenvetia.zspark.model.ToCheckParkpotVipResponse;
import com.zenvetia.zspark.model.VehicleVipListRecordResponse;
import com.zenvetia.zspark.model.VipCalculateResponse;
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

    public LiveData<BaseDto<Object>> getParkpotVehicleVipListByPage(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final VehicleVipListRecordResponse vehicleVipListRecordResponse_error = new VehicleVipListRecordResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "sj/getParkpotVehicleVipListByPage", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getParkpotVehicleVipListByPage(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                VehicleVipListRecordResponse result = JsonUtil.json2Obj(jsonData, VehicleVipListRecordResponse.class);
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), vehicleVipListRecordResponse_error);
                                }
                            } else {
                                responseError(liveData, content.getDescription(), vehicleVipListRecordResponse_error);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", vehicleVipListRecordResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取包月记录失败", t);
                }
            });

            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getVipProductList(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            final CategoryItemResponse categoryItemResponse_error = new CategoryItemResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "roadside/getVipProductList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getVipProductList(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                ProductListResponse result = JsonUtil.json2Obj(jsonData, ProductListResponse.class);
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), categoryItemResponse_error);
                                }
                            } else {
                                responseError(liveData, content.getDescription(), categoryItemResponse_error);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", categoryItemResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取路内包月产品失败", t);
                }
            });

            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> checkVip(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            final CategoryItemResponse categoryItemResponse_error = new CategoryItemResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "roadside/checkVip", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().checkVip(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                CheckVipResponse result = JsonUtil.json2Obj(jsonData, CheckVipResponse.class);
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), categoryItemResponse_error);
                                }
                            } else {
                                responseError(liveData, content.getDescription(), categoryItemResponse_error);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", categoryItemResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "路内包月确认失败", t);
                }
            });

            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> toCheckParkpotVip(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            final ToCheckParkpotVipResponse toCheckParkpotVipResponse_error = new ToCheckParkpotVipResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "sj/toCheckParkpotVip", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().toCheckParkpotVip(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                ToCheckParkpotVipResponse result = JsonUtil.json2Obj(jsonData, ToCheckParkpotVipResponse.class);
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), toCheckParkpotVipResponse_error);
                                }
                            } else {
                                responseError(liveData, content.getDescription(), toCheckParkpotVipResponse_error);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", toCheckParkpotVipResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "停车场包月确认失败", t);
                }
            });

            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> toParkpotCheckVip(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            final ToCheckParkpotVipResponse toCheckParkpotVipResponse_error = new ToCheckParkpotVipResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "parkpot/checkVip", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().toParkpotCheckVip(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                ToCheckParkpotVipResponse result = JsonUtil.json2Obj(jsonData, ToCheckParkpotVipResponse.class);
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), toCheckParkpotVipResponse_error);
                                }
                            } else {
                                responseError(liveData, content.getDescription(), toCheckParkpotVipResponse_error);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", toCheckParkpotVipResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "停车场包月确认失败", t);
                }
            });

            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getVipCalculateFee(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            final VipCalculateResponse vipCalculateResponse_error = new VipCalculateResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "parkpot/getVipCalculateFee", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getVipCalculateFee(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                VipCalculateResponse result = JsonUtil.json2Obj(jsonData, VipCalculateResponse.class);
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), vipCalculateResponse_error);
                                }
                            } else {
                                responseError(liveData, content.getDescription(), vipCalculateResponse_error);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", vipCalculateResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取停车场包月种类失败", t);
                }
            });

            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getParkpotVipList(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            final ParkPotVipListResponse parkPotVipListResponse_error = new ParkPotVipListResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "parkpot/getParkpotVipList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getParkpotVipList(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                ParkPotVipListResponse result = JsonUtil.json2Obj(jsonData, ParkPotVipListResponse.class);
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), parkPotVipListResponse_error);
                                }
                            } else {
                                responseError(liveData, content.getDescription(), parkPotVipListResponse_error);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", parkPotVipListResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "包月停车场查询失败", t);
                }
            });

            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getParkpotVipListByPage(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            final ParkPotVipListResponse parkPotVipListResponse_error = new ParkPotVipListResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "sj/getParkpotVipListByPage", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getParkpotVipList(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                ParkPotVipListResponse result = JsonUtil.json2Obj(jsonData, ParkPotVipListResponse.class);
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), parkPotVipListResponse_error);
                                }
                            } else {
                                responseError(liveData, content.getDescription(), parkPotVipListResponse_error);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", parkPotVipListResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "包月停车场查询失败", t);
                }
            });

            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    public LiveData<BaseDto<Object>> getParkpotVipProductList(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            final GetParkpotVipProductListResponse getParkpotVipProductListResponse_error = new GetParkpotVipProductListResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "sj/getParkpotVipProductList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getParkpotVipProductList(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                GetParkpotVipProductListResponse result = JsonUtil.json2Obj(jsonData, GetParkpotVipProductListResponse.class);
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), getParkpotVipProductListResponse_error);
                                }
                            } else {
                                responseError(liveData, content.getDescription(), getParkpotVipProductListResponse_error);
                            }
                        }
                    } else {
                        responseError(liveData, "上级系统错误", getParkpotVipProductListResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取场库包月产品失败", t);
                }
            });

            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

}

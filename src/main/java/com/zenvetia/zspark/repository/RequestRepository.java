package com.zenvetia.zspark.repository;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.base.BaseViewModel;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.FixListResponse;
import com.zenvetia.zspark.model.GetMyCouponTimeResponse;
import com.zenvetia.zspark.model.NewListInfoResponse;
import com.zenvetia.zspark.model.ParkRecordListResponse;
import com.zenvetia.zspark.model.ParkRecordPicResponse;
import com.zenvetia.zspark.model.RecordParkpotDetailResponse;
import com.zenvetia.zspark.model.RecordRoadDetailResponse;
import com.zenvetia.zspark.model.TicketInfoListResponse;
import com.zenvetia.zspark.model.TransListResponse;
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

/**
 * Network requests that fetch parking, coupon, business and news data and pass the results to live data.
 */
public class RequestRepository extends BaseRepository{

    private BaseViewModel mViewModel;
    private Context mContext;

    private AlertDialog getChargeStateDialog = null;

    public RequestRepository(Context context, BaseViewModel baseViewModel) {
        super(context);
        this.mContext = context;
        this.mViewModel = baseViewModel;
    }

    /**
     * 获取订单详细
     */
    public LiveData<BaseDto<Object>> getParkpotBusinessInfo(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            RecordParkpotDetailResponse error = new RecordParkpotDetailResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getParkpotBusinessInfo", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getParkpotBusinessInfo(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            RecordParkpotDetailResponse recordParkpotDetailResponse = JsonUtil.json2Obj(decodeInfo, RecordParkpotDetailResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), recordParkpotDetailResponse);
                        } else {
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(responseData, "\u83b7\u53d6\u8ba2\u5355\u660e\u7ec6\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

    /**
     * 获取订单详细
     */
    public LiveData<BaseDto<Object>> getBusinessInfo(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            RecordRoadDetailResponse error = new RecordRoadDetailResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getBusinessInfo", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getBusinessInfo(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            RecordRoadDetailResponse recordRoadDetailResponse = JsonUtil.json2Obj(decodeInfo, RecordRoadDetailResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), recordRoadDetailResponse);
                        } else {
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(responseData, "\u83b7\u53d6\u8ba2\u5355\u660e\u7ec6\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

    /**
     * 获取账单
     */
    public LiveData<BaseDto<Object>> getFixDetail(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            TransListResponse error = new TransListResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getFixDetail", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getFixDetail(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            FixListResponse transListResponse = JsonUtil.json2Obj(decodeInfo, FixListResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), transListResponse);
                        } else {
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(responseData, "\u83b7\u53d6\u8d26\u5355\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }


    /**
     * 获取账单
     */
    public LiveData<BaseDto<Object>> getTransList(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            TransListResponse error = new TransListResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getTransList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getTransList(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            TransListResponse transListResponse = JsonUtil.json2Obj(decodeInfo, TransListResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), transListResponse);
                        } else {
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(responseData, "\u83b7\u53d6\u8d26\u5355\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

    /**
     * 获取停车券列表
     */
    public LiveData<BaseDto<Object>> getCouponList(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            TicketInfoListResponse error = new TicketInfoListResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getCouponList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getCouponList(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            TicketInfoListResponse ticketInfoListResponse = JsonUtil.json2Obj(decodeInfo, TicketInfoListResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), ticketInfoListResponse);
                        } else {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        }
                    } else {
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", responseBody);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(responseData, "\u83b7\u53d6\u505c\u8f66\u5238\u5217\u8868\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

    /**
     * 获取停车记录
     */
    public LiveData<BaseDto<Object>> getBusinessList(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            ParkRecordListResponse error = new ParkRecordListResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getBusinessList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getBusinessList(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            ParkRecordListResponse parkRecordListResponse = JsonUtil.json2Obj(decodeInfo, ParkRecordListResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), parkRecordListResponse);
                        } else {
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(responseData, "\u83b7\u53d6\u505c\u8f66\u8bb0\u5f55\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

    /**
     * 获取时长券数量
     */
    public LiveData<BaseDto<Object>> getMyCouponTime(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            GetMyCouponTimeResponse error = new GetMyCouponTimeResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getMyCouponTime", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getMyCouponTime(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            GetMyCouponTimeResponse getMyCouponTimeResponse = JsonUtil.json2Obj(decodeInfo, GetMyCouponTimeResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), getMyCouponTimeResponse);
                        } else {
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(responseData, "\u83b7\u53d6\u5f53\u524d\u7528\u6237\u5269\u4f59\u53ef\u7528\u65f6\u957f\u5238\u6570\u91cf\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

    /**
     * 获取新闻列表
     */
    public LiveData<BaseDto<Object>> getNewsList(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            NewListInfoResponse error = new NewListInfoResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getNewsListInfo", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getNewsListInfo(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            NewListInfoResponse newListInfoResponse = JsonUtil.json2Obj(decodeInfo, NewListInfoResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), newListInfoResponse);
                        } else {
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(responseData, "\u83b7\u53d6\u65b0\u95fb\u5217\u8868\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

    /**
     * 删除停车记录
     */
    public LiveData<BaseDto<Object>> deleteParkRecord(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            BaseResponse error = new BaseResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "deleteParkRecord", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().deleteParkRecord(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            BaseResponse baseResponse = JsonUtil.json2Obj(decodeInfo, BaseResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), baseResponse);
                        } else {
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(responseData, "\u5220\u9664\u505c\u8f66\u8bb0\u5f55\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

    /**
     * 获取停车记录的照片信息
     */
    public LiveData<BaseDto<Object>> getBusinessImgUrl(Map<String, String> params) {
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            BaseResponse error = new BaseResponse();

            String data = RetrofitUtil.getPostData(Global.sessionid, "getBusinessImgUrl", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().deleteParkRecord(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            ParkRecordPicResponse parkRecordPicResponse = JsonUtil.json2Obj(decodeInfo, ParkRecordPicResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), parkRecordPicResponse);
                        } else {
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(responseData, "\u83b7\u53d6\u7167\u7247\u4fe1\u606f\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

}

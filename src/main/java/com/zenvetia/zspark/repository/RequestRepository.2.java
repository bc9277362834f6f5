package com.zenvetia.zspark.repository;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.ActivityInfoResponse;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.BindVehicleResponse;
import com.zenvetia.zspark.model.VehicleListResponse;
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

/**
 * Repository whose methods each send one JSON request named by a method string and return a
 * LiveData that the Retrofit callback fills in later. The result reaches observers only through
 * responseSuccess or responseError from BaseRepository, never as a return value.
 */
public class RequestRepository extends BaseRepository {

    private Context mContext;

    /**
     * Fetches the activity details. On success the observer receives an ActivityInfoResponse
     * parsed from the decoded data. On failure it receives either the raw BaseResponse, an empty
     * ActivityInfoResponse, or the Throwable.
     */
    public LiveData<BaseDto<Object>> getActivityInfo(Map<String,String> params){
        // A new LiveData per call, so two calls never share results. It is returned before the
        // request finishes and holds no value until a callback runs.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            ActivityInfoResponse activityInfoResponse_error = new ActivityInfoResponse();
            // Wraps the params with the current session id and the server method name. If this
            // throws JSONException, nothing is enqueued and the returned LiveData never receives a
            // value.
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"getActivityInfo",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().getActivityInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // Retrofit gives a null body for non-2xx HTTP responses or an empty body. That
                    // case goes to the generic error branch below.
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Only a result of exactly 1 counts as a server-side error. Any other
                        // value falls through and is treated as a normal reply.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null){
                            // The data field arrives encoded and must go through DesUtils with
                            // Global.key before it can be parsed as JSON. Parsing the raw field
                            // directly would not yield the response object.
                            String dataStr = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                            LogUtils.d("data",dataStr);
                            // A parse result of null is not checked here, so responseSuccess may
                            // be posted with a null payload.
                            ActivityInfoResponse activityInfoResponse = JsonUtil.json2Obj(dataStr,ActivityInfoResponse.class);
                            responseSuccess(liveData,baseResponse.getDescription(),activityInfoResponse);
                        }else {
                            // The reply had a non-1 result but no data. The observer gets an empty
                            // response object rather than null, so it can read fields without a
                            // null check.
                            responseError(liveData,baseResponse.getDescription(),activityInfoResponse_error);
                        }
                    }else {
                        responseError(liveData,"上级系统错误",activityInfoResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network or transport failure: the Throwable itself is the payload, not a
                    // response object.
                    responseError(liveData,"获取新人礼详情失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned immediately. Callers must observe it to see the outcome.
        return liveData;
    }

    /**
     * Claims an activity reward. The data field is decoded only for logging. The observer receives
     * the original BaseResponse, whose data is still encoded.
     */
    public LiveData<BaseDto<Object>> lyActivity(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"lyActivity",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().lyActivity(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null){
                            String dataStr = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                            LogUtils.d("data",dataStr);
                            responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                        }else {
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                        }
                    }else {
                        responseError(liveData,"上级系统错误",baseResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"领取失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }


    /**
     * Binds a vehicle. On success the observer receives a BindVehicleResponse parsed from the
     * decoded data.
     */
    public LiveData<BaseDto<Object>> bindVehicle(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BindVehicleResponse bindVehicleResponse_error = new BindVehicleResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"bindVehicle",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().getAccountInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null){
                            String dataStr = DesUtils.decodeInfo(baseResponse.getData(),Global.key);
                            LogUtils.d("data",dataStr);
                            BindVehicleResponse bindVehicleResponse = JsonUtil.json2Obj(dataStr,BindVehicleResponse.class);
                            responseSuccess(liveData,baseResponse.getDescription(),bindVehicleResponse);
                        }else{
                            responseError(liveData,baseResponse.getDescription(),bindVehicleResponse_error);
                        }
                    }else {
                        responseError(liveData,"上级系统错误",bindVehicleResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"绑定车辆失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Sends an update for a news item. Success does not depend on a data field: any non-null body
     * whose result is not 1 counts as success, and that body is the payload.
     */
    public LiveData<BaseDto<Object>> updateNews(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"updateNews",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().updateNews(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                    }else {
                        // The body is null on this branch, so the error payload is null as well.
                        responseError(liveData,"上级系统错误",baseResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"点赞失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Asks whether the user has already marked an item. On success the payload is the decoded JSON
     * string itself, not a parsed object. Observers must parse it themselves.
     */
    public LiveData<BaseDto<Object>> queryIsgoodForUser(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BindVehicleResponse bindVehicleResponse_error = new BindVehicleResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"queryIsgoodForUser",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().queryIsgoodForUser(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null){
                            String dataStr = DesUtils.decodeInfo(baseResponse.getData(),Global.key);
                            LogUtils.d("data",dataStr);
                            responseSuccess(liveData,baseResponse.getDescription(),dataStr);
                        }else {
                            responseError(liveData,baseResponse.getDescription(),bindVehicleResponse_error);
                        }
                    }else {
                        responseError(liveData,"上级系统错误",bindVehicleResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"查询用户是否已点赞失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Submits a suggestion. As with updateNews, only a non-null body and a result other than 1 are
     * needed for success.
     */
    public LiveData<BaseDto<Object>> uploadSuggest(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"uploadSuggest",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().uploadSuggest(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                    }else {
                        responseError(liveData,"上级系统错误",baseResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"提交失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Sets the auto-pay switch. The server method name is "settingAutoPaySwitch". Success is
     * decided as in updateNews, with the whole BaseResponse as payload.
     */
    public LiveData<BaseDto<Object>> settingAutoPaySwitch(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"settingAutoPaySwitch",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().unBindVehicle(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                    }else {
                        responseError(liveData,"上级系统错误",baseResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"自动支付设置失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Saves the app menu order. Success needs only a non-null body and a result other than 1.
     */
    public LiveData<BaseDto<Object>> setAppMenuSortByCz(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"setAppMenuSortByCz",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().setAppMenuSortByCz(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                    }else {
                        responseError(liveData,"上级系统错误",baseResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"设置失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads the bound vehicles. On success the payload is a VehicleListResponse parsed from the
     * decoded data.
     */
    public LiveData<BaseDto<Object>> getVehicleList(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            VehicleListResponse vehicleInfoList_error = new VehicleListResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"getVehicleList",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().getVehicleList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null){
                            String dataStr = DesUtils.decodeInfo(baseResponse.getData(),Global.key);
                            LogUtils.d("data",dataStr);
                            VehicleListResponse vehicleInfoList = JsonUtil.json2Obj(dataStr,VehicleListResponse.class);
                            // A null parse result is reported as an error with an empty
                            // VehicleListResponse, so observers never get a null list object on
                            // the success path.
                            if (vehicleInfoList != null){
                                responseSuccess(liveData,baseResponse.getDescription(),vehicleInfoList);
                            }else {
                                responseError(liveData,baseResponse.getDescription(),vehicleInfoList_error);
                            }
                        }
                    }else{
                        // This overload passes the method name as an extra argument to
                        // responseError.
                        responseError(liveData,"获取已绑定车辆失败,请检查网络连接",vehicleInfoList_error,"getVehicleList");
                    }
                    responseError(liveData,"无条件执行",baseResponse);
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"获取已绑定车辆失败,请检查网络连接",t);
                    responseError(liveData,"无条件执行",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Unbinds a vehicle. Success needs only a non-null body and a result other than 1. When the
     * body is null, the error payload is an empty BaseResponse rather than null.
     */
    public LiveData<BaseDto<Object>> unBindVehicle(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"unBindVehicle",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().unBindVehicle(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                    }else {
                        responseError(liveData,"上级系统错误",baseResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"解绑车辆失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Deletes entries from the saved plate list. Note the server method name is "delMyHphmList",
     * which differs from this Java method name.
     */
    public LiveData<BaseDto<Object>> deleteMyHphmList(Map<String,String> params){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"delMyHphmList",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().delMyHphmList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null){
                            String dataStr = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                            LogUtils.d("data",dataStr);
                            // The decoded data is itself parsed as a BaseResponse, and that inner
                            // object is the success payload, not the outer response.
                            BaseResponse baseResponse1 = JsonUtil.json2Obj(dataStr,BaseResponse.class);
                            responseSuccess(liveData,baseResponse.getDescription(),baseResponse1);
                        }else {
                            // The error payload is an empty BaseResponse, so observers can read it
                            // without a null check.
                            responseError(liveData,baseResponse.getDescription(),baseResponse_error);
                        }
                    }else {
                        responseError(liveData,"上级系统错误",baseResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"删除常用车辆失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Sends vehicle authentication together with a file as a multipart request. The JSON body and
     * the file part are both built from the same jsonStr.
     */
    public LiveData<BaseDto<Object>> authenticationVehicleAuto(Map<String,String> params, File file){
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"authenticationVehicleAuto",params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            // The file part is built from jsonStr as well as the file. Both parts therefore carry
            // the same session id and params.
            MultipartBody.Part file_body = RetrofitUtil.fileToMultipartBodyPart(jsonStr,file);
            RetrofitUtil.getInstance(mContext).getService().authenticationVehicleAuto(body,file_body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        // Success here requires a non-null data field, but that data is not
                        // decoded. The payload is the whole BaseResponse with data still encoded.
                        if (baseResponse.getData() != null){
                            responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                        }else {
                            responseError(liveData,baseResponse.getDescription(),baseResponse_error);
                        }
                    }else {
                        // Null body, usually a non-2xx reply. The observer gets an empty
                        // BaseResponse rather than null.
                        responseError(liveData,"上级系统错误",baseResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData,"上传失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }


}

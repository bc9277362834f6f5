/*
 * Sends app requests to the backend as JSON POST calls through Retrofit and reports each outcome
 * through a LiveData that is created per call and returned before the reply arrives. Every public
 * request method hands Global.sessionid, a server method name and the caller's params to
 * RetrofitUtil.getPostData, enqueues the call, and then sorts the reply into one of three cases: a
 * null body, a result of 1, or an accepted reply, whose data field most methods decode with
 * DesUtils and parse with JsonUtil into a model. Each outcome ends in responseSuccess, which posts
 * a BaseDto with status "0", or in a responseError overload. That overload goes through
 * RequestResult, which sets a BaseDto whose status code is picked from the payload type and the
 * message. Both paths also drive the shared BaseViewModel, either dismissing its loading state or
 * asking it for a tip dialog, so callers only need to observe the returned LiveData.
 */
package com.zenvetia.zspark.repository;
import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.mm.opensdk.utils.Log;
import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.base.BaseViewModel;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.ActivityInfoResponse;
import com.zenvetia.zspark.model.AppealCancelResponse;
import com.zenvetia.zspark.model.BalanceRefundDataResponse;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.BindVehicleResponse;
import com.zenvetia.zspark.model.CarouselListResponse;
import com.zenvetia.zspark.model.CategoryItemResponse;
import com.zenvetia.zspark.model.CcbUrlResponse;
import com.zenvetia.zspark.model.CheckVipResponse;
import com.zenvetia.zspark.model.CouponToUseResponse;
import com.zenvetia.zspark.model.DiscountListResponse;
import com.zenvetia.zspark.model.FixListResponse;
import com.zenvetia.zspark.model.GetAccountCouponTimeListResponse;
import com.zenvetia.zspark.model.GetAccountOptunitTransListResponse;
import com.zenvetia.zspark.model.GetChargeInfoResponse;
import com.zenvetia.zspark.model.GetChargeStateResponse;
import com.zenvetia.zspark.model.GetConnectorInfoBySnResponse;
import com.zenvetia.zspark.model.GetDiscountTimeListResponse;
import com.zenvetia.zspark.model.GetEvBusinessInfoResponse;
import com.zenvetia.zspark.model.GetEvBusinessListResponse;
import com.zenvetia.zspark.model.GetFirstPageIconResponse;
import com.zenvetia.zspark.model.GetMyCouponTimeResponse;
import com.zenvetia.zspark.model.GetParkpotBusinessFeeResponse;
import com.zenvetia.zspark.model.GetParkpotVipProductListResponse;
import com.zenvetia.zspark.model.GetPayDesResponse;
import com.zenvetia.zspark.model.GetPayStatueResponse;
import com.zenvetia.zspark.model.GetPrePayForDiscountResponse;
import com.zenvetia.zspark.model.GetRegionSettingResponse;
import com.zenvetia.zspark.model.GetRoadCalculateFee;
import com.zenvetia.zspark.model.GetStationListByGpsResponse;
import com.zenvetia.zspark.model.GetWalletResponse;
import com.zenvetia.zspark.model.GroupListResponse;
import com.zenvetia.zspark.model.IndexListResponse;
import com.zenvetia.zspark.model.IntegralDiscountListResponse;
import com.zenvetia.zspark.model.MyHphmListResponse;
import com.zenvetia.zspark.model.NewListInfoResponse;
import com.zenvetia.zspark.model.ParkPotInfoListByNameResponse;
import com.zenvetia.zspark.model.ParkPotInfoListResponse;
import com.zenvetia.zspark.model.ParkPotVipListResponse;
import com.zenvetia.zspark.model.ParkRecordListResponse;
import com.zenvetia.zspark.model.ParkRecordPicResponse;
import com.zenvetia.zspark.model.ParkpointInfoResponse;
import com.zenvetia.zspark.model.PayCityResponse;
import com.zenvetia.zspark.model.PayResponse;
import com.zenvetia.zspark.model.ProductListResponse;
import com.zenvetia.zspark.model.RecordParkpotDetailResponse;
import com.zenvetia.zspark.model.RecordRoadDetailResponse;
import com.zenvetia.zspark.model.RepairPointResponse;
import com.zenvetia.zspark.model.RoadMonthlyRecordResponse;
import com.zenvetia.zspark.model.ScroeTransListResponse;
import com.zenvetia.zspark.model.SignInResponse;
import com.zenvetia.zspark.model.SuggestListResponse;
import com.zenvetia.zspark.model.TicketInfoListResponse;
import com.zenvetia.zspark.model.ToChargePayResponse;
import com.zenvetia.zspark.model.ToCheckParkpotVipResponse;
import com.zenvetia.zspark.model.ToStartChargeResponse;
import com.zenvetia.zspark.model.ToStopChargeResponse;
import com.zenvetia.zspark.model.TransListResponse;
import com.zenvetia.zspark.model.UploadImageResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.model.VehicleVipListRecordOldResponse;
import com.zenvetia.zspark.model.VehicleVipListRecordResponse;
import com.zenvetia.zspark.model.VersionInfoResponse;
import com.zenvetia.zspark.model.VipCalculateResponse;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.utils.DesUtils;
import com.zenvetia.zspark.utils.JsonUtil;
import com.zenvetia.zspark.utils.LogUtils;
import java.io.File;
import java.net.SocketException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network requests that fetch parking, coupon, business and news data and pass the results to live data.
 */
public class RequestRepository extends BaseRepository{

    /**
     * The view model that every handled reply reports back to, through dismissLoading,
     * showTipDialog or showTipDialogOnly. It must be non-null, because responseSuccess and the
     * responseError overloads that store a result call it without a check.
     */
    private BaseViewModel mViewModel;
    /**
     * Handed to RetrofitUtil on every request. toStartCharge passes it to getInstance_10; every
     * other request passes it to getInstance.
     */
    private Context mContext;

    private AlertDialog getChargeStateDialog = null;

    /**
     * Both arguments are stored as given. The context also goes to BaseRepository, and the one
     * view model is shared by every LiveData this repository hands out.
     */
    public RequestRepository(Context context, BaseViewModel baseViewModel) {
        super(context);
        this.mContext = context;
        this.mViewModel = baseViewModel;
    }

    /**
     * 获取订单详细
     */
    public LiveData<BaseDto<Object>> getParkpotBusinessInfo(Map<String, String> params) {
        // A separate LiveData for each call, so two detail requests in flight never deliver into
        // the same holder.
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            // Empty model used as the payload when the reply has no data or no body, so observers
            // get an object of the detail type on those paths rather than null.
            RecordParkpotDetailResponse error = new RecordParkpotDetailResponse();

            // The server method name is the string literal here. Global.sessionid is read at this
            // moment, so a session change after the call starts does not reach this request.
            String data = RetrofitUtil.getPostData(Global.sessionid, "getParkpotBusinessInfo", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            // This only builds the Call. Nothing is sent until enqueue below.
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getParkpotBusinessInfo(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        // A result of 1 passes the whole reply as payload. RequestResult then sets
                        // status "-1", and the three-argument responseError shows the server's
                        // description in a tip dialog unless it is one of the texts that overload
                        // suppresses.
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            // The data field is decoded with Global.key before parsing, and the
                            // decoded JSON text goes to the debug log under the tag "data".
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            // The parsed model is posted without a null check, so JSON that does
                            // not map to the class still reaches observers as status "0" with a
                            // null data field.
                            RecordParkpotDetailResponse recordParkpotDetailResponse = JsonUtil.json2Obj(decodeInfo, RecordParkpotDetailResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), recordParkpotDetailResponse);
                        } else {
                            // The reply's result is not 1 but its data is null. The empty detail
                            // model is the payload, and the status comes from RequestResult's
                            // message checks.
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        // A null body ends here with a fixed escaped message and the empty model.
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Transport failures pass the Throwable itself. RequestResult tests for a
                    // Throwable before anything else, so this path always gets status "-99".
                    responseError(responseData, "\u83b7\u53d6\u8ba2\u5355\u660e\u7ec6\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            // JSONException is a checked exception and enqueue cannot throw it, so reaching this
            // catch means the request was never sent. No callback fires and nothing here dismisses
            // the loading state.
            e.printStackTrace();
        }
        // Returned at once. The outcome arrives later through the callbacks, on the same object.
        return responseData;
    }

    /**
     * 获取订单详细
     */
    public LiveData<BaseDto<Object>> getBusinessInfo(Map<String, String> params) {
        // Fresh LiveData for this road-detail request only.
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            // Empty road-detail model, posted on the no-data and no-body paths.
            RecordRoadDetailResponse error = new RecordRoadDetailResponse();

            // Server method "getBusinessInfo". This method differs from getParkpotBusinessInfo
            // only in this name, the service call and the model class.
            String data = RetrofitUtil.getPostData(Global.sessionid, "getBusinessInfo", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getBusinessInfo(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        // Checked before the data field, so a reply with result 1 counts as an
                        // error even when it also carries data.
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            // Decoding must come before parsing. The raw data field is not JSON
                            // that JsonUtil could map to RecordRoadDetailResponse.
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            // No null check follows, so a failed parse is still delivered with
                            // status "0".
                            RecordRoadDetailResponse recordRoadDetailResponse = JsonUtil.json2Obj(decodeInfo, RecordRoadDetailResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), recordRoadDetailResponse);
                        } else {
                            // A reply whose result is not 1 but whose data is null becomes an
                            // error carrying the empty road-detail model and the server's
                            // description.
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        // No body at all, for example after a non-2xx status. The payload is the
                        // empty model.
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Uses the same escaped failure text as getParkpotBusinessInfo, with the
                    // Throwable as payload.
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
        // One LiveData per bill-detail call.
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            // The error payload is an empty TransListResponse, while the success payload below is
            // a FixListResponse, so observers of this LiveData receive different classes in the
            // data field depending on the outcome.
            TransListResponse error = new TransListResponse();

            // Server method "getFixDetail", sent with the current session id.
            String data = RetrofitUtil.getPostData(Global.sessionid, "getFixDetail", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getFixDetail(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        // Result 1 goes out with status "-1" and the reply as payload. The data
                        // field is never decoded on that path.
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            // Parsed into FixListResponse even though the variable is named as a
                            // transaction list. The value is posted without a null check.
                            FixListResponse transListResponse = JsonUtil.json2Obj(decodeInfo, FixListResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), transListResponse);
                        } else {
                            // A reply with no data is reported as an error with the empty
                            // TransListResponse.
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        // Null body: fixed escaped message plus the empty TransListResponse.
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // A network failure reaches observers with status "-99" and the Throwable as
                    // data.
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
        // New LiveData per transaction-list request.
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            // Empty TransListResponse, used on the no-data and no-body paths.
            TransListResponse error = new TransListResponse();

            // Server method "getTransList".
            String data = RetrofitUtil.getPostData(Global.sessionid, "getTransList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getTransList(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        // Any result other than 1 falls through to the data check. For example,
                        // result 0 with data goes on to decode, and result 0 without data ends in
                        // the error branch below.
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            // Decoded with Global.key. Global.key is read when the reply arrives,
                            // not when the request was made.
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            // Success payload is a TransListResponse, posted even if parsing
                            // returns null.
                            TransListResponse transListResponse = JsonUtil.json2Obj(decodeInfo, TransListResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), transListResponse);
                        } else {
                            // The no-data case keeps the server's description as the message, so
                            // that text decides whether a tip dialog appears.
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        // The body is missing. The fixed escaped message is shown in a tip dialog
                        // by the three-argument responseError.
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Failure callback: the Throwable is the payload and the status is "-99".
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
        // LiveData for one coupon-list request.
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            TicketInfoListResponse error = new TicketInfoListResponse();

            // Server method "getCouponList".
            String data = RetrofitUtil.getPostData(Global.sessionid, "getCouponList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getCouponList(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        // A server error passes the reply, whose result is 1, so the status
                        // becomes "-1".
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            // Decoded with the shared key before mapping to
                            // TicketInfoListResponse.
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            // The parse result is posted as is, without a null check.
                            TicketInfoListResponse ticketInfoListResponse = JsonUtil.json2Obj(decodeInfo, TicketInfoListResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), ticketInfoListResponse);
                        } else {
                            // The no-data branch passes the reply itself. Its result is not 1, so
                            // RequestResult takes the status from the description instead of
                            // setting "-1".
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        }
                    } else {
                        // responseBody is null on this branch, so observers get a BaseDto whose
                        // data field is null.
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", responseBody);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // The escaped failure text is paired with the Throwable, which RequestResult
                    // checks first, giving "-99".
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
        // One LiveData per parking-record request.
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            // Empty ParkRecordListResponse for the error paths that have a reply but no usable
            // data.
            ParkRecordListResponse error = new ParkRecordListResponse();

            // Server method "getBusinessList"; the params are passed through unchanged.
            String data = RetrofitUtil.getPostData(Global.sessionid, "getBusinessList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getBusinessList(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        // Result 1 stops here. The else-if chain means no other branch runs for
                        // the same reply.
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            // The decoded text goes to the debug log under "data" before it is
                            // parsed.
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            // Parsed into ParkRecordListResponse and posted without a null check.
                            ParkRecordListResponse parkRecordListResponse = JsonUtil.json2Obj(decodeInfo, ParkRecordListResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), parkRecordListResponse);
                        } else {
                            // Data missing with a result other than 1: an error with the empty
                            // record list and the server's text.
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        // Missing body: the fixed escaped message with the empty record list.
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // The Throwable payload gives status "-99".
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
        // LiveData for a single coupon-time-count request.
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            // Empty GetMyCouponTimeResponse, the payload on the no-data and no-body paths.
            GetMyCouponTimeResponse error = new GetMyCouponTimeResponse();

            // Server method "getMyCouponTime".
            String data = RetrofitUtil.getPostData(Global.sessionid, "getMyCouponTime", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getMyCouponTime(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        // Server-side error. The reply is the payload, so observers can still read
                        // its description.
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            // Decoding uses Global.key, the same key every decoding request here
                            // uses.
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            // The parsed count model is posted even if JsonUtil returns null.
                            GetMyCouponTimeResponse getMyCouponTimeResponse = JsonUtil.json2Obj(decodeInfo, GetMyCouponTimeResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), getMyCouponTimeResponse);
                        } else {
                            // No data: the error payload is the empty count model, not the reply.
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        // No body: fixed escaped message, empty count model.
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // The failure text here is longer than in the other requests but is handled
                    // the same way, with status "-99" from the Throwable.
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
        // LiveData for one news-list request.
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            // Empty NewListInfoResponse for the error paths.
            NewListInfoResponse error = new NewListInfoResponse();

            // The server method name is "getNewsListInfo", which differs from this Java method's
            // name; the service call below uses the matching getNewsListInfo.
            String data = RetrofitUtil.getPostData(Global.sessionid, "getNewsListInfo", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getNewsListInfo(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        // Result 1 means a server error, whatever the data field holds.
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            // Decoded before parsing; decoding reads Global.key when the reply
                            // arrives.
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            // The parsed news list is posted with no null check.
                            NewListInfoResponse newListInfoResponse = JsonUtil.json2Obj(decodeInfo, NewListInfoResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), newListInfoResponse);
                        } else {
                            // An accepted result without data is still reported as an error
                            // carrying the empty news list.
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        // Null body path with the fixed escaped message.
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: the Throwable is the payload and the status is "-99".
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
        // LiveData for one record deletion.
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            // Empty BaseResponse, posted when the reply has no data or there is no body.
            BaseResponse error = new BaseResponse();

            // Server method "deleteParkRecord", sent with the current session id.
            String data = RetrofitUtil.getPostData(Global.sessionid, "deleteParkRecord", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().deleteParkRecord(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        // A server-reported failure stops here with status "-1".
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            // Even a deletion reply has its data field decoded before use.
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            // The decoded JSON is read as a second BaseResponse, and this inner
                            // object, not the outer reply, becomes the success payload. It is
                            // posted without a null check.
                            BaseResponse baseResponse = JsonUtil.json2Obj(decodeInfo, BaseResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), baseResponse);
                        } else {
                            // If the reply has no data, the deletion is reported as an error even
                            // though its result is not 1.
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        // No body: fixed escaped message with the empty BaseResponse.
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Failure path with the Throwable as payload.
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
        // LiveData for one record-photo request.
        MutableLiveData<BaseDto<Object>> responseData = new MutableLiveData<>();

        try {
            // Empty BaseResponse as the error payload, while success carries a
            // ParkRecordPicResponse.
            BaseResponse error = new BaseResponse();

            // Server method name "getBusinessImgUrl", passed to getPostData.
            String data = RetrofitUtil.getPostData(Global.sessionid, "getBusinessImgUrl", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().deleteParkRecord(body);

            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if (responseBody != null) {
                        // Result 1: status "-1", with the reply as payload.
                        if (responseBody.getResult() == 1) {
                            responseError(responseData, responseBody.getDescription(), responseBody);
                        } else if (responseBody.getData() != null) {
                            // The photo data is decoded with Global.key before mapping.
                            String decodeInfo = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                            LogUtils.d("data", decodeInfo);
                            // Parsed into ParkRecordPicResponse and posted without a null check.
                            ParkRecordPicResponse parkRecordPicResponse = JsonUtil.json2Obj(decodeInfo, ParkRecordPicResponse.class);

                            responseSuccess(responseData, responseBody.getDescription(), parkRecordPicResponse);
                        } else {
                            // No data on an accepted reply: an error with the empty BaseResponse.
                            responseError(responseData, responseBody.getDescription(), error);
                        }
                    } else {
                        // No body: fixed escaped message.
                        responseError(responseData, "\u4e0a\u7ea7\u7cfb\u7edf\u9519\u8bef", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // The Throwable payload yields status "-99".
                    responseError(responseData, "\u83b7\u53d6\u7167\u7247\u4fe1\u606f\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseData;
    }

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
            // Empty activity model kept for the no-data and no-body paths.
            ActivityInfoResponse activityInfoResponse_error = new ActivityInfoResponse();
            // Wraps the params with the current session id and the server method name. If this
            // throws JSONException, nothing is enqueued and the returned LiveData never receives a
            // value.
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"getActivityInfo",params);
            // The JSON text is sent as a UTF-8 application/json body.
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
                            // Returning here keeps the data branch below from also posting for the
                            // same reply.
                            return;
                        }
                        if (baseResponse.getData() != null){
                            // The data field arrives encoded and must go through DesUtils with
                            // Global.key before it can be parsed as JSON. Parsing the raw field
                            // directly would not yield the response object.
                            String dataStr = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                            // The decoded text is written to the debug log before parsing.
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
                        // The fixed upstream-error text goes with the empty activity model. That
                        // text is not in responseError's suppressed list, so the user sees it in a
                        // tip dialog.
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
        // LiveData for one reward claim.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            // Server method "lyActivity".
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"lyActivity",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().lyActivity(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // A failed claim, signalled by result 1, is reported with the reply and
                        // status "-1".
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            // Stops the method so the data check below is not reached for a failed
                            // claim.
                            return;
                        }
                        if (baseResponse.getData() != null){
                            String dataStr = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                            LogUtils.d("data",dataStr);
                            responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                        }else {
                            // An accepted result with no data is still an error. The payload is
                            // the reply itself, whose result is not 1, so RequestResult takes the
                            // status from the description.
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                        }
                    }else {
                        // baseResponse is null on this branch, so the payload is null too.
                        responseError(liveData,"上级系统错误",baseResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // The network failure message is paired with the Throwable, giving "-99".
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
        // LiveData for one bind-vehicle request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty BindVehicleResponse for the no-data and no-body paths.
            BindVehicleResponse bindVehicleResponse_error = new BindVehicleResponse();
            // Server method "bindVehicle", sent with the current session id.
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"bindVehicle",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().getAccountInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1 reports the bind failure with the reply itself as payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null){
                            // Decoding uses Global.key as in the other requests.
                            String dataStr = DesUtils.decodeInfo(baseResponse.getData(),Global.key);
                            LogUtils.d("data",dataStr);
                            // Parsed and posted without checking for null, so a parse failure
                            // still looks like success to observers.
                            BindVehicleResponse bindVehicleResponse = JsonUtil.json2Obj(dataStr,BindVehicleResponse.class);
                            responseSuccess(liveData,baseResponse.getDescription(),bindVehicleResponse);
                        }else{
                            // An accepted result without data becomes an error carrying the empty
                            // bind model.
                            responseError(liveData,baseResponse.getDescription(),bindVehicleResponse_error);
                        }
                    }else {
                        // No body: fixed upstream-error text with the empty bind model.
                        responseError(liveData,"上级系统错误",bindVehicleResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Transport failure: status "-99", Throwable as data.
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
        // LiveData for one news update.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            // Server method "updateNews".
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"updateNews",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().updateNews(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1 is the only server-side failure this method recognizes.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        // responseSuccess uses the reply's description as the status text when it
                        // is non-empty, and its own default success text otherwise.
                        responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                    }else {
                        // The body is null on this branch, so the error payload is null as well.
                        responseError(liveData,"上级系统错误",baseResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // The failure text is shown in a tip dialog, because it is not one of the
                    // strings responseError suppresses.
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
        // LiveData for one query of the user's mark.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty BindVehicleResponse serves as the error payload, although the success payload
            // below is a String, so observers receive different types depending on the outcome.
            BindVehicleResponse bindVehicleResponse_error = new BindVehicleResponse();
            // Server method "queryIsgoodForUser".
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"queryIsgoodForUser",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().queryIsgoodForUser(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1 is an error with the reply as payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null){
                            // Decoded with Global.key; the result is kept as text rather than
                            // mapped to a model.
                            String dataStr = DesUtils.decodeInfo(baseResponse.getData(),Global.key);
                            LogUtils.d("data",dataStr);
                            responseSuccess(liveData,baseResponse.getDescription(),dataStr);
                        }else {
                            // No data on an accepted reply: error with the empty
                            // BindVehicleResponse.
                            responseError(liveData,baseResponse.getDescription(),bindVehicleResponse_error);
                        }
                    }else {
                        // No body: the fixed upstream-error text.
                        responseError(liveData,"上级系统错误",bindVehicleResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure with the Throwable, giving "-99".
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
        // LiveData for one suggestion submission.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            // Server method "uploadSuggest". The overload further down sends the same name with
            // file parts.
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"uploadSuggest",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().uploadSuggest(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // A result of 1 rejects the submission.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        // Any other result counts as accepted, and the reply goes out with its
                        // data still encoded.
                        responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                    }else {
                        // A missing body produces a null payload with the fixed upstream-error
                        // text.
                        responseError(liveData,"上级系统错误",baseResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: the Throwable is the payload.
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
        // LiveData for one auto-pay switch change.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            // The server method name used is "settingAutoPaySwitch".
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"settingAutoPaySwitch",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().unBindVehicle(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1 rejects the change.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        // Any other result is accepted, with the reply as payload.
                        responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                    }else {
                        // The null body becomes the payload here.
                        responseError(liveData,"上级系统错误",baseResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure message, with the Throwable as payload.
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
        // LiveData for one menu-order save.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            // Server method "setAppMenuSortByCz".
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"setAppMenuSortByCz",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            // The service method has the same name as the server method.
            RetrofitUtil.getInstance(mContext).getService().setAppMenuSortByCz(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1: the save failed on the server.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        // Otherwise the save counts as done, with the reply as payload.
                        responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                    }else {
                        // The payload is null because the body is null.
                        responseError(liveData,"上级系统错误",baseResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: status "-99".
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
        // LiveData for one bound-vehicle list request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty VehicleListResponse, the payload when parsing yields nothing or the body is
            // missing.
            VehicleListResponse vehicleInfoList_error = new VehicleListResponse();
            // Server method "getVehicleList".
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"getVehicleList",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().getVehicleList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            // Server error: the reply goes out with status "-1", and a tip dialog
                            // shows its description.
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null){
                            // The vehicle data is decoded with Global.key before mapping.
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
                    // The failure message goes with the Throwable, so RequestResult sets "-99".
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
        // LiveData for one unbind request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            BaseResponse baseResponse_error = new BaseResponse();
            // Server method "unBindVehicle".
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"unBindVehicle",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().unBindVehicle(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1 rejects the unbind, with the reply as payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        // Any other result is success. The data field is neither checked nor
                        // decoded.
                        responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                    }else {
                        // Here the null-body path posts the empty BaseResponse created above, so
                        // observers always get an object.
                        responseError(liveData,"上级系统错误",baseResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload, status "-99".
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
        // LiveData for one saved-plate deletion.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty BaseResponse, posted on the no-data and no-body paths.
            BaseResponse baseResponse_error = new BaseResponse();
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"delMyHphmList",params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            RetrofitUtil.getInstance(mContext).getService().delMyHphmList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // A result of 1 means the server refused the deletion.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null){
                            // Decoded with Global.key before being parsed again.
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
                        // Missing body: fixed upstream-error text with the empty BaseResponse.
                        responseError(liveData,"上级系统错误",baseResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure message with the Throwable.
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
        // LiveData for one automatic vehicle authentication.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty BaseResponse used on the no-data and no-body paths.
            BaseResponse baseResponse_error = new BaseResponse();
            // Server method "authenticationVehicleAuto".
            String jsonStr = RetrofitUtil.getPostData(Global.sessionid,"authenticationVehicleAuto",params);
            // The JSON part of the multipart request.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonStr);
            // The file part is built from jsonStr as well as the file. Both parts therefore carry
            // the same session id and params.
            MultipartBody.Part file_body = RetrofitUtil.fileToMultipartBodyPart(jsonStr,file);
            // Both the JSON body and the file part go in one call.
            RetrofitUtil.getInstance(mContext).getService().authenticationVehicleAuto(body,file_body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            // A result of 1 rejects the authentication and returns the reply.
                            responseError(liveData,baseResponse.getDescription(),baseResponse);
                            return;
                        }
                        // Success here requires a non-null data field, but that data is not
                        // decoded. The payload is the whole BaseResponse with data still encoded.
                        if (baseResponse.getData() != null){
                            responseSuccess(liveData,baseResponse.getDescription(),baseResponse);
                        }else {
                            // An accepted result without data is reported as an error with the
                            // empty BaseResponse.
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
                    // Upload failure: Throwable payload.
                    responseError(liveData,"上传失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 获取运营单位分区钱包交易记录
     */
    public LiveData<BaseDto<Object>> getAccountOptunitTransList(Map<String,String> params){
        // The diamond is left off, so a raw MutableLiveData is assigned to a parameterized
        // variable. The compiler accepts this with an unchecked warning.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            // Empty model for every error path that has a reply or a null body.
            GetAccountOptunitTransListResponse errorModel = new GetAccountOptunitTransListResponse();
            // Server method "getAccountOptunitTransList".
            String inData = RetrofitUtil.getPostData(Global.sessionid, "getAccountOptunitTransList", params);
            RequestBody inBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), inData);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext)
                    .getService().getAccountOptunitTransList(inBody);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse model = response.body();
                    // msg starts empty and takes the reply's description on each branch that uses
                    // it. The null-body branch never reads it.
                    String msg = "";
                    if (model != null) {
                        // Server error: the description becomes msg and the reply is the payload.
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            // The wallet transaction data is decoded with Global.key.
                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);

                            // The parse result is checked for null just below, unlike the first
                            // requests in this class.
                            GetAccountOptunitTransListResponse m = JsonUtil.json2Obj(dat, GetAccountOptunitTransListResponse.class);


                            // Only a non-null model is success. For example, decoded text that
                            // JsonUtil cannot map yields null and goes to the error branch with
                            // the empty model.
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            // No data on an accepted reply: error with the server's description
                            // and the empty model.
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // Raw MutableLiveData, so what is stored in it is not type-checked. responseSuccess and
        // RequestResult, the only writers here, both store a BaseDto.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            // Empty GetRoadCalculateFee, the payload when the fee cannot be read.
            GetRoadCalculateFee errorModel = new GetRoadCalculateFee();
            // Server method "getRoadCalculateFee".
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
                        // A server error leaves msg as the description and reports status "-1".
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            // The fee data is decoded before parsing.
                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);

                            GetRoadCalculateFee m = JsonUtil.json2Obj(dat, GetRoadCalculateFee.class);

                            // A null parse result is turned into an error with the empty fee model
                            // rather than a null success.
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            // An accepted reply without data still fails, with the empty fee
                            // model.
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: status "-99".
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
        // LiveData for one charge-state query.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            // Empty GetChargeStateResponse, used on every error path including the network
            // failure.
            GetChargeStateResponse errorModel = new GetChargeStateResponse();
            // Server method "getChargeState".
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
                        // Result 1: the reply is the payload and the status is "-1".
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            // The charge state is decoded with Global.key.
                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);
                            GetChargeStateResponse m = JsonUtil.json2Obj(dat, GetChargeStateResponse.class);
                            // A null model becomes an error with the empty state model.
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            // No data: error with the empty model and the server's text.
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // The loading state is dismissed here and again inside responseError. The view
                    // model sees two dismiss calls for one failure.
                    mViewModel.dismissLoading();
                    // This failure passes the empty model, not the Throwable, so the status does
                    // not come from the Throwable check; RequestResult decides it from the model
                    // and the message instead.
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
        // LiveData for one nearby-station request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            // Empty GetStationListByGpsResponse for the error paths.
            GetStationListByGpsResponse errorModel = new GetStationListByGpsResponse();
            // The server method string here carries a prefix, so the name sent differs from the
            // Java method's name.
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
                        // Result 1 stops with the reply as payload.
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            // Logged under its own tag rather than "data", so a log filter on
                            // "data" does not show this reply.
                            LogUtils.d("xyh_地图充电桩", dat);
                            GetStationListByGpsResponse m = JsonUtil.json2Obj(dat, GetStationListByGpsResponse.class);
                            // Only a non-null station list is success. A null result posts the
                            // empty list model as an error.
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            // An accepted reply without data: error with the empty station model.
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload, status "-99".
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
        // LiveData for one charge-order detail request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            // Empty GetEvBusinessInfoResponse for the error paths.
            GetEvBusinessInfoResponse errorModel = new GetEvBusinessInfoResponse();
            // Server method "getEvBusinessInfo".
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
                        // Server error: the reply is the payload.
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            // Order detail data is decoded with Global.key.
                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);
                            GetEvBusinessInfoResponse m = JsonUtil.json2Obj(dat, GetEvBusinessInfoResponse.class);
                            // Null parse result is reported as an error with the empty detail
                            // model.
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            // No data: error with the empty detail model.
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Failure callback: the Throwable is the payload.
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
        // LiveData for one terminal lookup.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            // Empty GetConnectorInfoBySnResponse, the payload when the lookup yields nothing.
            GetConnectorInfoBySnResponse errorModel = new GetConnectorInfoBySnResponse();
            // Server method "getConnectorInfoBySn".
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
                        // A result of 1 is the server's refusal, reported with status "-1".
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            // The connector data is decoded with the shared key.
                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);
                            GetConnectorInfoBySnResponse m = JsonUtil.json2Obj(dat, GetConnectorInfoBySnResponse.class);
                            // A non-null model is success; otherwise the empty connector model
                            // goes out as an error.
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            // No data: error with the empty connector model.
                            responseError(liveData,model.getDescription(),errorModel);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData,"上级系统错误",errorModel);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: the Throwable is posted.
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
        // LiveData for one operator recharge.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            // Empty PayResponse, posted on the error paths that have a reply or a null body.
            PayResponse errorModel = new PayResponse();

            // Server method "toOptunitRecharge".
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
                        // Result 1 rejects the recharge.
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            // The payment data is decoded before mapping to PayResponse.
                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);
                            PayResponse m = JsonUtil.json2Obj(dat, PayResponse.class);
                            // Only a non-null PayResponse is success.
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            // No data: error with the empty PayResponse.
                            responseError(liveData, model.getDescription(), errorModel);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorModel);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one wallet balance query.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            // Empty GetWalletResponse for the error paths.
            GetWalletResponse errorModel = new GetWalletResponse();

            // Server method "getWallet".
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
                            // This return ends the callback for result 1, so nothing after the if
                            // chain runs for a server error.
                            return;
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            // Balance data is decoded with Global.key.
                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);
                            GetWalletResponse m = JsonUtil.json2Obj(dat, GetWalletResponse.class);
                            // A null model is reported as an error with the empty wallet model.
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            // No data: error with the empty wallet model.
                            responseError(liveData, model.getDescription(), errorModel);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorModel);
                    }
                    responseError(liveData, "无条件执行", errorModel);

                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // RequestResult checks for a Throwable before it checks the tag text, so this
                    // failure gets status "-99".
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
        // LiveData for one refund application.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData();
        try {
            // Empty BalanceRefundDataResponse, used on every error path except the server error
            // and the network failure.
            BalanceRefundDataResponse errorModel = new BalanceRefundDataResponse();

            // Server method "balanceRefund".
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
                        // Result 1 rejects the refund.
                        if (model.getResult() == 1) {//接口请求失败
                            msg = model.getDescription();
                            responseError(liveData, msg, model);
                        } else if (model.getData() != null) {//接口请求成功
                            msg = model.getDescription();

                            // The refund data is decoded with Global.key.
                            String dat = DesUtils.decodeInfo(model.getData(), Global.key);
                            LogUtils.d("data", dat);

                            BalanceRefundDataResponse m = JsonUtil.json2Obj(dat, BalanceRefundDataResponse.class);


                            // A null refund model becomes an error with the empty model.
                            if (m != null) {
                                responseSuccess(liveData, msg, m);
                            } else {
                                responseError(liveData, msg, errorModel);
                            }

                        } else {
                            // No data: error with the empty model.
                            responseError(liveData, model.getDescription(), errorModel);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorModel);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData,"余额退款失败,请检查网络连接",t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 充电记录列表接口调用
     */
    public LiveData<BaseDto<Object>> getEvBusinessList(Map<String,String> paramsMap){
        // Marked final for capture by the anonymous callback. An effectively final local would be
        // captured the same way.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty GetEvBusinessListResponse for the no-data, null-parse and no-body paths.
            final GetEvBusinessListResponse getEvBusinessListResponse_error = new GetEvBusinessListResponse();

            // Server method "getEvBusinessList".
            String postData = RetrofitUtil.getPostData(Global.sessionid,"getEvBusinessList",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getEvBusinessList(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        // A result of 1 sends the reply with status "-1"; the nested else handles
                        // every other result.
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                // Charge records are decoded with Global.key.
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetEvBusinessListResponse getEvBusinessListResponse = JsonUtil.json2Obj(data, GetEvBusinessListResponse.class);
                                // A null parse result is an error rather than a null success.
                                if(getEvBusinessListResponse != null){
                                    responseSuccess(liveData, responseBody.getDescription(), getEvBusinessListResponse);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), getEvBusinessListResponse_error);
                                }
                            } else {
                                // No data: error with the empty record list.
                                responseError(liveData, responseBody.getDescription(), getEvBusinessListResponse_error);
                            }
                        }
                    }else{
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", getEvBusinessListResponse_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    // Network failure: Throwable payload.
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
        // LiveData for one start-charge request.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty ToStartChargeResponse, used when the start cannot be confirmed from the reply.
            final ToStartChargeResponse toStartChargeRespons_error = new ToStartChargeResponse();

            // Server method "toStartCharge".
            String postData = RetrofitUtil.getPostData(Global.sessionid,"toStartCharge",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            // Uses RetrofitUtil.getInstance_10 instead of getInstance, the only request here that
            // does.
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance_10(mContext).getService().toStartCharge(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        // Result 1: the server refused to start, and the reply carries its
                        // description.
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                // The start data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                ToStartChargeResponse toStartChargeResponse = JsonUtil.json2Obj(data, ToStartChargeResponse.class);
                                if(toStartChargeResponse != null){
                                    responseSuccess(liveData, responseBody.getDescription(), toStartChargeResponse);
                                }else{
                                    // A null parse result is reported with a fixed start-failure
                                    // text instead of the server's description.
                                    responseError(liveData, "充电启动失败", toStartChargeRespons_error);
                                }
                            } else {
                                // An accepted reply without data is also reported with the fixed
                                // start-failure text.
                                responseError(liveData, "充电启动失败", toStartChargeRespons_error);
                            }
                        }
                    }else{
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", toStartChargeRespons_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    // A SocketException or a java.util.concurrent.TimeoutException picks the retry
                    // text; any other Throwable gets the generic start-failure text.
                    if(e instanceof SocketException || e instanceof TimeoutException){
                        // The payload is still the Throwable, and RequestResult tests for a
                        // Throwable before it compares the message, so the status here is "-99".
                        responseError(liveData, "请求充电超时需重试", e);
                    }else{
                        // Other failures get a generic start-failure text, again with status
                        // "-99".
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
        // LiveData for one charge-status request.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty GetChargeInfoResponse for the error paths with a reply or a null body.
            final GetChargeInfoResponse chargeInfoResponse_error = new GetChargeInfoResponse();

            // Server method "getChargeInfo".
            String postData = RetrofitUtil.getPostData(Global.sessionid,"getChargeInfo",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getChargeInfo(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        // Server error: the reply is the payload, with status "-1".
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                // Charge status data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetChargeInfoResponse chargInfoResponse = JsonUtil.json2Obj(data, GetChargeInfoResponse.class);
                                // A non-null model is success; otherwise the empty model goes out
                                // as an error.
                                if(chargInfoResponse != null){
                                    responseSuccess(liveData, responseBody.getDescription(), chargInfoResponse);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), chargeInfoResponse_error);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, responseBody.getDescription(), chargeInfoResponse_error);
                            }
                        }
                    }else{
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", chargeInfoResponse_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    // The Throwable payload sets status "-99".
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
        // LiveData for one account-info request.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty UserBean for the error paths.
            final UserBean userBean_error = new UserBean();

            // Server method "getAccountInfo".
            String postData = RetrofitUtil.getPostData(Global.sessionid,"getAccountInfo",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getAccountInfo(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        // Result 1: the reply is the payload.
                        if (responseBody.getResult() == 1) {
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                // The decoded account data is logged under its own tag, not
                                // "data".
                                LogUtils.d("xyh-data", data);
                                UserBean userBean = JsonUtil.json2Obj(data, UserBean.class);
                                // Only a non-null UserBean is success.
                                if(userBean != null){
                                    responseSuccess(liveData, responseBody.getDescription(), userBean);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), userBean_error);
                                }
                            } else {
                                // No data: error with the empty UserBean.
                                responseError(liveData, responseBody.getDescription(), userBean_error);
                            }
                            responseError(liveData, "无条件执行", userBean_error);
                        }
                    }else{
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", userBean_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    // Network failure: Throwable payload, status "-99".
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
        // LiveData for one stop-charge request.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty ToStopChargeResponse for the error paths.
            final ToStopChargeResponse toStopChargeResponse_error = new ToStopChargeResponse();

            // Server method "toStopCharge", sent through getInstance as usual.
            String postData = RetrofitUtil.getPostData(Global.sessionid,"toStopCharge",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().toStopCharge(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            // Result 1: the stop was refused.
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                // Stop data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                ToStopChargeResponse toStopChargeResponse = JsonUtil.json2Obj(data, ToStopChargeResponse.class);
                                // A null model is an error carrying the empty stop model.
                                if(toStopChargeResponse != null){
                                    responseSuccess(liveData, responseBody.getDescription(), toStopChargeResponse);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), toStopChargeResponse_error);
                                }
                            } else {
                                // No data: error with the empty stop model and the server's text.
                                responseError(liveData, responseBody.getDescription(), toStopChargeResponse_error);
                            }
                        }
                    }else{
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", toStopChargeResponse_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    // Network failure: Throwable payload.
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
        // LiveData for one charge payment.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty ToChargePayResponse for the error paths.
            final ToChargePayResponse toChargePayResponse_error = new ToChargePayResponse();

            // Server method "toChargePay".
            String postData = RetrofitUtil.getPostData(Global.sessionid,"toChargePay",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().toChargePay(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            // Result 1 rejects the payment.
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {
                                // Payment data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                ToChargePayResponse toChargePayResponse = JsonUtil.json2Obj(data, ToChargePayResponse.class);
                                // A non-null payment model is success; null becomes an error with
                                // the empty model.
                                if(toChargePayResponse != null) {
                                    responseSuccess(liveData, responseBody.getDescription(), toChargePayResponse);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), toChargePayResponse_error);
                                }
                            } else {
                                // No data: error with the empty payment model.
                                responseError(liveData, responseBody.getDescription(), toChargePayResponse_error);
                            }
                        }
                    }else{
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", toChargePayResponse_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    // Network failure: Throwable payload.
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
        // LiveData for one verification-code request.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty BaseResponse, posted only when the body is missing.
            final BaseResponse baseResponse_error = new BaseResponse();

            // Server method "getPinByCzNew".
            String postData = RetrofitUtil.getPostData(Global.sessionid,"getPinByCzNew",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getPinByCzNew(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            // Result 1: the code was not sent, and the reply's description
                            // explains why.
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                        // Success needs only a body whose result is not 1. The data field is
                        // neither checked nor decoded.
                        responseSuccess(liveData, responseBody.getDescription(), responseBody);
                        }
                    }else{
                        // Null body: fixed upstream-error text with the empty BaseResponse.
                        responseError(liveData, "上级系统错误", baseResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call,  Throwable e) {
                    // Network failure: Throwable payload.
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
        // LiveData for one verification-code request. This method differs from getPinByCzNew only
        // in the server and service method names.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty BaseResponse for the null-body path.
            final BaseResponse baseResponse_error = new BaseResponse();

            // Server method "getPinByCz2New".
            String postData = RetrofitUtil.getPostData(Global.sessionid,"getPinByCz2New",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getPinByCz2New(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            // Result 1 rejects the request.
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            // Any other result is success, with the reply as payload.
                            responseSuccess(liveData, responseBody.getDescription(), responseBody);
                        }
                    }else{
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", baseResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call,  Throwable e) {
                    // Network failure: Throwable payload.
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
        // LiveData for one manual vehicle appeal.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty BaseResponse for the null-body path.
            final BaseResponse baseResponse_error = new BaseResponse();

            // Server method "authenticationVehicleManual"; unlike authenticationVehicleAuto, no
            // file part is sent.
            String postData = RetrofitUtil.getPostData(Global.sessionid,"authenticationVehicleManual",paramsMap);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().authenticationVehicleManual(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            // Result 1 rejects the appeal.
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            // Any other result is accepted, with the reply as payload.
                            responseSuccess(liveData, responseBody.getDescription(), responseBody);
                        }
                    }else{
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", baseResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call,  Throwable e) {
                    // Network failure: Throwable payload.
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
        // LiveData for one region-setting request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Created before the try, unlike most error models here; the callback captures it in the
        // same way.
        final GetRegionSettingResponse getRegionSettingResponse_error = new GetRegionSettingResponse();
        try {
            // Server method "getRegionSetting".
            String postData = RetrofitUtil.getPostData(Global.sessionid,"getRegionSetting",params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            Call<BaseResponse> baseResponseCall = RetrofitUtil.getInstance(mContext).getService().getRegionSetting(body);
            baseResponseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse( Call<BaseResponse> call,  Response<BaseResponse> response) {
                    BaseResponse responseBody = response.body();
                    if(responseBody != null){
                        if (responseBody.getResult() == 1) {
                            // Result 1: the reply goes out with status "-1".
                            responseError(liveData, responseBody.getDescription(), responseBody);
                        } else {
                            if (responseBody.getData() != null) {

                                // Setting data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(responseBody.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetRegionSettingResponse regionSettingResponse = JsonUtil.json2Obj(data, GetRegionSettingResponse.class);
                                // A null model becomes an error with the empty settings model.
                                if(regionSettingResponse != null){
                                    responseSuccess(liveData, responseBody.getDescription(), regionSettingResponse);
                                }else{
                                    responseError(liveData, responseBody.getDescription(), getRegionSettingResponse_error);
                                }
                            } else {
                                // No data: error with the empty settings model.
                                responseError(liveData, responseBody.getDescription(), getRegionSettingResponse_error);
                            }
                        }
                    }else{
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", getRegionSettingResponse_error);
                    }
                }

                @Override
                public void onFailure( Call<BaseResponse> call,  Throwable e) {
                    // The tagged overload is used here, so this failure calls showTipDialog
                    // instead of dismissing loading. The Throwable payload still gives status
                    // "-99".
                    responseError(liveData, "获取配置信息失败,请检查网络连接", e,"getRegionSetting");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 通过gps信息获取附近停车场
     */
    public LiveData<BaseDto<Object>> getParkpotListByGps(Map<String, String> params) {
        // Raw MutableLiveData. Every value written to it still comes from responseSuccess or
        // RequestResult, which both store a BaseDto.
        final MutableLiveData data = new MutableLiveData();
        try {
            // Empty ParkPotInfoListResponse for the error paths.
            final ParkPotInfoListResponse error = new ParkPotInfoListResponse();
            // Server method "getParkpotListByGps".
            String json = RetrofitUtil.getPostData(Global.sessionid, "getParkpotListByGps", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getParkpotListByGps(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        // Result 1: the reply is the payload.
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            // Stops before the data check for a server error.
                            return;
                        }
                        if (body.getData() != null) {
                            String result = DesUtils.decodeInfo(body.getData(), "YOUR_DES_KEY");
                            LogUtils.d("data", result);
                            // The decoded text is mapped to ParkPotInfoListResponse.
                            ParkPotInfoListResponse responseData = JsonUtil.json2Obj(result, ParkPotInfoListResponse.class);
                            // Only a non-null list is success.
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            // No data: error with the empty list model.
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(data, "上级系统错误", error);
                    }
                    responseError(data, "无条件执行", error);
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // Raw MutableLiveData for one name search.
        final MutableLiveData data = new MutableLiveData();
        try {
            // Empty ParkPotInfoListResponse is the error payload, while success carries a
            // ParkPotInfoListByNameResponse.
            final ParkPotInfoListResponse error = new ParkPotInfoListResponse();
            // Server method "getParkpotListByName".
            String json = RetrofitUtil.getPostData(Global.sessionid, "getParkpotListByName", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getParkpotListByName(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        // Result 1: status "-1".
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            String result = DesUtils.decodeInfo(body.getData(), "YOUR_DES_KEY");
                            LogUtils.d("data", result);
                            // The search result is parsed into the by-name model class.
                            ParkPotInfoListByNameResponse responseData = JsonUtil.json2Obj(result, ParkPotInfoListByNameResponse.class);
                            // A null result becomes an error with the empty list model.
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            // No data: error with the empty list model.
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(data, "获取附近停车场数据失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Loads index data under the server method "getIndex" and delivers an IndexListResponse on
     * success. A missing body goes through the tagged responseError, which shows a tip dialog
     * rather than only dismissing loading.
     */
    public LiveData<BaseDto<Object>> getIndex(Map<String, String> params) {
        // Raw MutableLiveData for one index request.
        final MutableLiveData data = new MutableLiveData();
        try {
            // Empty IndexListResponse for the error paths.
            final IndexListResponse error = new IndexListResponse();
            String json = RetrofitUtil.getPostData(Global.sessionid, "getIndex", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getCarouselList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        // Result 1: the reply is the payload.
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            String result = DesUtils.decodeInfo(body.getData(), "YOUR_DES_KEY");
                            LogUtils.d("data", result);
                            // The decoded text is mapped to IndexListResponse.
                            IndexListResponse responseData = JsonUtil.json2Obj(result, IndexListResponse.class);
                            // Only a non-null model is success.
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            // No data: error with the empty index model.
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        // The "getIndex" tag makes responseError call showTipDialog instead of
                        // dismissLoading; the status is still chosen by RequestResult.
                        responseError(data, "上级系统错误", error, "getIndex");
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // Raw MutableLiveData for one car-park fee query.
        final MutableLiveData data = new MutableLiveData();
        try {
            // Empty GetParkpotBusinessFeeResponse for the error paths.
            final GetParkpotBusinessFeeResponse error = new GetParkpotBusinessFeeResponse();
            // Server method "getParkpotBusinessFee".
            String json = RetrofitUtil.getPostData(Global.sessionid, "getParkpotBusinessFee", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getParkpotBusinessFee(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        // Result 1: the fee query was refused.
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            // Fee data is decoded with Global.key.
                            String result = DesUtils.decodeInfo(body.getData(),Global.key);
                            LogUtils.d("data", result);
                            GetParkpotBusinessFeeResponse responseData = JsonUtil.json2Obj(result, GetParkpotBusinessFeeResponse.class);
                            // A non-null fee model is success; null becomes an error with the
                            // empty model.
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            // No data: error with the empty fee model.
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // Raw MutableLiveData for one feedback upload with files.
        final MutableLiveData data = new MutableLiveData();
        try {
            // Empty BaseResponse for the null-body path.
            final BaseResponse error = new BaseResponse();
            // Server method "uploadSuggest", the same name the form-only overload sends.
            String json = RetrofitUtil.getPostData(Global.sessionid, "uploadSuggest", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // Each file becomes a multipart part built with the same JSON text as the body. An
            // empty list goes to RetrofitUtil unchanged.
            List<MultipartBody.Part> fileParts = RetrofitUtil.filesToMultipartBodyParts(json, files);
            RetrofitUtil.getInstance(mContext).getService().uploadSuggest(requestBody, fileParts).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        // Result 1 rejects the feedback.
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        // The success text is fixed here rather than taken from the server's
                        // description. The reply is the payload.
                        responseSuccess(data, "反馈成功", body);
                    } else {
                        // Null body: fixed upstream-error text with the empty BaseResponse.
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // Raw MutableLiveData for one feedback-list request.
        final MutableLiveData data = new MutableLiveData();
        try {
            // Empty SuggestListResponse for the error paths.
            final SuggestListResponse error = new SuggestListResponse();
            // Server method "getSuggestList".
            String json = RetrofitUtil.getPostData(Global.sessionid, "getSuggestList", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getSuggestList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        // Result 1: the reply is the payload.
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            // The list data is decoded with Global.key.
                            String result = DesUtils.decodeInfo(body.getData(), Global.key);
                            LogUtils.d("data", result);
                            SuggestListResponse responseData = JsonUtil.json2Obj(result, SuggestListResponse.class);
                            // Only a non-null list is success.
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            // No data: error with the empty list.
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // Raw MutableLiveData for one plate-based record query.
        final MutableLiveData data = new MutableLiveData();
        try {
            // Empty ParkRecordListResponse for the error paths.
            final ParkRecordListResponse error = new ParkRecordListResponse();
            // Server method "getBusinessListByHphm".
            String json = RetrofitUtil.getPostData(Global.sessionid, "getBusinessListByHphm", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getBusinessListByHphm(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        // Result 1: status "-1".
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            // The record data is decoded with Global.key.
                            String result = DesUtils.decodeInfo(body.getData(), Global.key);
                            LogUtils.d("data", result);
                            ParkRecordListResponse responseData = JsonUtil.json2Obj(result, ParkRecordListResponse.class);
                            // A null result becomes an error with the empty record list.
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            // No data: error with the empty record list.
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(data, "获取停车记录失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Asks the server method "getParkInfoByHphm" for a vehicle's current parking entry and
     * delivers a VehicleInfo parsed from the decoded data. The other outcomes use the same error
     * payloads as the other plate queries.
     */
    public LiveData<BaseDto<Object>> getParkInfoByHphm(Map<String, String> params) {
        // Raw MutableLiveData for this query.
        final MutableLiveData data = new MutableLiveData();
        try {
            // Empty VehicleInfo for the error paths.
            final VehicleInfo error = new VehicleInfo();
            String json = RetrofitUtil.getPostData(Global.sessionid, "getParkInfoByHphm", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getParkInfoByHphm(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        // Result 1: the reply is the payload, and the method returns.
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            // Decoded with Global.key before mapping to VehicleInfo.
                            String result = DesUtils.decodeInfo(body.getData(), Global.key);
                            LogUtils.d("data", result);
                            VehicleInfo responseData = JsonUtil.json2Obj(result, VehicleInfo.class);
                            // Only a non-null VehicleInfo is success.
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            // No data: error with the empty VehicleInfo.
                            responseError(data, body.getDescription(), error);
                        }
                        responseError(data, "无条件执行", error);
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // Raw MutableLiveData for one saved-plate list request.
        final MutableLiveData data = new MutableLiveData();
        try {
            // Empty MyHphmListResponse for the error paths.
            final MyHphmListResponse error = new MyHphmListResponse();
            // Server method "getMyHphmList".
            String json = RetrofitUtil.getPostData(Global.sessionid, "getMyHphmList", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitUtil.getInstance(mContext).getService().getMyHphmList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        // Result 1: the reply is the payload.
                        if (body.getResult()==1){
                            responseError(data, body.getDescription(),body);
                            return;
                        }
                        if (body.getData() != null) {
                            // The plate list is decoded with Global.key.
                            String result = DesUtils.decodeInfo(body.getData(), Global.key);
                            LogUtils.d("data", result);
                            MyHphmListResponse responseData = JsonUtil.json2Obj(result, MyHphmListResponse.class);
                            // A null list becomes an error with the empty model.
                            if (responseData != null) {
                                responseSuccess(data, body.getDescription(), responseData);
                            } else {
                                responseError(data, body.getDescription(), error);
                            }
                        } else {
                            // No data: error with the empty model.
                            responseError(data, body.getDescription(), error);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(data, "上级系统错误", error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(data, "获取常用车辆失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Fetches payment description text from the server method "getPayDescription" and delivers a
     * GetPayDesResponse. Server errors, missing data and failed parses each end in responseError.
     */
    public LiveData<BaseDto<Object>> getPayDescription(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty GetPayDesResponse for the error paths.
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
                                // Result 1: the reply is the payload, and the method returns.
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    // The description data is decoded with Global.key.
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    GetPayDesResponse getPayDesResponse = JsonUtil
                                            .json2Obj(responseJson, GetPayDesResponse.class);
                                    // Only a non-null model is success.
                                    if (getPayDesResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), getPayDesResponse);
                                    }else {
                                        responseError(liveData,baseResponse.getDescription(),getPayDesResponse_error);
                                    }
                                }else {
                                    // No data: error with the empty model.
                                    responseError(liveData,baseResponse.getDescription(),getPayDesResponse_error);
                                }
                            }else {
                                // Null body: fixed upstream-error text.
                                responseError(liveData, "上级系统错误", getPayDesResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // The failure message is empty, so the BaseDto's description is empty;
                            // the Throwable payload gives "-99".
                            responseError(liveData, "", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Queries the server method "getPayStatue" for a payment result and delivers a
     * GetPayStatueResponse. It follows the same decode-and-check pattern as getPayDescription.
     */
    public LiveData<BaseDto<Object>> getPayStatue(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty GetPayStatueResponse for the error paths.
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
                                // Result 1: the reply is the payload, status "-1".
                                if (baseResponse.getResult() == 1) {
                                    responseError(liveData, baseResponse.getDescription(), baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    // The status data is decoded with Global.key.
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    GetPayStatueResponse getPayStatueResponse = JsonUtil
                                            .json2Obj(responseJson, GetPayStatueResponse.class);
                                    // A null model becomes an error with the empty status model.
                                    if (getPayStatueResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), getPayStatueResponse);
                                    } else {
                                        responseError(liveData, baseResponse.getDescription(), getPayStatueResponse_error);
                                    }
                                } else {
                                    // No data: error with the empty status model.
                                    responseError(liveData, baseResponse.getDescription(), getPayStatueResponse_error);
                                }
                            } else {
                                // Null body: fixed upstream-error text.
                                responseError(liveData, "上级系统错误", getPayStatueResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Network failure: Throwable payload.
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
        // LiveData for one charging top-up payment.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty PayResponse for the error paths.
            final PayResponse payResponse_error = new PayResponse();

            // Server method "toPrePayForCharge".
            String data = RetrofitUtil.getPostData(Global.sessionid, "toPrePayForCharge", map);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().toPrePayForCharge(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                // Result 1 rejects the payment.
                                if (baseResponse.getResult() == 1) {
                                    responseError(liveData, baseResponse.getDescription(), baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    // Payment data is decoded with Global.key.
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    PayResponse payResponse = JsonUtil.json2Obj(responseJson, PayResponse.class);
                                    // Only a non-null PayResponse is success.
                                    if (payResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                    } else {
                                        responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                    }
                                } else {
                                    // No data: error with the empty PayResponse.
                                    responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                }
                                responseError(liveData, "无条件执行", payResponse_error);
                            } else {
                                // Null body: fixed upstream-error text.
                                responseError(liveData, "上级系统错误", payResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Network failure: Throwable payload.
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
        // LiveData for one discount-period payment.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty PayResponse for the error paths.
            final PayResponse payResponse_error = new PayResponse();

            // Server method "toDiscountTimePrePay".
            String data = RetrofitUtil.getPostData(Global.sessionid, "toDiscountTimePrePay", map);
            RequestBody requestBody = RequestBody.create
                    (MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().toDiscountTimePrePay(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                // Result 1 rejects the payment.
                                if (baseResponse.getResult() == 1) {
                                    responseError(liveData, baseResponse.getDescription(), baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    // Payment data is decoded with Global.key.
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    PayResponse payResponse = JsonUtil.json2Obj(responseJson, PayResponse.class);
                                    // A null PayResponse becomes an error with the empty model.
                                    if (payResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                    } else {
                                        responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                    }
                                } else {
                                    // No data: error with the empty PayResponse.
                                    responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                }
                                responseError(liveData, "无条件执行", payResponse_error);
                            } else {
                                // Null body: fixed upstream-error text.
                                responseError(liveData, "上级系统错误", payResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Network failure: Throwable payload.
                            responseError(liveData, "支付失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Asks the server method "getCouponToUse" which coupon applies and delivers a
     * CouponToUseResponse. The error paths carry an empty model of the same class.
     */
    public LiveData<BaseDto<Object>> getCouponToUse(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CouponToUseResponse for the error paths.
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
                                // Result 1: the reply is the payload.
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    // Coupon data is decoded with Global.key.
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    CouponToUseResponse couponToUseResponse = JsonUtil
                                            .json2Obj(responseJson, CouponToUseResponse.class);
                                    // Only a non-null model is success.
                                    if (couponToUseResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), couponToUseResponse);
                                    }else {
                                        responseError(liveData, baseResponse.getDescription(), couponToUseResponse_error);
                                    }
                                }else {
                                    // No data: error with the empty coupon model.
                                    responseError(liveData, baseResponse.getDescription(), couponToUseResponse_error);
                                }
                            }else {
                                // Null body: fixed upstream-error text.
                                responseError(liveData, "上级系统错误", couponToUseResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Network failure: Throwable payload.
                            responseError(liveData, "获取最优停车券失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Starts a payment through the server method "toPrePay" and delivers a PayResponse parsed from
     * the decoded data.
     */
    public LiveData<BaseDto<Object>> toPrePay(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty PayResponse for the error paths.
            final PayResponse payResponse_error = new PayResponse();

            // Server method "toPrePay".
            String data = RetrofitUtil.getPostData(Global.sessionid, "toPrePay", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);

            RetrofitUtil.getInstance(mContext).getService().toPrePay(requestBody)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                // Result 1 rejects the payment and returns.
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    // Payment data is decoded with Global.key.
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    PayResponse payResponse = JsonUtil.json2Obj(responseJson, PayResponse.class);
                                    // A null PayResponse becomes an error with the empty model.
                                    if (payResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                    }else {
                                        responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                    }
                                }else {
                                    // No data: error with the empty PayResponse.
                                    responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                }
                                responseError(liveData, "无条件执行", payResponse_error);
                            }else {
                                // Null body: fixed upstream-error text.
                                responseError(liveData, "上级系统错误", payResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Network failure: Throwable payload.
                            responseError(liveData, "支付失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Starts a payment through the server method "toPrePayMore" and delivers a PayResponse parsed
     * from the decoded data when the reply carries data.
     */
    public LiveData<BaseDto<Object>> toPrePayMore(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty PayResponse used on the error paths.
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
                                // Result 1 rejects the payment and returns.
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    // Payment data is decoded with Global.key.
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    PayResponse payResponse = JsonUtil.json2Obj(responseJson, PayResponse.class);
                                    // A non-null PayResponse is success; null becomes an error
                                    // with the empty model.
                                    if (payResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                    }else {
                                        responseError(liveData, baseResponse.getDescription(), payResponse_error);
                                    }
                                }
                                responseError(liveData, "无条件执行", payResponse_error);
                            }else {
                                // Null body: fixed upstream-error text.
                                responseError(liveData, "上级系统错误", payResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Network failure: Throwable payload.
                            responseError(liveData, "支付失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Requests a discount prepayment from the server method "getPrePayForDiscount" and delivers a
     * GetPrePayForDiscountResponse parsed from the decoded data when the reply carries data.
     */
    public LiveData<BaseDto<Object>> getPrePayForDiscount(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty GetPrePayForDiscountResponse for the error paths.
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
                                // Result 1: the reply is the payload, and the method returns.
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    // The prepayment data is decoded with Global.key.
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    GetPrePayForDiscountResponse payResponse = JsonUtil.
                                            json2Obj(responseJson, GetPrePayForDiscountResponse.class);
                                    // Only a non-null model is success.
                                    if (payResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                    }else {
                                        responseError(liveData, baseResponse.getDescription(), getPrePayForDiscountResponse_error);
                                    }
                                }
                                responseError(liveData, "无条件执行", getPrePayForDiscountResponse_error);
                            }else {
                                // Null body: fixed upstream-error text.
                                responseError(liveData,"上级系统错误", getPrePayForDiscountResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Network failure: Throwable payload.
                            responseError(liveData, "支付失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Exchanges points for a coupon through the server method "exchangeIntegralDiscount". Success
     * needs only a body whose result is not 1, and the reply is the payload.
     */
    public LiveData<BaseDto<Object>> exchangeIntegralDiscount(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty BaseResponse for the null-body path.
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
                                // Result 1: the exchange was refused.
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                // Any other result is success. The data field is left encoded and
                                // unchecked.
                                responseSuccess(liveData, baseResponse.getDescription(), baseResponse);

                            }else {
                                // Null body: fixed upstream-error text with the empty
                                // BaseResponse.
                                responseError(liveData,"上级系统错误", baseResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Network failure: Throwable payload.
                            responseError(liveData, "兑换停车券失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads the point-exchange list from the server method "getIntegralDiscountList" and delivers
     * an IntegralDiscountListResponse.
     */
    public LiveData<BaseDto<Object>> getIntegralDiscountList(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty IntegralDiscountListResponse for the error paths.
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
                                // Result 1: the reply is the payload.
                                if (baseResponse.getResult() == 1){
                                    responseError(liveData,baseResponse.getDescription(),baseResponse);
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    // List data is decoded with Global.key.
                                    String responseJson = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                    LogUtils.d("data", responseJson);
                                    IntegralDiscountListResponse discountListResponse = JsonUtil
                                            .json2Obj(responseJson, IntegralDiscountListResponse.class);
                                    // A null list becomes an error with the empty model.
                                    if (discountListResponse != null) {
                                        responseSuccess(liveData, baseResponse.getDescription(), discountListResponse);
                                    } else {
                                        responseError(liveData, baseResponse.getDescription(), discountListResponse_error);
                                    }
                                }else {
                                    // No data: error with the empty list.
                                    responseError(liveData, baseResponse.getDescription(), discountListResponse_error);
                                }
                            }else {
                                // Null body: fixed upstream-error text.
                                responseError(liveData, "上级系统错误", discountListResponse_error);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // Network failure: Throwable payload.
                            responseError(liveData, "获取积分兑换列表失败,请检查网络连接", t);
                        }
                    });

        }catch (JSONException e){
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 查询积分记录
     */
    public LiveData<BaseDto<Object>> getScroeTransList(Map<String, String> params) {
        // LiveData for one point-record request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Created before the try, so it exists even if building the request fails; the callback
        // captures it for the error paths.
        ScroeTransListResponse errorData = new ScroeTransListResponse();
        try {
            // Server method "getScroeTransList".
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "getScroeTransList", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().getScroeTransList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);//解密
                            LogUtils.d("data", data);
                            // Decoded text mapped to ScroeTransListResponse.
                            ScroeTransListResponse response1 = JsonUtil.json2Obj(data, ScroeTransListResponse.class);
                            // Only a non-null model is success.
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            // No data: error with the empty record model.
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one order-creation request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Empty PayResponse, created before the try, for the error paths.
        PayResponse errorData = new PayResponse();
        try {
            // Server method "toRecharge".
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "toRecharge", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().toRecharge(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1 rejects the order.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);//解密
                            LogUtils.d("data", data);
                            // Decoded text mapped to PayResponse.
                            PayResponse response1 = JsonUtil.json2Obj(data, PayResponse.class);
                            // A null PayResponse becomes an error with the empty model.
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            // No data: error with the empty PayResponse.
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one coupon claim.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Empty BaseResponse, used both as the success payload and as the null-body error payload.
        BaseResponse errorData = new BaseResponse();
        try {
            // Server method "lyDiscount".
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "lyDiscount", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().lyDiscount(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1: the claim was refused, and the reply is the payload.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        // The success payload is the empty BaseResponse rather than the reply, so
                        // observers get only the status and the reply's description.
                        responseSuccess(liveData, baseResponse.getDescription(), errorData);
                    } else {
                        // Null body: fixed upstream-error text with the empty BaseResponse.
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one account closure.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Empty BaseResponse, used as both the success payload and the null-body error payload.
        BaseResponse errorData = new BaseResponse();
        try {
            // Server method "closeAccountInfo".
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "closeAccountInfo", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().closeAccountInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            // The tag "closeAccountInfo" is not one of the three tags the
                            // four-argument responseError shows a dialog for, so this server error
                            // only dismisses loading. The status is still "-1".
                            responseError(liveData, baseResponse.getDescription(), baseResponse, "closeAccountInfo");
                            return;
                        }
                        // The success payload is the empty BaseResponse, not the reply.
                        responseSuccess(liveData, baseResponse.getDescription(), errorData);
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one account closure through the newer server method.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Empty BaseResponse for the error paths after a reply.
        BaseResponse errorData = new BaseResponse();
        try {
            // The server method name is "closeAccountInfoNew", which differs from
            // closeAccountInfo's.
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "closeAccountInfoNew", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().closeAccountInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            // Passes the same tag as closeAccountInfo, so a server error only
                            // dismisses loading, with status "-1".
                            responseError(liveData, baseResponse.getDescription(), baseResponse, "closeAccountInfo");
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);//解密
                            LogUtils.d("data", data);
                            // The decoded data is mapped to AppealCancelResponse.
                            AppealCancelResponse response1 = JsonUtil.json2Obj(data, AppealCancelResponse.class);
                            // A null result becomes an error with the empty BaseResponse.
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            // No data: error with the empty BaseResponse.
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one coupon-list request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Empty DiscountListResponse, created before the try, for the error paths.
        DiscountListResponse errorData = new DiscountListResponse();
        try {
            // Server method "getDiscountList".
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "getDiscountList", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().getDiscountList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);//解密
                            LogUtils.d("data", data);
                            // Decoded text mapped to DiscountListResponse.
                            DiscountListResponse response1 = JsonUtil.json2Obj(data, DiscountListResponse.class);
                            // Only a non-null list is success.
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            // No data: error with the empty list.
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // This message text is one RequestResult compares against, but the payload is
                    // a Throwable and that check comes first, so the status set is "-99".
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
        // LiveData for one settings change.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Empty BaseResponse for the null-body path.
        BaseResponse errorData = new BaseResponse();
        try {
            // Server method "settingSwitch".
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "settingSwitch", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().settingSwitch(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1 rejects the setting.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        // Any other result is success, with the reply as payload.
                        responseSuccess(liveData, baseResponse.getDescription(), baseResponse);
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one logout request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Empty BaseResponse for the null-body path.
        BaseResponse errorData = new BaseResponse();
        try {
            // Server method "logout", sent with the session id current at this moment.
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "logout", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().logout(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1: the logout was refused.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        // Any other result is success, with the reply as payload. This method does
                        // not clear any session state itself.
                        responseSuccess(liveData, baseResponse.getDescription(), baseResponse);
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one version check.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Empty VersionInfoResponse, created before the try.
        VersionInfoResponse errorData = new VersionInfoResponse();
        try {
            // Server method "versionCheck".
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "versionCheck", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().versionCheck(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), "YOUR_DES_KEY");//解密
                            LogUtils.d("data", data);
                            // Decoded text mapped to VersionInfoResponse.
                            VersionInfoResponse response1 = JsonUtil.json2Obj(data, VersionInfoResponse.class);
                            // Only a non-null model is success.
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            // No data: error with the empty version model.
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                        responseError(liveData, "无条件执行", errorData);
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one launch-page request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Empty CarouselListResponse, created before the try.
        CarouselListResponse errorData = new CarouselListResponse();
        try {
            // Server method "getCarouselList".
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "getCarouselList", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().getCarouselList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            String data = DesUtils.decodeInfo(baseResponse.getData(), "YOUR_DES_KEY");//解密
                            LogUtils.d("data", data);
                            // Decoded text mapped to CarouselListResponse.
                            CarouselListResponse response1 = JsonUtil.json2Obj(data, CarouselListResponse.class);
                            // A null result becomes an error with the empty model.
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            // No data: error with the empty carousel model.
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one sign-in.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        // Empty SignInResponse, created before the try.
        SignInResponse errorData = new SignInResponse();
        try {
            // Server method "signIn".
            String jsonBody = RetrofitUtil.getPostData(Global.sessionid, "signIn", params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            RetrofitUtil.getInstance(mContext).getService().signIn(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1: the sign-in was refused.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            // The sign-in data is decoded with Global.key.
                            String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);//解密
                            LogUtils.d("data", data);
                            SignInResponse response1 = JsonUtil.json2Obj(data, SignInResponse.class);
                            // Only a non-null SignInResponse is success.
                            if (response1 != null) {
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            } else {
                                responseError(liveData, baseResponse.getDescription(), errorData);
                            }
                        } else {
                            // No data: error with the empty model.
                            responseError(liveData, baseResponse.getDescription(), errorData);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorData);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "签到失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Uploads a profile image as a multipart request under the server method "uploadHeadImage" and
     * delivers an UploadImageResponse parsed from the decoded reply.
     */
    public LiveData<BaseDto<Object>> uploadHeadImage(Map<String, String> map, File file) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty UploadImageResponse for the error paths.
            final UploadImageResponse errorResponse = new UploadImageResponse();
            // The JSON text is built first because both the body and the file part use it.
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "uploadHeadImage", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            // The file part is built from the same JSON text and the given file.
            MultipartBody.Part part = RetrofitUtil.fileToMultipartBodyPart(postdata, file);
            RetrofitUtil.getInstance(mContext).getService().uploadHeadImage(requestBody,part).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1: the upload was refused, and the reply is the payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                // The upload result is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                UploadImageResponse response1 = JsonUtil.json2Obj(data, UploadImageResponse.class);
                                // Only a non-null model is success.
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                // No data: error with the empty upload model.
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "上传失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Fetches a signing URL from the server method "getCcbSignUrl" and delivers a CcbUrlResponse.
     * Parsing and posting run inside their own try, so an exception there is turned into an error
     * result.
     */
    public LiveData<BaseDto<Object>> getCcbSignUrl(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty BaseResponse for every error path after a reply.
            final BaseResponse errorResponse = new BaseResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getCcbSignUrl", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getCcbSignUrl(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                // The URL data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                // The inner try catches any exception thrown by the parse or by
                                // responseSuccess, so such an exception reaches observers as an
                                // error instead of escaping the callback.
                                try {
                                    CcbUrlResponse response1 = JsonUtil.json2Obj(data, CcbUrlResponse.class);
                                    // Only a non-null CcbUrlResponse is success.
                                    if (response1 != null){
                                        responseSuccess(liveData, baseResponse.getDescription(), response1);
                                    }else {
                                        responseError(liveData, baseResponse.getDescription(), errorResponse);
                                    }
                                }catch (Exception e){
                                    // The exception's message becomes the description. If that
                                    // message is null, responseError skips the dialog and
                                    // RequestResult stores an empty description.
                                    responseError(liveData,e.getMessage(), errorResponse);
                                }
                            }else {
                                // No data: error with the empty BaseResponse.
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        // A missing body uses a fixed text here that differs from the
                        // upstream-error text the other methods use.
                        responseError(liveData, "解约失败", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "上传失败,请检查网络连接", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Changes the account type through the server method "changeAccountType". Only a result of
     * exactly 0 counts as success, and the reply is the payload.
     */
    public LiveData<BaseDto<Object>> changeAccountType(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CategoryItemResponse for the error paths without a server error.
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "changeAccountType", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().changeAccountType(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        if (baseResponse.getResult() == 1){
                            // A result of 1 goes through the tagged overload. "changeAccountType"
                            // is not one of its dialog tags, so the repository only dismisses
                            // loading, with status "-1".
                            responseError(liveData, baseResponse.getDescription(), baseResponse, "changeAccountType");
                        }else {
                            // Only result 0 is success. For example, result 2 goes to the else
                            // branch below with the empty model.
                            if (baseResponse.getResult() == 0){
                                responseSuccess(liveData, baseResponse.getDescription(), baseResponse);
                            }else {
                                // A result that is neither 0 nor 1 is an error with the server's
                                // description.
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取资讯板块信息失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }


    /**
     * Loads news category information from the server method "getCategoryInfo" and delivers a
     * CategoryItemResponse parsed from the decoded data.
     */
    public LiveData<BaseDto<Object>> getCategoryInfo(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CategoryItemResponse for the error paths.
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getCategoryInfo", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getCategoryInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                // Category data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                CategoryItemResponse response1 = JsonUtil.json2Obj(data, CategoryItemResponse.class);
                                // Only a non-null model is success.
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取资讯板块信息失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads home-page icon data from the server method "getFirstPageIcon". Success carries a
     * GetFirstPageIconResponse; the error paths after a reply carry an empty CategoryItemResponse.
     */
    public LiveData<BaseDto<Object>> getFirstPageIcon(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CategoryItemResponse used as the error payload.
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getFirstPageIcon", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getFirstPageIcon(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                // Icon data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetFirstPageIconResponse response1 = JsonUtil.json2Obj(data, GetFirstPageIconResponse.class);
                                // A null result becomes an error with the empty
                                // CategoryItemResponse.
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取app首页排列图标信息失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads trending news from the server method "getHotNewsListInfo" and delivers a
     * NewListInfoResponse, the same class getNewsList uses.
     */
    public LiveData<BaseDto<Object>> getHotNewsListInfo(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CategoryItemResponse used as the error payload.
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getHotNewsListInfo", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getHotNewsListInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                // News data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                NewListInfoResponse response1 = JsonUtil.json2Obj(data, NewListInfoResponse.class);
                                // Only a non-null news list is success.
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取首页热点资讯失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads discount periods from the server method "getDiscountTimeList" and delivers a
     * GetDiscountTimeListResponse parsed from the decoded data.
     */
    public LiveData<BaseDto<Object>> getDiscountTimeList(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CategoryItemResponse used as the error payload.
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getDiscountTimeList", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getDiscountTimeList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                // Period data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetDiscountTimeListResponse response1 = JsonUtil.json2Obj(data, GetDiscountTimeListResponse.class);
                                // A null result becomes an error with the empty model.
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取首页热点资讯失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads the account's time coupons from the server method "getAccountCouponTimeList" and
     * delivers a GetAccountCouponTimeListResponse.
     */
    public LiveData<BaseDto<Object>> getAccountCouponTimeList(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CategoryItemResponse used as the error payload.
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "getAccountCouponTimeList", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getAccountCouponTimeList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                // Coupon-time data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                GetAccountCouponTimeListResponse response1 = JsonUtil.json2Obj(data, GetAccountCouponTimeListResponse.class);
                                // Only a non-null model is success.
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取首页热点资讯失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads a vehicle's monthly car-park records from the server method
     * "parkpot/getVehicleVipList" and delivers a VehicleVipListRecordOldResponse.
     */
    public LiveData<BaseDto<Object>> getVehicleVipListForParkpot(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty VehicleVipListRecordOldResponse for the error paths.
            final VehicleVipListRecordOldResponse errorResponse = new VehicleVipListRecordOldResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "parkpot/getVehicleVipList", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getVehicleVipListForParkpot(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                // The record data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                VehicleVipListRecordOldResponse response1 = JsonUtil.json2Obj(data, VehicleVipListRecordOldResponse.class);
                                // A null result becomes an error with the empty model.
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取停车场包月记录失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads roadside monthly records from the server method "roadside/getVehicleVipList" and
     * delivers a RoadMonthlyRecordResponse. The error paths after a reply carry an empty
     * CategoryItemResponse.
     */
    public LiveData<BaseDto<Object>> getVehicleVipList(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CategoryItemResponse used as the error payload.
            final CategoryItemResponse errorResponse = new CategoryItemResponse();
            String postdata = RetrofitUtil.getPostData(Global.sessionid, "roadside/getVehicleVipList", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
            RetrofitUtil.getInstance(mContext).getService().getVehicleVipList(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null){
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1){
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        }else {
                            if (baseResponse.getData() != null) {
                                // The record data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                RoadMonthlyRecordResponse response1 = JsonUtil.json2Obj(data, RoadMonthlyRecordResponse.class);
                                // Only a non-null model is success.
                                if (response1 != null){
                                    responseSuccess(liveData, baseResponse.getDescription(), response1);
                                }else {
                                    responseError(liveData, baseResponse.getDescription(), errorResponse);
                                }
                            }else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), errorResponse);
                            }
                        }
                    }else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取包月记录失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads one page of car-park monthly records from the server method
     * "sj/getParkpotVehicleVipListByPage" and delivers a VehicleVipListRecordResponse.
     */
    public LiveData<BaseDto<Object>> getParkpotVehicleVipListByPage(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty VehicleVipListRecordResponse for the error paths.
            final VehicleVipListRecordResponse vehicleVipListRecordResponse_error = new VehicleVipListRecordResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "sj/getParkpotVehicleVipListByPage", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getParkpotVehicleVipListByPage(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        // Result 1: the reply is the payload.
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                // The page data is decoded with Global.key.
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                VehicleVipListRecordResponse result = JsonUtil.json2Obj(jsonData, VehicleVipListRecordResponse.class);
                                // A null page becomes an error with the empty model.
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), vehicleVipListRecordResponse_error);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, content.getDescription(), vehicleVipListRecordResponse_error);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", vehicleVipListRecordResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取包月记录失败", t);
                }
            });

            // Returns the same object as the return after the catch. That later return is reached
            // only when building the request throws JSONException.
            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads roadside monthly products from the server method "roadside/getVipProductList" and
     * delivers a ProductListResponse. The error paths after a reply carry an empty
     * CategoryItemResponse.
     */
    public LiveData<BaseDto<Object>> getVipProductList(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            // Empty CategoryItemResponse used as the error payload.
            final CategoryItemResponse categoryItemResponse_error = new CategoryItemResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "roadside/getVipProductList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getVipProductList(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        // Result 1: the reply is the payload.
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                // Product data is decoded with Global.key.
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                ProductListResponse result = JsonUtil.json2Obj(jsonData, ProductListResponse.class);
                                // Only a non-null product list is success.
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), categoryItemResponse_error);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, content.getDescription(), categoryItemResponse_error);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", categoryItemResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取路内包月产品失败", t);
                }
            });

            // Same object as the final return; the early return only skips the catch.
            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Confirms a roadside monthly purchase through the server method "roadside/checkVip" and
     * delivers a CheckVipResponse parsed from the decoded data.
     */
    public LiveData<BaseDto<Object>> checkVip(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            // Empty CategoryItemResponse used as the error payload.
            final CategoryItemResponse categoryItemResponse_error = new CategoryItemResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "roadside/checkVip", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().checkVip(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        // Result 1: the confirmation was refused.
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                // The confirmation data is decoded with Global.key.
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                CheckVipResponse result = JsonUtil.json2Obj(jsonData, CheckVipResponse.class);
                                // A null result becomes an error with the empty model.
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), categoryItemResponse_error);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, content.getDescription(), categoryItemResponse_error);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", categoryItemResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "路内包月确认失败", t);
                }
            });

            // Same object as the return after the catch.
            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Confirms a car-park monthly purchase through the server method "sj/toCheckParkpotVip" and
     * delivers a ToCheckParkpotVipResponse.
     */
    public LiveData<BaseDto<Object>> toCheckParkpotVip(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            // Empty ToCheckParkpotVipResponse for the error paths.
            final ToCheckParkpotVipResponse toCheckParkpotVipResponse_error = new ToCheckParkpotVipResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "sj/toCheckParkpotVip", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().toCheckParkpotVip(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        // Result 1: the confirmation was refused.
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                // The confirmation data is decoded with Global.key.
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                ToCheckParkpotVipResponse result = JsonUtil.json2Obj(jsonData, ToCheckParkpotVipResponse.class);
                                // Only a non-null model is success.
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), toCheckParkpotVipResponse_error);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, content.getDescription(), toCheckParkpotVipResponse_error);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", toCheckParkpotVipResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "停车场包月确认失败", t);
                }
            });

            // Same object as the return after the catch.
            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Confirms a car-park monthly purchase through the server method "parkpot/checkVip". It parses
     * into the same ToCheckParkpotVipResponse class as toCheckParkpotVip.
     */
    public LiveData<BaseDto<Object>> toParkpotCheckVip(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            // Empty ToCheckParkpotVipResponse for the error paths.
            final ToCheckParkpotVipResponse toCheckParkpotVipResponse_error = new ToCheckParkpotVipResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "parkpot/checkVip", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().toParkpotCheckVip(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        // Result 1: the confirmation was refused.
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                // The confirmation data is decoded with Global.key.
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                ToCheckParkpotVipResponse result = JsonUtil.json2Obj(jsonData, ToCheckParkpotVipResponse.class);
                                // A null result becomes an error with the empty model.
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), toCheckParkpotVipResponse_error);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, content.getDescription(), toCheckParkpotVipResponse_error);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", toCheckParkpotVipResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "停车场包月确认失败", t);
                }
            });

            // Same object as the return after the catch.
            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads monthly fee options from the server method "parkpot/getVipCalculateFee" and delivers a
     * VipCalculateResponse.
     */
    public LiveData<BaseDto<Object>> getVipCalculateFee(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            // Empty VipCalculateResponse for the error paths.
            final VipCalculateResponse vipCalculateResponse_error = new VipCalculateResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "parkpot/getVipCalculateFee", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getVipCalculateFee(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        // Result 1: the reply is the payload.
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                // Fee data is decoded with Global.key.
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                VipCalculateResponse result = JsonUtil.json2Obj(jsonData, VipCalculateResponse.class);
                                // Only a non-null model is success.
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), vipCalculateResponse_error);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, content.getDescription(), vipCalculateResponse_error);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", vipCalculateResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取停车场包月种类失败", t);
                }
            });

            // Same object as the return after the catch.
            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads car parks that offer monthly plans from the server method "parkpot/getParkpotVipList"
     * and delivers a ParkPotVipListResponse.
     */
    public LiveData<BaseDto<Object>> getParkpotVipList(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            // Empty ParkPotVipListResponse for the error paths.
            final ParkPotVipListResponse parkPotVipListResponse_error = new ParkPotVipListResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "parkpot/getParkpotVipList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getParkpotVipList(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        // Result 1: the reply is the payload.
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                // The list data is decoded with Global.key.
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                ParkPotVipListResponse result = JsonUtil.json2Obj(jsonData, ParkPotVipListResponse.class);
                                // A null list becomes an error with the empty model.
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), parkPotVipListResponse_error);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, content.getDescription(), parkPotVipListResponse_error);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", parkPotVipListResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "包月停车场查询失败", t);
                }
            });

            // Same object as the return after the catch.
            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads one page of car parks with monthly plans, sending the server method
     * "sj/getParkpotVipListByPage", and delivers a ParkPotVipListResponse.
     */
    public LiveData<BaseDto<Object>> getParkpotVipListByPage(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            // Empty ParkPotVipListResponse for the error paths.
            final ParkPotVipListResponse parkPotVipListResponse_error = new ParkPotVipListResponse();
            // The paged server method name goes into the JSON body.
            String data = RetrofitUtil.getPostData(Global.sessionid, "sj/getParkpotVipListByPage", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getParkpotVipList(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        // Result 1: the reply is the payload.
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                // The page data is decoded with Global.key.
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                ParkPotVipListResponse result = JsonUtil.json2Obj(jsonData, ParkPotVipListResponse.class);
                                // Only a non-null page is success.
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), parkPotVipListResponse_error);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, content.getDescription(), parkPotVipListResponse_error);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", parkPotVipListResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "包月停车场查询失败", t);
                }
            });

            // Same object as the return after the catch.
            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Loads car-park monthly products from the server method "sj/getParkpotVipProductList" and
     * delivers a GetParkpotVipProductListResponse.
     */
    public LiveData<BaseDto<Object>> getParkpotVipProductList(Map<String, String> params) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {

            // Empty GetParkpotVipProductListResponse for the error paths.
            final GetParkpotVipProductListResponse getParkpotVipProductListResponse_error = new GetParkpotVipProductListResponse();
            String data = RetrofitUtil.getPostData(Global.sessionid, "sj/getParkpotVipProductList", params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
            Call<BaseResponse> call = RetrofitUtil.getInstance(mContext).getService().getParkpotVipProductList(body);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse content = response.body();
                    if (content != null) {
                        // Result 1: the reply is the payload.
                        if (content.getResult() == 1) {
                            responseError(liveData, content.getDescription(), content);
                        } else {
                            if (content.getData() != null) {
                                // Product data is decoded with Global.key.
                                String jsonData = DesUtils.decodeInfo(content.getData(), Global.key);
                                LogUtils.d("data", jsonData);
                                GetParkpotVipProductListResponse result = JsonUtil.json2Obj(jsonData, GetParkpotVipProductListResponse.class);
                                // A null result becomes an error with the empty model.
                                if (result != null) {
                                    responseSuccess(liveData, content.getDescription(), result);
                                } else {
                                    responseError(liveData, content.getDescription(), getParkpotVipProductListResponse_error);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, content.getDescription(), getParkpotVipProductListResponse_error);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", getParkpotVipProductListResponse_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "获取场库包月产品失败", t);
                }
            });

            // Same object as the return after the catch.
            return liveData;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Wraps a successful result in a BaseDto with status "0" and posts it, then dismisses the
     * loading state. Because the value is posted rather than set, the dismiss call runs before
     * observers see the result.
     */
    @Override
    public void responseSuccess(MutableLiveData liveData, String data, Object obj) {
        // A new BaseDto each time, so observers never see a previous result's object change.
        BaseDto baseDto = new BaseDto();
        // "0" is the only status this class uses for success. Every error status comes from
        // RequestResult.
        baseDto.setStatusCode("0");
        // A null or empty description falls back to a fixed success text. For example, an empty
        // description from the server yields that text rather than "".
        if (data != null && !data.isEmpty()) {
            baseDto.setStatusDesc(data);
        } else {
            baseDto.setStatusDesc("成功");
        }
        // obj may be null, for example after an unchecked parse. The BaseDto then carries a null
        // data field with status "0".
        baseDto.setData(obj);
        // postValue is safe from any thread and is applied on the main thread later. If several
        // posts land before it runs, observers get only the last one.
        liveData.postValue(baseDto);
        // Runs right away, before the posted value reaches observers.
        mViewModel.dismissLoading();
    }

    @Override
    public void responseError(MutableLiveData liveData, String data, boolean messageFee, Object obj) {

    }

    /**
     * Tagged error variant. It stores the result through RequestResult, then for the tags
     * getRegionSetting, getIndex and getVehicleList asks the view model to show a tip dialog with
     * the message; any other tag only dismisses loading. It does not skip the texts the
     * three-argument overload suppresses, and sassId must be non-null because equals is called on
     * it.
     */
    @Override
    public void responseError(MutableLiveData liveData, String data, Object obj, String sassId) {
        // Sets the value synchronously first, so observers react before the dialog or dismiss call
        // below.
        RequestResult(liveData, data, obj);
        // Exact, case-sensitive tag match. For example, "getindex" is not matched and only
        // dismisses loading.
        if (sassId.equals("getRegionSetting")
                || sassId.equals("getIndex")
                || sassId.equals("getVehicleList")) {
            // showTipDialog is called instead of dismissLoading; whether it also ends the loading
            // state is up to the view model.
            mViewModel.showTipDialog(data);
        } else {
            // Every other tag, such as "closeAccountInfo", ends here with no dialog from this
            // repository.
            mViewModel.dismissLoading();
        }
    }

    /**
     * Main error path. It stores the result through RequestResult, dismisses loading, and then
     * shows the message in a tip dialog unless the message is null or one of three texts that
     * should stay silent.
     */
    @Override
    public void responseError(MutableLiveData liveData, String data, Object obj) {
        // setValue inside RequestResult dispatches to active observers at once, so they see the
        // error before loading is dismissed.
        RequestResult(liveData, data, obj);
        // Dismissed for every error, including the silent ones below.
        mViewModel.dismissLoading();
        // The early return skips the dialog for null, the exact text "无条件执行", the exact text
        // "数据解析失败", and "SESSION已失效" in any letter case. For example, "session已失效" also returns
        // here, while an empty string does not and still reaches the dialog.
        if (null == data || data.equals("无条件执行") || data.equals("数据解析失败") || data.equalsIgnoreCase("SESSION已失效")) {
            return;
        }
        // Every other message, including the server's own description on a result of 1, is shown
        // with showTipDialogOnly.
        mViewModel.showTipDialogOnly(data);
    }

    /**
     * 路内包月预缴费
     */
    public LiveData<BaseDto<Object>> toVipPrePay(Map<String, String> map) {
        // LiveData for one roadside monthly prepayment.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CategoryItemResponse is the error payload, while success carries a
            // PayResponse.
            CategoryItemResponse categoryItemResponse = new CategoryItemResponse();
            // Server method "roadside/toVipPrePay".
            String params = RetrofitUtil.getPostData(Global.sessionid, "roadside/toVipPrePay", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().toVipPrePay(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1 rejects the prepayment.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                // Payment data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                PayResponse payResponse = JsonUtil.json2Obj(data, PayResponse.class);
                                // Only a non-null PayResponse is success.
                                if (payResponse != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
                    responseError(liveData, "路内包月预缴费失败", t);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returned before the reply; the callbacks fill it later.
        return liveData;
    }

    /**
     * 停车场包月预缴费
     */
    public LiveData<BaseDto<Object>> toParkpotVipPrePay(Map<String, String> map) {
        // LiveData for one car-park monthly prepayment.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty PayCityResponse, the same class the success path parses into.
            PayCityResponse categoryItemResponse = new PayCityResponse();
            // Server method "sj/toParkpotVipPrePay".
            String params = RetrofitUtil.getPostData(Global.sessionid, "sj/toParkpotVipPrePay", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().toParkpotVipPrePayNew(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1 rejects the prepayment.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                // Payment data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                PayCityResponse payCityResponse = JsonUtil.json2Obj(data, PayCityResponse.class);
                                // A null PayCityResponse becomes an error with the empty model.
                                if (payCityResponse != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), payCityResponse);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one single car-park monthly prepayment.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty PayResponse used as the error payload.
            PayResponse categoryItemResponse = new PayResponse();
            // Server method "parkpot/toParkpotVipPrePay". It differs from toParkpotVipPrePay in
            // the prefix and in parsing into PayResponse.
            String params = RetrofitUtil.getPostData(Global.sessionid, "parkpot/toParkpotVipPrePay", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().toSingleParkpotVipPrePay(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1 rejects the prepayment.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                // Payment data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                PayResponse payResponse = JsonUtil.json2Obj(data, PayResponse.class);
                                // Only a non-null PayResponse is success.
                                if (payResponse != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), payResponse);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one fee-zone list request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CategoryItemResponse used as the error payload; success carries a
            // GroupListResponse.
            CategoryItemResponse categoryItemResponse = new CategoryItemResponse();
            // Server method "getGroupList".
            String params = RetrofitUtil.getPostData(Global.sessionid, "getGroupList", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().getGroupList(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                // Zone data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("进入data", data);
                                // Log.i receives the decoded data inside its tag argument and the
                                // current time in milliseconds as its message.
                                Log.i("进入200页面: " + data, System.currentTimeMillis() + "");
                                GroupListResponse groupList = JsonUtil.json2Obj(data, GroupListResponse.class);
                                // A null list becomes an error with the empty model.
                                if (groupList != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), groupList);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one monthly parking-point request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CategoryItemResponse used as the error payload; success carries a
            // ParkpointInfoResponse.
            CategoryItemResponse categoryItemResponse = new CategoryItemResponse();
            // Server method "getParkpointVipList".
            String params = RetrofitUtil.getPostData(Global.sessionid, "getParkpointVipList", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().getParkpointVipList(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1: the reply is the payload.
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                // Point data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                ParkpointInfoResponse groupList = JsonUtil.json2Obj(data, ParkpointInfoResponse.class);
                                // Only a non-null model is success.
                                if (groupList != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), groupList);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                                }
                            } else {
                                // No data: error with the empty model.
                                responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one signing-state change.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty CategoryItemResponse for results other than 0 and 1, and for a missing body.
            CategoryItemResponse categoryItemResponse = new CategoryItemResponse();
            // Server method "settingYzythOpenState".
            String params = RetrofitUtil.getPostData(Global.sessionid, "settingYzythOpenState", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().settingYzythOpenState(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // Result 1: the change was refused, with status "-1".
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else if (baseResponse.getResult() == 0) {
                            responseSuccess(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            // Any other result value: error with the server's description and the
                            // empty model.
                            responseError(liveData, baseResponse.getDescription(), categoryItemResponse);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", categoryItemResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one credit-score request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty RepairPointResponse for the error paths.
            RepairPointResponse repairPointResponse = new RepairPointResponse();
            // Server method "getCreditPoint".
            String params = RetrofitUtil.getPostData(Global.sessionid, "getCreditPoint", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().getCreditPoint(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            // Result 1: the reply is the payload.
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else if (baseResponse.getResult() == 0) {
                            if (baseResponse.getData() != null) {
                                // Score data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                // The parse result is posted without a null check, so a failed
                                // parse is delivered with status "0".
                                RepairPointResponse repairPoint = JsonUtil.json2Obj(data, RepairPointResponse.class);
                                responseSuccess(liveData, baseResponse.getDescription(), repairPoint);
                            } else {
                                // Result 0 without data: error with the empty score model.
                                responseError(liveData, baseResponse.getDescription(), repairPointResponse);
                            }
                        } else {
                            // Result neither 0 nor 1: error with the server's description.
                            responseError(liveData, baseResponse.getDescription(), repairPointResponse);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", repairPointResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one parking-assistant state change.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty BaseResponse for the null-body path.
            BaseResponse errorResponse = new BaseResponse();
            // Server method "settingZfbtczsState".
            String params = RetrofitUtil.getPostData(Global.sessionid, "settingZfbtczsState", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().settingZfbtczsState(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            // Result 1 rejects the change.
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            // Any other result is success, with the reply as payload and its data
                            // unchecked.
                            responseSuccess(liveData, baseResponse.getDescription(), baseResponse);
                        }
                    } else {
                        // Null body: fixed upstream-error text.
                        responseError(liveData, "上级系统错误", errorResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Network failure: Throwable payload.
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
        // LiveData for one plate-based ticket list request.
        MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // Empty ParkRecordListResponse for the error paths.
            ParkRecordListResponse parkRecordListResponse = new ParkRecordListResponse();
            // Server method "getBusinessListTicketByHphm".
            String params = RetrofitUtil.getPostData(Global.sessionid, "getBusinessListTicketByHphm", map);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
            RetrofitUtil.getInstance(mContext).getService().getBusinessListByHphm(body).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            // Result 1: the reply is the payload.
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                        } else {
                            if (baseResponse.getData() != null) {
                                // Record data is decoded with Global.key.
                                String data = DesUtils.decodeInfo(baseResponse.getData(), Global.key);
                                LogUtils.d("data", data);
                                ParkRecordListResponse recordListResponse = JsonUtil.json2Obj(data, ParkRecordListResponse.class);
                                // Only a non-null list is success.
                                if (recordListResponse != null) {
                                    responseSuccess(liveData, baseResponse.getDescription(), recordListResponse);
                                } else {
                                    responseError(liveData, baseResponse.getDescription(), parkRecordListResponse);
                                }
                            } else {
                                // No data: error with the empty record list.
                                responseError(liveData, baseResponse.getDescription(), parkRecordListResponse);
                            }
                        }
                    } else {
                        // Null body: fixed upstream-error text.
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

    /**
     * Builds the error BaseDto and sets it on the LiveData. The status code is chosen by the first
     * matching test: a Throwable gives "-99", a BaseResponse with result 1 gives "-1", certain
     * exact messages give "-2" to "-7", and anything else gives "1". For example, a Throwable sent
     * with the retry text still gets "-99", because the Throwable test runs first.
     */
    public void RequestResult(MutableLiveData liveData, String data, Object obj) {
        // A null message becomes "", so the equals checks below cannot throw and the description
        // is never null.
        data = (null == data) ? "" : data;
        // A fresh BaseDto per error, so an observer never sees an earlier result's object change.
        BaseDto baseDto = new BaseDto();
        // Checked first, so any transport failure gets "-99" whatever message accompanies it.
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
            // This text gets its own code, "-7", and the three-argument responseError also keeps
            // it silent.
            baseDto.setStatusCode("-7");
        } else {
            // Default for any other message, for example a server description sent with an empty
            // model.
            baseDto.setStatusCode("1");
        }
        baseDto.setStatusDesc(data);
        // The payload is stored as given: an empty model, a reply, a Throwable or null.
        baseDto.setData(obj);
        // setValue must run on the main thread and dispatches to observers at once.
        // responseSuccess uses postValue instead, which is applied on a later main-thread turn, so
        // if both run in one callback, observers get this value first and the posted one after it.
        liveData.setValue(baseDto);
    }

}

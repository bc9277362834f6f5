/*
 * Runs the login-related server calls (login, account info, version check, two pin requests,
 * registration check) and delivers each outcome through LiveData. Each public method builds a JSON
 * body with RetrofitUtil.getPostData, enqueues it asynchronously and returns a new MutableLiveData
 * at once, which the Retrofit callback fills later. In the callback a server result of 1 counts as
 * failure; otherwise the data string is DES-decrypted, parsed into a model and handed to
 * responseSuccess. Every outcome is wrapped in a BaseDto with status "0", "1" or "-1", and the
 * shared view model is told to dismiss its loading state or show a dialog.
 */
package com.zenvetia.zspark.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.zspark.base.BaseRepository;
import com.zenvetia.zspark.base.BaseViewModel;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.IsRegeditResponse;
import com.zenvetia.zspark.model.LogDataResponse;
import com.zenvetia.zspark.model.PinCheckResponse;
import com.zenvetia.zspark.model.UserBean;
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

public class LoginRepository extends BaseRepository {
    // Fixed DES key used to decrypt the login, version and pin responses
    private static final String DES_KEY = "YOUR_DES_KEY";

    private Context mContext;
    /**
     * View model shared by every call; each success and error path calls dismissLoading or a
     * dialog method on it, so it must be non-null before any request completes.
     */
    private BaseViewModel mViewModel;
    private String TAG = LoginRepository.class.getSimpleName();

    /**
     * The context is passed to the base class and also kept, because each request needs it to
     * obtain the RetrofitUtil instance.
     */
    public LoginRepository(Context context, BaseViewModel viewModel) {
        super(context);
        mContext = context;
        mViewModel = viewModel;
    }

    /**
     * 登录
     */
    public LiveData<BaseDto<Object>> Login(Map<String, String> map) {
        // Returned to the caller before the request finishes; observers receive exactly one
        // BaseDto later, or none if the body cannot be built.
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            // An empty placeholder model, passed to responseError on local failures so
            // RequestResult sees no BaseResponse and sets status "1".
            final LogDataResponse getWarnListResponse = new LogDataResponse();
            // The session argument is -1 here, as in the two pin calls, while account, version and
            // registration calls send Global.sessionid.
            String postData = RetrofitUtil.getPostData(-1, "login", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            RetrofitUtil.getInstance(mContext).getService().login(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        // A result of 1 is the server's rejection; passing baseResponse itself
                        // makes RequestResult set status "-1" instead of "1".
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }

                        String data = baseResponse.getData();
                        if (data != null) {
                            // Login, version and pin-ticket payloads are decrypted with DES_KEY,
                            // whereas account info and registration payloads use Global.key.
                            String json = DesUtils.decodeInfo(data, DES_KEY);
                            LogUtils.d("data", json);
                            LogDataResponse response1 = JsonUtil.json2Obj(json, LogDataResponse.class);
                            // A payload that decrypts but parses to null is reported as an error
                            // carrying the empty placeholder, giving status "1".
                            if (response1 != null)
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            else
                                responseError(liveData, baseResponse.getDescription(), getWarnListResponse);
                        } else
                            responseError(liveData, baseResponse.getDescription(), getWarnListResponse);
                    } else {
                        // Retrofit yields a null body for non-2xx HTTP responses as well as for an
                        // empty body, so both cases end up here.
                        responseError(liveData, "上级系统错误", getWarnListResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Transport failures such as no connectivity or a timeout arrive here, with
                    // the same placeholder and status "1".
                    responseError(liveData, "请检查网络连接", getWarnListResponse);
                }
            });
        } catch (JSONException e) {
            // Only the stack trace is printed, so the returned LiveData receives no value when
            // getPostData throws; getPinNew and getPinTicket report this case instead.
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 获取账户信息
     */
    public LiveData<BaseDto<Object>> getAccountInfo(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final UserBean getWarnListResponse = new UserBean();
            // Unlike login, this call carries the current Global.sessionid, so it only makes sense
            // after a successful login has set it.
            String postData = RetrofitUtil.getPostData(Global.sessionid, "getAccountInfo", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            RetrofitUtil.getInstance(mContext).getService().getAccountInfo(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }

                        String data = baseResponse.getData();
                        if (data != null) {
                            // Decrypted with Global.key rather than DES_KEY.
                            String json = DesUtils.decodeInfo(data, Global.key);
                            LogUtils.d("data", json);
                            UserBean response1 = JsonUtil.json2Obj(json, UserBean.class);
                            // There is no null check on the parsed object, so a payload that
                            // parses to null still produces status "0" with null data.
                            responseSuccess(liveData, baseResponse.getDescription(), response1);
                        } else
                            responseError(liveData, baseResponse.getDescription(), getWarnListResponse);
                    } else {
                        responseError(liveData, "上级系统错误", getWarnListResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "请检查网络连接", getWarnListResponse);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 版本检测更新
     */
    public LiveData<BaseDto<Object>> versionCheck(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final VersionInfoResponse getWarnListResponse = new VersionInfoResponse();
            // Sends the session id like getAccountInfo but decrypts with DES_KEY like Login.
            String postData = RetrofitUtil.getPostData(Global.sessionid, "versionCheck", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            RetrofitUtil.getInstance(mContext).getService().versionCheck(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }
                        String data = baseResponse.getData();
                        if (data != null) {
                            String json = DesUtils.decodeInfo(data, DES_KEY);
                            LogUtils.d("data", json);
                            VersionInfoResponse response1 = JsonUtil.json2Obj(json, VersionInfoResponse.class);
                            // As in getAccountInfo, a null parse result is still delivered as a
                            // success.
                            responseSuccess(liveData, baseResponse.getDescription(), response1);
                        } else
                            responseError(liveData, baseResponse.getDescription(), getWarnListResponse);
                    } else {
                        responseError(liveData, "上级系统错误", getWarnListResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // The message names the version check, so the dialog shown by responseError
                    // tells the user which operation failed.
                    responseError(liveData, "检查版本更新失败,请检查网络连接", getWarnListResponse);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * 获取验证码
     */
    public LiveData<BaseDto<Object>> getPinNew(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final BaseResponse response_null = new BaseResponse();
            // response_null is a fresh BaseResponse, so the status assigned in RequestResult
            // depends on that object's own result value and not on the server's.
            String postData = RetrofitUtil.getPostData(-1, "getPinNew", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            RetrofitUtil.getInstance(mContext).getService().getPinNew(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), response_null);
                            return;
                        }
                        // Success carries the raw Retrofit Response rather than a decrypted model;
                        // observers must read the body themselves.
                        responseSuccess(liveData, baseResponse.getDescription(), response);
                    } else {
                        responseError(liveData, "上级系统错误", response_null);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // The four-argument overload with type "getPin" shows a tip dialog instead of
                    // only dismissing loading.
                    responseError(liveData, "获取验证码失败,请检查网络连接", response_null, "getPin");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike the other request methods, a body-building failure is reported, with the
            // exception as the data and its message as the description.
            responseError(liveData, e.getMessage(), e);
        }
        return liveData;
    }

    /**
     * 获取验证码
     */
    public LiveData<BaseDto<Object>> getPinTicket(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final BaseResponse response_null = new BaseResponse();
            String postData = RetrofitUtil.getPostData(-1, "getPinTicket", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            RetrofitUtil.getInstance(mContext).getService().getPinTicket(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), response_null);
                            return;
                        }
                        // The data string is decrypted and parsed into a PinCheckResponse, which
                        // is delivered as the success data.
                        String json = DesUtils.decodeInfo(baseResponse.getData(), DES_KEY);
                        PinCheckResponse reponse1 = JsonUtil.json2Obj(json, PinCheckResponse.class);
                        responseSuccess(liveData, baseResponse.getDescription(), reponse1);
                    } else {
                        responseError(liveData, "上级系统错误", response_null);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取验证码失败,请检查网络连接", response_null, "getPin");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            responseError(liveData, e.getMessage(), e);
        }
        return liveData;
    }

    /**
     * 判断用户是否已注册
     */
    public LiveData<BaseDto<Object>> isRegedit(Map<String, String> map) {
        final MutableLiveData<BaseDto<Object>> liveData = new MutableLiveData<>();
        try {
            final IsRegeditResponse rededitResponse = new IsRegeditResponse();
            // Sends the session id and decrypts with Global.key, the same pairing as
            // getAccountInfo.
            String postData = RetrofitUtil.getPostData(Global.sessionid, "isRegedit", map);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
            RetrofitUtil.getInstance(mContext).getService().isRegedit(requestBody).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null) {
                        if (baseResponse.getResult() == 1) {
                            responseError(liveData, baseResponse.getDescription(), baseResponse);
                            return;
                        }

                        String data = baseResponse.getData();
                        if (data != null) {
                            String json = DesUtils.decodeInfo(data, Global.key);
                            LogUtils.d("data", json);
                            IsRegeditResponse response1 = JsonUtil.json2Obj(json, IsRegeditResponse.class);
                            // A null parse result is turned into an error carrying the empty
                            // IsRegeditResponse, as in Login.
                            if (response1 != null)
                                responseSuccess(liveData, baseResponse.getDescription(), response1);
                            else
                                responseError(liveData, baseResponse.getDescription(), rededitResponse);
                        } else
                            responseError(liveData, baseResponse.getDescription(), rededitResponse);
                    } else {
                        responseError(liveData, "上级系统错误", rededitResponse);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    responseError(liveData, "获取用户是否已注册失败,请检查网络连接", rededitResponse);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return liveData;
    }

    /**
     * Builds a status "0" BaseDto; for example, a null or empty description becomes "成功" before it
     * is stored.
     */
    @Override
    public void responseSuccess(MutableLiveData liveData, String description, Object result) {
        BaseDto<Object> liveDataBaseResponse = new BaseDto<>();
        liveDataBaseResponse.setStatusCode("0");
        if (description == null || description.isEmpty())
            description = "成功";
        liveDataBaseResponse.setStatusDesc(description);
        liveDataBaseResponse.setData(result);
        // postValue is used, so this may run on any thread, and the value reaches observers
        // asynchronously on the main thread.
        liveData.postValue(liveDataBaseResponse);
        // Loading is dismissed after the value is queued, so the view model's loading state ends
        // once per response.
        mViewModel.dismissLoading();
    }

    /**
     * Publishes the error through RequestResult, dismisses loading, then shows a tip dialog unless
     * the message is null, contains "版本需要升级", or equals "无条件执行", "数据解析失败" or "SESSION已失效" (the
     * last compared case-insensitively); those cases stay silent and are left to observers.
     */
    @Override
    public void responseError(MutableLiveData liveData, String errMessage, Object message) {
        RequestResult(liveData, errMessage, message);
        mViewModel.dismissLoading();
        if (errMessage == null || errMessage.contains("版本需要升级"))
            return;
        else
            if (errMessage.equals("无条件执行") || errMessage.equals("数据解析失败") || errMessage.equalsIgnoreCase("SESSION已失效"))
                return;
            else {
                // For example, the network failure text "请检查网络连接" reaches this line and is shown
                // to the user.
                mViewModel.showTipDialogOnly(errMessage);
            }
    }

    /**
     * type must be non-null; "getPin" shows a tip dialog with the message, any other value only
     * dismisses loading.
     */
    @Override
    public void responseError(MutableLiveData liveData, String errMessage, Object message, String type) {
        RequestResult(liveData, errMessage, message);
        if (type.equals("getPin"))
            mViewModel.showTipDialog(errMessage);
        else
            mViewModel.dismissLoading();
    }

    /**
     * This variant posts nothing to the LiveData and touches no view model state.
     */
    @Override
    public void responseError(MutableLiveData liveData, String errMessage, boolean isServiceErr, Object message) {

    }

    /**
     * Shared by the error overloads: a BaseResponse whose result is 1 gives status "-1", and any
     * other object, including null or a placeholder model, gives "1"; the message becomes the
     * description and the object the data.
     */
    private void RequestResult(MutableLiveData liveData, String errMessage, Object message) {
        BaseDto<Object> liveDataBaseResponse = new BaseDto<>();
        if (message instanceof BaseResponse) {
            if (((BaseResponse) message).getResult() == 1) {
                liveDataBaseResponse.setStatusCode("-1");
            } else {
                liveDataBaseResponse.setStatusCode("1");
            }
        } else {
            liveDataBaseResponse.setStatusCode("1");
        }
        liveDataBaseResponse.setStatusDesc(errMessage);
        liveDataBaseResponse.setData(message);
        // setValue, unlike postValue in responseSuccess, delivers synchronously and must be called
        // on the main thread.
        liveData.setValue(liveDataBaseResponse);
    }

}

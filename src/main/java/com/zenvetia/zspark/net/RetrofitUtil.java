package com.zenvetia.zspark.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.utils.SharedPref;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit clients of the service at http://Global.ip:Global.port/ (the app's setting), and
 * the request bodies it takes. An instance is made again when Global.ip or Global.port changed
 * since it was made. Requests with the header Domain-Name: alipay go to the Alipay domain instead.
 */
public class RetrofitUtil {
    private static final String DOMAIN_HEADER = "Domain-Name";

    /** One client for all instances, so they share a dispatcher and cancelAll reaches every call. */
    private static OkHttpClient baseClient;
    private static RetrofitUtil instance;
    private static RetrofitUtil instance10;
    private static RetrofitUtil instanceMaintain;

    private final String baseUrl;
    private final OkHttpClient client;
    private final ParkService service;

    private RetrofitUtil(String baseUrl, int timeoutSeconds) {
        this.baseUrl = baseUrl;
        client = getBaseClient().newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // The callers update LiveData with setValue, so answers arrive on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ParkService.class);
    }

    private static synchronized OkHttpClient getBaseClient() {
        if (baseClient == null) {
            baseClient = new OkHttpClient.Builder()
                    .dns(new ApiDns())
                    .addInterceptor(new DomainInterceptor())
                    .build();
        }
        return baseClient;
    }

    /** The service's base URL from the app's setting. */
    static String getBaseUrl() {
        return "http://" + Global.ip + ":" + Global.port + "/";
    }

    public static synchronized RetrofitUtil getInstance(Context context) {
        if (instance == null || !instance.baseUrl.equals(getBaseUrl())) {
            instance = new RetrofitUtil(getBaseUrl(), 30);
        }
        return instance;
    }

    /** The instance for calls that take long to answer (starting a charge). */
    public static synchronized RetrofitUtil getInstance_10(Context context) {
        if (instance10 == null || !instance10.baseUrl.equals(getBaseUrl())) {
            instance10 = new RetrofitUtil(getBaseUrl(), 100);
        }
        return instance10;
    }

    /** The instance of the maintenance check (its path is common-service-maintain/first). */
    public static synchronized RetrofitUtil getInstance_maintain(Context context) {
        if (instanceMaintain == null || !instanceMaintain.baseUrl.equals(getBaseUrl())) {
            instanceMaintain = new RetrofitUtil(getBaseUrl(), 10);
        }
        return instanceMaintain;
    }

    public ParkService getService() {
        return service;
    }

    /** Cancels every queued and running call. */
    public void cancelAll() {
        client.dispatcher().cancelAll();
    }

    /** Cancels the queued and running calls whose request is tagged with this activity. */
    public void cancelCall(Activity activity) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (activity.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * The JSON body of a service call: {"sessionid": ..., "method": "...", "params": {...}}, with the
     * operation name as the caller writes it and the parameters as given.
     */
    public static String getPostData(int sessionid, String method, Map<String, String> params) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("sessionid", sessionid);
        json.put("method", method);
        JSONObject paramsJson = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                paramsJson.put(entry.getKey(), entry.getValue());
            }
        }
        json.put("params", paramsJson);
        return json.toString();
    }

    /**
     * The file part (named "file") of an upload whose "data" part is postData.
     */
    public static MultipartBody.Part fileToMultipartBodyPart(String postData, File file) {
        if (file == null) {
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    /**
     * The file parts (each named "file") of an upload whose "data" part is postData.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(String postData, List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                parts.add(fileToMultipartBodyPart(postData, file));
            }
        }
        return parts;
    }

    /**
     * Sends a request that names the domain "alipay" in its Domain-Name header to the Alipay base
     * URL (the app's setting "alipay", else the default), keeping its path; the header is dropped.
     */
    private static class DomainInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String domain = request.header(DOMAIN_HEADER);
            if (domain == null) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_HEADER);
            HttpUrl domainUrl = "alipay".equals(domain) ? HttpUrl.parse(SharedPref.getInstance(ZSParkApp.getContext())
                    .getString("alipay", Constants.ALIPAY_DOMAIN_URL)) : null;
            if (domainUrl != null) {
                builder.url(request.url().newBuilder()
                        .scheme(domainUrl.scheme())
                        .host(domainUrl.host())
                        .port(domainUrl.port())
                        .build());
            }
            return chain.proceed(builder.build());
        }
    }
}

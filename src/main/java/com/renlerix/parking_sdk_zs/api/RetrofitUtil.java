package com.renlerix.parking_sdk_zs.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the parking SDK: JSON through Gson, calls as RxJava2 Observables. An
 * instance is made again when the setting of the base URL changed.
 */
public class RetrofitUtil {

    /** The setting (system property) of the parking SDK's server, for the paths in ApiService that give no host. */
    public static final String BASE_URL_SETTING = "parking_sdk.base_url";
    private static final String BASE_URL = "https://parking-sdk.example/";

    private static RetrofitUtil instance;
    private final String baseUrl;
    private final ApiService apiService;

    private RetrofitUtil(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized RetrofitUtil getInstance() {
        String baseUrl = System.getProperty(BASE_URL_SETTING, BASE_URL);
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitUtil(baseUrl);
        }
        return instance;
    }

    public ApiService apiService() {
        return apiService;
    }
}

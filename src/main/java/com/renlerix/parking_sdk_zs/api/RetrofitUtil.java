package com.renlerix.parking_sdk_zs.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the parking SDK: JSON through Gson, calls as RxJava2 Observables.
 */
public class RetrofitUtil {

    /** The parking SDK's server, for the paths in ApiService that give no host. */
    private static final String BASE_URL = "https://parking-sdk.example/";

    private static RetrofitUtil instance;
    private final ApiService apiService;

    private RetrofitUtil() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public ApiService apiService() {
        return apiService;
    }
}

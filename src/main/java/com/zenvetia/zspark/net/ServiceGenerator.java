/*
 * Builds a Retrofit service whose calls download a file. An interceptor removes the save-path
 * header before the request goes out, streams a successful body to that path while reporting
 * progress, then swaps the body for the path text. FileConverterFactory then reads that text back
 * as the File the call returns. Each service gets its own OkHttpClient with ApiDns.
 */
package com.zenvetia.zspark.net;

import android.os.Handler;
import android.os.Looper;

import com.cm.retrofit2.converter.file.body.ProgressResponseListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Services whose calls save their reply body to a file: a request carrying the header
 * savePath2016050433191 has its body written to that path, reporting progress to the listener,
 * and the call's result is that File.
 */
public class ServiceGenerator {
    /**
     * Only a marker between the caller and the interceptor; it is stripped before the request goes
     * out, so the server never sees it.
     */
    private static final String SAVE_PATH_HEADER = "savePath2016050433191";

    /**
     * Each call makes a new client, so these services share neither the dispatcher nor the
     * cancelAll of RetrofitUtil. The base URL is read now, so a later change of Global.ip or
     * Global.port does not reach a service that already exists.
     */
    public static <S> S createResponseService(Class<S> serviceClass, final ProgressResponseListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .dns(new ApiDns())
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String savePath = request.header(SAVE_PATH_HEADER);
                    // The header is read before it is removed, because the request sent no longer
                    // carries it.
                    Response response = chain.proceed(request.newBuilder().removeHeader(SAVE_PATH_HEADER).build());
                    // A failed status, a missing body or no header leaves the response as it is,
                    // so error bodies reach Retrofit unchanged.
                    if (savePath == null || !response.isSuccessful() || response.body() == null) {
                        return response;
                    }
                    // This runs on the thread that executes the call, not through the
                    // callbackExecutor, so the listener's progress calls come off the main thread.
                    save(response.body(), new File(savePath), listener);
                    // The file's bytes are gone from the stream, so the new body carries only the
                    // path for the converter to read.
                    return response.newBuilder()
                            .body(ResponseBody.create(MediaType.parse("text/plain; charset=utf-8"), savePath))
                            .build();
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(RetrofitUtil.getBaseUrl())
                .client(client)
                .addConverterFactory(new FileConverterFactory())
                // The callers show their dialogs from the answer, so it arrives on the main thread.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(serviceClass);
    }

    /**
     * Any IOException here, including a parent folder that mkdirs could not make, fails the whole
     * call.
     */
    private static void save(ResponseBody body, File file, ProgressResponseListener listener) throws IOException {
        // OkHttp gives -1 when the length is unknown, and that value is passed to the listener as
        // it is.
        long contentLength = body.contentLength();
        long bytesRead = 0;
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // try-with-resources closes the body stream and the file on every path, errors included.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Progress is reported after each chunk of up to 8192 bytes; a 20000-byte body gives
            // reads of 8192, 8192 and 3616.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                bytesRead += len;
                if (listener != null) {
                    listener.onResponseProgress(bytesRead, contentLength, false);
                }
            }
        }
        // One last call with done set to true comes after the streams close, even for an empty
        // body, where bytesRead is 0.
        if (listener != null) {
            listener.onResponseProgress(bytesRead, contentLength, true);
        }
    }

    /**
     * Turns the saved reply (whose body is then the save path) into its File.
     */
    private static class FileConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Returning null for any other type lets Retrofit try its other converters.
            if (type != File.class) {
                return null;
            }
            // The text read is the path set by the interceptor, so the File points at the saved
            // download.
            return (Converter<ResponseBody, File>) value -> new File(value.string());
        }
    }
}

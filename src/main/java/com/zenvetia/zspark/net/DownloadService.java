/*
 * Declares a Retrofit streaming GET that takes the full URL per call and passes the save path as a
 * request header.
 */
package com.zenvetia.zspark.net;

import java.io.File;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @Streaming
    @GET
    Call<File> download(@Url String fileUrl, @Header("savePath2016050433191") String savePath);

}

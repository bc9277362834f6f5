/*
 * Declares the parking HTTP calls as a Retrofit interface. Each method returns an RxJava
 * Observable that sends its request when subscribed and emits the response wrapped in Result.
 * Relative paths resolve against the Retrofit instance's base URL, while the push-service methods
 * give absolute URLs that bypass it.
 */
package com.renlerix.parking_sdk_zs.api;

import com.renlerix.parking_sdk_zs.base.Result;
import com.renlerix.parking_sdk_zs.bean.AppointmentBean;
import com.renlerix.parking_sdk_zs.bean.ParkingBerthlBean;
import com.renlerix.parking_sdk_zs.bean.ParklotnumByBean;
import com.renlerix.parking_sdk_zs.bean.PostCarData;
import com.renlerix.parking_sdk_zs.bean.SeatListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @GET("api/v1/user/seat/list")
    Observable<Result<SeatListBean>> getUserSeatList(@Query("status") String status, @Query("lotID") String lotID);


    /**
     * Same endpoint as getDetailParkCode; this variant looks the lot up by id, the other by
     * parkCode.
     */
    @GET("api/v1/lot/getDetail")
    Observable<Result<MapDetailBean>> getDetail(@Query("id") String id);

    @GET("api/v1/lot/getDetail")
    Observable<Result<MapDetailBean>> getDetailParkCode(@Query("parkCode") String parkCode);

    @POST("api/v1/user/seat/appointment")
    Observable<Result<AppointmentBean>> postAppointment(@Body PostCarData.AppointmentInfo info);

    /**
     * The seat ids travel as the request body and status as a URL query parameter; the Result here
     * carries no typed payload.
     */
    @POST("api/v1/user/seat/updateBatchByOutSeatId")
    Observable<Result> updateBatchByOutSeatId(@Body List<String> outSeatIds, @Query("status") String status);

    /**
     * A POST with only query parameters and no body; the absolute URL means the base URL is not
     * used, and the response is a list of berths.
     */
    @POST("https://parking-push.example/fxparking-push/api/v1/push/subscribe-parking-lot-berth")
    Observable<Result<List<ParkingBerthlBean>>> getParkingBerth(@Query("parkCode") String parkCode, @Query("userId") String userId, @Query("clientType") String clientType,@Query("serviceProviderType") String serviceProviderType);
    @POST("https://parking-push.example/fxparking-push/api/v1/push/cancel-subscribe-parking-lot-berth")
    Observable<Result<SeatListBean>> cancelParkingBerth(@Query("userId") String userId, @Query("serviceProviderType") String serviceProviderType);

    /**
     * The hphm argument is sent under the query name plateNo.
     */
    @GET("https://parking-push.example/fxparking-push/api/v1/qiandao/park/getParklotnumByHphm")
    Observable<Result<ParklotnumByBean>> getParklotnumBy(@Query("plateNo") String hphm, @Query("vehicleType") String vehicleType);

}

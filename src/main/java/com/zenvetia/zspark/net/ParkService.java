/*
 * Declares the Retrofit contract for the parking service: each method becomes an HTTP POST whose
 * reply is decoded into BaseResponse, except one that uses AlipayTcZsResponse. Most methods post a
 * caller-built RequestBody to the same relative path zstc-service-api/v1/service, so the request
 * that goes out is set by the body rather than by the method chosen. Multipart methods send a part
 * named data alongside image or file parts to the upload paths, and one method targets a
 * maintenance path. Each returned Call runs once through execute or enqueue and must be cloned to
 * be sent again.
 */
package com.zenvetia.zspark.net;

import com.zenvetia.zspark.model.AlipayTcZsResponse;
import com.zenvetia.zspark.model.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it; Retrofit refuses a base URL that does not end in a slash.
 */
public interface ParkService {
    /**
     * The body is sent exactly as given, because Retrofit applies no converter to a RequestBody
     * argument, so its media type is whatever the caller built it with.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> balanceRefund(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getIntegralDiscountList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getEvBusinessInfo(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getAccountCouponTimeList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> deleteParkRecord(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getEvBusinessList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getPinTicket(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getNewsListInfo(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getCcbSignUrl(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toOptunitRecharge(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> exchangeIntegralDiscount(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getDiscountTimeList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getParkpotVehicleVipListByPage(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getHotNewsListInfo(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> lyDiscount(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getMyHphmList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> delMyHphmList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getChargeState(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toSingleParkpotVipPrePay(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getVipProductList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> authenticationVehicleManual(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> lyActivity(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getScroeTransList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> updateNews(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getCreditPoint(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getConnectorInfoBySn(@Body RequestBody body);

    /**
     * Same path and signature as toParkpotCheckVip below; for a given body the two send identical
     * requests.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toCheckParkpotVip(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toParkpotCheckVip(@Body RequestBody body);

    /**
     * Same path and signature as getChargeInfo1; the body passed in is the only thing that
     * distinguishes the two requests.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getChargeInfo(@Body RequestBody body);

    @Multipart
    @POST("zstc-service-api/v1/uploadImageMult")
    Call<BaseResponse> uploadSuggest(@Part("data") RequestBody r, @Part() List<MultipartBody.Part> part);


    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toPrePayForCharge(@Body RequestBody body);

    /**
     * Same request shape as getVipProductList and getParkpotVipList; the method name does not
     * change the request, only the body does.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getParkpotVipProductList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getParkpotVipList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getAccountInfo(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> saveAccountInfo(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getAccountOptunitTransList(@Body RequestBody body);


    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getBusinessList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getPrePayForDiscount(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getVehicleVipList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getVehicleVipListForParkpot(@Body RequestBody body);

    /**
     * Declared identically to getChargeInfo above, so swapping one for the other changes nothing
     * in the request.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getChargeInfo1(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getParkpotFreeCountList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toVipPrePay(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> closeAccountInfo(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> checkVip(@Body RequestBody body);

    /**
     * Shares the uploadImage path with uploadHeadImage and authenticationVehicleAuto; all three
     * send a data part plus one unnamed-annotation part, so the file part must supply its own
     * form-data name, and the data content is what separates them.
     */
    @Multipart
    @POST("zstc-service-api/v1/uploadImage")
     Call<BaseResponse> ownerCertification(@Part("data") RequestBody r, @Part MultipartBody.Part file);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getSuggestList(@Body RequestBody body);


    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getParkpotBusinessInfo(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getFirstPageIcon(@Body RequestBody body);

    /**
     * 上传头像
     *
     * @param imagePath
     */
    @Multipart
    @POST("zstc-service-api/v1/uploadImage")
    Call<BaseResponse> uploadHeadImage(@Part("data") RequestBody r, @Part MultipartBody.Part imagePath);
    /**
     * 认证车辆
     *
     * @param imagePath
     */
    @Multipart
    @POST("zstc-service-api/v1/uploadImage")
    Call<BaseResponse> authenticationVehicleAuto(@Part("data") RequestBody r, @Part MultipartBody.Part imagePath);

    /**
     * 拍照上传
     * @param r
     * @param imagePath
     */
    @Multipart
    @POST("zstc-service-api/v1/service/uploadFile")
    Call<BaseResponse> UpLoadFile(@Part("data") RequestBody r, @Part MultipartBody.Part imagePath);


    /**
     * UpLoadFile just above posts to v1/service/uploadFile, a sub-path of the service path used
     * here, not to the uploadImage path the other single-file uploads share.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getMyCouponTime(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getBusinessInfo(@Body RequestBody body);

    /**
     * @Headers("Content-Type: application/json")使用raw方式传参
     * @param body
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getPinNew(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getPinByCzNew(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getPinByCz2New(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> setAppMenuSortByCz(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getRegionSetting(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getParkInfoByHphm(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getBusinessListByHphm(@Body RequestBody body);

    /**
     * Overloads the multipart uploadSuggest above; Java picks by argument list, so passing a
     * single RequestBody selects this plain POST to the service path, while the two-argument form
     * goes to uploadImageMult.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> uploadSuggest(@Body RequestBody body);

    /**
     * The only call on common-service-maintain/first, a path outside zstc-service-api that is
     * still resolved against the same base URL.
     */
    @POST("common-service-maintain/first")
    Call<BaseResponse> isMainTain(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getPayStatue(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getCouponList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getDiscountList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> changeAccountType(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toParkpotVipPrePayNew(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getWallet(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getTransList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> signIn(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getCarouselList(@Body RequestBody body);

    /**
     * Declared like signIn and logout at the same path with no per-call header, so anything
     * identifying the user has to be in the body passed in.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> login(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getCategoryInfo(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getCouponToUse(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getRoadCalculateFee(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getPayDescription(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toStartCharge(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getParkpotBusinessFee(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getVehicleList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> versionCheck(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getGroupList(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> isRegedit(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> logout(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getActivityNow(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getActivityInfo(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> settingSwitch(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> unBindVehicle(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getVipCalculateFee(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getKey(@Body RequestBody body);

    /**
     * toPrePayMore, toDiscountTimePrePay and toPrePay produce the same request for the same body;
     * choosing between them matters only in how callers build that body.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toPrePayMore(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toDiscountTimePrePay(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toPrePay(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toRecharge(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> settingZfbtczsState (@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> settingYzythOpenState (@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toChargePay (@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> toStopCharge(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getParkpotList (@Body RequestBody body);

    /**
     * getParkpotList, getParkpotListByGps, getStationListByGps and getParkpotListByName share one
     * path and signature, so coordinates or names must be placed in the body by the caller.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getParkpotListByGps(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getStationListByGps(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getParkpotListByName (@Body RequestBody body);

    /**
     * The only method whose reply is decoded as AlipayTcZsResponse, so the configured converter
     * must be able to build that type; it also sends the static header Domain-Name: alipay,
     * written with the fully qualified retrofit2.http.Headers, the same annotation imported above.
     */
    @POST("pacomponent/uf/activatePaPermitCheck")
    @retrofit2.http.Headers("Domain-Name: alipay")
    Call<AlipayTcZsResponse> activatePaPermitCheck(@Body RequestBody body);

    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getFixDetail(@Body RequestBody body);

    /**
     * Same path and signature as getParkpotVipList; the two differ only by name.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> getParkpointVipList(@Body RequestBody body);

    /**
     * Like almost every other call here, the result arrives as a BaseResponse whose contents the
     * caller must inspect, since the declaration maps no specific payload type.
     */
    @POST("zstc-service-api/v1/service")
    Call<BaseResponse> queryIsgoodForUser(@Body RequestBody body);
}

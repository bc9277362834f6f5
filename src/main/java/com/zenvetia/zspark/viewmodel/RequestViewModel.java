/*
 * Exposes the app's server requests to screens through one view model whose methods each hand
 * their arguments to a RequestRepository and return that repository's LiveData<BaseDto<Object>>
 * untouched. The class holds no state of its own. It relies on the inherited repository and
 * context fields, and builds the repository in getRepository with this view model passed in. A
 * screen calls a method, observes the returned LiveData, and reads a BaseDto whose payload is
 * typed Object, so each caller must interpret the payload for its own request. Four methods also
 * take a File, a List<File> or an Activity; every other request is a flat Map<String,String> of
 * parameters.
 */
package com.zenvetia.zspark.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zenvetia.zspark.base.BaseViewModel;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.repository.RequestRepository;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Pure delegation layer: no method here adds, removes or checks map entries, so every key a
 * request needs must come from the caller, and an empty or null map reaches the repository exactly
 * as given.
 */
public class RequestViewModel extends BaseViewModel<RequestRepository> {
    /**
     * Takes the Application rather than an Activity and passes it to BaseViewModel; the context
     * and repository fields used below are declared there, not in this class.
     */
    public RequestViewModel(Application application) {
        super(application);
    }

    @Override
    protected RequestRepository getRepository() {
        return new RequestRepository(context,this);
    }

    /**
     * Each method from here on returns whatever LiveData the repository produces for that request,
     * and the result is read by observing it rather than from the return itself.
     */
    public LiveData<BaseDto<Object>> getTransList(Map<String,String> map) {
        return repository.getTransList(map);
    }

    public LiveData<BaseDto<Object>> getCouponList(Map<String,String> map) {
        return repository.getCouponList(map);
    }

    public LiveData<BaseDto<Object>> getBusinessList(Map<String,String> map) {
        return repository.getBusinessList(map);
    }

    public LiveData<BaseDto<Object>> getDiscountTimeList(Map<String,String> map) {
        return repository.getDiscountTimeList(map);
    }

    public LiveData<BaseDto<Object>> getMyCouponTime(Map<String,String> map) {
        return repository.getMyCouponTime(map);
    }

    public LiveData<BaseDto<Object>> getNewsList(Map<String,String> map) {
        return repository.getNewsList(map);
    }

    /**
     * Changes server-side data rather than reading it; nothing here remembers earlier calls, so
     * calling again with the same map sends the request again.
     */
    public LiveData<BaseDto<Object>> deleteParkRecord(Map<String,String> map) {
        return repository.deleteParkRecord(map);
    }

    public LiveData<BaseDto<Object>> getBusinessImgUrl(Map<String,String> map) {
        return repository.getBusinessImgUrl(map);
    }

    public LiveData<BaseDto<Object>> getActivityInfo(Map<String,String> map) {
        return repository.getActivityInfo(map);
    }

    public LiveData<BaseDto<Object>> lyActivity(Map<String,String> map) {
        return repository.lyActivity(map);
    }

    public LiveData<BaseDto<Object>> bindVehicle(Map<String,String> map) {
        return repository.bindVehicle(map);
    }

    /**
     * Map-only form of uploadSuggest; the two-argument overload further down also carries a list
     * of files, and Java chooses between them by the number of arguments.
     */
    public LiveData<BaseDto<Object>> uploadSuggest(Map<String,String> map) {
        return repository.uploadSuggest(map);
    }

    public LiveData<BaseDto<Object>> updateNews(Map<String,String> map) {
        return repository.updateNews(map);
    }

    public LiveData<BaseDto<Object>> queryIsgoodForUser(Map<String,String> map) {
        return repository.queryIsgoodForUser(map);
    }

    public LiveData<BaseDto<Object>> settingAutoPaySwitch(Map<String,String> map) {
        return repository.settingAutoPaySwitch(map);
    }

    public LiveData<BaseDto<Object>> setAppMenuSortByCz(Map<String,String> map) {
        return repository.setAppMenuSortByCz(map);
    }

    public LiveData<BaseDto<Object>> unBindVehicle(Map<String,String> map) {
        return repository.unBindVehicle(map);
    }

    public LiveData<BaseDto<Object>> getVehicleList(Map<String,String> map) {
        return repository.getVehicleList(map);
    }

    /**
     * closeAccountInfo and closeAccountInfoNew below reach two different repository methods; this
     * class picks neither, so the calling screen decides which one is used.
     */
    public LiveData<BaseDto<Object>> closeAccountInfo(Map<String,String> map) {
        return repository.closeAccountInfo(map);
    }

    public LiveData<BaseDto<Object>> closeAccountInfoNew(Map<String,String> map) {
        return repository.closeAccountInfoNew(map);
    }

    /**
     * The file travels beside the map without being opened or checked here; compare
     * authenticationVehicleManual further down, which takes only the map.
     */
    public LiveData<BaseDto<Object>> authenticationVehicleAuto(Map<String,String> map, File file) {
        return repository.authenticationVehicleAuto(map,file);
    }

    public LiveData<BaseDto<Object>> getAccountOptunitTransList(Map<String,String> map) {
        return repository.getAccountOptunitTransList(map);
    }

    public LiveData<BaseDto<Object>> getRoadCalculateFee(Map<String,String> map) {
        return repository.getRoadCalculateFee(map);
    }

    public LiveData<BaseDto<Object>> getStationListByGps(Map<String,String> map) {
        return repository.getStationListByGps(map);
    }

    /**
     * Only request that hands an Activity down to the repository; the view model stores no
     * reference to it and simply forwards the one the caller supplies.
     */
    public LiveData<BaseDto<Object>> getChargeState(Map<String,String> map, Activity activity) {
        return repository.getChargeState(map,activity);
    }

    public LiveData<BaseDto<Object>> getEvBusinessInfo(Map<String,String> map) {
        return repository.getEvBusinessInfo(map);
    }

    public LiveData<BaseDto<Object>> getConnectorInfoBySn(Map<String,String> map) {
        return repository.getConnectorInfoBySn(map);
    }

    public LiveData<BaseDto<Object>> toOptunitRecharge(Map<String,String> map) {
        return repository.toOptunitRecharge(map);
    }

    /**
     * getWallet and balanceRefund below touch account money on the server, yet the map is passed
     * straight on, so any amount checks belong to the caller or the repository.
     */
    public LiveData<BaseDto<Object>> getWallet(Map<String,String> map) {
        return repository.getWallet(map);
    }

    public LiveData<BaseDto<Object>> balanceRefund(Map<String,String> map) {
        return repository.balanceRefund(map);
    }

    public LiveData<BaseDto<Object>> getEvBusinessList(Map<String,String> map) {
        return repository.getEvBusinessList(map);
    }

    /**
     * Starting and stopping are independent calls; no field here tracks whether a charge is
     * running, so the order of toStartCharge, getChargeInfo, toChargePay and toStopCharge is kept
     * by the screens.
     */
    public LiveData<BaseDto<Object>> toStartCharge(Map<String,String> map) {
        return repository.toStartCharge(map);
    }

    public LiveData<BaseDto<Object>> getChargeInfo(Map<String,String> map) {
        return repository.getChargeInfo(map);
    }

    public LiveData<BaseDto<Object>> getAccountInfo(Map<String,String> map) {
        return repository.getAccountInfo(map);
    }

    public LiveData<BaseDto<Object>> getCategoryInfo(Map<String,String> map) {
        return repository.getCategoryInfo(map);
    }

    public LiveData<BaseDto<Object>> toStopCharge(Map<String,String> map) {
        return repository.toStopCharge(map);
    }

    public LiveData<BaseDto<Object>> toChargePay(Map<String,String> map) {
        return repository.toChargePay(map);
    }

    /**
     * getPinByCzNew and getPinByCz2New are separate repository calls that this class treats
     * identically, each routed to the repository method of the same name.
     */
    public LiveData<BaseDto<Object>> getPinByCzNew(Map<String,String> map) {
        return repository.getPinByCzNew(map);
    }

    public LiveData<BaseDto<Object>> getPinByCz2New(Map<String,String> map) {
        return repository.getPinByCz2New(map);
    }

    public LiveData<BaseDto<Object>> authenticationVehicleManual(Map<String,String> map) {
        return repository.authenticationVehicleManual(map);
    }

    public LiveData<BaseDto<Object>> getRegionSetting(Map<String,String> map) {
        return repository.getRegionSetting(map);
    }

    public LiveData<BaseDto<Object>> getParkpotListByGps(Map<String,String> map) {
        return repository.getParkpotListByGps(map);
    }

    public LiveData<BaseDto<Object>> getParkpotListByName(Map<String,String> map) {
        return repository.getParkpotListByName(map);
    }

    public LiveData<BaseDto<Object>> getIndex(Map<String,String> map) {
        return repository.getIndex(map);
    }

    public LiveData<BaseDto<Object>> getParkpotBusinessFee(Map<String,String> map) {
        return repository.getParkpotBusinessFee(map);
    }

    /**
     * Overload of the map-only uploadSuggest that also hands a List<File> to the repository; the
     * list is not inspected here, so an empty or null list is left to the repository to handle.
     */
    public LiveData<BaseDto<Object>> uploadSuggest(Map<String,String> map, List<File> file) {
        return repository.uploadSuggest(map,file);
    }

    public LiveData<BaseDto<Object>> getSuggestList(Map<String,String> map) {
        return repository.getSuggestList(map);
    }

    public LiveData<BaseDto<Object>> getBusinessListByHphm(Map<String,String> map) {
        return repository.getBusinessListByHphm(map);
    }

    public LiveData<BaseDto<Object>> getParkInfoByHphm(Map<String,String> map) {
        return repository.getParkInfoByHphm(map);
    }

    public LiveData<BaseDto<Object>> getMyHphmList(Map<String,String> map) {
        return repository.getMyHphmList(map);
    }

    public LiveData<BaseDto<Object>> deleteMyHphmList(Map<String,String> map) {
        return repository.deleteMyHphmList(map);
    }

    public LiveData<BaseDto<Object>> getPayStatue(Map<String,String> map) {
        return repository.getPayStatue(map);
    }

    public LiveData<BaseDto<Object>> getPayDescription(Map<String,String> map) {
        return repository.getPayDescription(map);
    }

    /**
     * Several prepay calls follow (toDiscountTimePrePay, toPrePay, toPrePayMore and the VIP
     * variants); each maps to its own repository method and none reads another's result, so the
     * payment flow's order lives in the screens.
     */
    public LiveData<BaseDto<Object>> toPrePayForCharge(Map<String,String> map) {
        return repository.toPrePayForCharge(map);
    }

    public LiveData<BaseDto<Object>> toDiscountTimePrePay(Map<String,String> map) {
        return repository.toDiscountTimePrePay(map);
    }

    public LiveData<BaseDto<Object>> getCouponToUse(Map<String,String> map) {
        return repository.getCouponToUse(map);
    }

    public LiveData<BaseDto<Object>> toPrePay(Map<String,String> map) {
        return repository.toPrePay(map);
    }

    public LiveData<BaseDto<Object>> toPrePayMore(Map<String,String> map) {
        return repository.toPrePayMore(map);
    }

    public LiveData<BaseDto<Object>> getPrePayForDiscount(Map<String,String> map) {
        return repository.getPrePayForDiscount(map);
    }

    public LiveData<BaseDto<Object>> exchangeIntegralDiscount(Map<String,String> map) {
        return repository.exchangeIntegralDiscount(map);
    }

    public LiveData<BaseDto<Object>> getIntegralDiscountList(Map<String,String> map) {
        return repository.getIntegralDiscountList(map);
    }

    public LiveData<BaseDto<Object>> getScroeTransList(Map<String,String> map) {
        return repository.getScroeTransList(map);
    }

    public LiveData<BaseDto<Object>> toRecharge(Map<String,String> map) {
        return repository.toRecharge(map);
    }

    public LiveData<BaseDto<Object>> lyDiscount(Map<String,String> map) {
        return repository.lyDiscount(map);
    }

    public LiveData<BaseDto<Object>> getDiscountList(Map<String,String> map) {
        return repository.getDiscountList(map);
    }

    public LiveData<BaseDto<Object>> settingSwitch(Map<String,String> map) {
        return repository.settingSwitch(map);
    }

    /**
     * Only sends the request; nothing local is cleared here because the class holds no session
     * state.
     */
    public LiveData<BaseDto<Object>> logout(Map<String,String> map) {
        return repository.logout(map);
    }

    public LiveData<BaseDto<Object>> versionCheck(Map<String,String> map) {
        return repository.versionCheck(map);
    }

    public LiveData<BaseDto<Object>> getCarouselList(Map<String,String> map) {
        return repository.getCarouselList(map);
    }

    /**
     * Sends sign-in parameters as plain map entries and stores nothing from the reply, so a screen
     * must observe the returned LiveData to learn the outcome.
     */
    public LiveData<BaseDto<Object>> signIn(Map<String,String> map) {
        return repository.signIn(map);
    }

    /**
     * Like authenticationVehicleAuto, carries one File next to the map; the view model neither
     * reads nor validates the file.
     */
    public LiveData<BaseDto<Object>> uploadHeadImage(Map<String,String> map, File file) {
        return repository.uploadHeadImage(map,file);
    }

    public LiveData<BaseDto<Object>> getFirstPageIcon(Map<String,String> map) {
        return repository.getFirstPageIcon(map);
    }

    public LiveData<BaseDto<Object>> getHotNewsListInfo(Map<String,String> map) {
        return repository.getHotNewsListInfo(map);
    }

    public LiveData<BaseDto<Object>> getAccountCouponTimeList(Map<String,String> map) {
        return repository.getAccountCouponTimeList(map);
    }

    public LiveData<BaseDto<Object>> getCcbSignUrl(Map<String,String> map) {
        return repository.getCcbSignUrl(map);
    }

    public LiveData<BaseDto<Object>> changeAccountType(Map<String,String> map) {
        return repository.changeAccountType(map);
    }

    public LiveData<BaseDto<Object>> getVehicleVipList(Map<String,String> map) {
        return repository.getVehicleVipList(map);
    }

    public LiveData<BaseDto<Object>> getVehicleVipListForParkpot(Map<String,String> map) {
        return repository.getVehicleVipListForParkpot(map);
    }

    public LiveData<BaseDto<Object>> getParkpotVehicleVipListByPage(Map<String,String> map) {
        return repository.getParkpotVehicleVipListByPage(map);
    }

    public LiveData<BaseDto<Object>> getVipProductList(Map<String,String> map) {
        return repository.getVipProductList(map);
    }

    public LiveData<BaseDto<Object>> checkVip(Map<String,String> map) {
        return repository.checkVip(map);
    }

    /**
     * Distinct from toParkpotCheckVip just below despite the similar name; each reaches the
     * repository method spelled exactly like itself, so swapping the two changes which server
     * request is made.
     */
    public LiveData<BaseDto<Object>> toCheckParkpotVip(Map<String,String> map) {
        return repository.toCheckParkpotVip(map);
    }

    public LiveData<BaseDto<Object>> toParkpotCheckVip(Map<String,String> map) {
        return repository.toParkpotCheckVip(map);
    }

    public LiveData<BaseDto<Object>> getVipCalculateFee(Map<String,String> map) {
        return repository.getVipCalculateFee(map);
    }

    public LiveData<BaseDto<Object>> getParkpotVipList(Map<String,String> map) {
        return repository.getParkpotVipList(map);
    }

    public LiveData<BaseDto<Object>> getParkpotVipListByPage(Map<String,String> map) {
        return repository.getParkpotVipListByPage(map);
    }

    public LiveData<BaseDto<Object>> getParkpotVipProductList(Map<String,String> map) {
        return repository.getParkpotVipProductList(map);
    }

    public LiveData<BaseDto<Object>> toParkpotVipPrePay(Map<String,String> map) {
        return repository.toParkpotVipPrePay(map);
    }

    public LiveData<BaseDto<Object>> toSingleParkpotVipPrePay(Map<String,String> map) {
        return repository.toSingleParkpotVipPrePay(map);
    }

    public LiveData<BaseDto<Object>> toVipPrePay(Map<String,String> map) {
        return repository.toVipPrePay(map);
    }

    public LiveData<BaseDto<Object>> getGroupList(Map<String,String> map) {
        return repository.getGroupList(map);
    }

    public LiveData<BaseDto<Object>> getParkpointVipList(Map<String,String> map) {
        return repository.getParkpointVipList(map);
    }

    /**
     * Like the other setting methods, the new state travels inside the map and the server's reply
     * comes back through LiveData; no switch value is cached in this class.
     */
    public LiveData<BaseDto<Object>> settingYzythOpenState(Map<String,String> map) {
        return repository.settingYzythOpenState(map);
    }

    public LiveData<BaseDto<Object>> getCreditPoint(Map<String,String> map) {
        return repository.getCreditPoint(map);
    }

    public LiveData<BaseDto<Object>> getFixDetail(Map<String,String> map) {
        return repository.getFixDetail(map);
    }

    public LiveData<BaseDto<Object>> getParkpotBusinessInfo(Map<String,String> map) {
        return repository.getParkpotBusinessInfo(map);
    }

    public LiveData<BaseDto<Object>> getBusinessInfo(Map<String,String> map) {
        return repository.getBusinessInfo(map);
    }

    public LiveData<BaseDto<Object>> settingZfbtczsState(Map<String,String> map) {
        return repository.settingZfbtczsState(map);
    }

    /**
     * Ticket form of getBusinessListByHphm above; both take the same map type and differ only in
     * the repository method they call.
     */
    public LiveData<BaseDto<Object>> getBusinessListTicketByHphm(Map<String,String> map) {
        return repository.getBusinessListTicketByHphm(map);
    }
}

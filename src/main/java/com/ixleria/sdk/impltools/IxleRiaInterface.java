package com.ixleria.sdk.impltools;

/**
 * Callbacks delivered through the listener held in IxleRiaCallBackObj.
 */
public interface IxleRiaInterface {
    void callBackReserve(String seatCode);//订车

    void callBackNavEnd(String sign);

    void callBackMapId(int mapViewId);

    void callReserveState(boolean isCancel);
}

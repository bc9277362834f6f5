package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * The order a payment goes on with: lsh is the order number; body the Alipay order text or the
 * bank's parameters; partnerId, prepayid, noncestr, timestamp and sign the WeChat request; rspData
 * the citizen-card order; jsonRequestData the CMB request, passed on as it came.
 */
public class PayResponse implements Serializable {
    private String lsh;
    private String appId;
    private String notifyUrl;
    private String body;
    private String partnerId;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private RspData rspData;
    private Object jsonRequestData;

    public String getLsh() {
        return lsh;
    }

    public String getAppId() {
        return appId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getBody() {
        return body;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public RspData getRspData() {
        return rspData;
    }

    public Object getJsonRequestData() {
        return jsonRequestData;
    }

    public static class RspData implements Serializable {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}

package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Reply of the Alipay parking-assistant permit check; data.checkResult is "PASS" when the plate may
 * open the service.
 */
public class AlipayTcZsResponse implements Serializable {
    private Boolean success;
    private CheckData data;

    public Boolean getSuccess() {
        return success;
    }

    public CheckData getData() {
        return data;
    }

    public static class CheckData implements Serializable {
        private String checkResult;

        public String getCheckResult() {
            return checkResult;
        }
    }
}

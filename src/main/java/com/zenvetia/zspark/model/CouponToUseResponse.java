package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Reply of getCouponToUse. No screen reads its payload.
 */
public class CouponToUseResponse implements Serializable {
}

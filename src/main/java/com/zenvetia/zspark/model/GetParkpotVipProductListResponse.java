package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Reply of sj/getParkpotVipProductList. No screen reads its payload.
 */
public class GetParkpotVipProductListResponse implements Serializable {
}

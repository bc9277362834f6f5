package com.zenvetia.zspark.model;

import java.io.Serializable;

/**
 * Reply of roadside/getVipProductList. No screen reads its payload.
 */
public class ProductListResponse implements Serializable {
}

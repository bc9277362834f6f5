/*
 * An empty serializable class with no fields or methods.
 */
package com.zenvetia.zspark.model;

import java.io.Serializable;

public class BaseNull implements Serializable {
}

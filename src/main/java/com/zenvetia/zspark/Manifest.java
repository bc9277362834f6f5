/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.zenvetia.zspark;

public final class Manifest {

	public static final class permission {
	    public static final String zspark = "getui.permission.GetuiService.com.zenvetia.zspark";
	}
}

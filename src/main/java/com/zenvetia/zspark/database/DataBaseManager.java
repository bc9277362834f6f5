/*
 * Static entry point that delegates database setup to XdParkDbHelper.init and returns its result.
 */
package com.zenvetia.zspark.database;

import android.content.Context;

public final class DataBaseManager {
	
	private DataBaseManager() {
	}

	public static boolean initDb(Context ctx) {
		return XdParkDbHelper.init(ctx);
	}
}

package com.zenvetia.zspark.common;

import android.os.Environment;

import java.io.File;

/**
 * Fixed values of the app: local paths.
 */
public class Constants {

    /** The app's folder on external storage. */
    public static final String STORAGE_ROOT = Environment.getExternalStorageDirectory().getPath() + File.separator + "zspark";

    /** Where the local database file lives. */
    public static final String DB_PATH = STORAGE_ROOT + File.separator + "db";
}

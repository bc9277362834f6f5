/*
 * Prepares local storage: it creates the configured app folders, a ZSPark folder on external
 * storage and, on first run, the database. initDirs also stores the external storage path in the
 * shared ZSParkApp.mSDCardPath field, and initDB checks a saved isInitDb flag to skip repeat
 * setup.
 */
package com.zenvetia.zspark.utils;

import android.content.Context;
import android.os.Environment;

import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.database.DataBaseManager;

import java.io.File;

public class FileUtils {

    /**
     * mkdir makes only the last element of each path, so a folder whose parent is absent is not
     * created.
     */
    public static void initFileSystem() {
        File file1 = new File(Constants.STORAGE_ROOT);
        if (!file1.exists())
            file1.mkdir();
        File dbFile = new File(Constants.DB_PATH);
        if (!dbFile.exists())
            dbFile.mkdir();

        File fileImages = new File(Constants.PHOTO_PATH);
        if (!fileImages.exists())
            fileImages.mkdir();
        File crashFile = new File(Constants.CRASH_PATH);
        if (!crashFile.exists())
            crashFile.mkdir();
        File updateFile = new File(Constants.UPDATE_PATH);
        if (!updateFile.exists())
            updateFile.mkdir();
    }

    /**
     * Returns false only when the path is null or mkdir throws; a false result from mkdir still
     * returns true.
     */
    public static boolean initDirs() {
        ZSParkApp.mSDCardPath = Environment.getExternalStorageDirectory()
                .toString();
        if (ZSParkApp.mSDCardPath == null) {
            return false;
        }
        File f = new File(ZSParkApp.mSDCardPath, "ZSPark");
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Calls DataBaseManager.initDb only while the saved isInitDb flag is false and returns its
     * result; this method does not write the flag.
     */
    public static boolean initDB(Context context) {
        boolean isInitDb = SharedPref.getInstance(context).getBoolean("isInitDb", false);
        if (!isInitDb) {
            isInitDb = DataBaseManager.initDb(context);
        }
        return isInitDb;
    }

}

/*
 * Clears stored data on a background thread and reports to a Handler: message 0x00 before the
 * work, then 0x01 carrying a result Bundle.
 */
package com.zenvetia.zspark.async;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zenvetia.zspark.database.XdParkDbHelper;

public class CompactAsyncTask extends WeakAsyncTask<
        String, Integer, Bundle, Handler> {

    public CompactAsyncTask(Context context, Handler target) {
        super(context, target);
    }

    @Override
    protected void onPreExecute(Handler target) {
        target.obtainMessage(0x00).sendToTarget();
    }

    @Override
    protected Bundle doInBackground(Handler target, String... params) {
        boolean result;
        // Type "1" also clears vehicle data; any other value clears only the general data.
        String type = params[0];

        if (type.equals("1")) {
            // The short-circuit && skips the vehicle clear when the first clear fails, so both
            // must succeed for success().
            result = XdParkDbHelper.clearData(context) && XdParkDbHelper.clearVechicleData(context);
            return result ? success() : fail("数据库操作失败, 请重试");
        }

        result = XdParkDbHelper.clearData(context);
        return result ? success() : fail("数据库操作失败, 请重试");
    }

    @Override
    protected void onPostExecute(Handler target, Bundle result) {
        target.obtainMessage(0x01, result).sendToTarget();
    }

    @Override
    protected void onCancelled(Handler target, Bundle result) {

    }
}

/*
 * Looks up a message by id for the current session on a background thread and updates it through
 * updateIsReadMessage with flag 1. It reports to a Handler with message 0x00 before the work and
 * 0x01 with a result Bundle after.
 */
package com.zenvetia.zspark.async;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.model.MessageInfoItem;

import java.util.Iterator;

public class UpdateMsgAsyncTask extends WeakAsyncTask<String,Integer,Bundle,Handler> {

    public UpdateMsgAsyncTask(Context context, Handler target) {
        super(context, target);
    }

    @Override
    protected void onPreExecute(Handler target) {
        target.obtainMessage(0x00).sendToTarget();
    }

    @Override
    protected Bundle doInBackground(Handler target, String... params) {
        boolean result;
        String msgId = params[0];

        // Global.sessionid is read on the worker thread when the task runs, not when the task is
        // built.
        result = updateMsgInfoList(context, Global.sessionid, msgId);
        return result ? success() : fail("数据库操作失败, 请重试");
    }

    @Override
    protected void onPostExecute(Handler target, Bundle result) {
        target.obtainMessage(0x01, result).sendToTarget();
    }


    @Override
    protected void onCancelled(Handler target, Bundle result) {

    }

    /**
     * Only the first matching item is updated; an empty list yields false, which the caller turns
     * into fail().
     */
    private boolean updateMsgInfoList(Context context, int sessionid, String msgid) {
        Iterator<MessageInfoItem> iterator = XdParkDbHelper.Message
                .getMessageList(context, sessionid, msgid).iterator();
        if (iterator.hasNext()) {
            MessageInfoItem data = iterator.next();
            return XdParkDbHelper.Message.updateIsReadMessage(context, data, 1);
        }
        return false;
    }
}

/*
 * Turns binary socket frames into broadcasts for IxleRiaViewActivity. refreshData parses each
 * frame as a protobuf Message; from one that carries an auth response, it broadcasts any berth
 * push as a park code with its berth numbers, then a "-1" park code if authentication succeeded.
 * startBroadcast packs both cases into a WEB_SOCKET_BROADCAST intent.
 */
package com.renlerix.parking_sdk_zs.view;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.renlerix.parking_sdk_zs.protobuf3.BerthPushMessage;
import com.renlerix.parking_sdk_zs.protobuf3.Message;
import com.renlerix.parking_sdk_zs.utils.JWebSocketClient;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Bridges socket messages to IxleRiaViewActivity through a broadcast limited to this app's
 * package.
 */
public class IxleRiaViewImplements implements JWebSocketClient.WebSocketConnectListener {

    /**
     * The context that sends each broadcast and supplies the package name; IxleRiaViewActivity
     * passes itself.
     */
    Context mContext;

    public IxleRiaViewImplements(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onConnect() {
    }

    @Override
    public void authFinish(int outCode) {
    }

    /**
     * 异常断开或者调用客户端close断开 客户端
     */
    @Override
    public void onClose() {
    }

    @Override
    public void refreshData(ByteBuffer byteBuffer, int messageType) {
        com.renlerix.parking_sdk_zs.protobuf3.Message mMessage;
        try {
            // A frame that fails to parse throws into the catch below and is dropped after its
            // stack trace is printed.
            mMessage = Message.parseFrom(byteBuffer);
            Log.e("JWebSocketClient", "message:" + mMessage.toString());
            if (mMessage !=null && mMessage.getAuthMessage() != null && mMessage.getAuthMessage().getAuthMessageResponse() !=null) { //收到认证响应

                // Within one frame the berth push is broadcast before the auth signal, and only
                // frames carrying an auth response get this far.
                if (mMessage.getPushMessage() != null && mMessage.getPushMessage().getBerthPushMessage() != null) {
                    BerthPushMessage berthPushMessage = mMessage.getPushMessage().getBerthPushMessage();//获取推送车位信息
                    ArrayList<String> mReceiverLists = new ArrayList<>();
                    List<ByteString> list = berthPushMessage.getBerthNumbersList().asByteStringList();
                    for (int i = 0; i < list.size(); i++) {
                        // Each berth number is decoded from its bytes as UTF-8.
                        mReceiverLists.add(list.get(i).toStringUtf8());
                    }
                    String parkCode = berthPushMessage.getParkCode();
                    startBroadcast(mReceiverLists, parkCode);
                }

                if (mMessage.getAuthMessage().getAuthMessageResponse().getSuccess()){ //判断推送消息是否认证成功
                    startBroadcast(null, "-1");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startBroadcast(ArrayList<String> mReceiverLists, String parkCode) {
        Intent mIntentBroadcast = new Intent(IxleRiaViewActivity.WEB_SOCKET_BROADCAST);
        mIntentBroadcast.setPackage(mContext.getPackageName());
        // The auth signal carries only parkCode_; every other code also gets the listStrs berth
        // list that the receiver reads.
        if (parkCode.equals("-1")){
            mIntentBroadcast.putExtra("parkCode_", parkCode);
        }else {
            mIntentBroadcast.putStringArrayListExtra("listStrs", mReceiverLists);
            mIntentBroadcast.putExtra("parkCode_", parkCode);
        }
        mContext.sendBroadcast(mIntentBroadcast);
    }

}

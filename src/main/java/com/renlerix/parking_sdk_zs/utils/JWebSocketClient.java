/*
 * Keeps a WebSocket push connection for one park code and reconnects it when it drops. doConnect
 * opens the socket and starts a 3-second check on the Handler, which reconnects a closed socket
 * while the static isReconnect flag is true. Binary frames go to the listener as refreshData with
 * type 1, while text frames are only logged. Outgoing text is wrapped in a JSON object with
 * "message" and "type" fields. The listener should be set before doConnect, since onConnect fires
 * only if it is non-null when the socket opens.
 */
package com.renlerix.parking_sdk_zs.utils;

import android.os.Handler;
import android.util.Log;

import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {

    /**上线*/
    private static final String url = "wss://push.example/fxparking-push/ws/";

    private static final long HEART_BEAT_RATE = 3 * 1000;//每隔3秒进行一次对长连接的检测
    /**
     * A Handler built with no Looper argument binds to the constructing thread's Looper, so the
     * client must be created on a thread that has one.
     */
    private Handler heartHandler = new Handler();
    private WebSocketConnectListener webSocketConnectListener;
    /**
     * Static, so every instance's check loop reads the same flag.
     */
    public static boolean isReconnect;

    public interface WebSocketConnectListener{
        void onConnect();
        void onClose();

        //刷新数据type 1停车场,2交易记录,3入场记录
        void refreshData(ByteBuffer bytes ,int type);

        //停车场入场鉴权结果回调
        void authFinish (int auth);
    }

    public void setWebSocketConnectListener(WebSocketConnectListener webSocketConnectListener) {
        this.webSocketConnectListener = webSocketConnectListener;
    }

    public JWebSocketClient(String parkCode) {
        // The park code is appended to the fixed endpoint unescaped, so URI.create throws if it
        // has characters illegal in a URI.
        super(URI.create(url+parkCode));
        Log.w("JWebSocketClient" , "url:"+url+parkCode);
    }

    public void doConnect(){
        connect();
        // 开启连接检测
        heartHandler.postDelayed(hearRunable,HEART_BEAT_RATE);
    }


    private Runnable hearRunable = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop for good, and setting the flag true later
            // does not restart it until doConnect runs again.
            if (!isReconnect){
                return;
            }
            // 连接已关闭时进行重连
            checkConnect();
            // 每隔3s检测一次
            heartHandler.postDelayed(this,HEART_BEAT_RATE);
        }
    };

    private void doHeartPing(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message", "38");
        jsonObject.addProperty("type", "2");
        safeSend(jsonObject.toString());
    }

    public void sendMessage(String message , String type){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message", message);
        jsonObject.addProperty("type", type);
        safeSend(jsonObject.toString());
    }

    private void safeSend(String message){
        try {
            // If the socket is not open, send throws and the message is dropped after the stack
            // trace is printed.
            send(message);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 已连接返回true，已关闭则重连并返回false
    private boolean checkConnect(){
        boolean result = true;
        if(isClosed()) {
            reconnect();
            result = false;
        }
        return result;
    }


    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        Log.e("JWebSocketClient","onOpen()");
        if (webSocketConnectListener != null){
            webSocketConnectListener.onConnect();
        }
    }

    @Override
    public void onMessage(String message) {
        Log.e("JWebSocketClient","onMessage()"+message);
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        Log.e("JWebSocketClient","onMessage()bytes:"+bytes.toString());
        if (webSocketConnectListener != null){
            // The type is always 1, whatever the frame holds.
            webSocketConnectListener.refreshData(bytes , 1);
        }

    }

    @Override
    public void onClose(int i, String s, boolean b) {
        Log.e("JWebSocketClient","onClose()");
        close();
        if (webSocketConnectListener != null){
            webSocketConnectListener.onClose();
        }
    }

    @Override
    public void onError(Exception e) {
        Log.e("JWebSocketClient","onError()" );
    }
}

// Stand-in for the parking SDK's berth push (wss://push.example/fxparking-push/ws/<userId>): binary frames built with the SDK's protobuf classes.
package sdkserver;

import com.renlerix.parking_sdk_zs.protobuf3.AuthMessage;
import com.renlerix.parking_sdk_zs.protobuf3.AuthMessageResponse;
import com.renlerix.parking_sdk_zs.protobuf3.BerthPushMessage;
import com.renlerix.parking_sdk_zs.protobuf3.Message;
import com.renlerix.parking_sdk_zs.protobuf3.MessageType;
import com.renlerix.parking_sdk_zs.protobuf3.PushMessage;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

/**
 * A socket opened on /fxparking-push/ws/&lt;userId&gt; is answered with an authentication frame
 * (success when the path names a user); after that the user gets a push frame with the free berths
 * of the lot they subscribed to whenever a car comes or goes there.
 */
final class BerthPush extends WebSocketServer {

    private static final String PATH = "/fxparking-push/ws/";
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;

    BerthPush(InetSocketAddress address, SSLContext ssl) {
        super(address);
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
        setReuseAddr(true);
    }

    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || failure != null) {
            throw failure != null ? failure : new IllegalStateException("the berth push did not start");
        }
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends the lot's free berths to each socket of the user. */
    void berths(String userId, String parkCode, List<String> free) {
        byte[] frame = Message.newBuilder().setType(MessageType.PUSH)
                .setPushMessage(PushMessage.newBuilder().setBerthPushMessage(
                        BerthPushMessage.newBuilder().setParkCode(parkCode).addAllBerthNumbers(free)))
                .build().toByteArray();
        for (WebSocket socket : getConnections()) {
            if (userId.equals(socket.getAttachment())) {
                socket.send(frame);
            }
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (!path.startsWith(PATH)) {
            socket.close(1008, "unknown path");
            return;
        }
        String userId = path.substring(PATH.length());
        socket.setAttachment(userId);
        socket.send(Message.newBuilder().setType(MessageType.AUTH)
                .setAuthMessage(AuthMessage.newBuilder().setAuthMessageResponse(
                        AuthMessageResponse.newBuilder().setSuccess(!userId.isEmpty())))
                .build().toByteArray());
    }

    @Override
    public void onMessage(WebSocket socket, String message) {
        // The client's text frames (heartbeat, {"message","type"}) need no answer.
    }

    @Override
    public void onMessage(WebSocket socket, ByteBuffer message) {
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        if (socket == null) {
            failure = e;
            started.countDown();
        }
    }
}

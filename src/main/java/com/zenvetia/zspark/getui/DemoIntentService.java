/*
 * Receives push callbacks and turns each transparent payload message into app actions. The payload
 * is parsed as JSON, checked against the last stored message id, saved to the local message table
 * and then routed by its msgtype. For most types the service posts event-bus codes. It then either
 * hands the MessageInfoItem to the static Handler of a foreground activity or, when MainActivity
 * is not in front, posts a system notification whose tap opens MainActivity with a type extra. The
 * context field set at the top of onReceiveMessageData is shared state read by sendNotification
 * and showShortcutBadger, so those helpers rely on that method having run first. Client id, tag
 * results and receipt results arrive through the other callbacks and are only stored or logged.
 */
package com.zenvetia.zspark.getui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.HomeActivity;
import com.zenvetia.zspark.activity.MainActivity;
import com.zenvetia.zspark.activity.PayParkingActivity;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.model.MessageInfoItem;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.MobileUtils;
import com.zenvetia.zspark.utils.SharedPref;
import com.ycbjie.notificationlib.NotificationUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息, 需要在 AndroidManifest 中声明
 */
public class DemoIntentService extends GTIntentService {

    private static final String TAG = "GetuiSdkDemo";
    /**
     * Values of the payload's msgtype field, compared as strings in both switches. Most of them
     * also serve as the Handler what code and as the type extra for MainActivity; for example, "9"
     * gives what 9 and extra "9".
     */
    public static final String MSG_TYPE_PARK = "1";//停车通知
    public static final String MSG_TYPE_ARREARAGE = "2";//欠费通知
    public static final String MSG_TYPE_AUTODEDUCTION = "3";//自动扣费通知
    public static final String MSG_TYPE_COUPON_EXPIRE = "4";//优惠券到期通知
    public static final String MSG_TYPE_FREELEAVE = "5";//免费离场
    public static final String MSG_TYPE_COUPON_GIVE = "6";//将优惠券发送到张张停车账号
    /**
     * Type 7 only matches the empty case in onReceiveMessageData, so such a message is stored in
     * the database but is neither dispatched nor shown.
     */
    public static final String MSG_TYPE_ACTIVE = "7";
    public static final String MSG_TYPE_ARREARAGESECOND= "8";//欠费第二次
    public static final String MSG_TYPE_PAYLEAVE ="9";//代付完成后
    public static final String MSG_TYPE_SSTZ ="10";//申诉通知
    public static final String MSG_TYPE_CLJB ="11";//车辆解绑通知
    public static final String MSG_TYPE_CZBBD ="13";//车主本车辆被他人绑定提醒
    public static final String MSG_TYPE_PAYSUCCESS = "21";//支付成功通知
    public static final String MSG_TYPE_PAYFAILD = "22";//支付失败通知
    public static final String MSG_TYPE_OHTER = "99";//日常消息
    private static int cnt;
    /**
     * Assigned from the callback argument on every payload callback; sendNotification and
     * showShortcutBadger read it, so they depend on onReceiveMessageData having set it first.
     */
    private Context context;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        // Only logs the process id; nothing else in this service uses it.
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Cached before anything else so that the notification and badge helpers called later in
        // this same callback use this context.
        this.context = context;
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // Acknowledges the task and message pair through PushManager before any parsing, so the
        // acknowledgement goes out even when the payload is null or malformed; the boolean result
        // is only logged.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));
        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        // A null payload is logged and skipped, and control falls through to the closing separator
        // log.
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {


            // Any exception from parsing, storage or dispatch ends in the catch below and skips
            // saving the msgid, so a redelivered copy of the same message would be processed
            // again.
            try {
                // Decodes with the platform default charset, which is UTF-8 on Android.
                String data = new String(payload);
                Log.d(TAG, "receiver payload = " + data);
                JSONObject object = new JSONObject(data);
                Log.e(TAG, "json值:" + object);
                // Only the single most recent msgid is kept, with "-1" returned when none was
                // saved. If "m1" is stored, a payload with msgid "m1" returns at the equality
                // check. The sequence m1, m2, m1 processes m1 twice, because m2 overwrote it.
                String oldMsgId = SharedPref.getInstance(context).getString("msgid", "-1");   // 保存上条ID
                String text = "";
                String msgtype = "";
                String msgid = "";
                // Each key is read only after has() confirms it, so a missing field keeps its
                // empty default instead of throwing JSONException.
                if (object.has("msgid")) {
                    msgid = object.getString("msgid");
                }
                // Ids saved by this method are never empty, so a payload without msgid is never
                // treated as a repeat.
                if (TextUtils.equals(oldMsgId, msgid)) {
                    return;
                }
                if (object.has("text")) {
                    text = object.getString("text");
                }
                if (object.has("msgtype")) {
                    msgtype = object.getString("msgtype");
                }
                // Both fields are required; returning here also leaves the stored msgid unchanged.
                if (TextUtils.isEmpty(msgtype) || TextUtils.isEmpty(text)) {
                    return;
                }
                // The item is created unread and tagged with the stored mobile number and the
                // global session id, the same two values that showShortcutBadger passes to
                // getMessageCount.
                MessageInfoItem item = new MessageInfoItem();
                item.setMsgId(msgid);
                item.setText(text);
                item.setMsgtype(msgtype);
                item.setIsRead(0);
                item.setPhoneNumber(SharedPref.getInstance(context).getString("MOBILE", ""));
                item.setMsgUrl("");
                item.setMsgImage("");
                item.setSessionId(Global.sessionid);
                // Payment success and failure results are not written to the message table. Every
                // other type, including 7 and unrecognised values, is saved before routing.
                if (msgtype != null && !msgtype.equals(MSG_TYPE_PAYSUCCESS) && !msgtype.equals(MSG_TYPE_PAYFAILD)) {
                    XdParkDbHelper.Message.addMessageInfo(context, item);
                    Log.i("停车通知", "-4");
                }
                Log.i("停车通知" + msgtype, "-3");
                // Every case follows one pattern: post bus events, then either send the item as
                // Message.obj to a foreground activity's static Handler or call sendNotification.
                // For example, msgtype "1" with MainActivity in front posts 266 and sends what 1
                // to MainActivity.mHandler; with MainActivity in the background it shows a
                // notification instead.
                switch (msgtype) {
                    case MSG_TYPE_COUPON_EXPIRE://优惠券到期通知
                        BusFactory.getBus().post(new EventCenter<Object>(286));
                        if (MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            // The item travels as the Message obj, and the what code tells the
                            // receiving Handler which type it is.
                            Message.obtain(MainActivity.mHandler, 4, item).sendToTarget();
                        } else {
                            sendNotification(msgtype, text);
                        }

                        break;
                    case MSG_TYPE_ARREARAGE://欠费通知
                        // The two arrears types post two bus event codes, while most other types
                        // post only one.
                        BusFactory.getBus().post(new EventCenter<Object>(266));
                        BusFactory.getBus().post(new EventCenter<Object>(276));
                        if (MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            Message.obtain(MainActivity.mHandler, 2, item).sendToTarget();
                        } else {
                            sendNotification(msgtype, text);
                        }

                        break;
                    // Identical to type 2 except for Handler what code 8 and its own notification
                    // branch.
                    case MSG_TYPE_ARREARAGESECOND://第一次提醒没点欠费钱，再备注说明一下
                        BusFactory.getBus().post(new EventCenter<Object>(266));
                        BusFactory.getBus().post(new EventCenter<Object>(276));
                        if (MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            Message.obtain(MainActivity.mHandler, 8, item).sendToTarget();
                        } else {
                            sendNotification(msgtype, text);
                        }

                        break;
                    case MSG_TYPE_PARK://停车通知
                        BusFactory.getBus().post(new EventCenter<Object>(266));
                        if (MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            Log.i("停车通知", "-2");
                            Message.obtain(MainActivity.mHandler, 1, item).sendToTarget();
                        } else {
                            Log.i("停车通知", "-1");
                            // sendNotification repeats this foreground check before building the
                            // tap intent.
                            sendNotification(msgtype, text);
                        }
                        break;
                    case MSG_TYPE_AUTODEDUCTION://自动扣费通知
                        BusFactory.getBus().post(new EventCenter<Object>(266));
                        if (MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            Message.obtain(MainActivity.mHandler, 3, item).sendToTarget();
                        } else {
                            sendNotification(msgtype, text);
                        }

                        break;
                    // The coupon types post event 286 instead of the 266 posted by the parking and
                    // account types.
                    case MSG_TYPE_COUPON_GIVE:
                        BusFactory.getBus().post(new EventCenter<Object>(286));
                        if (MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            Message.obtain(HomeActivity.mHandler, 6, item).sendToTarget();
                        } else {
                            sendNotification(msgtype, text);
                        }
                        break;
                    case MSG_TYPE_FREELEAVE://免费离场
                        BusFactory.getBus().post(new EventCenter<Object>(266));
                        if (MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            Message.obtain(MainActivity.mHandler, 5, item).sendToTarget();
                        } else {
                            sendNotification(msgtype, text);
                        }
                        break;
                    case MSG_TYPE_PAYLEAVE://代付完成后
                        BusFactory.getBus().post(new EventCenter<Object>(266));
                        if (MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            Message.obtain(MainActivity.mHandler, 9, item).sendToTarget();
                        } else {
                            sendNotification(msgtype, text);
                        }
                        break;
                    case MSG_TYPE_SSTZ://申诉通知
                        BusFactory.getBus().post(new EventCenter<Object>(266));
                        if (MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            Message.obtain(MainActivity.mHandler, 10, item).sendToTarget();
                        } else {
                            sendNotification(msgtype, text);
                        }
                        break;
                    case MSG_TYPE_CLJB://车辆解绑通知
                        BusFactory.getBus().post(new EventCenter<Object>(266));
                        if (MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            Message.obtain(MainActivity.mHandler, 11, item).sendToTarget();
                        } else {
                            sendNotification(msgtype, text);
                        }
                        break;
                    // Payment results never produce a notification. If PayParkingActivity is not
                    // in front the message is dropped, though its msgid is still saved below.
                    case MSG_TYPE_PAYSUCCESS://停车支付成功或者失败后
                        if (MobileUtils.isActivityForeground(context, PayParkingActivity.class)) {
                            Message.obtain(PayParkingActivity.mHandler, 21, item).sendToTarget();
                        }
                        break;
                    case MSG_TYPE_PAYFAILD://停车支付成功或者失败后
                        if (MobileUtils.isActivityForeground(context, PayParkingActivity.class)) {
                            Message.obtain(PayParkingActivity.mHandler, 22, item).sendToTarget();
                        }
                        break;
                    case MSG_TYPE_CZBBD://车主本车辆被他人绑定提醒
                        BusFactory.getBus().post(new EventCenter<Object>(266));
                        if (MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            Message.obtain(MainActivity.mHandler, 13, item).sendToTarget();
                        } else {
                            sendNotification(msgtype, text);
                        }
                        break;
                    // Everyday messages post no bus event and use no Handler; they only notify
                    // while MainActivity is in the background.
                    case MSG_TYPE_OHTER://日常通知
                        if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                            sendNotification(msgtype, text);
                        }
                        break;
                    // Type 7 and any unrecognised type end here, after having already been stored
                    // in the message table.
                    case MSG_TYPE_ACTIVE:
                    default:
                        break;


                }
                // Saved only after dispatch has finished without an exception, so the duplicate
                // guard only covers messages that went all the way through.
                if (!TextUtils.isEmpty(msgid)) {
                    SharedPref.getInstance(context).putString("msgid", msgid);
                }
            } catch (Exception e) {
                // Catches JSON errors as well as exceptions from the database, bus and Handler
                // calls; nothing is rethrown to the push SDK.
                e.printStackTrace();
                LogUtils.e("GetuiSdkDemo", "推送消息格式不正确:" + e.getMessage());
            }
        }

        Log.d(TAG, "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // A null or empty id keeps whatever value Global.clientId already holds.
        if (clientid != null && !clientid.isEmpty()) {
            Global.clientId = clientid;
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);

        // Only two actions are handled, each by casting to its concrete message class; any other
        // action is just logged above.
        int action = cmdMessage.getAction();

        if (action == 10009) {          // 设置标签结果
            setTagResult((SetTagCmdMessage) cmdMessage);
        } else if ((action == 10006)) { // 回执结果
            feedbackResult((FeedbackCmdMessage) cmdMessage);
        }

    }

    /**
     * Left empty: notification-style messages and their arrival are not acted on.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    /**
     * Left empty, so taps on notifications shown by the push SDK trigger no handling here.
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    /**
     * Maps the numeric result code of a tag request to a readable Chinese text that is only
     * logged. The code string is parsed with Integer.valueOf, so a non-numeric code throws
     * NumberFormatException out of this method. For example, code "20003" logs the duplicate-tag
     * text, and an unlisted code such as "20007" falls to the default text.
     */
    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        int text = Integer.valueOf(code);
        String str;
        switch (text) {
            case 0:
                str = "设置标签成功";
                break;
            case 20001:
                str = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                str = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;
            case 20003:
                str = "设置标签失败, 标签重复";
                break;
            case 20004:
                str = "设置标签失败, 服务未初始化成功";
                break;
            case 20005:
                str = "设置标签失败, 未知异常";
                break;
            case 20006:
                str = "设置标签失败, tag 为空";
                break;
            case 20008:
                str = "还未登陆成功";
                break;
            case 20009:
                str = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                str = "已存 tag 超过限制";
                break;
            default:
                str = "设置标签失败, 未知异常";
                break;
        }
        Log.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + str);
    }


    /**
     * Gathers every field of a receipt result into one debug log line; nothing is stored or acted
     * on.
     */
    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = "
                + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    /**
     * 发送通知栏消息
     *
     * @param type 消息类型
     * @param text 消息内容
     */
    private void sendNotification(String type, String text) {
        Log.i("停车通知", "0");
        // Built on the cached context field, so it depends on onReceiveMessageData having assigned
        // that field in the current callback.
        NotificationUtils notificationUtils = new NotificationUtils(context);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Settings shared by all types are applied before the branch; each branch then adds only
        // its content intent, ticker, title and id argument.
        notificationUtils.setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_MAX)   //设置该通知优先级
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL);
        Intent intent;
        PendingIntent mPendingIntent;
        // Each type has its own PendingIntent request code and its own notification id argument.
        // PendingIntents of different types therefore stay distinct, while a second message of the
        // same type, with FLAG_UPDATE_CURRENT, updates the extras of the existing one. For
        // example, type "13" uses request code 12 and id 11, while type "11" uses 11 and 10.
        switch (type) {
            case MSG_TYPE_ARREARAGESECOND:
                // Callers reach this method only when MainActivity is in the background, so this
                // branch is the usual one. The else branch covers the activity coming to the front
                // between the two checks, and wraps an empty Intent.
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "8");
                    // NEW_TASK is needed because the activity is launched from a service context
                    // rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mPendingIntent = PendingIntent.getActivity(context, 8, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // The badge is only updated on the background path, where the tap will open
                    // MainActivity.
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                notificationUtils.setTicker(text)
                        .sendNotification(7, "欠费通知", text, getNotificationIcon());
                break;
            case MSG_TYPE_ARREARAGE://欠费通知
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "2");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mPendingIntent = PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                notificationUtils.setTicker(text)
                        .sendNotification(1, "欠费通知", text, getNotificationIcon());
                break;
            case MSG_TYPE_PARK://停车通知
                Log.i("停车通知", "1");
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mPendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                // Id argument 0 and request code 1 for the plain parking notice.
                notificationUtils.setTicker(text).sendNotification(0, "停车通知", text, getNotificationIcon());
                break;
            case MSG_TYPE_AUTODEDUCTION://自动扣费通知
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mPendingIntent = PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                notificationUtils.setTicker(text).sendNotification(2, "自动扣费通知", text, getNotificationIcon());
                break;
            case MSG_TYPE_COUPON_EXPIRE://优惠券到期通知
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "4");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mPendingIntent = PendingIntent.getActivity(context, 4, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                notificationUtils.setTicker(text).sendNotification(3, "停车券到期通知", text, getNotificationIcon());
                break;
            case MSG_TYPE_FREELEAVE://免费离场
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "5");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mPendingIntent = PendingIntent.getActivity(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                // Free leave reuses the parking title with its own id argument, 4.
                notificationUtils.setTicker(text).sendNotification(4, "停车通知", text, getNotificationIcon());
                break;
            case MSG_TYPE_COUPON_GIVE://将优惠券发送到张张停车账号提醒('6'),
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "6");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mPendingIntent = PendingIntent.getActivity(context, 6, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                notificationUtils.setTicker(text).sendNotification(5, "停车券通知", text, getNotificationIcon());
                break;
            case MSG_TYPE_PAYLEAVE://代付完成后
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "9");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mPendingIntent = PendingIntent.getActivity(context, 9, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                // Pay-for-others completion also reuses the parking title, with id argument 8.
                notificationUtils.setTicker(text).sendNotification(8, "停车通知", text, getNotificationIcon());
                break;
            case MSG_TYPE_SSTZ://申诉提醒
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "10");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mPendingIntent = PendingIntent.getActivity(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                notificationUtils.setTicker(text).sendNotification(9, "申诉结果通知", text, getNotificationIcon());
                break;
            case MSG_TYPE_OHTER://日常通知
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "99");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mPendingIntent = PendingIntent.getActivity(context, 99, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                // Everyday messages use 99 both as request code and as id argument.
                notificationUtils.setTicker(text).sendNotification(99, "日常处理通知", text, getNotificationIcon());
                break;
            case MSG_TYPE_CLJB://车辆解绑通知
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "11");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mPendingIntent = PendingIntent.getActivity(context, 11, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                notificationUtils.setTicker(text).sendNotification(10, "车辆解绑通知", text, getNotificationIcon());
                break;
            case MSG_TYPE_CZBBD://车主本车辆被他人绑定提醒
                if (!MobileUtils.isActivityForeground(context, MainActivity.class)) {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("type", "13");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The request code is 12 here even though the type and extra are "13".
                    mPendingIntent = PendingIntent.getActivity(context, 12, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    showShortcutBadger();
                } else {
                    mPendingIntent = PendingIntent.getActivity(ZSParkApp.getContext(), 0, new Intent(), 0);
                }
                notificationUtils.setContentIntent(mPendingIntent);
                notificationUtils.setTicker(text).sendNotification(11, "车主车辆被他人绑定通知", text, getNotificationIcon());
                break;
            // Every type that onReceiveMessageData passes to this method has its own case, so the
            // default builds and shows nothing.
            default:
                break;
        }

    }

    /**
     * 显示应用角标
     */
    private void showShortcutBadger() {
        // Reads the same stored mobile number that received items were tagged with.
        String mobile = SharedPref.getInstance(context).getString("MOBILE", "");
        // Passes the service itself as the Context, while the badge calls below use the
        // application context and the cached field.
        int count = XdParkDbHelper.Message.getMessageCount(this, Global.sessionid, mobile);
        // A count of zero or less leaves any existing badge as it is rather than clearing it.
        if (count > 0) {
            // Removing before applying replaces the previous number, so a count of 3 shows 3
            // whatever the badge showed before.
            ShortcutBadger.removeCount(getApplicationContext());
            ShortcutBadger.applyCount(context, count);

        }
    }

    /**
     * 获取Notification图标
     *
     * @return 图标资源id
     */
    private int getNotificationIcon() {
        // Picks the logo drawable on API 21 (Lollipop) and above, and the launcher mipmap on older
        // releases.
        boolean whiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return whiteIcon ? R.drawable.logo : R.mipmap.ic_launcher_zs;
    }
}

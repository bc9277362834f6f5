/*
 * Checks MainActivity's tab switching and how Getui push messages are handled, against a backend
 * logged in per test. push builds a GTTransmitMessage and feeds it to a newly created
 * DemoIntentService. The service's handling depends on the top task inFront sets. With
 * MainActivity in front it shows a dialog and counts the message unread; with no task set it posts
 * a notification. With PayParkingActivity in front it passes pay results to that screen's static
 * handler. unread() counts the stored messages through XdParkDbHelper for the session and phone.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.testing.Screens.lastStarted;
import static com.zenvetia.zspark.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.igexin.sdk.message.GTTransmitMessage;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.information.InformationListActivity;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.event.BusFactory;
import com.zenvetia.zspark.event.EventCenter;
import com.zenvetia.zspark.getui.DemoIntentService;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.MainScreen;
import com.zenvetia.zspark.widget.customDialog.PayRedDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** The main screen: its tabs, and the push messages that Getui would hand to the app. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {

    private static final String PHONE = "13800138000";
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private String tab(MainActivity main) {
        // The tabs are activities hosted by MainActivity's LocalActivityManager, so the shown tab
        // is its current activity.
        return main.getLocalActivityManager().getCurrentActivity().getClass().getName();
    }

    @Test
    public void theTabsShowHomeRecordsNewsAndTheUserCentre() {
        MainActivity main = MainScreen.open();
        assertEquals(HomeActivity.class.getName(), tab(main));
        tap(main.rdo3);
        assertEquals(ParkingRecordActivity.class.getName(), tab(main));
        tap(main.rdo4);
        assertEquals(InformationListActivity.class.getName(), tab(main));
        // The news tab's radio button stays checked while that tab is shown and is unchecked once
        // another tab is chosen.
        assertTrue(main.rdo4.isChecked());
        tap(main.rdo5);
        assertEquals(UserCenterActivity.class.getName(), tab(main));
        assertFalse(main.rdo4.isChecked());
        tap(main.rdo1);
        HomeActivity home = MainScreen.home(main);
        // The toolbar message icon on home also switches to the news tab.
        tap(home.llRightCkqb);
        assertEquals(InformationListActivity.class.getName(), tab(main));
        // Posting an EventCenter with this code on the bus switches to the records tab.
        BusFactory.getBus().post(new EventCenter<>(10010));
        assertEquals(ParkingRecordActivity.class.getName(), tab(main));
    }

    /** Getui hands the service a message with this payload. */
    private static void push(String payload) throws Exception {
        GTTransmitMessage message = new GTTransmitMessage();
        // The payload is written into the message's field by reflection, as UTF-8 bytes, so the
        // Chinese text comes back intact.
        Field field = GTTransmitMessage.class.getDeclaredField("payload");
        field.setAccessible(true);
        field.set(message, payload.getBytes(StandardCharsets.UTF_8));
        // A new service is built for each push, with create() running its onCreate before the
        // message is handed over.
        DemoIntentService service = Robolectric.buildService(DemoIntentService.class).create().get();
        service.onReceiveMessageData(RuntimeEnvironment.getApplication(), message);
    }

    private void inFront(Class<?> screen) {
        // The task list is replaced with a single task whose top activity is the given screen;
        // this is what the service sees as being in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, screen);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private int unread() {
        return XdParkDbHelper.Message.getMessageCount(app, Global.sessionid, PHONE);
    }

    @Test
    public void aPushWhileTheMainScreenIsInFrontIsKeptShownAndCountedUnread() throws Exception {
        MainActivity main = MainScreen.open();
        HomeActivity home = MainScreen.home(main);
        inFront(MainActivity.class);
        // Before any push the toolbar shows the plain mail icon; after an unread message it shows
        // the new-mail one.
        assertEquals(R.drawable.top_mail_icon, shadowOf(home.ivToolbarRightMsg.getDrawable()).getCreatedFromResId());

        push("{\"msgid\":\"m1\",\"msgtype\":\"2\",\"text\":\"浙L12345 有一笔停车欠费 5.00 元\"}");
        // The message is stored as soon as push returns, while the dialog appears later and needs
        // the wait below.
        assertEquals(1, unread());
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("欠费通知", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("浙L12345 有一笔停车欠费 5.00 元", ((TextView) dialog.findViewById(R.id.tv_prompt)).getText().toString());
        assertEquals(R.drawable.top_mail_icon_new, shadowOf(home.ivToolbarRightMsg.getDrawable()).getCreatedFromResId());

        tap(dialog.findViewById(R.id.btn_ok));
        // OK in the arrears dialog switches the main screen to the records tab.
        assertEquals(ParkingRecordActivity.class.getName(), tab(main));

        push("{\"msgid\":\"m1\",\"msgtype\":\"2\",\"text\":\"浙L12345 有一笔停车欠费 5.00 元\"}");
        push("{\"msgid\":\"m2\",\"msgtype\":\"3\"}");
        // A repeated msgid is not stored twice, and a message without text is dropped too.
        assertEquals("the same message again and one without text are dropped", 1, unread());

        push("{\"msgid\":\"m6\",\"msgtype\":\"6\",\"text\":\"您获得一张停车券\"}");
        // Message type 6 shows PayRedDialog, and its share button opens the parking tickets
        // screen.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof PayRedDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.share));
        assertEquals(ParkingTicketActivity.class.getName(), lastStarted());
    }

    @Test
    public void aPushWhileTheAppIsBehindPostsANotificationThatOpensItsScreen() throws Exception {
        MainScreen.makeDatabase();
        push("{\"msgid\":\"m3\",\"msgtype\":\"3\",\"text\":\"浙L12345 停车费 5.00 元已自动扣除\"}");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the notification the service posted under id 2.
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("自动扣费通知", shadowOf(notification).getContentTitle().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // Opening MainActivity with the notification's intent goes on to start BillActivity, the
        // screen for this message.
        Robolectric.buildActivity(MainActivity.class, open).setup();
        assertEquals(BillActivity.class.getName(), lastStarted());
    }

    @Test
    public void payResultsReachOnlyThePayScreenAndAreNotKept() throws Exception {
        MainScreen.makeDatabase();
        // Installs a handler in the static field the service posts to, so the test can check which
        // messages arrived.
        PayParkingActivity.mHandler = new PayParkingActivity.PayHandler(null);
        inFront(PayParkingActivity.class);
        push("{\"msgid\":\"m4\",\"msgtype\":\"21\",\"text\":\"支付成功\"}");
        // The handler's message matches the push's msgtype, 21 for success and 22 for failure.
        assertTrue(PayParkingActivity.mHandler.hasMessages(21));
        push("{\"msgid\":\"m5\",\"msgtype\":\"22\",\"text\":\"支付失败\"}");
        assertTrue(PayParkingActivity.mHandler.hasMessages(22));
        // Pay results are not stored as messages, so nothing is counted unread.
        assertEquals(0, unread());
    }
}

/*
 * Drives the local message table that the notice screens read. setUp logs in and prepares the
 * database through Ui.initDb. pushed() writes unread rows through XdParkDbHelper, with the phone
 * and the current Global.sessionid. The first test opens the user centre and compares the toolbar
 * mail icon's drawable resource, opens the notice screen that its click starts, and checks that
 * showing the list marks every message read and that the icon reverts after a pause and resume.
 * The second test writes an old row with raw SQL and checks that MyMessageActivity deletes it and
 * marks the rest read.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.database.XdParkDbHelper;
import com.zenvetia.zspark.model.MessageInfoItem;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The local message store that push fills: listed, marked read, old ones deleted; the mail icon follows. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private static final String PHONE = "13800138001";
    /**
     * This is the application context that every XdParkDbHelper call here uses.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
        Ui.initDb();
    }

    @After
    public void tearDown() {
        Ui.idleFor(0);
        backend.stop();
    }

    /** Stores a pushed message as DemoIntentService does: unread, for this session and phone. */
    private void pushed(String msgid, String text) {
        MessageInfoItem item = new MessageInfoItem();
        item.setMsgId(msgid);
        item.setText(text);
        item.setMsgtype("1");
        item.setIsRead(0);
        item.setPhoneNumber(PHONE);
        item.setMsgUrl("");
        item.setMsgImage("");
        // Queries filter by session id and phone, so a row saved under another session would not
        // be listed or counted.
        item.setSessionId(Global.sessionid);
        XdParkDbHelper.Message.addMessageInfo(context, item);
    }

    private int mailIcon(UserCenterActivity centre) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so the icon can be
        // compared with R.drawable constants.
        return shadowOf(centre.ivToolbarRightMessage.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theNoticesListThePushedMessagesAndReadingThemClearsTheMailMark() {
        pushed("n1", "您的车辆浙L12345已驶入人民北路路内泊位");
        pushed("n2", "您的车辆浙L12345已驶离，请及时缴费");
        ActivityController<UserCenterActivity> controller = Robolectric.buildActivity(UserCenterActivity.class).setup();
        UserCenterActivity centre = controller.get();
        assertEquals(R.drawable.top_mail_icon_new, mailIcon(centre));

        centre.ivToolbarRightMessage.performClick();
        // Ui.started(centre) supplies the intent the click started, so the notice screen is built
        // with what the app passed it.
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, Ui.started(centre)).setup().get();
        Ui.idleFor(100);
        assertTrue(Ui.texts(notice).contains("您的车辆浙L12345已驶入人民北路路内泊位"));
        assertTrue(Ui.texts(notice).contains("您的车辆浙L12345已驶离，请及时缴费"));
        // Zero unread remain once the notice list has been shown.
        assertEquals(0, (int) XdParkDbHelper.Message.getMessageCount(context, Global.sessionid, PHONE));

        // The pause and resume make the user centre check the unread count again and swap back to
        // the plain icon.
        controller.pause().resume();
        assertEquals(R.drawable.top_mail_icon, mailIcon(centre));
    }

    @Test
    public void myMessagesMarksTheMessagesReadAndDeletesThoseOlderThanAMonth() {
        pushed("n3", "停车券即将到期");
        // The file is opened directly, with flags 0 for read-write, so that a row can carry a
        // creation time far in the past. The helper's add path takes no such time.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(Constants.DB_PATH, "nbcloudpark.db").getPath(), null, 0);
        // The values fill the table's columns by position: type '1', empty url and image, read
        // flag 0, and the old time last. A change to the column layout breaks this insert.
        db.execSQL("insert into t_message values(?, ?, '1', ?, ?, '', '', 0, '20200101080000')",
                new Object[]{"old1", Global.sessionid, "两年前的通知", PHONE});
        db.close();
        // Two rows exist before the screen opens: the pushed message and the old one.
        assertEquals(2, XdParkDbHelper.Message.getMessageList(context, Global.sessionid, PHONE).size());

        Robolectric.buildActivity(MyMessageActivity.class).setup();
        // Both conditions are polled together, because the deletion and the mark-read happen
        // without the test's control. Only the recent message should remain, and it should be
        // read.
        Await.until(() -> XdParkDbHelper.Message.getMessageList(context, Global.sessionid, PHONE).size() == 1
                && XdParkDbHelper.Message.getMessageCount(context, Global.sessionid, PHONE) == 0);
        assertEquals("停车券即将到期", XdParkDbHelper.Message.getMessageList(context, Global.sessionid, PHONE).get(0).getText());
    }
}

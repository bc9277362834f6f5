/*
 * Tests the message table that XdParkDbHelper.Message writes and reads, on a database that
 * DataBaseManager.initDb opens before each test. One test stores three messages over two sessions
 * and phones, reads back one session's list and count, and marks one message read. The other test
 * stores the same message id twice. The message helper builds every item as unread, with an empty
 * link and image.
 */
package com.zenvetia.zspark.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.model.MessageInfoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The message store that the messages screen reads. */
@RunWith(RobolectricTestRunner.class)
public class XdParkDbHelperTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The folder under Constants.DB_PATH is made first, and initDb must report success, or
        // each test stops here.
        new File(Constants.DB_PATH).mkdirs();
        assertTrue(DataBaseManager.initDb(context));
    }

    private static MessageInfoItem message(String id, int sessionId, String phone, String text) {
        MessageInfoItem item = new MessageInfoItem();
        item.setMsgId(id);
        item.setSessionId(sessionId);
        item.setMsgtype("1");
        item.setText(text);
        item.setPhoneNumber(phone);
        item.setMsgUrl("");
        item.setMsgImage("");
        // Each item starts unread, so it counts towards getMessageCount until it is marked read.
        item.setIsRead(0);
        return item;
    }

    @Test
    public void storesMessagesPerSessionAndPhoneAndMarksThemRead() {
        // m3 has another session and phone, so the list and the count below must filter on both to
        // give 2.
        XdParkDbHelper.Message.addMessageInfoList(context, Arrays.asList(
                message("m1", 7, "13800000000", "车辆已入场"),
                message("m2", 7, "13800000000", "it's paid"),
                message("m3", 8, "13900000000", "other user")));

        List<MessageInfoItem> mine = XdParkDbHelper.Message.getMessageList(context, 7, "13800000000");
        assertEquals(2, mine.size());
        assertEquals(2, (int) XdParkDbHelper.Message.getMessageCount(context, 7, "13800000000"));
        // The text contains an apostrophe, and it is expected back unchanged.
        assertEquals("it's paid", mine.stream().filter(m -> m.getMsgId().equals("m2")).findFirst().get().getText());

        // Marking the first listed message read is expected to bring session 7's count from 2 to
        // 0, while session 8's single message still counts 1.
        XdParkDbHelper.Message.updateIsReadMessage(context, mine.get(0), 1);
        assertEquals(0, (int) XdParkDbHelper.Message.getMessageCount(context, 7, "13800000000"));
        assertEquals(1, (int) XdParkDbHelper.Message.getMessageCount(context, 8, "13900000000"));
    }

    @Test
    public void sameMessageIdReplacesTheStoredMessage() {
        // Both adds use id "r1", and the list then holds one row with text "second", so the later
        // write replaces the earlier one.
        XdParkDbHelper.Message.addMessageInfo(context, message("r1", 9, "13700000000", "first"));
        XdParkDbHelper.Message.addMessageInfo(context, message("r1", 9, "13700000000", "second"));
        List<MessageInfoItem> mine = XdParkDbHelper.Message.getMessageList(context, 9, "13700000000");
        assertEquals(1, mine.size());
        assertEquals("second", mine.get(0).getText());
    }
}

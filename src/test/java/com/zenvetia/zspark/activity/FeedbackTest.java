/*
 * Covers the feedback list and the feedback form under Robolectric, with a backend started and
 * logged in before each test. The list is opened first and its empty hint awaited. The form is
 * then opened from the list's first menu item, by building the activity from the Intent the list
 * started. Sent text should close the form and appear in the list; blank text is refused on the
 * form and never reaches the list.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Ui;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback list and form, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static final String PHONE = "13800138003";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
    }

    @After
    public void tearDown() {
        Ui.idleFor(0);
        backend.stop();
    }

    private static MyFeedBackListActivity list() {
        MyFeedBackListActivity list = Robolectric.buildActivity(MyFeedBackListActivity.class).setup().get();
        // The account starts with no feedback, and waiting for the empty hint also shows that the
        // list has loaded.
        Await.until(() -> Ui.withText(list, "您还没发表过意见反馈~") != null);
        return list;
    }

    private static MyFeedBackActivity form(MyFeedBackListActivity list) throws InterruptedException {
        // The form's button ignores a tap within a second (real time) of the last one, which the app
        // keeps across tests.
        Thread.sleep(1000);
        // Menu item 0 starts the form; Robolectric does not launch it, so the form is built from
        // the Intent the list started.
        shadowOf(list).clickMenuItem(0);
        return Robolectric.buildActivity(MyFeedBackActivity.class, Ui.started(list)).setup().get();
    }

    @Test
    public void aSentFeedbackShowsInTheList() throws Exception {
        MyFeedBackListActivity list = list();
        MyFeedBackActivity form = form(list);
        form.<EditText>findViewById(R.id.et_content).setText("人民北路泊位地锁损坏，无法停车");
        form.findViewById(R.id.btn_submit).performClick();
        // The form closes after sending, and the list, still open, then shows the new entry.
        Await.until(form::isFinishing);
        assertEquals("提交成功，感谢您的反馈!", ShadowToast.getTextOfLatestToast());
        Await.until(() -> Ui.withText(list, "人民北路泊位地锁损坏，无法停车") != null);
    }

    @Test
    public void anEmptyFeedbackIsRefusedBeforeItIsSent() throws Exception {
        MyFeedBackListActivity list = list();
        MyFeedBackActivity form = form(list);
        // Text made only of spaces counts as empty: the form refuses it with a toast and stays
        // open.
        form.<EditText>findViewById(R.id.et_content).setText("   ");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        Ui.idleFor(1000);
        // A freshly opened list still shows the empty hint, so nothing was sent.
        list();
        assertTrue(Ui.tip() == null);
    }
}

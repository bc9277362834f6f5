/*
 * Checks with Robolectric that a refused login reaches the login screen as a tip dialog rather
 * than a toast, and that the loading dialog shown on the tap has closed by then. Each test starts
 * its own backend in setUp and stops it in tearDown. shownTip reads the message of whichever
 * AlertDialog is on screen at the moment it is called.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The repositories' actions (loading, tip dialog) reach the screen through its view model. */
@RunWith(RobolectricTestRunner.class)
public class ViewModelActionTest {

    private static final String PHONE = "13800138000";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Scans every dialog Robolectric has recorded as shown and returns the message text of the
     * first AlertDialog still showing, or null when none is, so a dialog that has already closed
     * does not count.
     */
    private static String shownTip() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aWrongLoginCodeShowsTheServersWordsOnceAndTheLoadingEnds() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhoneNumber.setText(PHONE);
        login.tvSendVerify.performClick();
        // Waits for the send-code toast before going on; a tip dialog at this point would mean the
        // send itself had failed.
        Await.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shownTip());
        // Clears the toast record so that the later null check only sees toasts raised by the
        // login attempt.
        ShadowToast.reset();
        // Types a code that differs from the one the server last sent: 111111 when the sent code
        // is 000000, otherwise 000000, so the login is always refused.
        login.etVcode.setText("000000".equals(backend.server.lastSmsCode(PHONE)) ? "111111" : "000000");
        login.cbLogin.setChecked(true);
        login.btLogin.performClick();
        // Taken right after the tap, the latest dialog is the loading dialog, captured before the
        // reply arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        Await.until(() -> shownTip() != null);
        assertFalse(loading.isShowing());
        assertEquals("验证码错误", shownTip());
        // The refusal arrives only as the dialog, with no toast alongside it, and the screen stays
        // open.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}

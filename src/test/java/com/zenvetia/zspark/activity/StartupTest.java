/*
 * Checks the first screens without a backend: under Robolectric the welcome screen's signature
 * check fails, shows a toast and finishes the screen, while the login screen still builds and
 * shows its phone, code and login controls.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The program's start: the signature check at the welcome screen, and a screen behind it. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void theWelcomeScreensSignatureCheckClosesTheAppHere() {
        // The check runs during setup, so its toast and the finishing state are already visible
        // when setup returns.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("签名验证异常，应用已退出", ShadowToast.getTextOfLatestToast());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void theLoginScreenOpensWithItsFields() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.etPhoneNumber.getVisibility());
        assertEquals(View.VISIBLE, login.etVcode.getVisibility());
        assertEquals(View.VISIBLE, login.btLogin.getVisibility());
    }
}

/*
 * Drives LoginActivity through requesting a code, the form's own checks, the referral option, the
 * check page for repeat codes, the agreement links and the clear buttons. A backend is started
 * before the login screen is built in setUp, but the tests do not log in first; the referral test
 * logs in a second number only to register it. The code for logging in is read from the server
 * with lastSmsCode, so requestCode must run before that read.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.widget.customDialog.RcCheckDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Logging in on LoginActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private static final String PHONE = "13800138000";
    private Backend backend;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void requestCode(String phone) {
        // Clearing old toasts first means the wait below can only match the toast from this
        // request.
        ShadowToast.reset();
        login.etPhoneNumber.setText(phone);
        tap(login.tvSendVerify);
        Await.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void logsInWithTheCodeTheServerPrintedAndOpensTheMainScreen() {
        requestCode(PHONE);
        // The server's last code for the phone is exactly what a user would type from the SMS.
        login.etVcode.setText(backend.server.lastSmsCode(PHONE));
        // The agreement box must be ticked; otherwise login stops at the agreement toast shown in
        // the next test.
        login.cbLogin.setChecked(true);
        tap(login.btLogin);

        // The screen finishing is the sign that login went through and MainActivity was started.
        Await.until(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        SharedPref pref = SharedPref.getInstance(login);
        // The login is kept both in Global and in SharedPref, and each stored value is checked
        // against its Global counterpart.
        assertTrue(Global.logined && pref.getBoolean("logined", false));
        assertTrue(Global.sessionid > 0);
        assertEquals(Global.sessionid, pref.getInt("sessionid", -1));
        assertEquals(Global.key, pref.getString("key", ""));
        assertEquals(PHONE, pref.getString("MOBILE", ""));
        assertEquals(PHONE, ZSParkApp.getInstance().getMyUserBeanManager().getInstance().getMobilenum());
    }

    @Test
    public void theScreensOwnChecksAnswerBeforeAnyRequest() {
        tap(login.tvSendVerify);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        login.etPhoneNumber.setText("1380013");
        tap(login.btLogin);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        login.etPhoneNumber.setText(PHONE);
        tap(login.btLogin);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        login.etVcode.setText("123456");
        tap(login.btLogin);
        assertEquals("请阅读并同意使用规则与协议和隐私政策", ShadowToast.getTextOfLatestToast());

        // No code was ever sent to the server, and the user is still not logged in.
        assertNull(backend.server.lastSmsCode(PHONE));
        assertFalse(login.isFinishing());
        assertFalse(Global.logined);
    }

    @Test
    public void aNewPhoneMayGiveAReferralCodeARegisteredOneMayNot() {
        // Logging in registers 13900139000, so its code request keeps the referral box hidden.
        // PHONE is not registered in this test's backend, so its request shows the box.
        backend.logIn("13900139000");
        requestCode("13900139000");
        assertEquals(View.GONE, login.cbTuijian.getVisibility());

        login.etPhoneNumber.setText(PHONE);
        tap(login.tvSendVerify);
        Await.until(() -> login.cbTuijian.getVisibility() == View.VISIBLE);
        login.cbTuijian.setChecked(true);
        // Ticking the referral box reveals the field for the referral code.
        assertEquals(View.VISIBLE, login.editYqm.getVisibility());
    }

    @Test
    public void aFurtherCodeIsSentOnlyWithTheTicketOfTheCheckPage() {
        requestCode(PHONE);
        String first = backend.server.lastSmsCode(PHONE);
        // After the first code the send button is disabled while its countdown runs.
        assertFalse(login.tvSendVerify.isEnabled());
        // Idling the main looper runs the countdown past its end, so the button offers "重新获取"
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", login.tvSendVerify.getText().toString());

        tap(login.tvSendVerify);
        // A repeat request opens RcCheckDialog with the check page for the phone instead of
        // sending at once; the server's code stays the first one.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof RcCheckDialog && ShadowDialog.getLatestDialog().isShowing());
        RcCheckDialog check = (RcCheckDialog) ShadowDialog.getLatestDialog();
        WebView page = check.findViewById(R.id.wb_Check);
        assertEquals(Constants.SAFE_URL + PHONE, shadowOf(page).getLastLoadedUrl());
        assertEquals(first, backend.server.lastSmsCode(PHONE));

        // the check page hands its ticket to the app through its JS bridge
        ShadowToast.reset();
        ((RcCheckDialog.JsTest) shadowOf(page).getJavascriptInterface("android")).JSTOAPP_CAPTCHA("ticket-1");
        Await.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // With the ticket a new code is sent, the dialog closes and the send button is disabled
        // again.
        assertFalse(check.isShowing());
        assertFalse(login.tvSendVerify.isEnabled());
    }

    @Test
    public void theAgreementLinksOpenTheWebPageAndTheClearButtonsClear() {
        tap(login.tvUserAgree);
        Intent agreement = nextStarted();
        assertEquals(InVoiceWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").endsWith("/provisos/protocol.html"));
        tap(login.tvPrivacyPolicy);
        assertTrue(nextStarted().getStringExtra("url").endsWith("/provisos/privacy.html"));
        // Tapping the agreement row ticks the checkbox.
        tap(login.llUserAgree);
        assertTrue(login.cbLogin.isChecked());

        login.etPhoneNumber.setText(PHONE);
        login.etVcode.setText("123456");
        login.editYqm.setText("13900139000");
        // Each clear icon empties only its own field.
        tap(login.ivPhoneClear);
        tap(login.ivVcodeClear);
        tap(login.ivYqmClear);
        assertEquals("", login.etPhoneNumber.getText().toString());
        assertEquals("", login.etVcode.getText().toString());
        assertEquals("", login.editYqm.getText().toString());
    }
}

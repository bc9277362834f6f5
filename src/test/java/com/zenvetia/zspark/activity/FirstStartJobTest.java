/*
 * Tests the first start: the guide pages, plus the welcome screen's routing, countdown and privacy
 * dialog. The welcome screen finishes during setup, so private members are reached by reflection.
 * route calls dealStartActivity with the agreed flag and idles the main looper; privacyDialog
 * reads back the dialog the screen stored after showPivacypolicy. Routing depends on SharedPref
 * values such as isFirstOpen, logined and oldVersion. Tests set these beforehand and each route
 * call also changes them, so within a test each call sees the state the previous one left.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.testing.Screens.lastStarted;
import static com.zenvetia.zspark.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.widget.customDialog.usecommon.PrivacypolicyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The first start: the guide pages, and the welcome screen's privacy dialog, routing and countdown.
 * The welcome screen's signature check closes it here (StartupTest); what follows the check is
 * driven the way the screen's own code calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartJobTest {

    private Backend backend;
    private SharedPref pref;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The same preferences the app reads, used here to set up and check the routing state.
        pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The welcome screen, closed by its signature check. */
    private static WelcomeActivity welcome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The screen closes during setup; the activities it queued are cleared so later checks see
        // only what routing starts.
        assertTrue(welcome.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return welcome;
    }

    /** What the privacy dialog's buttons call: dealStartActivity(agreed). */
    /** The privacy dialog as the welcome screen shows it. */
    private static PrivacypolicyDialog privacyDialog() throws Exception {
        WelcomeActivity welcome = welcome();
        // showPivacypolicy stores the dialog in a private field, which is read back here.
        welcome.showPivacypolicy();
        Field field = WelcomeActivity.class.getDeclaredField("privacypolicyDialog");
        field.setAccessible(true);
        return (PrivacypolicyDialog) field.get(welcome);
    }

    private static void route(WelcomeActivity welcome, boolean agreed) throws Exception {
        Method deal = WelcomeActivity.class.getDeclaredMethod("dealStartActivity", boolean.class);
        deal.setAccessible(true);
        deal.invoke(welcome, agreed);
        // Idling runs anything dealStartActivity posted to the main looper before the test looks
        // at what was started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theGuidePagesComeFromTheServerAndTheLastOneOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The pages arrive from the server after setup, so the adapter is only set later.
        Await.until(() -> splash.viewPager.getAdapter() != null);
        // Two pages come from the server, with one indicator dot each; the open button stays
        // invisible until the last page.
        assertEquals(2, splash.viewPager.getAdapter().getCount());
        assertEquals(2, splash.ll.getChildCount());
        assertEquals(View.INVISIBLE, splash.btnOpen.getVisibility());

        splash.viewPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, splash.btnOpen.getVisibility());
        tap(splash.btnOpen);
        assertEquals(LoginActivity.class.getName(), lastStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theFirstStartAndANewVersionShowTheGuideOtherwiseLoginIfLoggedOut() throws Exception {
        WelcomeActivity welcome = welcome();
        route(welcome, true);
        assertEquals(SplashActivity.class.getName(), lastStarted());
        assertFalse(pref.getBoolean("isFirstOpen", true));

        // isFirstOpen is now false and nobody is logged in, so the same call goes to login.
        route(welcome, true);
        assertEquals(LoginActivity.class.getName(), lastStarted());

        // A stored version older than Global.version counts as a new version: the guide shows
        // again and the current version is stored.
        pref.putString("oldVersion", "0.9.0");
        route(welcome, true);
        assertEquals(SplashActivity.class.getName(), lastStarted());
        assertEquals(Global.version, pref.getString("oldVersion", ""));
    }

    @Test
    public void aLoggedInUserWhoDeclinesThePrivacyPolicyIsLoggedOut() throws Exception {
        pref.putBoolean("isFirstOpen", false);
        pref.putBoolean("logined", true);
        // Declining while logined is set clears it and goes to login.
        route(welcome(), false);
        assertEquals(LoginActivity.class.getName(), lastStarted());
        assertFalse(pref.getBoolean("logined", true));
    }

    @Test
    public void aLoggedInUserSeesTheCountdownThenTheMainScreen() throws Exception {
        pref.putBoolean("isFirstOpen", false);
        pref.putBoolean("logined", true);
        WelcomeActivity welcome = welcome();
        route(welcome, true);
        // After one second the countdown shows 2 and nothing has started; the next second opens
        // the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", welcome.tvTime.getText().toString());
        assertNull(lastStarted());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), lastStarted());
        // the services of the start (push, device id) come up on their own thread
        Await.until(() -> Global.clientId != null && Global.imei != null);
    }

    @Test
    public void thePrivacyDialogLinksToItsPagesAndAgreeingIsKept() throws Exception {
        PrivacypolicyDialog dialog = privacyDialog();

        TextView text = dialog.findViewById(R.id.tv_CommonContent);
        // The policy text holds two clickable spans: the first opens the web screen on the
        // protocol page, the second on the privacy page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        Intent agreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InVoiceWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").endsWith("/provisos/protocol.html"));
        links[1].onClick(text);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra("url").endsWith("/provisos/privacy.html"));

        // Agreeing stores "2" under isDialogYS and, with fresh preferences, routes to the guide.
        tap(dialog.findViewById(R.id.tv_CommonAgree));
        assertEquals("2", pref.getString("isDialogYS", ""));
        assertEquals(SplashActivity.class.getName(), lastStarted());
    }

    @Test
    public void decliningThePrivacyPolicyIsNotKeptAsConsent() throws Exception {
        PrivacypolicyDialog dialog = privacyDialog();

        // Declining still routes on to the guide, because with fresh preferences this is a first
        // start.
        tap(dialog.findViewById(R.id.tv_CommonDisAgree));
        assertEquals(SplashActivity.class.getName(), lastStarted());
        // the next start reads this: only "2" skips the dialog
        assertNotEquals("2", pref.getString("isDialogYS", "0"));
        assertFalse(pref.getBoolean("alreadyAgree", false));
    }
}

/*
 * Tests session handling against a backend started with PHONE logged in: an expired key renewed
 * without any alert, a login elsewhere that ends this session, and logging out from the settings.
 * The key and session id live both in Global and in SharedPref. assertLoggedOut checks both
 * copies, and UpdateJobTest reuses it for its own logout. requests reads the account straight from
 * the backend, apart from any screen, so changes can be checked on the server side.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.testing.Screens.dialogs;
import static com.zenvetia.zspark.testing.Screens.lastStarted;
import static com.zenvetia.zspark.testing.Screens.message;
import static com.zenvetia.zspark.testing.Screens.press;
import static com.zenvetia.zspark.testing.Screens.shownAlert;
import static com.zenvetia.zspark.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.repository.LoginRepository;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.MainScreen;
import com.zenvetia.zspark.testing.Screens;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session: a stale key renewed and the request repeated, a session gone, logging out. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobTest {

    private static final String PHONE = "13800138000";
    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private RequestViewModel requests;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
        requests = new RequestViewModel(app);
        // the start makes the location manager that the key renewal asks for a fix
        ZSParkApp.getInstance().initLocationManager();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The session is cleared as BaseActivity.exitClearData clears it. */
    static void assertLoggedOut() {
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        // Either flag being true fails the check; the stored one is read with default true, so a
        // missing entry also fails.
        assertFalse(Global.logined || pref.getBoolean("logined", true));
        // The session id must be -1 and the key the fixed default, in memory and in storage alike.
        assertEquals(-1, Global.sessionid);
        assertEquals(-1, pref.getInt("sessionid", 0));
        assertEquals("YOUR_DES_KEY", Global.key);
        assertEquals("YOUR_DES_KEY", pref.getString("key", ""));
    }

    @Test
    public void aStaleKeyIsRenewedAndTheScreenRepeatsItsRequest() {
        // A bound car gives the car list one row to wait for.
        MainScreen.bindCar("浙L12345");
        String staleKey = Global.key;
        // Makes the key the app holds stale on the server, so the next request is refused and must
        // be renewed.
        backend.server.expireKeys();

        CarManagerActivity cars = Robolectric.buildActivity(CarManagerActivity.class).setup().get();
        // One row proves the request was repeated after renewal; the key must then differ from the
        // stale one, be stored, and no alert may have appeared.
        Await.until(() -> cars.carRecyclerView.getAdapter().getItemCount() == 1);
        assertNotEquals(staleKey, Global.key);
        assertEquals(Global.key, SharedPref.getInstance(app).getString("key", ""));
        assertNull(shownAlert());
    }

    @Test
    public void aSwitchTappedWithAStaleKeyIsSentAgainWithTheUsersNewValue() {
        Screens.account(PHONE);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String staleKey = Global.key;
        backend.server.expireKeys();

        // The switch is tapped with the stale key; the wait ends only once the key has changed and
        // the "正在设置" progress dialog is gone.
        tap(settings.ivMsg);
        Await.until(() -> !staleKey.equals(Global.key) && !dialogs().contains("正在设置"));
        // The backend must hold message push 0, and the switch drawable must show off to match it.
        BaseDto<Object> account = Await.result(requests.getAccountInfo(Backend.params("mobilenum", PHONE)));
        assertEquals(0, ((UserBean) account.getData()).getMessagepush());
        assertEquals(R.drawable.swith_off, shadowOf(settings.ivMsg.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aSessionEndedElsewhereShowsTheReloginDialogWhichReturnsToLogin() {
        // the same phone logs in on another device: this session ends
        LoginRepository other = new LoginRepository(app, new RequestViewModel(app));
        // A pin is requested first so lastSmsCode returns the code this second login needs.
        Await.result(other.getPinNew(Backend.params("mobilenum", PHONE)));
        Await.result(other.Login(Backend.params("mobilenum", PHONE, "pin", backend.server.lastSmsCode(PHONE))));

        // The screen's first request uses the ended session and must bring the relogin alert; its
        // positive button starts login, finishes the screen and clears the session.
        CarManagerActivity cars = Robolectric.buildActivity(CarManagerActivity.class).setup().get();
        Await.until(() -> shownAlert() != null);
        AlertDialog relogin = shownAlert();
        assertEquals("由于登录已失效,请重新登录", message(relogin));
        press(relogin, DialogInterface.BUTTON_POSITIVE);

        assertEquals(LoginActivity.class.getName(), lastStarted());
        assertTrue(cars.isFinishing());
        assertLoggedOut();
    }

    @Test
    public void loggingOutFromTheSettingsEndsTheSessionAndReturnsToLogin() {
        // Saved so the old session id and key can be put back after logout to check that the
        // server ended the session too.
        int sessionid = Global.sessionid;
        String key = Global.key;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.settingLlLogout);
        AlertDialog confirm = shownAlert();
        assertEquals("确定退出登录?", message(confirm));
        press(confirm, DialogInterface.BUTTON_POSITIVE);

        Await.until(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), lastStarted());
        assertLoggedOut();
        Global.sessionid = sessionid;
        Global.key = key;
        // With the old credentials restored, the account request must come back with errorcode 2,
        // so the logout reached the server and not only the app.
        BaseDto<Object> after = Await.result(requests.getAccountInfo(Backend.params("mobilenum", PHONE)));
        assertEquals(2, ((BaseResponse) after.getData()).getErrorcode());
    }
}

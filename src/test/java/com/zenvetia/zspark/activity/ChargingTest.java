/*
 * Drives the charging screens end to end under Robolectric, with a local backend started before
 * each test and stopped after it. Each test logs in with a wallet balance in fen, types a charger
 * number and follows the screens that ChargeScreens.next hands back. Time is moved on two separate
 * clocks: the server's clock with passTime, and the main looper's clock with idleFor, which lets
 * the screens run their timed polls. Results are checked on the screens and also by asking the
 * server directly through RequestViewModel.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.GetChargeStateResponse;
import com.zenvetia.zspark.model.GetConnectorInfoBySnResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Views;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.ywtpay.YWTActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;


/** A charge from the charger's settings to its bill. */
@RunWith(RobolectricTestRunner.class)
public class ChargingTest {

    /**
     * The account every test logs in as; the server's balance and charge state are looked up by
     * this number.
     */
    private static final String PHONE = "13800138000";
    /** 天一广场充电站: a fast charger and a slow one, both with a gun plugged in; 0.95 + 0.80 yuan a kWh. */
    private static final String FAST = "3302030001";
    private static final String SLOW = "3302030002";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aChargeStartedInTheSettingsGrowsStopsAndIsPaidFromTheBalance() {
        // The 10000 fen starting balance is what the settings screen later shows as 100 yuan.
        ChargeScreens.logIn(backend, PHONE, 10000);
        ChargeScreens.typeNumber(FAST);
        ChargeSettingActivity setting = ChargeScreens.next(ChargeSettingActivity.class);
        assertEquals("1号快充", setting.tvChargename.getText().toString());
        assertEquals("占用(未充电)", setting.tvChargeStatus.getText().toString());
        assertTrue(Views.whole(setting.tvChargeAddress));
        // The balance is loaded after the screen opens, so the test waits for it instead of
        // reading it at once.
        Await.until(() -> setting.tvYcqbYe.getText().toString().equals("舟山钱包：100元"));

        setting.btnCharge.performClick();
        ChargingActivity charging = ChargeScreens.next(ChargingActivity.class);
        // The server's clock moves 30 minutes, then the main looper runs 30 s so the charging
        // screen's timed polls fetch the new reading, whose kWh is expected to start with 30.
        backend.server.passTime(Duration.ofMinutes(30));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        ChargeScreens.polled(() -> charging.tvChargeDqdl.getText().toString().startsWith("30."));

        charging.btnCloseCharge.performClick();
        ChargeAutoPaySucessActivity paid = ChargeScreens.next(ChargeAutoPaySucessActivity.class);
        int spent = 10000 - backend.server.balance(PHONE);
        // Worked: 30 kWh at 0.95 + 0.80 = 1.75 yuan, which is 175 fen, gives 5250 fen, the least
        // the bill can be; the shown total is the same spent amount converted from fen to yuan.
        assertTrue(spent >= 30 * 175);
        assertEquals(StringUtils.fen2yuan(spent), paid.tvPayTotal.getText().toString());
        assertEquals("舟山钱包余额", paid.tvChargepaymode.getText().toString());
    }

    @Test
    public void aKeyRenewedWhileTheSettingsWatchThePlugStartsNoCharge() {
        ChargeScreens.logIn(backend, PHONE, 10000);
        // the start makes the location manager that the key renewal asks for a fix
        ZSParkApp.getInstance().initLocationManager();
        // Kept so the test can tell when the settings screen has replaced the logged-in user with
        // a freshly loaded one.
        UserBean loggedIn = ZSParkApp.getInstance().getMyUserBeanManager().getInstance();
        ChargeScreens.typeNumber(FAST);
        ChargeSettingActivity setting = ChargeScreens.next(ChargeSettingActivity.class);
        // the wallet and the account are in; the screen goes on asking about the plug every 2 s
        Await.until(() -> ZSParkApp.getInstance().getMyUserBeanManager().getInstance() != loggedIn);
        // The key before expiry, compared by value below to see that a renewal took place.
        String staleKey = Global.key;
        backend.server.expireKeys();

        // the next poll meets the stale key, the key is renewed and the poll goes on; nobody pressed start
        ChargeScreens.polled(() -> !staleKey.equals(Global.key));
        // Asked straight from the server: an empty uuid on the plug means no charge was opened on
        // it; no new activity was started, and the settings screen is still open.
        GetConnectorInfoBySnResponse plug = (GetConnectorInfoBySnResponse) Await.result(new RequestViewModel(
                RuntimeEnvironment.getApplication()).getConnectorInfoBySn(Backend.params("mobilenum", PHONE, "connectorsn", FAST))).getData();
        assertEquals("", plug.getUuid());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(setting.isFinishing());
    }

    @Test
    public void aChargeForHoursStopsByItselfAndAThirdPartyLeavesItOwed() {
        // 2000 fen is 20 yuan, less than the 24.5 yuan this charge comes to.
        ChargeScreens.logIn(backend, PHONE, 2000);
        ChargeScreens.typeNumber(SLOW);
        ChargeSettingActivity setting = ChargeScreens.next(ChargeSettingActivity.class);
        setting.llRecharge3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        setting.btnCharge.performClick();
        assertNotNull(ChargeScreens.next(ChargingActivity.class));
        // Three hours pass on the server, one more than the two hours the charge runs, so it has
        // ended by itself before the bill is opened.
        backend.server.passTime(Duration.ofHours(3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        // The bill screen is opened directly rather than reached by a tap.
        ActivityController<PayChargeActivity> pay = ChargeScreens.open(PayChargeActivity.class);
        // Two hours at 7 kW, 14 kWh at 1.75 yuan.
        assertEquals("￥24.5", pay.get().tvMoney.getText().toString());
        // Choosing the third-party payment and paying starts YWTActivity; pausing and resuming the
        // bill screen then acts as coming back from it, and the screen answers with an alert
        // saying the payment is incomplete.
        pay.get().rlPayYwt.performClick();
        pay.get().btnPay.performClick();
        assertNotNull(ChargeScreens.next(YWTActivity.class));
        pay.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && "支付未完成，请您重新支付!".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        // After the unfinished payment, the server still reports state 2 for the account, so the
        // charge stays owed.
        GetChargeStateResponse state = (GetChargeStateResponse) Await.result(new RequestViewModel(RuntimeEnvironment.getApplication())
                .getChargeState(Backend.params("mobilenum", PHONE), null)).getData();
        assertEquals(2, state.getState());
    }
}

/*
 * Drives the recharge and wallet screens under Robolectric against a backend started for each
 * test, with the phone logged in and its account set up before each test. Recharges are made by
 * tapping RechargeActivity's pay rows through the Screens helpers. Their outcome comes from the
 * static PayTask.resultStatus and, for the paid case, from ThirdParty.paysLastOrder, after which
 * the wallet shows the recharged amount. Balances are read from MyWalletActivity instances built
 * fresh after each step. Because PayTask.resultStatus is shared by all tests, tearDown sets it
 * back to 4000 even when a test stops midway.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.ThirdParty;

/** The wallet: recharge with each pay method the recharge screen offers, the balance, the balance refund. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String PHONE = "13800138001";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
        Screens.account(PHONE);
    }

    @After
    public void tearDown() {
        PayTask.resultStatus = "4000";
        backend.stop();
    }

    /** The balance the wallet shows once the backend has answered (nothing kept from before). */
    private static String balanceOnWallet() {
        // Clears the stored user info so the wallet cannot show a balance kept from earlier. The
        // balance text stays empty until the backend answers, so waiting for non-empty text yields
        // the server's figure.
        ZSParkApp.getInstance().getMyUserBeanManager().storeUserInfo(null);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        Await.until(() -> wallet.tvBalanceValue.getText().length() > 0);
        return wallet.tvBalanceValue.getText().toString();
    }

    @Test
    public void aPaidRechargeFillsTheWalletAndTheRefundEmptiesIt() {
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        RechargeActivity recharge = controller.get();
        // The second amount preset fills the amount field with 50, which the next line checks.
        Screens.tap(recharge.llRecharge2);
        assertEquals("50", recharge.etRechargeMoney.getText().toString());
        Screens.tap(recharge.rlZfb);
        // Set just before the tap so that only this payment gets the succeeding result; it is put
        // back to 4000 as soon as the success dialog has appeared.
        PayTask.resultStatus = "9000";
        Screens.tap(recharge.btnRecharge);
        Screens.awaitDialog("充值成功");
        ThirdParty.paysLastOrder(backend.server, PHONE);
        PayTask.resultStatus = "4000";

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // A newly built wallet loads its balance from the backend, which shows the 50 once
        // paysLastOrder has run.
        Await.until(() -> "50".equals(wallet.tvBalanceValue.getText().toString()));
        Screens.tap(wallet.tvRefund);
        Screens.press("您确定余额全部退款?", DialogInterface.BUTTON_POSITIVE);
        Await.until(() -> "退款成功!".equals(ShadowToast.getTextOfLatestToast()));
        Await.until(() -> "0".equals(wallet.tvBalanceValue.getText().toString()));
    }

    @Test
    public void aRechargeByEachThirdPartyStaysUnpaidAndTheBalanceStays() {
        // From here on, Robolectric throws when the screen starts an activity that nothing
        // resolves, instead of only recording the start.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        RechargeActivity recharge = controller.get();
        Screens.tap(recharge.llRecharge3);

        // The bank (the screen's first choice) doesn't pay; back on the screen, the backend says unpaid.
        Screens.tap(recharge.btnRecharge);
        Await.until(() -> "建行支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // Pausing and resuming the screen acts as the return from the bank. Idling the main looper
        // for 2.5 seconds lets delayed main-thread work run before the unpaid dialog is awaited.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Screens.awaitDialog("支付失败，请您重新支付!");

        Screens.tap(recharge.rlZfb);
        Screens.tap(recharge.btnRecharge);
        Screens.awaitDialog("支付失败，请您选择其它支付方式");

        Screens.tap(recharge.rlNohang);
        Screens.tap(recharge.btnRecharge);
        Await.until(() -> "没安装农行掌银，或已安装农行掌银版本不支持".equals(ShadowToast.getTextOfLatestToast()));

        // This pay row has no field on the activity, so it is looked up by its view id.
        Screens.tap(recharge.findViewById(R.id.rl_smk));
        Screens.tap(recharge.btnRecharge);
        Screens.awaitDialog("请下载安装后支付");

        Screens.tap(recharge.rlWxzf);
        // The WeChat row is refused at the tap itself with a toast, so no recharge tap follows it.
        assertEquals("未安装微信APP，请您先安装!", ShadowToast.getTextOfLatestToast());

        // None of the five attempts changed the balance, as read from a freshly built wallet.
        assertEquals("0", balanceOnWallet());
    }

    @Test
    public void aRefundWithNothingRechargedIsRefused() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // With nothing recharged the balance loads as 0. The refund is then confirmed in its
        // dialog, the backend refuses it, and the balance stays at 0.
        Await.until(() -> "0".equals(wallet.tvBalanceValue.getText().toString()));
        Screens.tap(wallet.tvRefund);
        Screens.press("您确定余额全部退款?", DialogInterface.BUTTON_POSITIVE);
        Screens.awaitDialog("余额退款失败");
        assertEquals("0", wallet.tvBalanceValue.getText().toString());
    }
}

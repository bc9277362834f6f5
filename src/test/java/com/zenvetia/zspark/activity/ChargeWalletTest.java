/*
 * Tests the charging wallet of one operating unit, which is chosen by the cxtype and optunitid
 * extras, along with its statement and the list of charge records. In the top-up test the app's
 * own payment attempt fails, and the order is paid only when the stub third party settles it. The
 * recharge screen reads the balance again on every pause and resume, which is how each step's
 * result is observed. The account balance on the backend is kept apart from the wallet's, and the
 * test's last check depends on that.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.GetEvBusinessInfoResponse;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Screens;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.ThirdParty;

/** The charging wallet of an operating unit, its statement, and the charging records. */
@RunWith(RobolectricTestRunner.class)
public class ChargeWalletTest {

    private static final String PHONE = "13800138000";
    private static final String FAST = "3302030001";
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
    public void aTopUpWaitsForTheThirdPartyThenPaysTheNextChargeShowsInTheStatementAndIsRefunded() {
        ChargeScreens.logIn(backend, PHONE, 0);
        // The same extras open the recharge screen in both tests that use it.
        ActivityController<ChargeRechargeActivity> controller = Robolectric.buildActivity(ChargeRechargeActivity.class,
                new Intent().putExtra("cxtype", 2).putExtra("optunitid", 12)).setup();
        ChargeRechargeActivity recharge = controller.get();
        recharge.llRecharge3.performClick();
        // Idling applies the chosen payment option before the recharge button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        recharge.btnRecharge.performClick();
        Screens.awaitDialog("支付失败，请您选择其它支付方式");
        // Pausing and resuming makes the screen read the balance again; it is still 0 because
        // nothing has been paid yet.
        controller.pause().resume();
        Await.until(() -> "0".equals(recharge.tvBalanceValue.getText().toString()));

        // The stub third party settles the pending order, so the next resume shows the top-up of
        // 100.
        ThirdParty.paysLastOrder(backend.server, PHONE);
        controller.pause().resume();
        Await.until(() -> "100".equals(recharge.tvBalanceValue.getText().toString()));

        String uuid = ChargeScreens.chargeAndBill(backend, PHONE, FAST, Duration.ofMinutes(20));
        GetEvBusinessInfoResponse charge = (GetEvBusinessInfoResponse) Await.result(new RequestViewModel(
                RuntimeEnvironment.getApplication()).getEvBusinessInfo(Backend.params("mobilenum", PHONE, "uuid", uuid))).getData();
        assertEquals("宁波充电钱包", charge.getPaymodestr());
        // The charge was paid from the wallet, so the account balance stays at 0.
        assertEquals(0, backend.server.balance(PHONE));

        recharge.tvZjmx.performClick();
        ChargeBillActivity bill = ChargeScreens.next(ChargeBillActivity.class);
        // The statement loads asynchronously, so the top-up line is awaited before all of the
        // texts are read at once.
        Await.until(() -> ChargeScreens.texts(bill.getWindow().getDecorView()).contains("+100.00"));
        List<String> lines = ChargeScreens.texts(bill.getWindow().getDecorView());
        assertTrue(lines.contains("宁波充电钱包充值-支付宝"));
        assertTrue(lines.contains("充电消费"));

        // An account balance of 2183 gives a distinct value that the wallet refund must leave
        // unchanged.
        backend.server.setBalance(PHONE, 2183);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(recharge.tvRefund);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> "退款成功!".equals(ShadowToast.getTextOfLatestToast()));
        Await.until(() -> "0".equals(recharge.tvBalanceValue.getText().toString()));
        assertEquals("the wallet's top-up is no recharge of the account", 2183, backend.server.balance(PHONE));
    }

    @Test
    public void anAmountOfOnlyAPointLeavesTheRechargeButtonDisabled() {
        ChargeScreens.logIn(backend, PHONE, 0);
        ChargeRechargeActivity recharge = Robolectric.buildActivity(ChargeRechargeActivity.class,
                new Intent().putExtra("cxtype", 2).putExtra("optunitid", 12)).setup().get();
        recharge.etRechargeMoney.setText(".");
        // A lone point is no amount, so the button stays disabled.
        assertFalse(recharge.btnRecharge.isEnabled());
    }

    @Test
    public void theRecordsListTheBilledChargesOpenTheirDetailAndOfferToPayTheOwedOne() {
        ChargeScreens.logIn(backend, PHONE, 10000);
        // The first charge is paid out of 10000; the balance is then lowered to 2000, so the
        // second charge stays owed.
        ChargeScreens.chargeAndBill(backend, PHONE, FAST, Duration.ofMinutes(30));
        backend.server.setBalance(PHONE, 2000);
        ChargeScreens.chargeAndBill(backend, PHONE, FAST, Duration.ofMinutes(30));

        ChargeRecordActivity records = Robolectric.buildActivity(ChargeRecordActivity.class).setup().get();
        RecyclerView list = records.contentLayout.getRecyclerView();
        // The two charges, newest first, above the list's footer.
        Await.until(() -> list.getChildCount() == 3);
        // The owed charge is the newer one, so it is the first row and the paid charge is the
        // second.
        View owed = list.getChildAt(0);
        View paid = list.getChildAt(1);
        assertEquals(View.VISIBLE, owed.findViewById(R.id.tv_gotopay).getVisibility());
        assertEquals("付费离开", ((TextView) paid.findViewById(R.id.tv_charge_status)).getText().toString());
        // Kept so it can be compared with the amount on the detail screen.
        String price = ((TextView) paid.findViewById(R.id.tv_charge_price)).getText().toString();

        paid.performClick();
        ChargeRecordDetailActivity detail = ChargeScreens.next(ChargeRecordDetailActivity.class);
        Await.until(() -> "天一广场充电站".equals(detail.tvChargename.getText().toString()));
        assertEquals(price, detail.transmoney.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        owed.findViewById(R.id.tv_gotopay).performClick();
        PayChargeActivity pay = ChargeScreens.next(PayChargeActivity.class);
        // The row's price has its first character replaced by ￥, so the pay screen must show the
        // same digits.
        assertEquals("￥" + ((TextView) owed.findViewById(R.id.tv_charge_price)).getText().toString().substring(1),
                pay.tvMoney.getText().toString());
    }
}

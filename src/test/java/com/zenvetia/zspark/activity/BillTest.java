/*
 * Drives the bill screens of a logged-in phone against a test backend that each test starts in
 * setUp and stops in tearDown. The first test pays a recharge and files a balance refund through
 * the view model. It then follows the recharge row into its detail and from there into the refund
 * form, which closes after the submit dialog is confirmed. The second test taps the form's submit
 * button with required fields still empty and checks each warning in turn.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

/** The bills: the wallet's transactions, a bill's detail, and the refund request sent from it. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    /**
     * The account every test logs in, also typed into the refund form as the bank phone.
     */
    private static final String PHONE = "13800138002";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aRechargeBillLeadsToItsDetailAndARefundRequest() {
        // The screens later show this 5000 as +50.00, so the amount is counted in hundredths.
        Screens.paidRecharge(backend, PHONE, 5000);
        // Awaited before the bill screen is built, so the refund is already in the list on its
        // first load and can be placed against the recharge.
        Await.result(new RequestViewModel(RuntimeEnvironment.getApplication())
                .balanceRefund(Backend.params("mobilenum", PHONE, "type", "1")));
        BillActivity bills = Robolectric.buildActivity(BillActivity.class).setup().get();
        View refundRow = Screens.row(bills.contentLayout.getRecyclerView(), "余额退款");
        View rechargeRow = Screens.row(bills.contentLayout.getRecyclerView(), "余额充值");
        assertTrue(Screens.text(rechargeRow).contains("+50.00"));
        // A smaller top means higher on screen, so the refund, made after the recharge, must be
        // drawn above it.
        assertTrue("newest first", refundRow.getTop() < rechargeRow.getTop());

        Screens.tap(rechargeRow);
        BillDetailActivity detail = Screens.next(BillDetailActivity.class);
        assertEquals("充值成功", detail.tvZdjg.getText().toString());
        assertEquals("+50.00", detail.transmoney.getText().toString());
        assertEquals("支付宝支付", detail.tvPaymode.getText().toString());

        Screens.tap(detail.rlRefund);
        ApplyRefundActivity refund = Screens.next(ApplyRefundActivity.class);
        refund.etAlipayAccount.setText("pay@example.com");
        refund.etUserName.setText("张三");
        refund.etBankPhone.setText(PHONE);
        refund.etMoney.setText("50");
        Screens.tap(refund.btRefund);
        // The form only finishes once the positive button of the confirmation dialog is pressed.
        Screens.press("提交成功，感谢您对本软件的支持!", DialogInterface.BUTTON_POSITIVE);
        assertTrue(refund.isFinishing());
    }

    @Test
    public void aRefundRequestWithAnEmptyRequiredFieldIsNotSent() {
        ApplyRefundActivity refund = Robolectric.buildActivity(ApplyRefundActivity.class).setup().get();
        Screens.tap(refund.btRefund);
        assertEquals("请填写支付宝账号", ShadowToast.getTextOfLatestToast());
        refund.etAlipayAccount.setText("pay@example.com");
        Screens.tap(refund.btRefund);
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());

        // After switching to bank payment, the same empty form is refused for the bank field
        // rather than for the name.
        Screens.tap(refund.llBankPay);
        Screens.tap(refund.btRefund);
        assertEquals("请填写银行", ShadowToast.getTextOfLatestToast());
        // An empty result shows that none of the three refused taps led to a dialog.
        assertEquals("", Screens.dialogs());
        assertFalse(refund.isFinishing());
    }
}

/*
 * Tests paying the fee of a car that is still parked. Each test starts the backend and logs in
 * with a given balance in fen, and some give coupons. openPayScreen then follows the parked car's
 * pay button into PayParkingActivity and waits for it to load. Each test checks the amounts,
 * coupons and payment methods on screen, presses pay, and reads back the balance, the car's
 * payment figures and the coupons still usable from the server. FEE is derived from PARKED's rule:
 * 500 for the first hour plus 200 for each of the second and the begun third hour, 900 fen in all.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.activity.ParkingScreens.PHONE;
import static com.zenvetia.zspark.activity.ParkingScreens.balance;
import static com.zenvetia.zspark.activity.ParkingScreens.logInWithBalance;
import static com.zenvetia.zspark.activity.ParkingScreens.nextStarted;
import static com.zenvetia.zspark.activity.ParkingScreens.parkInfo;
import static com.zenvetia.zspark.activity.ParkingScreens.refreshAccount;
import static com.zenvetia.zspark.activity.ParkingScreens.start;
import static com.zenvetia.zspark.testing.Screens.dialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.zenvetia.zspark.model.CouponToUseResponse;
import com.zenvetia.zspark.model.TicketInfoItem;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;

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
import java.util.HashMap;

/**
 * Paying the fee of a car that is parked now: the parked car's "立即支付" asks the lot's fee,
 * and PayParkingActivity shows it with the best coupon and pays it from the balance or hands it
 * to a third party.
 */
@RunWith(RobolectricTestRunner.class)
public class PayParkingTest {

    /** Parked at 定海东管庙停车场 for 2½ hours: 5 yuan the first hour, 2 each hour begun after. */
    private static final String PARKED = "浙L88888";
    private static final int FEE = 900;

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The pay screen of the parked car, as its "立即支付" opens it, once it shows the fee and coupon. */
    private ActivityController<PayParkingActivity> openPayScreen() {
        // The parked car's screen is opened with the plate and car type "02", as the pay path
        // expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NobindParkingRecordActivity.class);
        intent.putExtra("hphm", PARKED);
        intent.putExtra("cartype", "02");
        NobindParkingRecordActivity parked = start(NobindParkingRecordActivity.class, intent);
        // The pay button becomes shown and enabled only once the parked stay has loaded, so
        // clicking earlier would start nothing.
        Await.until(() -> parked.btGopay.isShown() && parked.btGopay.isEnabled());
        parked.btGopay.performClick();
        // The intent the button started is reused, so the pay screen gets the same extras the app
        // passed.
        ActivityController<PayParkingActivity> screen = Robolectric.buildActivity(PayParkingActivity.class, nextStarted()).setup();
        Await.until(() -> screen.get().tvMarquee.isShown());
        return screen;
    }

    @Test
    public void theParkedCarsFeeIsPaidFromTheBalanceLessTheBestCoupon() {
        logInWithBalance(backend, 500);
        // Two coupons are given, but only one applies to a 9-yuan fee. The screen counts 1 usable,
        // and the closing assertion's message says the other needs 20 yuan.
        backend.server.giveCoupon(PHONE, 102);
        backend.server.giveCoupon(PHONE, 101);
        PayParkingActivity pay = openPayScreen().get();
        Await.until(() -> "新用户停车券".equals(pay.tvCouponName.getText().toString()));
        // Worked through: the fee of 900 fen shows as ￥9, and the 500-fen coupon leaves ￥4. That
        // is within the 500 balance, so the balance is ticked.
        assertEquals("￥9", pay.tvPayTotal.getText().toString());
        assertEquals("1张可用", pay.tvCouponNum.getText().toString());
        assertEquals("￥4", pay.tvSelectMoney.getText().toString());
        assertTrue("the balance covers the fee less the coupon", pay.cbPayBalance.isChecked());
        assertEquals("no blank rows between the methods", pay.rlPayAlipay.getBottom(), pay.rlPayYwt.getTop());

        pay.btnPayPay.performClick();
        Await.until(() -> dialogs().contains("支付成功"));
        // Only 400 fen is charged, so the balance goes from 500 to 100. The car owes nothing, and
        // the payment is split into 400 paid and 500 taken by the coupon.
        assertEquals(500 - (FEE - 500), balance());
        VehicleInfo paid = parkInfo(PARKED);
        assertEquals(0, paid.getPaymenttotal());
        assertEquals(FEE - 500, paid.getPayment());
        assertEquals(500, paid.getPaypreferential());
        // This asks which coupons would apply to a 1000-fen payment. Zero means the used coupon is
        // gone and the other still doesn't qualify.
        CouponToUseResponse left = (CouponToUseResponse) Await.result(ParkingScreens.requests().getCouponToUse(
                Backend.params("mobilenum", PHONE, "uuid", "B1005", "businesstype", "2", "payment", "1000"))).getData();
        assertEquals("the used coupon is gone; the other needs 20 yuan", 0, left.getCouponnum());
    }

    @Test
    public void couponsChosenFromTheListThatCoverTheFeeAreUsedUpAndNothingIsCharged() {
        logInWithBalance(backend, 0);
        // giveCoupon returns each coupon's id, which the chosen result below must carry.
        int first = backend.server.giveCoupon(PHONE, 101);
        int second = backend.server.giveCoupon(PHONE, 101);
        PayParkingActivity pay = openPayScreen().get();
        Await.until(() -> "2张可用".equals(pay.tvCouponNum.getText().toString()));
        // The coupon chooser is started with the fee, 900, under the "payment" key of its "args"
        // bundle.
        pay.ivYhxz.performClick();
        Intent choose = shadowOf(pay).getNextStartedActivity();
        assertEquals(ChooseTicketActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals(FEE, choose.getBundleExtra("args").getInt("payment"));

        // Builds what the chooser would return: a map keyed by coupon id, with each coupon worth
        // 500. Together 2 × 500 = 1000 covers the 900 fee, so the remaining charge is ￥0.
        HashMap<String, TicketInfoItem> chosen = new HashMap<>();
        for (int couponid : new int[]{first, second}) {
            chosen.put(String.valueOf(couponid), new Gson().fromJson(
                    "{couponid:" + couponid + ",amount:500,title:'新用户停车券',usage_mode:'1'}", TicketInfoItem.class));
        }
        // receiveResult delivers the result through the activity's result callback, as the chooser
        // closing would.
        shadowOf(pay).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("ticketinfos", chosen));
        assertEquals("已选2张停车券", pay.tvCouponName.getText().toString());
        assertEquals("￥0", pay.tvSelectMoney.getText().toString());
        pay.rlPayBalance.performClick();
        // Idling the main looper runs the work posted by the tap before pay is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        pay.btnPayPay.performClick();
        Await.until(() -> dialogs().contains("支付成功"));

        VehicleInfo paid = parkInfo(PARKED);
        assertEquals(0, paid.getPaymenttotal());
        // The discount equals the fee of 900, not the coupons' face value of 1000. The balance
        // stays 0, and both coupons are used up.
        assertEquals(FEE, paid.getPaypreferential());
        assertEquals(0, balance());
        CouponToUseResponse left = (CouponToUseResponse) Await.result(ParkingScreens.requests().getCouponToUse(
                Backend.params("mobilenum", PHONE, "uuid", "B1005", "businesstype", "2", "payment", "1000"))).getData();
        assertEquals(0, left.getCouponnum());
    }

    @Test
    public void aBalanceTooLowIsNotChargedButOffersARecharge() {
        logInWithBalance(backend, 5000);
        PayParkingActivity pay = openPayScreen().get();
        // The server balance is cut after the screen has loaded with 5000, so the screen still
        // offers the balance while the server refuses the charge.
        backend.server.setBalance(PHONE, 300);
        pay.btnPayPay.performClick();
        Await.until(() -> dialogs().contains("余额不足，请先充值"));
        // The refused payment leaves the full fee owed.
        assertEquals(FEE, parkInfo(PARKED).getPaymenttotal());

        // Once the account is refreshed with the 300 balance, the reopened screen doesn't tick the
        // balance, and tapping it shows a notice dialog instead.
        refreshAccount();
        PayParkingActivity again = openPayScreen().get();
        assertFalse("the balance isn't offered", again.cbPayBalance.isChecked());
        again.rlPayBalance.performClick();
        assertTrue(dialogs().contains("温馨提示"));
        assertEquals(300, balance());
    }

    @Test
    public void aThirdPartyOrderStaysUnpaidAndTheScreenSaysSo() {
        logInWithBalance(backend, 0);
        backend.server.giveCoupon(PHONE, 101);
        ActivityController<PayParkingActivity> screen = openPayScreen();
        PayParkingActivity pay = screen.get();
        Await.until(() -> "新用户停车券".equals(pay.tvCouponName.getText().toString()));
        pay.rlPayWxpay.performClick();
        // Choosing this payment app gives a toast saying it isn't installed.
        assertEquals("未安装微信APP，请您先安装!", ShadowToast.getTextOfLatestToast());
        pay.rlPayAlipay.performClick();
        assertTrue(pay.cbPayAlipay.isChecked());

        pay.btnPayPay.performClick();
        // The third-party order fails in the test environment.
        Await.until(() -> dialogs().contains("支付失败"));
        // The pause and resume make the screen check the order again, and idling for three seconds
        // lets its delayed check run before the "not completed" dialog is awaited.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Await.until(() -> dialogs().contains("支付未完成，请您重新支付!"));
        // The fee is still owed, and the coupon is still usable for the 900-fen fee.
        assertEquals(FEE, parkInfo(PARKED).getPaymenttotal());
        CouponToUseResponse kept = (CouponToUseResponse) Await.result(ParkingScreens.requests().getCouponToUse(
                Backend.params("mobilenum", PHONE, "uuid", "B1001", "businesstype", "2", "payment", "900"))).getData();
        assertEquals(1, kept.getCouponnum());
    }
}

/*
 * Tests paying for a plate that isn't bound. setUp logs in with 5000 fen. lookUp opens
 * PayTaxActivity, ticks a plate type, types the digits on its keyboard, submits, and waits for the
 * captcha dialog. solve calls the bridge object that the dialog's WebView registers as "android".
 * A ticket from backend.server.captchaTicket opens the arrears screen, and any other ticket is
 * refused. arrears reads the plate's arrears straight from the server by business type, so the
 * tests can compare the screens with the server. The tests cover paying, a refused ticket, the
 * often-used plates list and its deletion, and the province keys.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.activity.ParkingScreens.PHONE;
import static com.zenvetia.zspark.activity.ParkingScreens.balance;
import static com.zenvetia.zspark.activity.ParkingScreens.logInWithBalance;
import static com.zenvetia.zspark.activity.ParkingScreens.nextStarted;
import static com.zenvetia.zspark.activity.ParkingScreens.requests;
import static com.zenvetia.zspark.activity.ParkingScreens.screenText;
import static com.zenvetia.zspark.activity.ParkingScreens.start;
import static com.zenvetia.zspark.testing.Screens.dialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.model.MyHphmListResponse;
import com.zenvetia.zspark.model.ParkRecordListResponse;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Cars;
import com.zenvetia.zspark.testing.MainScreen;
import com.zenvetia.zspark.widget.customDialog.RcCheckDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Paying for a car that isn't bound: the plate typed on PayTaxActivity's keyboard, the captcha,
 * its arrears in NobindParkingRecordActivity, paid together in PayParkingActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTaxTest {

    /** Parked on 人民北路 now, and left 海宇道 two days ago owing, and a lot yesterday. */
    private static final String PLATE = "浙L66666";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        logInWithBalance(backend, 5000);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The plate is typed after the preset "浙L" with its type ticked, and looked up; the captcha dialog opens. */
    private static PayTaxActivity lookUp(int type) throws Exception {
        PayTaxActivity screen = start(PayTaxActivity.class, new Intent());
        screen.findViewById(type).performClick();
        // Only "66666" is typed, because the "浙L" prefix is already preset.
        Cars.type(screen.keyboardView, "66666");
        screen.btnSubmite.performClick();
        Await.until(() -> captcha() != null);
        return screen;
    }

    private static RcCheckDialog captcha() {
        // This returns the RcCheckDialog being shown, or null once it has closed, which the later
        // assertions rely on.
        return (RcCheckDialog) MainScreen.shownDialog(RcCheckDialog.class);
    }

    /** The captcha page calls the app's bridge with its ticket, as the page does once it is solved. */
    private static void solve(String ticket) {
        WebView page = captcha().findViewById(R.id.wb_Check);
        ((RcCheckDialog.JsTest) shadowOf(page).getJavascriptInterface("android")).JSTOAPP_CAPTCHA(ticket);
    }

    private static ParkRecordListResponse arrears(String businesstype) {
        // The tests read businesstype "1" for what gets paid and "2" for the lot's arrear, as the
        // assertion message below says. pagesize 1000 fetches everything on one page.
        Map<String, String> query = Backend.params("mobilenum", PHONE, "hphm", PLATE, "hpzl", "02", "type", "1",
                "businesstype", businesstype, "pagenum", "1", "pagesize", "1000", "regioncode", "330900");
        return (ParkRecordListResponse) Await.result(requests().getBusinessListByHphm(query)).getData();
    }

    @Test
    public void anUnboundPlatesArrearsAreFoundBehindTheCaptchaAndPaidTogether() throws Exception {
        lookUp(R.id.rb_small);
        solve(backend.server.captchaTicket(PHONE));
        Intent records = nextStarted();
        assertEquals(PLATE, records.getStringExtra("hphm"));
        // The first arrear's paymenttotal is taken as the amount the pay screen should carry.
        int owed = arrears("1").getList().get(0).getPaymenttotal();

        NobindParkingRecordActivity list = start(NobindParkingRecordActivity.class, records);
        Await.until(() -> ParkingScreens.screenText(list).contains("新城片区"));
        assertTrue("the stay under way shows too", list.rlParkingRecord.isShown());
        list.findViewById(R.id.btn_pay).performClick();
        Intent pay = nextStarted();
        // The pay intent carries "from" set to 2 and the sum of the arrears being paid.
        assertEquals(2, pay.getIntExtra("from", 0));
        assertEquals(owed, pay.getIntExtra("sumMoney", 0));

        PayParkingActivity payment = start(PayParkingActivity.class, pay);
        payment.btnPayPay.performClick();
        Await.until(() -> dialogs().contains("支付成功"));
        // The balance drops by that sum, the street arrears reach zero, and the lot arrear is left
        // untouched.
        assertEquals(5000 - owed, balance());
        assertEquals(0, arrears("1").getTotalcount());
        assertEquals("the lot's arrear is still owed", 1, arrears("2").getTotalcount());
    }

    @Test
    public void aWrongCaptchaTicketIsRefusedAndALookedUpPlateOpensFromTheOftenUsedCars() throws Exception {
        lookUp(R.id.rb_big);
        solve("forged");
        // A forged ticket gives a failure toast and starts no screen.
        Await.until(() -> "验证失败，请重新验证".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        solve(backend.server.captchaTicket(PHONE));
        // The big-car type ticked in lookUp is passed on as cartype "01".
        assertEquals("01", nextStarted().getStringExtra("cartype"));
        assertNull("a solved captcha closes", captcha());

        // The looked-up plate is now listed among the often-used cars. Tapping it opens its
        // records with no captcha.
        OftencarsActivity often = start(OftencarsActivity.class, new Intent());
        RecyclerView plates = often.contentLayout.getRecyclerView();
        Await.until(() -> plates.getChildCount() > 0);
        assertTrue(screenText(often).contains(PLATE));
        plates.getChildAt(0).performClick();
        assertEquals(PLATE, nextStarted().getStringExtra("hphm"));
        assertNull(captcha());
    }

    @Test
    public void anOftenUsedPlateIsDeleted() throws Exception {
        lookUp(R.id.rb_small);
        solve(backend.server.captchaTicket(PHONE));
        nextStarted();
        PayTaxActivity screen = start(PayTaxActivity.class, new Intent());
        // After a click on activityMain, the often-used list is expected to show the one looked-up
        // plate, marked "未绑定".
        screen.activityMain.performClick();
        RecyclerView plates = screen.rvOfcarlist.getRecyclerView();
        Await.until(() -> plates.getChildCount() == 1);
        assertTrue(screenText(screen).contains("未绑定"));
        // ll_DeleteCar asks for confirmation, and tv_CheckEnter confirms it. The list then
        // empties, and so does the server's list.
        plates.getChildAt(0).findViewById(R.id.ll_DeleteCar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_CheckEnter).performClick();
        Await.until(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        Await.until(() -> plates.getAdapter().getItemCount() == 0);
        assertEquals(0, ((MyHphmListResponse) Await.result(requests().getMyHphmList(
                Backend.params("mobilenum", PHONE))).getData()).getList().size());
    }

    @Test
    public void theProvinceKeysTypeTheirOwnProvince() throws Exception {
        PayTaxActivity screen = start(PayTaxActivity.class, new Intent());
        // Tapping keyboardNumber0 opens the province keys, and the key typed next replaces the
        // first character.
        screen.keyboardNumber0.performClick();
        Cars.type(screen.keyboardView, "鄂");
        assertEquals("鄂", screen.keyboardNumber0.getText().toString());
        screen.keyboardNumber0.performClick();
        Cars.type(screen.keyboardView, "湘");
        assertEquals("湘", screen.keyboardNumber0.getText().toString());
        screen.keyboardNumber0.performClick();
        Cars.type(screen.keyboardView, "武");
        // Typing "武" sets WJ_PREFIX rather than "武" itself.
        assertEquals(PayTaxActivity.WJ_PREFIX, screen.keyboardNumber0.getText().toString());
    }
}

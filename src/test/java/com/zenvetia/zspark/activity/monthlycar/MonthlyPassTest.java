/*
 * Follows the lot monthly pass through the app's screens under Robolectric. The home menu entry
 * with id 16 and type 1 opens the agreement; agreeing opens the monthly screen, a lot is picked in
 * the search screen, and confirming the order opens the pay screen. Screens started for a result
 * are built by hand from the recorded intent, and their results are fed back with receiveResult.
 * Payment outcome comes from the static PayTask.resultStatus, which the paid test restores in a
 * finally block, and from ThirdParty.paysLastOrder. After that call, the records and the next
 * pass's dates reflect the paid order. Each test starts a backend with the phone logged in and
 * binds the car only where it needs one.
 */
package com.zenvetia.zspark.activity.monthlycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.CarManagerActivity;
import com.zenvetia.zspark.activity.HomeActivity;
import com.zenvetia.zspark.activity.InVoiceWebViewActivity;
import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.model.MenuItem;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Cars;
import com.zenvetia.zspark.testing.MainScreen;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.MonthlyAgreementDialog;
import com.zenvetia.zspark.widget.customDialog.MonthlyCarDialog;
import com.zenvetia.zspark.widget.customDialog.MonthlyCarSuccDialog;
import com.zenvetia.zspark.widget.customDialog.PayAlterDialog;
import com.zenvetia.zspark.widget.customDialog.WarningTypeDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.ThirdParty;

/** The parking-lot monthly pass: home menu 16, the agreement, the lot, the price, the order, its payment and the records. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyPassTest {

    private static final String PHONE = "13800138000";
    private static final String PLATE = "浙L12345";
    private static final String LOT = "定海东管庙停车场";
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds the home menu entry that the tests pass to HomeActivity.onItemClick to open the lot
     * monthly pass: id 16, menu type 1.
     */
    private static MenuItem menu16() {
        MenuItem item = new MenuItem();
        item.setItemId(16);
        item.setMenutype("1");
        return item;
    }

    /** The cars the home screen has from the backend. */
    private static List<?> carsOf(HomeActivity home) {
        // Reads the home screen's private vehicle list by reflection. A missing field fails the
        // test with an AssertionError rather than a checked exception.
        try {
            Field cars = HomeActivity.class.getDeclaredField("vehicleInfoList");
            cars.setAccessible(true);
            return (List<?>) cars.get(home);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** On the monthly screen: picks the lot in the lot search it opens. */
    private static void chooseLot(MonthlyHomeActivity monthly) {
        // Tapping the lot field starts the search screen for a result. The search screen is built
        // from that intent, and its result is handed back with code 200.
        Cars.click(monthly.tvMonthlyContent);
        ShadowActivity.IntentForResult toSearch = shadowOf(monthly).getNextStartedActivityForResult();
        MonthlyParkPotSearchActivity search = Robolectric.buildActivity(MonthlyParkPotSearchActivity.class,
                toSearch.intent).setup().get();
        Ui.tapRow(Ui.waitFor(search, LOT));
        shadowOf(monthly).receiveResult(toSearch.intent, 200, shadowOf(search).getResultIntent());
    }

    /** On the monthly screen: picks the lot, enters the months, agrees and confirms; gives the pay screen it opens. */
    private static ActivityController<MonthlyPayActivity> order(MonthlyHomeActivity monthly, String months) {
        chooseLot(monthly);
        // ￥300 appears once the lot's monthly price for the car has loaded.
        Ui.waitFor(monthly, "￥300");
        monthly.etMonthAmount.setText(months);
        if (!monthly.cbYS.isChecked()) {
            Cars.click(monthly.llChoosexy);
        }
        Cars.click(monthly.tvPayMonthlyAmount);
        // Confirming the order dialog starts the pay screen for a result; that screen is built
        // from the recorded intent.
        Cars.click(Ui.dialog(MonthlyCarDialog.class).findViewById(R.id.btn_ok));
        return Robolectric.buildActivity(MonthlyPayActivity.class,
                shadowOf(monthly).getNextStartedActivityForResult().intent).setup();
    }

    @Test
    public void aLotPassIsChosenPricedAndOrderedAndTheThirdPartyLeavesItUnpaid() {
        MainScreen.bindCar(PLATE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the home screen holds the bound car before opening the menu entry.
        Await.until(() -> !carsOf(home).isEmpty());
        home.onItemClick(null, menu16(), 0, 0);
        MonthlyAgreementDialog agreement = Ui.dialog(MonthlyAgreementDialog.class);
        TextView terms = agreement.getTv_CommonContent();
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(InVoiceWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("potMonthly.html"));
        Cars.click(agreement.findViewById(R.id.tv_CommonAgree));

        MonthlyHomeActivity monthly = Robolectric.buildActivity(MonthlyHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("车牌：" + PLATE, monthly.tvLineTitle.getText().toString());
        // Ordering before a lot is chosen is refused with a toast.
        Cars.click(monthly.tvPayMonthlyAmount);
        assertEquals("请选择停车场", ShadowToast.getTextOfLatestToast());
        // 3 months at the ￥300 monthly price gives the ￥900 shown on the pay screen.
        ActivityController<MonthlyPayActivity> payScreen = order(monthly, "3");
        MonthlyPayActivity pay = payScreen.get();
        assertEquals("￥900", pay.tvPayAmount.getText().toString());
        Cars.click(pay.rlAliPayWay);
        Cars.click(pay.tvPayAmountFinally);
        PayAlterDialog result = Ui.dialog(PayAlterDialog.class);
        assertEquals("支付失败，请您选择其它支付方式", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());

        // WeChat: its answer would come through WXPayEntryActivity; back on the screen, the status check finds the order unpaid.
        Cars.click(pay.rlWxPayWay);
        Cars.click(pay.tvPayAmountFinally);
        Await.until(() -> Constants.WXPAY_TYPE == 8);
        // Idling the main looper for 2.5 seconds lets delayed main-thread work run before the
        // failure dialog is looked for.
        payScreen.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Ui.alert("支付失败，请您重新支付!");
    }

    @Test
    public void withoutABoundCarTheAgreementLeadsToBindingOneAndIsAskedOnce() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no bound car, agreeing leads to a warning about binding a plate, and its confirm
        // button starts CarManagerActivity.
        home.onItemClick(null, menu16(), 0, 0);
        MonthlyAgreementDialog agreement = Ui.dialog(MonthlyAgreementDialog.class);
        Cars.click(agreement.findViewById(R.id.tv_CommonAgree));
        WarningTypeDialog warning = Ui.dialog(WarningTypeDialog.class);
        assertTrue(((TextView) warning.findViewById(R.id.tv_msg_content)).getText().toString().startsWith("包月前需先绑定车牌"));
        Cars.click(warning.findViewById(R.id.tv_CheckEnter));
        assertEquals(CarManagerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Once the agreement has been accepted, a second tap on the entry leaves the agreement
        // closed and the warning showing.
        home.onItemClick(null, menu16(), 0, 0);
        assertFalse(agreement.isShowing());
        assertTrue(warning.isShowing());
    }

    @Test
    public void aPaidPassShowsInTheRecordsAndTheNextOneStartsTheDayAfterItEnds() {
        MainScreen.bindCar(PLATE);
        // The car list is fetched from the server and passed in the intent along with region
        // 330900, so the monthly screen opens without going through home.
        VehicleListResponse cars = (VehicleListResponse) Await.result(new RequestViewModel(app)
                .getVehicleList(Backend.params("mobilenum", PHONE))).getData();
        Intent toMonthly = new Intent(app, MonthlyHomeActivity.class)
                .putExtra("vehicleinfo", new ArrayList<>(cars.getList())).putExtra("regioncode", "330900");
        MonthlyHomeActivity first = Robolectric.buildActivity(MonthlyHomeActivity.class, toMonthly).setup().get();
        MonthlyPayActivity pay = order(first, "1").get();
        // Set before paying so the Alipay path reports success. The finally block puts back 4000
        // even if a step fails, since the field is static and later tests read it.
        PayTask.resultStatus = "9000";
        try {
            Cars.click(pay.rlAliPayWay);
            Cars.click(pay.tvPayAmountFinally);
            MonthlyCarSuccDialog success = Ui.dialog(MonthlyCarSuccDialog.class);
            ThirdParty.paysLastOrder(backend.server, PHONE);
            Cars.click(success.findViewById(R.id.tv_IKnow));
        } finally {
            PayTask.resultStatus = "4000";
        }
        // Dismissing the success dialog sets result 200 on the pay screen; passing that to the
        // first monthly screen closes it.
        assertEquals(200, shadowOf(pay).getResultCode());
        shadowOf(first).receiveResult(pay.getIntent(), 200, null);
        assertTrue(first.isFinishing());

        // The pass paid today runs to end, the day before the same day next month, and the records
        // list it as today~end.
        LocalDate end = LocalDate.now().plusMonths(1).minusDays(1);
        MonthlyCarRecordActivity records = Robolectric.buildActivity(MonthlyCarRecordActivity.class, new Intent(toMonthly)
                .putExtra("hphm", PLATE).putExtra("hpzl", "02")).setup().get();
        assertNotNull(Ui.waitFor(records, "包月时间:" + LocalDate.now() + "~" + end));

        MonthlyHomeActivity next = Robolectric.buildActivity(MonthlyHomeActivity.class, toMonthly).setup().get();
        chooseLot(next);
        // A second pass for the same lot is offered from the day after end, for example a pass
        // ending on the 9th renews from the 10th. The confirm dialog shows that start through one
        // month later minus a day.
        Ui.waitFor(next, "该车已包月至" + end + "，续办自" + end.plusDays(1) + "起");
        Cars.click(next.llChoosexy);
        Cars.click(next.tvPayMonthlyAmount);
        TextView dates = Ui.dialog(MonthlyCarDialog.class).findViewById(R.id.tv_StartEndDate);
        assertEquals(end.plusDays(1) + " 至 " + end.plusDays(1).plusMonths(1).minusDays(1), dates.getText().toString());
    }
}

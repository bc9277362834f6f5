/*
 * Drives the municipal monthly pass pay screen, and then the record screen's lot search, under
 * Robolectric for a logged-in user with a bound car and a backend started per test. The pay screen
 * is built directly from an intent that carries the lot, the plate, the fee in cents and the pass
 * dates. Its countdown is cut short by writing its private countDownTime field, and the expiry
 * dialog's button must finish the screen. The records part fetches the user's cars from the server
 * and hands them to MonthlyCarRecordActivity. It then feeds the search screen's result back by
 * hand, since Robolectric does not pass results between activities it built separately.
 */
package com.zenvetia.zspark.activity.monthlycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.monthlycar.municipal.MonthlyPayCityActivity;
import com.zenvetia.zspark.model.ParkpotVipProduct;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Cars;
import com.zenvetia.zspark.testing.MainScreen;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.PayAlterDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The municipal monthly pass: its pay screen with the 15-minute countdown, and the lot search of the records. */
@RunWith(RobolectricTestRunner.class)
public class CityMonthlyPassTest {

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
        MainScreen.bindCar(PLATE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aCityPassIsOrderedWithinItsCountdownAndTheRecordsSearchItsLot() throws Exception {
        // What the screen's caller, which the sources don't hold, hands it: the lot's rule and the pass.
        ParkpotVipProduct rule = new Gson().fromJson("{\"ruleId\":\"ZS0001-1\",\"ruleName\":\"" + LOT + "月卡\"}", ParkpotVipProduct.class);
        // The pass runs from today to the day before the same date next month, for example from
        // the 10th to the 9th. This is the one-month end date the pass checks expect.
        LocalDate today = LocalDate.now();
        MonthlyPayCityActivity city = Robolectric.buildActivity(MonthlyPayCityActivity.class,
                new Intent(app, MonthlyPayCityActivity.class).putExtra("parkpotid", "ZS0001").putExtra("parkpot_name", LOT)
                        .putExtra("hphm", PLATE).putExtra("hpzl", "02").putExtra("totalfee", 30000)
                        .putExtra("vipstartdatestr", today.toString()).putExtra("vipenddatestr", today.plusMonths(1).minusDays(1).toString())
                        .putExtra("day", 1).putExtra("unit", 2).putExtra("parkpotvip", rule)).setup().get();
        // totalfee is in cents: 30000 is shown as ￥300.
        assertEquals("￥300", city.tvPayAmount.getText().toString());
        // A text of 14:5x shows that the 15-minute countdown has started running.
        Ui.waitFor(city, "14:5");
        Cars.click(city.rlAliPayWay);
        Cars.click(city.tvPayAmountFinally);
        PayAlterDialog result = Ui.dialog(PayAlterDialog.class);
        // With PayTask left at its failing result, the Alipay path ends in the failure dialog and
        // the screen stays open.
        assertEquals("支付失败，请您选择其它支付方式", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());

        // Setting the private seconds counter to 1 makes the next tick reach 00:00 without waiting
        // out the 15 minutes.
        Field secondsLeft = MonthlyPayCityActivity.class.getDeclaredField("countDownTime");
        secondsLeft.setAccessible(true);
        secondsLeft.set(city, 1L);
        Ui.waitFor(city, "00:00");
        Cars.click(Ui.alert("由于支付时间已到，您无法支付，强制退出!").getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the expiry dialog closes the pay screen.
        assertTrue(city.isFinishing());

        VehicleListResponse cars = (VehicleListResponse) Await.result(new RequestViewModel(app)
                .getVehicleList(Backend.params("mobilenum", PHONE))).getData();
        MonthlyCarRecordActivity records = Robolectric.buildActivity(MonthlyCarRecordActivity.class, new Intent()
                .putExtra("vehicleinfo", new ArrayList<>(cars.getList())).putExtra("hphm", PLATE).putExtra("hpzl", "02")).setup().get();
        // The lot picker is the row that holds this label, so the click goes to the label's
        // parent.
        Cars.click((View) Ui.waitFor(records, "选择停车场").getParent());
        ShadowActivity.IntentForResult toSearch = shadowOf(records).getNextStartedActivityForResult();
        MonthlyParkPotSearchActivity search = Robolectric.buildActivity(MonthlyParkPotSearchActivity.class, toSearch.intent).setup().get();
        Ui.tapRow(Ui.waitFor(search, LOT));
        // Hands the search screen's result intent back to the records screen with result code 200,
        // the code used here for a picked lot.
        shadowOf(records).receiveResult(toSearch.intent, 200, shadowOf(search).getResultIntent());
        Ui.waitFor(records, LOT);
        // Once the lot is chosen, the records list is empty, because the pass ordered above was
        // never paid.
        Ui.waitFor(records, "您没有任何包月记录~");
    }
}

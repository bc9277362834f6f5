/*
 * Drives the on-street monthly pass screens under Robolectric against a backend started for each
 * test, logged in as PHONE with PLATE bound. Each test builds the home screen, taps a product row,
 * and hands the pay intent that the tap started to fill, which picks a three-month term from
 * tomorrow and ticks the agreement. The first test also covers the point search round trip and
 * ends on the failed-payment dialog. The second sets PayTask's static result so the order reaches
 * the success dialog and has the server mark it paid. It then reads the pass back through the
 * records screen.
 */
package com.zenvetia.zspark.activity.monthlycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.PreViewPictureActivity;
import com.zenvetia.zspark.activity.roadmonthly.RoadMonthlyHomeActivity;
import com.zenvetia.zspark.activity.roadmonthly.RoadMonthlyPayActivity;
import com.zenvetia.zspark.activity.roadmonthly.RoadMonthlyRecordActivity;
import com.zenvetia.zspark.activity.roadmonthly.SearchRoadMonthlyActivity;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.GroupListResponse;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Cars;
import com.zenvetia.zspark.testing.MainScreen;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.MonthlyDialog;
import com.zenvetia.zspark.widget.customDialog.MonthlySuccDialog;
import com.zenvetia.zspark.widget.customDialog.PayAlterDialog;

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
import org.robolectric.shadows.ShadowToast;

import stubserver.ThirdParty;

/** The on-street monthly pass: the group's products, the point search, the order, its payment and the records. */
@RunWith(RobolectricTestRunner.class)
public class RoadMonthlyPassTest {

    /**
     * PHONE is the login, the account whose last order the server marks paid, and the number the
     * group list is fetched for.
     */
    private static final String PHONE = "13800138000";
    private static final String PLATE = "浙L12345";
    /**
     * Ui.find matches by substring, so this one name finds both the home screen's row and the
     * record line that prefixes it with "包月产品：".
     */
    private static final String PRODUCT = "定海路内白天包月";
    private Backend backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, which tearDown stops.
        backend = Backend.start();
        backend.logIn(PHONE);
        app = RuntimeEnvironment.getApplication();
        // The bind comes after logIn, so the plate belongs to PHONE; fill waits until the pay
        // screen shows it.
        MainScreen.bindCar(PLATE);
        // Set in setUp so the value is in place before any test builds a screen.
        Global.mLocDistrict = "舟山";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The decor view covers the whole window, so Ui.find searches more than the content layout.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** On the pass screen: three months from tomorrow, agreed; the pay button then checks and orders the pass. */
    private RoadMonthlyPayActivity fill(Intent toPay) {
        // setup() only brings the activity to resumed; its data arrives from the backend later,
        // hence the wait for the plate.
        RoadMonthlyPayActivity pay = Robolectric.buildActivity(RoadMonthlyPayActivity.class, toPay).setup().get();
        Ui.waitFor(pay, PLATE);
        Cars.click(pay.findViewById(R.id.rl_MonthlyType));
        // pick matches the start of an option, so "3个月" selects the three-month term; the price
        // then shown for it is ￥850.
        Ui.pick("3个月");
        assertNotNull(Ui.find(root(pay), "￥850"));
        Cars.click(pay.findViewById(R.id.rl_MonthlyDate));
        Ui.pick(LocalDate.now().plusDays(1).toString());
        // The range runs from tomorrow to the day before the same day three months later, as
        // start.plusMonths(3).minusDays(1), with both ISO dates joined by "至".
        assertEquals(LocalDate.now().plusDays(1) + "至" + LocalDate.now().plusDays(1).plusMonths(3).minusDays(1),
                ((TextView) pay.findViewById(R.id.tv_MonthlyDate)).getText().toString());
        // This pay click comes before the agreement is ticked, so it only raises the toast checked
        // below.
        Cars.click(pay.findViewById(R.id.tv_RoadMonthlyPay));
        assertEquals("请先阅读并勾选《包月协议》", ShadowToast.getTextOfLatestToast());
        // Ticking the agreement last leaves the returned screen ready for a pay click that goes on
        // to the order dialog.
        Cars.click(pay.findViewById(R.id.rl_Agree));
        return pay;
    }

    @Test
    public void aStreetPassIsFoundByItsPointOrderedAndTheThirdPartyLeavesItUnpaid() {
        RoadMonthlyHomeActivity road = Robolectric.buildActivity(RoadMonthlyHomeActivity.class).setup().get();
        Ui.waitFor(road, PRODUCT);
        assertEquals("定海片区", ((TextView) road.findViewById(R.id.tv_group)).getText().toString());
        Cars.click(road.findViewById(R.id.tv_search));
        // The search screen is started for a result, so its pick must be fed back to the home
        // screen by hand.
        ShadowActivity.IntentForResult toSearch = shadowOf(road).getNextStartedActivityForResult();
        SearchRoadMonthlyActivity search = Robolectric.buildActivity(SearchRoadMonthlyActivity.class, toSearch.intent).setup().get();
        ((EditText) search.findViewById(R.id.seach_edittext)).setText("人民");
        // The search list shows this point only after "人民" is typed into the search box.
        Ui.tapRow(Ui.waitFor(search, "人民北路路内泊位"));
        // Replays the search screen's own result intent as RESULT_OK, as if that screen had
        // finished.
        shadowOf(road).receiveResult(toSearch.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("人民北路路内泊位", ((TextView) road.findViewById(R.id.tv_search)).getText().toString());
        Ui.tapRow(Ui.find(root(road), PRODUCT));

        RoadMonthlyPayActivity pay = fill(shadowOf(app).getNextStartedActivity());
        Cars.click(pay.findViewById(R.id.tv_RoadMonthlyPay));
        // PayTask.resultStatus is not set in this test, so payment uses the value the second test
        // restores, and the failure dialog follows.
        Cars.click(Ui.dialog(MonthlyDialog.class).findViewById(R.id.btn_ok));
        PayAlterDialog result = Ui.dialog(PayAlterDialog.class);
        assertEquals("支付失败，请您选择其它支付方式", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aPaidStreetPassShowsInTheRecordsWithItsProductPhoto() {
        RoadMonthlyHomeActivity road = Robolectric.buildActivity(RoadMonthlyHomeActivity.class).setup().get();
        Ui.tapRow(Ui.waitFor(road, PRODUCT));
        RoadMonthlyPayActivity pay = fill(shadowOf(app).getNextStartedActivity());
        // resultStatus is static and outlives the test; with "9000" the flow reaches
        // MonthlySuccDialog.
        PayTask.resultStatus = "9000";
        try {
            Cars.click(pay.findViewById(R.id.tv_RoadMonthlyPay));
            Cars.click(Ui.dialog(MonthlyDialog.class).findViewById(R.id.btn_ok));
            MonthlySuccDialog success = Ui.dialog(MonthlySuccDialog.class);
            // The server marks PHONE's last order paid before the success dialog is dismissed, so
            // the records screen finds a paid pass.
            ThirdParty.paysLastOrder(backend.server, PHONE);
            Cars.click(success.findViewById(R.id.tv_IKnow));
        } finally {
            // Restored in finally, so even a failed assertion leaves the value that the first
            // test's failure path relies on.
            PayTask.resultStatus = "4000";
        }

        // Fetches the groups for the records screen and passes the first one, plus the whole list,
        // as the two extras it is built with.
        GroupListResponse groups = (GroupListResponse) Await.result(new RequestViewModel(app)
                .getGroupList(Backend.params("mobilenum", PHONE, "regioncode", "330900"))).getData();
        RoadMonthlyRecordActivity records = Robolectric.buildActivity(RoadMonthlyRecordActivity.class, new Intent()
                .putExtra("currentGroupBean", groups.getList().get(0))
                .putExtra("groupBeanArrayList", new ArrayList<>(groups.getList()))).setup().get();
        LocalDate start = LocalDate.now().plusDays(1);
        // The product covers daytime only: the record runs from 08:00:00 on the start day to
        // 17:30:00 on the last day of the term.
        Ui.waitFor(records, "包月时间:" + start + " 08:00:00至" + start.plusMonths(3).minusDays(1) + " 17:30:00");
        Ui.tapRow(Ui.find(root(records), "包月产品：" + PRODUCT));
        // Tapping the record opens a popup window, and its product map image starts the picture
        // preview checked below.
        Cars.click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.iv_ProductMap));
        Intent photo = shadowOf(app).getNextStartedActivity();
        assertEquals(PreViewPictureActivity.class.getName(), photo.getComponent().getClassName());
    }
}

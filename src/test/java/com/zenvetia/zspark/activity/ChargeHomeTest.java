/*
 * Tests the charging home map, the station search, key renewal, the scanner's refusals and a
 * charge that is still owed. Each test starts the backend and puts the user at a fixed position in
 * Global.mLocation. Each test also logs in through ChargeScreens.logIn, which sets the account
 * balance and stores the account as the app does. Map markers are read through MapProbe. Screens
 * the app starts are picked up with ChargeScreens.next, which moves the main looper's clock on
 * until the matching intent appears.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.map.ChargeMarkerManager;
import com.zenvetia.zspark.model.GetEvBusinessInfoResponse;
import com.zenvetia.zspark.model.ToStartChargeResponse;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.utils.StringUtils;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.zxingScan.com.google.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;


/** The charging home: stations around, the scanner, the chargers that can't be used, charges owed. */
@RunWith(RobolectricTestRunner.class)
public class ChargeHomeTest {

    private static final String PHONE = "13800138000";
    /**
     * The connector that the tests charge on, and that is refused while another phone holds it.
     */
    private static final String FAST = "3302030001";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Where the home screen found the user, Ningbo's centre, 300 m from 天一广场充电站.
        Global.mLocation = new LatLng(29.875372, 121.565999);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theStationsAroundAreOnTheMapAndTheScanButtonOpensTheScanner() {
        ChargeScreens.logIn(backend, PHONE, 0);
        ChargeHomeActivity home = Robolectric.buildActivity(ChargeHomeActivity.class).setup().get();
        // Markers are added once the backend answers, so the test waits until both stations around
        // this position are on the map.
        Await.until(() -> MapProbe.markers(home.mMapView.getMap()).size() == 2);
        for (Marker marker : MapProbe.markers(home.mMapView.getMap())) {
            // Only a marker south of 29.9 is clicked; with the user at 29.875, this picks the
            // nearby station whose name is checked next.
            if (marker.getPosition().latitude < 29.9) {
                // The manager's click handler is called directly, because Robolectric has no real
                // map to tap.
                ChargeMarkerManager.getInstance(home.mMapView.getMap(), home).onMarkerClick(marker);
            }
        }
        assertEquals("天一广场充电站", home.tvChargename.getText().toString());
        assertEquals("空闲：2", home.tvChargeStatus.getText().toString());
        assertEquals("在充：0", home.tvChargingCount.getText().toString());

        // Granted before the click, so no permission request stands between the button and the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.btnScanCd.performClick();
        assertNotNull(ChargeScreens.next(CaptureActivity.class));
    }

    @Test
    public void theSearchListsTheStationsOfTheKeyword() {
        ChargeScreens.logIn(backend, PHONE, 0);
        ChargeSearchActivity search = Robolectric.buildActivity(ChargeSearchActivity.class).setup().get();
        search.seachEdittext.setText("新城");
        search.rightText.performClick();
        // The search answers asynchronously; exactly one station matches this keyword.
        Await.until(() -> search.chargeSeachList.getAdapter().getCount() == 1);
        View row = search.chargeSeachList.getAdapter().getView(0, null, search.chargeSeachList);
        assertEquals("新城公交充电站", ((TextView) row.findViewById(R.id.tv_chargename)).getText().toString());
        assertEquals("空闲：1", ((TextView) row.findViewById(R.id.tv_charge_status)).getText().toString());
        assertEquals("在充：2", ((TextView) row.findViewById(R.id.tv_charging_count)).getText().toString());
    }

    @Test
    public void aKeywordWithNoStationsClearsTheListOfTheLastKeyword() {
        ChargeScreens.logIn(backend, PHONE, 0);
        ChargeSearchActivity search = Robolectric.buildActivity(ChargeSearchActivity.class).setup().get();
        search.seachEdittext.setText("新城");
        search.rightText.performClick();
        // The first result is awaited before the second search, so the empty list can only come
        // from the second keyword.
        Await.until(() -> search.chargeSeachList.getAdapter().getCount() == 1);
        search.seachEdittext.setText("无此站");
        search.rightText.performClick();
        Await.until(() -> search.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, search.chargeSeachList.getAdapter().getCount());
    }

    @Test
    public void aStaleKeyIsRenewedAndTheSearchSentAgain() {
        ChargeScreens.logIn(backend, PHONE, 0);
        ChargeSearchActivity search = Robolectric.buildActivity(ChargeSearchActivity.class).setup().get();
        // The key held before it goes stale; the renewal is detected when Global.key no longer
        // equals it.
        String key = Global.key;
        // A zero lifetime makes any key stale at once, the renewed one included, so the lifetime
        // is restored as soon as the key changes and the repeated search can get through.
        backend.server.setKeyLifetime(Duration.ZERO);
        search.seachEdittext.setText("天一");
        search.rightText.performClick();
        Await.until(() -> !key.equals(Global.key));
        backend.server.setKeyLifetime(Duration.ofHours(2));
        Await.until(() -> search.chargeSeachList.getAdapter().getCount() == 1);
    }

    @Test
    public void aChargerInUseByAnotherPhoneOrFaultyOrUnknownOpensNoSettings() {
        // Another phone, with 5000 on its account, starts a charge on FAST so that the connector
        // is held.
        ChargeScreens.logIn(backend, "13900139000", 5000);
        Await.result(new RequestViewModel(RuntimeEnvironment.getApplication()).toStartCharge(Backend.params(
                "mobilenum", "13900139000", "duration", "0", "connectorsn", FAST)));
        // The test phone becomes the app's user again while FAST stays held by the other phone.
        ChargeScreens.logIn(backend, PHONE, 5000);

        ChargeScreens.typeNumber(FAST);
        // A held connector leads to the error screen instead of the charge settings.
        assertNotNull(ChargeScreens.next(TipErrorActivity.class));

        ChargeScreens.typeNumber("3309010002");
        // A faulty connector is refused in a dialog, read through shownMessage.
        Await.until(() -> "当前设备故障，您无法进行充电!".equals(shownMessage()));

        // A connector number that the backend does not know.
        ChargeScreens.typeNumber("3309019999");
        Await.until(() -> "未找到该充电桩，请核对终端编号".equals(shownMessage()));
    }

    @Test
    public void aChargeOwedBlocksTheNextStartUntilTheBalancePaysIt() {
        // A balance of 2000 leaves this 30-minute charge owed, which the refused start below
        // confirms.
        ChargeScreens.logIn(backend, PHONE, 2000);
        String uuid = ChargeScreens.chargeAndBill(backend, PHONE, FAST, Duration.ofMinutes(30));
        RequestViewModel requests = new RequestViewModel(RuntimeEnvironment.getApplication());
        // The amount the backend billed, used later to check the pay screen and the balance.
        int owed = ((GetEvBusinessInfoResponse) Await.result(requests.getEvBusinessInfo(
                Backend.params("mobilenum", PHONE, "uuid", uuid))).getData()).getPaymenttotal();
        ToStartChargeResponse refused = (ToStartChargeResponse) Await.result(requests.toStartCharge(Backend.params(
                "mobilenum", PHONE, "duration", "0", "connectorsn", "3302030002"))).getData();
        // A start on a second connector is refused, with a reason naming the unpaid order.
        assertEquals(1, refused.getState());
        assertEquals("您有未支付的充电订单，请先完成支付", refused.getReason());

        // The balance is raised to 10000 before the home screen opens, so the owed charge can be
        // paid from it.
        ChargeScreens.logIn(backend, PHONE, 10000);
        ChargeHomeActivity home = Robolectric.buildActivity(ChargeHomeActivity.class).setup().get();
        // The home screen shows the owed charge in a bottom sheet, looked up by its fragment tag,
        // and hides the scan button while the sheet is up.
        Await.until(() -> home.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog") != null);
        assertEquals(View.GONE, home.btnScanCd.getVisibility());
        Dialog sheet = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getDialog();
        sheet.findViewById(R.id.btn_pay_pay).performClick();

        PayChargeActivity pay = ChargeScreens.next(PayChargeActivity.class);
        // The pay screen shows the owed amount converted with StringUtils.fen2yuan behind a yuan
        // sign.
        assertEquals("￥" + StringUtils.fen2yuan(owed), pay.tvMoney.getText().toString());
        pay.btnPay.performClick();
        ChargePaySucessActivity paid = ChargeScreens.next(ChargePaySucessActivity.class);
        Await.until(() -> "钱包余额".equals(paid.tvChargepaymode.getText().toString()));
        // Paying from the balance takes exactly the owed amount off the 10000.
        assertEquals(10000 - owed, backend.server.balance(PHONE));
    }

    private static String shownMessage() {
        // The latest dialog may already be closed; only a showing one counts, and null keeps the
        // caller's await polling.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.message is the message view of a standard alert dialog.
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}

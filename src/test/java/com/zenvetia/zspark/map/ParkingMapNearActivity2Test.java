/*
 * Tests the map of nearby lots and charging stations, with the user's location fixed in Ningbo and
 * the lots served by the backend's seed data. setUp builds the activity and waits for two lot
 * rows. Each test then reads rows as text lists, taps rows, markers or buttons, and checks the
 * detail panels, dialogs, popups and started intents. The map requests lots again whenever it
 * moves, so awaitRows and callsUnderWay wait until OkHttp has no running or queued call before
 * rows are read.
 */
package com.zenvetia.zspark.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.roadmonthly.RoadMonthlyHomeActivity;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.ParkPotInfo;
import com.zenvetia.zspark.net.RetrofitUtil;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Cars;
import com.zenvetia.zspark.testing.Ui;
import com.zenvetia.zspark.testing.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** The map of nearby lots and charging stations, around the user in Ningbo, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ParkingMapNearActivity2Test {

    private Backend backend;
    private ParkingMapNearActivity2 map;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn("13800138000");
        // Where the home screen located the user, and the welcome screen's default Ningbo place.
        Global.mLocation = new LatLng(29.875372, 121.565999);
        Global.locationBean_nb = new LocationBean("浙江省宁波市海曙区江厦街江厦公园", "浙江省 宁波市", "海曙区", 29.875372, 121.565999, "180");
        // Built only after the Global location fields are set, and each test starts with the two
        // lot rows in place.
        map = Robolectric.buildActivity(ParkingMapNearActivity2.class).setup().get();
        awaitRows(2);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Waits until the list shows the rows and the app's calls have all been answered: the map asks
     * again whenever it moves, and an answer that comes late would be shown over a later one.
     */
    private void awaitRows(int count) {
        // Both counts must match: the adapter can hold rows before the RecyclerView lays them out,
        // and row(i) reads the laid-out children.
        Await.until(() -> callsUnderWay() == 0 && map.recyclerMapPlayground.getAdapter() != null
                && map.recyclerMapPlayground.getAdapter().getItemCount() == count && map.recyclerMapPlayground.getChildCount() == count);
    }

    private static int callsUnderWay() {
        try {
            // Reads RetrofitUtil's private static baseClient by reflection, hence get(null);
            // running and queued calls are summed, so a request still waiting for a thread also
            // counts.
            Field client = RetrofitUtil.class.getDeclaredField("baseClient");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            return calls.runningCallsCount() + calls.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test instead of reading as zero calls.
            throw new AssertionError(e);
        }
    }

    private List<String> row(int i) {
        return Views.texts(map.recyclerMapPlayground.getChildAt(i));
    }

    private static String shownDialogText() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a showing dialog that has the standard message view counts; the first such
            // message is returned, or null if there is none.
            TextView message = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (message != null) {
                return message.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void theLotsAroundTheUserShowNearestFirstWithTheirSpacesAndAPickOpensItsOnStreetMonthlyPass() {
        // Rows are nearest first, 112m before 231m; only the on-street row has "查看更多", and only
        // the closed lot has "可包月".
        assertEquals(List.of("江厦街路内停车点", "路内停车点", "车位紧张", "空位：", "1", "宁波市海曙区江厦街", "查看更多", "112m"), row(0));
        assertEquals(List.of("天一广场地下停车场", "封闭停车场", "可包月", "车位充足", "空位：", "212", "宁波市海曙区中山东路", "231m"), row(1));
        // The two markers match the two listed lots.
        assertEquals(2, MapProbe.markers(map.mMapView.getMap()).size());

        map.recyclerMapPlayground.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, map.includeResultInfo.getVisibility());
        assertEquals("天一广场地下停车场", map.tvPlaygroundName.getText().toString());
        // The detail shows the lot's total of 500 spaces, while its row showed 212 free.
        assertEquals("500", map.tvBerthCount.getText().toString());
        assertEquals("车位充足", map.tvPlaygroundCwzt.getText().toString());
        assertEquals("15分钟内免费，首小时8元，之后每小时4元，每日最高60元", map.tvParkSfbz.getText().toString());
        map.tvRoadMonthlyPay.performClick();
        Intent pass = shadowOf(map).getNextStartedActivity();
        assertEquals(RoadMonthlyHomeActivity.class.getName(), pass.getComponent().getClassName());
        // The pass screen receives the tapped lot's ParkPotInfo; NB0001 is the lot in row 1.
        assertEquals("NB0001", ((ParkPotInfo) pass.getSerializableExtra("parkPotInfo")).getParkpotid());

        map.onMapGoBackClick();
        assertEquals(View.GONE, map.includeResultInfo.getVisibility());
        assertEquals(View.VISIBLE, map.recyclerMapPlayground.getVisibility());
    }

    @Test
    public void aRefreshShowsTheSpacesTheLotsHaveNow() throws Exception {
        // Changes NB0001's free count from 212 to 150 in the server's data, so only a new request
        // can show it.
        for (JsonObject lot : Cars.state(backend.server).seed.parkpots) {
            if (lot.get("parkpotid").getAsString().equals("NB0001")) {
                lot.addProperty("freecount", 150);
            }
        }
        map.onMapRefresh();
        // Waits until the refresh request is answered, then idles 100 ms so the answer is drawn
        // before row 1 is read.
        Await.until(() -> callsUnderWay() == 0);
        Ui.idleFor(100);
        assertEquals(List.of("天一广场地下停车场", "封闭停车场", "可包月", "车位充足", "空位：", "150", "宁波市海曙区中山东路", "231m"), row(1));
        // The refresh icon turns only while the lots are asked for.
        assertNull(map.ivMapRefresh.getAnimation());
    }

    @Test
    public void backWithALotsDetailOpenClosesTheDetailAndStaysOnTheMap() {
        map.recyclerMapPlayground.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, map.includeResultInfo.getVisibility());
        // With the detail open, back closes the detail and leaves the activity running.
        map.onBackPressed();
        assertFalse(map.isFinishing());
        assertEquals(View.GONE, map.includeResultInfo.getVisibility());
    }

    @Test
    public void aTappedMarkerShowsItsLotAndItsNavigationOffersTheMapAppsThatAreNotInstalledHere() {
        Marker onStreet = null;
        for (Marker marker : MapProbe.markers(map.mMapView.getMap())) {
            // Compares latitude exactly to pick the on-street lot's marker; if none matches,
            // onStreet stays null.
            if (marker.getPosition().latitude == 29.876) {
                onStreet = marker;
            }
        }
        // Calls the marker manager's click handler directly, as a tap on the map would.
        MarkerManager.getInstance(map.mMapView.getMap(), map).onMarkerClick(onStreet);
        assertEquals("江厦街路内停车点", map.tvPlaygroundName.getText().toString());
        assertEquals("路内停车点", map.tvParkType.getText().toString());
        assertEquals("车位紧张", map.tvPlaygroundCwzt.getText().toString());
        assertEquals(View.GONE, map.rlRoadMonthly.getVisibility());

        map.llLaunchNavi.performClick();
        // The navigation choices appear in the latest dialog.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(Views.withText(sheet, "百度导航"));
        Views.withText(sheet, "高德导航").performClick();
        // No map app is installed on the Robolectric device, so choosing "高德导航" shows the
        // not-installed message, read through shownDialogText.
        assertEquals("您尚未安装高德地图app或app版本过低，无法导航，请更换导航方式或安装!", shownDialogText());
    }

    @Test
    public void theChargingTabShowsTheStationsNearbyWithTheirConnectors() {
        // The charge tab asks for stations, and the list settles at one row.
        map.rbCharge.performClick();
        awaitRows(1);
        assertTrue(row(0).toString(), row(0).contains("天一广场充电站"));

        map.recyclerMapPlayground.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, map.includeResultChargInfo.getVisibility());
        assertEquals("天一广场充电站", map.tvChargeStationName.getText().toString());
        assertEquals("2", map.tvChargeStationNum.getText().toString());
        assertEquals("地址：宁波市海曙区药行街", map.tvChargeStationAddr.getText().toString());
    }

    @Test
    public void theRegionPopupMovesToZhoushanAndMyLocationBringsTheLotsAroundTheUserBack() {
        map.tvAreaName.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The area name changes as soon as Zhoushan is chosen, but its single lot appears only
        // after the request is answered.
        popup.getContentView().findViewById(R.id.tv_ZSMap).performClick();
        assertEquals("舟山", map.tvAreaName.getText().toString());
        awaitRows(1);
        assertEquals("新城体育馆停车场", row(0).get(0));

        // The location button returns the map to the user, so the area reads "宁波" again and both
        // Ningbo lots come back.
        map.ivMapLocation.performClick();
        awaitRows(2);
        assertEquals("江厦街路内停车点", row(0).get(0));
        assertEquals("宁波", map.tvAreaName.getText().toString());
    }
}

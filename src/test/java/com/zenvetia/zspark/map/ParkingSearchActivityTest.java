/*
 * Drives the parking search screen under Robolectric against the in-process backend, with no phone
 * or network. Each test gets a fresh backend from Backend.start, logs in and sets a fixed location
 * before any screen opens. It then opens the screen through openFromHome, types a query and runs
 * the main looper until results or the empty view appear. The first test follows a picked lot onto
 * the map screen, then opens the search screen a second time to check the search history.
 */
package com.zenvetia.zspark.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.SearchPoiCustomInfo;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Searching parking from the home screen: lots by name from the backend stand-in, places from the POI search. */
@RunWith(RobolectricTestRunner.class)
public class ParkingSearchActivityTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn("13800138000");
        // Set in setUp, before any screen is built, so each test starts from this fixed position
        // and not from whatever an earlier test in the same JVM left in Global.
        Global.mLocation = new LatLng(29.875372, 121.565999);
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next test's Backend.start runs against a new one.
        backend.stop();
    }

    /** The search screen as the home screen's search box opens it. */
    private static ParkingSearchActivity openFromHome() {
        Intent intent = new Intent();
        intent.putExtra("from", "1");
        intent.putExtra("city", "舟山");
        // setup() takes the activity through create, start and resume, so the search box and list
        // exist when the method returns. The extras copy those that the home screen's search box
        // sends.
        return Robolectric.buildActivity(ParkingSearchActivity.class, intent).setup().get();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as the convertView makes the adapter build a fresh row each time; the
            // row's first text, trimmed, stands for the whole row.
            names.add(Views.texts(list.getAdapter().getView(i, null, list)).get(0).trim());
        }
        return names;
    }

    @Test
    public void aLotFoundByNameOpensTheMapAroundItAndStaysInTheHistory() {
        ParkingSearchActivity search = openFromHome();
        // Typing the query is the only input; the results come back asynchronously and show up
        // only as the looper runs.
        search.seachEdittext.setText("定海");
        // The lot whose name holds the words, then the places in or named after Dinghai.
        Await.until(() -> search.parkingSeachList.getAdapter().getCount() == 6);
        assertEquals(List.of("定海东管庙停车场", "舟山市人民政府", "舟山市行政中心停车场", "舟山博物馆", "定海古城", "定海古城停车场"),
                names(search.parkingSeachList));

        // Row 0 is the backend's lot, so the map screen should receive its parking id.
        shadowOf(search.parkingSeachList).performItemClick(0);
        Intent picked = shadowOf(search).getNextStartedActivity();
        assertEquals(ParkingMapNearActivity2.class.getName(), picked.getComponent().getClassName());
        SearchPoiCustomInfo lot = picked.getParcelableExtra("poiinfo");
        assertEquals("ZS0001", lot.getParkpotid());
        // The search screen finishes itself once a lot is picked, so going back does not land on
        // it again.
        assertTrue(search.isFinishing());

        // Builds the map screen from the very intent the search started, as the system would
        // deliver it.
        ParkingMapNearActivity2 map = Robolectric.buildActivity(ParkingMapNearActivity2.class, picked).setup().get();
        Await.until(() -> map.recyclerMapPlayground.getChildCount() == 1);
        assertEquals("定海东管庙停车场", map.tvMapSearch.getText().toString());
        assertEquals("定海东管庙停车场", Views.texts(map.recyclerMapPlayground.getChildAt(0)).get(0));

        ParkingSearchActivity again = openFromHome();
        // The newly opened screen lists the lot picked above, followed by a row that clears the
        // history.
        assertEquals(List.of("定海东管庙停车场", "清除全部历史记录"), names(again.parkingSeachList));
        shadowOf(again.parkingSeachList).performItemClick(1);
        // Clicking the second row clears the whole history, leaving the adapter empty.
        assertEquals(0, again.parkingSeachList.getAdapter().getCount());
    }

    @Test
    public void aLotThatOnlyTheBackendHasIsListedThoughNoPlaceIsFound() {
        ParkingSearchActivity search = openFromHome();
        search.seachEdittext.setText("东港");
        // Only the backend's lot in Shenjiamen holds the word; no place of the POI search does.
        Await.until(() -> search.emptyView.getVisibility() == View.VISIBLE || search.parkingSeachList.getAdapter().getCount() > 0);
        assertEquals(View.GONE, search.emptyView.getVisibility());
        assertEquals(List.of("沈家门东港停车场"), names(search.parkingSeachList));
    }

    @Test
    public void aNameThatNothingHasShowsThatNothingWasFound() {
        ParkingSearchActivity search = openFromHome();
        search.seachEdittext.setText("没有这个地方");
        // The empty view becomes visible only after the search has finished with no results; the
        // list is then hidden.
        Await.until(() -> search.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.parkingSeachList.getVisibility());
    }
}

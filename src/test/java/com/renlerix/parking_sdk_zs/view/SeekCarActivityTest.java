/*
 * Tests the parking SDK's seek car and lot detail screens against an SdkServer, starting from
 * HomeDomeAct as a user would. setUp points the SDK's Retrofit client at the server before
 * HomeDomeAct is built. The first and last tests click a home entry, build the next screen from
 * the intent home started, wait until its lookup has filled the park name, then check the fields
 * and the intent that opens IxleRiaViewActivity. The middle test opens the seek car screen
 * directly and checks the answers for an empty plate, an unknown plate and a plate found in
 * another lot.
 */
package com.renlerix.parking_sdk_zs.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renlerix.parking_sdk_zs.R;
import com.renlerix.parking_sdk_zs.api.RetrofitUtil;
import com.zenvetia.zspark.testing.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServer;

/** The parking SDK's seek car and lot detail screens, from its own start screen, against the SDK's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SeekCarActivityTest {

    private SdkServer sdk;
    /**
     * Built in setUp; the first and last tests start from its entries, the middle one doesn't use
     * it.
     */
    private HomeDomeAct home;

    @Before
    public void setUp() throws Exception {
        sdk = SdkServer.start();
        // Set before HomeDomeAct is built, so every screen's requests go to this test's server.
        System.setProperty(RetrofitUtil.BASE_URL_SETTING, sdk.baseUrl());
        home = Robolectric.buildActivity(HomeDomeAct.class).setup().get();
    }

    @After
    public void tearDown() {
        sdk.stop();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aPlateIsFoundInItsBerthAndTheGoButtonOpensTheLotsMapAtIt() {
        home.findViewById(R.id.tv_content1).performClick();
        // Built with the intent home started, so whatever extras home set reach the seek screen.
        SeekCarActivity seek = Robolectric.buildActivity(SeekCarActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The lookup answers asynchronously; a non-empty park name marks that its answer has been
        // shown.
        Await.until(() -> text(seek, R.id.tv_parkName).length() > 0);
        assertEquals("浙LC1102", text(seek, R.id.tv_license));
        assertEquals("A-002", text(seek, R.id.tv_outSeatID));
        assertEquals("舟山新城共享停车场", text(seek, R.id.tv_parkName));

        // The go button opens the lot's map at the car's berth.
        seek.findViewById(R.id.bnt_go).performClick();
        Intent map = shadowOf(seek).getNextStartedActivity();
        assertEquals(IxleRiaViewActivity.class.getName(), map.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a missing mapId fails the check.
        assertEquals(1301, map.getIntExtra("mapId", 0));
        assertEquals("A-002", map.getStringExtra("parkingNumber"));
        assertEquals("P330902001", map.getStringExtra("parkCode"));
        assertEquals("13", map.getStringExtra("userId"));
    }

    @Test
    public void aPlateTypedInIsLookedUpAndOneThatIsParkedNowhereIsSaidSo() {
        SeekCarActivity seek = Robolectric.buildActivity(SeekCarActivity.class).setup().get();
        // With no plate typed, the empty check answers before any request is made.
        seek.findViewById(R.id.bnt_ok).performClick();
        assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast());
        // Going before any car has been found is answered with a toast.
        seek.findViewById(R.id.bnt_go).performClick();
        assertEquals("无停车", ShadowToast.getTextOfLatestToast());

        ((EditText) seek.findViewById(R.id.et_license)).setText("浙L00000");
        seek.findViewById(R.id.bnt_ok).performClick();
        // The plate's lookup is asynchronous, so the toast for a car parked nowhere is waited for.
        Await.until(() -> "未查询到该车辆的停车信息".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) seek.findViewById(R.id.et_license)).setText("浙LD6001");
        // The third selector is tapped before querying; the answer names another lot and berth
        // B-102.
        seek.findViewById(R.id.iv_select_3).performClick();
        seek.findViewById(R.id.bnt_ok).performClick();
        Await.until(() -> "定海古城停车场".equals(text(seek, R.id.tv_parkName)));
        assertEquals("B-102", text(seek, R.id.tv_outSeatID));
    }

    @Test
    public void theLotsDetailShowsItsBerthsAndOffersBookingOnItsMap() {
        // This entry opens the lot detail screen.
        home.findViewById(R.id.tv_content).performClick();
        ShotCarDeActivity detail = Robolectric.buildActivity(ShotCarDeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Await.until(() -> text(detail, R.id.tv_parkName).length() > 0);
        assertEquals("舟山新城共享停车场", text(detail, R.id.tv_parkName));
        // Total 5 and left 3 mean two berths are taken when the detail loads.
        assertEquals("5", text(detail, R.id.tv_TotalPlot));
        assertEquals("3", text(detail, R.id.tv_LeftPlot));
        // The go button's text shows booking, and clicking it passes the lot's ids and a seat
        // licence to the map.
        assertEquals("车位预约", text(detail, R.id.bnt_go));

        detail.findViewById(R.id.bnt_go).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(IxleRiaViewActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("0901101001", map.getStringExtra("lotID"));
        assertEquals("P330902001", map.getStringExtra("parkCode"));
        assertEquals("浙1234", map.getStringExtra("seat_license"));
    }
}

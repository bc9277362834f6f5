/*
 * Tests IxleRiaViewActivity, the parking SDK's berth map, against an SdkServer whose berth pushes
 * and bookings the tests drive and inspect. Every screen step runs on the main thread through
 * runOnMainSync, while the test thread polls with until() for answers that arrive asynchronously.
 * open() builds the screen, finds its WebView, reports the page as loaded and waits for the
 * screen's subscription to lot P330902001 on the server. The tests then push berth changes, call
 * "reserve" through the page's bridge, and check the static berth strings of IxleRiaParking, the
 * scripts evaluated on the page, toasts and the server's bookings.
 */
package com.renlerix.parking_sdk_zs.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ixleria.sdk.IxleRiaParking;
import com.renlerix.parking_sdk_zs.R;
import com.renlerix.parking_sdk_zs.api.RetrofitUtil;
import com.zenvetia.zspark.testing.Page;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import sdkserver.SdkServer;

/**
 * The berth map of the parking SDK: its berth push, the page's booking and car finding. The screen
 * builds IxleRiaView, which runs a nested Looper.loop() on the main looper, so the main looper runs
 * on its own thread here. The screen isn't laid out: AMap's navigation view has no native core on
 * the JVM, and the SDK's layout hook reads its missing children.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class IxleRiaViewActivityTest {

    /**
     * Started in setUp and stopped in tearDown, after any screen left open has been destroyed.
     */
    private SdkServer sdk;
    private ActivityController<IxleRiaViewActivity> screen;
    /**
     * Found by open(); bridge() and the script assertions read it.
     */
    private WebView page;

    @Before
    public void setUp() throws Exception {
        sdk = SdkServer.start();
        // Points the SDK's Retrofit client at the server through a system property, set before any
        // screen is opened.
        System.setProperty(RetrofitUtil.BASE_URL_SETTING, sdk.baseUrl());
        // The berth strings are static, so without this reset the until checks could see values
        // left by an earlier test.
        IxleRiaParking.occupyNumberStr = "";
        IxleRiaParking.reserveAbleNumberStr = "";
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // Lifecycle calls run on the main thread, and the screen is destroyed before the
            // server it is subscribed to stops.
            main(() -> screen.pause().stop().destroy());
        }
        sdk.stop();
    }

    private static void main(Runnable step) {
        // runOnMainSync blocks the test thread until the step has run on the main looper's thread,
        // so fields set inside it are visible afterwards.
        InstrumentationRegistry.getInstrumentation().runOnMainSync(step);
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 30 s; a condition that becomes true after 1 s is seen after
        // about 50 polls.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer in time");
            }
            Thread.sleep(20);
        }
    }

    /** Opens the berth map as ShotCarDeActivity (booking) or SeekCarActivity (car finding) does, and lets its page load. */
    private void open(Intent intent) throws InterruptedException {
        main(() -> {
            // The screen is built on the main thread, where its nested loop runs.
            screen = Robolectric.buildActivity(IxleRiaViewActivity.class, intent).create().start().resume();
            FrameLayout frame = screen.get().findViewById(R.id.fl_FrameLayout);
            // The WebView is the first child of the frame's second child; a change in the layout's
            // nesting breaks this lookup and cast.
            page = (WebView) ((ViewGroup) frame.getChildAt(1)).getChildAt(0);
            // The web view reports its page loaded.
            shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        });
        // The screen subscribes the intent's userId "13" to lot P330902001; pushes from the server
        // only reach a subscribed screen, so the tests wait for this first.
        until(() -> "P330902001".equals(sdk.subscription("13")));
        // The berth list of the subscription reaches the screen before the lot's next push.
        Thread.sleep(300);
    }

    private Object bridge() {
        // The same bridge name, "Ixleria", that the page's JavaScript calls.
        return shadowOf(page).getJavascriptInterface("Ixleria");
    }

    /**
     * The lotID, parkCode and seat_license extras match those SeekCarActivityTest checks the lot
     * detail screen passing to this map.
     */
    private static Intent booking() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxleRiaViewActivity.class);
        intent.putExtra("mapId", 1301);
        intent.putExtra("title", "舟山新城共享停车场");
        intent.putExtra("userId", "13");
        intent.putExtra("userPhone", "13112341234");
        intent.putExtra("lotID", "0901101001");
        intent.putExtra("parkCode", "P330902001");
        intent.putExtra("seat_license", "浙1234");
        return intent;
    }

    @Test
    public void theBerthPushShowsTakenAndBookableBerthsAndThePageBooksOne() throws Exception {
        open(booking());
        // A car leaving A-004 makes the server push the lot's berths again; the test waits first
        // for the static strings, then for the page call built from the bookable list.
        sdk.leave("P330902001", "A-004");
        until(() -> "A-002".equals(IxleRiaParking.occupyNumberStr) && "A-001,A-003".equals(IxleRiaParking.reserveAbleNumberStr));
        // The bookable berths reach the page as a window.cmap_reserveAble call with the
        // comma-joined list.
        until(() -> "javascript:window.cmap_reserveAble('A-001,A-003')".equals(shadowOf(page).getLastEvaluatedJavascript()));

        // Called as the page's JavaScript would call it when a berth is tapped for booking.
        Page.call(bridge(), "reserve", "A-003");
        until(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // The booking is stored on the server under user "13", the intent's userId.
        assertEquals("13", sdk.bookedBy("A-003"));

        // An arrival is pushed the same way as a departure, so the taken list grows to both taken
        // berths, comma-joined.
        sdk.arrive("P330902001", "A-005", "浙L12345", "small_vehicle");
        until(() -> "A-002,A-005".equals(IxleRiaParking.occupyNumberStr));
    }

    @Test
    public void aBerthThatACarStandsInCantBeBookedAndLeavingEndsTheSubscription() throws Exception {
        open(booking());
        // A-002 is taken when the screen opens, as the first test's taken list "A-002" shows.
        Page.call(bridge(), "reserve", "A-002");
        until(() -> "该车位已被占用".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves no booking on the server.
        assertNull(sdk.bookedBy("A-002"));

        // Destroying the screen on the main thread is what makes the server drop the subscription.
        main(() -> screen.pause().stop().destroy());
        until(() -> sdk.subscription("13") == null);
        // Cleared so tearDown doesn't drive the destroyed screen's lifecycle a second time.
        screen = null;
    }

    @Test
    public void carFindingShowsTheCarsBerthOnThePageAndBooksNothing() throws Exception {
        // Car finding sends parkingNumber instead of the booking intent's lotID and seat_license.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IxleRiaViewActivity.class);
        intent.putExtra("mapId", 1301);
        intent.putExtra("title", "反向寻车");
        intent.putExtra("parkingNumber", "A-002");
        intent.putExtra("parkCode", "P330902001");
        intent.putExtra("userId", "13");
        open(intent);
        // Checked without polling: when open() returns, the last script evaluated on the page is
        // the one pointing at the car's berth.
        assertEquals("javascript:window.cmap_parkNumber('A-002')", shadowOf(page).getLastEvaluatedJavascript());
        Page.call(bridge(), "reserve", "A-001");
        // In car-finding mode "reserve" is answered with a toast and no request that books.
        until(() -> "寻车状态,不支持预约功能".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(sdk.bookedBy("A-001"));
    }
}

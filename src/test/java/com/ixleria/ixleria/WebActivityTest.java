/*
 * Tests WebActivity, the screen behind the menu's "精准导航" entry, with Page.call playing the web
 * page's JavaScript through the "Ixleria" bridge. Each test starts a Backend with a logged-in user
 * and clears the SDK's static instance, so no earlier caller is kept. The first test follows the
 * whole path: HomeActivity loads the user, the menu starts WebActivity for a result carrying the
 * account id, and the page's bridge calls load a map and then close the screen. The second opens
 * the screen directly and checks that navigating on a map with no entrances is refused with a
 * toast.
 */
package com.ixleria.ixleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zenvetia.zspark.activity.HomeActivity;
import com.zenvetia.zspark.activity.MenuEditActivity;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Page;
import com.zenvetia.zspark.testing.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Precise navigation: the SDK's web page screen, opened from the app's menu; a try plays the page's part. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /**
     * Started before and stopped after every test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // A logged-in user gives HomeActivity an account whose id the menu puts into the "userId"
        // extra.
        backend.logIn("13800138000");
        // The SDK keeps the first caller for the process; each test is a process of its own here.
        Field instance = IxleRiaSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static field to null through reflection makes the SDK see each test as its
        // first caller.
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static WebActivity open() {
        // setup() drives the screen through create, start and resume; no intent is given, so it
        // has no "userId" extra.
        return Robolectric.buildActivity(WebActivity.class).setup().get();
    }

    private static Object bridge(WebActivity web) {
        // The page's JavaScript bridge is registered under the name "Ixleria"; the shadow hands
        // back that object so the test can call its methods as the page would.
        return shadowOf((WebView) web.findViewById(R.id.webView1)).getJavascriptInterface("Ixleria");
    }

    @Test
    public void theMenusPreciseNavigationOpensTheSdksPageWhichMovesToAParkAndCloses() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The user is loaded asynchronously, and the menu reads the account id from it, so the
        // menu is only opened once the user bean exists.
        Await.until(() -> home.getParkApp().getMyUserBeanManager().getInstance() != null);
        MenuEditActivity menu = Robolectric.buildActivity(MenuEditActivity.class).setup().get();
        Views.tap(menu.getWindow().getDecorView(), "精准导航");
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        int accountid = ZSParkApp.getInstance().getMyUserBeanManager().getInstance().getAccountid();
        assertEquals(String.valueOf(accountid), started.intent.getStringExtra("userId"));

        // Built with the very intent the menu started, so the "userId" extra reaches the screen.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started.intent).setup().get();
        WebView page = web.findViewById(R.id.webView1);
        assertEquals("https://data.parkclient.example/dtdata/qd-serv/", shadowOf(page).getLastLoadedUrl());
        // "toMap" with "1301" loads that map asynchronously; the wait polls until the last loaded
        // URL ends with the id, and only then is the whole URL compared.
        Page.call(bridge(web), "toMap", "1301");
        Await.until(() -> shadowOf(page).getLastLoadedUrl().endsWith("1301"));
        assertEquals("https://sdk.mapvendor.example/v2/parking/#/1301", shadowOf(page).getLastLoadedUrl());
        // The page's "naviBack" closes the screen.
        Page.call(bridge(web), "naviBack");
        assertTrue(web.isFinishing());
    }

    @Test
    public void aNavigationToAMapWithoutEntrancesIsRefused() throws Exception {
        WebActivity web = open();
        // An empty JSON array of marker points leaves the map without entrances, so the following
        // "navStart" has nothing to route to and answers with a toast.
        Page.call(bridge(web), "markerPoint", "[]");
        Page.call(bridge(web), "navStart", 29.9920, 122.2148, 1.0);
        assertEquals("这张地图没有标记出入口，无法发起导航", ShadowToast.getTextOfLatestToast());
    }
}

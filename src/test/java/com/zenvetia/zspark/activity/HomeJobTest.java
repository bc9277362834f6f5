/*
 * Drives the home tab under Robolectric against a backend that is started and logged in before
 * each test and stopped after it. Most tests go through openHome, which waits until the menu, news
 * list, nearby-lot panel and car-card banner have all filled from server answers. The tests then
 * check what home shows and which activity each tap starts. A car bound with MainScreen.bindCar
 * before openHome is what the card banner loads. Server state is read back through
 * RequestViewModel in carOnServer, and menu items come from MenuHelper's stored lists in menu,
 * which HomeServicesJobTest also calls.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.testing.MainScreen.row;
import static com.zenvetia.zspark.testing.MainScreen.shownDialog;
import static com.zenvetia.zspark.testing.MainScreen.shows;
import static com.zenvetia.zspark.testing.MainScreen.tapRow;
import static com.zenvetia.zspark.testing.Screens.lastStarted;
import static com.zenvetia.zspark.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.information.InformationDetailActivity;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.map.ParkingMapNearActivity2;
import com.zenvetia.zspark.model.MenuItem;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.MainScreen;
import com.zenvetia.zspark.testing.Views;
import com.zenvetia.zspark.utils.SharedPref;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.advrecyclerview.MenuHelper;
import com.zenvetia.zspark.widget.customDialog.ReminderDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The home tab against the backend stand-in: what it loads and where its parts lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /**
     * The number logged in at setUp; carOnServer asks the server for this same number's vehicles,
     * so the two must match.
     */
    private static final String PHONE = "13800138000";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own backend and logs in before any screen is built, so home's first
        // requests already carry a session.
        backend = Backend.start();
        backend.logIn(PHONE);
    }

    @After
    public void tearDown() {
        // Runs after a failing test too, so one failure does not leave the backend running into
        // the next test.
        backend.stop();
    }

    /**
     * The tests that assert on the menu, news, nearby lot or car card rely on this single wait
     * rather than waiting for each part themselves.
     */
    private HomeActivity openHome() {
        HomeActivity home = MainScreen.home(MainScreen.open());
        // All four conditions are joined with AND, so a partial load keeps waiting. The "更多服务" row
        // stands for the menu having been filled from the server.
        Await.until(() -> row(home.homeMenuRv, "更多服务") != null && home.rvBannerZX.getChildCount() > 0
                && home.llNearByParking.getVisibility() == View.VISIBLE && home.parkCardBanner.getChildCount() > 0);
        return home;
    }

    /** Whether the notice is one the marquee flips through (only the one flipped to is shown). */
    private static boolean noticed(HomeActivity home, String text) {
        // Every child is scanned, not only the one on display, so the check passes whichever
        // notice the marquee has flipped to. An empty marquee returns false.
        for (int i = 0; i < home.marqueeNoticeView.getChildCount(); i++) {
            View item = home.marqueeNoticeView.getChildAt(i);
            // The instanceof test skips children that are not text, and the match is on the exact
            // text.
            if (item instanceof TextView && text.equals(((TextView) item).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeShowsTheRegionsNoticesMenuNewsTheNearbyLotAndTheEmptyCarCard() {
        HomeActivity home = openHome();

        // The region home shows on first load; choosingADistrict… later replaces it with the
        // chosen district.
        assertEquals("舟山", home.tvCity.getText().toString());
        // The marquee is not part of openHome's wait, so its notice gets a wait of its own.
        Await.until(() -> noticed(home, "路内停车离场后15分钟内缴费不产生欠费记录"));
        for (String menu : new String[]{"车辆管理", "账单", "充值", "停车券", "欠费补缴", "时长券", "发票", "更多服务"}) {
            assertNotNull(menu, row(home.homeMenuRv, menu));
        }
        // An exact count of 8 means the adapter holds only the eight entries checked above and
        // nothing else.
        assertEquals(8, home.homeMenuRv.getAdapter().getItemCount());
        assertTrue(shows(home.rvBannerZX, "新城片区新增路内泊位120个"));
        assertTrue(shows(home.rvBannerZX, "停车费可用钱包余额支付"));
        assertEquals("江厦公园地下停车场", home.tvPlaygroundName.getText().toString());
        assertEquals("148m", home.tvLaunchNavi.getText().toString());
        assertTrue(Views.whole(home.tvPlaygroundDesc));

        // The pager's RecyclerView sits two levels inside nbanner, at its first child's first
        // child. Position 0 is the first activity banner.
        RecyclerView banners = (RecyclerView) ((ViewGroup) home.nbanner.getChildAt(0)).getChildAt(0);
        tap(banners.findViewHolderForAdapterPosition(0).itemView);
        // The started intent is read directly, not through lastStarted, because its "activityid"
        // extra must also be checked. The default of 0 would fail the assert if the extra were
        // missing.
        Intent activity = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals(1, activity.getIntExtra("activityid", 0));
        tapRow(home.rvBannerZX, "停车费可用钱包余额支付");
        assertEquals(InformationDetailActivity.class.getName(), lastStarted());
        // Without a bound car the card banner shows the bind button, and the button leads to
        // AddCarActivity.
        tap(home.parkCardBanner.findViewById(R.id.btn_binding_car));
        assertEquals(AddCarActivity.class.getName(), lastStarted());
        tap(home.relativeInfo);
        assertEquals(ParkingMapNearActivity2.class.getName(), lastStarted());
        tapRow(home.homeMenuRv, "车辆管理");
        assertEquals(CarManagerActivity.class.getName(), lastStarted());
        tapRow(home.homeMenuRv, "更多服务");
        assertEquals(MenuEditActivity.class.getName(), lastStarted());
    }

    @Test
    public void aBoundCarsCardTurnsItsAutoPayOnAndOffOnTheServer() {
        MainScreen.bindCar("浙L12345");
        HomeActivity home = openHome();
        View card = home.parkCardBanner;
        assertTrue(shows(card, "浙L12345"));
        ImageView autoPay = card.findViewById(R.id.iv_switch);
        // A car just bound starts with auto-pay off.
        assertFalse(autoPay.isSelected());

        tap(autoPay);
        // The switch only turns selected once the server has answered, so the test waits before
        // checking the toast.
        Await.until(autoPay::isSelected);
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        // The server keeps auto-pay as the string "1" for on and "0" for off.
        assertEquals("1", carOnServer().getIsautopay());

        tap(autoPay);
        // Turning auto-pay off is not immediate: a confirmation dialog comes first, and nothing
        // changes until its btn_ok is tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定关闭自动支付功能吗？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        tap(confirm.findViewById(R.id.btn_ok));
        Await.until(() -> !autoPay.isSelected());
        assertEquals("0", carOnServer().getIsautopay());
    }

    @Test
    public void aParkedCarsCardShowsItsWholePayButtonWhichOpensThePayScreen() {
        // The test relies on the backend reporting this plate as parked, which is what makes the
        // card show a pay button.
        MainScreen.bindCar("浙L88888");
        HomeActivity home = openHome();
        View pay = home.parkCardBanner.findViewById(R.id.bt_gopay);
        // The pay button only becomes shown and enabled after the card has loaded the car's
        // parking state.
        Await.until(() -> pay.isShown() && pay.isEnabled());
        assertTrue(Views.whole(pay));
        tap(pay);
        // The pay screen starts after the tap's request returns, so the test waits for lastStarted
        // instead of asserting at once.
        Await.until(() -> PayParkingActivity.class.getName().equals(lastStarted()));
    }

    /**
     * Reads the car straight from the server, so the asserts prove the server kept the change and
     * not only the switch's look. Only the first vehicle is returned, which fits the single car
     * bound in these tests; an empty list would throw.
     */
    private VehicleInfo carOnServer() {
        BaseDto<Object> list = Await.result(new RequestViewModel(RuntimeEnvironment.getApplication())
                .getVehicleList(Backend.params("mobilenum", PHONE, "clientid", "")));
        return ((VehicleListResponse) list.getData()).getList().get(0);
    }

    @Test
    public void choosingADistrictReloadsHomeForItAndPopsItsNotice() {
        HomeActivity home = openHome();
        tap(home.llToolbarLeft);
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectDistrictActivity.class.getName(), choose.getComponent().getClassName());

        SelectDistrictActivity districts = Robolectric.buildActivity(SelectDistrictActivity.class, choose).setup().get();
        ListView list = districts.findViewById(R.id.lv_district);
        shadowOf(list).performItemClick(shadowOf(list).findIndexOfItemContainingText("定海区"));
        assertTrue(districts.isFinishing());
        // receiveResult hands the district screen's result intent to home as an onActivityResult
        // with RESULT_OK, and that is what makes home reload for the district.
        shadowOf(home).receiveResult(choose, Activity.RESULT_OK, shadowOf(districts).getResultIntent());

        assertEquals("定海区", home.tvCity.getText().toString());
        Await.until(() -> shownDialog(ReminderDialog.class) != null);
        // endsWith is used because the reminder text carries more in front of the district's
        // notice.
        assertTrue(((TextView) shownDialog(ReminderDialog.class).findViewById(R.id.tv_ReminderInfo)).getText().toString()
                .endsWith("定海区人民北路路内泊位施工期间暂停使用，请就近停放至东管庙停车场。"));
        // After the reload the marquee holds two notices for the chosen district.
        Await.until(() -> home.marqueeNoticeView.getChildCount() == 2);
        // Item 14 only turns shown ("1") once the district's menu list has come back. Before that,
        // tapping it gives the region toast seen in menuItemsOpenTheirScreensOrSayWhatIsMissing.
        Await.until(() -> "1".equals(menu(14).getIsshow()));
        // Calls home's click handler directly with the MenuItem, so no menu row has to be on
        // screen for it.
        home.onItemClick(null, menu(14), 0, -1);
        assertEquals(YZYTHActivity.class.getName(), lastStarted());
    }

    /** The home menu's item of the id, as the server's last menu list gave it. */
    static MenuItem menu(int id) {
        // The favourite list is searched before the cold-weapon list, so if an id appears in both,
        // the favourite copy is the one returned.
        List<MenuItem> all = new ArrayList<>(MenuHelper.getPreferFavoriteList());
        all.addAll(MenuHelper.getPreferColdWeaponList());
        for (MenuItem item : all) {
            if (item.getItemId() == id) {
                return item;
            }
        }
        // A missing id fails the test here instead of handing null to onItemClick.
        throw new AssertionError("no menu " + id);
    }

    @Test
    public void menuItemsOpenTheirScreensOrSayWhatIsMissing() {
        HomeActivity home = openHome();
        home.onItemClick(null, menu(14), 0, -1);
        // With the starting region, item 14 is refused with a toast instead of opening its screen.
        assertEquals("此功能不支持在该区域内使用！", ShadowToast.getTextOfLatestToast());
        home.onItemClick(null, menu(17), 0, -1);
        // No car is bound in this test, so item 17 answers with the bind-a-car toast.
        assertEquals("您未绑定任何车辆，请前往【我的-车辆管理】处先进行车牌绑定。", ShadowToast.getTextOfLatestToast());
        home.onItemClick(null, menu(18), 0, -1);
        assertEquals("请更新到最新App体验此功能！", ShadowToast.getTextOfLatestToast());
        home.onItemClick(null, menu(10), 0, -1);
        // Item 10 starts ACTION_DIAL with "tel:114", which opens the dialer with the number filled
        // in rather than placing the call.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:114", dial.getDataString());

        // The monthly agreement was agreed to before (MonthlyPassTest goes through it).
        SharedPref.getInstance(home).putInt("Month", 1);
        // With the agreement marked done but no car bound, item 16 asks for a plate first, and
        // confirming opens CarManagerActivity.
        home.onItemClick(null, menu(16), 0, -1);
        Dialog bindFirst = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) bindFirst.findViewById(R.id.tv_msg_content)).getText().toString().startsWith("包月前需先绑定车牌"));
        tap(bindFirst.findViewById(R.id.tv_CheckEnter));
        assertEquals(CarManagerActivity.class.getName(), lastStarted());

        tapRow(home.homeMenuRv, "欠费补缴");
        Dialog firstPay = ShadowDialog.getLatestDialog();
        assertTrue(firstPay.isShowing());
        // The first tap on "欠费补缴" only shows a dialog; lastStarted being null shows that no
        // activity was started.
        assertNull(lastStarted());
        tap(firstPay.findViewById(R.id.tv_CheckEnter));
        assertEquals(PayTaxActivity.class.getName(), lastStarted());
        // After the dialog has been confirmed once, the same row goes straight to PayTaxActivity
        // without asking again.
        tapRow(home.homeMenuRv, "欠费补缴");
        assertEquals(PayTaxActivity.class.getName(), lastStarted());
    }
}

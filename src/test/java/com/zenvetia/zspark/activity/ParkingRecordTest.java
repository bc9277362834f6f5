/*
 * Covers the main screen's records tab against a test backend. setUp logs in with a balance of
 * 10000 fen and binds CAR. recordsTab opens MainActivity, switches to the tab hosted under
 * "record", and gives that activity its parent. records(type) reads page 1, size 10, of the user's
 * business list straight from the server, so assertions can compare the UI with server state. The
 * tests cover paying one group of arrears together, the plate filter of SearchCarActivity, and the
 * lot history's detail, photo and delete actions. The h1600dp qualifier gives a tall screen, so
 * the lists lay out enough rows for the child counts checked below.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.activity.ParkingScreens.PHONE;
import static com.zenvetia.zspark.activity.ParkingScreens.balance;
import static com.zenvetia.zspark.activity.ParkingScreens.logInWithBalance;
import static com.zenvetia.zspark.activity.ParkingScreens.nextStarted;
import static com.zenvetia.zspark.activity.ParkingScreens.requests;
import static com.zenvetia.zspark.activity.ParkingScreens.screenText;
import static com.zenvetia.zspark.activity.ParkingScreens.start;
import static com.zenvetia.zspark.testing.Screens.dialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.fragment.ParkRecordForParkLotFragment;
import com.zenvetia.zspark.model.ParkRecordInfoItem;
import com.zenvetia.zspark.model.ParkRecordListResponse;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The parking records: the records tab of the main screen lists the arrears of the user's
 * cars to pay several at once, and the history with its details, photos and deletion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ParkingRecordTest {

    /** Owes twice in 定海片区 and once in 新城片区 on the street, once at a Zhoushan lot and once in Ningbo. */
    private static final String CAR = "浙L88888";

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The balance is given in fen: 10000 fen covers the group paid below.
        logInWithBalance(backend, 10000);
        MainScreen.bindCar(CAR);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The records tab of the main screen. Android makes the main screen the parent of the tab it
     * starts (the records' pop-up dims it); Robolectric's LocalActivityManager leaves it unset.
     */
    private static ParkingRecordActivity recordsTab() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Checking rdo3 switches to the records tab, which makes the LocalActivityManager host the
        // activity under the id "record".
        main.rdo3.setChecked(true);
        ParkingRecordActivity records = (ParkingRecordActivity) main.getLocalActivityManager().getActivity("record");
        shadowOf(records).setParent(main);
        return records;
    }

    private static String tab(ParkingRecordActivity records, int index) {
        TabLayout tabs = records.findViewById(R.id.tabLayout);
        // Tab titles carry a count in parentheses, such as "路内欠费(3)". Reading them lets the tests
        // wait for the arrears count.
        return tabs.getTabAt(index).getText().toString();
    }

    private static List<ParkRecordInfoItem> records(String type) {
        // The tests pass "1" while checking the arrears tab and "4" after deleting a lot stay. At
        // most ten records come back.
        return ((ParkRecordListResponse) Await.result(requests().getBusinessList(Backend.params("mobilenum", PHONE,
                "type", type, "pagenum", "1", "pagesize", "10", "regioncode", "330900"))).getData()).getList();
    }

    @Test
    public void theArrearsOfAGroupArePaidTogether() {
        ParkingRecordActivity records = recordsTab();
        // Three street arrears are expected, matching CAR's comment: two in one area and one in
        // another.
        Await.until(() -> "路内欠费(3)".equals(tab(records, 0)));
        int group = 0;
        String other = null;
        for (ParkRecordInfoItem owed : records("1")) {
            // Each call to records("1") fetches again, so the server's order must stay stable.
            // With two records sharing the first record's groupid, group becomes their summed
            // paymenttotal, and other takes the uuid of the single remaining one.
            if (owed.getGroupid().equals(records("1").get(0).getGroupid())) {
                group += owed.getPaymenttotal();
            } else {
                other = owed.getUuid();
            }
        }

        // Pay picks the first group only: the intent carries its two records and their sum as
        // sumMoney.
        records.findViewById(R.id.btn_pay).performClick();
        Intent pay = nextStarted();
        assertEquals(2, ((List<?>) pay.getSerializableExtra("selParkRecordList")).size());
        assertEquals(group, pay.getIntExtra("sumMoney", 0));
        PayParkingActivity payment = start(PayParkingActivity.class, pay);
        payment.btnPayPay.performClick();
        Await.until(() -> dialogs().contains("支付成功"));

        // The balance drops by exactly the group's total. The one remaining arrear is the one from
        // the other group, and the tab then shows "(1)".
        assertEquals(10000 - group, balance());
        assertEquals(1, records("1").size());
        assertEquals(other, records("1").get(0).getUuid());
        Await.until(() -> "路内欠费(1)".equals(tab(records, 0)));
    }

    @Test
    public void aBoundPlatePickedInTheFilterIsHandedBackWithItsType() {
        // the filter offers the cars that the car list keeps on the phone
        MainScreen.makeDatabase();
        // The car list screen is run until it shows the single car, so that the car is kept on the
        // phone for the filter to offer.
        CarManagerActivity cars = start(CarManagerActivity.class, new Intent());
        Await.until(() -> cars.carRecyclerView.getAdapter().getItemCount() == 1);
        // The screen is started with "from" set to 2, and that path is the one checked.
        SearchCarActivity search = start(SearchCarActivity.class, new Intent().putExtra("from", 2));
        // Child 1 of editSpinner1 is the arrow that opens the plate dropdown.
        View arrow = search.editSpinner1.getChildAt(1);
        Await.until(() -> {
            // The click is repeated on each poll until a popup exists, so a tap that comes before
            // the plates are ready is retried.
            arrow.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        ListView plates = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Row 0 is the only bound plate.
        plates.performItemClick(null, 0, 0);
        search.btnCheckInputSearch.performClick();
        // The filter hands back the plate with its type "02" under the result code
        // CHOOSECARTYPEAREARESULT.
        assertEquals(SearchCarActivity.CHOOSECARTYPEAREARESULT, shadowOf(search).getResultCode());
        assertEquals(CAR, shadowOf(search).getResultIntent().getStringExtra("hphm"));
        assertEquals("02", shadowOf(search).getResultIntent().getStringExtra("mCarType"));
    }

    /** The list of the lot history (its stays and the load-more footer), once it is shown. */
    private static RecyclerView lotHistory(ParkingRecordActivity records) {
        // The lot history fragment sits in a pager inside a page fragment, so each page's child
        // fragments are searched. Returning null until its view exists lets the caller poll.
        for (Fragment page : records.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof ParkRecordForParkLotFragment && child.getView() != null) {
                    return find(child.getView());
                }
            }
        }
        return null;
    }

    private static RecyclerView find(View view) {
        // The search is depth-first and returns the first RecyclerView met, which assumes the
        // fragment holds only one.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theLotHistoryShowsDetailsAndPhotosAndDeletesAStay() {
        ParkingRecordActivity records = recordsTab();
        ((ViewPager) records.findViewById(R.id.vp_record)).setCurrentItem(2);
        Await.until(() -> records.findViewById(R.id.vp_histroy) != null);
        ((ViewPager) records.findViewById(R.id.vp_histroy)).setCurrentItem(1);
        RecyclerView[] found = new RecyclerView[1];
        // The one-element array lets the lambda hand out what it found. 3 + 1 means three stays
        // plus the load-more footer.
        Await.until(() -> (found[0] = lotHistory(records)) != null && found[0].getChildCount() == 3 + 1);
        RecyclerView list = found[0];
        assertTrue(screenText(records).contains("付费离开"));

        // The stay at position 0 was paid, so its detail opens with type "1" and shows a balance
        // payment.
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = nextStarted();
        assertEquals("1", detail.getStringExtra("type"));
        ParkRecordDetailActivity paid = start(ParkRecordDetailActivity.class, detail);
        assertTrue(screenText(paid).contains("余额支付"));
        // The stay at position 2 was not paid through the app, so a dialog says its details can't
        // be shown.
        list.getLayoutManager().findViewByPosition(2).performClick();
        Await.until(() -> dialogs().contains("仅支持查看通过示例应用支付的订单详情"));

        // iv_genduo opens the row's more menu. Its look-picture item opens the photo preview at
        // the first of two photos.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_genduo).performClick();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.rl_lookPicture).performClick();
        PreViewPictureActivity photos = start(PreViewPictureActivity.class, nextStarted());
        assertEquals("1/2", photos.mTvIndex.getText().toString());

        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_genduo).performClick();
        more.getContentView().findViewById(R.id.rl_delete).performClick();
        // tv_CheckEnter confirms the deletion in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_CheckEnter).performClick();
        Await.until(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The list shrinks to two stays plus the footer, and the server agrees, with two records
        // of type "4".
        Await.until(() -> list.getChildCount() == 2 + 1);
        assertEquals(2, records("4").size());
    }
}

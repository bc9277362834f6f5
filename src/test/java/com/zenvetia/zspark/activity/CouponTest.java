/*
 * Exercises the parking-coupon screens under Robolectric, with a backend started and logged in as
 * one account before each test and stopped after it. Helpers build each screen with the Intent
 * extras the app puts in, find a ViewPager tab's fragment by class, and dig out the RecyclerView
 * of its XRecyclerContentLayout. Screens then finds rows by their text and taps views inside them.
 * Coupons are claimed through the screens, through RequestViewModel or through the server's
 * giveCoupon. The results are checked in the tabs, the coupon centre, and the result Intent of the
 * choose screen.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.zspark.R;
import com.zenvetia.zspark.adapter.addmore.CanAddMoreAdapter;
import com.zenvetia.zspark.adapter.addmore.CannotAddMoreAdapter;
import com.zenvetia.zspark.fragment.ParkingTicketExpiredFragment;
import com.zenvetia.zspark.fragment.ParkingTicketUnUserFragment;
import com.zenvetia.zspark.model.TicketInfoItem;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Screens;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

/** Parking coupons: the account's tabs, the coupon centre, activity coupons, choosing coupons for a payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CouponTest {

    private static final String PHONE = "13800138003";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** My coupons, as the wallet opens them: args {from "1", type: the first tab}. */
    private static ParkingTicketActivity myCoupons(int type) {
        // The screen reads its arguments from one Bundle under the "args" extra; type picks which
        // tab is shown first, 0 for the usable tab and 2 for the expired one as used below.
        Bundle args = new Bundle();
        args.putString("from", "1");
        args.putInt("type", type);
        return Robolectric.buildActivity(ParkingTicketActivity.class, new Intent().putExtra("args", args)).setup().get();
    }

    private static View tab(ParkingTicketActivity screen, Class<? extends Fragment> tab) {
        // Only fragments already added to the manager are searched, so the ViewPager must have
        // created the tab; a missing tab fails the test with an AssertionError rather than a null
        // view.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static ViewGroup list(View tab) {
        // Each tab's list sits inside an XRecyclerContentLayout with id contentLayout, and rows
        // are looked up in its RecyclerView.
        return ((XRecyclerContentLayout) tab.findViewById(R.id.contentLayout)).getRecyclerView();
    }

    private static ActivityDetailActivity activity(int activityid) {
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent().putExtra("activityid", activityid)).setup().get();
        // The detail is loaded from the server after setup, so a filled-in name marks the load as
        // done.
        Await.until(() -> detail.tvActivityname.getText().length() > 0);
        return detail;
    }

    /** The coupons for a payment of 30 yuan on street, as the pay screens open them. */
    private static ChooseTicketActivity chooseTicket() {
        Bundle args = new Bundle();
        // 3000 fen is the 30-yuan payment; payment and sumMoney are equal and the ids are left as
        // empty strings.
        args.putInt("payment", 3000);
        args.putInt("sumMoney", 3000);
        args.putString("maxbusinesstype", "1");
        args.putString("extid", "");
        args.putString("maxparkpotid", "");
        args.putString("maxGroupid", "");
        return Robolectric.buildActivity(ChooseTicketActivity.class,
                new Intent().putExtra("args", args)).setup().get();
    }

    @Test
    public void aCouponClaimedInTheCouponCentreIsUsable() {
        ParkingTicketActivity tickets = myCoupons(0);
        View usable = tab(tickets, ParkingTicketUnUserFragment.class);
        // The account starts with no usable coupon, so the empty hint appears first.
        Await.until(() -> Screens.text(usable).contains("您没有可使用的停车券~"));
        Screens.tap(usable.findViewById(R.id.ll_bottom_gogetticket));

        SelectMyCouponActivity centre = Screens.next(SelectMyCouponActivity.class);
        ViewGroup offered = centre.contentLayout.getRecyclerView();
        // The centre also lists an ended coupon, marked as ended, next to the claimable one.
        assertTrue(Screens.text(Screens.row(offered, "春节停车券")).contains("已结束"));
        Screens.tap(Screens.row(offered, "满20减5停车券").findViewById(R.id.ll_right_txt));
        Await.until(() -> "领取成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Once the claim succeeds, the claimed coupon leaves the centre's list.
        Await.until(() -> !Screens.text(offered).contains("满20减5停车券"));

        // The usable tab, opened before the claim, shows the new coupon without the screen being
        // rebuilt, and the first tab's title counts it.
        assertTrue(Screens.text(Screens.row(list(usable), "满20减5停车券")).contains("满20.00元可用"));
        assertEquals("可使用(1)", ((TabLayout) tickets.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
    }

    @Test
    public void anActivitysCouponsAreClaimedOnce() {
        ActivityDetailActivity detail = activity(1);
        assertEquals("新用户停车礼", detail.tvActivityname.getText().toString());
        assertEquals("1张", detail.tvDiscountCount.getText().toString());
        // Claiming asks whether to go to my coupons; the positive button leads there and closes
        // the detail.
        Screens.tap(detail.btnCouponLy);
        Screens.press("是否到我的停车券查看已领取的停车券？", DialogInterface.BUTTON_POSITIVE);
        assertEquals("领取成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        ParkingTicketActivity tickets = Screens.next(ParkingTicketActivity.class);
        Screens.row(list(tab(tickets, ParkingTicketUnUserFragment.class)), "新用户停车券");

        // A second detail for the same activity refuses the claim with a dialog and stays open.
        ActivityDetailActivity again = activity(1);
        Screens.tap(again.btnCouponLy);
        Screens.awaitDialog("您已领取过该活动的停车券");
        assertFalse(again.isFinishing());

        // The coupon centre does not offer the activity's coupon, though it still lists its own.
        SelectMyCouponActivity centre = Robolectric.buildActivity(SelectMyCouponActivity.class).setup().get();
        Screens.row(centre.contentLayout.getRecyclerView(), "满20减5停车券");
        assertFalse(Screens.text(centre.contentLayout.getRecyclerView()).contains("新用户停车券"));
    }

    @Test
    public void aCouponPastItsEndDateIsInTheExpiredTabOnly() {
        // Coupon 104 is given straight on the server and is already past its end date.
        backend.server.giveCoupon(PHONE, 104);
        ParkingTicketActivity tickets = myCoupons(2);
        View expired = Screens.row(list(tab(tickets, ParkingTicketExpiredFragment.class)), "春节停车券");
        assertTrue(Screens.text(expired).contains("有效期至 26.02.28"));
        ((androidx.viewpager.widget.ViewPager) tickets.findViewById(R.id.vp_Ticket)).setCurrentItem(0);
        View usable = tab(tickets, ParkingTicketUnUserFragment.class);
        Await.until(() -> Screens.text(usable).contains("您没有可使用的停车券~"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCouponChosenForAPaymentGoesBackToIt() {
        // Claimed through the view model without going through any screen; discount 101 is the
        // coupon that shows as the new-user one.
        Await.result(new RequestViewModel(RuntimeEnvironment.getApplication())
                .lyDiscount(Backend.params("mobilenum", PHONE, "discountid", "101")));
        ChooseTicketActivity choose = chooseTicket();
        View coupon = Screens.row(choose.xrcChooseticketCanAdd.getRecyclerView(), "新用户停车券");
        // Ticking the coupon's box changes the summary to say a 5-yuan coupon is chosen.
        Screens.tap(coupon.findViewById(R.id.rl_right_txt_cb));
        assertEquals("已选5元券", choose.tvChooseTicket.getText().toString());
        Screens.tap(choose.btnChooseTicket);

        // Confirming finishes with RESULT_OK and a serializable map under "ticketinfos"; the cast
        // from it is unchecked, hence the suppression on the method.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        Map<String, TicketInfoItem> chosen = (Map<String, TicketInfoItem>) shadowOf(choose).getResultIntent()
                .getSerializableExtra("ticketinfos");
        assertEquals("新用户停车券", chosen.values().iterator().next().getTitle());
    }

    @Test
    public void aPlateCouponShowsItsPlateInBothListsOfAPayment() {
        ChooseTicketActivity choose = chooseTicket();
        // A coupon made in the test, not fetched from the server: kind "5", type "0", 500 fen and
        // a plate number.
        TicketInfoItem plate = new TicketInfoItem();
        plate.setDiscountkind("5");
        plate.setDiscounttype("0");
        plate.setAmount(500);
        plate.setHphm("浙L12345");
        ViewGroup parent = choose.xrcChooseticketCanAdd.getRecyclerView();
        // Both adapters get the screen as both of their first two arguments, plus the amount and
        // ids that chooseTicket passes. Each is then bound by hand to a single row, so the check
        // does not depend on the server's coupons.
        CanAddMoreAdapter canAdd = new CanAddMoreAdapter(choose, choose, 3000, "", "", "1");
        canAdd.setData(Collections.singletonList(plate));
        CanAddMoreAdapter.ViewHolder canAddRow = canAdd.onCreateViewHolder(parent, 0);
        canAdd.onBindViewHolder(canAddRow, 0);
        CannotAddMoreAdapter cannotAdd = new CannotAddMoreAdapter(choose, choose, 3000, "", "", "1");
        cannotAdd.setData(Collections.singletonList(plate));
        CannotAddMoreAdapter.ViewHolder cannotAddRow = cannotAdd.onCreateViewHolder(parent, 0);
        cannotAdd.onBindViewHolder(cannotAddRow, 0);
        // Both row layouts show the plate in their coupon_type view.
        assertEquals("浙L12345", ((TextView) canAddRow.itemView.findViewById(R.id.coupon_type)).getText().toString());
        assertEquals("浙L12345", ((TextView) cannotAddRow.itemView.findViewById(R.id.coupon_type)).getText().toString());
    }
}

/*
 * Drives the points screens under Robolectric against a backend that each test starts with PHONE
 * logged in and stops afterwards. myPoints and pointsCredit build a screen and then wait until its
 * data has arrived, so the tests read loaded values rather than the empty layout. exchangeButton
 * walks up from a coupon's price text to its list row to reach that row's own button. The exchange
 * tests rest on the seeded balance of 160: a 100-point exchange leaves 60, and the later checks
 * read that value back.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.model.IntegralDiscountItem;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Ui;
import com.zenvetia.zspark.testing.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Points, their exchange for coupons and the credit repairs of an account the stand-in holds from the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PointsTest {

    /** A seed account of the stand-in: 160 points earned, two credit repairs worth 450 points. */
    private static final String PHONE = "13600136000";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
    }

    @After
    public void tearDown() {
        Ui.idleFor(0);
        backend.stop();
    }

    private MyPointsActivity myPoints() {
        MyPointsActivity points = Robolectric.buildActivity(MyPointsActivity.class).setup().get();
        // 160 is the seeded balance of PHONE; waiting for it means the account request has
        // answered before any test reads or spends points.
        Await.until(() -> "160".equals(points.tvJfValue.getText().toString()));
        return points;
    }

    /** The exchange button of the coupon that costs this many points. */
    private static View exchangeButton(PointsCreditActivity credit, String score) {
        View item = Ui.withText(credit, score);
        // Climbs parent by parent until the view whose parent is the RecyclerView, i.e. the row,
        // so the button found belongs to this coupon and not another row; the loop needs the text
        // to sit inside a RecyclerView row.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return item.findViewById(R.id.btn_coupon_dh);
    }

    private static PointsCreditActivity pointsCredit() {
        PointsCreditActivity credit = Robolectric.buildActivity(PointsCreditActivity.class).setup().get();
        // The 100-point coupon is the one the exchange tests press, so its presence means the list
        // has been filled.
        Await.until(() -> Ui.withText(credit, "100积分") != null);
        return credit;
    }

    @Test
    public void thePointsAndTheirRecordShowAndAnExchangeSpendsThem() {
        MyPointsActivity points = myPoints();
        assertTrue(Views.whole(points.tvJfValue));
        points.llJfjl.performClick();
        // The click only starts an intent; the record screen is built from that intent to follow
        // the same navigation.
        PointsRecordActivity record = Robolectric.buildActivity(PointsRecordActivity.class, Ui.started(points)).setup().get();
        Await.until(() -> Ui.withText(record, "车主认证奖励") != null);
        assertTrue(Ui.texts(record).contains("+150"));

        PointsCreditActivity credit = pointsCredit();
        assertTrue(Views.whole(credit.tvJfValue));
        assertTrue(Ui.texts(credit).contains("50积分"));
        // Spending 100 of 160 points must leave 60; both the toast and the new balance are awaited
        // because the exchange answers asynchronously.
        exchangeButton(credit, "100积分").performClick();
        Await.until(() -> "兑换成功!".equals(ShadowToast.getTextOfLatestToast()));
        Await.until(() -> "60".equals(credit.tvJfValue.getText().toString()));

        // Built anew without an intent so it fetches the record again, which must now list the
        // exchange with -100.
        PointsRecordActivity after = Robolectric.buildActivity(PointsRecordActivity.class).setup().get();
        Await.until(() -> Ui.withText(after, "兑换满20减5停车券") != null);
        assertTrue(Ui.texts(after).contains("-100"));
    }

    @Test
    public void aCouponDearerThanThePointsLeftCanNoLongerBeExchanged() {
        myPoints();
        PointsCreditActivity credit = pointsCredit();
        exchangeButton(credit, "100积分").performClick();
        Await.until(() -> "60".equals(credit.tvJfValue.getText().toString()));
        // With 60 points left, the 100-point coupon must turn disabled while the 50-point one
        // stays enabled (100 > 60, 50 <= 60).
        Await.until(() -> !exchangeButton(credit, "100积分").isEnabled());
        assertTrue(exchangeButton(credit, "50积分").isEnabled());

        // The same 100-point coupon is handed to the detail screen as the "pointcredit" extra, its
        // score set apart from the constructor; with 60 points left its exchange button must be
        // off.
        IntegralDiscountItem coupon = new IntegralDiscountItem(102, "满20减5停车券", "1", "0", 500, 2000,
                "2026-01-01至2027-12-31", "2026-01-01", "2027-12-31", "1", "停车费满20元减5元", "全部停车场");
        coupon.setScore(100);
        PointCreditDetailActivity detail = Robolectric.buildActivity(PointCreditDetailActivity.class,
                new Intent().putExtra("pointcredit", coupon)).setup().get();
        assertFalse(detail.findViewById(R.id.btn_coupon_dh).isEnabled());
    }

    @Test
    public void aClosedPointsOrWalletScreenNoLongerFollowsTheUser() {
        myPoints();
        List<Activity> closed = new ArrayList<>();
        List<List<String>> shown = new ArrayList<>();
        for (Class<? extends Activity> screen : Arrays.asList(MyPointsActivity.class, TaskCenterActivity.class,
                PointsRecordActivity.class, PointsCreditActivity.class, MyWalletActivity.class)) {
            // Each screen is built and then paused, stopped and destroyed before the user data
            // changes.
            closed.add(Robolectric.buildActivity(screen).setup().pause().stop().destroy().get());
        }
        // The snapshot is taken only after this, so answers to the screens' own requests are
        // already in it and cannot be mistaken for a reaction to the change below.
        Ui.idleFor(1000);
        for (Activity screen : closed) {
            shown.add(Ui.texts(screen));
        }
        // Pushes new points (999) and balance (99900) through the user manager as a change would
        // arrive; every destroyed screen must keep exactly the texts it had.
        UserBean changed = new UserBean();
        changed.setPoints(999);
        changed.setSysbalance(99900);
        ZSParkApp.getInstance().getMyUserBeanManager().storeUserInfoAndNotity(changed);
        for (int i = 0; i < closed.size(); i++) {
            // The class name labels the failure, so a mismatch names the screen that still
            // reacted.
            assertEquals(closed.get(i).getClass().getSimpleName(), shown.get(i), Ui.texts(closed.get(i)));
        }
    }

    @Test
    public void theCreditRepairShowsTheRepairsAndThePointsStillMissing() {
        CreditRepairActivity repair = Robolectric.buildActivity(CreditRepairActivity.class).setup().get();
        // Both 450 repaired and 550 still missing come from the seeded account; nothing has been
        // repaired today, so the daily count is 0.
        Await.until(() -> Ui.withText(repair, "您离缴清成功还差550分,再接再厉哦~") != null);
        assertEquals("450", repair.tvCount.getText().toString());
        assertEquals("0", repair.tvTodayRepair.getText().toString());
    }
}

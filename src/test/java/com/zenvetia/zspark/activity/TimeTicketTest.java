/*
 * Tests the time-ticket screens against a backend started with account PHONE set up before each
 * test. tab finds a pager page by its fragment class, and list reaches the RecyclerView inside
 * that page's XRecyclerContentLayout so rows can be looked up by title. A purchase goes from the
 * store page to the pay screen and, once paid, shows on the bought page. A payment left unfinished
 * by a third party must leave the bought page empty.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.timeticket.TimeTicketActivity;
import com.zenvetia.zspark.fragment.FragmentAlreadyBuy;
import com.zenvetia.zspark.fragment.FragmentTimeTicketStore;
import com.zenvetia.zspark.model.DiscountTimeItem;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Screens;
import com.zenvetia.zspark.testing.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

/** Time tickets: the store, buying with the wallet or a third party, the tickets bought. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TimeTicketTest {

    private static final String PHONE = "13800138004";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
        Screens.account(PHONE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static View tab(TimeTicketActivity screen, Class<? extends Fragment> tab) {
        // Only fragments attached at this moment are searched; a page not yet created fails with
        // an AssertionError naming the class.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static ViewGroup list(View tab) {
        return ((XRecyclerContentLayout) tab.findViewById(R.id.rc_TimeTicket)).getRecyclerView();
    }

    @Test
    public void aTicketBoughtWithTheWalletIsAmongTheTicketsBought() {
        // Recharges 10000 into the wallet, shown later as 100, so the wallet can cover the
        // purchase: 100 - 60 leaves the 40 checked at the end.
        Screens.paidRecharge(backend, PHONE, 10000);
        TimeTicketActivity tickets = Robolectric.buildActivity(TimeTicketActivity.class).setup().get();
        // Page 1 is the store page, selected before its fragment is looked up.
        tickets.vpTicket.setCurrentItem(1);
        ViewGroup store = list(tab(tickets, FragmentTimeTicketStore.class));
        Screens.row(store, "夜间时长券");
        Screens.tap(Screens.row(store, "白天两小时时长券").findViewById(R.id.iv_Buy));

        PayDiscountTimeActivity pay = Screens.next(PayDiscountTimeActivity.class);
        // One ticket costs ￥30; tapping the stepper's third child must raise the total to ￥60,
        // i.e. two tickets.
        Await.until(() -> "￥30".equals(pay.tvSelectMoney.getText().toString()));
        Screens.tap(pay.stepperCustom.getChildAt(2));
        Await.until(() -> "￥60".equals(pay.tvSelectMoney.getText().toString()));
        assertTrue(pay.cbPayBalance.isChecked());
        Screens.tap(pay.btnPayPay);
        Screens.press("支付成功", DialogInterface.BUTTON_POSITIVE);
        assertTrue(pay.isFinishing());

        // After payment the pager must be back on page 0 with the ticket among those bought, and
        // the wallet must show 40.
        View bought = Screens.row(list(tab(tickets, FragmentAlreadyBuy.class)), "白天两小时时长券");
        assertTrue(Screens.text(bought).contains("剩余20张，总共20张"));
        assertEquals(0, tickets.vpTicket.getCurrentItem());
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        Await.until(() -> "40".equals(wallet.tvBalanceValue.getText().toString()));
    }

    @Test
    public void theStoreShowsTheErrorViewWhenTheBackendIsDownAndItsRetryListsTheTickets() throws Exception {
        // The backend is stopped before the screen loads, so the store's request fails and the
        // error view appears; a new backend with the same login then answers the retry.
        backend.stop();
        TimeTicketActivity tickets = Robolectric.buildActivity(TimeTicketActivity.class).setup().get();
        tickets.vpTicket.setCurrentItem(1);
        View store = tab(tickets, FragmentTimeTicketStore.class);
        Await.until(() -> Screens.text(store).contains("请求数据失败,请重试"));

        backend = Backend.start();
        backend.logIn(PHONE);
        Views.tap(store, "点击重新刷新");
        Screens.row(list(store), "夜间时长券");
    }

    @Test
    public void aTicketAThirdPartyLeavesUnpaidIsNotBought() {
        // Price 1500 shows as ￥15; this test made no recharge, so the wallet cannot pay it.
        DiscountTimeItem night = new DiscountTimeItem();
        night.setDiscountid(202);
        night.setTitle("夜间时长券");
        night.setPrice(1500);
        night.setMaxnum(5);
        ActivityController<PayDiscountTimeActivity> controller = Robolectric.buildActivity(PayDiscountTimeActivity.class,
                new Intent().putExtra("discounttimeitem", night)).setup();
        PayDiscountTimeActivity pay = controller.get();
        Await.until(() -> "￥15".equals(pay.tvSelectMoney.getText().toString()));
        // Choosing the wallet is refused with a toast, and the third-party option cbPayAlipay
        // stays checked.
        Screens.tap(pay.rlPayBalance);
        assertEquals("钱包余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.cbPayAlipay.isChecked());

        Screens.tap(pay.btnPayPay);
        Screens.awaitDialog("支付失败，请您选择其它支付方式");
        // Pausing and resuming, as when the user comes back from the payer's app, followed by 2500
        // ms of main-looper time, must bring the unfinished-payment dialog.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Screens.awaitDialog("支付未完成，请您重新支付!");

        // A fresh ticket screen's bought page must show the empty text, so nothing was bought.
        TimeTicketActivity tickets = Robolectric.buildActivity(TimeTicketActivity.class).setup().get();
        View bought = tab(tickets, FragmentAlreadyBuy.class);
        Await.until(() -> Screens.text(bought).contains("您没有时长券~"));
    }
}

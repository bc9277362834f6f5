/*
 * Covers home's authorisation prompt, the agreement screen YZYTHActivity, Alipay's parking
 * assistant reached from a bound car, and inviting friends. Each test runs against a backend that
 * is started and logged in per test. AlipayOps.checkResult is a static that decides what the
 * Alipay check answers, so it is reset to "NOT_AUTHORIZED" both before and after each test, and a
 * test that sets "PASS" cannot carry it into the next. authorisation() reads the account's state
 * back from the server, where "1" means authorised.
 */
package com.zenvetia.zspark.activity;

import static com.zenvetia.zspark.testing.MainScreen.row;
import static com.zenvetia.zspark.testing.MainScreen.shownDialog;
import static com.zenvetia.zspark.testing.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.tczs.ParkingAssistantCardActivity;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.MainScreen;
import com.zenvetia.zspark.testing.Views;
import com.zenvetia.zspark.view.WebViewBottomSheet;
import com.zenvetia.zspark.viewmodel.RequestViewModel;
import com.zenvetia.zspark.widget.customDialog.PayAlterDialog;
import com.zenvetia.zspark.widget.customDialog.ReminderDialog;
import com.zenvetia.zspark.widget.customDialog.SignTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AlipayOps;

/** Home's services: the authorisation agreement, Alipay's parking assistant, inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesJobTest {

    private static final String PHONE = "13800138000";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
        // The Alipay check starts each test refusing, and the assistant test switches it to "PASS"
        // only for its second tap.
        AlipayOps.checkResult = "NOT_AUTHORIZED";
    }

    @After
    public void tearDown() {
        AlipayOps.checkResult = "NOT_AUTHORIZED";
        backend.stop();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call returns the
     * next started activity in order.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String authorisation() {
        return ((UserBean) Await.result(new RequestViewModel(RuntimeEnvironment.getApplication())
                .getAccountInfo(Backend.params("mobilenum", PHONE))).getData()).getYzyth_open_state();
    }

    @Test
    public void homeAsksForTheAuthorisationOnceAndTheServerKeepsIt() {
        MainScreen.open();
        // The account starts unauthorised, so the first opening of the main screen shows the
        // SignTipDialog prompt.
        Await.until(() -> shownDialog(SignTipDialog.class) != null);
        Dialog ask = shownDialog(SignTipDialog.class);
        tap(ask.findViewById(R.id.tv_bottom_msg));
        // The bottom text opens the user agreement page, passed as the "url" extra.
        assertTrue(nextStarted().getStringExtra("url").endsWith("/provisos/userAgreement.html"));

        // Confirming sends the authorisation; the success dialog appears only after the server has
        // answered.
        tap(ask.findViewById(R.id.btn_ok));
        Await.until(() -> shownDialog(PayAlterDialog.class) != null);
        assertEquals("授权成功", ((TextView) shownDialog(PayAlterDialog.class).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1", authorisation());

        // Clearing Robolectric's dialog list keeps shownDialog from finding the prompt left over
        // from the first opening.
        ShadowDialog.reset();
        MainScreen.open();
        // The test waits until the user bean carries "1" before checking, so the null below cannot
        // pass just because the account had not loaded yet.
        Await.until(() -> "1".equals(ZSParkApp.getInstance().getMyUserBeanManager().getInstance().getYzyth_open_state()));
        assertNull(shownDialog(SignTipDialog.class));
    }

    @Test
    public void theAgreementScreenTurnsTheAuthorisationOnAndShowsItsTime() {
        // Built with no intent; the screen loads the authorisation state itself, shown by the
        // button text it waits for.
        YZYTHActivity screen = Robolectric.buildActivity(YZYTHActivity.class).setup().get();
        Await.until(() -> "确定已阅读并同意授权".equals(screen.tvCommonAgree.getText().toString()));
        assertEquals("甬舟停车一体化授权", screen.tvStatus.getText().toString());
        tap(screen.findViewById(R.id.tv_bottom_msg));
        assertTrue(nextStarted().getStringExtra("url").endsWith("/provisos/userAgreement.html"));

        tap(screen.tvCommonAgree);
        Await.until(() -> shownDialog(PayAlterDialog.class) != null);
        // Cancelling the success dialog also finishes the agreement screen.
        tap(shownDialog(PayAlterDialog.class).findViewById(R.id.dialog_upload_btn_cancel));
        assertTrue(screen.isFinishing());

        // A second instance reads the now-authorised state from the server: the button changes to
        // "知道了" and a time is shown.
        YZYTHActivity signed = Robolectric.buildActivity(YZYTHActivity.class).setup().get();
        Await.until(() -> "知道了".equals(signed.tvCommonAgree.getText().toString()));
        assertEquals("已授权", signed.tvStatus.getText().toString());
        assertTrue(Views.whole(signed.tvStatus));
        // The time must read as yyyy-MM-dd HH:mm:ss after its label.
        assertTrue(signed.tvDate.getText().toString().matches("授权时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        tap(signed.tvCommonAgree);
        assertTrue(signed.isFinishing());
    }

    @Test
    public void theParkingAssistantOpensForABoundCarAndAlipayAnswersNotAuthorised() {
        // Item 17 needs a bound car; without one it only gives the toast seen in HomeJobTest.
        MainScreen.bindCar("浙L12345");
        HomeActivity home = MainScreen.home(MainScreen.open());
        Await.until(() -> home.parkCardBanner.getChildCount() > 0 && row(home.homeMenuRv, "更多服务") != null);
        home.onItemClick(null, HomeJobTest.menu(17), 0, -1);
        Intent open = nextStarted();
        assertEquals(ParkingAssistantCardActivity.class.getName(), open.getComponent().getClassName());

        // The assistant screen is built from the intent home sent, so it receives whatever extras
        // home passed.
        ParkingAssistantCardActivity card = Robolectric.buildActivity(ParkingAssistantCardActivity.class, open).setup().get();
        RecyclerView cars = card.findViewById(R.id.vehicle_rv);
        Await.until(() -> row(cars, "浙L12345") != null);
        tap(row(cars, "浙L12345"));
        // With the check answering "NOT_AUTHORIZED", tapping the car shows a reminder that the
        // assistant cannot be opened for it.
        Await.until(() -> shownDialog(ReminderDialog.class) != null);
        assertTrue(((TextView) shownDialog(ReminderDialog.class).findViewById(R.id.tv_ReminderInfo)).getText().toString()
                .contains("该车辆暂时无法开通停车助手"));
        // Dismissed here so the assertNull at the end checks only what the second tap did.
        shownDialog(ReminderDialog.class).dismiss();

        AlipayOps.checkResult = "PASS";
        tap(row(cars, "浙L12345"));
        Await.until(() -> shownDialog(WebViewBottomSheet.class) != null);
        // The WebView is the first child of the material bottom sheet's container.
        WebView page = (WebView) ((ViewGroup) shownDialog(WebViewBottomSheet.class).findViewById(
                com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        // With "PASS" the sheet loads Alipay's assistant page with a param query, and no reminder
        // is shown.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://parkingzhushou.alipay-eco.com?param="));
        assertNull(shownDialog(ReminderDialog.class));
    }

    @Test
    public void inviteFriendsSharesThroughShareSdkAndTheReferralBannerOpensItsPage() {
        UserCenterActivity me = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // Sharing goes through ShareSdk; here it ends with the "分享取消" toast, which the test waits
        // for.
        tap(me.llYqhy);
        Await.until(() -> "分享取消".equals(ShadowToast.getTextOfLatestToast()));

        HomeActivity home = MainScreen.home(MainScreen.open());
        Await.until(() -> home.nbanner.getChildCount() > 0 && row(home.homeMenuRv, "更多服务") != null);
        RecyclerView pages = (RecyclerView) ((ViewGroup) home.nbanner.getChildAt(0)).getChildAt(0);
        // The banner holds four pages once loaded, and the referral page is the last one, at
        // position 3.
        Await.until(() -> pages.getAdapter().getItemCount() == 4);
        // Moving without animation lets the pager bind position 3 so a view holder exists to tap.
        home.nbanner.setCurrentItem(3, false);
        Await.until(() -> pages.findViewHolderForAdapterPosition(3) != null);
        tap(pages.findViewHolderForAdapterPosition(3).itemView);
        Intent referral = nextStarted();
        assertEquals(InVoiceWebViewActivity.class.getName(), referral.getComponent().getClassName());
        assertEquals("推荐有礼", referral.getStringExtra("title"));
        // The referral page's URL ends with the logged-in phone as its phonenum.
        assertTrue(referral.getStringExtra("url").endsWith("/web-static/referralCode?phonenum=" + PHONE));
    }
}

/*
 * Tests the screen where PHONE appeals against OTHER's binding of plate 浙L12345. The screen's
 * ViewPager holds two fragments: index 0 appeals with a photo of the driving licence, and index 1
 * with the SMS code the server last sent to PHONE. Each test opens the screen with the plate
 * extras through opened, acts on one or both fragments' views, and waits for toasts or dialogs. It
 * then checks the server's ParkState lists of verifications and vehicles. The last test drives the
 * lifecycle itself to close the screen while the code countdown runs.
 */
package com.zenvetia.zspark.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.VehicleComplaintsActivity;
import com.zenvetia.zspark.repository.RequestRepository;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Cars;
import com.zenvetia.zspark.testing.Ui;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ParkState;

/** The appeal for a plate that someone else has bound, by licence photo or by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class VehicleComplaintsTest {

    private static final String PHONE = "13800138000";
    private static final String OTHER = "13900139000";
    private Backend backend;
    private ParkState state;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // The server state is held so each test can check what the server stored.
        state = Cars.state(backend.server);
        backend.logIn(OTHER);
        Application app = RuntimeEnvironment.getApplication();
        // Binds the plate while OTHER is logged in, so the appeal is made by a second account
        // against an existing binding.
        Await.result(new RequestRepository(app, new RequestViewModel(app))
                .bindVehicle(Backend.params("mobilenum", OTHER, "hpzl", "02", "hphm", "浙L12345")));
        // Switching the login afterwards means every later request, including the SMS code, comes
        // from PHONE.
        backend.logIn(PHONE);
        Cars.setUp(PHONE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The screen as AddCarActivity opens it for a local plate that someone else has bound. */
    private VehicleComplaintsActivity open() {
        return opened().get();
    }

    /**
     * hphm and cartype match the plate and type that setUp bound under OTHER; the controller is
     * returned so one test can finish the lifecycle itself.
     */
    private ActivityController<VehicleComplaintsActivity> opened() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleComplaintsActivity.class);
        intent.putExtra("hphm", "浙L12345");
        intent.putExtra("cartype", "02");
        intent.putExtra("isbdc", 1);
        return Robolectric.buildActivity(VehicleComplaintsActivity.class, intent).setup();
    }

    @Test
    public void anAppealByLicencePhotoAndOneBySmsCodeWaitForTheStaff() throws Exception {
        VehicleComplaintsActivity screen = open();
        DrivingLicenseRzFragment byLicence = (DrivingLicenseRzFragment) screen.getSupportFragmentManager().getFragments().get(0);
        Cars.click(byLicence.ivAddXsz);
        Cars.tap("拍照");
        // takePhoto hands the screen a camera result, after the "拍照" option has started the
        // camera.
        Cars.takePhoto(screen);
        Cars.click(byLicence.btnSubmite);
        Await.until(() -> "申诉成功，请等待后台验证完成!".equals(ShadowToast.getTextOfLatestToast()));

        ((ViewPager) screen.findViewById(R.id.vp_complaints)).setCurrentItem(1);
        // Index 1 of the fragment list is the SMS fragment once the pager has moved to its page.
        VehicleSdRzFragment bySms = (VehicleSdRzFragment) screen.getSupportFragmentManager().getFragments().get(1);
        Cars.click(bySms.btnSendVerify);
        Await.until(() -> "验证码已发送成功,请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        // Enters the code the server last sent to PHONE, so it must match.
        bySms.etvcode.setText(backend.server.lastSmsCode(PHONE));
        Cars.click(bySms.btnSubmite);
        Await.until(() -> "申诉车辆成功!".equals(ShadowToast.getTextOfLatestToast()));

        // One verification is stored per appeal, and the vehicle still belongs to OTHER: an appeal
        // waits for staff and does not move the binding.
        assertEquals(2, state.verifications.size());
        assertEquals(OTHER, state.vehicles.get(0).owner.mobilenum);
    }

    @Test
    public void anAppealNeedsThePhotoAndTheRightCode() throws Exception {
        VehicleComplaintsActivity screen = open();
        DrivingLicenseRzFragment byLicence = (DrivingLicenseRzFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Submitting without a photo shows a dialog and sends nothing; "确定" closes it.
        Cars.click(byLicence.btnSubmite);
        assertTrue(Cars.shown("您还没有上传行驶证!"));
        Cars.tap("确定");

        ((ViewPager) screen.findViewById(R.id.vp_complaints)).setCurrentItem(1);
        VehicleSdRzFragment bySms = (VehicleSdRzFragment) screen.getSupportFragmentManager().getFragments().get(1);
        Cars.click(bySms.btnSendVerify);
        Await.until(() -> "验证码已发送成功,请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        // The entered code is always wrong: "000000", or "111111" when the real code happens to be
        // "000000".
        bySms.etvcode.setText("000000".equals(backend.server.lastSmsCode(PHONE)) ? "111111" : "000000");
        Cars.click(bySms.btnSubmite);
        Await.until(() -> Cars.shown("验证码错误"));
        assertTrue(state.verifications.isEmpty());
    }

    @Test
    public void aCancelledCameraLeavesNoLicencePhotoThoughAnEarlierShotIsOnThePhone() throws Exception {
        // A first screen takes a photo and is finished, so an earlier shot exists on the device.
        VehicleComplaintsActivity earlier = open();
        Cars.click(((DrivingLicenseRzFragment) earlier.getSupportFragmentManager().getFragments().get(0)).ivAddXsz);
        Cars.tap("拍照");
        Cars.takePhoto(earlier);
        earlier.finish();

        VehicleComplaintsActivity screen = open();
        DrivingLicenseRzFragment byLicence = (DrivingLicenseRzFragment) screen.getSupportFragmentManager().getFragments().get(0);
        Cars.click(byLicence.ivAddXsz);
        Cars.tap("拍照");
        // Answers the camera intent with RESULT_CANCELED and no data; the submit below must still
        // find no licence photo.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        Cars.click(byLicence.btnSubmite);
        assertTrue(Cars.shown("您还没有上传行驶证!"));
        assertTrue(state.verifications.isEmpty());
    }

    @Test
    public void closingTheScreenWhileTheSmsCodeCountsDownIsQuiet() throws Exception {
        ActivityController<VehicleComplaintsActivity> controller = opened();
        VehicleComplaintsActivity screen = controller.get();
        ((ViewPager) screen.findViewById(R.id.vp_complaints)).setCurrentItem(1);
        VehicleSdRzFragment bySms = (VehicleSdRzFragment) screen.getSupportFragmentManager().getFragments().get(1);
        Cars.click(bySms.btnSendVerify);
        Await.until(() -> "验证码已发送成功,请注意查收!".equals(ShadowToast.getTextOfLatestToast()));

        // Destroying the screen mid countdown and then idling the main looper for 3000 ms runs any
        // pending ticks after destroy; the test passes if nothing throws.
        controller.pause().stop().destroy();
        Ui.idleFor(3000);
        assertTrue(screen.isDestroyed());
    }
}

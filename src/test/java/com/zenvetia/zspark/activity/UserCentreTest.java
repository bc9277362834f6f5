/*
 * Tests the user centre and the screens it opens against a backend started with PHONE logged in.
 * userCentre waits for the first refresh to end. open checks that a captured intent targets the
 * expected screen before building that screen from it. account reads the account afresh through
 * repository, so the tests can confirm that a change reached the server and not only the view. The
 * tests cover the links, the account type switch, the monthly records that need a bound car, the
 * profile with its avatar upload, and the settings with the notification switch and account
 * closing.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.activity.monthlycar.MonthlyCarRecordActivity;
import com.zenvetia.zspark.activity.roadmonthly.RoadMonthlyRecordActivity;
import com.zenvetia.zspark.model.GroupBean;
import com.zenvetia.zspark.model.IsRegeditResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.repository.LoginRepository;
import com.zenvetia.zspark.repository.RequestRepository;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.MainScreen;
import com.zenvetia.zspark.testing.Ui;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The user centre, its links, the profile and the settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    private static final String PHONE = "13800138000";
    private Backend backend;
    private RequestRepository repository;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
        Ui.initDb();
        repository = new RequestRepository(RuntimeEnvironment.getApplication(), new RequestViewModel(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        Ui.idleFor(0);
        backend.stop();
    }

    private UserCenterActivity userCentre() {
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        // Reading fields before the refresh ends could see the layout before its data.
        Await.until(() -> !centre.swipeRefreshLayout.isRefreshing());
        return centre;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails with both class names when the intent targets another screen; getComponent must
        // not be null, so an implicit intent such as ACTION_PICK cannot be passed here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private UserBean account() {
        return (UserBean) Await.result(repository.getAccountInfo(Backend.params("mobilenum", PHONE))).getData();
    }

    @Test
    public void theUserCentreShowsTheAccountOpensItsScreensAndSwitchesTheAccountType() {
        UserCenterActivity centre = userCentre();
        // The phone is masked to its first three and last four digits, 13800138000 becoming
        // 138****8000; the new account is an ordinary user with no unused coupons.
        assertEquals("138****8000", centre.tvPhone.getText().toString());
        assertEquals("普通用户", centre.tvType.getText().toString());
        assertEquals("0张未使用", centre.tvCouponCount.getText().toString());

        // Each pair is a view and the screen its click must start; the loop clicks them in turn
        // and compares the class of the intent started.
        Object[][] links = {
                {centre.llToolbarRight, SettingActivity.class},
                {centre.settingRlAbout, AboutActivity.class}, {centre.ivAvatar, UserProfileActivity.class},
                {centre.llFeedback, MyFeedBackListActivity.class}, {centre.ivToolbarRightMessage, NoticeActivity.class},
                {centre.rlBill, BillActivity.class}, {centre.rlCarmanger, CarManagerActivity.class},
                {centre.tvGocz, RechargeActivity.class}, {centre.llMyCoupon, ParkingTicketActivity.class}};
        for (Object[] link : links) {
            ((View) link[0]).performClick();
            Ui.idleFor(0);
            assertEquals(((Class<?>) link[1]).getName(), Ui.started(centre).getComponent().getClassName());
        }
        // Help opens the shared web view screen, told apart from other uses by its title.
        centre.settingRlHelp.performClick();
        assertEquals("使用帮助", open(InVoiceWebViewActivity.class, Ui.started(centre)).tbtitle.getText().toString());

        // The switch must reach the backend: the label becomes 企业用户 and the stored account type
        // reads "1".
        centre.tvChange.performClick();
        Await.until(() -> "企业用户".equals(centre.tvType.getText().toString()));
        assertEquals("1", account().getAccount_type());
    }

    @Test
    public void theMonthlyRecordsOpenOnlyWithABoundCarAndTheRoadOnesWithTheRegionsGroups() {
        // This centre is built before bindCar, so the account has no car and the road record link
        // must refuse with a toast.
        UserCenterActivity without = userCentre();
        Ui.idleFor(0);
        without.findViewById(R.id.ll_roadmontly).performClick();
        assertEquals("未绑定车辆，无法查看路内包月记录", ShadowToast.getTextOfLatestToast());

        MainScreen.bindCar("浙L12345");
        UserCenterActivity centre = userCentre();
        Await.until(() -> "1辆绑定".equals(centre.tvMycarCount.getText().toString()));
        centre.findViewById(R.id.ll_roadmontly).performClick();
        // The road link starts its screen only after a request answers, so the wait is on the next
        // started activity; the intent must carry the current group and both groups of the region.
        Await.until(() -> shadowOf(centre).peekNextStartedActivity() != null);
        Intent road = Ui.started(centre);
        assertEquals(RoadMonthlyRecordActivity.class.getName(), road.getComponent().getClassName());
        assertEquals("定海片区", ((GroupBean) road.getSerializableExtra("currentGroupBean")).getGroupname());
        assertEquals(2, ((java.util.List<?>) road.getSerializableExtra("groupBeanArrayList")).size());
        Ui.idleFor(0);
        // The car park monthly link starts its record screen without waiting.
        centre.findViewById(R.id.ll_parkpotmontly).performClick();
        assertEquals(MonthlyCarRecordActivity.class.getName(), Ui.started(centre).getComponent().getClassName());
    }

    @Test
    public void theProfileSavesTheNameAndUploadsThePickedAvatar() throws Exception {
        UserCenterActivity centre = userCentre();
        centre.ivAvatar.performClick();
        UserProfileActivity profile = open(UserProfileActivity.class, Ui.started(centre));
        // Saving sends the nickname and sex; rb_female is read back as sex 2, and the centre now
        // shows the nickname where the masked phone was.
        profile.<android.widget.EditText>findViewById(R.id.et_nickname).setText("小王");
        profile.findViewById(R.id.rb_female).performClick();
        profile.findViewById(R.id.btn_save).performClick();
        Await.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小王", account().getNickname());
        assertEquals(2, account().getSex());
        assertEquals("小王", centre.tvPhone.getText().toString());

        // Reset so the wait below ends on the upload's toast and not on the earlier save toast.
        ShadowToast.reset();
        profile.findViewById(R.id.iv_avatar).performClick();
        Intent pick = Ui.started(profile);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A small file starting with the JPEG marker bytes FF D8 is returned as the picked
        // picture; the upload must store a path under upload/head/.
        File picture = File.createTempFile("picked", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(account().getHeadsimgpath().startsWith("upload/head/"));
    }

    @Test
    public void theSettingsSwitchNotificationsAndCloseTheAccountOnceNothingStandsInTheWay() {
        UserCenterActivity centre = userCentre();
        centre.llToolbarRight.performClick();
        SettingActivity settings = open(SettingActivity.class, Ui.started(centre));
        settings.settingRlPrivacypolicy.performClick();
        assertEquals("隐私政策", open(InVoiceWebViewActivity.class, Ui.started(settings)).tbtitle.getText().toString());
        // Notifications start on; the tap must set message push to 0 on the server and only then
        // the drawable to off, while SMS stays 1.
        assertEquals(R.drawable.swith_on, shadowOf(settings.ivMsg.getBackground()).getCreatedFromResId());
        settings.ivMsg.performClick();
        Await.until(() -> account().getMessagepush() == 0);
        Await.until(() -> shadowOf(settings.ivMsg.getBackground()).getCreatedFromResId() == R.drawable.swith_off);
        assertEquals(1, account().getSms());

        // With a car bound, agreeing in the closing dialog must be refused with the bound-car
        // message.
        MainScreen.bindCar("浙L12345");
        settings.openAppealCancellation();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_CommonAgree).performClick();
        Await.until(() -> Ui.tip() != null);
        assertEquals("账户下还有绑定的车辆，暂不能注销", Ui.tip());

        // Unbinding the car (plate type 02, plate 浙L12345) through the repository removes the
        // obstacle, so the second attempt closes the account and starts login.
        Await.result(repository.unBindVehicle(Backend.params("mobilenum", PHONE, "hpzl", "02", "hphm", "浙L12345")));
        settings.openAppealCancellation();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_CommonAgree).performClick();
        Await.until(() -> "账户已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), Ui.started(settings).getComponent().getClassName());
        // The server must then report is_regedit 0 for the phone, so the closing reached the
        // backend.
        LoginRepository login = new LoginRepository(RuntimeEnvironment.getApplication(), new RequestViewModel(RuntimeEnvironment.getApplication()));
        assertEquals(0, ((IsRegeditResponse) Await.result(login.isRegedit(Backend.params("mobilenum", PHONE))).getData()).getIs_regedit());
    }
}

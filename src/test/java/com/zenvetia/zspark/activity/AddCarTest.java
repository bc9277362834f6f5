/*
 * Tests binding a car to the account through AddCarActivity and AddCarByBlackListActivity against
 * a Backend whose ParkState holds settings, users, vehicles and verifications. The Cars helper
 * types on the screen's plate keyboard, clicks, taps dialog buttons and reads the server's state.
 * The "is_allow_nopin_bind" setting decides whether the screen shows the SMS code row; without it
 * a local plate binds at once. The tests cover binding with a code, plate checks, plates already
 * bound by this or another user, the non-local form, and a flagged user who binds by licence
 * photo.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Cars;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.ParkState;

/** Adding a car to the account. */
@RunWith(RobolectricTestRunner.class)
public class AddCarTest {

    /**
     * The second phone logs in to try a plate that the first already holds.
     */
    private static final String PHONE = "13800138000";
    private static final String OTHER = "13900139000";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
        // Cars.setUp follows each logIn, and openAsFlaggedUser runs it again after changing the
        // user's flag.
        Cars.setUp(PHONE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The add-car screen as CarManagerActivity opens it, once the settings have come. */
    private AddCarActivity open() {
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class).setup().get();
        // The settings arrive asynchronously; once the non-local link is visible they have been
        // applied, so callers can check the code row straight away.
        Await.until(() -> add.llJump2UnZB.getVisibility() == View.VISIBLE);
        return add;
    }

    /** A user the backend flags is sent from AddCar to the screen that binds by licence photo. */
    private AddCarByBlackListActivity openAsFlaggedUser() throws Exception {
        // The flag is set on the server before Cars.setUp and before the screen is opened, so
        // AddCar reads the flagged user.
        Cars.state(backend.server).users.get(PHONE).is_bind_black = "1";
        Cars.setUp(PHONE);
        AddCarActivity add = open();
        Cars.click(add.llJump2UnZB);
        // For a flagged user the link starts the licence-photo screen, not the non-local form.
        Intent next = shadowOf(add).getNextStartedActivity();
        return Robolectric.buildActivity(AddCarByBlackListActivity.class, next).setup().get();
    }

    private void bind(AddCarActivity add) throws Exception {
        // Cars.pause comes before the click, and the confirm dialog is expected to be showing
        // right after it; tapping "确定" sends the bind.
        Cars.pause();
        Cars.click(add.btnBindCarCheck);
        assertTrue(Cars.shown("是否绑定该车牌"));
        Cars.tap("确定");
    }

    @Test
    public void aCarIsBoundWithTheSmsCodeAndTheCarListShowsIt() throws Exception {
        // With this setting at "1", the code row is shown, as the wait on llVerify below checks.
        Cars.state(backend.server).seed.settings.is_allow_nopin_bind = "1";
        CarManagerActivity manager = Robolectric.buildActivity(CarManagerActivity.class).setup().get();
        // The empty-list placeholder marks that the car list has loaded with no cars.
        Await.until(() -> manager.llNodata.getVisibility() == View.VISIBLE);
        Cars.click(manager.llAddCar);
        Intent next = shadowOf(manager).getNextStartedActivity();
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, next).setup().get();
        Await.until(() -> add.llVerify.getVisibility() == View.VISIBLE);

        // The keyboard fills the cells after the province and letter, giving the plate 浙L12345
        // that the list is later searched for.
        Cars.type(add.keyboardView, "12345");
        Cars.click(add.tvSendVerify);
        Await.until(() -> "验证码已发送成功,请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server's last SMS to this phone, so it is the one that was
        // sent.
        add.editVerificationCode.setText(backend.server.lastSmsCode(PHONE));
        assertTrue(add.btnBindCarCheck.isEnabled());
        bind(add);
        Await.until(() -> Cars.shown("车辆绑定成功!"));
        Cars.tap("确定");

        // After the success dialog the add screen finishes, and the manager screen, still alive,
        // lists the new plate.
        assertTrue(add.isFinishing());
        Await.until(() -> Cars.find(manager.carRecyclerView, "浙L12345") != null);
    }

    @Test
    public void thePlateChecksAnswerAnAllLetterANonLocalAndAnIncompletePlate() throws Exception {
        Cars.state(backend.server).seed.settings.is_allow_nopin_bind = "1";
        AddCarActivity add = open();
        // An all-letter plate is refused with a dialog before any code is sent.
        Cars.type(add.keyboardView, "ABCDE");
        Cars.click(add.tvSendVerify);
        assertTrue(Cars.shown("您的车牌输入有误,请检查后重新输入"));
        Cars.tap("好的");

        // Cell 2 gets "1", then cell 1 gets "A", giving a plate that isn't 浙L.
        Cars.click(add.keyboardNumber2);
        Cars.type(add.keyboardView, "1");
        Cars.click(add.keyboardNumber1);
        Cars.type(add.keyboardView, "A");
        Cars.click(add.tvSendVerify);
        assertTrue(Cars.shown("非浙L车牌请前往\"非浙L牌照绑定页面\"进行绑定"));
        Cars.tap("好的");

        // ivBack removes a character, leaving an incomplete plate: the bind button is disabled,
        // and sending a code is answered with a toast instead of a dialog.
        Cars.click(add.ivBack);
        assertFalse(add.btnBindCarCheck.isEnabled());
        Cars.click(add.tvSendVerify);
        assertEquals("车辆号牌号码不正确!", ShadowToast.getTextOfLatestToast());
        assertFalse(Cars.shown("是否绑定该车牌"));
    }

    @Test
    public void withoutTheCodeSettingALocalPlateBindsAtOnceAndAWrongCodeIsRefused() throws Exception {
        // Without the code setting the code row is hidden.
        AddCarActivity add = open();
        assertEquals(View.GONE, add.llVerify.getVisibility());
        Cars.type(add.keyboardView, "12345");
        bind(add);
        Await.until(() -> Cars.shown("车辆绑定成功!"));
        Cars.tap("确定");

        // Turned on mid-test; the next screen opened reads it.
        Cars.state(backend.server).seed.settings.is_allow_nopin_bind = "1";
        AddCarActivity again = open();
        Cars.type(again.keyboardView, "54321");
        Cars.click(again.tvSendVerify);
        Await.until(() -> "验证码已发送成功,请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code that can never match the one sent: "111111" if the sent code is "000000",
        // otherwise "000000".
        again.editVerificationCode.setText("000000".equals(backend.server.lastSmsCode(PHONE)) ? "111111" : "000000");
        bind(again);
        Await.until(() -> Cars.shown("验证码错误"));
        // Only the first, code-free bind was stored.
        assertEquals(1, Cars.state(backend.server).vehicles.size());
    }

    @Test
    public void aPlateBoundAlreadyIsRefusedAndOneBoundBySomeoneElseOffersTheAppeal() throws Exception {
        AddCarActivity add = open();
        Cars.type(add.keyboardView, "12345");
        bind(add);
        Await.until(() -> Cars.shown("车辆绑定成功!"));
        Cars.tap("确定");

        AddCarActivity again = open();
        Cars.type(again.keyboardView, "12345");
        bind(again);
        Await.until(() -> Cars.shown("您输入的车辆已被绑定,无法再次绑定!"));
        Cars.tap("确定");

        // The plate is now bound by PHONE, so OTHER gets the appeal offer instead of a refusal.
        backend.logIn(OTHER);
        Cars.setUp(OTHER);
        AddCarActivity other = open();
        Cars.type(other.keyboardView, "12345");
        bind(other);
        Await.until(() -> Cars.shown("您输入的车辆已被他人绑定,您可通过车辆申诉找回,是否立即前往？"));
        Cars.tap("确定");
        Intent appeal = shadowOf(other).getNextStartedActivity();
        assertEquals(VehicleComplaintsActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals("浙L12345", appeal.getStringExtra("hphm"));
        // The appeal screen receives the plate, the car type "02" and the isbdc flag 1.
        assertEquals("02", appeal.getStringExtra("cartype"));
        assertEquals(1, appeal.getIntExtra("isbdc", 0));
        assertTrue(other.isFinishing());
        // The appeal leaves the car with its first owner.
        assertEquals(PHONE, Cars.state(backend.server).vehicles.get(0).owner.mobilenum);
    }

    @Test
    public void theNonLocalLinkOpensTheFormWithoutCodeWhereTheTypeSetsTheCells() throws Exception {
        Cars.state(backend.server).seed.settings.is_allow_nopin_bind = "1";
        AddCarActivity add = open();
        Cars.click(add.llJump2UnZB);
        Intent next = shadowOf(add).getNextStartedActivity();
        // The non-local form is marked by addfrom 2; the default of 1 makes a missing extra fail
        // the check.
        assertEquals(2, next.getIntExtra("addfrom", 1));
        AddCarActivity nonLocal = Robolectric.buildActivity(AddCarActivity.class, next).setup().get();
        assertEquals("非浙L牌照绑定", nonLocal.tbtitle.getText().toString());
        assertEquals(View.GONE, nonLocal.llVerify.getVisibility());

        // Typing "L12345" into the non-local form gives a 浙L plate, which this form sends back to
        // the previous page.
        Cars.type(nonLocal.keyboardView, "L12345");
        Cars.pause();
        Cars.click(nonLocal.btnBindCarCheck);
        assertTrue(Cars.shown("您绑定的车牌为浙L车牌,请前往上一页绑定"));
        Cars.tap("好的");
        // Cell 1 is changed to "A", so the plate is no longer 浙L.
        Cars.click(nonLocal.keyboardNumber1);
        Cars.type(nonLocal.keyboardView, "A");
        // Switching to a new-energy plate adds an eighth cell, so the seven-character plate is
        // incomplete and the bind button is disabled.
        Cars.click(nonLocal.rbNew);
        assertFalse(nonLocal.btnBindCarCheck.isEnabled());
        // Filling cell 7 with "6" completes the plate as 浙A123456.
        Cars.click(nonLocal.keyboardNumber7);
        Cars.type(nonLocal.keyboardView, "6");
        bind(nonLocal);
        Await.until(() -> Cars.shown("车辆绑定成功!"));
        ParkState.Vehicle car = Cars.state(backend.server).vehicles.get(0);
        assertEquals("浙A123456", car.hphm);
        // The new-energy plate is stored with type "52", while the ordinary plate in the appeal
        // test carried "02".
        assertEquals("52", car.hpzl);
    }

    @Test
    public void aFlaggedUserBindsANonLocalPlateWithTheLicencePhoto() throws Exception {
        AddCarByBlackListActivity black = openAsFlaggedUser();
        Cars.type(black.keyboardView, "A12345");
        // Binding without a licence photo is refused with a toast.
        Cars.click(black.btnBindCarCheck);
        assertEquals("您还没有上传行驶证!", ShadowToast.getTextOfLatestToast());

        Cars.click(black.ivAddXsz);
        Cars.tap("拍照");
        // With the photo taken, the bind is confirmed and uploaded, and the screen finishes once
        // the server accepts it.
        Cars.takePhoto(black);
        Cars.pause();
        Cars.click(black.btnBindCarCheck);
        Cars.tap("确定");
        Await.until(() -> black.isFinishing());
        assertEquals("上传成功，请等待后台验证完成!", ShadowToast.getTextOfLatestToast());
        ParkState state = Cars.state(backend.server);
        assertEquals("浙A12345", state.vehicles.get(0).hphm);
        // Besides the vehicle, a verification of kind "bind" carrying the photo bytes is recorded.
        assertEquals("bind", state.verifications.get(0).kind);
        assertTrue(state.verifications.get(0).photo.length > 0);
    }

    @Test
    public void aFlaggedUserTypesAWholeNewEnergyPlateIntoTheEightCells() throws Exception {
        AddCarByBlackListActivity black = openAsFlaggedUser();
        Cars.click(black.rbNew);
        // The seven typed characters fill cells 1 to 7, after the province in cell 0.
        Cars.type(black.keyboardView, "AD12345");
        assertEquals("浙,A,D,1,2,3,4,5", Stream.of(black.keyboardNumber0, black.keyboardNumber1, black.keyboardNumber2,
                black.keyboardNumber3, black.keyboardNumber4, black.keyboardNumber5, black.keyboardNumber6,
                black.keyboardNumber7).map(cell -> cell.getText().toString()).collect(Collectors.joining(",")));
    }
}

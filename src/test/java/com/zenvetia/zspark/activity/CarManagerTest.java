/*
 * Each test starts the test backend, logs a phone in and binds two plates through the same
 * repository call the add-car screen uses. It then opens the car list and waits until both rows
 * are laid out. The tests act on those rows and check both the screen and the backend's ParkState,
 * whose vehicles and verifications lists record what the requests changed. The tests cover turning
 * auto-pay on and off across a key renewal, unbinding, the bank signing pages, the licence upload,
 * the limit of five cars and the payment screen.
 */
package com.zenvetia.zspark.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zenvetia.zspark.R;
import com.zenvetia.zspark.app.ZSParkApp;
import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.repository.RequestRepository;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.Cars;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ParkState;

/** The car list, auto-pay, unbinding, CCB signing and the owner's licence. */
@RunWith(RobolectricTestRunner.class)
public class CarManagerTest {

    private static final String PHONE = "13800138000";
    private Backend backend;
    private ParkState state;
    private CarManagerActivity manager;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Lets tests read what the backend holds, such as a vehicle's isautopay flag, without
        // going through the app.
        state = Cars.state(backend.server);
        backend.logIn(PHONE);
        Cars.setUp(PHONE);
        bind("浙L12345", "浙LD6789");
        manager = Robolectric.buildActivity(CarManagerActivity.class).setup().get();
        // The binds happen before the screen is built, so its first load already returns both
        // cars; rows are filled asynchronously, hence the wait.
        Await.until(() -> row("浙L12345") != null && row("浙LD6789") != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Binds the plates as the add-car screen does; the reply to the last one. */
    private static BaseDto<Object> bind(String... plates) {
        Application app = RuntimeEnvironment.getApplication();
        // A new view model and repository are made for each call, so no screen has to be open.
        RequestRepository repository = new RequestRepository(app, new RequestViewModel(app));
        // Stays null when no plates are given.
        BaseDto<Object> reply = null;
        for (String plate : plates) {
            // Each bind is awaited before the next, so the backend stores the plates in the order
            // given.
            reply = Await.result(repository.bindVehicle(Backend.params("mobilenum", PHONE, "hpzl", "02", "hphm", plate)));
        }
        return reply;
    }

    /** The list's row of the plate. */
    private View row(String plate) {
        // Only the rows the RecyclerView currently holds as children are searched, so a row that
        // is not laid out counts as missing, just like a removed one.
        for (int i = 0; i < manager.carRecyclerView.getChildCount(); i++) {
            View row = manager.carRecyclerView.getChildAt(i);
            if (Cars.find(row, plate) != null) {
                return row;
            }
        }
        return null;
    }

    private boolean switchShows(String plate, int drawable) {
        // The background is matched by the resource id it was created from, since a drawable
        // object cannot be compared with an id.
        return shadowOf(row(plate).findViewById(R.id.iv_switch).getBackground()).getCreatedFromResId() == drawable;
    }

    @Test
    public void autoPayIsSwitchedOnAndOffAndACarIsUnbound() {
        Cars.click(row("浙L12345").findViewById(R.id.iv_switch));
        Await.until(() -> switchShows("浙L12345", R.drawable.open));
        // The first stored vehicle is 浙L12345, the first plate bound in setUp.
        assertEquals("1", state.vehicles.get(0).isautopay);
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        // with a stale key, the switch is sent again once the key is renewed (the renewal asks for a fix)
        ZSParkApp.getInstance().initLocationManager();
        // Makes the next request meet a stale key.
        backend.server.expireKeys();
        Cars.click(row("浙L12345").findViewById(R.id.iv_switch));
        // The second click asks for confirmation before the switch turns off.
        Cars.tap("确定");
        Await.until(() -> switchShows("浙L12345", R.drawable.close));
        assertEquals("0", state.vehicles.get(0).isautopay);
        // Toggling auto-pay leaves both cars bound.
        assertEquals(2, state.vehicles.size());

        Cars.click(row("浙L12345").findViewById(R.id.img_delete));
        assertTrue(Cars.shown("浙L12345 确定解除绑定?"));
        Cars.tap("确定");
        Await.until(() -> "解绑成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The toast and the row's removal are awaited separately, so the test does not depend on
        // which of the two happens first.
        Await.until(() -> row("浙L12345") == null);
        assertEquals(1, state.vehicles.size());
    }

    @Test
    public void ccbSigningOpensTheBanksPageFromTheListAndFromTheContracts() {
        Cars.click(row("浙L12345").findViewById(R.id.tv_qygl));
        // The click's request is answered asynchronously, so the test polls for the started intent
        // before taking it.
        Await.until(() -> shadowOf(manager).peekNextStartedActivity() != null);
        Intent page = shadowOf(manager).getNextStartedActivity();
        assertEquals(InVoiceWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("建行无感签约", page.getStringExtra("title"));
        // The plate is percent-encoded as UTF-8: 浙 becomes %E6%B5%99 and the ASCII rest stays as
        // it is.
        assertTrue(page.getStringExtra("url").contains("hphm=%E6%B5%99L12345"));

        // A click on the row itself, not on a button inside it, starts the contracts screen, whose
        // intent is then used to build SignManagerActivity.
        Cars.click(row("浙LD6789"));
        Intent contracts = shadowOf(manager).getNextStartedActivity();
        SignManagerActivity sign = Robolectric.buildActivity(SignManagerActivity.class, contracts).setup().get();
        Cars.click(Cars.find(sign.rcSignManager, "签约"));
        // Waiting for the signing screen to finish ensures that the page it starts has already
        // been recorded.
        Await.until(() -> sign.isFinishing());
        page = shadowOf(sign).getNextStartedActivity();
        assertEquals("签约", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").contains("hphm=%E6%B5%99LD6789"));
    }

    @Test
    public void theOwnerSendsTheLicencePhotoOfACar() throws Exception {
        Cars.click(row("浙LD6789").findViewById(R.id.tv_car_certification));
        Intent next = shadowOf(manager).getNextStartedActivity();
        OwnerCertificationActivity owner = Robolectric.buildActivity(OwnerCertificationActivity.class, next).setup().get();
        Cars.click(owner.ivAddXsz);
        Cars.tap("从相册选择");
        Cars.pickPhoto(owner);
        Cars.click(owner.btnBindCarCheck);
        Await.until(() -> owner.isFinishing());
        assertEquals("上传成功，请等待后台验证完成!", ShadowToast.getTextOfLatestToast());
        // The upload is stored as a verification of kind "auth" for the clicked plate.
        assertEquals("浙LD6789", state.verifications.get(0).hphm);
        assertEquals("auth", state.verifications.get(0).kind);
    }

    @Test
    public void atFiveCarsTheListOffersNoMoreAndTheBackendBindsNoSixth() {
        assertEquals(View.VISIBLE, manager.llAddCar.getVisibility());
        // With the two plates from setUp, these three make five.
        bind("浙LA0003", "浙LA0004", "浙LA0005");
        // A new list screen is built because the open one loaded with only two cars.
        CarManagerActivity again = Robolectric.buildActivity(CarManagerActivity.class).setup().get();
        Await.until(() -> again.llAddCar.getVisibility() == View.GONE);
        // The backend refuses a sixth bind with this status description, and the stored count
        // stays at five.
        assertEquals("每个账户最多绑定5辆车", bind("浙LA0006").getStatusDesc());
        assertEquals(5, state.vehicles.size());
    }

    @Test
    public void thePaymentScreenShowsItsTwoBindingsAndTheHelpLink() {
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        assertEquals("快捷支付", payment.tbtitle.getText().toString());
        assertTrue(payment.tvUseHelp.getText().toString().endsWith("《使用帮助》"));
        assertEquals("开通", payment.btnAlipay.getText().toString());
        assertEquals("开通", payment.btnWxpay.getText().toString());
    }
}

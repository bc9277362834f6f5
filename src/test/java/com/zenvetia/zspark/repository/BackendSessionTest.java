/*
 * Runs the app's login and account calls through LoginRepository and RequestViewModel against
 * FakeParkServer, with no activity involved. setUp points Global's ip and port at the server and
 * resets the session id and key, so each test starts logged out. The logIn helper first asks for
 * an SMS code, then logs in with it. Tests that need a session copy the reply's session id and key
 * into Global before making further requests.
 */
package com.zenvetia.zspark.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.common.Global;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.LogDataResponse;
import com.zenvetia.zspark.model.UserBean;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.model.VehicleListResponse;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubserver.FakeParkServer;

/** The app's data layer (LoginRepository, RequestViewModel, RetrofitUtil, DesUtils) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendSessionTest {

    private static final String PHONE = "13800138000";

    private FakeParkServer server;
    private LoginRepository login;
    private RequestViewModel requests;

    @Before
    public void setUp() throws Exception {
        server = FakeParkServer.start();
        // Global.ip and Global.port are set directly, so the requests below reach the in-process
        // server.
        Global.ip = server.host();
        Global.port = String.valueOf(server.port());
        // Session id -1 together with this key is the logged-out state; Backend.start sets the
        // same pair.
        Global.sessionid = -1;
        Global.key = "YOUR_DES_KEY";
        Application app = RuntimeEnvironment.getApplication();
        requests = new RequestViewModel(app);
        // The repository is given the same RequestViewModel that the tests call directly.
        login = new LoginRepository(app, requests);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Arguments are read as key, value pairs; for example params("a", "1", "b", "2") gives {a=1,
     * b=2}. A repeated key keeps its last value, and an odd count fails on the missing value.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private BaseDto<Object> logIn(String pin) {
        // The code has to be requested first so the server has one on record for the phone.
        Await.result(login.getPinNew(params("mobilenum", PHONE)));
        // A null pin means the code the server last issued for the phone, which is the correct
        // one.
        return Await.result(login.Login(params("mobilenum", PHONE, "pin", pin == null ? server.lastSmsCode(PHONE) : pin)));
    }

    @Test
    public void logsInWithTheServersCodeThenReadsTheAccountAndABoundCar() {
        BaseDto<Object> loggedIn = logIn(null);
        assertEquals("0", loggedIn.getStatusCode());
        LogDataResponse session = (LogDataResponse) loggedIn.getData();
        // Later requests depend on this session id and key being in Global; without them they
        // would go out in the logged-out state.
        Global.sessionid = session.getSessionid();
        Global.key = session.getSessionkey();

        BaseDto<Object> account = Await.result(requests.getAccountInfo(params("mobilenum", PHONE)));
        assertEquals("0", account.getStatusCode());
        assertEquals(PHONE, ((UserBean) account.getData()).getMobilenum());

        assertEquals("0", Await.result(requests.bindVehicle(params("mobilenum", PHONE, "hphm", "浙L12345", "hpzl", "02"))).getStatusCode());
        BaseDto<Object> cars = Await.result(requests.getVehicleList(params("mobilenum", PHONE)));
        assertEquals("0", cars.getStatusCode());
        VehicleListResponse list = (VehicleListResponse) cars.getData();
        // Exactly one car, the one just bound.
        assertEquals(1, list.getList().size());
        VehicleInfo car = list.getList().get(0);
        assertEquals("浙L12345", car.getHphm());
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        // The wrong pin is picked by comparing two fixed codes with the server's last code for the
        // phone, so the wrong pin never equals it.
        BaseDto<Object> refused = logIn("000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        // A refused login comes back with status "-1", and its data is a BaseResponse whose result
        // is 1.
        assertEquals("-1", refused.getStatusCode());
        assertEquals(1, ((BaseResponse) refused.getData()).getResult());
    }

    @Test
    public void aStaleSessionKeyIsAnsweredWithErrorcode1() {
        LogDataResponse session = (LogDataResponse) logIn(null).getData();
        Global.sessionid = session.getSessionid();
        Global.key = session.getSessionkey();
        // A lifetime of zero means the key just issued has already expired by the time of the next
        // request.
        server.setKeyLifetime(Duration.ZERO);

        BaseDto<Object> stale = Await.result(requests.getAccountInfo(params("mobilenum", PHONE)));
        assertEquals("-1", stale.getStatusCode());
        assertEquals(1, ((BaseResponse) stale.getData()).getErrorcode());
    }
}

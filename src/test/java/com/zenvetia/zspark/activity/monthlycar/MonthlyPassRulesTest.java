/*
 * Checks the server's monthly pass rules without any screens, calling RequestViewModel methods
 * directly and waiting on their LiveData through Await.result. answer requires status 0 and
 * returns the reply data. refusal requires status -1 and returns the refusal description, so each
 * assertion names the exact rule that rejected a request. Lot passes are built by lotPass; street
 * passes go through checkVip with their own parameter names. Each test starts a backend, logs the
 * phone in and binds the plate before making any call.
 */
package com.zenvetia.zspark.activity.monthlycar;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zenvetia.zspark.bean.BaseDto;
import com.zenvetia.zspark.model.BaseResponse;
import com.zenvetia.zspark.model.GroupListResponse;
import com.zenvetia.zspark.model.ParkPotVipListResponse;
import com.zenvetia.zspark.model.ParkpointInfoResponse;
import com.zenvetia.zspark.model.ToCheckParkpotVipResponse;
import com.zenvetia.zspark.model.VipCalculateResponse;
import com.zenvetia.zspark.testing.Await;
import com.zenvetia.zspark.testing.Backend;
import com.zenvetia.zspark.testing.MainScreen;
import com.zenvetia.zspark.viewmodel.RequestViewModel;

import java.time.LocalDate;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ThirdParty;

/** The rules the monthly passes rest on, through the app's view model against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyPassRulesTest {

    private static final String PHONE = "13800138000";
    private static final String PLATE = "浙L12345";
    private static final LocalDate TODAY = LocalDate.now();
    private Backend backend;
    private RequestViewModel requests;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        backend.logIn(PHONE);
        Application app = RuntimeEnvironment.getApplication();
        requests = new RequestViewModel(app);
        MainScreen.bindCar(PLATE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The status description serves as the assertion message, so a call that fails unexpectedly
     * reports the server's own reason.
     */
    private static Object answer(LiveData<BaseDto<Object>> call) {
        BaseDto<Object> reply = Await.result(call);
        assertEquals(reply.getStatusDesc(), "0", reply.getStatusCode());
        return reply.getData();
    }

    /**
     * A refused call carries a BaseResponse as its data, and its description is the text the tests
     * compare.
     */
    private static String refusal(LiveData<BaseDto<Object>> call) {
        BaseDto<Object> reply = Await.result(call);
        assertEquals("-1", reply.getStatusCode());
        return ((BaseResponse) reply.getData()).getDescription();
    }

    /** A lot pass of the car: lot, months, fee, first day. */
    private static Map<String, String> lotPass(String lot, String plate, int months, int fee, LocalDate start) {
        return Backend.params("mobilenum", PHONE, "parkpotid", lot, "hphm", plate, "hpzl", "02", "month", "" + months,
                "totalfee", "" + fee, "vipstartdatestr", start.toString(),
                "vipenddatestr", start.plusMonths(months).minusDays(1).toString());
    }

    @Test
    public void aLotPassCostsTheMonthlyFeeTimesItsMonthsForABoundCarAtALotThatTakesPasses() {
        // The lot's price list has 12 entries. The sixth, at index 5, is for 6 months at 180000,
        // which is 6 times the 30000 monthly fee used below, and it has no delay days before the
        // start.
        VipCalculateResponse prices = (VipCalculateResponse) answer(requests.getVipCalculateFee(
                Backend.params("mobilenum", PHONE, "parkpotid", "ZS0001", "hphm", PLATE, "hpzl", "02")));
        assertEquals(12, prices.getList().size());
        assertEquals(6, prices.getList().get(5).getMonth());
        assertEquals(180000, prices.getList().get(5).getVipfee());
        assertEquals(0, prices.getList().get(5).getVip_start_days());

        // A matching check returns the fee. Each refusal below changes one input: a fee of 150000
        // instead of 180000, 13 months, a start before today, an end one day too late, a plate not
        // bound to the phone, and lot ZS0003, which takes no passes.
        assertEquals(180000, ((ToCheckParkpotVipResponse) answer(requests.toParkpotCheckVip(lotPass("ZS0001", PLATE, 6, 180000, TODAY)))).getVipFee());
        assertEquals("包月金额有误", refusal(requests.toParkpotCheckVip(lotPass("ZS0001", PLATE, 6, 150000, TODAY))));
        assertEquals("包月月数须为1至12个月", refusal(requests.toParkpotCheckVip(lotPass("ZS0001", PLATE, 13, 390000, TODAY))));
        assertEquals("包月开始日期不能早于" + TODAY, refusal(requests.toParkpotCheckVip(lotPass("ZS0001", PLATE, 1, 30000, TODAY.minusDays(1)))));
        Map<String, String> wrongEnd = lotPass("ZS0001", PLATE, 1, 30000, TODAY);
        // Without the minusDays(1) the end falls one day past the month, and that end date is
        // refused.
        wrongEnd.put("vipenddatestr", TODAY.plusMonths(1).toString());
        assertEquals("包月日期有误", refusal(requests.toParkpotCheckVip(wrongEnd)));
        assertEquals("该车辆未绑定在您的账户下", refusal(requests.toParkpotCheckVip(lotPass("ZS0001", "浙L99999", 1, 30000, TODAY))));
        assertEquals("该停车场不支持包月", refusal(requests.toParkpotCheckVip(lotPass("ZS0003", PLATE, 1, 0, TODAY))));
    }

    @Test
    public void aPaidLotPassTakesAPlaceAndBlocksAnOverlappingOneAndAnOrderMustMatchItsCheck() {
        // The check yields an order number that the prepay must reuse with the same lot, months
        // and fee. Sending it with 2 months and 60000 is refused.
        String checked = ((ToCheckParkpotVipResponse) answer(requests.toParkpotCheckVip(lotPass("ZS0001", PLATE, 1, 30000, TODAY)))).getOutTradeNo();
        Map<String, String> other = lotPass("ZS0001", PLATE, 2, 60000, TODAY);
        other.put("paymode", "3");
        other.put("outTradeNo", checked);
        assertEquals("订单信息与校验信息不符，请重新办理", refusal(requests.toSingleParkpotVipPrePay(other)));
        Map<String, String> order = lotPass("ZS0001", PLATE, 1, 30000, TODAY);
        order.put("paymode", "3");
        order.put("outTradeNo", checked);
        // Once the order is prepaid but not yet paid, the lot still has 40 places left; the
        // payment takes one, leaving 39.
        answer(requests.toSingleParkpotVipPrePay(order));
        assertEquals(40, remaining());
        ThirdParty.paysLastOrder(backend.server, PHONE);
        assertEquals(39, remaining());

        // The paid pass covers today through end. A new pass starting on end overlaps it and is
        // refused, while one starting the day after end passes the check.
        LocalDate end = TODAY.plusMonths(1).minusDays(1);
        assertEquals("该车辆在" + TODAY + "至" + end + "已办理包月",
                refusal(requests.toParkpotCheckVip(lotPass("ZS0001", PLATE, 1, 30000, end))));
        answer(requests.toParkpotCheckVip(lotPass("ZS0001", PLATE, 1, 30000, end.plusDays(1))));
    }

    /**
     * Searches the lots by part of a name, requires exactly one match and returns that lot's
     * remaining places.
     */
    private int remaining() {
        ParkPotVipListResponse lots = (ParkPotVipListResponse) answer(requests.getParkpotVipList(
                Backend.params("parkpotname", "东管庙", "pagenum", "1", "pagesize", "10", "from", "1")));
        assertEquals(1, lots.getList().size());
        return lots.getList().get(0).getRemaincount();
    }

    @Test
    public void aStreetPassTakesTheProductsFeeForItsMonthsFromTomorrowInItsGroupsRegion() {
        // Region 330200 yields exactly one group, G-NB-HS. The point search in group G-ZS-DH with
        // this point id and name part finds no points.
        GroupListResponse ningbo = (GroupListResponse) answer(requests.getGroupList(Backend.params("mobilenum", PHONE, "regioncode", "330200")));
        assertEquals(1, ningbo.getList().size());
        assertEquals("G-NB-HS", ningbo.getList().get(0).getGroupid());
        ParkpointInfoResponse points = (ParkpointInfoResponse) answer(requests.getParkpointVipList(Backend.params("mobilenum", PHONE,
                "groupid", "G-ZS-DH", "parkpointIds", "P-DH-001", "parkpointname", "海宇")));
        assertEquals(0, points.getTotalcount());

        // Product R-DH-DAY for 3 months at 85000, starting tomorrow, passes the check. The lines
        // below then break one field at a time and restore it: 2 months, a fee of 90000, a start
        // of today, and finally group G-ZS-XC, where the product is not found.
        LocalDate tomorrow = TODAY.plusDays(1);
        Map<String, String> pass = Backend.params("mobilenum", PHONE, "groupId", "G-ZS-DH", "vipTypeId", "R-DH-DAY",
                "plateNo", PLATE, "plateType", "02", "month", "3", "vipFee", "85000",
                "vipStartDateStr", tomorrow.toString(), "vipEndDateStr", tomorrow.plusMonths(3).minusDays(1).toString());
        answer(requests.checkVip(pass));
        pass.put("month", "2");
        assertEquals("该包月产品不支持办理2个月", refusal(requests.checkVip(pass)));
        pass.put("month", "3");
        pass.put("vipFee", "90000");
        assertEquals("包月金额有误", refusal(requests.checkVip(pass)));
        pass.put("vipFee", "85000");
        pass.put("vipStartDateStr", TODAY.toString());
        assertEquals("包月开始日期不能早于" + tomorrow, refusal(requests.checkVip(pass)));
        pass.put("vipStartDateStr", tomorrow.toString());
        pass.put("groupId", "G-ZS-XC");
        assertEquals("包月产品不存在", refusal(requests.checkVip(pass)));
    }
}

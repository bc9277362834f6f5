// Stand-in for the app's backend server: monthly passes (parking lot, municipal, on-street): prices, checks, orders and each car's passes with their dates.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The monthly-pass operations. A parking lot that takes passes ("can_vip" "1") sells them at its
 * "vipfee" a month, for 1 to 12 months, to "vipcount" cars at a time; an on-street product
 * (seed "monthlyProducts") at the price of its "feeList" for the months listed there. A check
 * (checkVip) validates a pass and gives the order number it is paid with; a paid order adds the
 * pass to the car. A car's new pass may not overlap one it holds at the same lot or product, and
 * one that renews a pass starts the day after it ends. The stand-in approves every paid pass (no
 * audit). Dates are yyyy-MM-dd, amounts in fen.
 */
final class MonthlyOps {

    private MonthlyOps() {
    }

    /** A car's pass: at a lot (lot != null) or of an on-street product (product != null). */
    static final class Pass {
        String vipid;
        ParkState.User user;
        String hphm;
        String hpzl;
        JsonObject lot;
        JsonObject product;
        String name;
        int month;
        int fee;
        LocalDate start;
        LocalDate end;
        String paytime;

        String place() {
            return lot != null ? str(lot, "parkpotid") : str(product, "vipTypeId");
        }
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();
        List<Pass> passes = new ArrayList<>();
        Map<String, Pass> checks = new HashMap<>();

        // {parkpotname, pagenum, pagesize} -> ParkPotVipListResponse: the lots that take passes,
        // by name, with their monthly fee and the passes left.
        server.register("parkpot/getParkpotVipList", true, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject lot : st.seed.parkpots) {
                if ("1".equals(str(lot, "can_vip")) && str(lot, "parkpotname").contains(r.param("parkpotname"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    for (String key : new String[]{"parkpotid", "parkpotname", "address", "parkpotclassify"}) {
                        item.put(key, str(lot, key));
                    }
                    item.put("totalparklotcount", lot.get("totalparklotcount").getAsInt());
                    item.put("vipfee", lot.get("vipfee").getAsInt());
                    item.put("month", 1);
                    item.put("remaincount", remain(passes, lot));
                    list.add(item);
                }
            }
            return Reply.data(page(list, r.param("pagenum"), r.param("pagesize"), "list", "totalcount", "totalpages"));
        });

        // {parkpotid, hphm, hpzl} -> VipCalculateResponse: a product for each of 1..12 months at
        // the lot's monthly fee, starting today, or the day after the car's pass there ends.
        server.register("parkpot/getVipCalculateFee", true, r -> {
            JsonObject lot = lot(st, r.param("parkpotid"));
            ParkState.Vehicle car = car(st, r, "hphm", "hpzl");
            LocalDate today = LocalDate.now();
            LocalDate start = renewalStart(passes, car, lot, today);
            int vipfee = lot.get("vipfee").getAsInt();
            List<Object> list = new ArrayList<>();
            for (int month = 1; month <= 12; month++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("can_vip_days", 31);
                item.put("vip_start_days", (int) ChronoUnit.DAYS.between(today, start));
                item.put("viptypeid", str(lot, "parkpotid") + "-" + month);
                item.put("vipTypeName", str(lot, "parkpotname") + month + "个月包月");
                item.put("month", month);
                item.put("vipfee", vipfee * month);
                list.add(item);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("description", "每月" + PayOps.yuan(vipfee) + "元，剩余包月车位" + remain(passes, lot) + "个"
                    + (start.isAfter(today) ? "；该车已包月至" + start.minusDays(1) + "，续办自" + start + "起" : ""));
            out.put("list", list);
            return Reply.data(out);
        });

        // {parkpotid, hphm, hpzl, month, totalfee, vipstartdatestr, vipenddatestr} ->
        // ToCheckParkpotVipResponse: the order number the pass is paid with.
        server.register("parkpot/checkVip", true, r -> {
            Pass p = lotPass(st, passes, r, r.param("parkpotid"), "hphm", "hpzl", r.param("month"), r.param("totalfee"),
                    r.param("vipstartdatestr"), r.param("vipenddatestr"));
            return Reply.data(check(checks, p));
        });

        // {parkpotid, totalfee, hphm, hpzl, month, vipstartdatestr, vipenddatestr, paymode,
        // [outTradeNo]} -> PayResponse of the pass's order.
        server.register("parkpot/toParkpotVipPrePay", true, r -> {
            Pass p = lotPass(st, passes, r, r.param("parkpotid"), "hphm", "hpzl", r.param("month"), r.param("totalfee"),
                    r.param("vipstartdatestr"), r.param("vipenddatestr"));
            return Reply.data(PayOps.payResponse(order(st, passes, checks, p, r.param("outTradeNo"), r.param("paymode"))));
        });

        // Municipal: {parkpotid, plate_no, plate_type, valid_startdate, valid_enddate, ruleid,
        // rule_name, payment, month, paymode, [out_trade_no]} -> PayCityResponse (with the bank's token).
        server.register("sj/toParkpotVipPrePay", true, r -> {
            r.require("ruleid", "请选择包月规则");
            Pass p = lotPass(st, passes, r, r.param("parkpotid"), "plate_no", "plate_type", r.param("month"), r.param("payment"),
                    r.param("valid_startdate"), r.param("valid_enddate"));
            p.name = r.param("rule_name");
            PayOps.Order o = order(st, passes, checks, p, r.param("out_trade_no"), r.param("paymode"));
            Map<String, Object> out = PayOps.payResponse(o);
            out.put("token", "TOKEN" + o.lsh);
            return Reply.data(out);
        });

        // {parkpotid?, pagenum, pagesize, type, hphm, hpzl} -> VehicleVipListRecordOldResponse:
        // the user's lot passes, type "1" current or to come, "2" ended, "3" refused (none here).
        server.register("parkpot/getVehicleVipList", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Pass p : mine(passes, r.user(), r.param("hphm"), r.param("type"))) {
                if (p.lot != null && (r.param("parkpotid").isEmpty() || p.place().equals(r.param("parkpotid")))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("vipid", p.vipid);
                    item.put("hphm", p.hphm);
                    item.put("hpzl", p.hpzl);
                    item.put("vipstartdatestr", p.start.toString());
                    item.put("vipenddatestr", p.end.toString());
                    item.put("parkpotid", p.place());
                    item.put("parkpotname", str(p.lot, "parkpotname"));
                    item.put("paytimestr", p.paytime);
                    item.put("vipfee", p.fee);
                    item.put("audit_state", "1");
                    item.put("vip_state", p.start.isAfter(LocalDate.now()) ? "0" : "1");
                    item.put("month", p.month);
                    list.add(item);
                }
            }
            return Reply.data(page(list, r.param("pagenum"), r.param("pagesize"), "list", "totalcount", "totalpages"));
        });

        // {groupId} -> ProductListResponse: the group's on-street products with the passes left.
        server.register("roadside/getVipProductList", true, r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject product : st.seed.monthlyProducts) {
                if (str(product, "groupId").equals(r.param("groupId"))) {
                    JsonObject item = product.deepCopy();
                    item.addProperty("vipRemainCount", remain(passes, product));
                    list.add(item);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            return Reply.data(out);
        });

        // {groupid, parkpointIds, parkpointname} -> ParkpointInfoResponse: the group's points
        // among parkpointIds (all when empty) whose name holds parkpointname.
        server.register("getParkpointVipList", true, r -> {
            List<String> ids = Arrays.asList(r.param("parkpointIds").split(","));
            List<Object> list = new ArrayList<>();
            for (JsonObject point : st.seed.parkpoints) {
                if (str(point, "groupid").equals(r.param("groupid")) && str(point, "parkpointname").contains(r.param("parkpointname"))
                        && (r.param("parkpointIds").isEmpty() || ids.contains(str(point, "parkpointid")))) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    for (String key : new String[]{"parkpointid", "parkpointname", "parkpointaddress", "parkpointtelephone", "description"}) {
                        info.put(key, str(point, key));
                    }
                    list.add(info);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            out.put("totalcount", list.size());
            return Reply.data(out);
        });

        // {groupId, vipTypeId, plateNo, plateType, vipStartDateStr, vipEndDateStr, month, vipFee}
        // -> CheckVipResponse: the order number the on-street pass is paid with.
        server.register("roadside/checkVip", true, r -> Reply.data(check(checks, roadPass(st, passes, r))));

        // {the checked pass, outTradeNo, paymode} -> PayResponse of its order.
        server.register("roadside/toVipPrePay", true, r -> {
            Pass p = roadPass(st, passes, r);
            return Reply.data(PayOps.payResponse(order(st, passes, checks, p, r.require("outTradeNo", "请先校验包月信息"), r.param("paymode"))));
        });

        // {groupId, pageNum, pageSize, type, plateNo} -> RoadMonthlyRecordResponse: the car's
        // on-street passes of the group, type "1" current or to come, "2" ended.
        server.register("roadside/getVehicleVipList", true, r -> {
            List<Object> list = new ArrayList<>();
            for (Pass p : mine(passes, r.user(), r.param("plateNo"), r.param("type"))) {
                if (p.product != null && str(p.product, "groupId").equals(r.param("groupId"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("vipId", p.vipid);
                    item.put("plateNo", p.hphm);
                    item.put("plateType", p.hpzl);
                    item.put("vipStartDateStr", p.start.toString());
                    item.put("vipEndDateStr", p.end.toString());
                    item.put("payTimeStr", p.paytime);
                    item.put("auditState", "1");
                    item.put("vipState", p.start.isAfter(LocalDate.now()) ? "0" : "1");
                    item.put("month", p.month);
                    item.put("vipFee", p.fee);
                    for (String key : new String[]{"vipTypeName", "timeInterval", "vipTypeImgPath", "description"}) {
                        item.put(key, str(p.product, key));
                    }
                    list.add(item);
                }
            }
            return Reply.data(page(list, r.param("pageNum"), r.param("pageSize"), "list", "totalCount", null));
        });
    }

    /** A lot pass as the request asks for it, checked against the lot, the car, the price and the car's passes. */
    private static Pass lotPass(ParkState st, List<Pass> passes, Request r, String parkpotid, String plateKey, String typeKey,
                                String month, String fee, String start, String end) throws OpError {
        Pass p = new Pass();
        p.lot = lot(st, parkpotid);
        p.month = number(month, "包月月数须为1至12个月");
        if (p.month < 1 || p.month > 12) {
            throw OpError.fail("包月月数须为1至12个月");
        }
        p.fee = number(fee, "包月金额有误");
        if (p.fee != p.lot.get("vipfee").getAsInt() * p.month) {
            throw OpError.fail("包月金额有误");
        }
        p.name = str(p.lot, "parkpotname") + p.month + "个月包月";
        dates(p, start, end, LocalDate.now());
        if (!p.end.equals(p.start.plusMonths(p.month).minusDays(1))) {
            throw OpError.fail("包月日期有误");
        }
        car(st, r, plateKey, typeKey, p);
        free(passes, p, remain(passes, p.lot));
        return p;
    }

    /** An on-street pass as the request asks for it, checked against the product, its fees, the car and its passes. */
    private static Pass roadPass(ParkState st, List<Pass> passes, Request r) throws OpError {
        Pass p = new Pass();
        for (JsonObject product : st.seed.monthlyProducts) {
            if (str(product, "vipTypeId").equals(r.param("vipTypeId")) && str(product, "groupId").equals(r.param("groupId"))) {
                p.product = product;
            }
        }
        if (p.product == null) {
            throw OpError.fail("包月产品不存在");
        }
        p.name = str(p.product, "vipTypeName");
        p.month = number(r.param("month"), "请选择包月类型");
        p.fee = -1;
        for (JsonElement f : p.product.getAsJsonArray("feeList")) {
            if (f.getAsJsonObject().get("month").getAsInt() == p.month) {
                p.fee = f.getAsJsonObject().get("vipFee").getAsInt();
            }
        }
        if (p.fee < 0) {
            throw OpError.fail("该包月产品不支持办理" + p.month + "个月");
        }
        if (p.fee != number(r.param("vipFee"), "包月金额有误")) {
            throw OpError.fail("包月金额有误");
        }
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        dates(p, r.param("vipStartDateStr"), r.param("vipEndDateStr"), tomorrow);
        if (p.start.isAfter(tomorrow.plusDays(p.product.get("canVipDays").getAsInt() - 1))) {
            throw OpError.fail("包月开始日期不在可办理范围内");
        }
        LocalDate end = p.start.plusMonths(p.month);
        if (!p.end.equals("1".equals(str(p.product, "timeInterval")) ? end.minusDays(1) : end)) {
            throw OpError.fail("包月日期有误");
        }
        car(st, r, "plateNo", "plateType", p);
        free(passes, p, remain(passes, p.product));
        return p;
    }

    /** Reads the pass's dates; the start may not be before earliest. */
    private static void dates(Pass p, String start, String end, LocalDate earliest) throws OpError {
        try {
            p.start = LocalDate.parse(start);
            p.end = LocalDate.parse(end);
        } catch (DateTimeParseException e) {
            throw OpError.fail("包月日期有误");
        }
        if (p.start.isBefore(earliest)) {
            throw OpError.fail("包月开始日期不能早于" + earliest);
        }
    }

    /** The request's car, which must be the user's. */
    private static void car(ParkState st, Request r, String plateKey, String typeKey, Pass p) throws OpError {
        ParkState.Vehicle v = car(st, r, plateKey, typeKey);
        p.user = v.owner;
        p.hphm = v.hphm;
        p.hpzl = v.hpzl;
    }

    private static ParkState.Vehicle car(ParkState st, Request r, String plateKey, String typeKey) throws OpError {
        ParkState.Vehicle v = st.vehicle(r.param(plateKey).toUpperCase(Locale.ROOT), r.param(typeKey));
        if (v == null || v.owner != r.user()) {
            throw OpError.fail("该车辆未绑定在您的账户下");
        }
        return v;
    }

    /** Refuses a pass that overlaps one of the car's at the same place, or that needs a place when none is left. */
    private static void free(List<Pass> passes, Pass p, int remain) throws OpError {
        boolean renews = false;
        for (Pass q : passes) {
            if (q.hphm.equals(p.hphm) && q.hpzl.equals(p.hpzl) && q.place().equals(p.place())) {
                if (!q.start.isAfter(p.end) && !p.start.isAfter(q.end)) {
                    throw OpError.fail("该车辆在" + q.start + "至" + q.end + "已办理包月");
                }
                renews |= !q.end.isBefore(LocalDate.now());
            }
        }
        if (!renews && remain <= 0) {
            throw OpError.fail("包月名额已满");
        }
    }

    /** The day a new pass of the car at the lot starts: today, or the day after its last pass there ends. */
    private static LocalDate renewalStart(List<Pass> passes, ParkState.Vehicle car, JsonObject lot, LocalDate today) {
        LocalDate start = today;
        for (Pass q : passes) {
            if (q.hphm.equals(car.hphm) && q.hpzl.equals(car.hpzl) && q.place().equals(str(lot, "parkpotid")) && !q.end.isBefore(start)) {
                start = q.end.plusDays(1);
            }
        }
        return start;
    }

    /** The passes the lot ("vipcount") or product ("vipRemainCount") has left today. */
    private static int remain(List<Pass> passes, JsonObject place) {
        boolean isLot = place.has("parkpotid");
        int left = place.get(isLot ? "vipcount" : "vipRemainCount").getAsInt();
        String id = str(place, isLot ? "parkpotid" : "vipTypeId");
        for (Pass q : passes) {
            if (q.place().equals(id) && (q.lot != null) == isLot && !q.end.isBefore(LocalDate.now())) {
                left--;
            }
        }
        return Math.max(left, 0);
    }

    /** Keeps the checked pass under a new order number: {outTradeNo, outTradeTime, vipFee}. */
    private static Map<String, Object> check(Map<String, Pass> checks, Pass p) {
        String outTradeNo = "VIP" + System.currentTimeMillis() + String.format("%03d", checks.size() + 1);
        checks.put(outTradeNo, p);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("outTradeNo", outTradeNo);
        out.put("outTradeTime", ParkState.now());
        out.put("vipFee", p.fee);
        return out;
    }

    /** The order of the pass; a given order number must be a check of the same pass. Paid, the pass is the car's. */
    private static PayOps.Order order(ParkState st, List<Pass> passes, Map<String, Pass> checks, Pass p, String outTradeNo,
                                      String paymode) throws OpError {
        if (!outTradeNo.isEmpty()) {
            Pass checked = checks.get(outTradeNo);
            if (checked == null || !checked.place().equals(p.place()) || !checked.hphm.equals(p.hphm)
                    || !checked.start.equals(p.start) || !checked.end.equals(p.end) || checked.fee != p.fee) {
                throw OpError.fail("订单信息与校验信息不符，请重新办理");
            }
        }
        return PayOps.order(st, p.user, p.fee, paymode, "1", "包月-" + p.name + "-" + p.hphm, () -> {
            p.vipid = "V" + (passes.size() + 1);
            p.paytime = ParkState.now();
            passes.add(p);
        });
    }

    /** The user's passes of the car (all when hphm is empty): type "1" not ended, "2" ended, "3" refused (none). */
    private static List<Pass> mine(List<Pass> passes, ParkState.User user, String hphm, String type) {
        List<Pass> out = new ArrayList<>();
        for (Pass p : passes) {
            boolean ended = p.end.isBefore(LocalDate.now());
            if (p.user == user && (hphm.isEmpty() || p.hphm.equals(hphm))
                    && (("1".equals(type) && !ended) || ("2".equals(type) && ended))) {
                out.add(0, p);
            }
        }
        return out;
    }

    /** One page of the list: {listKey: the page, countKey: the total, [pagesKey: the pages]}. */
    private static Map<String, Object> page(List<Object> all, String pagenum, String pagesize, String listKey,
                                            String countKey, String pagesKey) throws OpError {
        int num = Math.max(number(pagenum.isEmpty() ? "1" : pagenum, "页码有误"), 1);
        int size = Math.max(number(pagesize.isEmpty() ? "10" : pagesize, "页码有误"), 1);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(listKey, all.subList(Math.min((num - 1) * size, all.size()), Math.min(num * size, all.size())));
        out.put(countKey, all.size());
        if (pagesKey != null) {
            out.put(pagesKey, Math.max((all.size() + size - 1) / size, 1));
            out.put("pagenum", num);
        }
        return out;
    }

    private static JsonObject lot(ParkState st, String parkpotid) throws OpError {
        for (JsonObject lot : st.seed.parkpots) {
            if (str(lot, "parkpotid").equals(parkpotid) && "1".equals(str(lot, "can_vip"))) {
                return lot;
            }
        }
        throw OpError.fail("该停车场不支持包月");
    }

    private static int number(String s, String whenWrong) throws OpError {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw OpError.fail(whenWrong);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}

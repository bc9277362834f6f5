// Stand-in for the app's backend server: parking businesses per plate (lots and on-street berths), their fees, the records, the plates an account pays for, and their payment.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvetia.zspark.utils.NBFeeUtils;

import java.text.ParseException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * A parking business is one stay of a plate at a lot (parkpot) or an on-street berth (parkpoint),
 * open while the car is there. A lot charges by its seed fee {freeminutes, firsthour, perhour,
 * daycap}; a berth by its ratetype, the tariff the app's own NBFeeUtils computes. A stay that has
 * ended and still owes is an arrear; one that owes nothing is history. After a payment the stay is
 * free for a while (15 minutes at a lot, the setting sys_free_period_after_pay on the street).
 * Amounts are in fen.
 */
final class BusinessOps {

    /** Minutes a lot leaves free after a payment (the app's cards count 15 down). */
    static final int LOT_FREE_AFTER_PAY = 15;

    private BusinessOps() {
    }

    /** One stay of a plate. */
    static final class Business {
        String uuid;
        String hphm;
        String hpzl;
        /** The seed parkpot (lot) or parkpoint (on-street). */
        JsonObject place;
        boolean road;
        String berth = "";
        /** "11" pays by the hour; "12" monthly pass, "14" owner's berth: nothing to pay. */
        String parkbusinesstype = "11";
        LocalDateTime in;
        /** When the car left; null while it is parked. */
        LocalDateTime out;
        /** The fee of an ended stay. */
        int fee;
        int payment;
        int preferential;
        LocalDateTime lastpay;
        String paymode = "";
        String discountName = "";
        /** Paid at the place's own terminal, not through the app. */
        boolean thirdpay;
        List<String> photos = new ArrayList<>();
        final Set<ParkState.User> hiddenFor = new HashSet<>();

        String placeId() {
            return place.get(road ? "parkpointid" : "parkpotid").getAsString();
        }

        String placeName() {
            return place.get(road ? "parkpointname" : "parkpotname").getAsString();
        }

        String businesstype() {
            return road ? "1" : "2";
        }
    }

    /** A plate an account looked up or paid for (the app's MyHphmInfoItem). */
    static final class MyPlate {
        final String hphm;
        final String hpzl;
        final transient ParkState.User user;

        MyPlate(ParkState.User user, String hphm, String hpzl) {
            this.user = user;
            this.hphm = hphm;
            this.hpzl = hpzl;
        }
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();
        seed(st);

        // {mobilenum, type, pagenum, pagesize, regioncode, [hphm, hpzl]} -> ParkRecordListResponse of
        // the user's cars: type 1 on-street arrears, 2 lot arrears, 3 on-street history, 4 lot history.
        server.register("getBusinessList", true, r -> {
            ParkState.User user = r.user();
            String type = r.require("type", "请选择记录类型");
            boolean road = "1".equals(type) || "3".equals(type);
            boolean arrears = "1".equals(type) || "2".equals(type);
            List<Business> list = new ArrayList<>();
            for (Business b : st.businesses) {
                if (b.road == road && b.out != null && (due(st, b, now()) > 0) == arrears
                        && owns(st, user, b) && !b.hiddenFor.contains(user) && inCity(b, r.param("regioncode"))
                        && (r.param("hphm").isEmpty() || b.hphm.equals(plate(r.param("hphm"))))) {
                    list.add(b);
                }
            }
            return Reply.data(page(st, list, user, r));
        });

        // {mobilenum, hphm, hpzl, type "1", businesstype, pagenum, pagesize, regioncode} -> the
        // plate's arrears of the business type (1 on-street, 2 lot), whoever's car it is.
        server.register("getBusinessListByHphm", true, r -> {
            ParkState.User user = r.user();
            return Reply.data(page(st, arrearsOf(st, r), user, r));
        });

        // As getBusinessListByHphm, with [ticket]. A plate that is neither the user's car nor one the
        // user looked up before needs a solved captcha first: need_ticket 1, then the ticket the
        // captcha page handed the app (ticket_code 0, or 1 when it isn't one the page gave).
        server.register("getBusinessListTicketByHphm", true, r -> {
            ParkState.User user = r.user();
            String hphm = plate(r.require("hphm", "请输入车牌号码"));
            String hpzl = r.require("hpzl", "请选择号牌种类");
            Map<String, Object> out;
            if (!r.param("ticket").isEmpty()) {
                if (st.captchaTickets.remove(r.param("ticket")) != user) {
                    out = new LinkedHashMap<>();
                    out.put("need_ticket", 1);
                    out.put("ticket_code", 1);
                    out.put("ticket_result", "验证失败，请重新验证");
                    return Reply.data(out);
                }
            } else if (!known(st, user, hphm, hpzl)) {
                out = new LinkedHashMap<>();
                out.put("need_ticket", 1);
                out.put("ticket_code", 1);
                out.put("ticket_result", "请完成安全验证");
                return Reply.data(out);
            }
            remember(st, user, hphm, hpzl);
            out = page(st, arrearsOf(st, r), user, r);
            out.put("need_ticket", 0);
            out.put("ticket_code", 0);
            out.put("ticket_result", "验证通过");
            return Reply.data(out);
        });

        // {mobilenum} -> MyHphmListResponse: the plates the user looked up, newest first.
        server.register("getMyHphmList", true, r -> {
            ParkState.User user = r.user();
            List<MyPlate> list = new ArrayList<>();
            for (MyPlate p : st.myPlates) {
                if (p.user == user) {
                    list.add(0, p);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            return Reply.data(out);
        });

        // {mobilenum, hphm, hpzl}: drops the plate from the user's plates; the answer is a
        // BaseResponse in data.
        server.register("delMyHphmList", true, r -> {
            ParkState.User user = r.user();
            String hphm = plate(r.param("hphm"));
            if (!st.myPlates.removeIf(p -> p.user == user && p.hphm.equals(hphm) && p.hpzl.equals(r.param("hpzl")))) {
                throw OpError.fail("常用车辆不存在");
            }
            return Reply.data(inner("删除成功"), "删除成功");
        });

        // {mobilenum, hphm, hpzl} -> VehicleInfo of the plate: parkstate "1" with its stay, or "0".
        server.register("getParkInfoByHphm", true, r -> {
            r.user();
            Map<String, Object> info = new LinkedHashMap<>();
            String hphm = plate(r.require("hphm", "请输入车牌号码"));
            info.put("hphm", hphm);
            info.put("hpzl", r.param("hpzl"));
            parking(st, hphm, r.param("hpzl"), info);
            return Reply.data(info);
        });

        // {mobilenum, uuid} -> GetParkpotBusinessFeeResponse of a lot stay, up to now.
        server.register("getParkpotBusinessFee", true, r -> {
            r.user();
            Business b = business(st, r.param("uuid"), false);
            LocalDateTime now = now();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("paymenttotal", total(st, b, now));
            out.put("payment", b.payment);
            out.put("paypreferential", b.preferential);
            return Reply.data(out);
        });

        // {mobilenum, uuid, couponum_day, couponum_night} -> GetRoadCalculateFee of an on-street
        // stay: paymentnow is what is due now.
        server.register("getRoadCalculateFee", true, r -> {
            r.user();
            Business b = business(st, r.param("uuid"), true);
            LocalDateTime now = now();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("paymentnow", due(st, b, now));
            out.put("payment", b.payment);
            out.put("paymentTotal", total(st, b, now));
            out.put("paypreferential", b.preferential);
            out.put("endTime", (b.out == null ? now : b.out).format(ParkState.TIME));
            out.put("holdingTime", minutes(b.in, b.out == null ? now : b.out));
            out.put("daydiscountnum", 0);
            out.put("nightdiscountnum", 0);
            out.put("is_use_coupon", "11".equals(b.parkbusinesstype) ? 1 : 0);
            return Reply.data(out);
        });

        // {mobilenum, uuid} -> RecordParkpotDetailResponse of a lot stay of the user's car.
        server.register("getParkpotBusinessInfo", true, r -> Reply.data(detail(st, own(st, r, false))));

        // {mobilenum, uuid} -> RecordRoadDetailResponse of an on-street stay of the user's car.
        server.register("getBusinessInfo", true, r -> Reply.data(detail(st, own(st, r, true))));

        // {uuid} -> ParkRecordPicResponse: the pictures the place took of the stay.
        server.register("getBusinessImgUrl", true, r -> {
            r.user();
            Business b = find(st, r.param("uuid"));
            if (b == null) {
                throw OpError.fail("停车记录不存在");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("imgList", b.photos);
            return Reply.data(out);
        });

        // {mobilenum, type, uuid}: hides an ended, settled stay of the user's car from the user's
        // history; the answer is a BaseResponse in data.
        server.register("deleteParkRecord", true, r -> {
            ParkState.User user = r.user();
            Business b = find(st, r.param("uuid"));
            if (b == null || !owns(st, user, b) || b.hiddenFor.contains(user)) {
                throw OpError.fail("停车记录不存在");
            }
            if (b.out == null || due(st, b, now()) > 0) {
                throw OpError.fail("该记录尚未结清，不能删除");
            }
            b.hiddenFor.add(user);
            return Reply.data(inner("删除成功"), "删除成功");
        });

        // {mobilenum, uuid, businesstype, payment} -> CouponToUseResponse: the user's best usable
        // parking coupon for the stay and amount, and how many are usable.
        server.register("getCouponToUse", true, r -> {
            ParkState.User user = r.user();
            Business b = find(st, r.param("uuid"));
            int payment = number(r.param("payment"));
            ParkState.UserCoupon best = null;
            int count = 0;
            for (ParkState.UserCoupon c : st.couponsOf(user, "0")) {
                if (b != null && applies(c, b, payment)) {
                    count++;
                    if (best == null || Math.min(c.amount, payment) > Math.min(best.amount, payment)) {
                        best = c;
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("couponid", best == null ? 0 : best.couponid);
            out.put("amount", best == null ? 0 : best.amount);
            out.put("title", best == null ? "" : best.title);
            out.put("couponnum", count);
            return Reply.data(out);
        });

        // {mobilenum} -> GetPayDesResponse: the free time after paying.
        server.register("getPayDescription", true, r -> {
            r.user();
            int free = st.seed.settings.sys_free_period_after_pay;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("has_pay_tips", free > 0 ? "1" : "0");
            out.put("pay_tip", "缴费后请于" + free + "分钟内驶离，超时将继续计费");
            return Reply.data(out);
        });

        // {mobilenum, paymode, totalfee, businesstype, uuid, paytime, paypreferential, couponid
        // ("" or "id,id")} -> PayResponse: the order of what the stay owes at paytime less the
        // coupons; once paid the stay is paid up to paytime and the coupons are used.
        server.register("toPrePay", true, r -> {
            ParkState.User user = r.user();
            Business b = find(st, r.param("uuid"));
            if (b == null) {
                throw OpError.fail("停车记录不存在");
            }
            LocalDateTime at = payTime(r.param("paytime"));
            int due = due(st, b, at);
            if (due <= 0) {
                throw OpError.fail("该停车记录无需缴费");
            }
            List<ParkState.UserCoupon> coupons = coupons(st, user, b, due, r.param("couponid"));
            int discount = 0;
            StringBuilder names = new StringBuilder();
            for (ParkState.UserCoupon c : coupons) {
                discount += c.amount;
                names.append(names.length() == 0 ? "" : "+").append(c.title);
            }
            int paidDiscount = Math.min(discount, due);
            int amount = due - paidDiscount;
            if (number(r.param("totalfee")) != amount) {
                throw OpError.fail("停车费用已变化，请重新获取后支付");
            }
            String paymode = r.param("paymode");
            PayOps.Order order = order(st, user, amount, paymode, "停车缴费 " + b.hphm + " " + b.placeName(), () -> {
                settle(b, at, amount, paidDiscount, paymode, names.toString());
                for (ParkState.UserCoupon c : coupons) {
                    st.useCoupon(c);
                }
            });
            return Reply.data(PayOps.payResponse(order));
        });

        // {mobilenum, paymode, totalfee, businesstype, parkinfos (JSON list of {uuid, payment})} ->
        // PayResponse: one order for several ended stays; once paid each of them is settled.
        server.register("toPrePayMore", true, r -> {
            ParkState.User user = r.user();
            JsonArray infos;
            try {
                infos = new Gson().fromJson(r.require("parkinfos", "请选择停车记录"), JsonArray.class);
            } catch (RuntimeException e) {
                throw OpError.fail("请选择停车记录");
            }
            LocalDateTime now = now();
            List<Business> list = new ArrayList<>();
            int amount = 0;
            for (JsonElement e : infos) {
                Business b = find(st, e.getAsJsonObject().get("uuid").getAsString());
                if (b == null || b.out == null || list.contains(b)) {
                    throw OpError.fail("停车记录不存在");
                }
                if (due(st, b, now) <= 0) {
                    throw OpError.fail(b.hphm + " " + b.placeName() + "的停车记录已缴清，请刷新后重试");
                }
                amount += due(st, b, now);
                list.add(b);
            }
            if (list.isEmpty()) {
                throw OpError.fail("请选择停车记录");
            }
            if (number(r.param("totalfee")) != amount) {
                throw OpError.fail("停车费用已变化，请重新获取后支付");
            }
            String paymode = r.param("paymode");
            PayOps.Order order = order(st, user, amount, paymode, "补缴停车费 " + list.get(0).hphm + " 共" + list.size() + "笔", () -> {
                for (Business b : list) {
                    settle(b, now, due(st, b, now), 0, paymode, "");
                }
            });
            return Reply.data(PayOps.payResponse(order));
        });
    }

    /** Reads the seed's stays: times are minutes before the server started. */
    private static void seed(ParkState st) {
        LocalDateTime start = now();
        for (JsonObject s : st.seed.businesses) {
            Business b = new Business();
            b.uuid = s.get("uuid").getAsString();
            b.hphm = s.get("hphm").getAsString();
            b.hpzl = s.get("hpzl").getAsString();
            b.place = place(st, s.get("place").getAsString());
            b.road = b.place.has("parkpointid");
            b.berth = s.has("berth") ? s.get("berth").getAsString() : "";
            if (s.has("parkbusinesstype")) {
                b.parkbusinesstype = s.get("parkbusinesstype").getAsString();
            }
            b.in = start.minusMinutes(s.get("inminutesago").getAsLong());
            for (int i = 1; i <= (s.has("photos") ? s.get("photos").getAsInt() : 0); i++) {
                b.photos.add("https://api.parking.example/static/business/" + b.uuid + "-" + i + ".jpg");
            }
            if (s.has("stayminutes")) {
                b.out = b.in.plusMinutes(s.get("stayminutes").getAsLong());
                b.fee = fee(st, b, b.out);
                if (s.has("paymode")) {
                    b.thirdpay = s.has("thirdpay") && s.get("thirdpay").getAsBoolean();
                    settle(b, b.out, b.fee, 0, s.get("paymode").getAsString(), "");
                }
            }
            st.businesses.add(b);
        }
    }

    private static JsonObject place(ParkState st, String id) {
        for (JsonObject p : st.seed.parkpots) {
            if (p.get("parkpotid").getAsString().equals(id)) {
                return p;
            }
        }
        for (JsonObject p : st.seed.parkpoints) {
            if (p.get("parkpointid").getAsString().equals(id)) {
                return p;
            }
        }
        throw new IllegalStateException("seed business at unknown place " + id);
    }

    static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    /** The fee of the stay from its start to the time: the lot's fee rule, or the berth's ratetype. */
    static int fee(ParkState st, Business b, LocalDateTime to) {
        if (!"11".equals(b.parkbusinesstype)) {
            return 0;
        }
        if (b.road) {
            ZoneId zone = ZoneId.systemDefault();
            try {
                return NBFeeUtils.parkingFee(b.place.get("ratetype").getAsString(), Date.from(b.in.atZone(zone).toInstant()),
                        Date.from(to.atZone(zone).toInstant()), b.hphm);
            } catch (ParseException e) {
                return 0;
            }
        }
        JsonObject rule = b.place.getAsJsonObject("fee");
        long minutes = minutes(b.in, to);
        if (minutes <= rule.get("freeminutes").getAsInt()) {
            return 0;
        }
        int cap = rule.get("daycap").getAsInt();
        long rest = minutes % 1440;
        int part = rest == 0 ? 0 : (int) Math.min(cap, rule.get("firsthour").getAsInt()
                + Math.max(0, (rest - 1) / 60) * rule.get("perhour").getAsInt());
        return (int) (minutes / 1440) * cap + part;
    }

    static int minutes(LocalDateTime from, LocalDateTime to) {
        return (int) Math.max(0, Duration.between(from, to).toMinutes());
    }

    /**
     * The fee the stay has run up at the time: an ended stay's fee, or, while the car is there, the
     * fee to the time; within the free time after a payment the fee stops at that payment.
     */
    static int total(ParkState st, Business b, LocalDateTime at) {
        if (b.out != null) {
            return b.fee;
        }
        LocalDateTime until = at;
        if (b.lastpay != null && at.isBefore(b.lastpay.plusMinutes(freeAfterPay(st, b)))) {
            until = b.lastpay;
        }
        return fee(st, b, until);
    }

    /** What the stay owes at the time. */
    static int due(ParkState st, Business b, LocalDateTime at) {
        return Math.max(0, total(st, b, at) - b.payment - b.preferential);
    }

    private static int freeAfterPay(ParkState st, Business b) {
        return b.road ? st.seed.settings.sys_free_period_after_pay : LOT_FREE_AFTER_PAY;
    }

    /** The stay is paid up to the time: amount paid, discount taken by coupons. */
    private static void settle(Business b, LocalDateTime at, int amount, int discount, String paymode, String discountName) {
        b.payment += amount;
        b.preferential += discount;
        b.lastpay = at;
        b.paymode = paymode;
        if (!discountName.isEmpty()) {
            b.discountName = discountName;
        }
    }

    /**
     * An order of amount fen; an amount the coupons cover whole needs no payment and is paid at once.
     */
    private static PayOps.Order order(ParkState st, ParkState.User user, int amount, String paymode, String detail,
                                      Runnable onPaid) throws OpError {
        if (amount > 0) {
            return PayOps.order(st, user, amount, paymode, "1", detail, onPaid);
        }
        if (paymode.isEmpty()) {
            throw OpError.fail("请选择支付方式");
        }
        PayOps.Order o = new PayOps.Order("C" + UUID.randomUUID().toString().replace("-", "").substring(0, 16),
                user, 0, paymode, "1", detail, onPaid);
        PayOps.paid(st, o);
        st.orders.put(o.lsh, o);
        return o;
    }

    /**
     * The coupons of the ids ("", "5" or "5,6"): the user's, usable, for parking at this place and
     * this amount; a coupon that can't be combined (usage_mode "0") only alone.
     */
    private static List<ParkState.UserCoupon> coupons(ParkState st, ParkState.User user, Business b, int due, String ids)
            throws OpError {
        List<ParkState.UserCoupon> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty() || "0".equals(id.trim())) {
                continue;
            }
            ParkState.UserCoupon found = null;
            for (ParkState.UserCoupon c : st.couponsOf(user, "0")) {
                if (String.valueOf(c.couponid).equals(id.trim())) {
                    found = c;
                }
            }
            if (found == null || !applies(found, b, due) || list.contains(found)) {
                throw OpError.fail("停车券不可用，请重新选择");
            }
            list.add(found);
        }
        for (ParkState.UserCoupon c : list) {
            if (list.size() > 1 && "0".equals(c.usage_mode)) {
                throw OpError.fail(c.title + "不可与其他停车券叠加使用");
            }
        }
        return list;
    }

    /** A parking coupon (discountkind "1") for everywhere or this place, whose minimum the amount reaches. */
    static boolean applies(ParkState.UserCoupon c, Business b, int amount) {
        return "1".equals(c.discountkind) && (c.parkpotid == null || c.parkpotid.isEmpty() || c.parkpotid.equals(b.placeId()))
                && amount > 0 && amount >= c.exceedamount;
    }

    private static LocalDateTime payTime(String paytime) {
        LocalDateTime now = now();
        try {
            LocalDateTime at = LocalDateTime.parse(paytime, ParkState.TIME);
            return at.isAfter(now) ? now : at;
        } catch (DateTimeParseException e) {
            return now;
        }
    }

    static Business find(ParkState st, String uuid) {
        for (Business b : st.businesses) {
            if (b.uuid.equals(uuid)) {
                return b;
            }
        }
        return null;
    }

    /** The stay of the uuid, on the street or at a lot. */
    private static Business business(ParkState st, String uuid, boolean road) throws OpError {
        Business b = find(st, uuid);
        if (b == null || b.road != road) {
            throw OpError.fail("停车记录不存在");
        }
        return b;
    }

    /** The stay of the request's uuid, of one of the user's cars. */
    private static Business own(ParkState st, Request r, boolean road) throws OpError {
        Business b = business(st, r.param("uuid"), road);
        if (!owns(st, r.user(), b)) {
            throw OpError.fail("停车记录不存在");
        }
        return b;
    }

    static boolean owns(ParkState st, ParkState.User user, Business b) {
        ParkState.Vehicle v = st.vehicle(b.hphm, b.hpzl);
        return v != null && v.owner == user;
    }

    private static boolean known(ParkState st, ParkState.User user, String hphm, String hpzl) {
        ParkState.Vehicle v = st.vehicle(hphm, hpzl);
        if (v != null && v.owner == user) {
            return true;
        }
        for (MyPlate p : st.myPlates) {
            if (p.user == user && p.hphm.equals(hphm) && p.hpzl.equals(hpzl)) {
                return true;
            }
        }
        return false;
    }

    private static void remember(ParkState st, ParkState.User user, String hphm, String hpzl) {
        st.myPlates.removeIf(p -> p.user == user && p.hphm.equals(hphm) && p.hpzl.equals(hpzl));
        st.myPlates.add(new MyPlate(user, hphm, hpzl));
    }

    /** The plate's ended stays that still owe, of the request's businesstype (1 on-street, 2 lot) and city. */
    private static List<Business> arrearsOf(ParkState st, Request r) throws OpError {
        String hphm = plate(r.require("hphm", "请输入车牌号码"));
        boolean road = !"2".equals(r.param("businesstype"));
        List<Business> list = new ArrayList<>();
        for (Business b : st.businesses) {
            if (b.hphm.equals(hphm) && b.hpzl.equals(r.param("hpzl")) && b.road == road && b.out != null
                    && due(st, b, now()) > 0 && inCity(b, r.param("regioncode"))) {
                list.add(b);
            }
        }
        return list;
    }

    /** A record in the city of the region code (its first four digits); every city without one. */
    private static boolean inCity(Business b, String regioncode) {
        return regioncode.length() < 4 || b.place.get("citycode").getAsString().equals(regioncode.substring(0, 4));
    }

    /** ParkRecordListResponse of a page of the stays, newest first. */
    private static Map<String, Object> page(ParkState st, List<Business> list, ParkState.User user, Request r) {
        list.sort(Comparator.comparing((Business b) -> b.in).reversed());
        int size = Math.max(1, number(r.param("pagesize")) == 0 ? 10 : number(r.param("pagesize")));
        int pagenum = Math.max(1, number(r.param("pagenum")));
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (pagenum - 1) * size; i < Math.min(list.size(), pagenum * size); i++) {
            items.add(item(st, list.get(i), user));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", items);
        out.put("totalcount", list.size());
        out.put("totalpages", (list.size() + size - 1) / size);
        return out;
    }

    /** The stay as the app's ParkRecordInfoItem. */
    private static Map<String, Object> item(ParkState st, Business b, ParkState.User user) {
        LocalDateTime end = b.out == null ? now() : b.out;
        ParkState.Vehicle v = st.vehicle(b.hphm, b.hpzl);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("uuid", b.uuid);
        out.put("hpzl", b.hpzl);
        out.put("hphm", b.hphm);
        out.put("parkname", b.placeName() + (b.berth.isEmpty() ? "" : " " + b.berth));
        out.put("parkpotid", b.placeId());
        out.put("area_name", regionName(st, b));
        out.put("areaid", b.place.get("regioncode").getAsString());
        out.put("businessstate", b.out == null ? "1" : "2");
        out.put("parktimestr", b.in.format(ParkState.TIME));
        out.put("leavetimestr", b.out == null ? "" : b.out.format(ParkState.TIME));
        out.put("leavebusinesstype", leaveType(st, b));
        out.put("paymenttotal", total(st, b, end));
        out.put("payment", b.payment);
        out.put("paypreferential", b.preferential);
        out.put("has_discount", b.preferential > 0 ? "1" : "0");
        out.put("discount_name", b.discountName);
        out.put("preferentialmsg", b.preferential > 0 ? b.discountName + "优惠" + PayOps.yuan(b.preferential) + "元" : "");
        out.put("is_third_pay", b.thirdpay ? "1" : "0");
        out.put("holdingtime", minutes(b.in, end));
        out.put("groupid", b.place.get("groupid").getAsString());
        out.put("groupname", b.place.get("groupname").getAsString());
        out.put("origroupid", b.place.get("groupid").getAsString());
        out.put("optunitName", b.place.get("groupname").getAsString() + "停车运营");
        out.put("is_local", "3309".equals(b.place.get("citycode").getAsString()) ? "1" : "0");
        out.put("authenticatedstate", v != null && v.owner == user ? v.authenticatedstate : "0");
        return out;
    }

    /** 21 left free, 22 monthly pass, 24 left paid, 25 left owing; "" while parked. */
    private static String leaveType(ParkState st, Business b) {
        if (b.out == null) {
            return "";
        }
        if ("12".equals(b.parkbusinesstype)) {
            return "22";
        }
        if (due(st, b, b.out) > 0) {
            return "25";
        }
        return b.fee == 0 ? "21" : "24";
    }

    /** The stay as the app's RecordParkpotDetailResponse or RecordRoadDetailResponse. */
    private static Map<String, Object> detail(ParkState st, Business b) {
        Map<String, Object> out = new LinkedHashMap<>();
        LocalDateTime end = b.out == null ? now() : b.out;
        String leave = leaveType(st, b);
        out.put("uuid", b.uuid);
        out.put(b.road ? "parkpointname" : "parkpotname", b.placeName() + (b.berth.isEmpty() ? "" : " " + b.berth));
        out.put("hphm", b.hphm);
        out.put("hpzl", b.hpzl);
        out.put("hpzlstr", "01".equals(b.hpzl) ? "大型汽车" : "51".equals(b.hpzl) || "52".equals(b.hpzl) ? "新能源汽车" : "小型汽车");
        out.put("parktimestr", b.in.format(ParkState.TIME));
        out.put("leavetimestr", b.out == null ? "" : b.out.format(ParkState.TIME));
        out.put("leavebusinesstype", leave);
        out.put("leavebusinesstypestr", leave.isEmpty() ? "在场" : Map.of("21", "免费离开", "22", "包月离开", "24", "付费离开",
                "25", "欠费离开").get(leave));
        out.put("paymenttotal", total(st, b, end));
        out.put("payment", b.payment);
        out.put("paypreferential", b.preferential);
        out.put("has_discount", b.preferential > 0 ? "1" : "0");
        out.put("discount_name", b.discountName);
        out.put("couponname", b.discountName);
        out.put("paymodestr", b.lastpay == null ? "" : b.thirdpay ? "现场" : payModeName(b.paymode));
        out.put("lastpaytime", b.lastpay == null ? "" : b.lastpay.format(ParkState.TIME));
        out.put("hasthirdpay", b.thirdpay ? "1" : "0");
        out.put("invoicestate", "0");
        return out;
    }

    private static String payModeName(String paymode) {
        switch (paymode) {
            case "1":
                return "余额";
            case "2":
            case "12":
                return "微信";
            case "3":
            case "13":
                return "支付宝";
            case "4":
                return "一网通";
            case "5":
                return "农行";
            case "70":
                return "市民卡";
            default:
                return "其他";
        }
    }

    /**
     * Fills the app's VehicleInfo of a plate from its stays: parkstate "1" with the open stay (uuid
     * is the stay's, paymenttotal what is due now, freesecond the seconds paid for), else "0"; and
     * how many ended stays of the plate still owe.
     */
    static void parking(ParkState st, String hphm, String hpzl, Map<String, Object> info) {
        LocalDateTime now = now();
        int arrears = 0;
        Business open = null;
        for (Business b : st.businesses) {
            if (b.hphm.equals(hphm) && b.hpzl.equals(hpzl)) {
                if (b.out == null) {
                    open = b;
                } else if (due(st, b, now) > 0) {
                    arrears++;
                }
            }
        }
        info.put("repaycount", arrears);
        info.put("repaycount_warn_hphm", arrears);
        info.put("parkstate", open == null ? "0" : "1");
        if (open == null) {
            return;
        }
        int seconds = (int) Duration.between(open.in, now).getSeconds();
        int paidSeconds = open.lastpay == null ? 0 : (int) Duration.between(open.in, open.lastpay).getSeconds();
        info.put("uuid", open.uuid);
        info.put("businesstype", open.businesstype());
        info.put("parkbusinesstype", open.parkbusinesstype);
        info.put("parkpointid", open.placeId());
        info.put("parkname", open.placeName());
        info.put("parklotnum", open.berth);
        info.put("ratetype", open.road ? open.place.get("ratetype").getAsString() : "");
        info.put("parktimestr", open.in.format(ParkState.TIME));
        info.put("lastpaytime", open.lastpay == null ? "" : open.lastpay.format(ParkState.TIME));
        info.put("hodingtime", seconds / 60);
        info.put("hodingsecond", seconds);
        info.put("freetime", paidSeconds / 60);
        info.put("freesecond", paidSeconds);
        info.put("paymenttotal", due(st, open, now));
        info.put("payment", open.payment);
        info.put("paypreferential", open.preferential);
        info.put("is_local", "3309".equals(open.place.get("citycode").getAsString()) ? "1" : "0");
        info.put("areaid", open.place.get("regioncode").getAsString());
        info.put("area_name", regionName(st, open));
        info.put("groupid", open.place.get("groupid").getAsString());
    }

    /** Puts into a VehicleListResponse how many ended stays of the user's cars still owe. */
    static void arrears(ParkState st, ParkState.User user, Map<String, Object> out) {
        LocalDateTime now = now();
        int lots = 0;
        int road = 0;
        for (Business b : st.businesses) {
            if (b.out != null && owns(st, user, b) && due(st, b, now) > 0) {
                if (b.road) {
                    road++;
                } else {
                    lots++;
                }
            }
        }
        out.put("repaycount_warn", lots + road);
        out.put("countParkpotBusiness", lots);
        out.put("countParkpointBusiness", road);
    }

    private static String regionName(ParkState st, Business b) {
        String code = b.place.get("regioncode").getAsString();
        for (Seed.Region region : st.seed.regions) {
            if (region.code.equals(code)) {
                return region.name;
            }
        }
        return "";
    }

    private static Map<String, Object> inner(String description) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result", 0);
        out.put("errorcode", 0);
        out.put("description", description);
        return out;
    }

    static String plate(String hphm) {
        return hphm.trim().toUpperCase(Locale.ROOT);
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

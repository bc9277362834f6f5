// Stand-in for the app's backend server: parking coupons (the coupon centre, activities, the account's coupons) and time tickets.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The coupon operations. The seed's coupons (kinds, DiscountInfoItem) are claimed one each per
 * account, in the coupon centre or through an activity, while their dates run; the account then
 * holds a ParkState.UserCoupon. Time tickets (the seed's timeTickets) are bought as orders
 * (PayOps); once paid, the account holds their uses until the end of their months.
 */
final class CouponOps {

    /** Time tickets an account bought, serialised as the app's AccountCouponTimeItem. */
    static final class TimeCoupon {
        int discountid;
        String title;
        String discountkind;
        String discounttype;
        String couponinfo;
        String parkpotname;
        int actualnum;
        int totalnum;
        String startdate;
        String enddate;
        String sendtime;
        int days;
        String couponstate = "0";
        transient ParkState.User owner;
    }

    private CouponOps() {
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** The seed item with this discountid, or an error reply. */
    private static JsonObject find(List<JsonObject> items, int discountid, String whenMissing) throws OpError {
        for (JsonObject item : items) {
            if (item.get("discountid").getAsInt() == discountid) {
                return item;
            }
        }
        throw OpError.fail(whenMissing);
    }

    /** A seed item whose dates (startdatestr/enddatestr) hold today, or an error reply. */
    private static void checkRunning(JsonObject item, String start, String end) throws OpError {
        if (item.get(start).getAsString().compareTo(today()) > 0) {
            throw OpError.fail("活动未开始");
        }
        if (item.get(end).getAsString().compareTo(today()) < 0) {
            throw OpError.fail("活动已结束");
        }
    }

    private static boolean holds(ParkState st, ParkState.User user, int discountid) {
        for (ParkState.UserCoupon c : st.userCoupons) {
            if (c.owner == user && c.discountid == discountid) {
                return true;
            }
        }
        return false;
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();
        List<TimeCoupon> timeCoupons = new ArrayList<>();

        // {mobilenum, pagenum, pagesize} -> DiscountListResponse: the coupons the account can
        // still claim, and those whose dates have ended (discountstate "2").
        server.register("getDiscountList", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject kind : st.seed.coupons) {
                if (!holds(st, r.user(), kind.get("discountid").getAsInt())) {
                    JsonObject item = kind.deepCopy();
                    if (kind.get("enddatestr").getAsString().compareTo(today()) < 0) {
                        item.addProperty("discountstate", "2");
                    }
                    list.add(item);
                }
            }
            return Reply.data(WalletOps.page(list, r));
        });

        // {mobilenum, discountid}: the account claims one coupon of the kind while it runs. No data.
        server.register("lyDiscount", true, r -> {
            JsonObject kind = find(st.seed.coupons, WalletOps.number(r, "discountid", 0), "停车券不存在");
            checkRunning(kind, "startdatestr", "enddatestr");
            if (holds(st, r.user(), kind.get("discountid").getAsInt())) {
                throw OpError.fail("您已领取过该停车券");
            }
            st.giveCoupon(r.user(), kind);
            return Reply.none("领取成功");
        });

        // {mobilenum, couponstate "0" usable / "1" used / "2" expired, pagenum, pagesize,
        // [usage_mode], [couponid: the best one, put first]} -> TicketInfoListResponse, newest first.
        server.register("getCouponList", true, r -> {
            String usageMode = r.param("usage_mode");
            int best = WalletOps.number(r, "couponid", 0);
            List<ParkState.UserCoupon> list = new ArrayList<>();
            for (ParkState.UserCoupon c : st.couponsOf(r.user(), r.param("couponstate").isEmpty() ? "0" : r.param("couponstate"))) {
                if (usageMode.isEmpty() || usageMode.equals(c.usage_mode)) {
                    list.add(0, c);
                }
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).couponid == best) {
                    list.add(0, list.remove(i));
                    break;
                }
            }
            return Reply.data(WalletOps.page(list, r));
        });

        // {mobilenum, activityid} -> ActivityInfoResponse: the activity and the coupons (DiscountInfoBean) it gives.
        server.register("getActivityInfo", true, r -> {
            JsonObject activity = activity(st, r);
            JsonObject out = activity.deepCopy();
            out.remove("discountids");
            JsonArray list = new JsonArray();
            for (JsonElement id : activity.getAsJsonArray("discountids")) {
                list.add(find(st.seed.coupons, id.getAsInt(), "停车券不存在"));
            }
            out.add("list", list);
            return Reply.data(out);
        });

        // {mobilenum, activityid}: while the activity runs, the account claims its coupons, once.
        // Data: {list} of the coupons given.
        server.register("lyActivity", true, r -> {
            JsonObject activity = activity(st, r);
            checkRunning(activity, "startdate", "enddate");
            List<JsonObject> kinds = new ArrayList<>();
            for (JsonElement id : activity.getAsJsonArray("discountids")) {
                if (holds(st, r.user(), id.getAsInt())) {
                    throw OpError.fail("您已领取过该活动的停车券");
                }
                kinds.add(find(st.seed.coupons, id.getAsInt(), "停车券不存在"));
            }
            List<ParkState.UserCoupon> given = new ArrayList<>();
            for (JsonObject kind : kinds) {
                given.add(st.giveCoupon(r.user(), kind));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", given);
            return Reply.data(out, "领取成功");
        });

        // {mobilenum, pagenum, pagesize, couponstate "0"} -> GetDiscountTimeListResponse: the time
        // tickets on sale today (DiscountTimeItem).
        server.register("getDiscountTimeList", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ticket : st.seed.timeTickets) {
                if ("1".equals(ticket.get("discountstate").getAsString())
                        && ticket.get("startdatestr").getAsString().compareTo(today()) <= 0
                        && ticket.get("enddatestr").getAsString().compareTo(today()) >= 0) {
                    list.add(ticket);
                }
            }
            return Reply.data(WalletOps.page(list, r));
        });

        // {mobilenum, discountid, num} -> GetPrePayForDiscountResponse {totalfee_discount: the price of num tickets}.
        server.register("getPrePayForDiscount", true, r -> {
            JsonObject ticket = ticket(st, r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("totalfee_discount", ticket.get("price").getAsInt() * WalletOps.number(r, "num", 1));
            return Reply.data(out);
        });

        // {mobilenum, discountid, num, totalfee, paymode} -> PayResponse of the order; once paid,
        // the account holds num times the ticket's uses for its months from today.
        server.register("toDiscountTimePrePay", true, r -> {
            ParkState.User user = r.user();
            JsonObject ticket = ticket(st, r);
            int num = WalletOps.number(r, "num", 1);
            int fee = ticket.get("price").getAsInt() * num;
            if (WalletOps.number(r, "totalfee", fee) != fee) {
                throw OpError.fail("支付金额有误，请重新下单");
            }
            String title = ticket.get("title").getAsString();
            PayOps.Order o = PayOps.order(st, user, fee, r.param("paymode"), WalletOps.PAYMENT,
                    "购买" + title + "×" + num, () -> {
                        LocalDate start = LocalDate.now();
                        LocalDate end = start.plusMonths(ticket.get("monthnum").getAsInt()).minusDays(1);
                        TimeCoupon c = new TimeCoupon();
                        c.discountid = ticket.get("discountid").getAsInt();
                        c.title = title;
                        c.discountkind = ticket.get("discountkind").getAsString();
                        c.discounttype = ticket.get("discounttype").getAsString();
                        c.couponinfo = ticket.get("discountinfo").getAsString();
                        c.parkpotname = ticket.get("parkpotname").getAsString();
                        c.totalnum = ticket.get("discountnum").getAsInt() * num;
                        c.actualnum = c.totalnum;
                        c.startdate = start.format(DateTimeFormatter.BASIC_ISO_DATE);
                        c.enddate = end.format(DateTimeFormatter.BASIC_ISO_DATE);
                        c.days = (int) (end.toEpochDay() - start.toEpochDay()) + 1;
                        c.sendtime = ParkState.now();
                        c.owner = user;
                        timeCoupons.add(c);
                    });
            return Reply.data(PayOps.payResponse(o));
        });

        // {mobilenum, pagenum, pagesize, couponstate "0" valid / "2" ended} ->
        // GetAccountCouponTimeListResponse: the account's time tickets, newest first.
        server.register("getAccountCouponTimeList", true, r -> {
            String state = r.param("couponstate").isEmpty() ? "0" : r.param("couponstate");
            String now = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
            List<TimeCoupon> list = new ArrayList<>();
            for (TimeCoupon c : timeCoupons) {
                c.couponstate = c.enddate.compareTo(now) < 0 ? "2" : "0";
                if (c.owner == r.user() && c.couponstate.equals(state)) {
                    list.add(0, c);
                }
            }
            return Reply.data(WalletOps.page(list, r));
        });
    }

    private static JsonObject activity(ParkState st, Request r) throws OpError {
        int id = WalletOps.number(r, "activityid", 0);
        for (JsonObject a : st.seed.activities) {
            if (a.get("activityid").getAsInt() == id) {
                return a;
            }
        }
        throw OpError.fail("活动不存在");
    }

    /** The time ticket on sale of discountid, and num within 1..maxnum, or an error reply. */
    private static JsonObject ticket(ParkState st, Request r) throws OpError {
        JsonObject ticket = find(st.seed.timeTickets, WalletOps.number(r, "discountid", 0), "时长券不存在");
        checkRunning(ticket, "startdatestr", "enddatestr");
        int num = WalletOps.number(r, "num", 1);
        int max = ticket.get("maxnum").getAsInt();
        if (num < 1 || num > max) {
            throw OpError.fail("每次可购买1至" + max + "张");
        }
        return ticket;
    }
}

// Stand-in for the app's backend server: the user centre (account type, profile, avatar, switches, cancellation, road-monthly groups), news and likes, points and credit, feedback.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The user centre's operations. What they keep per account (points transactions, credit repairs,
 * feedback, news likes, avatars) lives in one {@link Records} per server; seed accounts
 * ("accounts" in park.json) start with their points history and credit repairs.
 */
final class UserCentreOps {

    /** A points transaction, serialised as the app's TransInfoItem: transtype "1" spent (score negative), "2" earned. */
    static final class ScoreTrans {
        int score;
        String transtype;
        String transdetail;
        String transtimestr;
        transient ParkState.User user;
    }

    /** A credit repair (an arrears paid later), as the app's FixDetail, with the points it earned. */
    static final class Fix {
        String parkpointname;
        String hphm;
        int payment;
        String leavetime;
        transient String fixtime;
        transient int point;
        transient ParkState.User user;
    }

    /** A feedback, serialised as the app's SuggestInfoItem; suggeststate "0" waits for a reply. */
    static final class Suggest {
        int pid;
        String content;
        List<String> imglist = new ArrayList<>();
        String inserttimestr;
        String reply;
        String replytimestr;
        String suggeststate = "0";
        transient ParkState.User user;
    }

    /** What the user centre keeps, newest last. */
    static final class Records {
        final List<ScoreTrans> scoreTrans = new ArrayList<>();
        final List<Fix> fixes = new ArrayList<>();
        final List<Suggest> suggests = new ArrayList<>();
        /** "accountid|newsid" of each like. */
        final Set<String> likes = new HashSet<>();
        /** Uploaded pictures by the path the server gave them. */
        final Map<String, byte[]> images = new LinkedHashMap<>();
    }

    private UserCentreOps() {
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();
        Records rec = new Records();
        seedAccounts(st, rec);

        // {mobilenum}: switches the account between ordinary ("0") and enterprise ("1"). No data.
        server.register("changeAccountType", true, r -> {
            ParkState.User user = r.user();
            user.account_type = "0".equals(user.account_type) ? "1" : "0";
            return Reply.none("切换成功");
        });

        // {mobilenum, nickname, sex, birthday}: the profile. No data.
        server.register("saveAccountInfo", true, r -> {
            ParkState.User user = r.user();
            String nickname = r.require("nickname", "请输入昵称");
            String sex = r.param("sex");
            if (!sex.equals("1") && !sex.equals("2")) {
                throw OpError.fail("请选择性别");
            }
            String birthday = r.param("birthday");
            if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw OpError.fail("生日格式不正确");
            }
            user.nickname = nickname;
            user.sex = Integer.parseInt(sex);
            user.birthday = birthday;
            return Reply.none("保存成功");
        });

        // multipart {mobilenum} + file -> UploadImageResponse {headsimgpath}: the account's new avatar.
        server.register("uploadHeadImage", true, r -> {
            ParkState.User user = r.user();
            if (r.files.isEmpty() || r.files.get(0).bytes.length == 0) {
                throw OpError.fail("请选择头像图片");
            }
            String path = "upload/head/" + user.accountid + "-" + (rec.images.size() + 1) + ".jpg";
            rec.images.put(path, r.files.get(0).bytes);
            user.headsimgpath = path;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("headsimgpath", path);
            return Reply.data(out, "上传成功");
        });

        // {mobilenum, messagepush, sms}: the notification switches, "1" on / "0" off. No data.
        server.register("settingSwitch", true, r -> {
            ParkState.User user = r.user();
            user.messagepush = onOff(r.param("messagepush"));
            user.sms = onOff(r.param("sms"));
            return Reply.none("设置成功");
        });

        // {mobilenum} -> AppealCancelResponse: errors_state "1" with what stands in the way
        // (a balance not refunded, cars still bound), else "0" and the account is closed.
        server.register("closeAccountInfoNew", true, r -> {
            ParkState.User user = r.user();
            List<String> reasons = new ArrayList<>();
            if (user.sysbalance > 0) {
                reasons.add("账户余额尚未退款");
            }
            if (!st.vehiclesOf(user).isEmpty()) {
                reasons.add("账户下还有绑定的车辆");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            if (!reasons.isEmpty()) {
                out.put("errors_state", "1");
                out.put("error_msg", String.join("，", reasons) + "，暂不能注销");
                return Reply.data(out);
            }
            st.users.remove(user.mobilenum);
            user.loginPin = null;
            st.endSessions(user);
            out.put("errors_state", "0");
            out.put("error_msg", "");
            return Reply.data(out, "注销成功");
        });

        // {mobilenum, regioncode} -> GroupListResponse: the road-monthly groups of the berths in the region.
        server.register("getGroupList", true, r -> {
            String region = r.param("regioncode");
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (JsonObject p : st.seed.parkpoints) {
                if (region.isEmpty() || Seed.inRegion(List.of(region), p.get("regioncode").getAsString())) {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("groupid", p.get("groupid").getAsString());
                    g.put("groupname", p.get("groupname").getAsString());
                    groups.putIfAbsent(p.get("groupid").getAsString(), g);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", new ArrayList<>(groups.values()));
            return Reply.data(out);
        });

        // {} -> CategoryItemResponse {categorylist}.
        server.register("getCategoryInfo", false, r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("categorylist", st.seed.newsCategories);
            return Reply.data(out);
        });

        // {catid, pagenum, pagesize} -> NewListInfoResponse {newlist}: the category's news, newest first.
        server.register("getNewsListInfo", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : st.seed.news) {
                if (n.get("catid").getAsString().equals(r.param("catid"))) {
                    list.add(n);
                }
            }
            list.sort((a, b) -> b.get("createtime").getAsString().compareTo(a.get("createtime").getAsString()));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("newlist", page(list, r).list);
            return Reply.data(out);
        });

        // {mobilenum, newsid} -> {is_good "1"/"0"}: whether the user likes the news.
        server.register("queryIsgoodForUser", true, r -> {
            news(st, r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("is_good", rec.likes.contains(r.user().accountid + "|" + r.param("newsid")) ? "1" : "0");
            return Reply.data(out);
        });

        // {mobilenum, newsid, type}: "1" like, "0" undo the like, "2" shared. No data.
        server.register("updateNews", true, r -> {
            JsonObject n = news(st, r);
            String like = r.user().accountid + "|" + r.param("newsid");
            switch (r.param("type")) {
                case "1":
                    if (!rec.likes.add(like)) {
                        throw OpError.fail("您已经点过赞了");
                    }
                    n.addProperty("goodnum", n.get("goodnum").getAsInt() + 1);
                    return Reply.none("点赞成功");
                case "0":
                    if (!rec.likes.remove(like)) {
                        throw OpError.fail("您还没有点赞");
                    }
                    n.addProperty("goodnum", n.get("goodnum").getAsInt() - 1);
                    return Reply.none("已取消点赞");
                case "2":
                    n.addProperty("sharenum", n.get("sharenum").getAsInt() + 1);
                    return Reply.none("分享成功");
                default:
                    throw OpError.fail("操作类型不正确");
            }
        });

        // {mobilenum, pagenum, pagesize} -> IntegralDiscountListResponse: the coupons bought with points.
        server.register("getIntegralDiscountList", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.seed.coupons) {
                if (c.get("score").getAsInt() > 0) {
                    list.add(c);
                }
            }
            return Reply.data(page(list, r).reply());
        });

        // {mobilenum, discountid}: spends the coupon's points for one of it; refused with too few points.
        server.register("exchangeIntegralDiscount", true, r -> {
            ParkState.User user = r.user();
            JsonObject coupon = null;
            for (JsonObject c : st.seed.coupons) {
                if (c.get("discountid").getAsString().equals(r.param("discountid")) && c.get("score").getAsInt() > 0) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                throw OpError.fail("该停车券不能用积分兑换");
            }
            int score = coupon.get("score").getAsInt();
            if (user.points < score) {
                throw OpError.fail("积分不足，无法兑换");
            }
            user.points -= score;
            st.giveCoupon(user, coupon);
            addScore(rec, user, -score, "1", "兑换" + coupon.get("title").getAsString(), ParkState.now());
            return Reply.none("兑换成功");
        });

        // {mobilenum, pagenum, pagesize} -> ScroeTransListResponse: the points transactions, newest first.
        server.register("getScroeTransList", true, r -> {
            List<ScoreTrans> list = new ArrayList<>();
            for (ScoreTrans t : rec.scoreTrans) {
                if (t.user == r.user()) {
                    list.add(0, t);
                }
            }
            return Reply.data(page(list, r).reply());
        });

        // {mobilenum} -> FixListResponse: the credit repairs, their points and today's points.
        server.register("getFixDetail", true, r -> {
            List<Fix> list = new ArrayList<>();
            int points = 0;
            int today = 0;
            for (Fix f : rec.fixes) {
                if (f.user == r.user()) {
                    list.add(0, f);
                    points += f.point;
                    today += f.fixtime.startsWith(LocalDate.now().toString()) ? f.point : 0;
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("fix_list", list);
            out.put("fix_count", list.size());
            out.put("fix_point", points);
            out.put("today_fix_point", today);
            return Reply.data(out);
        });

        // {mobilenum, pagenum, pagesize} -> SuggestListResponse: the user's feedback, newest first.
        server.register("getSuggestList", true, r -> {
            List<Suggest> list = new ArrayList<>();
            for (Suggest s : rec.suggests) {
                if (s.user == r.user()) {
                    list.add(0, s);
                }
            }
            return Reply.data(page(list, r).reply());
        });

        // {mobilenum, content} [+ files]: a feedback; an empty text is refused. No data.
        server.register("uploadSuggest", true, r -> {
            Suggest s = new Suggest();
            s.content = r.require("content", "请输入反馈内容");
            s.pid = rec.suggests.size() + 1;
            s.inserttimestr = ParkState.now();
            s.user = r.user();
            for (Request.Upload f : r.files) {
                String path = "upload/suggest/" + s.pid + "-" + (s.imglist.size() + 1) + ".jpg";
                rec.images.put(path, f.bytes);
                s.imglist.add(path);
            }
            rec.suggests.add(s);
            return Reply.none("反馈成功");
        });
    }

    /** The seed accounts with their points history (points are its sum) and credit repairs. */
    private static void seedAccounts(ParkState st, Records rec) {
        Gson gson = new Gson();
        for (JsonObject a : st.seed.accounts) {
            ParkState.User user = st.newUser(a.get("mobilenum").getAsString());
            user.nickname = a.get("nickname").getAsString();
            for (JsonElement e : a.getAsJsonArray("scoreTrans")) {
                ScoreTrans t = gson.fromJson(e, ScoreTrans.class);
                addScore(rec, user, t.score, t.transtype, t.transdetail, t.transtimestr);
                user.points += t.score;
            }
            for (JsonElement e : a.getAsJsonArray("fixes")) {
                JsonObject o = e.getAsJsonObject();
                Fix f = gson.fromJson(o, Fix.class);
                f.fixtime = o.get("fixtime").getAsString();
                f.point = o.get("point").getAsInt();
                f.user = user;
                rec.fixes.add(f);
            }
        }
    }

    private static void addScore(Records rec, ParkState.User user, int score, String transtype, String detail, String time) {
        ScoreTrans t = new ScoreTrans();
        t.score = score;
        t.transtype = transtype;
        t.transdetail = detail;
        t.transtimestr = time;
        t.user = user;
        rec.scoreTrans.add(t);
    }

    private static int onOff(String value) throws OpError {
        if (!value.equals("0") && !value.equals("1")) {
            throw OpError.fail("开关参数不正确");
        }
        return Integer.parseInt(value);
    }

    private static JsonObject news(ParkState st, Request r) throws OpError {
        for (JsonObject n : st.seed.news) {
            if (n.get("newsid").getAsString().equals(r.param("newsid"))) {
                return n;
            }
        }
        throw OpError.fail("资讯不存在");
    }

    /** One page of a list: pagenum from 1, pagesize items (10 when not sent). */
    private static <T> Page<T> page(List<T> all, Request r) {
        int size = r.param("pagesize").isEmpty() ? 10 : Math.max(1, Integer.parseInt(r.param("pagesize")));
        int num = r.param("pagenum").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.param("pagenum")));
        int from = Math.min(all.size(), (num - 1) * size);
        return new Page<>(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), (all.size() + size - 1) / size);
    }

    private static final class Page<T> {
        final List<T> list;
        final int totalpages;

        Page(List<T> list, int totalpages) {
            this.list = list;
            this.totalpages = totalpages;
        }

        /** {list, totalpages}, as the app's paged responses read it. */
        Map<String, Object> reply() {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            out.put("totalpages", totalpages);
            return out;
        }
    }
}

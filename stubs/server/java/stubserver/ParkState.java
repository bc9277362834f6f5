// Stand-in for the app's backend server: its state in memory (seed data, users, cars, sessions, SMS codes).
package stubserver;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Everything the server knows. Users, cars and sessions start empty; the rest comes from the seed. */
public class ParkState {

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** How long an SMS code stays valid. */
    static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000L;

    /** An account. Serialised as the app's UserBean; the transient fields stay on the server. */
    public static class User {
        public int accountid;
        public String mobilenum;
        public String nickname;
        public int sex;
        public String birthday;
        public String regtime;
        public String headsimgpath;
        public int sysbalance;
        public int couponnum;
        public int points;
        public int messagepush = 1;
        public int sms = 1;
        public String preferentialpay = "0";
        public String is_sign = "0";
        public String account_type = "0";
        public String is_bind_black = "0";
        public String yzyth_open_state = "0";
        public String yzyth_signtime;
        /** The SMS code of the last login; getKey checks it. Null once logged out. */
        transient String loginPin;
        /** Region code -> the user's own menu order ("1,2,5"). */
        transient Map<String, String> menuOrder = new HashMap<>();
        transient String referrer;
    }

    /** A car bound to an account. */
    public static class Vehicle {
        public String uuid;
        public String hpzl;
        public String hphm;
        /** "1" once the owner proved it is theirs. */
        public String authenticatedstate = "0";
        public String isautopay = "0";
        /** "1" once the Alipay parking assistant is on for the car. */
        public transient String zfbtczs_state = "0";
        public transient User owner;
    }

    /**
     * A coupon an account holds, serialised as the app's TicketInfoItem. couponstate: "0" usable,
     * "1" used, "2" expired (its end date has passed); see {@link #couponState}.
     */
    public static class UserCoupon {
        public int couponid;
        public String title;
        public String discountkind;
        public String discounttype;
        public String usage_mode;
        public int amount;
        public int exceedamount;
        public String couponinfo;
        public String parkpotid;
        public String parkpotname;
        public String startdate;
        public String enddate;
        public String enddatestr;
        public String usetimestr;
        public String couponstate = "0";
        public String hphm;
        public String hpzl;
        public String extid;
        public int days;
        /** The seed coupon (discountid) it was made from. */
        public transient int discountid;
        public transient User owner;
    }

    /**
     * What a user sent for the backend's staff to check by hand: a licence photo for an owner
     * certification ("auth"), a bind by licence ("bind") or an appeal for a plate bound by someone
     * else ("appeal", with the photo or with an SMS code). It waits: nobody checks it here.
     */
    public static class Verification {
        public String kind;
        public String hpzl;
        public String hphm;
        public String time;
        public transient User user;
        public transient byte[] photo;
    }

    public static class Session {
        public final int id;
        public final User user;
        String key;
        long keyIssuedAt;

        Session(int id, User user) {
            this.id = id;
            this.user = user;
        }

        public String key() {
            return key;
        }
    }

    private static final class SmsCode {
        final String code;
        final long madeAt;

        SmsCode(String code, long madeAt) {
            this.code = code;
            this.madeAt = madeAt;
        }
    }

    public final Seed seed;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Vehicle> vehicles = new ArrayList<>();
    final Map<Integer, Session> sessions = new HashMap<>();
    /** Orders by order number (lsh), and the accounts' transactions, oldest first (PayOps). */
    final Map<String, PayOps.Order> orders = new LinkedHashMap<>();
    final List<PayOps.Trans> trans = new ArrayList<>();
    /** The coupons the accounts hold, in the order they were given. */
    public final List<UserCoupon> userCoupons = new ArrayList<>();
    /** Licence photos and appeals waiting for the staff, oldest first (VehicleOps). */
    public final List<Verification> verifications = new ArrayList<>();
    /** The parking stays per plate, the plates accounts looked up, the captcha tickets handed out (BusinessOps). */
    final List<BusinessOps.Business> businesses = new ArrayList<>();
    final List<BusinessOps.MyPlate> myPlates = new ArrayList<>();
    final Map<String, User> captchaTickets = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextSessionId = 10001;
    private int nextAccountId = 1;
    long keyLifetimeMillis = 2 * 60 * 60 * 1000L;
    String maintenance;
    /** The crash logs the app uploaded (AppOps). */
    final List<Request.Upload> crashLogs = new ArrayList<>();
    /** Sends the user's charging wallets back and says how much (ChargeOps); the balance refund calls it. */
    java.util.function.ToIntFunction<User> chargingWalletRefund;
    /** How far the server's clock runs ahead of the machine's (FakeParkServer.passTime). */
    long clockOffsetMillis;

    ParkState(Seed seed) {
        this.seed = seed;
        this.maintenance = seed.maintenance;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The server's clock, in epoch milliseconds: what charging sessions are timed by. */
    long clockMillis() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    static void checkPhone(String phone) throws OpError {
        if (!phone.matches("1\\d{10}")) {
            throw OpError.fail("请输入正确的手机号码");
        }
    }

    /** Makes a 6-digit SMS code for the phone and purpose ("login", "bind", ...) and "sends" it: prints it. */
    String makeCode(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + "|" + phone, new SmsCode(code, System.currentTimeMillis()));
        lastCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the code sent to the phone for the purpose. */
    void useCode(String purpose, String phone, String code) throws OpError {
        SmsCode sent = codes.get(purpose + "|" + phone);
        if (sent == null) {
            throw OpError.fail("请先获取验证码");
        }
        if (System.currentTimeMillis() - sent.madeAt > CODE_LIFETIME_MILLIS) {
            codes.remove(purpose + "|" + phone);
            throw OpError.fail("验证码已过期,请重新获取");
        }
        if (!sent.code.equals(code)) {
            throw OpError.fail("验证码错误");
        }
        codes.remove(purpose + "|" + phone);
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    User newUser(String phone) {
        User u = new User();
        u.accountid = nextAccountId++;
        u.mobilenum = phone;
        u.nickname = phone.substring(0, 3) + "****" + phone.substring(7);
        u.regtime = now();
        users.put(phone, u);
        return u;
    }

    /** A new session for the user; the user's earlier sessions end. */
    Session openSession(User user) {
        sessions.values().removeIf(s -> s.user == user);
        Session s = new Session(nextSessionId++, user);
        rekey(s);
        sessions.put(s.id, s);
        return s;
    }

    void rekey(Session s) {
        StringBuilder key = new StringBuilder();
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        for (int i = 0; i < 16; i++) {
            key.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        s.key = key.toString();
        s.keyIssuedAt = System.currentTimeMillis();
    }

    boolean keyStale(Session s) {
        return System.currentTimeMillis() - s.keyIssuedAt >= keyLifetimeMillis;
    }

    Session currentSession(User user) {
        for (Session s : sessions.values()) {
            if (s.user == user) {
                return s;
            }
        }
        return null;
    }

    void endSessions(User user) {
        sessions.values().removeIf(s -> s.user == user);
    }

    List<Vehicle> vehiclesOf(User user) {
        List<Vehicle> list = new ArrayList<>();
        for (Vehicle v : vehicles) {
            if (v.owner == user) {
                list.add(v);
            }
        }
        return list;
    }

    Vehicle vehicle(String hphm, String hpzl) {
        for (Vehicle v : vehicles) {
            if (v.hphm.equals(hphm) && v.hpzl.equals(hpzl)) {
                return v;
            }
        }
        return null;
    }

    Vehicle bind(User owner, String hphm, String hpzl) {
        Vehicle v = new Vehicle();
        v.uuid = UUID.randomUUID().toString().replace("-", "");
        v.hphm = hphm;
        v.hpzl = hpzl;
        v.owner = owner;
        vehicles.add(v);
        return v;
    }

    /** Gives the user a coupon of the seed's kind (a seed coupon, by its fields). */
    UserCoupon giveCoupon(User user, com.google.gson.JsonObject kind) {
        UserCoupon c = new UserCoupon();
        c.couponid = userCoupons.size() + 1;
        c.discountid = kind.get("discountid").getAsInt();
        c.title = kind.get("title").getAsString();
        c.discountkind = kind.get("discountkind").getAsString();
        c.discounttype = kind.get("discounttype").getAsString();
        c.usage_mode = kind.get("usage_mode").getAsString();
        c.amount = kind.get("discountamount").getAsInt();
        c.exceedamount = kind.get("fullcutamount").getAsInt();
        c.couponinfo = kind.get("discountinfo").getAsString();
        c.parkpotname = kind.get("parkpotname").getAsString();
        c.parkpotid = kind.has("parkpotid") ? kind.get("parkpotid").getAsString() : "";
        // The app reads startdate and enddate as yyyyMMdd, enddatestr as yyyy-MM-dd.
        c.enddatestr = kind.get("enddatestr").getAsString();
        c.startdate = kind.get("startdatestr").getAsString().replace("-", "");
        c.enddate = c.enddatestr.replace("-", "");
        c.extid = c.parkpotid;
        c.owner = user;
        userCoupons.add(c);
        return c;
    }

    /** The coupon's state today: "1" once used, "2" after its end date, else "0" usable. */
    static String couponState(UserCoupon c) {
        if (!"1".equals(c.couponstate)) {
            c.couponstate = c.enddate.compareTo(LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE)) < 0 ? "2" : "0";
        }
        return c.couponstate;
    }

    /** The user's coupons in the state ("0", "1" or "2"). */
    List<UserCoupon> couponsOf(User user, String state) {
        List<UserCoupon> list = new ArrayList<>();
        for (UserCoupon c : userCoupons) {
            if (c.owner == user && couponState(c).equals(state)) {
                list.add(c);
            }
        }
        return list;
    }

    /** Uses the coupon up now. */
    void useCoupon(UserCoupon c) {
        c.couponstate = "1";
        c.usetimestr = now();
    }
}

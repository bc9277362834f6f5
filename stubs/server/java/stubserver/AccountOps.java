// Stand-in for the app's backend server: SMS codes, login, session keys, account info, logout.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/** The account operations. */
final class AccountOps {

    private AccountOps() {
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();

        // {mobilenum}: makes a login code and "sends" it (prints it). No data.
        server.register("getPinNew", false, r -> {
            String phone = r.require("mobilenum", "请输入手机号码");
            ParkState.checkPhone(phone);
            st.makeCode("login", phone);
            return Reply.none("验证码已发送");
        });

        // {mobilenum, [ticket]}: as getPinNew; the reply is a PinCheckResponse.
        server.register("getPinTicket", false, r -> {
            String phone = r.require("mobilenum", "请输入手机号码");
            ParkState.checkPhone(phone);
            st.makeCode("login", phone);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("ticket_code", "0");
            out.put("ticket_result", "验证码已发送");
            return Reply.data(out);
        });

        // {mobilenum} -> IsRegeditResponse.
        server.register("isRegedit", false, r -> {
            String phone = r.require("mobilenum", "请输入手机号码");
            ParkState.checkPhone(phone);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("is_regedit", st.users.containsKey(phone) ? 1 : 0);
            return Reply.data(out);
        });

        // {mobilenum, pin, [referralcode: the referrer's phone], imei, ...} -> LogDataResponse.
        // A new phone becomes a new account.
        server.register("login", false, r -> {
            String phone = r.require("mobilenum", "请输入手机号码");
            ParkState.checkPhone(phone);
            String pin = r.require("pin", "请输入验证码");
            st.useCode("login", phone, pin);
            ParkState.User user = st.users.get(phone);
            String referralState = "";
            String referralInfo = "";
            String referral = r.param("referralcode");
            if (user == null) {
                user = st.newUser(phone);
                if (!referral.isEmpty()) {
                    if (!referral.equals(phone) && st.users.containsKey(referral)) {
                        user.referrer = referral;
                        referralState = "1";
                    } else {
                        referralState = "0";
                        referralInfo = "邀请码无效";
                    }
                }
            } else if (!referral.isEmpty()) {
                referralState = "0";
                referralInfo = "老用户不能使用邀请码";
            }
            user.loginPin = pin;
            ParkState.Session s = st.openSession(user);
            return Reply.data(logData(s, referralState, referralInfo), "登录成功");
        });

        // {mobilenum, pin (the login code), ...} -> LogDataResponse with a new session key.
        server.register("getKey", false, r -> {
            ParkState.User user = st.users.get(r.param("mobilenum"));
            if (user == null || user.loginPin == null || !user.loginPin.equals(r.param("pin"))) {
                throw new OpError(2, "登录已失效");
            }
            ParkState.Session s = st.currentSession(user);
            if (s != null && s.id == r.sessionid) {
                st.rekey(s);
            } else {
                s = st.openSession(user);
            }
            return Reply.data(logData(s, "", ""));
        });

        // {mobilenum} -> UserBean of the logged-in user, couponnum its usable coupons.
        server.register("getAccountInfo", true, r -> {
            r.user().couponnum = st.couponsOf(r.user(), "0").size();
            return Reply.data(r.user());
        });

        // Ends the session; getKey no longer renews it.
        server.register("logout", true, r -> {
            ParkState.User user = r.user();
            user.loginPin = null;
            st.endSessions(user);
            return Reply.none("退出成功");
        });
    }

    private static Map<String, Object> logData(ParkState.Session s, String referralState, String referralInfo) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("sessionid", s.id);
        out.put("sessionkey", s.key);
        out.put("servertime", ParkState.now());
        out.put("referral_state", referralState);
        out.put("referral_errorinfo", referralInfo);
        return out;
    }
}

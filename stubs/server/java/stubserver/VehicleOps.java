// Stand-in for the app's backend server: the user's cars (list, bind, unbind, auto-pay, licence photos, appeals, the CCB signing page).
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The car operations. */
final class VehicleOps {

    /** The plates of the app's own city: binding one asks for the SMS code when the settings say so. */
    static final String LOCAL_PLATE = "浙L";
    /** How many cars one account may bind (the car list offers no more adding at this count). */
    static final int MAX_VEHICLES = 5;
    /**
     * The signing page of the bank (CCB no-password payment). The bank can't be had here: the page
     * is not reached and no agreement is ever signed, so agrstate stays "0".
     */
    static final String CCB_SIGN_PAGE = "https://ibsbjstar.ccb.example/sign";

    private VehicleOps() {
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();

        // {mobilenum, clientid, [needAgree]} -> VehicleListResponse of the logged-in user's cars.
        server.register("getVehicleList", true, r -> {
            ParkState.User user = r.user();
            boolean needAgree = "1".equals(r.param("needAgree"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (ParkState.Vehicle v : st.vehiclesOf(user)) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("uuid", v.uuid);
                info.put("hpzl", v.hpzl);
                info.put("hphm", v.hphm);
                info.put("authenticatedstate", v.authenticatedstate);
                info.put("isautopay", v.isautopay);
                BusinessOps.parking(st, v.hphm, v.hpzl, info);
                if (needAgree) {
                    info.put("agreements", new ArrayList<>());
                }
                list.add(info);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("totalcount", list.size());
            out.put("list", list);
            BusinessOps.arrears(st, user, out);
            return Reply.data(out);
        });

        // {mobilenum, hpzl, hphm, [pin]} -> BindVehicleResponse: code 1 bound; code 0 with
        // reasoncode "1" (bound to someone else) or "2" (already yours). A local plate needs the
        // code of getPinByCz2New unless the settings' is_allow_nopin_bind is "0".
        server.register("bindVehicle", true, r -> {
            ParkState.User user = r.user();
            String hphm = checkPlate(r);
            String hpzl = r.param("hpzl");
            if (!"0".equals(st.seed.settings.is_allow_nopin_bind) && hphm.startsWith(LOCAL_PLATE)) {
                st.useCode("bind", user.mobilenum, r.require("pin", "请输入验证码"));
            }
            Map<String, Object> out = bind(st, user, hphm, hpzl);
            return Reply.data(out, out.get("code").equals(1) ? "绑定成功" : "车辆已被绑定");
        });

        // {mobilenum, hpzl, hphm}: removes the user's car. No data.
        server.register("unBindVehicle", true, r -> {
            st.vehicles.remove(own(st, r));
            return Reply.none("解绑成功");
        });

        // {mobilenum, hpzl, hphm}: the SMS code that binding the plate asks for (bindVehicle's pin).
        server.register("getPinByCz2New", true, r -> {
            ParkState.User user = r.user();
            checkPlate(r);
            st.makeCode("bind", user.mobilenum);
            return Reply.none("验证码已发送");
        });

        // {mobilenum, hpzl, hphm, autopay "0"/"1"}: switches auto-pay of the user's car. No data.
        server.register("settingAutoPaySwitch", true, r -> {
            ParkState.Vehicle v = own(st, r);
            String autopay = r.param("autopay");
            if (!autopay.equals("0") && !autopay.equals("1")) {
                throw OpError.fail("自动支付设置不正确");
            }
            v.isautopay = autopay;
            return Reply.none("设置成功");
        });

        // {hpzl, hphm} -> CcbUrlResponse {body: the bank's signing page for the user's car, agrstate}.
        server.register("getCcbSignUrl", true, r -> {
            ParkState.Vehicle v = own(st, r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("body", CCB_SIGN_PAGE + "?hpzl=" + v.hpzl + "&hphm=" + URLEncoder.encode(v.hphm, StandardCharsets.UTF_8));
            out.put("agrstate", "0");
            return Reply.data(out);
        });

        // Multipart {mobilenum, hpzl, hphm, imageHash} + licence photo: the user's own car waits for
        // the staff's check of its licence -> {authenticatedstate}.
        server.register("authenticationVehicleForAuth", true, r -> {
            ParkState.Vehicle v = own(st, r);
            verification(st, r, "auth", photo(r));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("authenticatedstate", v.authenticatedstate);
            return Reply.data(out, "上传成功");
        });

        // Multipart {mobilenum, hpzl, hphm, imageHash} + licence photo: binds the plate with its
        // licence waiting for the staff's check -> BindVehicleResponse as bindVehicle answers it.
        server.register("authenticationVehicleForBind", true, r -> {
            String hphm = checkPlate(r);
            byte[] photo = photo(r);
            Map<String, Object> out = bind(st, r.user(), hphm, r.param("hpzl"));
            if (!out.get("code").equals(1)) {
                return Reply.data(out, "车辆已被绑定");
            }
            verification(st, r, "bind", photo);
            return Reply.data(out, "上传成功");
        });

        // {mobilenum, hpzl, hphm}: the SMS code of an appeal for a plate bound by someone else.
        server.register("getPinByCzNew", true, r -> {
            ParkState.User user = r.user();
            othersCar(st, r);
            st.makeCode("appeal", user.mobilenum);
            return Reply.none("验证码已发送");
        });

        // {mobilenum, hpzl, hphm, xm, clsbdh, vtype, pin}: an appeal by the code sent to the user's
        // phone; it waits for the staff. No data.
        server.register("authenticationVehicleManual", true, r -> {
            ParkState.User user = r.user();
            othersCar(st, r);
            st.useCode("appeal", user.mobilenum, r.require("pin", "请输入验证码"));
            verification(st, r, "appeal", null);
            return Reply.none("申诉已提交");
        });

        // Multipart {mobilenum, hpzl, hphm, imageHash} + licence photo: an appeal by licence; it
        // waits for the staff -> the appeal {kind, hpzl, hphm, time}.
        server.register("authenticationVehicleAuto", true, r -> {
            othersCar(st, r);
            return Reply.data(verification(st, r, "appeal", photo(r)), "申诉已提交");
        });
    }

    /** The plate of the request, upper-cased, or an error when it can't be a plate. */
    private static String checkPlate(Request r) throws OpError {
        r.require("hpzl", "请选择号牌种类");
        String hphm = plate(r.require("hphm", "请输入车牌号码"));
        if (hphm.length() < 7 || hphm.length() > 8) {
            throw OpError.fail("车辆号牌号码不正确");
        }
        return hphm;
    }

    /**
     * Binds the plate to the user -> BindVehicleResponse: code 1 bound; code 0 with reasoncode "1"
     * (bound to someone else) or "2" (already the user's). A user already at MAX_VEHICLES is refused.
     */
    private static Map<String, Object> bind(ParkState st, ParkState.User user, String hphm, String hpzl) throws OpError {
        ParkState.Vehicle v = st.vehicle(hphm, hpzl);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", v == null ? 1 : 0);
        out.put("reasoncode", v == null ? "0" : v.owner == user ? "2" : "1");
        if (v == null) {
            if (st.vehiclesOf(user).size() >= MAX_VEHICLES) {
                throw OpError.fail("每个账户最多绑定" + MAX_VEHICLES + "辆车");
            }
            v = st.bind(user, hphm, hpzl);
        }
        out.put("authenticatedstate", v.authenticatedstate);
        return out;
    }

    /** The request's car, which must be bound to the user. */
    static ParkState.Vehicle own(ParkState st, Request r) throws OpError {
        ParkState.User user = r.user();
        ParkState.Vehicle v = st.vehicle(plate(r.param("hphm")), r.param("hpzl"));
        if (v == null || v.owner != user) {
            throw OpError.fail("该车辆未绑定在您的账户下");
        }
        return v;
    }

    /** The request's car, which must be bound to someone other than the user: what an appeal is for. */
    private static void othersCar(ParkState st, Request r) throws OpError {
        ParkState.Vehicle v = st.vehicle(checkPlate(r), r.param("hpzl"));
        if (v == null) {
            throw OpError.fail("该车辆未被绑定,请直接绑定");
        }
        if (v.owner == r.user()) {
            throw OpError.fail("该车辆已绑定在您的账户下");
        }
    }

    /** The uploaded licence photo, whose MD5 must be the imageHash sent with it. */
    private static byte[] photo(Request r) throws OpError {
        if (r.files.isEmpty() || r.files.get(0).bytes.length == 0) {
            throw OpError.fail("请上传行驶证照片");
        }
        byte[] photo = r.files.get(0).bytes;
        if (!md5(photo).equalsIgnoreCase(r.param("imageHash"))) {
            throw OpError.fail("行驶证照片上传不完整,请重新上传");
        }
        return photo;
    }

    private static ParkState.Verification verification(ParkState st, Request r, String kind, byte[] photo) throws OpError {
        ParkState.Verification v = new ParkState.Verification();
        v.kind = kind;
        v.hpzl = r.param("hpzl");
        v.hphm = plate(r.param("hphm"));
        v.time = ParkState.now();
        v.user = r.user();
        v.photo = photo;
        st.verifications.add(v);
        return v;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String plate(String hphm) {
        return hphm.trim().toUpperCase(Locale.ROOT);
    }
}

// Stand-in for the app's backend server: the user's cars (list, bind, unbind).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The car operations. */
final class VehicleOps {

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
        // reasoncode "1" (bound to someone else) or "2" (already yours).
        server.register("bindVehicle", true, r -> {
            ParkState.User user = r.user();
            String hpzl = r.require("hpzl", "请选择号牌种类");
            String hphm = plate(r.require("hphm", "请输入车牌号码"));
            if (hphm.length() < 7 || hphm.length() > 8) {
                throw OpError.fail("车辆号牌号码不正确");
            }
            if (!"0".equals(st.seed.settings.is_allow_nopin_bind)) {
                st.useCode("bind", user.mobilenum, r.require("pin", "请输入验证码"));
            }
            ParkState.Vehicle v = st.vehicle(hphm, hpzl);
            Map<String, Object> out = new LinkedHashMap<>();
            if (v != null) {
                out.put("code", 0);
                out.put("reasoncode", v.owner == user ? "2" : "1");
                out.put("authenticatedstate", v.authenticatedstate);
                return Reply.data(out, "车辆已被绑定");
            }
            v = st.bind(user, hphm, hpzl);
            out.put("code", 1);
            out.put("reasoncode", "0");
            out.put("authenticatedstate", v.authenticatedstate);
            return Reply.data(out, "绑定成功");
        });

        // {mobilenum, hpzl, hphm}: removes the user's car. No data.
        server.register("unBindVehicle", true, r -> {
            ParkState.User user = r.user();
            ParkState.Vehicle v = st.vehicle(plate(r.param("hphm")), r.param("hpzl"));
            if (v == null || v.owner != user) {
                throw OpError.fail("该车辆未绑定在您的账户下");
            }
            st.vehicles.remove(v);
            return Reply.none("解绑成功");
        });
    }

    private static String plate(String hphm) {
        return hphm.trim().toUpperCase(Locale.ROOT);
    }
}

// Stand-in for the app's backend server: the home screen's region settings and hot news, the menu order, auto-pay, and the authorisations an account turns on.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

/** The operations of the main screen and home that the start doesn't need. */
final class HomeScreenOps {

    private HomeScreenOps() {
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();

        // {mobilenum, regioncode} -> GetRegionSettingResponse: the region's charging operator (from
        // the city's stations) and the notice to pop up there, if any.
        server.register("getRegionSetting", false, r -> {
            Seed.Region region = region(st.seed, r.param("regioncode"));
            Map<String, Object> out = new LinkedHashMap<>();
            StringBuilder codes = new StringBuilder();
            for (Seed.Region g : st.seed.regions) {
                if (g.citycode.equals(region.citycode)) {
                    codes.append(codes.length() == 0 ? "" : ",").append(g.code);
                }
            }
            out.put("regioncodes", codes.toString());
            JsonObject station = null;
            for (JsonObject s : st.seed.stations) {
                if (station == null && s.get("citycode").getAsString().equals(region.citycode)) {
                    station = s;
                }
            }
            out.put("is_charge", station == null ? 0 : 1);
            out.put("is_optunitwallet", station == null || !station.has("walletname") ? 0 : 1);
            out.put("optunitid", station == null ? 0 : station.get("optunitid").getAsInt());
            out.put("walletname", station == null ? "" : station.get("walletname").getAsString());
            out.put("optunit_name", station == null ? "" : station.get("operatorName").getAsString());
            Seed.RegionNotice notice = null;
            for (Seed.RegionNotice n : st.seed.regionNotices) {
                if (notice == null && Seed.inRegion(n.regions, r.param("regioncode"))) {
                    notice = n;
                }
            }
            out.put("is_pop", notice == null ? "0" : "1");
            out.put("type", notice == null ? "0" : notice.type);
            out.put("context", notice == null ? "" : notice.context);
            out.put("url", notice == null ? "" : notice.url);
            return Reply.data(out);
        });

        // {regioncode} -> NewListInfoResponse: the hot news of the region, newest first.
        server.register("getHotNewsListInfo", false, r -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject n : st.seed.news) {
                List<String> regions = new ArrayList<>();
                for (JsonElement e : n.getAsJsonArray("regions")) {
                    regions.add(e.getAsString());
                }
                if (n.get("is_hot").getAsInt() == 1 && Seed.inRegion(regions, r.param("regioncode"))) {
                    JsonObject item = n.deepCopy();
                    item.remove("regions");
                    hot.add(item);
                }
            }
            hot.sort((a, b) -> b.get("createtime").getAsString().compareTo(a.get("createtime").getAsString()));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("newlist", hot);
            return Reply.data(out);
        });

        // {app_menuids, regioncode}: keeps the user's order of the menu ids for the region, which
        // getFirstPageIcon then follows. No data.
        server.register("setAppMenuSortByCz", true, r -> {
            ParkState.User user = r.user();
            String ids = r.require("app_menuids", "菜单不能为空");
            for (String id : ids.split(",")) {
                boolean known = false;
                for (Seed.Menu m : st.seed.menus) {
                    known |= String.valueOf(m.app_menuid).equals(id.trim());
                }
                if (!known) {
                    throw OpError.fail("菜单不存在: " + id);
                }
            }
            region(st.seed, r.param("regioncode"));
            user.menuOrder.put(r.param("regioncode"), ids);
            return Reply.none("设置成功");
        });

        // {mobilenum, yzyth_open_state "1"}: the account agrees to the authorisation; kept with its
        // time (getAccountInfo shows it). No data.
        server.register("settingYzythOpenState", true, r -> {
            ParkState.User user = r.user();
            if (!"1".equals(r.param("yzyth_open_state"))) {
                throw OpError.fail("授权状态不正确");
            }
            if (!"1".equals(user.yzyth_open_state)) {
                user.yzyth_open_state = "1";
                user.yzyth_signtime = ParkState.now();
            }
            return Reply.none("授权成功");
        });

        // {mobilenum, hpzl, hphm, zfbtczs_state "1"}: the user's car has the Alipay parking
        // assistant on. No data.
        server.register("settingZfbtczsState", true, r -> {
            ParkState.Vehicle v = VehicleOps.own(st, r);
            if (!"1".equals(r.param("zfbtczs_state"))) {
                throw OpError.fail("停车助手状态不正确");
            }
            v.zfbtczs_state = "1";
            return Reply.none("设置成功");
        });
    }

    /** The seed region of the code, else its city's (a district the seed doesn't list). */
    static Seed.Region region(Seed seed, String code) throws OpError {
        Seed.Region city = null;
        for (Seed.Region g : seed.regions) {
            if (g.code.equals(code)) {
                return g;
            }
            if (code.length() == 6 && g.code.equals(code.substring(0, 4) + "00")) {
                city = g;
            }
        }
        if (city == null) {
            throw OpError.fail("该区域暂未开通服务");
        }
        return city;
    }
}

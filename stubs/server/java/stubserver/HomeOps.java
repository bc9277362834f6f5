// Stand-in for the app's backend server: version check, home index, banners and the menu icons.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The operations of the start and home screens. */
final class HomeOps {

    private HomeOps() {
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();

        // {mobilenum, version, ostype} -> VersionInfoResponse when a newer release exists, else data null.
        server.register("versionCheck", false, r -> {
            Seed.Version latest = st.seed.version;
            String version = r.param("version");
            if (latest == null || version.isEmpty() || compareVersions(version, latest.version) >= 0) {
                return Reply.none("已是最新版本");
            }
            return Reply.data(AppOps.release(server, latest), "发现新版本");
        });

        // {mobilenum, mmodule, regioncode} -> IndexListResponse: banners, notices and settings.
        server.register("getIndex", false, r -> {
            String region = r.param("regioncode");
            List<String> notices = new ArrayList<>();
            for (Seed.Notice n : st.seed.notices) {
                if (Seed.inRegion(n.regions, region)) {
                    notices.add(n.text);
                }
            }
            Seed.Settings set = st.seed.settings;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", carousel(st, r.param("mmodule"), region));
            out.put("notice", notices);
            out.put("is_allow_nopin_bind", set.is_allow_nopin_bind);
            out.put("sys_free_period_after_pay", set.sys_free_period_after_pay);
            out.put("sys_roadside_prepay", set.sys_roadside_prepay);
            out.put("zfb_lanunch_zfbtczs_plugin", set.zfb_lanunch_zfbtczs_plugin);
            return Reply.data(out);
        });

        // {mmodule} -> CarouselListResponse.
        server.register("getCarouselList", false, r -> {
            List<Map<String, Object>> list = carousel(st, r.param("mmodule"), r.param("regioncode"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            out.put("totalcount", list.size());
            return Reply.data(out);
        });

        // {regioncode} -> GetFirstPageIconResponse: every menu, isshow "0" where the region lacks
        // it, in the user's own order for the region when they set one.
        server.register("getFirstPageIcon", false, r -> {
            String region = r.param("regioncode");
            List<Seed.Menu> menus = new ArrayList<>(st.seed.menus);
            String order = r.session() == null ? null : r.session().user.menuOrder.get(region);
            if (order != null && !order.isEmpty()) {
                List<String> ids = List.of(order.split(","));
                menus.sort((a, b) -> Integer.compare(rank(ids, a.app_menuid), rank(ids, b.app_menuid)));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            StringBuilder menuids = new StringBuilder();
            for (Seed.Menu m : menus) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("app_menuid", m.app_menuid);
                item.put("icon", m.icon);
                item.put("icon_noshow", m.icon_noshow);
                item.put("url", m.url);
                item.put("name", m.name);
                item.put("menutype", m.menutype);
                item.put("isshow", Seed.inRegion(m.regions, region) ? "1" : "0");
                item.put("is_hot", m.is_hot);
                list.add(item);
                menuids.append(menuids.length() == 0 ? "" : ",").append(m.app_menuid);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("app_menuids", menuids.toString());
            out.put("menulist", list);
            return Reply.data(out);
        });
    }

    private static List<Map<String, Object>> carousel(ParkState st, String mmodule, String region) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Seed.Carousel c : st.seed.carousel) {
            if (c.mmodule.equals(mmodule) && Seed.inRegion(c.regions, region)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("img", c.img);
                item.put("url", c.url);
                list.add(item);
            }
        }
        return list;
    }

    private static int rank(List<String> ids, int id) {
        int i = ids.indexOf(String.valueOf(id));
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    /** Compares dotted versions part by part as numbers ("1.10.0" > "1.9.2"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}

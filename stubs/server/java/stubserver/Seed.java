// Stand-in for the app's backend server: the shape of its seed data file (stubs/server/data/park.json).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The seed data, read once at start. Field names follow the app's model classes wherever the
 * record goes out on the wire. Lists that no operation reads yet stay plain JSON objects.
 */
public class Seed {

    public static final String RESOURCE = "/park.json";

    public static class Settings {
        public String is_allow_nopin_bind;
        public int sys_free_period_after_pay;
        public String sys_roadside_prepay;
        public String zfb_lanunch_zfbtczs_plugin;
    }

    /** The newest app release, as VersionInfoResponse: version, url (its package's path on this server), filesize (KB), perversion. */
    public static class Version {
        public String version;
        public String url;
        public int filesize;
        public String perversion;
    }

    public static class Region {
        public String code;
        public String name;
        public String citycode;
    }

    /** A banner: img and url as CarouselInfo; mmodule "app" (home) or "start" (splash). */
    public static class Carousel {
        public String img;
        public String url;
        public String mmodule;
        public List<String> regions = new ArrayList<>();
    }

    public static class Notice {
        public String text;
        public List<String> regions = new ArrayList<>();
    }

    /** A home menu entry as MenuInfo; shown where regions holds the region (empty: everywhere). */
    public static class Menu {
        public int app_menuid;
        public String name;
        public String icon;
        public String icon_noshow;
        public String url;
        public String menutype;
        public String is_hot;
        public List<String> regions = new ArrayList<>();
    }

    /** A region's notice that home pops up: type "0" shows context, else the page at url. */
    public static class RegionNotice {
        public List<String> regions = new ArrayList<>();
        public String type;
        public String context;
        public String url;
    }

    public Settings settings;
    public Version version;
    /** Maintenance text; null when the backend is not in maintenance. */
    public String maintenance;
    public List<Region> regions = new ArrayList<>();
    public List<Carousel> carousel = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Menu> menus = new ArrayList<>();
    public List<JsonObject> parkpots = new ArrayList<>();
    public List<JsonObject> parkpoints = new ArrayList<>();
    public List<JsonObject> stations = new ArrayList<>();
    public List<JsonObject> newsCategories = new ArrayList<>();
    public List<JsonObject> news = new ArrayList<>();
    public List<JsonObject> monthlyProducts = new ArrayList<>();
    public List<JsonObject> timeTickets = new ArrayList<>();
    public List<JsonObject> coupons = new ArrayList<>();
    public List<JsonObject> activities = new ArrayList<>();
    /** Accounts that exist from the start, with their points history and credit repairs (UserCentreOps). */
    public List<JsonObject> accounts = new ArrayList<>();
    /** Parking stays per plate (BusinessOps): place, minutes before the start, stay, payment. */
    public List<JsonObject> businesses = new ArrayList<>();
    public List<RegionNotice> regionNotices = new ArrayList<>();

    static Seed load() {
        InputStream in = Seed.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            throw new IllegalStateException("seed data " + RESOURCE + " is not on the classpath");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether an item limited to these region codes shows in the region: an empty list is
     * everywhere, and a city code (ending in "00") covers the city's districts.
     */
    static boolean inRegion(List<String> regions, String regioncode) {
        if (regions == null || regions.isEmpty()) {
            return true;
        }
        for (String r : regions) {
            if (r.equals(regioncode)) {
                return true;
            }
            if (r.endsWith("00") && regioncode != null && regioncode.length() == r.length()
                    && regioncode.startsWith(r.substring(0, r.length() - 2))) {
                return true;
            }
        }
        return false;
    }
}

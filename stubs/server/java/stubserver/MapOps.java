// Stand-in for the app's backend server: the parking lots and charging stations of the map and its search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The map's operations, answered from the seeded lots and stations (Baidu BD-09 coordinates). */
final class MapOps {

    private MapOps() {
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();

        // {mobilenum, citycode, longitude, latitude, distance, parkpottype} -> ParkPotInfoListResponse:
        // the lots within distance metres of the point (of the type, when one is given), in seed
        // order; the description is the lot's fee rule, which the map shows as its fee standard.
        server.register("getParkpotListByGps", false, r -> {
            double lat = number(r, "latitude");
            double lng = number(r, "longitude");
            double distance = number(r, "distance");
            String type = r.param("parkpottype");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject lot : st.seed.parkpots) {
                double metres = metres(lat, lng, lot.get("baidula").getAsDouble(), lot.get("baidulo").getAsDouble());
                if (metres <= distance && (type.isEmpty() || type.equals(lot.get("parkpottype").getAsString()))) {
                    JsonObject out = lot.deepCopy();
                    out.addProperty("distance", Math.round(metres));
                    if (lot.has("fee")) {
                        out.addProperty("description", feeText(lot.getAsJsonObject("fee")));
                    }
                    list.add(out);
                }
            }
            return Reply.data(listOf(list));
        });

        // {parkpotname, citycode} -> ParkPotInfoListByNameResponse: the city's lots whose name holds the words.
        server.register("getParkpotListByName", false, r -> {
            String name = r.require("parkpotname", "请输入停车场名称");
            String city = r.param("citycode");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject lot : st.seed.parkpots) {
                if (lot.get("parkpotname").getAsString().contains(name)
                        && (city.isEmpty() || city.equals(lot.get("citycode").getAsString()))) {
                    list.add(lot);
                }
            }
            return Reply.data(listOf(list));
        });
    }

    /** The fee rule in words, from fen: "15分钟内免费，首小时5元，之后每小时2元，每日最高30元". */
    static String feeText(JsonObject fee) {
        return fee.get("freeminutes").getAsInt() + "分钟内免费，首小时" + yuan(fee.get("firsthour").getAsInt())
                + "元，之后每小时" + yuan(fee.get("perhour").getAsInt()) + "元，每日最高" + yuan(fee.get("daycap").getAsInt()) + "元";
    }

    private static String yuan(int fen) {
        return java.math.BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    private static Map<String, Object> listOf(List<JsonObject> list) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", list);
        out.put("totalcount", list.size());
        return out;
    }

    private static double number(Request r, String key) throws OpError {
        try {
            return Double.parseDouble(r.param(key));
        } catch (NumberFormatException e) {
            throw OpError.fail("位置信息有误");
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}

// Stand-in for the parking SDK's servers (berth booking, berth push, seek car): their state in memory, seeded from data/sdk.json.
package sdkserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The lots with their berths, the cars standing in them (what the berth sensors see), the booking
 * server's seats (status "0" free, "1" occupied, "2" shared for booking, with the user who booked
 * it) and the users subscribed to a lot's berth push.
 */
final class SdkState {

    static final class Berth {
        String berthCode;
        String berthNumber;
        String berthDirectAttr;
        boolean shared;
        transient String status;
        transient String userID;
        transient String license;
        transient String mobile;
    }

    static final class Lot {
        String id;
        String mapCode;
        String parkCode;
        String parkingName;
        String address;
        String payRuleDesc;
        String parkingPhone;
        double lng;
        double lat;
        List<Berth> berths = new ArrayList<>();
    }

    static final class Car {
        String plateNo;
        String vehicleType;
        String parkCode;
        String berthNumber;
    }

    /** A refusal: the reply's code and the words for the user (sub_mesg). */
    static final class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    List<Lot> lots = new ArrayList<>();
    List<Car> cars = new ArrayList<>();
    /** userId -> the parkCode whose berth push the user subscribed to. */
    final transient Map<String, String> subscriptions = new HashMap<>();

    static SdkState load() {
        InputStream in = SdkState.class.getResourceAsStream("/sdk.json");
        if (in == null) {
            throw new IllegalStateException("seed data /sdk.json is not on the classpath");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            SdkState state = new Gson().fromJson(reader, SdkState.class);
            for (Lot lot : state.lots) {
                for (Berth b : lot.berths) {
                    b.status = state.carIn(lot.parkCode, b.berthNumber) != null ? "1" : b.shared ? "2" : "0";
                }
            }
            return state;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Lot lot(String id, String parkCode) throws Refused {
        for (Lot lot : lots) {
            if (lot.id.equals(id) || lot.parkCode.equals(parkCode)) {
                return lot;
            }
        }
        throw new Refused(404, "停车场不存在");
    }

    Berth berth(Lot lot, String berthNumber) throws Refused {
        for (Berth b : lot.berths) {
            if (b.berthNumber.equals(berthNumber)) {
                return b;
            }
        }
        throw new Refused(404, "车位不存在");
    }

    Car carIn(String parkCode, String berthNumber) {
        for (Car c : cars) {
            if (c.parkCode.equals(parkCode) && c.berthNumber.equals(berthNumber)) {
                return c;
            }
        }
        return null;
    }

    /** The berths of the lot that no car stands in: what the berth push sends. */
    List<String> freeBerths(Lot lot) {
        List<String> free = new ArrayList<>();
        for (Berth b : lot.berths) {
            if (carIn(lot.parkCode, b.berthNumber) == null) {
                free.add(b.berthNumber);
            }
        }
        return free;
    }

    /** MapDetailBean: the lot, its berths and those neither taken by a car nor booked. */
    Map<String, Object> detail(Lot lot) {
        int left = 0;
        for (Berth b : lot.berths) {
            left += carIn(lot.parkCode, b.berthNumber) == null && b.userID == null ? 1 : 0;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", lot.id);
        out.put("mapCode", lot.mapCode);
        out.put("parkCode", lot.parkCode);
        out.put("parkingName", lot.parkingName);
        out.put("address", lot.address);
        out.put("payRuleDesc", lot.payRuleDesc);
        out.put("parkingPhone", lot.parkingPhone);
        out.put("totalPlot", String.valueOf(lot.berths.size()));
        out.put("leftPlot", String.valueOf(left));
        out.put("lng", lot.lng);
        out.put("lat", lot.lat);
        return out;
    }

    /** ParklotnumByBean of the berth the car stands in, or null when it stands in none. */
    Map<String, Object> whereIs(String plateNo, String vehicleType) {
        for (Car c : cars) {
            if (c.plateNo.equals(plateNo) && c.vehicleType.equals(vehicleType)) {
                Berth b = berthOrNull(c.parkCode, c.berthNumber);
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("berthCode", b == null ? "" : b.berthCode);
                out.put("berthNumber", c.berthNumber);
                out.put("berthDirectAttr", b == null ? "" : b.berthDirectAttr);
                out.put("berthStatus", "1");
                out.put("parkCode", c.parkCode);
                return out;
            }
        }
        return null;
    }

    private Berth berthOrNull(String parkCode, String berthNumber) {
        try {
            return berth(lot(null, parkCode), berthNumber);
        } catch (Refused e) {
            return null;
        }
    }

    /** The lot's berths as ParkingBerthlBean, berthStatus "1" where a car stands, else "0". */
    List<Map<String, Object>> berths(Lot lot) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Berth b : lot.berths) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("berthCode", b.berthCode);
            out.put("berthNumber", b.berthNumber);
            out.put("berthDirectAttr", b.berthDirectAttr);
            out.put("berthStatus", carIn(lot.parkCode, b.berthNumber) == null ? "0" : "1");
            list.add(out);
        }
        return list;
    }

    /** SeatListBean: the seats of the lot with the status, each with who booked it ("" when nobody). */
    Map<String, Object> seats(String status, String lotID) throws Refused {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Berth b : lot(lotID, null).berths) {
            if (b.status.equals(status)) {
                Map<String, Object> seat = new LinkedHashMap<>();
                seat.put("outSeatID", b.berthNumber);
                seat.put("userID", b.userID == null ? "" : b.userID);
                seat.put("license", b.license == null ? "" : b.license);
                list.add(seat);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", list);
        return out;
    }

    /** Books a shared berth for the user's car; refused when a car stands in it or another booked it. */
    void book(Map<String, String> info) throws Refused {
        Lot lot = lot(info.get("lotId"), info.get("seatName"));
        Berth b = berth(lot, info.get("outSeatID"));
        String userId = info.get("userId");
        if (carIn(lot.parkCode, b.berthNumber) != null || b.status.equals("1")) {
            throw new Refused(409, "该车位已被占用");
        }
        if (!b.status.equals("2")) {
            throw new Refused(409, "该车位不可预约");
        }
        if (b.userID != null && !b.userID.equals(userId)) {
            throw new Refused(409, "该车位已被预约");
        }
        b.userID = userId;
        b.license = info.get("license");
        b.mobile = info.get("mobile");
    }

    /**
     * Sets the seats' status as the app reports them ("1" taken, "0" free): a shared seat that is
     * free again is open for booking ("2"), a taken one loses its booking.
     */
    void updateSeats(List<String> outSeatIds, String status) throws Refused {
        if (!status.equals("0") && !status.equals("1")) {
            throw new Refused(400, "状态有误");
        }
        for (Lot lot : lots) {
            for (Berth b : lot.berths) {
                if (outSeatIds.contains(b.berthNumber)) {
                    b.status = status.equals("0") && b.shared ? "2" : status;
                    if (status.equals("1")) {
                        b.userID = null;
                        b.license = null;
                        b.mobile = null;
                    }
                }
            }
        }
    }
}

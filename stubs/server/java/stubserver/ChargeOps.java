// Stand-in for the app's backend server: EV charging (stations and their connectors, charging sessions whose energy and cost grow with the server's clock, the charging wallets of the operating units).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The charging operations. Stations and connectors come from the seed's "stations"; a connector's
 * status is 0 offline, 1 free (no gun plugged in), 2 a gun plugged in, 3 charging, 255 faulty. A
 * session charges from toStartCharge on: its energy grows with the server's clock at the
 * connector's power until the chosen hours have passed or the battery is full, or toStopCharge
 * stops it (stat 2 charging, 4 stopped and to be billed, 5 billed). toChargePay bills it: the
 * charging wallet of the station's operating unit pays, else the account balance, else it is owed
 * (arrears, leavebusinesstype "25") until toPrePayForCharge pays it. Amounts are in fen except the
 * running totalMoney of getChargeInfo (yuan) and the station prices (yuan per kWh).
 */
final class ChargeOps {

    /** Connector type 1 charges fast (60 kW); types 2 and 3 slowly (7 kW). */
    static final double FAST_KW = 60;
    static final double SLOW_KW = 7;
    /** Every car comes with a 60 kWh battery at 20 %. */
    static final double BATTERY_KWH = 60;
    static final double ARRIVAL_SOC = 0.2;

    static final int CHARGING = 2;
    static final int STOPPED = 4;
    static final int BILLED = 5;

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HHmmss");

    /** A charging station as the seed gives it. */
    static final class Station {
        String stationid;
        String station_name;
        String station_address;
        String imgPath;
        String description;
        String station_type;
        String operatorName;
        String plantformName;
        String parkpotname_ev;
        String regioncode;
        double baidulo;
        double baidula;
        double gcjlo;
        double gcjla;
        int optunitid;
        String walletname;
        double elecPrice;
        double servicePrice;
        /** The least a wallet must hold to start, in yuan. */
        int minchargefee;
        int charging_freetime;
        /** "0": charging here frees charging_freetime minutes of parking. */
        String discountFlag;
        List<Connector> connectors = new ArrayList<>();
    }

    static final class Connector {
        String connectorid;
        String connectorsn;
        String connector_name;
        int connectortype;
        int status;
        String parkno;
        transient Station station;
        /** The session charging on it, or null. */
        transient Session session;
    }

    static final class Session {
        String uuid;
        ParkState.User user;
        Connector connector;
        /** Hours chosen; 0 = until the battery is full. */
        int duration;
        long start;
        long end;
        int stat = CHARGING;
        /** "21" free, "24" paid, "25" owed; null until billed. */
        String leavebusinesstype;
        String paymode = "";
        int payment;
    }

    /** A line of a charging wallet's statement, as the app's TransInfo. */
    static final class WalletTrans {
        String transdate;
        String transtime;
        String transtimestr;
        int transmoney;
        /** "1" spent, "2" recharged, "3" refunded. */
        String transtype;
        String paymode;
        String transdetail;
        String lsh;
        long transid;
        transient ParkState.User user;
        transient int optunitid;
    }

    private final ParkState st;
    private final List<Station> stations = new ArrayList<>();
    private final List<Session> sessions = new ArrayList<>();
    /** Charging wallet balances (fen) by phone and operating unit. */
    private final Map<String, Integer> wallets = new HashMap<>();
    private final List<WalletTrans> walletTrans = new ArrayList<>();

    private ChargeOps(ParkState st) {
        this.st = st;
        Gson gson = new Gson();
        for (JsonObject o : st.seed.stations) {
            Station s = gson.fromJson(o, Station.class);
            for (Connector c : s.connectors) {
                c.station = s;
            }
            stations.add(s);
        }
    }

    static void register(FakeParkServer server) {
        new ChargeOps(server.state()).registerOps(server);
    }

    private void registerOps(FakeParkServer server) {
        // {mobilenum, longitude, latitude, distance (m, 0 = any), keyword} -> GetStationListByGpsResponse, nearest first.
        server.register("sj/getStationListByGps", false, r -> {
            double lng = number(r.param("longitude"));
            double lat = number(r.param("latitude"));
            double distance = number(r.param("distance"));
            String keyword = r.param("keyword");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Station s : stations) {
                int metres = (int) Math.round(metres(lat, lng, s.baidula, s.baidulo));
                if ((distance > 0 && metres > distance) || !(s.station_name.contains(keyword)
                        || s.station_address.contains(keyword))) {
                    continue;
                }
                int free = 0;
                for (Connector c : s.connectors) {
                    if (c.status == 1 || c.status == 2) {
                        free++;
                    }
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("stationid", s.stationid);
                item.put("station_name", s.station_name);
                item.put("station_address", s.station_address);
                item.put("imgPath", s.imgPath);
                item.put("description", s.description);
                item.put("station_type", s.station_type);
                item.put("plantformName", s.plantformName);
                item.put("operatorName", s.operatorName);
                item.put("totalConnectCount", String.valueOf(s.connectors.size()));
                item.put("totalPileCount", String.valueOf(s.connectors.size()));
                item.put("totalparklotcount", s.connectors.size());
                item.put("freecount", free);
                item.put("free_connect_count", free);
                item.put("distance", metres);
                item.put("baidulo", s.baidulo);
                item.put("baidula", s.baidula);
                item.put("gcjlo", s.gcjlo);
                item.put("gcjla", s.gcjla);
                item.put("parkpotname_ev", s.parkpotname_ev);
                list.add(item);
            }
            list.sort((a, b) -> Integer.compare((int) a.get("distance"), (int) b.get("distance")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list);
            out.put("totalcount", list.size());
            return Reply.data(out);
        });

        // {mobilenum, connectorsn (the number or the id)} -> GetConnectorInfoBySnResponse: the connector,
        // its station, who charges on it and the caller's charging wallet.
        server.register("getConnectorInfoBySn", true, r -> {
            Connector c = connector(r.require("connectorsn", "请输入充电桩终端编号"));
            Station s = c.station;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uuid", c.session == null ? "" : c.session.uuid);
            out.put("mobilenum", c.session == null ? "" : c.session.user.mobilenum);
            out.put("status", c.status);
            out.put("connectorid", c.connectorid);
            out.put("connector_name", c.connector_name);
            out.put("connectortype", c.connectortype);
            out.put("parkno", c.parkno);
            out.put("parkpotname_ev", s.parkpotname_ev);
            out.put("station_address", s.station_address);
            out.put("description", s.description);
            out.put("discountFlag", s.discountFlag);
            out.put("charging_freetime", s.charging_freetime);
            out.put("baidulo", s.baidulo);
            out.put("baidula", s.baidula);
            out.put("gcjlo", s.gcjlo);
            out.put("gcjla", s.gcjla);
            out.put("totalparklotcount", s.connectors.size());
            out.put("freecount", (int) s.connectors.stream().filter(x -> x.status == 1 || x.status == 2).count());
            out.put("is_optunitwallet", 1);
            out.put("optunitid", s.optunitid);
            out.put("walletname", s.walletname);
            out.put("optunitbalance", wallet(r.user(), s.optunitid));
            out.put("minchargefee", s.minchargefee);
            return Reply.data(out);
        });

        // {mobilenum, duration (hours, 0 = until full), connectorsn} -> ToStartChargeResponse:
        // state 0 and charge_state 2 once charging, else state 1 with the reason.
        server.register("toStartCharge", true, r -> {
            ParkState.User user = r.user();
            Connector c = connector(r.require("connectorsn", "请输入充电桩终端编号"));
            String refusal = null;
            if (owed(user) != null) {
                refusal = "您有未支付的充电订单，请先完成支付";
            } else if (active(user) != null) {
                refusal = "您有正在进行的充电订单";
            } else if (c.status == 0) {
                refusal = "当前设备离网，您无法进行充电!";
            } else if (c.status == 255) {
                refusal = "当前设备故障，您无法进行充电!";
            } else if (c.status == 1) {
                throw OpError.fail("设备尚未插枪或设备检测失败，请插好充电枪后重试");
            } else if (c.status != 2) {
                refusal = "该充电桩正在被其他用户使用";
            } else if (wallet(user, c.station.optunitid) < c.station.minchargefee * 100
                    && user.sysbalance < c.station.minchargefee * 100) {
                refusal = "钱包余额少于" + c.station.minchargefee + "元,无法进行充电";
            }
            Map<String, Object> out = new LinkedHashMap<>();
            if (refusal != null) {
                out.put("state", 1);
                out.put("charge_state", 0);
                out.put("reason", refusal);
                return Reply.data(out);
            }
            Session s = new Session();
            s.uuid = UUID.randomUUID().toString().replace("-", "");
            s.user = user;
            s.connector = c;
            s.duration = (int) number(r.param("duration"));
            s.start = st.clockMillis();
            sessions.add(s);
            c.session = s;
            c.status = 3;
            out.put("state", 0);
            out.put("charge_state", CHARGING);
            out.put("reason", "");
            out.put("uuid", s.uuid);
            // "0": parking is free while charging here, and the car to free has yet to be bound.
            out.put("flag", "0".equals(c.station.discountFlag) && st.vehiclesOf(user).isEmpty() ? "0" : "1");
            return Reply.data(out);
        });

        // {mobilenum, uuid} -> GetChargeInfoResponse: the session's state, energy and cost now.
        server.register("getChargeInfo", true, r -> {
            Session s = session(r);
            Station station = s.connector.station;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("startChargeSeqStat", s.stat);
            out.put("totalPower", power(s));
            out.put("totalMoney", fee(s) / 100.0);
            out.put("duration", s.duration);
            out.put("chargingtime", charged(s));
            out.put("soc", Math.min(1, ARRIVAL_SOC + power(s) / BATTERY_KWH));
            out.put("startTime", time(s.start));
            out.put("stationName", station.station_name);
            out.put("indentdesc", s.stat == BILLED ? ("21".equals(s.leavebusinesstype) ? "本次充电免费" : "充电订单已完成") : "");
            return Reply.data(out);
        });

        // {mobilenum, uuid, connectorid} -> ToStopChargeResponse: charge_state 4, the session is to be billed.
        server.register("toStopCharge", true, r -> {
            Session s = session(r);
            Map<String, Object> out = new LinkedHashMap<>();
            if (s.stat == BILLED) {
                out.put("state", 1);
                out.put("charge_state", BILLED);
                out.put("reason", "充电订单已结束");
                return Reply.data(out);
            }
            if (s.stat == CHARGING) {
                stop(s, st.clockMillis());
            }
            out.put("state", 0);
            out.put("charge_state", STOPPED);
            out.put("reason", "");
            return Reply.data(out);
        });

        // {mobilenum, uuid} -> ToChargePayResponse: bills a stopped session (leavebusinesstype "21"
        // nothing to pay, "24" paid by a wallet, "25" owed).
        server.register("toChargePay", true, r -> {
            Session s = session(r);
            if (s.stat == CHARGING) {
                throw OpError.fail("充电尚未结束");
            }
            if (s.stat == STOPPED) {
                bill(s);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("leavebusinesstype", s.leavebusinesstype);
            out.put("totalMoney", fee(s));
            out.put("totalPower", power(s));
            out.put("payment", 0);
            out.put("paypreferential", 0);
            out.put("paymode", s.paymode);
            out.put("stationName", s.connector.station.station_name);
            out.put("startTime", time(s.start));
            out.put("endTime", time(s.end));
            return Reply.data(out);
        });

        // {mobilenum, uuid, totalfee, paymode, optunitid, [is_trade], [is_installed]} -> PayResponse:
        // the order of what an owed session still needs; the charging wallet (14) and the balance (1)
        // pay at once, third parties leave it unpaid.
        server.register("toPrePayForCharge", true, r -> {
            Session s = session(r);
            if (!"25".equals(s.leavebusinesstype)) {
                throw OpError.fail("该充电订单无需支付");
            }
            String paymode = r.require("paymode", "请选择支付方式");
            int due = fee(s) - s.payment;
            Runnable settle = () -> {
                s.payment = fee(s);
                s.paymode = paymode;
                s.leavebusinesstype = "24";
            };
            PayOps.Order o;
            if ("14".equals(paymode)) {
                o = payFromWallet(s.user, s.connector.station, due, "充电缴费", settle);
            } else {
                o = PayOps.order(st, s.user, due, paymode, "1", "充电缴费", settle);
            }
            return Reply.data(PayOps.payResponse(o));
        });

        // {mobilenum} -> GetChargeStateResponse: state 2 a charge is owed, 1 one is under way (or stopped
        // and not billed), 0 none; with its uuid and connector.
        server.register("getChargeState", true, r -> {
            ParkState.User user = r.user();
            Session s = owed(user);
            int state = 2;
            if (s == null) {
                s = active(user);
                state = s == null ? 0 : 1;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("state", state);
            out.put("uuid", s == null ? "" : s.uuid);
            out.put("connectorid", s == null ? "" : s.connector.connectorid);
            return Reply.data(out);
        });

        // {mobilenum, uuid} -> GetEvBusinessInfoResponse of one of the user's sessions.
        server.register("getEvBusinessInfo", true, r -> Reply.data(business(session(r))));

        // {mobilenum, pagenum, pagesize} -> GetEvBusinessListResponse: the user's billed sessions, newest first.
        server.register("getEvBusinessList", true, r -> {
            ParkState.User user = r.user();
            List<Object> list = new ArrayList<>();
            for (int i = sessions.size() - 1; i >= 0; i--) {
                Session s = sessions.get(i);
                if (s.user == user && s.stat == BILLED) {
                    Map<String, Object> item = business(s);
                    item.put("optunitid", s.connector.station.optunitid);
                    list.add(item);
                }
            }
            return Reply.data(page(list, r));
        });

        // {mobilenum, type, regioncode, optunitid} -> GetWalletResponse: the account balance and the
        // charging wallet of the operating unit (or, when it is unknown, of the region's stations).
        server.register("getWallet", true, r -> {
            ParkState.User user = r.user();
            Station s = optunit(r.param("optunitid"), r.param("regioncode"));
            int balance = s == null ? 0 : wallet(user, s.optunitid);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("accountid", user.accountid);
            out.put("sysbalance", user.sysbalance);
            out.put("is_optunitwallet", s == null ? 0 : 1);
            out.put("walletname", s == null ? "" : s.walletname);
            out.put("optunitbalance", balance);
            out.put("optunitbalance_self", balance);
            out.put("optunitbalance_give", 0);
            return Reply.data(out);
        });

        // {mobilenum, totalfee (fen), paymode, optunitid, is_installed} -> PayResponse: the order of a
        // charging wallet top-up; the wallet gets it once the order is paid, on its statement alone.
        server.register("toOptunitRecharge", true, r -> {
            ParkState.User user = r.user();
            Station s = optunit(r.param("optunitid"), "");
            if (s == null) {
                throw OpError.fail("该运营单位未开通充电钱包");
            }
            int amount = (int) number(r.param("totalfee"));
            String paymode = r.param("paymode");
            PayOps.Order o = PayOps.order(st, user, amount, paymode, null, s.walletname + "充值", () -> {
                wallets.merge(key(user, s.optunitid), amount, Integer::sum);
                record(user, s.optunitid, amount, "2", paymode, s.walletname + "充值", null);
            });
            return Reply.data(PayOps.payResponse(o));
        });

        // The balance refund (WalletOps' balanceRefund) also sends every charging wallet back.
        st.chargingWalletRefund = user -> {
            int total = 0;
            for (Station s : stations) {
                Integer balance = wallets.remove(key(user, s.optunitid));
                if (balance != null && balance > 0) {
                    total += balance;
                    record(user, s.optunitid, balance, "3", "", s.walletname + "退款", null);
                }
            }
            return total;
        };

        // {mobilenum, pagenum, pagesize, transtype ("" all), starttime, endtime (yyyy-MM-dd), optunitid}
        // -> GetAccountOptunitTransListResponse: the charging wallet's lines, newest first.
        server.register("getAccountOptunitTransList", true, r -> {
            ParkState.User user = r.user();
            Station s = optunit(r.param("optunitid"), "");
            String type = r.param("transtype");
            String from = r.param("starttime").replace("-", "");
            String to = r.param("endtime").replace("-", "");
            List<Object> list = new ArrayList<>();
            for (int i = walletTrans.size() - 1; i >= 0; i--) {
                WalletTrans t = walletTrans.get(i);
                if (t.user == user && (s == null || t.optunitid == s.optunitid)
                        && (type.isEmpty() || type.equals(t.transtype))
                        && (from.isEmpty() || t.transdate.compareTo(from) >= 0)
                        && (to.isEmpty() || t.transdate.compareTo(to) <= 0)) {
                    list.add(t);
                }
            }
            return Reply.data(page(list, r));
        });
    }

    /** The connector with this number or id; an error reply when there is none. */
    private Connector connector(String key) throws OpError {
        for (Station s : stations) {
            for (Connector c : s.connectors) {
                if (key.equals(c.connectorsn) || key.equals(c.connectorid)) {
                    return c;
                }
            }
        }
        throw OpError.fail("未找到该充电桩，请核对终端编号");
    }

    /** The station of the operating unit (by id, else the first in the region); null when there is none. */
    private Station optunit(String optunitid, String regioncode) {
        for (Station s : stations) {
            if (String.valueOf(s.optunitid).equals(optunitid)) {
                return s;
            }
        }
        for (Station s : stations) {
            if (!regioncode.isEmpty() && Seed.inRegion(List.of(regioncode), s.regioncode)) {
                return s;
            }
        }
        return null;
    }

    /** The user's session of the request's uuid, brought up to the server's clock. */
    private Session session(Request r) throws OpError {
        ParkState.User user = r.user();
        String uuid = r.require("uuid", "订单号不能为空");
        for (Session s : sessions) {
            if (s.uuid.equals(uuid) && s.user == user) {
                advance(s);
                return s;
            }
        }
        throw OpError.fail("充电订单不存在");
    }

    /** The user's session that charges or waits to be billed, or null. */
    private Session active(ParkState.User user) {
        for (Session s : sessions) {
            advance(s);
            if (s.user == user && s.stat != BILLED) {
                return s;
            }
        }
        return null;
    }

    /** The user's billed session still owed, or null. */
    private Session owed(ParkState.User user) {
        for (Session s : sessions) {
            if (s.user == user && "25".equals(s.leavebusinesstype)) {
                return s;
            }
        }
        return null;
    }

    /** A charging session stops by itself once its hours have passed or the battery is full. */
    private void advance(Session s) {
        if (s.stat != CHARGING) {
            return;
        }
        long stopAt = s.start + (long) ((1 - ARRIVAL_SOC) * BATTERY_KWH / kw(s) * 3_600_000);
        if (s.duration > 0) {
            stopAt = Math.min(stopAt, s.start + s.duration * 3_600_000L);
        }
        if (st.clockMillis() >= stopAt) {
            stop(s, stopAt);
        }
    }

    /** The gun stays plugged in: the connector is free for the next start. */
    private void stop(Session s, long at) {
        s.end = at;
        s.stat = STOPPED;
        s.connector.session = null;
        s.connector.status = 2;
    }

    /** The charging wallet pays what the session cost, else the account balance, else it is owed. */
    private void bill(Session s) throws OpError {
        int fee = fee(s);
        s.stat = BILLED;
        Runnable paid = () -> {
            s.payment = fee;
            s.leavebusinesstype = "24";
        };
        if (fee == 0) {
            s.leavebusinesstype = "21";
        } else if (wallet(s.user, s.connector.station.optunitid) >= fee) {
            s.paymode = "14";
            payFromWallet(s.user, s.connector.station, fee, "充电消费", paid);
        } else if (s.user.sysbalance >= fee) {
            s.paymode = PayOps.WALLET;
            PayOps.order(st, s.user, fee, PayOps.WALLET, "1", "充电消费", paid);
        } else {
            s.leavebusinesstype = "25";
        }
    }

    /** The station's charging wallet pays amount now; an error reply when it holds too little. */
    private PayOps.Order payFromWallet(ParkState.User user, Station station, int amount, String detail,
                                       Runnable onPaid) throws OpError {
        if (wallet(user, station.optunitid) < amount) {
            throw OpError.fail(station.walletname + "余额不足");
        }
        PayOps.Order o = PayOps.order(st, user, amount, "14", "1", detail, onPaid);
        wallets.merge(key(user, station.optunitid), -amount, Integer::sum);
        record(user, station.optunitid, amount, "1", "14", detail, o.lsh);
        PayOps.paid(st, o);
        return o;
    }

    private void record(ParkState.User user, int optunitid, int amount, String transtype, String paymode,
                        String detail, String lsh) {
        LocalDateTime now = local(st.clockMillis());
        WalletTrans t = new WalletTrans();
        t.transdate = now.format(DAY);
        t.transtime = now.format(CLOCK);
        t.transtimestr = now.format(ParkState.TIME);
        t.transmoney = amount;
        t.transtype = transtype;
        t.paymode = paymode;
        t.transdetail = detail;
        t.lsh = lsh;
        t.transid = walletTrans.size() + 1;
        t.user = user;
        t.optunitid = optunitid;
        walletTrans.add(t);
    }

    private Map<String, Object> business(Session s) {
        Station station = s.connector.station;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("uuid", s.uuid);
        out.put("station_name", station.station_name);
        out.put("station_address", station.station_address);
        out.put("connectorsn", s.connector.connectorsn);
        out.put("parklotnum", s.connector.parkno);
        out.put("charge_state", s.stat);
        out.put("starttime", time(s.start));
        out.put("endtime", s.stat == CHARGING ? "" : time(s.end));
        out.put("totalpower", power(s));
        out.put("paymenttotal", fee(s));
        out.put("payment", s.payment);
        out.put("paypreferential", 0);
        out.put("leavebusinesstype", s.leavebusinesstype == null ? "" : s.leavebusinesstype);
        out.put("paymodestr", paymodeName(s));
        out.put("optunitid", String.valueOf(station.optunitid));
        return out;
    }

    private static String paymodeName(Session s) {
        if (!"24".equals(s.leavebusinesstype)) {
            return "25".equals(s.leavebusinesstype) ? "待支付" : "";
        }
        switch (s.paymode) {
            case "14":
                return s.connector.station.walletname;
            case "1":
                return "钱包余额";
            case "2":
            case "12":
                return "微信";
            case "3":
            case "13":
                return "支付宝";
            default:
                return "其他";
        }
    }

    private Map<String, Object> page(List<Object> all, Request r) {
        int size = Math.max(1, (int) number(r.param("pagesize")));
        int num = Math.max(1, (int) number(r.param("pagenum")));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", all.subList(Math.min(all.size(), (num - 1) * size), Math.min(all.size(), num * size)));
        out.put("totalpages", (all.size() + size - 1) / size);
        return out;
    }

    private double kw(Session s) {
        return s.connector.connectortype == 1 ? FAST_KW : SLOW_KW;
    }

    /** How long it has charged (ms): up to now, or to its stop. */
    private long charged(Session s) {
        return (s.stat == CHARGING ? st.clockMillis() : s.end) - s.start;
    }

    /** The energy charged, kWh to two places. */
    private double power(Session s) {
        return Math.round(kw(s) * charged(s) / 36_000.0) / 100.0;
    }

    /** What the energy costs at the station's electricity and service prices, in fen. */
    private int fee(Session s) {
        Station station = s.connector.station;
        return (int) Math.round(power(s) * (station.elecPrice + station.servicePrice) * 100);
    }

    private int wallet(ParkState.User user, int optunitid) {
        return wallets.getOrDefault(key(user, optunitid), 0);
    }

    private static String key(ParkState.User user, int optunitid) {
        return user.mobilenum + "|" + optunitid;
    }

    private static LocalDateTime local(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    private static String time(long millis) {
        return local(millis).format(ParkState.TIME);
    }

    private static double number(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

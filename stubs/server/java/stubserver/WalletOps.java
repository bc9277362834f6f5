// Stand-in for the app's backend server: the wallet (recharge, balance refund), the bills, and what users write in (uploadSuggest).
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet's operations. A recharge is an order (PayOps) that, once paid, adds to the balance;
 * a balance refund sends back what the recharges of the last three months paid in, as far as the
 * balance holds it. Bills are the account's transactions, newest first. Amounts are in fen.
 */
final class WalletOps {

    /** Transaction types, as the app's bills show them: 1 payment, 2 recharge, 4 balance refund. */
    static final String PAYMENT = "1";
    static final String RECHARGE = "2";
    static final String BALANCE_REFUND = "4";
    /** The citizen card's paymode: its recharges are not refunded. */
    static final String CITIZEN_CARD = "70";
    /** Recharges older than this are no longer refunded. */
    static final int REFUND_MONTHS = 3;
    /** The most one recharge may be (1000 yuan, as the app lets one type). */
    static final int MAX_RECHARGE = 100000;

    private WalletOps() {
    }

    /** The whole-number parameter, its default when not sent, or an error reply when it isn't a number. */
    static int number(Request r, String key, int whenMissing) throws OpError {
        String v = r.param(key);
        if (v.isEmpty()) {
            return whenMissing;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw OpError.fail("参数错误: " + key);
        }
    }

    /** The page of pagenum and pagesize (from 1; 10 a page unless sent): {list, totalcount, totalpages}. */
    static Map<String, Object> page(List<?> all, Request r) throws OpError {
        int size = Math.max(1, number(r, "pagesize", 10));
        int from = Math.min(all.size(), (Math.max(1, number(r, "pagenum", 1)) - 1) * size);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        out.put("totalcount", all.size());
        out.put("totalpages", (all.size() + size - 1) / size);
        return out;
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();

        // {mobilenum, totalfee (fen), paymode, [is_trade]} -> PayResponse of a recharge order;
        // once paid, the balance grows by totalfee.
        server.register("toRecharge", true, r -> {
            ParkState.User user = r.user();
            String paymode = r.param("paymode");
            if (PayOps.WALLET.equals(paymode)) {
                throw OpError.fail("余额不能用于充值");
            }
            int fee = number(r, "totalfee", 0);
            if (fee > MAX_RECHARGE) {
                throw OpError.fail("单次充值不能超过1000元");
            }
            PayOps.Order o = PayOps.order(st, user, fee, paymode, RECHARGE, "余额充值", () -> user.sysbalance += fee);
            return Reply.data(PayOps.payResponse(o));
        });

        // {mobilenum, type "1" (the whole balance)} -> BalanceRefundDataResponse {state "1" refunded
        // / "0" nothing to refund, refundMoney}. What goes back is what the recharges of the last
        // three months (not by citizen card) paid in, less the refunds since, at most the balance, and
        // every charging wallet (ChargeOps).
        server.register("balanceRefund", true, r -> {
            ParkState.User user = r.user();
            String since = LocalDate.now().minusMonths(REFUND_MONTHS).format(DateTimeFormatter.BASIC_ISO_DATE);
            int refundable = 0;
            for (PayOps.Trans t : st.trans) {
                if (t.user == user && t.transdate.compareTo(since) >= 0) {
                    if (RECHARGE.equals(t.transtype) && !CITIZEN_CARD.equals(t.paymode)) {
                        refundable += t.transmoney;
                    } else if (BALANCE_REFUND.equals(t.transtype)) {
                        refundable -= t.transmoney;
                    }
                }
            }
            int refund = Math.max(0, Math.min(user.sysbalance, refundable));
            int wallets = st.chargingWalletRefund == null ? 0 : st.chargingWalletRefund.applyAsInt(user);
            Map<String, Object> out = new LinkedHashMap<>();
            if (refund + wallets <= 0) {
                out.put("state", "0");
                out.put("refundMoney", 0);
                return Reply.data(out, "没有可退款的余额");
            }
            if (refund > 0) {
                user.sysbalance -= refund;
                PayOps.record(st, user, refund, BALANCE_REFUND, PayOps.WALLET, "余额退款",
                        "TK" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                                + String.format("%04d", st.trans.size() + 1));
            }
            out.put("state", "1");
            out.put("refundMoney", refund + wallets);
            return Reply.data(out, "退款成功");
        });

        // {mobilenum, pagenum, pagesize} -> TransListResponse {list: the account's BillInfoItems,
        // newest first, totalpages}.
        server.register("getTransList", true, r -> {
            List<PayOps.Trans> mine = new ArrayList<>();
            for (PayOps.Trans t : st.trans) {
                if (t.user == r.user()) {
                    mine.add(0, t);
                }
            }
            return Reply.data(page(mine, r));
        });
    }
}

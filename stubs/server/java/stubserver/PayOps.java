// Stand-in for the app's backend server: orders and their payment (wallet balance or a third party), and the account's transactions.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The orders of every prepay operation. A prepay op calls {@link #order}: the wallet (paymode "1")
 * pays at once from the balance and records the transaction; any other paymode leaves the order
 * to the third party, which can't be had here, so it stays unpaid. getPayStatue answers from the
 * order. Amounts are in fen, as the app's models hold them.
 */
final class PayOps {

    /** The paymode of the wallet balance. */
    static final String WALLET = "1";

    private PayOps() {
    }

    /** An order and what its payment does. */
    static final class Order {
        final String lsh;
        final ParkState.User user;
        final int amount;
        final String paymode;
        final String transtype;
        final String detail;
        final Runnable onPaid;
        boolean paid;

        Order(String lsh, ParkState.User user, int amount, String paymode, String transtype, String detail, Runnable onPaid) {
            this.lsh = lsh;
            this.user = user;
            this.amount = amount;
            this.paymode = paymode;
            this.transtype = transtype;
            this.detail = detail;
            this.onPaid = onPaid;
        }
    }

    /** A line of the account's bill, serialised as the app's BillInfoItem. */
    static final class Trans {
        String transdate;
        String transtime;
        String transtimestr;
        int transmoney;
        String transtype;
        String paymode;
        String transdetail;
        String lsh;
        int transid;
        transient ParkState.User user;
    }

    /**
     * Makes an order of amount fen for the user. The wallet pays it now (onPaid runs, the
     * transaction is recorded), or refuses it when the balance is too low; other paymodes leave it
     * unpaid. transtype and detail describe the transaction; with no transtype (null) the payment
     * is no transaction of the account.
     */
    static Order order(ParkState st, ParkState.User user, int amount, String paymode, String transtype,
                       String detail, Runnable onPaid) throws OpError {
        if (paymode.isEmpty()) {
            throw OpError.fail("请选择支付方式");
        }
        if (amount <= 0) {
            throw OpError.fail("支付金额不正确");
        }
        Order o = new Order(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", st.orders.size() + 1), user, amount, paymode, transtype, detail, onPaid);
        if (WALLET.equals(paymode)) {
            if (user.sysbalance < amount) {
                throw OpError.fail("余额不足，请先充值");
            }
            user.sysbalance -= amount;
            paid(st, o);
        }
        st.orders.put(o.lsh, o);
        return o;
    }

    /** The order is paid: its effect runs and the account's transaction, if it has one, is recorded. */
    static void paid(ParkState st, Order o) {
        o.paid = true;
        if (o.onPaid != null) {
            o.onPaid.run();
        }
        if (o.transtype != null) {
            record(st, o.user, o.amount, o.transtype, o.paymode, o.detail, o.lsh);
        }
    }

    /** fen as yuan with two decimals, as the app shows amounts. */
    static String yuan(int fen) {
        return String.format("%.2f", fen / 100.0);
    }

    /** Records a transaction of the user's account. */
    static void record(ParkState st, ParkState.User user, int amount, String transtype, String paymode,
                       String detail, String lsh) {
        LocalDateTime now = LocalDateTime.now();
        Trans t = new Trans();
        t.transdate = now.format(DateTimeFormatter.BASIC_ISO_DATE);
        t.transtime = now.format(DateTimeFormatter.ofPattern("HHmmss"));
        t.transtimestr = now.format(ParkState.TIME);
        t.transmoney = amount;
        t.transtype = transtype;
        t.paymode = paymode;
        t.transdetail = detail;
        t.lsh = lsh;
        t.transid = st.trans.size() + 1;
        t.user = user;
        st.trans.add(t);
    }

    /**
     * What the prepay ops answer (the app's PayResponse): the order number, and what the third
     * party's SDK is handed: WeChat's prepay fields, Alipay's order string, YWT's request data,
     * the citizen card's order id.
     */
    static Map<String, Object> payResponse(Order o) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("lsh", o.lsh);
        if (!WALLET.equals(o.paymode)) {
            out.put("appId", "YOUR_ALIPAY_APP_ID");
            out.put("partnerId", "YOUR_WX_PARTNER_ID");
            out.put("prepayid", "wx" + o.lsh);
            out.put("noncestr", Integer.toHexString(o.lsh.hashCode()));
            out.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            out.put("sign", Integer.toHexString((o.lsh + o.amount).hashCode()).toUpperCase());
            out.put("body", "out_trade_no=" + o.lsh + "&total_amount=" + yuan(o.amount)
                    + "&subject=" + o.detail);
            Map<String, Object> rsp = new LinkedHashMap<>();
            rsp.put("order_id", o.lsh);
            out.put("rspData", rsp);
            Map<String, Object> ywt = new LinkedHashMap<>();
            ywt.put("orderNo", o.lsh);
            ywt.put("amount", yuan(o.amount));
            out.put("jsonRequestData", ywt);
        }
        return out;
    }

    static void register(FakeParkServer server) {
        ParkState st = server.state();

        // {mobilenum, paymode, lsh} -> GetPayStatueResponse {is_pay "1" paid / "0"} of the user's order.
        server.register("getPayStatue", true, r -> {
            Order o = st.orders.get(r.require("lsh", "订单号不能为空"));
            if (o == null || o.user != r.user()) {
                throw OpError.fail("订单不存在");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("is_pay", o.paid ? "1" : "0");
            return Reply.data(out);
        });
    }
}

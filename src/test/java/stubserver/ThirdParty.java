package stubserver;

/**
 * Tests only: what the backend hears from a third party (WeChat, Alipay, a bank), which can't
 * happen here: its notice that an order is paid.
 */
public final class ThirdParty {

    private ThirdParty() {
    }

    /** The third party reports the phone's last unpaid order paid: the order's effect runs and the bill records it. */
    public static void paysLastOrder(FakeParkServer server, String phone) {
        ParkState st = server.state();
        synchronized (st) {
            PayOps.Order last = null;
            for (PayOps.Order o : st.orders.values()) {
                if (!o.paid && o.user.mobilenum.equals(phone)) {
                    last = o;
                }
            }
            PayOps.paid(st, last);
        }
    }
}

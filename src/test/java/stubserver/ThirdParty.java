package stubserver;

/**
 * What the backend hears from outside the app, handed in by a test: a third party (Alipay, a
 * bank) reporting an order paid, and a coupon an account claimed while its kind still ran.
 */
public final class ThirdParty {

    private ThirdParty() {
    }

    /** The third party reports the phone's last order paid: the order's effect runs and the bill records it. */
    public static void paysLastOrder(FakeParkServer server, String phone) {
        ParkState st = server.state();
        synchronized (st) {
            PayOps.Order last = null;
            for (PayOps.Order o : st.orders.values()) {
                if (o.user.mobilenum.equals(phone)) {
                    last = o;
                }
            }
            PayOps.paid(st, last);
        }
    }

    /** The phone's account holds a coupon of the seed kind, claimed back when the kind ran. */
    public static void claimedLongAgo(FakeParkServer server, String phone, int discountid) {
        ParkState st = server.state();
        synchronized (st) {
            for (com.google.gson.JsonObject kind : st.seed.coupons) {
                if (kind.get("discountid").getAsInt() == discountid) {
                    st.giveCoupon(st.users.get(phone), kind);
                }
            }
        }
    }
}

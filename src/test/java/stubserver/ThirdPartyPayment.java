package stubserver;

/**
 * Tests only: what a third party's (WeChat's, Alipay's, a bank's) notice of a payment does at the
 * backend, which can't happen here: the user's last unpaid order is paid.
 */
public final class ThirdPartyPayment {

    private ThirdPartyPayment() {
    }

    public static void paysLastOrder(FakeParkServer server, String phone) {
        synchronized (server.state()) {
            PayOps.Order last = null;
            for (PayOps.Order o : server.state().orders.values()) {
                if (!o.paid && o.user.mobilenum.equals(phone)) {
                    last = o;
                }
            }
            PayOps.paid(server.state(), last);
        }
    }
}

package stubserver;

/** Money from outside the app, for tests: what a bank reports, what the account already holds. */
public final class Funds {

    private Funds() {
    }

    /** The account balance of the phone's user is fen, as if recharged before. */
    public static void setBalance(FakeParkServer server, String phone, int fen) {
        synchronized (server.state()) {
            server.state().users.get(phone).sysbalance = fen;
        }
    }

    public static int balance(FakeParkServer server, String phone) {
        synchronized (server.state()) {
            return server.state().users.get(phone).sysbalance;
        }
    }

    /** The third party reports the user's last order paid, as its notice to the backend would. */
    public static void thirdPartyPaysLastOrder(FakeParkServer server, String phone) {
        synchronized (server.state()) {
            PayOps.Order last = null;
            for (PayOps.Order o : server.state().orders.values()) {
                if (o.user.mobilenum.equals(phone)) {
                    last = o;
                }
            }
            PayOps.paid(server.state(), last);
        }
    }
}

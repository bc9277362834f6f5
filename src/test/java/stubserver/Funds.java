package stubserver;

/** Money for tests: what the account already holds (a third party's payment: ThirdParty). */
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
}

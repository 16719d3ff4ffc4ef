/*
 * Command-line client of the trading server. It builds a corbaloc reference to the server's name
 * service from host and port, resolves homes there by name and narrows them to RMI-IIOP stubs. A
 * "register" command creates a Trader and sets its fields. Any other first word is taken as a user
 * ID and logged in with TradingHome.create, and one Trading command from the remaining arguments
 * is run and its results printed. Exit status is 0 on success, 1 when the login is refused and 2
 * on a usage error.
 */
package melmedex.trading.client;

import java.util.Properties;

import javax.ejb.CreateException;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

import melmedex.trading.ejb.TradeResult;
import melmedex.trading.ejb.Trader;
import melmedex.trading.ejb.TraderHome;
import melmedex.trading.ejb.Trading;
import melmedex.trading.ejb.TradingHome;

/**
  * Remote client of the trading server: looks the homes up in its name service
  * and narrows them to the RMI-IIOP stubs.
  * Settings (system properties): trading.host, trading.port.
  */
public class TradingClient {
    /**
     * Shows one register form and three logged-in forms; main checks each command against the
     * exact argument count these shapes give.
     */
    private static final String USAGE = "usage: register USER PASSWORD [DESCRIPTION]\n"
        + "       USER PASSWORD put|buy STOCK SHARES PRICE\n"
        + "       USER PASSWORD put-status|buy-status|retract-put|retract-buy ID\n"
        + "       USER PASSWORD puts|buys";

    /**
     * Root naming context, resolved once by the constructor; every lookup resolves against it.
     */
    private final NamingContextExt names;

    public TradingClient(String host, int port) throws Exception {
        Properties props = new Properties();
        // Points the initial NameService reference at the server; for example, host localhost and
        // port 1050 give corbaloc:iiop:1.2@localhost:1050/NameService.
        props.put("org.omg.CORBA.ORBInitRef.NameService", "corbaloc:iiop:1.2@" + host + ":" + port + "/NameService");
        ORB orb = ORB.init(new String[0], props);
        // Narrowed to NamingContextExt so lookup can resolve a slash-separated string name such as
        // ejb/Trading in one call.
        names = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
    }

    /**
     * Resolves the name, narrows the CORBA reference to the requested remote interface and casts
     * it. An unbound name throws from resolve_str, and an object of another type fails the narrow
     * with ClassCastException.
     */
    public <T> T lookup(String name, Class<T> type) throws Exception {
        return type.cast(PortableRemoteObject.narrow(names.resolve_str(name), type));
    }

    public static void main(String[] args) throws Exception {
        // Both properties are set before the constructor below initializes the ORB.
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        // narrow gives the project's _X_Stub classes, not generated dynamic stubs
        System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
        // Every form needs at least a user and a password, plus a command word in args[2] for the
        // logged-in forms.
        if (args.length < 3) {
            System.err.println(USAGE);
            System.exit(2);
        }
        // The defaults, localhost and 1050, are the same as the server's; Integer.getInteger also
        // falls back to 1050 when trading.port is not a number.
        TradingClient client = new TradingClient(System.getProperty("trading.host", "localhost"),
                                                 Integer.getInteger("trading.port", 1050));
        // For example, "register u1 pw desc" creates an empty trader, sets its three fields by
        // separate remote calls, prints its key and exits without logging in.
        if (args[0].equals("register")) {
            Trader trader = client.lookup("ejb/TraderHome", TraderHome.class).create();
            trader.setUserID(args[1]);
            trader.setPassword(args[2]);
            if (args.length > 3)
                trader.setDescription(args[3]);
            System.out.println("registered trader " + trader.getPrimaryKey() + " " + trader.getUserID());
            System.exit(0);
        }

        // A refused login arrives as CreateException, and only its message is printed; a
        // RemoteException escapes main instead.
        Trading trading = null;
        try {
            trading = client.lookup("ejb/Trading", TradingHome.class).create(args[0], args[1]);
        } catch (CreateException exc) {
            System.err.println(exc.getMessage());
            System.exit(1);
        }
        // Each command needs its exact count. put and buy take stock, shares and price, so "u1 pw
        // buy XYZ 10 5" calls buy("XYZ", 10, 5), and the ID commands take one ID. puts and buys
        // accept any count. A non-numeric number makes parseInt throw out of main.
        String command = args[2];
        if (command.equals("put") && args.length == 6)
            print(trading.put(args[3], Integer.parseInt(args[4]), Integer.parseInt(args[5])));
        else if (command.equals("buy") && args.length == 6)
            print(trading.buy(args[3], Integer.parseInt(args[4]), Integer.parseInt(args[5])));
        else if (command.equals("put-status") && args.length == 4)
            print(trading.getPutStatus(Integer.parseInt(args[3])));
        else if (command.equals("buy-status") && args.length == 4)
            print(trading.getBuyStatus(Integer.parseInt(args[3])));
        else if (command.equals("retract-put") && args.length == 4)
            print(trading.retractPut(Integer.parseInt(args[3])));
        else if (command.equals("retract-buy") && args.length == 4)
            print(trading.retractBuy(Integer.parseInt(args[3])));
        else if (command.equals("puts"))
            for (TradeResult result : trading.getOutstandingPuts())
                print(result);
        else if (command.equals("buys"))
            for (TradeResult result : trading.getOutstandingBuys())
                print(result);
        else {
            // Unknown commands land here, and so do known ones given the wrong number of
            // arguments.
            System.err.println(USAGE);
            System.exit(2);
        }
        // Ends the session bean on the server before the process exits.
        trading.remove();
        System.exit(0);
    }

    /**
     * Prints every field on one line; fields the server did not set show as 0, or as null for
     * stock.
     */
    private static void print(TradeResult r) {
        System.out.println("status=" + r.status + " tradeID=" + r.tradeID + " sellerID=" + r.sellerID
                           + " buyerID=" + r.buyerID + " putID=" + r.putID + " buyID=" + r.buyID
                           + " tradeType=" + r.tradeType + " stock=" + r.stock + " shares=" + r.shares
                           + " price=" + r.price);
    }
}

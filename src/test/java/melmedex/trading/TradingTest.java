/*
 * Integration tests over real RMI-IIOP: the server is started once on a free port with an
 * in-memory HSQLDB database, and every call goes through TradingClient lookups and stubs. Each
 * test registers fresh traders through a shared counter and trades its own stock symbol, so orders
 * left by one test do not meet another's. Together they check matching of puts and buys, login
 * refusal messages, the status and retract codes, per-trader lists, that no order is left when a
 * trade cannot be created, and the entity home finders.
 */
package melmedex.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.junit.Test;

import melmedex.trading.client.TradingClient;
import melmedex.trading.ejb.PutOrder;
import melmedex.trading.ejb.PutOrderHome;
import melmedex.trading.ejb.Trade;
import melmedex.trading.ejb.TradeHome;
import melmedex.trading.ejb.TradeResult;
import melmedex.trading.ejb.Trader;
import melmedex.trading.ejb.TraderHome;
import melmedex.trading.ejb.Trading;
import melmedex.trading.ejb.TradingHome;
import melmedex.trading.ejb._Trader_Stub;
import melmedex.trading.ejb._Trading_Stub;
import melmedex.trading.server.TradingServer;

/** Starts the server once and calls it through the stubs, as a remote client does. */
public class TradingTest {
    /**
     * Shared by every test; it points at the server that startServer started.
     */
    private static TradingClient client;
    /**
     * Static counter behind register, so user IDs stay unique across all tests of the run.
     */
    private static int traders;

    /**
     * Binding port 0 makes the OS pick a free port, which is released for the server. The
     * tradingtest URL is used again by aMatchWhoseTradeCannotBeCreatedLeavesNoOrderBehind to reach
     * the same in-memory database directly.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        TradingServer.start("localhost", port, "jdbc:hsqldb:mem:tradingtest");
        client = new TradingClient("localhost", port);
    }

    /** Registers a new trader and returns its user ID; the password is "pw". */
    private static String register() throws Exception {
        // Pre-increment, so the first call gives trader1 and the third gives trader3.
        String userID = "trader" + (++traders);
        Trader trader = client.lookup("ejb/TraderHome", TraderHome.class).create();
        trader.setUserID(userID);
        trader.setPassword("pw");
        trader.setDescription("test trader");
        return userID;
    }

    /**
     * Each call creates a new Trading session for the user.
     */
    private static Trading login(String userID) throws Exception {
        return client.lookup("ejb/Trading", TradingHome.class).create(userID, "pw");
    }

    /**
     * Checks that lookups yield the project's _Trader_Stub and _Trading_Stub classes, and that a
     * session's sellerID equals the trader's primary key.
     */
    @Test
    public void registerAndLogIn() throws Exception {
        String userID = register();
        Trader trader = client.lookup("ejb/TraderHome", TraderHome.class).findByUserID(userID);
        assertTrue(trader instanceof _Trader_Stub);
        assertEquals("test trader", trader.getDescription());
        Trading trading = login(userID);
        assertTrue(trading instanceof _Trading_Stub);
        // A put of 1 share at price 1 is placed only to read the sellerID from its result.
        assertEquals(((Integer) trader.getPrimaryKey()).intValue(), trading.put("LOGIN", 1, 1).sellerID);
    }

    /**
     * Each row holds a user ID, a password and the exact CreateException message expected; an
     * empty password must be refused just like a wrong one.
     */
    @Test
    public void loginRefusesUnknownUserAndWrongOrEmptyPassword() throws Exception {
        String userID = register();
        TradingHome home = client.lookup("ejb/Trading", TradingHome.class);
        String[][] refused = {{"nobody", "pw", "Invalid User ID"}, {userID, "wrong", "Invalid password"},
                              {userID, "", "Invalid password"}};
        for (String[] login : refused) {
            try {
                home.create(login[0], login[1]);
                fail("logged in as " + login[0] + "/" + login[1]);
            } catch (CreateException exc) {
                assertEquals(login[2], exc.getMessage());
            }
        }
    }

    /**
     * Two equal buys are placed 20 ms apart, so their buy times differ. A put of 10 at 5 must then
     * fill the first buy and leave the second outstanding. A later put of 10 at 6 does not take
     * the remaining buy at 5 and stays outstanding with status 2.
     */
    @Test
    public void putMatchesTheOldestBuyElseStaysOutstanding() throws Exception {
        Trading seller = login(register()), first = login(register()), second = login(register());
        TradeResult firstBuy = first.buy("PUT", 10, 5);
        Thread.sleep(20);
        second.buy("PUT", 10, 5);
        TradeResult trade = seller.put("PUT", 10, 5);
        assertEquals(1, trade.status);
        assertEquals(firstBuy.buyerID, trade.buyerID);
        assertEquals(0, first.getOutstandingBuys().length);
        assertEquals(1, second.getOutstandingBuys().length);

        TradeResult put = seller.put("PUT", 10, 6);
        assertEquals(2, put.status);
        assertEquals(put.putID, seller.getOutstandingPuts()[0].putID);
    }

    /**
     * A put followed by a buy on the same terms trades with status 1 and clears the seller's list.
     * A second buy finds no put and stays outstanding with status 2.
     */
    @Test
    public void buyMatchesAPutElseStaysOutstanding() throws Exception {
        Trading seller = login(register()), buyer = login(register());
        TradeResult put = seller.put("BUY", 3, 7);
        TradeResult trade = buyer.buy("BUY", 3, 7);
        assertEquals(1, trade.status);
        assertEquals(put.sellerID, trade.sellerID);
        assertEquals(0, seller.getOutstandingPuts().length);

        TradeResult buy = buyer.buy("BUY", 3, 7);
        assertEquals(2, buy.status);
        assertEquals(buy.buyID, buyer.getOutstandingBuys()[0].buyID);
    }

    /**
     * The buyer first holds a buy of 2 at 2 and the seller a put of 3 at 3. With trade_id_seq
     * renamed, a put of 2 at 2 and a buy of 3 at 3 would each match, but they must throw
     * RemoteException instead. Afterwards each trader still has exactly its first order
     * outstanding, and the finally clause renames the table back for later tests.
     */
    @Test
    public void aMatchWhoseTradeCannotBeCreatedLeavesNoOrderBehind() throws Exception {
        String sellerID = register(), buyerID = register();
        login(buyerID).buy("NOKEY", 2, 2);
        login(sellerID).put("NOKEY", 3, 3);
        try (Connection conn = DriverManager.getConnection("jdbc:hsqldb:mem:tradingtest", "sa", "");
             Statement stmt = conn.createStatement()) {
            stmt.executeUpdate("ALTER TABLE trade_id_seq RENAME TO trade_id_hold");
            try {
                login(sellerID).put("NOKEY", 2, 2);
                fail("put made an order although its trade failed");
            } catch (RemoteException exc) {
            }
            try {
                login(buyerID).buy("NOKEY", 3, 3);
                fail("buy made an order although its trade failed");
            } catch (RemoteException exc) {
            } finally {
                stmt.executeUpdate("ALTER TABLE trade_id_hold RENAME TO trade_id_seq");
            }
        }
        assertEquals(1, login(sellerID).getOutstandingPuts().length);
        assertEquals(1, login(buyerID).getOutstandingBuys().length);
    }

    /**
     * Outstanding orders report 2 to their owner, while another trader's ID and the unused 999999
     * report 4 for puts and 5 for buys. A buy of 1 at 2 then fills the put and a put of 9 at 9
     * fills the buy, so both report 1 with the trade's IDs. The put still reports 4 to the buyer.
     */
    @Test
    public void statusOfOutstandingFilledForeignAndUnknownOrders() throws Exception {
        Trading seller = login(register()), buyer = login(register());
        TradeResult put = seller.put("STATUS", 1, 2), buy = buyer.buy("STATUS", 9, 9);
        assertEquals(2, seller.getPutStatus(put.putID).status);
        assertEquals(2, buyer.getBuyStatus(buy.buyID).status);
        assertEquals(4, buyer.getPutStatus(put.putID).status);
        assertEquals(5, seller.getBuyStatus(buy.buyID).status);
        assertEquals(4, seller.getPutStatus(999999).status);
        assertEquals(5, buyer.getBuyStatus(999999).status);

        TradeResult trade = buyer.buy("STATUS", 1, 2);
        seller.put("STATUS", 9, 9);
        TradeResult putStatus = seller.getPutStatus(put.putID), buyStatus = buyer.getBuyStatus(buy.buyID);
        assertEquals(1, putStatus.status);
        assertEquals(trade.tradeID, putStatus.tradeID);
        assertEquals(1, buyStatus.status);
        assertEquals(trade.buyerID, buyStatus.buyerID);
        assertEquals(4, buyer.getPutStatus(put.putID).status);
    }

    /**
     * Another trader's or an unknown ID is refused with 4 or 5. Retracting one's own order gives 3
     * and empties the lists, and retracting the same put again gives 4.
     */
    @Test
    public void retractOwnOrdersOnly() throws Exception {
        Trading seller = login(register()), buyer = login(register());
        TradeResult put = seller.put("RETRACT", 4, 4), buy = buyer.buy("RETRACT", 5, 5);
        assertEquals(4, buyer.retractPut(put.putID).status);
        assertEquals(5, seller.retractBuy(buy.buyID).status);
        assertEquals(4, seller.retractPut(999999).status);
        assertEquals(5, buyer.retractBuy(999999).status);

        assertEquals(3, seller.retractPut(put.putID).status);
        assertEquals(3, buyer.retractBuy(buy.buyID).status);
        assertEquals(0, seller.getOutstandingPuts().length);
        assertEquals(0, buyer.getOutstandingBuys().length);
        assertEquals(4, seller.retractPut(put.putID).status);
    }

    /**
     * The share counts 1, 2, 3 and 4 all differ, so none of these orders trades; each list then
     * holds only that trader's own outstanding orders.
     */
    @Test
    public void outstandingListsHoldOnlyTheTradersOwnOrders() throws Exception {
        Trading one = login(register()), other = login(register());
        one.put("LIST", 1, 1);
        one.put("LIST", 2, 1);
        one.buy("LIST", 3, 1);
        other.put("LIST", 4, 1);
        assertEquals(2, one.getOutstandingPuts().length);
        assertEquals(1, one.getOutstandingBuys().length);
        assertEquals(1, other.getOutstandingPuts().length);
        assertEquals(0, other.getOutstandingBuys().length);
    }

    /**
     * A buy of 6 at 3 followed by a put of 6 at 3 makes the first trade, a put of 7 followed by a
     * buy of 7 makes the second, and a put of 8 stays outstanding. Finder Collections arrive as
     * untyped objects and are narrowed before use. The seller then owns only the outstanding put
     * order, because the filled puts no longer count.
     */
    @Test
    public void lookUpsThroughTheEntityHomes() throws Exception {
        Trading seller = login(register()), buyer = login(register());
        TradeResult buy = buyer.buy("HOME", 6, 3);
        TradeResult first = seller.put("HOME", 6, 3);
        TradeResult put = seller.put("HOME", 7, 3);
        TradeResult second = buyer.buy("HOME", 7, 3);
        TradeResult outstanding = seller.put("HOME", 8, 3);

        TradeHome trades = client.lookup("ejb/TradeHome", TradeHome.class);
        assertEquals(first.tradeID, ((Integer) trades.findByBuyID(buy.buyID).getPrimaryKey()).intValue());
        Trade trade = trades.findByPutID(put.putID);
        assertEquals(second.tradeID, ((Integer) trade.getPrimaryKey()).intValue());
        assertEquals("HOME", trade.getStock());
        assertEquals(7, trade.getShares());
        assertTrue(trade.getTransTime() != null);
        assertEquals(2, trades.findBySellerID(first.sellerID).size());
        Collection bought = trades.findByBuyerID(first.buyerID);
        assertEquals(2, bought.size());
        Trade any = (Trade) PortableRemoteObject.narrow(bought.iterator().next(), Trade.class);
        assertEquals(first.sellerID, any.getSellerID());

        PutOrderHome puts = client.lookup("ejb/PutOrderHome", PutOrderHome.class);
        PutOrder order = (PutOrder) PortableRemoteObject.narrow(puts.findMatches("HOME", 8, 3).iterator().next(),
                                                                PutOrder.class);
        assertEquals(outstanding.putID, ((Integer) order.getPrimaryKey()).intValue());
        assertEquals(first.sellerID, order.getSellerID());
        assertEquals(1, puts.findBySellerID(first.sellerID).size());
    }
}

/*
 * Session of one logged-in trader. It places puts and buys, reads or retracts one of the trader's
 * own orders by ID, and lists the trader's outstanding orders, answering each call with
 * TradeResult values.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Trading extends EJBObject {
    public TradeResult put(String stock, int shares, int price) throws RemoteException;

    public TradeResult buy(String stock, int shares, int price) throws RemoteException;

    public TradeResult getPutStatus(int putID) throws RemoteException;

    public TradeResult getBuyStatus(int buyID) throws RemoteException;

    public TradeResult retractPut(int putID) throws RemoteException;

    public TradeResult retractBuy(int buyID) throws RemoteException;

    public TradeResult[] getOutstandingPuts() throws RemoteException;

    public TradeResult[] getOutstandingBuys() throws RemoteException;
}

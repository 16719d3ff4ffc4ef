/*
 * Remote view of one completed trade: the seller's and buyer's IDs, the put and buy orders it
 * joined, the stock, the share count, the price and the transaction time, each read and written by
 * its own remote call.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBObject;

public interface Trade extends EJBObject {
    public int getSellerID() throws RemoteException;

    public void setSellerID(int sellerID) throws RemoteException;

    public int getBuyerID() throws RemoteException;

    public void setBuyerID(int buyerID) throws RemoteException;

    /**
     * putID and buyID link the trade back to its two orders, and TradeHome.findByPutID and
     * findByBuyID search on them.
     */
    public int getPutID() throws RemoteException;

    public void setPutID(int putID) throws RemoteException;

    public int getBuyID() throws RemoteException;

    public void setBuyID(int buyID) throws RemoteException;

    public String getStock() throws RemoteException;

    public void setStock(String stock) throws RemoteException;

    public int getShares() throws RemoteException;

    public void setShares(int shares) throws RemoteException;

    public int getPrice() throws RemoteException;

    public void setPrice(int price) throws RemoteException;

    public Date getTransTime() throws RemoteException;

    public void setTransTime(Date transTime) throws RemoteException;
}

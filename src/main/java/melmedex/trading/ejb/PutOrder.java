/*
 * Remote view of one put order entity: the seller's ID, the stock, the share count, the price and
 * the time the order was placed, each read and written by its own remote call.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;
import java.util.Date;

import javax.ejb.EJBObject;

/**
 * Every accessor declares RemoteException because each one is a call through the stub to the
 * server.
 */
public interface PutOrder extends EJBObject {
    public int getSellerID() throws RemoteException;

    public void setSellerID(int sellerID) throws RemoteException;

    public String getStock() throws RemoteException;

    public void setStock(String stock) throws RemoteException;

    public int getShares() throws RemoteException;

    public void setShares(int shares) throws RemoteException;

    public int getPrice() throws RemoteException;

    public void setPrice(int price) throws RemoteException;

    public Date getPutTime() throws RemoteException;

    public void setPutTime(Date putTime) throws RemoteException;
}

/*
 * Home for trade entities. Besides create and lookup by key, it finds the single trade that filled
 * a given put or buy order, and a Collection of all trades of one seller or one buyer.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface TradeHome extends EJBHome {
    public Trade create() throws CreateException, RemoteException;

    public Trade findByPrimaryKey(Integer pk) throws FinderException, RemoteException;

    public Trade findByPutID(int putID) throws FinderException, RemoteException;

    public Trade findByBuyID(int buyID) throws FinderException, RemoteException;

    public Collection findBySellerID(int sellerID) throws FinderException, RemoteException;

    public Collection findByBuyerID(int buyerID) throws FinderException, RemoteException;
}

/*
 * Home for put order entities. create makes an order whose fields are set afterwards. The finders
 * return one order by key, a Collection of one seller's orders, or the orders findMatches selects
 * for a stock, share count and price.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface PutOrderHome extends EJBHome {
    public PutOrder create() throws CreateException, RemoteException;

    public PutOrder findByPrimaryKey(Integer pk) throws FinderException, RemoteException;

    public Collection findBySellerID(int sellerID) throws FinderException, RemoteException;

    public Collection findMatches(String stock, int shares, int price) throws FinderException, RemoteException;
}

/*
 * Home for buy order entities. create makes an order whose fields are set afterwards. The finders
 * return one order by key, a Collection of one buyer's orders, or the orders findMatches selects
 * for a stock, share count and price.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface BuyOrderHome extends EJBHome {
    public BuyOrder create() throws CreateException, RemoteException;

    public BuyOrder findByPrimaryKey(Integer pk) throws FinderException, RemoteException;

    public Collection findByBuyerID(int buyerID) throws FinderException, RemoteException;

    public Collection findMatches(String stock, int shares, int price) throws FinderException, RemoteException;
}

/*
 * Home for traders: create makes a blank account, which can later be found by its primary key or
 * by its user ID.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface TraderHome extends EJBHome {
    public Trader create() throws CreateException, RemoteException;

    public Trader findByPrimaryKey(Integer pk) throws FinderException, RemoteException;

    public Trader findByUserID(String userID) throws FinderException, RemoteException;
}

/*
 * Logs a trader in: create checks the user ID and password and throws CreateException when it
 * refuses them.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface TradingHome extends EJBHome {
    public Trading create(String userID, String password) throws CreateException, RemoteException;
}

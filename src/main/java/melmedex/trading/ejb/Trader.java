/*
 * Remote view of a registered trader account, holding a user ID, a password and a free-text
 * description, each set by its own call after TraderHome.create.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface Trader extends EJBObject {
    public String getUserID() throws RemoteException;

    public void setUserID(String userID) throws RemoteException;

    public String getPassword() throws RemoteException;

    public void setPassword(String password) throws RemoteException;

    public String getDescription() throws RemoteException;

    public void setDescription(String description) throws RemoteException;
}

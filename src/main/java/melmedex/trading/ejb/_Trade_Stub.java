/*
 * Acts as the client-side proxy for a remote Trade object. Each remote method builds an IIOP
 * request named after the remote operation, writes any argument, sends it through the Stub base
 * class and reads the typed reply. Property reads travel as "_get_<name>" operations and writes as
 * "_set_<name>", while isIdentical and remove use their own names. Every remote method shares one
 * error path: a user exception arrives as an ApplicationException whose stream starts with a
 * repository id, a RemarshalException makes the method call itself again to resend, and a CORBA
 * SystemException is converted by Util.mapSystemException into a RemoteException. The only state
 * outside a single call is the static type-id array.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Date;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * RMI-IIOP client stub for the Trade remote interface. Each call is retried
 * when the ORB asks for the request to be remarshaled.
 */
public class _Trade_Stub extends Stub implements Trade {

    /**
     * Repository ids the ORB matches against the remote object's type; Trade comes first and
     * EJBObject second, which covers the EJBObject methods this stub also implements.
     */
    private static final String[] _type_ids = {"RMI:melmedex.trading.ejb.Trade:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};

    /**
     * Returns the shared static array itself, so callers must not modify its entries.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Reads the remote buyID property; the reply body is one CORBA long, which is 32 bits and maps
     * exactly to a Java int.
     */
    public int getBuyID()
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                // Passing true marks the request as expecting a reply, so _invoke waits for the
                // server's answer instead of sending one-way.
                OutputStream _out = _request("_get_buyID", true);
                _in = _invoke(_out);
                int _result = _in.read_long();
                return _result;
            }
            catch(ApplicationException _ex) {
                // The exception's stream begins with the repository id of the exception the server
                // raised; this method declares no application exceptions, so any id ends up
                // wrapped as an UnexpectedException carrying that id as its message.
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                // The ORB asks for the request to be sent again, for example after being
                // redirected to another location; calling the method again builds a fresh request
                // from scratch.
                return getBuyID();
            }
            finally {
                // Hands the reply stream back to the ORB on every exit, including the error paths;
                // _in is still null if no reply stream was obtained.
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            // mapSystemException returns a RemoteException, so callers only ever see the RMI
            // exception types declared on the interface, never raw CORBA system exceptions.
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same request and error handling as getBuyID, with the operation "_get_buyerID".
     */
    public int getBuyerID()
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_buyerID", true);
                _in = _invoke(_out);
                int _result = _in.read_long();
                return _result;
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                return getBuyerID();
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    public EJBHome getEJBHome()
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_EJBHome", true);
                _in = _invoke(_out);
                // read_Object yields a generic CORBA object reference; narrow checks that it
                // supports the EJBHome interface and returns a usable stub, which a plain cast on
                // the raw reference would not do.
                return (EJBHome)PortableRemoteObject.narrow(_in.read_Object(), EJBHome.class);
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                return getEJBHome();
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    public Handle getHandle()
            throws RemoteException {
        try {
            // The CORBA 2.3 stream type is needed because read_abstract_interface is declared only
            // on that subclass.
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                OutputStream _out = _request("_get_handle", true);
                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                // An abstract interface may arrive either as an object reference or as a value,
                // and read_abstract_interface accepts both before the result is cast to Handle.
                return (Handle)_in.read_abstract_interface();
            }
            catch(ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                return getHandle();
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same pattern as getBuyID, reading the price as a 32-bit CORBA long.
     */
    public int getPrice()
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_price", true);
                _in = _invoke(_out);
                int _result = _in.read_long();
                return _result;
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                return getPrice();
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    public Object getPrimaryKey()
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_primaryKey", true);
                _in = _invoke(_out);
                // The primary key's type is not fixed by the interface, so it arrives as a CORBA
                // any, and Util.readAny turns it back into a Java object.
                return Util.readAny(_in);
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                return getPrimaryKey();
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same pattern as getBuyID, with the operation "_get_putID".
     */
    public int getPutID()
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_putID", true);
                _in = _invoke(_out);
                int _result = _in.read_long();
                return _result;
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                return getPutID();
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same pattern as getBuyID, with the operation "_get_sellerID".
     */
    public int getSellerID()
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_sellerID", true);
                _in = _invoke(_out);
                int _result = _in.read_long();
                return _result;
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                return getSellerID();
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same pattern as getBuyID, reading the share count as a 32-bit CORBA long.
     */
    public int getShares()
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_get_shares", true);
                _in = _invoke(_out);
                int _result = _in.read_long();
                return _result;
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                return getShares();
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    public String getStock()
            throws RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                OutputStream _out = _request("_get_stock", true);
                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                // RMI-IIOP sends a Java String as a value type rather than a plain CORBA string,
                // so it is read with read_value and the String class, which also allows a null
                // result.
                return (String)_in.read_value(String.class);
            }
            catch(ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                return getStock();
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    public Date getTransTime()
            throws RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                OutputStream _out = _request("_get_transTime", true);
                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                // Date is Serializable and travels as a value type, so read_value rebuilds a Date
                // object on the client from the marshaled state.
                return (Date)_in.read_value(Date.class);
            }
            catch(ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                return getTransTime();
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Asks the server whether the given EJBObject refers to the same remote object as this stub;
     * the comparison is done remotely, not by comparing stubs locally.
     */
    public boolean isIdentical(EJBObject object)
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("isIdentical", true);
                // The argument is written as a remote object reference, after the request header
                // and before _invoke, because the request body is built in call order.
                Util.writeRemoteObject(_out, object);
                _in = _invoke(_out);
                boolean _result = _in.read_boolean();
                return _result;
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                return isIdentical(object);
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    public void remove()
            throws RemoteException, RemoveException {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                OutputStream _out = _request("remove", true);
                // A successful remove returns an empty reply, so the stream from _invoke is not
                // kept and _in stays null unless an exception arrives.
                _invoke(_out);
            }
            catch(ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                // RemoveException is the only application exception this method declares; when the
                // repository id matches that fixed string exactly, the exception object is
                // unmarshaled and rethrown to the caller, and any other id becomes an
                // UnexpectedException.
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException)_in.read_value(RemoveException.class);
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                // Resends the remove request when the ORB asks for remarshaling; since the method
                // returns nothing, the retry's completion ends this call too.
                remove();
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Writes the buyID property; the argument is marshaled as a 32-bit CORBA long and the server's
     * empty reply is discarded.
     */
    public void setBuyID(int buyID)
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_set_buyID", true);
                // Arguments must be written after _request creates the stream and before _invoke
                // sends it; writing them in any other order would send an empty body.
                _out.write_long(buyID);
                _invoke(_out);
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                // The retry passes the same argument again so the resent request carries an
                // identical body.
                setBuyID(buyID);
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same pattern as setBuyID, with the operation "_set_buyerID".
     */
    public void setBuyerID(int buyerID)
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_set_buyerID", true);
                _out.write_long(buyerID);
                _invoke(_out);
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                setBuyerID(buyerID);
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same pattern as setBuyID, writing the price as a 32-bit CORBA long.
     */
    public void setPrice(int price)
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_set_price", true);
                _out.write_long(price);
                _invoke(_out);
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                setPrice(price);
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same pattern as setBuyID, with the operation "_set_putID".
     */
    public void setPutID(int putID)
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_set_putID", true);
                _out.write_long(putID);
                _invoke(_out);
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                setPutID(putID);
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same pattern as setBuyID, with the operation "_set_sellerID".
     */
    public void setSellerID(int sellerID)
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_set_sellerID", true);
                _out.write_long(sellerID);
                _invoke(_out);
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                setSellerID(sellerID);
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Same pattern as setBuyID, writing the share count as a 32-bit CORBA long.
     */
    public void setShares(int shares)
            throws RemoteException {
        try {
            InputStream _in = null;
            try {
                OutputStream _out = _request("_set_shares", true);
                _out.write_long(shares);
                _invoke(_out);
            }
            catch(ApplicationException _ex) {
                _in = _ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                setShares(shares);
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    public void setStock(String stock)
            throws RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // The output stream is cast to the CORBA 2.3 type because write_value, which is
                // needed to marshal a String as a value type, exists only there.
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("_set_stock", true);
                // Writing the String as a value type lets a null stock name be sent, which a plain
                // CORBA string could not carry.
                _out.write_value(stock, String.class);
                _invoke(_out);
            }
            catch(ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                setStock(stock);
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }

    public void setTransTime(Date date)
            throws RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // Like setStock, this needs the CORBA 2.3 output stream to marshal a value type.
                org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("_set_transTime", true);
                // The Date is written by value using its Serializable form, so the server gets its
                // own Date built from the marshaled state.
                _out.write_value(date, Date.class);
                _invoke(_out);
            }
            catch(ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                throw new UnexpectedException(_id);
            }
            catch(RemarshalException _exception1) {
                setTransTime(date);
            }
            finally {
                _releaseReply(_in);
            }
        }
        catch(SystemException systemexception) {
            throw Util.mapSystemException(systemexception);
        }
    }
}

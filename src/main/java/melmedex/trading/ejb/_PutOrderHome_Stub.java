/*
 * Client-side CORBA stub that carries calls on the PutOrderHome interface over IIOP to a remote
 * home object. Every method follows one pattern: open a two-way request named after the operation,
 * marshal the arguments in order, invoke, then unmarshal the reply. On an error reply, the
 * exception's repository id is read first. A declared EJB exception is rebuilt from the stream,
 * any other id becomes an UnexpectedException, and CORBA system exceptions are mapped to
 * RemoteException through Util. A RemarshalException makes the method call itself again with the
 * same arguments, and finally hands whatever reply stream is held, possibly null, to
 * _releaseReply.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;

public class _PutOrderHome_Stub extends Stub implements PutOrderHome {

    /**
     * Repository ids this stub reports as its types, most derived first: the bean's home
     * interface, then the EJBHome interface it extends.
     */
    private static final String[] _type_ids = {
        "RMI:melmedex.trading.ejb.PutOrderHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    /**
     * Returns the shared static array itself rather than a copy, so callers must not change its
     * contents.
     */
    public String[] _ids() {
        return _type_ids;
    }

    public PutOrder create()
            throws RemoteException, CreateException {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // Passing true marks the call as two-way, so _invoke waits for the server's reply
                // or error before returning.
                org.omg.CORBA.portable.OutputStream _out = _request("create", true);
                _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                // narrow converts the received object reference to the PutOrder remote type
                // instead of relying on a plain Java cast of the reference.
                return (melmedex.trading.ejb.PutOrder) javax.rmi.PortableRemoteObject.narrow(_in.read_Object(), melmedex.trading.ejb.PutOrder.class);
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                // An error reply starts with the exception's repository id and then its value, so
                // the id must be read before the right class can be unmarshalled.
                _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                java.lang.String _id = _in.read_string();
                if (_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                    throw (javax.ejb.CreateException) _in.read_value(javax.ejb.CreateException.class);
                } else {
                    // Any id other than the CreateException id, such as a server exception that
                    // create does not declare, reaches the caller as an UnexpectedException
                    // carrying that id.
                    throw new java.rmi.UnexpectedException(_id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // The ORB asks for the request to be rebuilt, for example after a location
                // forward, so a fresh request is made by calling create again.
                return create();
            } finally {
                // Runs on success and on every exception, releasing the reply or error stream, or
                // null if _invoke failed before a reply was received.
                _releaseReply(_in);
            }
        } catch (org.omg.CORBA.SystemException _ex) {
            // System exceptions from the ORB, including those thrown inside the inner handlers,
            // become RemoteException subclasses, so callers see only the declared throws.
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

    public PutOrder findByPrimaryKey(java.lang.Integer primarykey)
            throws RemoteException, FinderException {
        try {
            org.omg.CORBA_2_3.portable.OutputStream _out = null;
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findByPrimaryKey", true);
                {
                    // The Integer key is written as a value type, not as a CORBA long, so a null
                    // key can still be marshalled.
                    _out.write_value(primarykey, java.lang.Integer.class);
                }
                _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                return (melmedex.trading.ejb.PutOrder) javax.rmi.PortableRemoteObject.narrow(_in.read_Object(), melmedex.trading.ejb.PutOrder.class);
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                java.lang.String _id = _in.read_string();
                // findByPrimaryKey declares only FinderException, so that is the only id that gets
                // unmarshalled into a typed exception.
                if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                    throw (javax.ejb.FinderException) _in.read_value(javax.ejb.FinderException.class);
                } else {
                    throw new java.rmi.UnexpectedException(_id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                return findByPrimaryKey(primarykey);
            } finally {
                _releaseReply(_in);
            }
        } catch (org.omg.CORBA.SystemException _ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

    /**
     * Looks up all orders for a seller; the int goes out as a 32-bit CORBA long and the result
     * comes back as a serialized Collection value.
     */
    public Collection findBySellerID(int seller)
            throws RemoteException, FinderException {
        try {
            org.omg.CORBA.portable.OutputStream _out = null;
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                _out = _request("findBySellerID", true);
                _out.write_long(seller);
                _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                // The collection is read by value with read_value rather than as an object
                // reference, so no narrow step is needed here.
                return (java.util.Collection) _in.read_value(java.util.Collection.class);
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                java.lang.String _id = _in.read_string();
                if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                    throw (javax.ejb.FinderException) _in.read_value(javax.ejb.FinderException.class);
                } else {
                    throw new java.rmi.UnexpectedException(_id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                return findBySellerID(seller);
            } finally {
                _releaseReply(_in);
            }
        } catch (org.omg.CORBA.SystemException _ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

    /**
     * The three query arguments must be written in exactly this order, because the server reads
     * them positionally.
     */
    public Collection findMatches(java.lang.String stock, int shares, int price)
            throws RemoteException, FinderException {
        try {
            org.omg.CORBA_2_3.portable.OutputStream _out = null;
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findMatches", true);
                {
                    // The stock goes out as a value type, so a null String can be marshalled.
                    // shares and price follow as 32-bit longs, in parameter order.
                    _out.write_value(stock, java.lang.String.class);
                }
                _out.write_long(shares);
                _out.write_long(price);
                _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                return (java.util.Collection) _in.read_value(java.util.Collection.class);
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                java.lang.String _id = _in.read_string();
                // As with the other finders, only FinderException is rebuilt; other ids become
                // UnexpectedException.
                if (_id.equals("IDL:javax/ejb/FinderEx:1.0")) {
                    throw (javax.ejb.FinderException) _in.read_value(javax.ejb.FinderException.class);
                } else {
                    throw new java.rmi.UnexpectedException(_id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                return findMatches(stock, shares, price);
            } finally {
                _releaseReply(_in);
            }
        } catch (org.omg.CORBA.SystemException _ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

    public EJBMetaData getEJBMetaData()
            throws RemoteException {
        try {
            org.omg.CORBA.portable.OutputStream _out = null;
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // The EJBMetaData property getter is sent as the attribute operation
                // _get_EJBMetaData, following the Java-to-IDL naming for getters.
                _out = _request("_get_EJBMetaData", true);
                _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                return (javax.ejb.EJBMetaData) _in.read_value(javax.ejb.EJBMetaData.class);
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                // getEJBMetaData declares no application exception, so every error id is wrapped
                // as UnexpectedException without reading the rest of the stream.
                _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                java.lang.String _id = _in.read_string();
                throw new java.rmi.UnexpectedException(_id);

            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                return getEJBMetaData();
            } finally {
                _releaseReply(_in);
            }
        } catch (org.omg.CORBA.SystemException _ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

    public HomeHandle getHomeHandle()
            throws RemoteException {
        try {
            org.omg.CORBA.portable.OutputStream _out = null;
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                _out = _request("_get_homeHandle", true);
                _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                // HomeHandle is an abstract interface, so the reply may carry either an object
                // reference or a serialized value; read_abstract_interface accepts both.
                return (javax.ejb.HomeHandle) _in.read_abstract_interface();
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                java.lang.String _id = _in.read_string();
                throw new java.rmi.UnexpectedException(_id);

            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                return getHomeHandle();
            } finally {
                _releaseReply(_in);
            }
        } catch (org.omg.CORBA.SystemException _ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

    public void remove(java.lang.Object primarykey)
            throws RemoteException, RemoveException {
        try {
            org.omg.CORBA.portable.OutputStream _out = null;
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // The two overloaded remove methods are told apart on the wire by the parameter
                // type appended to the operation name, here java.lang.Object.
                _out = _request("remove__java_lang_Object", true);
                // The key is typed as Object, so writeAny sends it as a CORBA any that carries its
                // runtime type.
                javax.rmi.CORBA.Util.writeAny(_out, primarykey);
                // The void reply has no body, so its stream is not kept; on success _in stays null
                // and finally releases null.
                _invoke(_out);
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                java.lang.String _id = _in.read_string();
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (javax.ejb.RemoveException) _in.read_value(javax.ejb.RemoveException.class);
                } else {
                    throw new java.rmi.UnexpectedException(_id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                // After the retry returns, control passes through finally and the method ends
                // without further work.
                remove(primarykey);
            } finally {
                _releaseReply(_in);
            }
        } catch (org.omg.CORBA.SystemException _ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

    public void remove(javax.ejb.Handle handle)
            throws RemoteException, RemoveException {
        try {
            org.omg.CORBA.portable.OutputStream _out = null;
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                _out = _request("remove__javax_ejb_Handle", true);
                // Handle is written as an abstract object, so its runtime form, whether remote
                // reference or value, decides how it is encoded.
                javax.rmi.CORBA.Util.writeAbstractObject(_out, handle);
                _invoke(_out);
            } catch (org.omg.CORBA.portable.ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                java.lang.String _id = _in.read_string();
                // Only RemoveException is declared for this overload, so that is the only id
                // rebuilt into a typed exception.
                if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (javax.ejb.RemoveException) _in.read_value(javax.ejb.RemoveException.class);
                } else {
                    throw new java.rmi.UnexpectedException(_id);
                }
            } catch (org.omg.CORBA.portable.RemarshalException _ex) {
                remove(handle);
            } finally {
                _releaseReply(_in);
            }
        } catch (org.omg.CORBA.SystemException _ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }
}

/*
 * Client-side proxy that turns each Trading call into a CORBA request over RMI-IIOP and turns the
 * reply back into a Java result. Each method asks the inherited _request for an output stream and
 * writes its arguments in a fixed order. It then sends them with _invoke and reads the result from
 * the reply stream. A RemarshalException retries the call, an ApplicationException becomes a Java
 * exception, and a SystemException is mapped to a RemoteException. Class objects needed for value
 * marshalling are loaded lazily once and cached in static fields shared by every method and every
 * stub instance.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * Inherits _request, _invoke and _releaseReply from Stub, which extends ObjectImpl; every remote
 * operation below is built only from those three calls.
 */
public class _Trading_Stub extends Stub implements Trading {

    /**
     * The ORB checks these repository ids when the stub is narrowed or type-tested; the shared
     * static array is returned directly, so a caller that modified it would affect every stub.
     */
    @Override
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Lists Trading's id ahead of its base interface EJBObject, so the stub claims both the
     * application interface and the EJB object contract.
     */
    private static final String _type_ids[] = {
        "RMI:melmedex.trading.ejb.Trading:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000"
    };

    /**
     * Places a 'buy' order on the market.
     * @param company The company for which the user wants to buy stock.
     * @param quantity Number of shares the user wishes to buy.
     * @param buyLimit Price limit for the buy order.
     * @return TradeResult class that provides a status on the buy order.
     */
    @Override
    public TradeResult buy (String company, int quantity, int buyLimit) throws RemoteException {
        // The loop exists only so that a RemarshalException can start over with a fresh _request;
        // it ends only through the return or a thrown exception.
        while(true) {
            try {
                // Stays null until a reply stream is obtained, so the finally block knows whether
                // there is a reply to release.
                InputStream _in = null;
                try {
                    // The cast to the CORBA 2.3 stream is needed because write_value with a Class
                    // argument exists only there; "buy" must match the operation name the server
                    // dispatches on, and true asks for a response.
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                            "buy", true);
                    // The company string is marshalled as a value rather than with write_string;
                    // stringClass is filled on the first call and reused afterwards.
                    _out.write_value(company,
                            (stringClass != null ? stringClass
                                    : (stringClass = loadClass("java.lang.String"))));
                    // A Java int maps to the 32-bit IDL long, so write_long carries it unchanged;
                    // quantity must precede buyLimit because the server reads them in that order.
                    _out.write_long(quantity);
                    _out.write_long(buyLimit);
                    // _invoke sends the request and blocks until the reply arrives; the cast
                    // allows read_value with a Class argument.
                    _in = (InputStream) _invoke(_out);
                    // The reply body is a single TradeResult value, read using the cached
                    // tradeResultClass, which all TradeResult-returning methods share.
                    TradeResult __result = (TradeResult) _in.read_value(
                            (tradeResultClass != null ? tradeResultClass
                            : (tradeResultClass = loadClass("melmedex.trading.ejb"
                                    + ".TradeResult"))));
                    return __result;
                } catch (ApplicationException ex) {
                    // An ApplicationException means the server raised a declared exception; its
                    // stream starts with the exception's repository id. Because this operation
                    // declares only RemoteException, any id at all is wrapped in an
                    // UnexpectedException carrying that id as its message.
                    _in = (org.omg.CORBA_2_3.portable.InputStream)ex
                            .getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    // Retry the request
                    continue;
                } finally {
                    // Runs on return, throw and continue alike, so the reply from each attempt is
                    // released before the next retry or exit.
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                // Converts ORB system exceptions into RemoteException subclasses; for example
                // OBJECT_NOT_EXIST becomes NoSuchObjectException.
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Shared loader for all lazy class caches; uses Class.forName and turns a missing class into
     * NoClassDefFoundError, an unchecked Error, keeping the original message.
     */
    static Class loadClass (String pClassName) {
        try {
            return Class.forName(pClassName);
        } catch (ClassNotFoundException _ex) {
            throw new NoClassDefFoundError(_ex.getMessage());
        }
    }

    /**
     * Gets an update on the status of the buy order.
     * @param orderNum The number returned when placing the order.
     * @return TradeResult class providing status of the order.
     */
    @Override
    public TradeResult getBuyStatus (int orderNum) throws RemoteException {
        // Writes only the order number; the plain output stream from _request suffices because no
        // value type is written, but the reply is still cast to read a TradeResult value.
        while(true) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "getBuyStatus", true);
                    _out.write_long(orderNum);
                    _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    TradeResult __result = (TradeResult) _in.read_value(
                            (tradeResultClass != null ? tradeResultClass
                            : (tradeResultClass = loadClass("melmedex.trading.ejb"
                                    + ".TradeResult"))));
                    return __result;
                } catch (ApplicationException ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream) ex
                            .getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * "_get_EJBHome" is the attribute-getter form of getEJBHome on the wire; the reply is a CORBA
     * object reference that PortableRemoteObject.narrow converts to an EJBHome stub.
     */
    @Override
    public EJBHome getEJBHome () throws RemoteException {
        while(true) {
            try {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_EJBHome", true);
                    // No arguments are written, so the request goes out straight after _request.
                    _in = _invoke(_out);
                    // Narrowing against the cached ejbHomeClass raises ClassCastException if the
                    // returned reference does not support EJBHome.
                    EJBHome __result = (EJBHome) PortableRemoteObject
                            .narrow(_in.read_Object(),
                                    (ejbHomeClass != null ? ejbHomeClass
                                    : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));
                    return __result;
                } catch (ApplicationException ex) {
                    _in = ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * The handle is sent as an abstract interface, so read_abstract_interface accepts either a
     * serialized value or an object reference in the reply.
     */
    @Override
    public Handle getHandle () throws RemoteException {
        while(true) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_handle", true);
                    _in = (InputStream)_invoke(_out);
                    return (Handle) _in.read_abstract_interface();
                } catch (ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /** Returns a list of outstanding 'buy' orders placed by the user.
     * @return Array of TradeResult.
     */
    @Override
    public TradeResult[] getOutstandingBuys() throws RemoteException {
        // The getter is invoked as the "_get_outstandingBuys" attribute; the result is one array
        // value.
        while(true) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_outstandingBuys", true);
                    _in = (InputStream) _invoke(_out);
                    // Class.forName with the descriptor "[L...TradeResult;" yields the TradeResult
                    // array class; the cache is shared with getOutstandingPuts.
                    TradeResult[] __result = (TradeResult[]) _in
                            .read_value((tradeResultArrayClass != null ? tradeResultArrayClass
                                    : (tradeResultArrayClass = loadClass("[Lmelmedex.trading.ejb"
                                            + ".TradeResult;"))));
                    return __result;
                } catch (ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /** Returns a list of outstanding 'put' orders placed by the user.
     * @return Array of TradeResult.
     */
    @Override
    public TradeResult[] getOutstandingPuts() throws RemoteException {
        // Identical to getOutstandingBuys except for the "_get_outstandingPuts" operation name,
        // and it reuses the same array class cache.
        while(true) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_outstandingPuts", true);
                    _in = (InputStream) _invoke(_out);
                    TradeResult[] __result = (TradeResult[]) _in
                            .read_value((tradeResultArrayClass != null ? tradeResultArrayClass
                                    : (tradeResultArrayClass = loadClass("[Lmelmedex.trading.ejb"
                                            + ".TradeResult;"))));
                    return __result;
                } catch (ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    @Override
    public Object getPrimaryKey() throws RemoteException
    {
        // The stub does not know the key's Java type, so the result is declared Object and read as
        // a CORBA any.
        while(true) {
            try {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "_get_primaryKey", true);
                    _in = _invoke(_out);
                    // Util.readAny reads the any from the reply and converts it to the Java object
                    // it holds.
                    Object __result = Util.readAny(_in);
                    return __result;
                } catch (ApplicationException ex) {
                    _in = ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Gets an update on the status of the put order.
     * @param orderNum The number returned when placing the order.
     * @return TradeResult class providing status of the order.
     */
    @Override
    public TradeResult getPutStatus (int orderNum) throws RemoteException {
        // Same request shape as getBuyStatus: one int written as an IDL long and one TradeResult
        // value read back; only the operation name differs.
        while(true) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "getPutStatus", true);
                    _out.write_long(orderNum);
                    _in = (InputStream)_invoke(_out);
                    TradeResult __result = (TradeResult) _in.read_value(
                            (tradeResultClass != null ? tradeResultClass
                            : (tradeResultClass = loadClass("melmedex.trading.ejb"
                                    + ".TradeResult"))));
                    return __result;
                } catch (ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Identity is decided on the server; the stub sends the other reference and reads back a
     * single boolean.
     */
    @Override
    public boolean isIdentical (EJBObject ref) throws RemoteException {
        while(true) {
            try {
                org.omg.CORBA.portable.InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "isIdentical", true);
                    // Util.writeRemoteObject writes ref as an object reference rather than as a
                    // serialized value, so the server receives a reference it can compare.
                    Util.writeRemoteObject(_out, ref);
                    _in = _invoke(_out);
                    boolean __result = _in.read_boolean();
                    return __result;
                } catch (ApplicationException ex) {
                    _in = ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /** Places a 'put' order on the market.
     * @param company The company for which the user wants to sell stock.
     * @param quantity Number of shares the user wishes to sell.
     * @param putLimit Price limit for the put order.
     * @return TradeResult class that provides a status on the put order.
     */
    @Override
    public TradeResult put(String company, int quantity, int putLimit) throws RemoteException {
        // Mirrors buy argument for argument: company as a value, then quantity, then putLimit as
        // IDL longs, in the order the server reads them.
        while(true) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request(
                            "put", true);
                    // Shares the stringClass cache with buy, so whichever of the two runs first
                    // loads it.
                    _out.write_value(company,
                            (stringClass != null ? stringClass
                                    : (stringClass = loadClass("java.lang.String"))));
                    _out.write_long(quantity);
                    _out.write_long(putLimit);
                    _in = (InputStream) _invoke(_out);
                    TradeResult __result = (TradeResult) _in.read_value(
                            (tradeResultClass != null ? tradeResultClass
                            : (tradeResultClass = loadClass("melmedex.trading.ejb"
                                    + ".TradeResult"))));
                    return __result;
                } catch (ApplicationException ex) {
                    _in = (org.omg.CORBA_2_3.portable.InputStream)ex
                            .getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * The static Class caches below start null and are each assigned on first use by the
     * conditional expressions in the methods; all instances share them.
     */
    static Class ejbHomeClass;

    /**
     * Used only by remove, to read back a RemoveException sent by the server.
     */
    static Class removeExceptionClass;

    static Class stringClass;

    static Class tradeResultClass;

    static Class tradeResultArrayClass;

    /**
     * Unlike the other methods, this one has no loop; a RemarshalException is retried by calling
     * remove again, and a successful reply body is never read.
     */
    @Override
    public void remove() throws RemoteException, RemoveException {
        try {
            // Assigned only when an ApplicationException supplies a stream, so on normal
            // completion null is passed to _releaseReply.
            InputStream reply = null;
            try {
                org.omg.CORBA.portable.OutputStream out = this._request("remove", true);
                _invoke(out);
            } catch (ApplicationException ex) {
                reply = (InputStream) ex.getInputStream();
                String _id = reply.read_string();
                // Only the RemoveException repository id is recognised; that exception is read
                // from the reply as a value and thrown, so the caller sees the server's
                // RemoveException. Any other id becomes an UnexpectedException.
                if (_id
                        .equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException) reply
                            .read_value((removeExceptionClass != null ? removeExceptionClass
                                    : (removeExceptionClass = loadClass("javax.ejb.RemoveException"))));
                else {
                    throw new UnexpectedException(_id);
                }
            } catch (RemarshalException rex) {
                // Each retry runs in a new call frame, whose own finally releases its own reply;
                // this frame's finally still runs after the retry returns.
                remove();
            } finally {
                this._releaseReply(reply);
            }
        } catch (SystemException ex) {
            // As in the other methods, ORB system exceptions leave as RemoteException subclasses,
            // including any from a nested retry.
            throw Util.mapSystemException(ex);
        }
    }

    /**
     * Cancels the buy order.
     * @param orderNum Buy order number to cancel
     *
     * @return The TradeResult for the buy order
     */
    @Override
    public TradeResult retractBuy (int orderNum) throws RemoteException {
        // Writes the order number to cancel and reads back the updated TradeResult value; its
        // shape matches getBuyStatus except for the operation name.
        while(true) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "retractBuy", true);
                    _out.write_long(orderNum);
                    _in = (InputStream)_invoke(_out);
                    TradeResult __result = (TradeResult) _in.read_value(
                            (tradeResultClass != null ? tradeResultClass
                            : (tradeResultClass = loadClass("melmedex.trading.ejb"
                                    + ".TradeResult"))));
                    return __result;
                } catch (ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

    /**
     * Cancels the put order.
     * @param orderNum Put order number to cancel
     *
     * @return The TradeResult for the put order
     */
    @Override
    public TradeResult retractPut (int orderNum) throws RemoteException{
        // Same shape as retractBuy, sent under the "retractPut" operation name; the server
        // distinguishes buy and put orders only by which operation is called.
        while(true) {
            try {
                InputStream _in = null;
                try {
                    org.omg.CORBA.portable.OutputStream _out = _request(
                            "retractPut", true);
                    _out.write_long(orderNum);
                    _in = (InputStream)_invoke(_out);
                    TradeResult __result = (TradeResult) _in.read_value(
                            (tradeResultClass != null ? tradeResultClass
                            : (tradeResultClass = loadClass("melmedex.trading.ejb"
                                    + ".TradeResult"))));
                    return __result;
                } catch (ApplicationException ex) {
                    _in = (InputStream) ex.getInputStream();
                    String _id = _in.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException ex) {
                    continue;
                } finally {
                    _releaseReply(_in);
                }
            } catch (SystemException ex) {
                throw Util.mapSystemException(ex);
            }
        }
    }

}

/*
 * Client-side proxy that turns each call on the TradeHome interface into a CORBA request on the
 * remote home object, writing the arguments onto a request stream and reading the result from the
 * reply. Each remote method follows the same shape: open a request by operation name, write the
 * arguments, invoke, then read a Trade reference, a Collection value, metadata or a handle, or
 * nothing for the remove overloads. Declared exceptions arrive as an ApplicationException whose
 * stream begins with a repository id, which selects the Java exception to rebuild. A
 * RemarshalException re-sends the call, and ORB system exceptions are mapped to RemoteException.
 */
package melmedex.trading.ejb;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA_2_3.portable.InputStream;

public class _TradeHome_Stub extends Stub
implements melmedex.trading.ejb.TradeHome {

    /**
     * Repository ids of the interfaces this stub implements, most specific first; _ids reports
     * them to the CORBA runtime as the types this reference supports.
     */
    private static final String[] _type_ids = {
        "RMI:melmedex.trading.ejb.TradeHome:0000000000000000", 
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    /**
     * Returns the same static array on each call, so callers must not modify it.
     */
    public String[] _ids ()
    { return _type_ids; }

    public melmedex.trading.ejb.Trade create ()
        throws java.rmi.RemoteException, javax.ejb.CreateException
    {
        // The outer try catches CORBA system exceptions raised anywhere in the exchange, including
        // inside a retried call, while the inner try handles the reply and releases its stream.
        try {
            InputStream $in = null;
            try {
                // The second argument asks for a reply; the operation name must match the name the
                // server side dispatches on.
                org.omg.CORBA.portable.OutputStream $out = _request ("create", true);
                // _invoke sends the request and blocks for the reply stream; a declared exception
                // comes back as an ApplicationException instead of a normal return.
                $in = (InputStream) _invoke ($out);
                // The reply holds an object reference, and narrow is used instead of a bare cast
                // so it becomes a proxy that really implements Trade.
                return (melmedex.trading.ejb.Trade) PortableRemoteObject.narrow (
    $in.read_Object (), melmedex.trading.ejb.Trade.class);
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                // The exception's stream is stored in $in so that the finally block releases it as
                // well.
                $in = (InputStream) $ex.getInputStream ();
                // The exception body starts with the repository id of the thrown exception, which
                // has to be read before the exception value itself.
                String _id = $in.read_string ();
                // CreateException is the only application exception create declares, so only its
                // id is rebuilt from the stream; any other id is wrapped in UnexpectedException
                // with the id as its message.
                if (_id.equals ("IDL:javax/ejb/CreateEx:1.0"))
                    throw (javax.ejb.CreateException)$in.read_value(javax.ejb.CreateException.class);
                else
                    throw new java.rmi.UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // RemarshalException means the ORB wants the request sent again, for example after
                // a location forward, so the whole call is repeated and its result returned.
                return create ();
            } finally {
                // Runs on success, on an application exception and after a retry, handing the
                // reply stream back to the ORB; $in is still null if _invoke threw before any
                // reply was read.
                _releaseReply ($in);
            }
        } catch (org.omg.CORBA.SystemException $ex) {
            // Converts the CORBA system exception into a java.rmi.RemoteException subclass, which
            // is what the interface's throws clause allows.
            throw Util.mapSystemException($ex);
        }
    }

    public melmedex.trading.ejb.Trade findByBuyID (int buyId)
        throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        try {
            InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("findByBuyID", true);
                // An IDL long is 32 bits, so the Java int is written unchanged and the server
                // reads it back as an int.
                $out.write_long (buyId);
                $in = (InputStream) _invoke ($out);
                return (melmedex.trading.ejb.Trade) PortableRemoteObject.narrow (
    $in.read_Object (), melmedex.trading.ejb.Trade.class);
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                // The finder methods share this check: only FinderException is rebuilt from the
                // stream, and any other id becomes UnexpectedException.
                if (_id.equals ("IDL:javax/ejb/FinderEx:1.0"))
                    throw (javax.ejb.FinderException)$in.read_value(javax.ejb.FinderException.class);
                else
                    throw new java.rmi.UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // The retry passes the same buyId, so the re-sent request is identical to the
                // first.
                return findByBuyID (buyId);
            } finally {
                _releaseReply ($in);
            }
        } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException($ex);
        }
    }

    public java.util.Collection findByBuyerID (int buyerId)
        throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        try {
            InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("findByBuyerID", true);
                $out.write_long (buyerId);
                $in = (InputStream) _invoke ($out);
                // The collection travels as a serialized value rather than an object reference, so
                // it is read with read_value and needs no narrow.
                return (java.util.Collection)$in.read_value(java.util.Collection.class);
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                if (_id.equals ("IDL:javax/ejb/FinderEx:1.0"))
                    throw (javax.ejb.FinderException)$in.read_value(javax.ejb.FinderException.class);
                else
                    throw new java.rmi.UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return findByBuyerID (buyerId);
            } finally {
                _releaseReply ($in);
            }
        } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException($ex);
        }
    }

    public melmedex.trading.ejb.Trade findByPrimaryKey (java.lang.Integer primaryKey)
        throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        try {
            InputStream $in = null;
            try {
                // Integer is an object rather than a primitive, so it is sent as a value type,
                // which needs the CORBA 2.3 stream and its write_value method.
                org.omg.CORBA_2_3.portable.OutputStream $out = (org.omg.CORBA_2_3.portable.OutputStream)_request ("findByPrimaryKey", true);
                // Passing Integer.class tells the stream the declared type of the value being
                // written.
                $out.write_value(primaryKey, java.lang.Integer.class);
                $in = (InputStream) _invoke ($out);
                return (melmedex.trading.ejb.Trade) PortableRemoteObject.narrow (
    $in.read_Object (), melmedex.trading.ejb.Trade.class);
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                if (_id.equals ("IDL:javax/ejb/FinderEx:1.0"))
                    throw (javax.ejb.FinderException)$in.read_value(javax.ejb.FinderException.class);
                else
                    throw new java.rmi.UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return findByPrimaryKey (primaryKey);
            } finally {
                _releaseReply ($in);
            }
        } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException($ex);
        }
    }

    public melmedex.trading.ejb.Trade findByPutID (int putId)
        throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        try {
            InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("findByPutID", true);
                // Same 32-bit encoding as the other int finders, differing only in the operation
                // name.
                $out.write_long (putId);
                $in = (InputStream) _invoke ($out);
                return (melmedex.trading.ejb.Trade) PortableRemoteObject.narrow (
    $in.read_Object (), melmedex.trading.ejb.Trade.class);
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                if (_id.equals ("IDL:javax/ejb/FinderEx:1.0"))
                    throw (javax.ejb.FinderException)$in.read_value(javax.ejb.FinderException.class);
                else
                    throw new java.rmi.UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return findByPutID (putId);
            } finally {
                _releaseReply ($in);
            }
        } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException($ex);
        }
    }

    public java.util.Collection findBySellerID (int sellerId)
        throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        try {
            InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("findBySellerID", true);
                $out.write_long (sellerId);
                $in = (InputStream) _invoke ($out);
                // A seller search may match many trades, so it returns a Collection value rather
                // than a single Trade reference.
                return (java.util.Collection)$in.read_value(java.util.Collection.class);
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                if (_id.equals ("IDL:javax/ejb/FinderEx:1.0"))
                    throw (javax.ejb.FinderException)$in.read_value(javax.ejb.FinderException.class);
                else
                    throw new java.rmi.UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return findBySellerID (sellerId);
            } finally {
                _releaseReply ($in);
            }
        } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException($ex);
        }
    }

    public java.util.Collection findByTraderID (int traderId)
        throws java.rmi.RemoteException, javax.ejb.FinderException
    {
        try {
            InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("findByTraderID", true);
                $out.write_long (traderId);
                $in = (InputStream) _invoke ($out);
                // Read the same way as the other collection finders, as one serialized value.
                return (java.util.Collection)$in.read_value(java.util.Collection.class);
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                if (_id.equals ("IDL:javax/ejb/FinderEx:1.0"))
                    throw (javax.ejb.FinderException)$in.read_value(javax.ejb.FinderException.class);
                else
                    throw new java.rmi.UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return findByTraderID (traderId);
            } finally {
                _releaseReply ($in);
            }
        } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException($ex);
        }
    }

    public javax.ejb.EJBMetaData getEJBMetaData ()
        throws java.rmi.RemoteException
    {
        try {
            InputStream $in = null;
            try {
                // The property is fetched through an attribute-style operation name, _get_
                // followed by the property name, rather than the Java method name.
                org.omg.CORBA.portable.OutputStream $out = _request ("_get_EJBMetaData", true);
                $in = (InputStream) _invoke ($out);
                return (javax.ejb.EJBMetaData)$in.read_value(javax.ejb.EJBMetaData.class);
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                // getEJBMetaData declares no application exceptions, so any id in the reply is
                // reported as UnexpectedException.
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                throw new java.rmi.UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return getEJBMetaData ();
            } finally {
                _releaseReply ($in);
            }
        } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException($ex);
        }
    }

    public javax.ejb.HomeHandle getHomeHandle ()
        throws java.rmi.RemoteException
    {
        try {
            InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("_get_homeHandle", true);
                $in = (InputStream) _invoke ($out);
                // HomeHandle is read as an abstract interface, which the reply may carry either as
                // an object reference or as a serialized value.
                return (javax.ejb.HomeHandle)$in.read_abstract_interface();
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                // As with the metadata getter, no application exception is expected here, so the
                // id only labels the UnexpectedException.
                throw new java.rmi.UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return getHomeHandle ();
            } finally {
                _releaseReply ($in);
            }
        } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException($ex);
        }
    }

    public void remove (java.lang.Object primaryKey)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        try {
            InputStream $in = null;
            try {
                // remove is overloaded, so each operation name adds its parameter type to tell the
                // two overloads apart on the wire.
                org.omg.CORBA.portable.OutputStream $out = _request ("remove__java_lang_Object", true);
                // The key's static type is Object, so it is written as a CORBA any, which carries
                // its own type code along with the value.
                Util.writeAny($out, primaryKey);
                // No result is read; a normal return only confirms the removal finished, and $in
                // stays null.
                _invoke ($out);
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                if (_id.equals ("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (javax.ejb.RemoveException)$in.read_value(javax.ejb.RemoveException.class);
                else
                    throw new java.rmi.UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // The retried call's exceptions propagate to the caller, and on success this
                // method simply returns.
                remove (primaryKey);
            } finally {
                _releaseReply ($in);
            }
        } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException($ex);
        }
    }

    public void remove (javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        try {
            InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("remove__javax_ejb_Handle", true);
                // The handle is written as an abstract object, the counterpart of the
                // read_abstract_interface call used for HomeHandle.
                Util.writeAbstractObject($out, handle);
                _invoke ($out);
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = (InputStream) $ex.getInputStream ();
                String _id = $in.read_string ();
                if (_id.equals ("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (javax.ejb.RemoveException)$in.read_value(javax.ejb.RemoveException.class);
                else
                    throw new java.rmi.UnexpectedException (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                // Repeats the removal with the same handle when the ORB asks for the request to be
                // sent again.
                remove (handle);
            } finally {
                _releaseReply ($in);
            }
        } catch (org.omg.CORBA.SystemException $ex) {
            throw Util.mapSystemException($ex);
        }
    }

}

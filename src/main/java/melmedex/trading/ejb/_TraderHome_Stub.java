/*
 * Client-side proxy that lets a caller use a remote TraderHome over IIOP by turning each
 * home-interface call into a CORBA request. Each remote method opens a request named after the
 * operation, writes any argument, invokes it and reads the reply as a Trader, metadata or handle.
 * A declared application error arrives as an ApplicationException whose stream starts with a
 * repository id; known ids are rebuilt into the matching EJB exception and any other id becomes
 * UnexpectedException. CORBA system failures are mapped to RemoteException, and a remarshal
 * repeats the same call. Class objects needed for reading values are looked up by name on first
 * use and cached in shared static fields.
 */
package melmedex.trading.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _TraderHome_Stub extends Stub implements TraderHome
{
    /**
     * Repository ids this stub claims to support, set once by the static initializer and returned
     * by _ids(), so the ORB can match this stub against the server object's type.
     */
    private static final String _type_ids[];
    /**
     * Cached Class for RemoveException, null until a remove reply first carries that error and
     * then filled through loadClass. The Class fields below follow the same lazy rule for their
     * own types.
     */
    static Class removeExceptionClass;
    static Class ejbMetaDataClass;
    static Class traderClass;
    static Class createExceptionClass;
    static Class integerClass;
    static Class finderExceptionClass;
    static Class stringClass;

    /**
     * Returns the shared static array itself, so changing its entries would change the ids seen
     * for every instance.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    public Trader create()
        throws RemoteException, CreateException
    {
        try
        {
            Trader result = null;
            String exceptionId = null;
            InputStream in = null;
            try
            {
                // Passing true asks for a reply, which _invoke waits for before the object
                // reference is read from it.
                org.omg.CORBA.portable.OutputStream out = _request("create", true);
                in = (InputStream)_invoke(out);
                // read_Object yields a generic CORBA reference, so narrow is used instead of a
                // plain cast to check and convert it to Trader.
                result = (Trader)PortableRemoteObject.narrow(in.read_Object(), traderClass != null ? traderClass : (traderClass = _TraderHome_Stub.loadClass("melmedex.trading.ejb.Trader")));
            }
            catch(ApplicationException applicationexception)
            {
                in = (InputStream)applicationexception.getInputStream();
                // The error reply starts with the repository id string, which has to be read
                // before the exception value that follows it on the same stream.
                exceptionId = in.read_string();
                // CreateException is the only application exception create declares, so this is
                // the one id rebuilt into a typed exception.
                if(exceptionId.equals("IDL:javax/ejb/CreateEx:1.0"))
                    throw (CreateException)in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = _TraderHome_Stub.loadClass("javax.ejb.CreateException")));
                // Any id not matched above is reported as UnexpectedException with that id as its
                // message.
                throw new UnexpectedException(exceptionId);
            }
            catch(RemarshalException remarshalexception)
            {
                // the ORB asked for the request to be sent again
                result = create();
            }
            finally
            {
                // Runs after success, error and retry alike; in is still null when no reply stream
                // was obtained, and it is passed to _releaseReply that way.
                _releaseReply(in);
            }
            // After a remarshal, result holds the value returned by the repeated call, not
            // anything read in this call.
            return result;
        }
        catch(SystemException systemexception)
        {
            // Converts CORBA system exceptions raised while marshalling or sending into
            // RemoteException subclasses, so callers see the RMI exceptions the interface
            // declares.
            throw Util.mapSystemException(systemexception);
        }
    }

    public Trader findByPrimaryKey(Integer primaryKey)
        throws RemoteException, FinderException
    {
        try
        {
            Trader result = null;
            String exceptionId = null;
            InputStream in = null;
            try
            {
                OutputStream out = (OutputStream)_request("findByPrimaryKey", true);
                // write_value taking a Class exists only on the CORBA_2_3 stream type, which is
                // why the request stream is cast above before the key is written as an Integer
                // value.
                out.write_value(primaryKey, integerClass != null ? integerClass : (integerClass = _TraderHome_Stub.loadClass("java.lang.Integer")));
                in = (InputStream)_invoke(out);
                result = (Trader)PortableRemoteObject.narrow(in.read_Object(), traderClass != null ? traderClass : (traderClass = _TraderHome_Stub.loadClass("melmedex.trading.ejb.Trader")));
            }
            catch(ApplicationException applicationexception)
            {
                in = (InputStream)applicationexception.getInputStream();
                exceptionId = in.read_string();
                // Finders declare only FinderException, so its id is the only one rebuilt into a
                // typed exception here.
                if(exceptionId.equals("IDL:javax/ejb/FinderEx:1.0"))
                    throw (FinderException)in.read_value(finderExceptionClass != null ? finderExceptionClass : (finderExceptionClass = _TraderHome_Stub.loadClass("javax.ejb.FinderException")));
                throw new UnexpectedException(exceptionId);
            }
            catch(RemarshalException remarshalexception)
            {
                // the ORB asked for the request to be sent again
                result = findByPrimaryKey(primaryKey);
            }
            finally
            {
                _releaseReply(in);
            }
            return result;
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    public Trader findByUserID(String userID)
        throws RemoteException, FinderException
    {
        try
        {
            Trader result = null;
            String exceptionId = null;
            InputStream in = null;
            try
            {
                OutputStream out = (OutputStream)_request("findByUserID", true);
                // Same as findByPrimaryKey except that the user id is written as a String value.
                out.write_value(userID, stringClass != null ? stringClass : (stringClass = _TraderHome_Stub.loadClass("java.lang.String")));
                in = (InputStream)_invoke(out);
                result = (Trader)PortableRemoteObject.narrow(in.read_Object(), traderClass != null ? traderClass : (traderClass = _TraderHome_Stub.loadClass("melmedex.trading.ejb.Trader")));
            }
            catch(ApplicationException applicationexception)
            {
                in = (InputStream)applicationexception.getInputStream();
                exceptionId = in.read_string();
                if(exceptionId.equals("IDL:javax/ejb/FinderEx:1.0"))
                    throw (FinderException)in.read_value(finderExceptionClass != null ? finderExceptionClass : (finderExceptionClass = _TraderHome_Stub.loadClass("javax.ejb.FinderException")));
                throw new UnexpectedException(exceptionId);
            }
            catch(RemarshalException remarshalexception)
            {
                // the ORB asked for the request to be sent again
                result = findByUserID(userID);
            }
            finally
            {
                _releaseReply(in);
            }
            return result;
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        try
        {
            EJBMetaData result = null;
            String exceptionId = null;
            InputStream in = null;
            try
            {
                // The _get_ prefix marks an attribute read, so the server treats this as reading
                // EJBMetaData rather than calling a method.
                org.omg.CORBA.portable.OutputStream out = _request("_get_EJBMetaData", true);
                in = (InputStream)_invoke(out);
                // The metadata arrives as a value object rather than a remote reference, so it is
                // read with read_value instead of being narrowed.
                result = (EJBMetaData)in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = _TraderHome_Stub.loadClass("javax.ejb.EJBMetaData")));
            }
            catch(ApplicationException applicationexception)
            {
                in = (InputStream)applicationexception.getInputStream();
                exceptionId = in.read_string();
                // No application exception is declared for this call, so any id arriving here
                // becomes UnexpectedException.
                throw new UnexpectedException(exceptionId);
            }
            catch(RemarshalException remarshalexception)
            {
                // the ORB asked for the request to be sent again
                result = getEJBMetaData();
            }
            finally
            {
                _releaseReply(in);
            }
            return result;
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        try
        {
            HomeHandle result = null;
            String exceptionId = null;
            InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("_get_homeHandle", true);
                in = (InputStream)_invoke(out);
                // A HomeHandle is read as an abstract interface, which lets the reply carry either
                // a reference or a value, so no class is passed.
                result = (HomeHandle)in.read_abstract_interface();
            }
            catch(ApplicationException applicationexception)
            {
                in = (InputStream)applicationexception.getInputStream();
                exceptionId = in.read_string();
                throw new UnexpectedException(exceptionId);
            }
            catch(RemarshalException remarshalexception)
            {
                // the ORB asked for the request to be sent again
                result = getHomeHandle();
            }
            finally
            {
                _releaseReply(in);
            }
            return result;
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    public void remove(Object primaryKey)
        throws RemoteException, RemoveException
    {
        try
        {
            String exceptionId = null;
            InputStream in = null;
            try
            {
                // Both remove overloads share one Java name, so the operation name appends the
                // parameter type to tell the server which one is meant.
                org.omg.CORBA.portable.OutputStream out = _request("remove__java_lang_Object", true);
                // The key's type is only Object here, so writeAny sends it as a CORBA any together
                // with its type description.
                Util.writeAny(out, primaryKey);
                // The reply is not read because remove returns nothing; completing without an
                // exception means the call succeeded.
                _invoke(out);
            }
            catch(ApplicationException applicationexception)
            {
                in = (InputStream)applicationexception.getInputStream();
                exceptionId = in.read_string();
                if(exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = _TraderHome_Stub.loadClass("javax.ejb.RemoveException")));
                throw new UnexpectedException(exceptionId);
            }
            catch(RemarshalException remarshalexception)
            {
                // the ORB asked for the request to be sent again
                remove(primaryKey);
            }
            finally
            {
                _releaseReply(in);
            }
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        try
        {
            String exceptionId = null;
            InputStream in = null;
            try
            {
                org.omg.CORBA.portable.OutputStream out = _request("remove__javax_ejb_Handle", true);
                // A Handle may be a remote object or a value, and writeAbstractObject chooses the
                // encoding that fits it.
                Util.writeAbstractObject(out, handle);
                _invoke(out);
            }
            catch(ApplicationException applicationexception)
            {
                in = (InputStream)applicationexception.getInputStream();
                exceptionId = in.read_string();
                if(exceptionId.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = _TraderHome_Stub.loadClass("javax.ejb.RemoveException")));
                throw new UnexpectedException(exceptionId);
            }
            catch(RemarshalException remarshalexception)
            {
                // the ORB asked for the request to be sent again
                remove(handle);
            }
            finally
            {
                _releaseReply(in);
            }
        }
        catch(SystemException systemexception)
        {
            throw Util.mapSystemException(systemexception);
        }
    }

    /**
     * Shared lookup behind all the lazy Class fields, resolving the name with Class.forName.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // A missing class is turned into an Error, which passes outside the declared
            // RemoteException and application exceptions.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    static 
    {
        // The first id names TraderHome and the second its EJBHome parent, the types this stub
        // reports as supported.
        _type_ids = (new String[] {
            "RMI:melmedex.trading.ejb.TraderHome:0000000000000000", "RMI:javax.ejb.EJBHome:0000000000000000"
        });
    }
}

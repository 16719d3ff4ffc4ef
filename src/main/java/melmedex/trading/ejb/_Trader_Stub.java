/*
 * Client-side RMI-IIOP stub for the Trader remote interface: each method turns a Java call into a
 * CORBA request named after the operation or attribute accessor, writes any argument, sends it
 * with _invoke and decodes the reply. Every method follows one template. Application exceptions in
 * the reply become UnexpectedException, except the removal failure that remove rethrows. A
 * RemarshalException resends the request by calling the same method again, and CORBA system
 * exceptions are converted by Util.mapSystemException into RemoteException. Shared state is
 * limited to the static Class fields, which the calls fill lazily through loadClass and then
 * reuse.
 */
package melmedex.trading.ejb;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;

public class _Trader_Stub extends javax.rmi.CORBA.Stub implements melmedex.trading.ejb.Trader  
{
	/**
	 * Repository ids for this interface and its EJBObject parent, in that order; _ids hands back
	 * this same array object rather than a copy.
	 */
	private static final java.lang.String[] _type_ids = {
		"RMI:melmedex.trading.ejb.Trader:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000"
		};

	public String[] _ids()
    {		
        return _type_ids;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying only its
     * message, so callers inside expressions need no try block.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException exception)
        {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    public java.lang.String getDescription() 
		throws 
	java.rmi.RemoteException 
	{
		try
		{
			// Stays null until a reply stream exists, so the finally block releases whichever
			// stream was actually obtained, or null if _request or _invoke failed first.
			org.omg.CORBA.portable.InputStream inputStream = null;
			try
			{				
				// The true flag asks for a reply; accessor operations use the _get_ and _set_
				// prefixes of the Java-to-IDL attribute mapping.
				org.omg.CORBA.portable.OutputStream outputStream = _request("_get_description", true);
				
				// The cast to the CORBA 2.3 stream is needed because read_value taking a Class
				// exists only there.
				org.omg.CORBA_2_3.portable.InputStream _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputStream);
				inputStream = _input;

				// The first call loads String and stores it in the static field; later calls reuse
				// it, and getPassword, getUserID and the setters share the same field.
				java.lang.String _result = (String)_input.read_value( stringClass == null ? 
																	 stringClass = loadClass("java.lang.String") : 
																	 stringClass );
				return _result;
			}
			catch (org.omg.CORBA.portable.ApplicationException ex)
			{
				// The reply stream begins with the repository id of the remote exception; since
				// this method declares no checked exceptions beyond RemoteException, every id is
				// wrapped in UnexpectedException.
				inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String _id = inputStream.read_string();
				throw new UnexpectedException(_id);
			}
			catch (org.omg.CORBA.portable.RemarshalException ex)
			{
				// A RemarshalException means the request must be sent again, so the whole call is
				// repeated recursively, adding one stack frame per retry.
				return getDescription();
			}
			finally
			{
				_releaseReply(inputStream);
			}
		}
		catch (SystemException ex)
		{
			// mapSystemException returns a RemoteException subclass matching the CORBA system
			// exception, which is then thrown.
			throw Util.mapSystemException(ex);
		}
	} // _get_description


	/**
	 * Lazily filled cache for String, read by several getters and written by the setters.
	 */
	static java.lang.Class stringClass;

    public javax.ejb.EJBHome getEJBHome() 
		throws 
	java.rmi.RemoteException 
	{
		try
		{
			org.omg.CORBA.portable.InputStream inputStream = null;
			try
			{				
				org.omg.CORBA.portable.OutputStream outputStream = _request("_get_EJBHome", true);
				
				org.omg.CORBA.portable.InputStream _input = _invoke(outputStream);
				inputStream = _input;

				// read_Object yields a CORBA reference; PortableRemoteObject.narrow is needed to
				// obtain an EJBHome, since a plain cast on the reference may fail.
				javax.ejb.EJBHome _result = (javax.ejb.EJBHome)PortableRemoteObject.narrow(_input.read_Object(), ejbHomeClass == null ? 
																	 ejbHomeClass = loadClass("javax.ejb.EJBHome") : 
																	 ejbHomeClass );
				return _result;
			}
			catch (org.omg.CORBA.portable.ApplicationException ex)
			{
				// No CORBA 2.3 cast here because only read_string is used on the exception stream.
				inputStream = ex.getInputStream();
				String _id = inputStream.read_string();
				throw new UnexpectedException(_id);
			}
			catch (org.omg.CORBA.portable.RemarshalException ex)
			{
				return getEJBHome();
			}
			finally
			{
				_releaseReply(inputStream);
			}
		}
		catch (SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	} // _get_EJBHome


	/**
	 * Lazily filled cache for EJBHome, used only by getEJBHome.
	 */
	static java.lang.Class ejbHomeClass;

    public javax.ejb.Handle getHandle() 
		throws 
	java.rmi.RemoteException 
	{
		try
		{
			org.omg.CORBA.portable.InputStream inputStream = null;
			try
			{				
				org.omg.CORBA.portable.OutputStream outputStream = _request("_get_handle", true);
				
				org.omg.CORBA_2_3.portable.InputStream _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputStream);
				inputStream = _input;

				// Handle is read as an abstract interface, so the reply may hold either a value or
				// an object reference.
				javax.ejb.Handle _result = (javax.ejb.Handle) _input.read_abstract_interface();
				
				return _result;
			}
			catch (org.omg.CORBA.portable.ApplicationException ex)
			{
				inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String _id = inputStream.read_string();
				throw new UnexpectedException(_id);
			}
			catch (org.omg.CORBA.portable.RemarshalException ex)
			{
				return getHandle();
			}
			finally
			{
				_releaseReply(inputStream);
			}
		}
		catch (SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	} // _get_handle


    public java.lang.String getPassword() 
		throws 
	java.rmi.RemoteException 
	{
		try
		{
			org.omg.CORBA.portable.InputStream inputStream = null;
			try
			{				
				org.omg.CORBA.portable.OutputStream outputStream = _request("_get_password", true);
				
				org.omg.CORBA_2_3.portable.InputStream _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputStream);
				inputStream = _input;

				java.lang.String _result = (String)_input.read_value( stringClass == null ? 
																	 stringClass = loadClass("java.lang.String") : 
																	 stringClass );
				return _result;
			}
			catch (org.omg.CORBA.portable.ApplicationException ex)
			{
				inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String _id = inputStream.read_string();
				throw new UnexpectedException(_id);
			}
			catch (org.omg.CORBA.portable.RemarshalException ex)
			{
				return getPassword();
			}
			finally
			{
				_releaseReply(inputStream);
			}
		}
		catch (SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	} // _get_password


    public java.lang.Object getPrimaryKey() 
		throws 
	java.rmi.RemoteException 
	{
		try
		{
			org.omg.CORBA.portable.InputStream inputStream = null;
			try
			{				
				org.omg.CORBA.portable.OutputStream outputStream = _request("_get_primaryKey", true);
				
				org.omg.CORBA.portable.InputStream _input = _invoke(outputStream);
				inputStream = _input;

				// readAny decodes a CORBA any into a Java object, since the primary key type is
				// not fixed by the signature.
				java.lang.Object _result = Util.readAny(_input);
				
				return _result;
			}
			catch (org.omg.CORBA.portable.ApplicationException ex)
			{
				inputStream = ex.getInputStream();
				String _id = inputStream.read_string();
				throw new UnexpectedException(_id);
			}
			catch (org.omg.CORBA.portable.RemarshalException ex)
			{
				return getPrimaryKey();
			}
			finally
			{
				_releaseReply(inputStream);
			}
		}
		catch (SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	} // _get_primaryKey


    public java.lang.String getUserID() 
		throws 
	java.rmi.RemoteException 
	{
		try
		{
			org.omg.CORBA.portable.InputStream inputStream = null;
			try
			{				
				org.omg.CORBA.portable.OutputStream outputStream = _request("_get_userID", true);
				
				org.omg.CORBA_2_3.portable.InputStream _input = (org.omg.CORBA_2_3.portable.InputStream)_invoke(outputStream);
				inputStream = _input;

				java.lang.String _result = (String)_input.read_value( stringClass == null ? 
																	 stringClass = loadClass("java.lang.String") : 
																	 stringClass );
				return _result;
			}
			catch (org.omg.CORBA.portable.ApplicationException ex)
			{
				inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String _id = inputStream.read_string();
				throw new UnexpectedException(_id);
			}
			catch (org.omg.CORBA.portable.RemarshalException ex)
			{
				return getUserID();
			}
			finally
			{
				_releaseReply(inputStream);
			}
		}
		catch (SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	} // _get_userID


    public boolean isIdentical(javax.ejb.EJBObject object) 
		throws 
	java.rmi.RemoteException 
	{
		try
		{
			org.omg.CORBA.portable.InputStream inputStream = null;
			try
			{				
				org.omg.CORBA.portable.OutputStream outputStream = _request("isIdentical", true);
				
				// The argument is marshalled as a remote object reference, not by value.
				Util.writeRemoteObject(outputStream, object);

				org.omg.CORBA.portable.InputStream _input = _invoke(outputStream);
				inputStream = _input;

				// The comparison result is computed remotely and returned as a single boolean.
				boolean _result = _input.read_boolean();
				
				return _result;
			}
			catch (org.omg.CORBA.portable.ApplicationException ex)
			{
				inputStream = ex.getInputStream();
				String _id = inputStream.read_string();
				throw new UnexpectedException(_id);
			}
			catch (org.omg.CORBA.portable.RemarshalException ex)
			{
				return isIdentical(object);
			}
			finally
			{
				_releaseReply(inputStream);
			}
		}
		catch (SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	} // isIdentical


    public void remove() 
		throws 
	java.rmi.RemoteException, javax.ejb.RemoveException 
	{
		try
		{
			org.omg.CORBA.portable.InputStream inputStream = null;
			try
			{				
				// Nothing is read from a normal reply, so the stream returned by _invoke is not
				// kept and inputStream stays null for the finally block.
				_invoke(_request("remove", true));
			}
			catch (org.omg.CORBA.portable.ApplicationException ex)
			{
				org.omg.CORBA_2_3.portable.InputStream _input = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				inputStream = _input;
				String _id = _input.read_string();

				// Only the repository id for RemoveException is unmarshalled into the declared
				// checked exception; any other id becomes UnexpectedException.
				if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
				{
					throw (javax.ejb.RemoveException)_input.read_value(removeExceptionClass == null ? 
																					   removeExceptionClass = loadClass("javax.ejb.RemoveException") : 
																					   removeExceptionClass );
				}
				else
				{
					throw new UnexpectedException(_id);
				}
			}
			catch (org.omg.CORBA.portable.RemarshalException ex)
			{
				// The retry's outcome is the outcome of this call, since the method returns void
				// and simply falls through to finally.
				remove();
			}
			finally
			{
				_releaseReply(inputStream);
			}
		}
		catch (SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	} // remove


	/**
	 * Lazily filled cache for RemoveException, used only when the server reports a removal
	 * failure.
	 */
	static java.lang.Class removeExceptionClass;

    public void setDescription(java.lang.String value) 
		throws 
	java.rmi.RemoteException 
	{
		try
		{
			org.omg.CORBA.portable.InputStream inputStream = null;
			try
			{				
				// The CORBA 2.3 output stream is required for write_value with a Class.
				org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("_set_description", true);
				_output.write_value(value, stringClass == null ? 
																	 stringClass = loadClass("java.lang.String") : 
																	 stringClass );

				// No result is read because the setter returns nothing; a normal reply just ends
				// the call.
				_invoke(_output);
			}
			catch (org.omg.CORBA.portable.ApplicationException ex)
			{
				inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String _id = inputStream.read_string();
				throw new UnexpectedException(_id);
			}
			catch (org.omg.CORBA.portable.RemarshalException ex)
			{
				// Resends the same value on remarshal.
				setDescription(value);
			}
			finally
			{
				_releaseReply(inputStream);
			}
		}
		catch (SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	} // _set_description


    public void setPassword(java.lang.String value) 
		throws 
	java.rmi.RemoteException 
	{
		try
		{
			org.omg.CORBA.portable.InputStream inputStream = null;
			try
			{				
				// Same shape as setDescription, differing only in the operation name.
				org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("_set_password", true);
				_output.write_value(value, stringClass == null ? 
																	 stringClass = loadClass("java.lang.String") : 
																	 stringClass );

				_invoke(_output);
			}
			catch (org.omg.CORBA.portable.ApplicationException ex)
			{
				inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String _id = inputStream.read_string();
				throw new UnexpectedException(_id);
			}
			catch (org.omg.CORBA.portable.RemarshalException ex)
			{
				// Resends the same value on remarshal.
				setPassword(value);
			}
			finally
			{
				_releaseReply(inputStream);
			}
		}
		catch (SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	} // _set_password


    public void setUserID(java.lang.String value) 
		throws 
	java.rmi.RemoteException 
	{
		try
		{
			org.omg.CORBA.portable.InputStream inputStream = null;
			try
			{				
				// Same shape as setDescription, differing only in the operation name.
				org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream)_request("_set_userID", true);
				_output.write_value(value, stringClass == null ? 
																	 stringClass = loadClass("java.lang.String") : 
																	 stringClass );

				_invoke(_output);
			}
			catch (org.omg.CORBA.portable.ApplicationException ex)
			{
				inputStream = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
				String _id = inputStream.read_string();
				throw new UnexpectedException(_id);
			}
			catch (org.omg.CORBA.portable.RemarshalException ex)
			{
				// Resends the same value on remarshal.
				setUserID(value);
			}
			finally
			{
				_releaseReply(inputStream);
			}
		}
		catch (SystemException ex)
		{
			throw Util.mapSystemException(ex);
		}
	} // _set_userID
}

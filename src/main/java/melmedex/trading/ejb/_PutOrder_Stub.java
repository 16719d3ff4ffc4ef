/*
 * Client-side RMI-IIOP stub that turns each PutOrder and EJBObject call into a CORBA request on a
 * remote object, built and sent through the Stub base class. Every method runs the same cycle:
 * open a request with _request under the operation name, marshal any argument, send it with
 * _invoke, then unmarshal the reply. A RemarshalException restarts the cycle. An
 * ApplicationException becomes UnexpectedException, except a RemoveException from remove. A
 * SystemException is mapped to a RemoteException. The reply stream is released in every path.
 * Class objects used for value marshalling are looked up once and cached in static fields shared
 * by all instances.
 */
package melmedex.trading.ejb;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;

public class _PutOrder_Stub extends Stub 
								implements PutOrder {
	
	/**
	 * Repository IDs the ORB uses to check which interfaces the remote object supports. PutOrder
	 * is listed first, then javax.ejb.EJBObject, whose operations this stub also forwards
	 * (getEJBHome, getHandle, getPrimaryKey, isIdentical, remove).
	 */
	private static final String[] _type_ids = 
		{"RMI:melmedex.trading.ejb.PutOrder:0000000000000000", 
		 "RMI:javax.ejb.EJBObject:0000000000000000"};
		
	/**
	 * Returns the shared static array itself rather than a new array on each call.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * The reply holds a plain CORBA object reference, which PortableRemoteObject.narrow converts
	 * to an EJBHome so the caller can call home methods on it.
	 */
	public javax.ejb.EJBHome getEJBHome() 
							throws java.rmi.RemoteException {
		// _in stays null until a reply or exception stream exists; the finally block releases
		// whatever it holds at that point.
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			// The loop repeats only on RemarshalException. Each pass builds a fresh request
			// because the earlier output stream cannot be sent again.
			while(true) {
				javax.ejb.EJBHome _result;
				try {
					// The true flag asks for a reply. The stub needs one to read the result or
					// learn of an exception.
					org.omg.CORBA.portable.OutputStream _out = 
									_request("_get_EJBHome", true);
					_in = _invoke(_out);
					_result = 
						(javax.ejb.EJBHome)PortableRemoteObject.narrow(
							_in.read_Object(), 
							ejbHomeClass != null? 
								ejbHomeClass : 
								(ejbHomeClass = 
								loadClass("javax.ejb.EJBHome")));
					return _result;
				}catch(ApplicationException _exCatch){
					// The exception stream starts with the repository ID of a user exception. This
					// operation declares none, so any ID is wrapped as UnexpectedException with
					// the ID as its message.
					_in = _exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					// Retries the whole request. The finally block still runs first, so the reply
					// from the failed attempt is released before the next one.
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			// Converts ORB failures such as communication errors into the matching
			// java.rmi.RemoteException subclass, which is what this interface declares.
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}

	
	public javax.ejb.Handle getHandle() 
							throws java.rmi.RemoteException {
		// A CORBA_2_3 stream is needed because read_abstract_interface is only on that subtype.
		org.omg.CORBA_2_3.portable.InputStream _in = null;
		try {
			while(true) {
				javax.ejb.Handle _result;
				try {
					org.omg.CORBA.portable.OutputStream _out = 
									_request("_get_handle", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					// The handle arrives as an abstract interface, so the sender may pass either
					// an object reference or a serialized value.
					_result = (javax.ejb.Handle)_in.read_abstract_interface();
					return _result;
				}catch(ApplicationException _exCatch){
					_in = (org.omg.CORBA_2_3.portable.InputStream)
														_exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}
	
	
	public int getPrice() 
						throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			while(true) {
				int _result;
				try {
					org.omg.CORBA.portable.OutputStream _out = 
									_request("_get_price", true);
					_in = _invoke(_out);
					// An IDL long is 32 bits wide, so it maps directly onto the Java int result.
					_result = _in.read_long();
					return _result;
				}catch(ApplicationException _exCatch){
					_in = _exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}

	
	public java.lang.Object getPrimaryKey() 
							throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			while(true) {
				java.lang.Object _result;
				try {
					org.omg.CORBA.portable.OutputStream _out = 
									_request("_get_primaryKey", true);
					_in = _invoke(_out);
					// The key's static type is Object, so it travels as a CORBA any that carries
					// its own type code. Util.readAny rebuilds the Java object from that.
					_result = javax.rmi.CORBA.Util.readAny(_in); 
					return _result;
				}catch(ApplicationException _exCatch){
					_in = _exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}
	
	
	public java.util.Date getPutTime() 
								throws java.rmi.RemoteException {
		org.omg.CORBA_2_3.portable.InputStream _in = null;
		try {
			while(true){
				java.util.Date _result;
				try {
					org.omg.CORBA.portable.OutputStream _out = 
																_request("_get_putTime", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					// The Date arrives as a value type. The cached Date class tells read_value
					// what to unmarshal; setPutTime fills the same cache.
					_result = (java.util.Date)_in.read_value(dateClass != null ? 
																				dateClass : (dateClass = loadClass("java.util.Date")));
					return _result;
				}catch(ApplicationException _exCatch){
					_in = (org.omg.CORBA_2_3.portable.InputStream)_exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}
	
	
	
	public int getSellerID() 
						throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			while(true) {
				int _result;
				try {
					org.omg.CORBA.portable.OutputStream _out = 
									_request("_get_sellerID", true);
					_in = _invoke(_out);
					// Read as a 32-bit IDL long, the same encoding setSellerID writes.
					_result = _in.read_long();
					return _result;
				}catch(ApplicationException _exCatch){
					_in = _exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}
	
	
	public int getShares() 
						throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			while(true) {
				int _result;
				try {
					org.omg.CORBA.portable.OutputStream _out = 
									_request("_get_shares", true);
					_in = _invoke(_out);
					// Uses the same int encoding as setShares, so a value written there reads back
					// unchanged.
					_result = _in.read_long();
					return _result;
				}catch(ApplicationException _exCatch){
					_in = _exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}

	
	public java.lang.String getStock() 
					throws java.rmi.RemoteException {
		org.omg.CORBA_2_3.portable.InputStream _in = null;
		try {
			while(true) {
				java.lang.String _result;
				try {
					org.omg.CORBA.portable.OutputStream _out = 
									_request("_get_stock", true);
					_in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
					// The String is read as a value type, not an IDL string. It needs the
					// CORBA_2_3 stream and the cached String class, which it shares with setStock.
					_result = (java.lang.String)_in.read_value(stringClass != null ? 
																				stringClass : (stringClass = loadClass("java.lang.String")));
					return _result;
				}catch(ApplicationException _exCatch){
					_in = (org.omg.CORBA_2_3.portable.InputStream)
														_exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}
	
	
	
	public boolean isIdentical(javax.ejb.EJBObject object) 
							throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			while(true) {
				boolean _result;
				try {
					org.omg.CORBA.portable.OutputStream _out = 
														_request("isIdentical", true);
					// The argument must be written after _request and before _invoke.
					// writeRemoteObject sends the EJBObject as an object reference the server can
					// compare.
					javax.rmi.CORBA.Util.writeRemoteObject(_out, object);
					_in = _invoke(_out);
					_result = _in.read_boolean();
					return _result;
				}catch(ApplicationException _exCatch){
					_in = _exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}

	
	public void remove() 
			throws java.rmi.RemoteException,javax.ejb.RemoveException {
		org.omg.CORBA_2_3.portable.InputStream _in = null;
		try {
			while(true) {
				try {
					org.omg.CORBA.portable.OutputStream _out = 
													_request("remove", true);
					// Nothing is read from a normal reply; the call only waits for the server to
					// finish.
					_invoke(_out);
					return;
				}catch(ApplicationException _exCatch){
					_in = (org.omg.CORBA_2_3.portable.InputStream)_exCatch.getInputStream();
					String _id = _in.read_string();
					
					// Only this exception ID is expected. The exception's state follows the ID as
					// a value, is read back into a RemoveException and rethrown. Any other ID
					// falls through to UnexpectedException.
					if(_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException)_in.read_value(
						removeExceptionClass != null? removeExceptionClass : 
							(removeExceptionClass = loadClass("javax.ejb.RemoveException")));
					}else {
						throw new UnexpectedException(_id);
					}
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch) {
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}
	

	
	
	public void setPrice(int price) 
								throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			while(true) {
				try {
					org.omg.CORBA.portable.OutputStream _out = 
											_request("_set_price", true);
					// The price is written as a 32-bit IDL long after the request header, the same
					// encoding getPrice reads.
					_out.write_long(price);
					_invoke(_out);
					// On success _in is still null, because a void call never reads the reply.
					return;
				}catch(ApplicationException _exCatch){
					_in = _exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}
	
	
	public void setPutTime(java.util.Date putTime) throws java.rmi.RemoteException {
		org.omg.CORBA_2_3.portable.InputStream _in = null;
		try {
			while(true) {
				try {
					// The cast to the CORBA_2_3 output stream is needed because write_value is
					// only on that subtype.
					org.omg.CORBA_2_3.portable.OutputStream _out = 
												(org.omg.CORBA_2_3.portable.OutputStream)_request("_set_putTime", true);
					// The Date is sent as a value type so its state crosses the wire, using the
					// same cached class as getPutTime.
					_out.write_value(putTime,
				 					dateClass != null ? dateClass : (dateClass = loadClass("java.util.Date")));						
					_invoke(_out);
					return;
				}catch(ApplicationException _exCatch){
					_in = (org.omg.CORBA_2_3.portable.InputStream)_exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch) {
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}
	

	
	public void setSellerID(int sellerID) 
								throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			while(true) {
				try {
					org.omg.CORBA.portable.OutputStream _out = 
											_request("_set_sellerID", true);
					// The sellerID argument is marshalled as one 32-bit IDL long, the only data in
					// the request body.
					_out.write_long(sellerID);
					_invoke(_out);
					return;
				}catch(ApplicationException _exCatch){
					_in = _exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}
	
	
	public void setShares(int shares) 
								throws java.rmi.RemoteException {
		org.omg.CORBA.portable.InputStream _in = null;
		try {
			while(true) {
				try {
					org.omg.CORBA.portable.OutputStream _out = 
											_request("_set_shares", true);
					// Shares are written as a 32-bit IDL long, so any int value, negative ones
					// included, goes through unchanged.
					_out.write_long(shares);
					_invoke(_out);
					return;
				}catch(ApplicationException _exCatch){
					_in = _exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}
	
	
	public void setStock(java.lang.String stock) throws java.rmi.RemoteException {
		org.omg.CORBA_2_3.portable.InputStream _in = null;
		try {
			while(true) {
				try {
					org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("_set_stock", true);
					// The String is written as a value type, which matches how getStock reads it.
					_out.write_value(stock,stringClass != null ? 
																stringClass : (stringClass = loadClass("java.lang.String")));
					_invoke(_out);
					return;
				}catch(ApplicationException _exCatch){
					_in = (org.omg.CORBA_2_3.portable.InputStream)_exCatch.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				}catch(RemarshalException _exCatch){
					continue;
				}finally {
					_releaseReply(_in);
				}
			}
		}catch(SystemException _exCatch){
			throw javax.rmi.CORBA.Util.mapSystemException(_exCatch);
		}
	}


	// Class objects cached on first use by loadClass
	static Class ejbHomeClass;

	/**
	 * Cached class for unmarshalling the RemoveException value in remove.
	 */
	static Class removeExceptionClass;

	/**
	 * Shared by getStock and setStock. The null check and assignment are not synchronized, so two
	 * first calls may each load the class and store the same result.
	 */
	static Class stringClass;
	
	/**
	 * Shared by getPutTime and setPutTime; filled the first time either one runs.
	 */
	static Class dateClass;
	
	/**
	 * A ClassNotFoundException is rethrown as NoClassDefFoundError. Being an Error, it escapes
	 * every stub method without passing through the SystemException mapping.
	 */
	static Class loadClass(String _className){
		try {
			return Class.forName(_className);
		}catch(ClassNotFoundException _ex){
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}
}

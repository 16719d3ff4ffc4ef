/*
 * Acts as the client-side proxy for the TradingHome remote home over RMI-IIOP: each method opens a
 * CORBA request named after the operation, marshals its arguments, invokes it and unmarshals the
 * reply. A declared EJB exception arrives as an ApplicationException whose stream starts with a
 * repository id, which is matched and read back as the checked exception; any other id becomes an
 * UnexpectedException. A RemarshalException repeats the whole call, and CORBA system exceptions
 * are mapped to RemoteException. The Class fields are filled on first use through loadClass and
 * shared by every method.
 */
package melmedex.trading.ejb;

public class _TradingHome_Stub extends javax.rmi.CORBA.Stub
    implements melmedex.trading.ejb.TradingHome
{
    /**
     * Repository ids reported by _ids, most derived interface first and then EJBHome.
     */
    private static final java.lang.String[] _type_ids = {
        "RMI:melmedex.trading.ejb.TradingHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    // Lazily resolved Class objects used when marshalling values
    static java.lang.Class removeExceptionClass;
    static java.lang.Class ejbMetaDataClass;
    static java.lang.Class stringClass;
    static java.lang.Class tradingClass;
    static java.lang.Class createExceptionClass;

    /**
     * Returns the static array itself, so a caller that changes it changes it for every stub of
     * this class.
     */
    public java.lang.String[] _ids () {
        return _type_ids;
    }

    /**
     * Turns the checked ClassNotFoundException into an error carrying the same message, so the
     * lazy lookups can sit inline in expressions without their own try blocks.
     */
    static java.lang.Class loadClass(final java.lang.String className) {
        try
        {
            return java.lang.Class.forName(className);
        }
        catch(java.lang.ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    public melmedex.trading.ejb.Trading create (java.lang.String userID, java.lang.String password)
        throws java.rmi.RemoteException, javax.ejb.CreateException {
        try {
            // Stays null unless a reply stream is obtained, so the finally block passes null to
            // _releaseReply when the call fails early.
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // The true flag asks for a reply; the cast to the CORBA 2.3 stream is what makes
                // write_value available.
                final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("create", true);

                {
                    // Both strings go out as value types; the first use loads String into
                    // stringClass and later writes reuse the field.
                    _out.write_value(userID, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                    _out.write_value(password, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                }

                // Sends the request and returns the reply stream, or throws ApplicationException
                // or RemarshalException instead.
                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

                // read_Object yields a generic object reference, which narrow turns into a Trading
                // stub.
                return (melmedex.trading.ejb.Trading)javax.rmi.PortableRemoteObject.narrow(
                    _in.read_Object(), tradingClass != null ? tradingClass : (tradingClass = loadClass("melmedex.trading.ejb.Trading")));
            } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                final java.lang.String _id = _in.read_string();
                // CreateException is the only declared exception here; any other id is raised as
                // UnexpectedException carrying that id.
                if(_id.equals("IDL:javax/ejb/CreateEx:1.0")) {
                    throw (javax.ejb.CreateException)_in.read_value(createExceptionClass != null ? createExceptionClass : (createExceptionClass = loadClass("javax.ejb.CreateException")));
                } else {
                    throw new java.rmi.UnexpectedException(_id);
                }
            } catch(final org.omg.CORBA.portable.RemarshalException _ex) {
                // The ORB asks for the request to be sent again, so the same call is repeated with
                // the same arguments.
                return create(userID, password);
            } finally {
                this._releaseReply(_in);
            }
        } catch(final org.omg.CORBA.SystemException _ex) {
            // Converts the CORBA system exception into a RemoteException, which is then thrown.
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

    public javax.ejb.EJBMetaData getEJBMetaData ()
        throws java.rmi.RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // Attribute reads use the _get_ operation prefix and send no arguments, so the
                // plain output stream is enough.
                final org.omg.CORBA.portable.OutputStream _out = _request("_get_EJBMetaData", true);

                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

                return (javax.ejb.EJBMetaData)_in.read_value(ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = loadClass("javax.ejb.EJBMetaData")));
            } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                final java.lang.String _id = _in.read_string();
                // No application exceptions are declared for this operation, so any id is
                // unexpected.
                throw new java.rmi.UnexpectedException(_id);
            } catch(final org.omg.CORBA.portable.RemarshalException _ex) {
                return getEJBMetaData();
            } finally {
                this._releaseReply(_in);
            }
        } catch(final org.omg.CORBA.SystemException _ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

    public javax.ejb.HomeHandle getHomeHandle ()
        throws java.rmi.RemoteException {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                final org.omg.CORBA.portable.OutputStream _out = _request("_get_homeHandle", true);

                _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);

                // The handle is read as an abstract interface, which may arrive either as an
                // object reference or as a value.
                return (javax.ejb.HomeHandle)_in.read_abstract_interface();
            } catch(final org.omg.CORBA.portable.ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                final java.lang.String _id = _in.read_string();
                throw new java.rmi.UnexpectedException(_id);
            } catch(final org.omg.CORBA.portable.RemarshalException _ex) {
                return getHomeHandle();
            } finally {
                this._releaseReply(_in);
            }
        } catch(final org.omg.CORBA.SystemException _ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

    public void remove (java.lang.Object primaryKey)
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                // The overloads of remove are told apart on the wire by the parameter type encoded
                // in the operation name.
                org.omg.CORBA.portable.OutputStream _out = _request("remove__java_lang_Object", true);

                {
                    // The key's static type is Object, so it is written as a CORBA any that
                    // carries its own type.
                    javax.rmi.CORBA.Util.writeAny(_out, primaryKey);
                }

                // The reply carries no result, so it is not read and _in stays null on success.
                _invoke(_out);
            } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                if(_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    throw (javax.ejb.RemoveException)_in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                } else {
                    throw new java.rmi.UnexpectedException(_id);
                }
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                // Repeats the removal when the ORB requests remarshalling.
                remove(primaryKey);
            } finally {
                _releaseReply(_in);
            }
        } catch(org.omg.CORBA.SystemException _ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

    public void remove (javax.ejb.Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            org.omg.CORBA_2_3.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("remove__javax_ejb_Handle", true);

                {
                    // Writes the handle as an abstract interface, sending either a reference or a
                    // value depending on the object.
                    javax.rmi.CORBA.Util.writeAbstractObject(_out, handle);
                }

                _invoke(_out);
            } catch(org.omg.CORBA.portable.ApplicationException _ex) {
                _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                String _id = _in.read_string();
                if(_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                    // The same RemoveException mapping as the primary-key overload, sharing the
                    // cached class.
                    throw (javax.ejb.RemoveException)_in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
                } else {
                    throw new java.rmi.UnexpectedException(_id);
                }
            } catch(org.omg.CORBA.portable.RemarshalException _ex) {
                remove(handle);
            } finally {
                _releaseReply(_in);
            }
        } catch(org.omg.CORBA.SystemException _ex) {
            throw javax.rmi.CORBA.Util.mapSystemException(_ex);
        }
    }

}

/*
 * Server-side base for the Hello service: subclasses implement sayHello, and this class dispatches
 * incoming requests to it by operation name and reports the one repository id it supports.
 * m_opsHash maps each operation name to a switch index. _invoke looks the name up, creates a reply
 * from the handler and writes the string result into it.
 */
package obritix.openbus.interop.simple;

/**
 * Servant do serviço {@code Hello}, que possui um método simples (ex:
 * {@code sayHello})
 */
public abstract class HelloPOA extends org.omg.PortableServer.Servant implements
    org.omg.CORBA.portable.InvokeHandler,
    obritix.openbus.interop.simple.HelloOperations
{
    private static final java.util.HashMap<String, Integer> m_opsHash;
    static
    {
        m_opsHash = new java.util.HashMap<String, Integer>();
        // This index must match a case label in _invoke; adding an operation needs both a map
        // entry and a case.
        m_opsHash.put("sayHello", 0);
    }

    private String[] ids = { "IDL:obritix/openbus/interop/simple/Hello:1.0" };

    public obritix.openbus.interop.simple.Hello _this()
    {
        return obritix.openbus.interop.simple.HelloHelper.narrow(_this_object());
    }

    public obritix.openbus.interop.simple.Hello _this(org.omg.CORBA.ORB orb)
    {
        return obritix.openbus.interop.simple.HelloHelper.narrow(_this_object(orb));
    }

    @Override
    public org.omg.CORBA.portable.OutputStream _invoke(
        String method,
        org.omg.CORBA.portable.InputStream _input,
        org.omg.CORBA.portable.ResponseHandler handler)
        throws org.omg.CORBA.SystemException
    {
        org.omg.CORBA.portable.OutputStream _out = null;
        // Ensure the call is made with the appropriate method name.
        Integer opsIndex = m_opsHash.get(method);
        // An unknown name, including one that differs only in letter case, raises BAD_OPERATION
        // before any reply is created.
        if (null == opsIndex)
        {
            throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
        }
        switch (opsIndex.intValue())
        {
            case 0:
            {
                _out = handler.createReply();
                _out.write_string(sayHello());
                break;
            }
        }
        return _out;
    }

    @Override
    public String[] _all_interfaces(org.omg.PortableServer.POA poa,
        byte[] obj_id)
    {
        // The same array is returned whatever poa and object id are passed.
        return ids;
    }
}

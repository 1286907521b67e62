/*
 * Converts generic CORBA object references into the Hello interface, and reads, writes and stores
 * such references in streams and Any values. read and extract both pass through narrow, which
 * returns local Hello implementations unchanged and otherwise wraps the reference's delegate in a
 * _HelloStub. type() caches the interface type code with the same double-checked locking as the
 * other helpers.
 */
package obritix.openbus.interop.simple;

/**
 * Classe auxiliar do serviço {@code Hello}, que possui um método simples (ex:
 * {@code sayHello})
 */
abstract public class HelloHelper
{
    private volatile static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            synchronized (HelloHelper.class)
            {
                if (_type == null)
                {
                    _type =
                        org.omg.CORBA.ORB.init().create_interface_tc(id(),
                            "Hello");
                }
            }
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a,
        obritix.openbus.interop.simple.Hello that)
    {
        a.insert_Object(that);
    }

    public static obritix.openbus.interop.simple.Hello extract(
        org.omg.CORBA.Any a)
    {
        return narrow(a.extract_Object());
    }

    public static String id()
    {
        return "IDL:obritix/openbus/interop/simple/Hello:1.0";
    }

    public static obritix.openbus.interop.simple.Hello read(
        org.omg.CORBA.portable.InputStream in)
    {
        // The stub class is passed to read_Object as the class to build the proxy from; narrow
        // then checks or wraps whatever comes back.
        return narrow(in.read_Object(obritix.openbus.interop.simple._HelloStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream _out,
        obritix.openbus.interop.simple.Hello s)
    {
        _out.write_Object(s);
    }

    public static obritix.openbus.interop.simple.Hello narrow(
        org.omg.CORBA.Object that)
    {
        if (that == null)
        {
            return null;
        }
        if (that instanceof obritix.openbus.interop.simple.Hello)
        {
            return (obritix.openbus.interop.simple.Hello) that;
        }
        // _is_a asks the referenced object whether it supports this repository id; a reference
        // that does not is rejected with BAD_PARAM.
        if (that._is_a(id()))
        {
            obritix.openbus.interop.simple._HelloStub result =
                new obritix.openbus.interop.simple._HelloStub();
            // The new stub shares the original reference's delegate, so calls through it reach the
            // same target; the cast requires the reference to be an ObjectImpl.
            result
                ._set_delegate(((org.omg.CORBA.portable.ObjectImpl) that)._get_delegate());
            return result;
        }
        throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
    }

    public static obritix.openbus.interop.simple.Hello unchecked_narrow(
        org.omg.CORBA.Object that)
    {
        if (that == null)
        {
            return null;
        }
        if (that instanceof obritix.openbus.interop.simple.Hello)
        {
            return (obritix.openbus.interop.simple.Hello) that;
        }
        // Unlike narrow, no _is_a query is made here, so a reference of any other type is wrapped
        // without being checked.
        obritix.openbus.interop.simple._HelloStub result =
            new obritix.openbus.interop.simple._HelloStub();
        result
            ._set_delegate(((org.omg.CORBA.portable.ObjectImpl) that)._get_delegate());
        return result;
    }
}

/*
 * Marshals the EncodedSharedAuth struct to and from CORBA streams and Any values, and supplies its
 * type code. type() builds the struct type code once and caches it in a volatile field. insert and
 * extract both go through write and read, so the wire order is fixed in one place: the object
 * reference, then the octet-sequence length, then the bytes.
 */
package obritix.openbus.interop.sharedauth;

abstract public class EncodedSharedAuthHelper
{
    private volatile static org.omg.CORBA.TypeCode _type = null;

    public static org.omg.CORBA.TypeCode type()
    {
        // Double-checked locking: the volatile field lets this unsynchronized test see a fully
        // built TypeCode, and the second test inside the lock keeps two threads from both building
        // it.
        if (_type == null)
        {
            synchronized (EncodedSharedAuthHelper.class)
            {
                if (_type == null)
                {
                    // The members are listed in the same order that write emits them: an object
                    // reference, then an unbounded (bound 0) sequence of octets.
                    _type =
                        org.omg.CORBA.ORB.init().create_struct_tc(id(),
                            "EncodedSharedAuth",
                            new org.omg.CORBA.StructMember[] {
                                new org.omg.CORBA.StructMember("attempt",
                                    org.omg.CORBA.ORB.init().get_primitive_tc(
                                        org.omg.CORBA.TCKind.tk_objref), null),
                                new org.omg.CORBA.StructMember("secret",
                                    org.omg.CORBA.ORB.init()
                                        .create_sequence_tc(
                                            0,
                                            org.omg.CORBA.ORB
                                                .init()
                                                .get_primitive_tc(
                                                    org.omg.CORBA.TCKind.tk_octet)), null) });
                }
            }
        }
        return _type;
    }

    public static void insert(org.omg.CORBA.Any a,
        obritix.openbus.interop.sharedauth.EncodedSharedAuth that)
    {
        // The type is set before the contents are written, so the Any describes its payload as
        // this struct.
        a.type(type());
        write(a.create_output_stream(), that);
    }

    public static obritix.openbus.interop.sharedauth.EncodedSharedAuth extract(
        org.omg.CORBA.Any a)
    {
        org.omg.CORBA.portable.InputStream in = a.create_input_stream();
        try
        {
            return read(in);
        }
        finally
        {
            // Any failure to close is wrapped in an unchecked RuntimeException, since extract
            // declares no checked exceptions; because this runs in finally, such an exception
            // would replace one thrown by read.
            try
            {
                in.close();
            }
            catch (java.io.IOException ex)
            {
                throw new RuntimeException("Unexpected exception " + ex.toString());
            }
        }
    }

    public static String id()
    {
        return "IDL:obritix/openbus/interop/sharedauth/EncodedSharedAuth:1.0";
    }

    public static obritix.openbus.interop.sharedauth.EncodedSharedAuth read(
        org.omg.CORBA.portable.InputStream in)
    {
        obritix.openbus.interop.sharedauth.EncodedSharedAuth result =
            new obritix.openbus.interop.sharedauth.EncodedSharedAuth();
        result.attempt = in.read_Object();
        // The length is taken as the sender wrote it. With 5000 declared and 100 bytes available,
        // MARSHAL is thrown before allocating; when available() reports 0 or throws IOException,
        // the check is skipped and the declared length is allocated as is.
        int tmp_length = in.read_long();
        try
        {
            int available = in.available();
            if (available > 0 && tmp_length > available)
            {
                throw new org.omg.CORBA.MARSHAL(
                    "Sequence length too large. Only " + available
                        + " available and trying to assign " + tmp_length);
            }
        }
        catch (java.io.IOException e)
        {
            // available() is only used as a sanity check
        }
        result.secret = new byte[tmp_length];
        in.read_octet_array(result.secret, 0, tmp_length);
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out,
        obritix.openbus.interop.sharedauth.EncodedSharedAuth s)
    {
        // Writes attempt, then the length, then the bytes, the order in which read takes them.
        // Neither s nor s.secret may be null.
        out.write_Object(s.attempt);
        out.write_long(s.secret.length);
        out.write_octet_array(s.secret, 0, s.secret.length);
    }
}

/*
 * Holds one EncodedSharedAuth in a mutable field so it can be sent or filled as a CORBA
 * Streamable. Type lookup, reading and writing all delegate to EncodedSharedAuthHelper.
 */
package obritix.openbus.interop.sharedauth;

final public class EncodedSharedAuthHolder implements
    org.omg.CORBA.portable.Streamable
{
    public obritix.openbus.interop.sharedauth.EncodedSharedAuth value;

    public EncodedSharedAuthHolder ()
    {
    }

    public EncodedSharedAuthHolder(
        final obritix.openbus.interop.sharedauth.EncodedSharedAuth initial)
    {
        value = initial;
    }

    @Override
    public org.omg.CORBA.TypeCode _type()
    {
        return obritix.openbus.interop.sharedauth.EncodedSharedAuthHelper
            .type();
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        // Replaces value with a newly read instance rather than filling the existing object.
        value = obritix.openbus.interop.sharedauth.EncodedSharedAuthHelper
            .read(in);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        // value must be set before writing, because the helper dereferences it.
        obritix.openbus.interop.sharedauth.EncodedSharedAuthHelper.write(out,
            value);
    }
}

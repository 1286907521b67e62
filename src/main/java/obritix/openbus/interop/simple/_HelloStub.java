package obritix.openbus.interop.simple;

/**
 * Stub do serviço {@code Hello}, que envia cada chamada pelo seu delegate.
 */
public class _HelloStub extends org.omg.CORBA.portable.ObjectImpl implements
    obritix.openbus.interop.simple.Hello
{
    private static final long serialVersionUID = 1L;

    private String[] ids = { obritix.openbus.interop.simple.HelloHelper.id() };

    @Override
    public String[] _ids()
    {
        return ids;
    }

    @Override
    public java.lang.String sayHello()
    {
        while (true)
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("sayHello", true);
                _is = _invoke(_os);
                return _is.read_string();
            }
            catch (org.omg.CORBA.portable.RemarshalException _rx)
            {
                // The request was forwarded; it is sent again to the new target.
                continue;
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                // sayHello declares no user exception.
                throw new RuntimeException("Unexpected exception " + _ax.getId());
            }
            finally
            {
                _releaseReply(_is);
            }
        }
    }
}

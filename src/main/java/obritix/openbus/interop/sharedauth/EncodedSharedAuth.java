package obritix.openbus.interop.sharedauth;

/**
 * Classe utilizada para expor um segredo de autenticação e a tentativa de
 * login de uma execução compartilhada.
 * <p>
 * Essa classe é uma entidade IDL (CORBA).
 */
public final class EncodedSharedAuth implements org.omg.CORBA.portable.IDLEntity
{

    private static final long serialVersionUID = 1L;

    // IDL: attempt
    public org.omg.CORBA.Object attempt;

    // IDL: secret
    public byte[] secret;

    /**
     * Left with null fields; EncodedSharedAuthHelper.read creates the instance this way and then
     * fills both fields.
     */
    public EncodedSharedAuth ()
    {
    } // ctor

    /**
     * Constrói uma instância de {@code EncodedSharedAuth}
     * 
     * @param _attempt o valor da tentativa de login
     * @param _secret o valor do segredo compartilhado pela execução
     */
    public EncodedSharedAuth (org.omg.CORBA.Object _attempt,
        byte[] _secret)
    {
        // Both references are stored as given, so the caller's array is shared, not copied.
        attempt = _attempt;
        secret = _secret;
    } // ctor

} // class EncodedSharedAuth

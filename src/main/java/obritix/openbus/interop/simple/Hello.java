package obritix.openbus.interop.simple;

/**
 * Referência para o serviço {@code Hello}, que possui um método simples (ex:
 * {@code sayHello})
 */
public interface Hello extends obritix.openbus.interop.simple.HelloOperations,
    org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}

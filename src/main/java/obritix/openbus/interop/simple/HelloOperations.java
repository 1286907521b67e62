package obritix.openbus.interop.simple;

/**
 * Operações do serviço {@code Hello}, que possui um método simples (ex:
 * {@code sayHello})
 */
public interface HelloOperations
{
    java.lang.String sayHello();
}

/*
 * Serves a greeting object on one loopback ORB and calls it from a second ORB that has only its
 * IOR string. main then packs that client reference with UTF-8 secret bytes into an
 * EncodedSharedAuth, encodes it to CDR bytes, decodes it back and calls the decoded reference. The
 * tests reuse loopbackOrb and serve.
 */
package obritix.openbus.interop.example;

/**
 * Exemplo: serve {@code Hello} num ORB, chama-o de um segundo ORB por IIOP e compartilha um
 * {@code EncodedSharedAuth} pelo {@code Codec} de encapsulamento CDR. Os dois ORBs escutam em
 * loopback.
 */
public class HelloExample
{
    public static org.omg.CORBA.ORB loopbackOrb()
    {
        java.util.Properties props = new java.util.Properties();
        props.setProperty("OAIAddr", "127.0.0.1");
        return org.omg.CORBA.ORB.init(new String[0], props);
    }

    /**
     * Ativa no RootPOA do ORB um servant de {@code Hello} que cumprimenta o nome dado.
     */
    public static obritix.openbus.interop.simple.Hello serve(org.omg.CORBA.ORB orb,
        final String name) throws Exception
    {
        org.omg.PortableServer.POA poa = org.omg.PortableServer.POAHelper.narrow(
            orb.resolve_initial_references("RootPOA"));
        // Until the POA manager is activated, calls to the servant would be held rather than
        // dispatched.
        poa.the_POAManager().activate();
        obritix.openbus.interop.simple.HelloPOA servant =
            new obritix.openbus.interop.simple.HelloPOA()
            {
                @Override
                public String sayHello()
                {
                    // name is captured from the enclosing call, so serve(orb, "Ana") yields
                    // "Hello, Ana!" on every call.
                    return "Hello, " + name + "!";
                }
            };
        poa.activate_object(servant);
        // The servant is already active in RootPOA, so _this yields the reference of that
        // activation.
        return servant._this();
    }

    public static void main(String[] args) throws Exception
    {
        // Both a name and a secret are needed; with fewer arguments the program exits with status
        // 1.
        if (args.length < 2)
        {
            System.out.println("usage: HelloExample <name> <secret>");
            System.exit(1);
        }
        org.omg.CORBA.ORB server = loopbackOrb();
        // The IOR string is the only link between the two ORBs; the client rebuilds its reference
        // from it.
        String ior = server.object_to_string(serve(server, args[0]));
        System.out.println("IOR: " + ior);

        org.omg.CORBA.ORB client = loopbackOrb();
        obritix.openbus.interop.simple.Hello hello =
            obritix.openbus.interop.simple.HelloHelper.narrow(client.string_to_object(ior));
        System.out.println("sayHello: " + hello.sayHello());

        org.omg.CORBA.Any any = client.create_any();
        obritix.openbus.interop.sharedauth.EncodedSharedAuthHelper.insert(any,
            new obritix.openbus.interop.sharedauth.EncodedSharedAuth(hello,
                args[1].getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // This selects a version 1.2 CDR encapsulation. encode_value writes only the value and not
        // its TypeCode, so decode_value must be given EncodedSharedAuthHelper.type().
        org.omg.IOP.Codec codec = org.omg.IOP.CodecFactoryHelper.narrow(
            client.resolve_initial_references("CodecFactory")).create_codec(
            new org.omg.IOP.Encoding(org.omg.IOP.ENCODING_CDR_ENCAPS.value, (byte) 1, (byte) 2));
        byte[] encoded = codec.encode_value(any);
        System.out.println("encoded: " + encoded.length + " bytes");
        obritix.openbus.interop.sharedauth.EncodedSharedAuth decoded =
            obritix.openbus.interop.sharedauth.EncodedSharedAuthHelper.extract(codec.decode_value(
                encoded, obritix.openbus.interop.sharedauth.EncodedSharedAuthHelper.type()));
        System.out.println("decoded secret: "
            + new String(decoded.secret, java.nio.charset.StandardCharsets.UTF_8));
        // The reference inside the decoded struct still names the server's object, so this call
        // goes back through the client ORB.
        System.out.println("decoded attempt says: "
            + obritix.openbus.interop.simple.HelloHelper.narrow(decoded.attempt).sayHello());

        // Passing true makes each shutdown wait for requests in progress before the ORB stops.
        client.shutdown(true);
        server.shutdown(true);
    }
}

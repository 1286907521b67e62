/*
 * Starts a server ORB with one greeting servant and a client ORB holding a reference parsed from
 * its IOR. This is done once for the whole class, and every test reads the result through static
 * fields. The tests cover remote calls, narrowing, marshalling the reference through Any and
 * streams, CDR encoding of EncodedSharedAuth, and its holder, including a too-short secret.
 * shutdown stops both ORBs after the last test, so no test may stop them itself.
 */
package obritix.openbus.interop;

/**
 * Tests of both modules: the example's Hello servant served on one ORB and called from a second
 * one over IIOP, both ORBs on loopback.
 */
public class InteropTest
{
    private static org.omg.CORBA.ORB server;

    private static org.omg.CORBA.ORB client;

    /**
     * The IOR is kept so that tests can build fresh references from it.
     */
    private static String ior;

    /**
     * This is the client-side reference; calls on it go from the client ORB to the server's
     * servant.
     */
    private static obritix.openbus.interop.simple.Hello hello;

    @org.junit.BeforeClass
    public static void serve() throws Exception
    {
        server = obritix.openbus.interop.example.HelloExample.loopbackOrb();
        ior = server.object_to_string(
            obritix.openbus.interop.example.HelloExample.serve(server, "Test"));
        client = obritix.openbus.interop.example.HelloExample.loopbackOrb();
        hello = obritix.openbus.interop.simple.HelloHelper.narrow(client.string_to_object(ior));
    }

    @org.junit.AfterClass
    public static void shutdown()
    {
        // Passing true makes each ORB wait for requests in progress before stopping.
        client.shutdown(true);
        server.shutdown(true);
    }

    @org.junit.Test
    public void servesAndCallsHello() throws Exception
    {
        // A reference parsed by a different ORB is a stub and not the servant itself, so the
        // greeting below is sent through that stub.
        org.junit.Assert.assertTrue(hello instanceof obritix.openbus.interop.simple._HelloStub);
        org.junit.Assert.assertEquals("Hello, Test!", hello.sayHello());
        // unchecked_narrow skips the type check but still gives a working reference from the same
        // IOR.
        org.junit.Assert.assertEquals("Hello, Test!", obritix.openbus.interop.simple.HelloHelper
            .unchecked_narrow(client.string_to_object(ior)).sayHello());
        // An operation that Hello lacks is refused by HelloPOA._invoke.
        org.omg.CORBA.portable.ObjectImpl stub = (org.omg.CORBA.portable.ObjectImpl) hello;
        try
        {
            stub._invoke(stub._request("sayGoodbye", true));
            org.junit.Assert.fail();
        }
        catch (org.omg.CORBA.BAD_OPERATION e)
        {
        }
    }

    @org.junit.Test
    public void narrowRefusesWhatIsNotHello() throws Exception
    {
        org.junit.Assert.assertNull(obritix.openbus.interop.simple.HelloHelper.narrow(null));
        try
        {
            // RootPOA is a local object that is not a Hello, so narrow throws BAD_PARAM instead of
            // returning a reference.
            obritix.openbus.interop.simple.HelloHelper.narrow(
                client.resolve_initial_references("RootPOA"));
            org.junit.Assert.fail();
        }
        catch (org.omg.CORBA.BAD_PARAM e)
        {
        }
    }

    @org.junit.Test
    public void passesHelloAsValue() throws Exception
    {
        org.omg.CORBA.Any any = client.create_any();
        // The reference makes a round trip through an Any and then through a client output stream.
        // Both must give back a reference whose call still reaches the server.
        obritix.openbus.interop.simple.HelloHelper.insert(any, hello);
        org.junit.Assert.assertEquals("Hello, Test!",
            obritix.openbus.interop.simple.HelloHelper.extract(any).sayHello());
        org.omg.CORBA.portable.OutputStream out = client.create_output_stream();
        obritix.openbus.interop.simple.HelloHelper.write(out, hello);
        org.junit.Assert.assertEquals("Hello, Test!", obritix.openbus.interop.simple.HelloHelper
            .read(out.create_input_stream()).sayHello());
        // The TypeCode's repository id must equal the id that the stub reports through _ids.
        org.junit.Assert.assertEquals(obritix.openbus.interop.simple.HelloHelper.id(),
            obritix.openbus.interop.simple.HelloHelper.type().id());
    }

    @org.junit.Test
    public void sharesAuthThroughCodec() throws Exception
    {
        byte[] secret = { 1, 2, 3 };
        org.omg.CORBA.Any any = client.create_any();
        obritix.openbus.interop.sharedauth.EncodedSharedAuthHelper.insert(any,
            new obritix.openbus.interop.sharedauth.EncodedSharedAuth(hello, secret));
        org.omg.IOP.Codec codec = org.omg.IOP.CodecFactoryHelper.narrow(
            client.resolve_initial_references("CodecFactory")).create_codec(
            new org.omg.IOP.Encoding(org.omg.IOP.ENCODING_CDR_ENCAPS.value, (byte) 1, (byte) 2));
        // encode_value leaves the TypeCode out, so the decode needs the helper's type.
        byte[] encoded = codec.encode_value(any);
        obritix.openbus.interop.sharedauth.EncodedSharedAuth decoded =
            obritix.openbus.interop.sharedauth.EncodedSharedAuthHelper.extract(codec.decode_value(
                encoded, obritix.openbus.interop.sharedauth.EncodedSharedAuthHelper.type()));
        // Both the bytes {1, 2, 3} and the embedded reference must survive the encode and decode.
        org.junit.Assert.assertArrayEquals(secret, decoded.secret);
        org.junit.Assert.assertEquals("Hello, Test!",
            obritix.openbus.interop.simple.HelloHelper.narrow(decoded.attempt).sayHello());
    }

    @org.junit.Test
    public void holderReadsWhatItWritesAndRefusesShortSecret()
    {
        obritix.openbus.interop.sharedauth.EncodedSharedAuthHolder holder =
            new obritix.openbus.interop.sharedauth.EncodedSharedAuthHolder(
                new obritix.openbus.interop.sharedauth.EncodedSharedAuth(hello, new byte[] { 7 }));
        org.omg.CORBA.portable.OutputStream out = client.create_output_stream();
        // The holder is written and then read back by a second, empty holder, so the secret {7}
        // and the struct's TypeCode must both come back intact.
        holder._write(out);
        obritix.openbus.interop.sharedauth.EncodedSharedAuthHolder read =
            new obritix.openbus.interop.sharedauth.EncodedSharedAuthHolder();
        read._read(out.create_input_stream());
        org.junit.Assert.assertArrayEquals(new byte[] { 7 }, read.value.secret);
        org.junit.Assert.assertTrue(read._type().equal(
            obritix.openbus.interop.sharedauth.EncodedSharedAuthHelper.type()));
        // A secret length beyond the bytes left in the stream.
        out = client.create_output_stream();
        // The stream is laid out the way the struct is read: a nil attempt reference, a declared
        // secret length of 100, then only 3 octets.
        out.write_Object(null);
        out.write_long(100);
        out.write_octet_array(new byte[3], 0, 3);
        try
        {
            obritix.openbus.interop.sharedauth.EncodedSharedAuthHelper.read(
                out.create_input_stream());
            org.junit.Assert.fail();
        }
        catch (org.omg.CORBA.MARSHAL e)
        {
            // The read fails with MARSHAL, and its message reports the 3 octets actually left.
            org.junit.Assert.assertTrue(e.getMessage().contains("Only 3 available"));
        }
    }
}

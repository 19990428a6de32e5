/*
 * Acts as the container that hosts services and prints what each library call returns, in a fixed
 * order. ExampleService's initService registers the locator and a readiness check, so main calls
 * init before it loads the locator or checks readiness. LocalStreamFactory answers every
 * remote-stream request by asking the creator directly, in this process. main registers that
 * factory once, gets it back, and uses it to write bytes and then read them. It then builds a
 * two-instance service for an event destination, and ends with a failing service init and a null
 * argument, catching the exception each one raises.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.csi.CsiException;
import oracle.csi.SeekableInputStream;
import oracle.csi.SeekableOutputStream;
import oracle.ocs.core.util.SecureString;
import oracle.ocs.cspi.EventDestinationId;
import oracle.ocs.cspi.OcsOperationContextId;
import oracle.ocs.cspi.OpaqueSystemObjectId;
import oracle.ocs.cspi.util.AffinityMode;
import oracle.ocs.management.SystemObjectIdentifier;
import oracle.ocs.management.model.BeehiveInstance;
import oracle.ocs.management.model.ManagedOc4j;
import oracle.ocs.management.model.Opmn;
import oracle.ocs.management.model.Server;
import oracle.ocs.management.model.Service;
import oracle.ocs.management.model.ServiceInstance;
import oracle.ocs.service.AbstractServiceLifeCycleListener;
import oracle.ocs.service.EventDestinationIdFactory;
import oracle.ocs.service.IOStreamFactory;
import oracle.ocs.service.InputStreamCreator;
import oracle.ocs.service.OcsContext;
import oracle.ocs.service.OcsContextFactory;
import oracle.ocs.service.OutputStreamCreator;
import oracle.ocs.service.SeekableInputStreamCreator;
import oracle.ocs.service.SeekableOutputStreamCreator;
import oracle.ocs.service.ServiceConfigProperty;
import oracle.ocs.service.ServiceInitFailedException;
import oracle.ocs.service.ServiceLocator;
import oracle.ocs.service.util.BeeEnv;
import oracle.ocs.service.util.ServiceLocatorHelper;
import oracle.ocs.service.util.ServiceUtils;

/**
 * Plays the part of the container that hosts services, and prints what the library returns.
 */
public class ServiceExample {

    /** A service that registers its locator and its readiness when the container inits it. */
    static class ExampleService extends AbstractServiceLifeCycleListener {
        /**
         * Registers the locator through a supplier so that ServiceLocatorHelper.load() in main can
         * return it, and registers a readiness check that always answers true.
         */
        @Override
        public void initService(ServiceLocator sl) {
            ServiceLocatorHelper.setRepository(() -> sl);
            ServiceUtils.init(() -> true);
        }
    }

    /** A service whose configuration lacks a port. */
    static class BrokenService extends AbstractServiceLifeCycleListener {
        /**
         * Fails during init the way a service does when a setting is missing; main reads the
         * wrapped exception back.
         */
        @Override
        public void initService(ServiceLocator sl) throws CsiException {
            throw new ServiceInitFailedException("missing setting " + ServiceConfigProperty.MX_PORT);
        }
    }

    /** Serves each creator's stream in this process instead of over the network. */
    public static class LocalStreamFactory extends IOStreamFactory {
        /**
         * Affinity mode, length hint and chunk sizes are ignored; the creator itself opens its
         * stream at initPos.
         */
        public InputStream createRemoteInputStream(InputStreamCreator c, long initPos, AffinityMode mode,
                                                   long lengthHint, int prefetchSize, int maxReadChunkSize) {
            return c.getInputStream(initPos);
        }

        /**
         * Same as the affinity-mode variant: the instance ID plays no part when streams are local.
         */
        public InputStream createRemoteInputStream(InputStreamCreator c, long initPos, OpaqueSystemObjectId id,
                                                   long lengthHint, int prefetchSize, int maxReadChunkSize) {
            return c.getInputStream(initPos);
        }

        /**
         * The operation context, chunk size and buffering flag are ignored; bytes go straight to
         * the creator's stream.
         */
        public OutputStream createRemoteOutputStream(OutputStreamCreator c, OcsOperationContextId op,
                                                     int chunkSize, boolean isBuffered) {
            return c.getOutputStream();
        }

        public SeekableInputStream createRemoteSeekableInputStream(SeekableInputStreamCreator c, long initPos,
                                                                   AffinityMode mode, long lengthHint,
                                                                   int prefetchSize, int maxReadChunkSize) {
            return c.getSeekableInputStream(initPos);
        }

        /**
         * Like the affinity-mode variant, only the creator and initPos are used.
         */
        public SeekableInputStream createRemoteSeekableInputStream(SeekableInputStreamCreator c, long initPos,
                                                                   OpaqueSystemObjectId id, long lengthHint,
                                                                   int prefetchSize, int maxReadChunkSize) {
            return c.getSeekableInputStream(initPos);
        }

        /**
         * The creator decides how the stream starts at initPos; the other arguments are ignored.
         */
        public SeekableOutputStream createRemoteSeekableOutputStream(SeekableOutputStreamCreator c, long initPos,
                                                                     OcsOperationContextId op, int chunkSize,
                                                                     boolean isBuffered) {
            return c.getSeekableOutputStream(initPos);
        }

        public InputStream createRemoteConcatenatedInputStream(InputStreamCreator[] cs, long initPos,
                                                               AffinityMode mode, int prefetchSize,
                                                               int maxReadChunkSize) {
            List<InputStream> streams = new ArrayList<InputStream>();
            // Only the first creator is opened at initPos and the rest at 0, because the list is
            // empty only on the first pass. With three creators and initPos 10, the offsets are
            // 10, 0 and 0, so initPos skips into the first part, not into the joined whole.
            for (InputStreamCreator c : cs) streams.add(c.getInputStream(streams.isEmpty() ? initPos : 0));
            // SequenceInputStream drains each stream in turn; an empty creator array gives a
            // stream that is at its end at once.
            return new SequenceInputStream(Collections.enumeration(streams));
        }

        public InputStream createRemoteConcatenatedInputStream(SeekableInputStreamCreator[] cs, long initPos,
                                                               AffinityMode mode, int prefetchSize,
                                                               int maxReadChunkSize) {
            List<InputStream> streams = new ArrayList<InputStream>();
            // Same offset rule for seekable creators; their streams are read here only as plain
            // input.
            for (SeekableInputStreamCreator c : cs) streams.add(c.getSeekableInputStream(streams.isEmpty() ? initPos : 0));
            return new SequenceInputStream(Collections.enumeration(streams));
        }
    }

    /**
     * Builds an instance hosted in a managed container on the given host and OPMN port, with fixed
     * admin credentials. Host, port, container name and application name are the parts the
     * destination URL is built from.
     */
    private static ServiceInstance managed(String host, int port, String oc4jName, String app) {
        BeehiveInstance instance = new BeehiveInstance(new Server(host), new Opmn(port));
        return new ServiceInstance(app, new ManagedOc4j("oc4jadmin", new SecureString("welcome1".toCharArray()),
                                                        oc4jName, instance));
    }

    public static void main(String[] args) throws Exception {
        System.out.println("== Service life cycle, locator registry and readiness");
        // Proxy locator: getServiceInterface answers the service name and every other method
        // returns null, so only methods with object results may be called on it.
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(
            ServiceLocator.class.getClassLoader(), new Class<?>[] { ServiceLocator.class },
            (proxy, method, margs) -> method.getName().equals("getServiceInterface") ? "ExampleService" : null);
        ExampleService service = new ExampleService();
        // init hands this locator to initService, which registers it, so load below returns this
        // same proxy.
        service.init(locator);
        System.out.println("locator loaded: " + ServiceLocatorHelper.load().getServiceInterface());
        // Reached only after initService has registered its readiness check with ServiceUtils.
        ServiceUtils.throwUnavailableIfNotInitialized();
        System.out.println("service ready; healthy: " + service.checkHealth());

        System.out.println("== Context tracking");
        OcsContextFactory contexts = OcsContextFactory.getInstance();
        OcsContext context = contexts.getContext(true, "example request");
        System.out.println("context ID: " + context);
        // Round trip: the context's string form is parsed back and compared with the original.
        System.out.println("parsed back equals it: " + contexts.parseContext(context.toString()).equals(context));

        System.out.println("== Event destination ID");
        // LinkedHashSet keeps insertion order, so the URL list names the first host before the
        // second, and the JNDI credentials come from the first instance.
        Set<ServiceInstance> instances = new LinkedHashSet<ServiceInstance>();
        instances.add(managed("host1.example.com", 6003, "oc4j_a", "mail"));
        instances.add(managed("host2.example.com", 6003, "oc4j_b", "mail"));
        Service mail = new Service(new SystemObjectIdentifier("svc:mail"), instances);
        EventDestinationId destination = EventDestinationIdFactory.getInstance().getDestinationId(mail);
        // toString gives the URLs joined by commas, one per managed instance.
        System.out.println("URLs: " + destination);
        // The JNDI environment repeats that URL list as its provider URL, next to the first
        // instance's admin user and password.
        System.out.println("JNDI: " + destination.getJndiInfo());
        // The service ID is the identifier string given to Service.
        System.out.println("service ID: " + destination.getSvcId());

        System.out.println("== Remote streams");
        // Registration is static and allowed only once, and getStreamFactory fails until it has
        // happened, so this call must come before the get below and must not be repeated in the
        // same run.
        IOStreamFactory.setStreamFactory(new LocalStreamFactory());
        IOStreamFactory streams = IOStreamFactory.getStreamFactory();
        ByteArrayOutputStream store = new ByteArrayOutputStream();
        // The two-argument overload fills in the default chunk size and buffering, then reaches
        // LocalStreamFactory, whose creator hands back store. The context ID may be null because
        // the local factory never reads it.
        try (OutputStream out = streams.createRemoteOutputStream(() -> store, null)) {
            out.write("hello, streams".getBytes("UTF-8"));
        }
        // Taken after the try block, so the write is complete and the stream is closed.
        byte[] stored = store.toByteArray();
        // The creator opens the stored bytes at the requested offset. "hello, streams" is 14
        // bytes, so offset 7 leaves the 7 bytes of "streams".
        try (InputStream in = streams.createRemoteInputStream(
                 pos -> new ByteArrayInputStream(stored, (int) pos, stored.length - (int) pos), 7L, AffinityMode.SITE)) {
            System.out.println("read back from position 7: " + new String(readAll(in), "UTF-8"));
        }

        System.out.println("== Environment");
        System.out.println("OC4J: " + BeeEnv.isOc4j() + ", OC4J 11g: " + BeeEnv.isOc4j11g()
                           + ", WebLogic: " + BeeEnv.isWeblogic());

        System.out.println("== A service that fails to initialize");
        try {
            // init wraps whatever initService throws, so the catch sees a CsiException whose cause
            // is the ServiceInitFailedException.
            new BrokenService().init(locator);
        } catch (CsiException e) {
            ServiceInitFailedException cause = (ServiceInitFailedException) e.getCause();
            System.out.println("init threw: " + e.getClass().getName());
            // The error code comes from the metadata carried by the cause, not by the wrapper.
            System.out.println("cause: " + cause.getMessage() + " [" + cause.getMetadata().getErrorCode() + "]");
        }

        System.out.println("== A mistake the library checks for");
        try {
            // A null service is refused with CsiIllegalNullArgumentException, a subclass of
            // IllegalArgumentException, so this catch matches it.
            EventDestinationIdFactory.getInstance().getDestinationId(null);
        } catch (IllegalArgumentException e) {
            System.out.println(e.getClass().getSimpleName() + ": " + e.getMessage());
        }
    }

    /**
     * Reads in 256-byte chunks until read returns -1. read never returns 0 for a non-empty buffer,
     * so the > 0 test ends only at end of stream; the 7 bytes above arrive in one pass, and the
     * next read ends the loop.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        for (int n; (n = in.read(buffer)) > 0;) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }
}

/*
 * Declares how a service creates fibers, tunes per-name thread pool concurrency and opens bus
 * messaging objects: comm sessions, notification and request sessions, publishers, object event
 * sessions, a managed connection and discovery services. Most creators have a second overload that
 * also takes an oracle.ocs.omb.Fiber for the caller. Two Fiber types appear: createFiber() and
 * createLightweightFiber() return the cspi util Fiber, and every other fiber-typed member uses the
 * omb Fiber.
 */
package oracle.ocs.service;

import oracle.csi.util.oef.ObjectEventListener;
import oracle.csi.util.oef.ObjectEventSession;
import oracle.ocs.cspi.util.Fiber;
import oracle.ocs.omb.BPDiscoveryService;
import oracle.ocs.omb.oef.NotificationListener;
import oracle.ocs.omb.oef.NotificationSession;
import oracle.ocs.omb.oef.RequestSession;
import oracle.ocs.omb.oef.impl.BaseOefSessionFactory;
import oracle.ocs.omb.oef.publish.NotificationPublisher;
import oracle.ocs.omb.stream.CommSession;

/**
   factory obtained from BaseServiceInstance that provides methods for service instances 
   fiber creation and communication bus interaction.
 */
public interface OmbFactory
{
    public Fiber createFiber();

    public Fiber createLightweightFiber();

    public oracle.ocs.omb.Fiber createFiberWithContext();

    public oracle.ocs.omb.Fiber createFiber(String threadName);

    /**
     * The thread name keys the pool, getThreadPoolConcurrency reads the value back by the same
     * name, and createFiber(String) also takes a thread name.
     */
    public void setThreadPoolConcurrency(String threadName, 
                                         int concurrency);

    public int getThreadPoolConcurrency(String threadName);

    public oracle.ocs.omb.Fiber getCurrentFiber();

    public CommSession createCommSession();

    public CommSession createCommSession(oracle.ocs.omb.Fiber fiber);

    public CommSession createMulticastCommSession();

    public CommSession createMulticastCommSession(oracle.ocs.omb.Fiber fiber);

    public ManagedConnection createManagedBusConnection();

    public NotificationSession createNotificationSession(String eventName,
                                                         NotificationListener listener);

    /**
     * Unlike the first overload, the string here is named as a sender address rather than an event
     * name.
     */
    public NotificationSession createNotificationSession(String fromAddress,
                                                         NotificationListener listener,
                                                         oracle.ocs.omb.Fiber callerFiber);
    
    public RequestSession createRequestSession(String address);

    public RequestSession createRequestSession(String address, oracle.ocs.omb.Fiber callerFiber);

    public NotificationPublisher createPublisher(String eventName);

    public NotificationPublisher createPublisher(String toAddress, oracle.ocs.omb.Fiber callerFiber);

    public ObjectEventSession createObjectEventSession(ObjectEventListener listener,
                                                       oracle.ocs.omb.Fiber callerFiber);

    /**
     * Adds a zigUri string to the otherwise identical overload above.
     */
    public ObjectEventSession createObjectEventSession(String zigUri, ObjectEventListener listener,
                                                       oracle.ocs.omb.Fiber callerFiber);

    public BaseOefSessionFactory getOefFactory();

    /**
     * Bus and Mx discovery are exposed as two separate services of the same type.
     */
    public BPDiscoveryService getBusDiscoveryService();

    public BPDiscoveryService getMxDiscoveryService();
}

package oracle.ocs.service;

import javax.jms.JMSException;
import javax.jms.Session;

import oracle.ocs.omb.DeliveryListener;
import oracle.ocs.omb.Fiber;
import oracle.ocs.omb.RestrictedConnection;
import oracle.ocs.omb.util.CoordinatedSolicitor;

/**
 * The <code>ManagedConnection</code> interface extends the {@link
 * oracle.ocs.omb.RestrictedConnection} interface to allow
 * the various JMS Service impls to control the creation and closing 
 * of the JMS Connections. 
 */
public interface ManagedConnection extends RestrictedConnection {



    /**
     * This form sets only transaction and acknowledgement options. The longer overloads add
     * message limits, waiting behaviour and a DeliveryListener.
     */
    public Session createSession(boolean transacted,
                                 int acknowledgeMode) 
      throws JMSException;

    /**
     * This is the same as the Fiber overload with no Fiber. Per that overload's note, this suits
     * services without duplicate-filtering recipients.
     */
    public Session createSession(boolean transacted,
                                 int acknowledgeMode,
                                 int maxMessages,
                                 boolean isWaiting,
                                 DeliveryListener listener)
      throws JMSException;


    /**
     * The Fiber parameter is optional -- it is 
     * used by services that implement a duplicate-filtering
     * recipient with per-session properties, such as 
     * its sequence number and retention window.  For
     * those services, a Fiber is needed.   For the
     * majority of services that do not have such
     * a feature, leave this parameter null.   
     */
    public Session createSession(boolean transacted,
                                 int acknowledgeMode,
                                 int maxMessages,
                                 boolean isWaiting,
                                 DeliveryListener listener,
                                 Fiber fiber)
      throws JMSException;


    /**
     * Calls the super.unsubscribe method or handles cross-instance subscription unsubscribes in the 
     * case of a cluster topic. Handles closing active receivers in all cases and unregistering solicitors
     * so that the MessageProcessor does not call onMessage() for these unregistered solicitors.
     * @throws JMSException
     */
    public void unsubscribe(final String subscriptionName) throws JMSException;
    


    /**
     * Closes a connection and resets the MessageProcessor.
     */
    public void close();

    
    /** 
     * Create a CoordinatedSolicitor for this service.
     **/
    public CoordinatedSolicitor createCoordinatedSolicitor(int solicitationMode)
    throws JMSException;

    /**
     * Pass a Fiber only for services that keep per-session duplicate-filtering state, matching the
     * rule on the Fiber createSession overload.
     */
    public CoordinatedSolicitor createCoordinatedSolicitor(int solicitationMode,
                                  Fiber fiber)
    throws JMSException;

    
}

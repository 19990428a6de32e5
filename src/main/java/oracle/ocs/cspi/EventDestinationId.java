package oracle.ocs.cspi;

import java.util.Hashtable;

/**
 * Destination of events sent to a service: its JNDI environment and its service ID.
 */
public interface EventDestinationId {

    /**
     * Returns the JNDI environment that reaches the service.
     */
    Hashtable getJndiInfo();

    /**
     * Returns the ID of the service.
     */
    String getSvcId();
}

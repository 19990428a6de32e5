package oracle.ocs.management.model;

/**
 * An instance of a service: the J2EE application that runs it and the OC4J that hosts it.
 */
public class ServiceInstance {

    /**
     * Statistics of a service instance.
     */
    public interface ServiceInstanceStats {
    }

    private final String m_j2eeApplicationName;
    private final Oc4j m_oc4j;

    public ServiceInstance(String j2eeApplicationName, Oc4j oc4j) {
        m_j2eeApplicationName = j2eeApplicationName;
        m_oc4j = oc4j;
    }

    public String getJ2eeApplicationName() {
        return m_j2eeApplicationName;
    }

    public Oc4j getOc4j() {
        return m_oc4j;
    }
}

package oracle.ocs.management.model;

import oracle.ocs.core.util.SecureString;

/**
 * An OC4J that the deployment manages: its name and the instance that runs it.
 */
public class ManagedOc4j extends Oc4j {

    private final String m_oc4jName;
    private final BeehiveInstance m_beehiveInstance;

    public ManagedOc4j(String adminUsername, SecureString adminPassword, String oc4jName,
                       BeehiveInstance beehiveInstance) {
        super(adminUsername, adminPassword);
        m_oc4jName = oc4jName;
        m_beehiveInstance = beehiveInstance;
    }

    public String getOc4jName() {
        return m_oc4jName;
    }

    public BeehiveInstance getBeehiveInstance() {
        return m_beehiveInstance;
    }
}

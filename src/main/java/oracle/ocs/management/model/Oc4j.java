/*
 * Holds a container administrator's user name and password, both set once in the constructor and
 * returned as they are; ManagedOc4j extends it and adds where the container runs.
 */
package oracle.ocs.management.model;

import oracle.ocs.core.util.SecureString;

/**
 * An OC4J container and the credentials of its administrator.
 */
public class Oc4j {

    private final String m_adminUsername;
    private final SecureString m_adminPassword;

    public Oc4j(String adminUsername, SecureString adminPassword) {
        m_adminUsername = adminUsername;
        m_adminPassword = adminPassword;
    }

    public String getAdminUsername() {
        return m_adminUsername;
    }

    /**
     * Returns the held SecureString itself; callers get its characters through secureCopy.
     */
    public SecureString getAdminPassword() {
        return m_adminPassword;
    }
}

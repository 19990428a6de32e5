/*
 * Names three service configuration properties, and toString yields each one's lowercase key
 * instead of the constant name.
 */
package oracle.ocs.service;

public enum ServiceConfigProperty {
    LOG_LEVEL("log_level"),

    MX_PORT("mx_port"),

    MX_HOST("mx_host");

    private final String m_type;

    public String toString()
    {
        return m_type;
    }

    private ServiceConfigProperty(String type)
    {
        m_type = type;
    }
}

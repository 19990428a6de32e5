package oracle.ocs.management;

/**
 * Identifier of a system object, such as a service.
 */
public class SystemObjectIdentifier {

    private final String m_id;

    public SystemObjectIdentifier(String id) {
        m_id = id;
    }

    @Override
    public String toString() {
        return m_id;
    }
}

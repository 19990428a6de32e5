package oracle.ocs.management.model;

/**
 * A server machine of the deployment.
 */
public class Server {

    private final String m_primaryHostName;

    public Server(String primaryHostName) {
        m_primaryHostName = primaryHostName;
    }

    public String getPrimaryHostName() {
        return m_primaryHostName;
    }
}

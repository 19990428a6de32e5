package oracle.ocs.management.model;

/**
 * An instance of the deployment: the server it runs on and its OPMN.
 */
public class BeehiveInstance {

    private final Server m_server;
    private final Opmn m_opmn;

    public BeehiveInstance(Server server, Opmn opmn) {
        m_server = server;
        m_opmn = opmn;
    }

    public Server getServer() {
        return m_server;
    }

    public Opmn getOpmn() {
        return m_opmn;
    }
}

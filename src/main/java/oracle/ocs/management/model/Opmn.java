package oracle.ocs.management.model;

/**
 * The process manager of an instance, reached on its request port.
 */
public class Opmn {

    private final int m_requestPort;

    public Opmn(int requestPort) {
        m_requestPort = requestPort;
    }

    public int getRequestPort() {
        return m_requestPort;
    }
}

package oracle.ocs.omb.oef;

/**
 * Session that sends requests on the bus.
 */
public interface RequestSession {
}

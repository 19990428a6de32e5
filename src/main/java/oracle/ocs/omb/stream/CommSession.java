package oracle.ocs.omb.stream;

/**
 * Communication session on the bus.
 */
public interface CommSession {
}

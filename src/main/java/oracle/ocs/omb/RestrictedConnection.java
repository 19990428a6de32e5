package oracle.ocs.omb;

/**
 * Connection to the communication bus that ManagedConnection extends.
 */
public interface RestrictedConnection {
}

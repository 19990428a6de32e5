package oracle.ocs.omb;

/**
 * Listener of message deliveries on a managed connection.
 */
public interface DeliveryListener {
}

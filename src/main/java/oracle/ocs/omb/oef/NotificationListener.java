package oracle.ocs.omb.oef;

/**
 * Listener of bus notifications; implemented by the calling service.
 */
public interface NotificationListener {
}

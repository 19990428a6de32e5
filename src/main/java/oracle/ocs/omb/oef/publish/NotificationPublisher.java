package oracle.ocs.omb.oef.publish;

/**
 * Publisher of bus notifications.
 */
public interface NotificationPublisher {
}

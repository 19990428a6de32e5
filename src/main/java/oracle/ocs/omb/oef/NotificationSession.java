package oracle.ocs.omb.oef;

/**
 * Session that delivers bus notifications.
 */
public interface NotificationSession {
}

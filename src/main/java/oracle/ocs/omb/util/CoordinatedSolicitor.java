package oracle.ocs.omb.util;

/**
 * Solicitor coordinated across a service's instances.
 */
public interface CoordinatedSolicitor {
}

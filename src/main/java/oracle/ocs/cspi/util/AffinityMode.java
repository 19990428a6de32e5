package oracle.ocs.cspi.util;

/**
 * Affinity of a remote stream: to the site, or to a service instance in the same site.
 */
public enum AffinityMode {
    SITE,
    SERVICE_INSTANCE
}

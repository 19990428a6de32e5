package oracle.ocs.core.util;

/**
 * Version of a service's API.
 */
public interface ApiVersion {
}

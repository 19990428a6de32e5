package oracle.ocs.management.configuration;

/**
 * Manager of a service's secure configuration; handed in by the container.
 */
public interface SecureConfigurationManager {
}

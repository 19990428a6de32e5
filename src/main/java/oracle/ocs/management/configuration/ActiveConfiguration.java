package oracle.ocs.management.configuration;

/**
 * Active configuration of a service; handed in by the container.
 */
public interface ActiveConfiguration {
}

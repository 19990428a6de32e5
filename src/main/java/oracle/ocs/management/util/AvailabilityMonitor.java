package oracle.ocs.management.util;

/**
 * Monitor of a service's availability; handed in by the container.
 */
public interface AvailabilityMonitor {
}

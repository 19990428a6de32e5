package oracle.ocs.cspi.util;

/**
 * Fiber of a service instance; handed in by the container.
 */
public interface Fiber {
}

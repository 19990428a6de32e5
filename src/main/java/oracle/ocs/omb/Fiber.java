package oracle.ocs.omb;

/**
 * Fiber of the communication bus; handed in by the container.
 */
public interface Fiber {
}

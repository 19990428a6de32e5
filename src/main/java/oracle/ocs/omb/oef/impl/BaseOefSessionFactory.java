package oracle.ocs.omb.oef.impl;

/**
 * Base of the factories of object event sessions; handed in by the container.
 */
public abstract class BaseOefSessionFactory {
}

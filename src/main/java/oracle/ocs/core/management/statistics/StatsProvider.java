package oracle.ocs.core.management.statistics;

/**
 * Provider of the statistics of type T for a service instance.
 */
public interface StatsProvider<T> {
}

package oracle.ocs.core.store;

/**
 * Handle that gives a javax.sql.DataSource; handed in by the container.
 */
public interface DataSource {
}

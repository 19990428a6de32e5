package oracle.ocs.cspi;

/**
 * Details of an error that go with its error code.
 */
public interface Details {
}

package oracle.ocs.cspi;

/**
 * Error codes that tag exceptions through their metadata.
 */
public enum ErrorCodes {
    /** A service failed to initialize. */
    OCSS_00304
}

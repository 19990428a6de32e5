package oracle.csi;

import oracle.ocs.cspi.ExceptionMetadata;

/**
 * Checked exception of the CSI, optionally tagged with metadata that names its error code.
 */
public class CsiException extends Exception {
    private static final long serialVersionUID = 1L;

    private final ExceptionMetadata m_metadata;

    public CsiException() {
        super();
        m_metadata = null;
    }

    public CsiException(Throwable cause) {
        super(cause);
        m_metadata = null;
    }

    public CsiException(String message, Throwable cause, ExceptionMetadata metadata) {
        super(message, cause);
        m_metadata = metadata;
    }

    /**
     * Returns the metadata given when this exception was made, or null if none was given.
     */
    public ExceptionMetadata getMetadata() {
        return m_metadata;
    }
}

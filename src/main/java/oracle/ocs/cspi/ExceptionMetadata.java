package oracle.ocs.cspi;

/**
 * Metadata of an exception: its error code and an optional detail.
 */
public class ExceptionMetadata {

    private final ErrorCodes m_errorCode;
    private final Object m_detail;

    public ExceptionMetadata(ErrorCodes errorCode, Object detail) {
        m_errorCode = errorCode;
        m_detail = detail;
    }

    public ErrorCodes getErrorCode() {
        return m_errorCode;
    }

    public Object getDetail() {
        return m_detail;
    }
}

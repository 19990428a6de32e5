package oracle.csi;

/**
 * Unchecked exception of the CSI that wraps its cause.
 */
public class CsiRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public CsiRuntimeException(Throwable cause) {
        super(cause);
    }
}

package oracle.csi;

/**
 * Thrown when an argument that must not be null is null.
 */
public class CsiIllegalNullArgumentException extends IllegalArgumentException {
    private static final long serialVersionUID = 1L;

    public CsiIllegalNullArgumentException(String message) {
        super(message);
    }
}

package oracle.csi;

/**
 * Thrown when the user context of a request cannot be had.
 */
public class UserContextException extends CsiException {
    private static final long serialVersionUID = 1L;
}

package oracle.ocs.cspi;

import oracle.csi.CsiException;

/**
 * Thrown when a service instance is called before it has been fully initialized.
 */
public class OcsServiceInstanceUninitializedException extends CsiException {
    private static final long serialVersionUID = 1L;

    public OcsServiceInstanceUninitializedException() {
        super();
    }
}

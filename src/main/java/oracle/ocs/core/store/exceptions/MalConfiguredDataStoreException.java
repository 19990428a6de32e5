package oracle.ocs.core.store.exceptions;

import oracle.csi.CsiException;

/**
 * Thrown when a data source was not loaded at start-up for want of proper configuration.
 */
public class MalConfiguredDataStoreException extends CsiException {
    private static final long serialVersionUID = 1L;
}

/*
 * Signals a failed service initialization and attaches exception metadata built from one fixed
 * error code. Public constructors combine a message, a cause or both with optional details and a
 * logger.
 */
package oracle.ocs.service;

import java.util.logging.Logger;

import oracle.csi.CsiException;
import oracle.ocs.cspi.Details;
import oracle.ocs.cspi.ErrorCodes;
import oracle.ocs.cspi.ExceptionMetadataFactory;

public class ServiceInitFailedException extends CsiException {
	private static final long serialVersionUID = 1L;
	/**
	 * Every public constructor builds its metadata from this single code, so all instances report
	 * the same error.
	 */
	private static final ErrorCodes SVCINIT_INITFAILED_EC = ErrorCodes.OCSS_00304;
	
	/**
	 * Calls super() without metadata, and being private it can only be used from within this
	 * class.
	 */
	private ServiceInitFailedException() {
		super();
	}

	public ServiceInitFailedException(String message) {
		super(message, null, ExceptionMetadataFactory.createMetadata(SVCINIT_INITFAILED_EC, null, null));
	}

	public ServiceInitFailedException(String message, Throwable cause) {
		super(message, cause, ExceptionMetadataFactory.createMetadata(SVCINIT_INITFAILED_EC, null, null));
	}

	public ServiceInitFailedException(Throwable cause) {
		// Passes a null message, so the cause alone describes the failure.
		super(null, cause, ExceptionMetadataFactory.createMetadata(SVCINIT_INITFAILED_EC, null, null));    		
	}

    /**
     * Details and logger go into the metadata, while the shorter constructors pass null for both.
     */
    public ServiceInitFailedException(String message, Details details, Logger logger) {
        super(message, null, ExceptionMetadataFactory.createMetadata(SVCINIT_INITFAILED_EC, details, logger));
    }

    public ServiceInitFailedException(String message, Throwable cause, Details details, Logger logger) {
        super(message, cause, ExceptionMetadataFactory.createMetadata(SVCINIT_INITFAILED_EC, details, logger));
    }

    public ServiceInitFailedException(Throwable cause, Details details, Logger logger) {
        super(null, cause, ExceptionMetadataFactory.createMetadata(SVCINIT_INITFAILED_EC, details, logger));
    }
}

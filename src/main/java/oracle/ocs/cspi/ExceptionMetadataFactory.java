package oracle.ocs.cspi;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Creates the metadata that tags an exception with its error code.
 */
public final class ExceptionMetadataFactory {

    private ExceptionMetadataFactory() {
    }

    /**
     * Returns new metadata holding the error code and the detail. Where a logger is given, it
     * receives one record naming both.
     */
    public static ExceptionMetadata createMetadata(ErrorCodes errorCode, Object detail, Logger logger) {
        if (logger != null) {
            logger.log(Level.WARNING, "Error {0}; details: {1}", new Object[] { errorCode, detail });
        }
        return new ExceptionMetadata(errorCode, detail);
    }
}

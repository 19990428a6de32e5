/*
 * Checks that every ServiceInitFailedException constructor tags the exception with error code
 * OCSS_00304. It also checks that the message and cause are kept as given. When a Logger is
 * passed, the exception writes one record to it with the code and details as parameters. It also
 * covers the string key and enum name of ServiceConfigProperty.
 */
package oracle.ocs.service;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import oracle.csi.CsiException;
import oracle.ocs.cspi.Details;
import oracle.ocs.cspi.ErrorCodes;

public class ServiceInitFailedExceptionTest {

    /**
     * Asserts the error code in the metadata, the exact message and the identical cause in one
     * place.
     */
    private static void assertTagged(CsiException e, String message, Throwable cause) {
        assertEquals(ErrorCodes.OCSS_00304, e.getMetadata().getErrorCode());
        assertEquals(message, e.getMessage());
        assertSame(cause, e.getCause());
    }

    @Test
    public void everyFormCarriesTheErrorCode() {
        Throwable cause = new RuntimeException("root");
        assertTagged(new ServiceInitFailedException("m"), "m", null);
        assertTagged(new ServiceInitFailedException("m", cause), "m", cause);
        // A cause alone leaves the message null rather than taking it from the cause.
        assertTagged(new ServiceInitFailedException(cause), null, cause);
        // Null details and a null logger are accepted by the longer forms.
        assertTagged(new ServiceInitFailedException("m", null, null), "m", null);
        assertTagged(new ServiceInitFailedException("m", cause, null, null), "m", cause);
        assertTagged(new ServiceInitFailedException(cause, null, null), null, cause);
    }

    @Test
    public void detailsAreKeptAndAGivenLoggerReceivesARecord() {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        Logger logger = Logger.getLogger(ServiceInitFailedExceptionTest.class.getName());
        // Turning off parent handlers means the record reaches only the capturing handler below.
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });
        Details details = new Details() {
        };
        ServiceInitFailedException e = new ServiceInitFailedException("m", details, logger);
        assertTagged(e, "m", null);
        assertSame(details, e.getMetadata().getDetail());
        assertEquals(1, records.size());
        // The record's parameters are ordered with the error code first and the details object
        // second.
        assertEquals(ErrorCodes.OCSS_00304, records.get(0).getParameters()[0]);
        assertSame(details, records.get(0).getParameters()[1]);
    }

    @Test
    public void configPropertyPrintsItsKey() {
        // toString returns the lower-case property key, while valueOf still takes the constant's
        // name.
        assertEquals("mx_port", ServiceConfigProperty.MX_PORT.toString());
        assertEquals(ServiceConfigProperty.LOG_LEVEL, ServiceConfigProperty.valueOf("LOG_LEVEL"));
    }
}

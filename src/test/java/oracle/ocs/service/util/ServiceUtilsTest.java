/*
 * Checks the one-time status setup in ServiceUtils. Before init, the availability check throws
 * IllegalStateException. After init, it throws OcsServiceInstanceUninitializedException or passes,
 * depending on what the supplied status reports.
 */
package oracle.ocs.service.util;

import static org.junit.Assert.*;

import org.junit.Test;

import oracle.csi.CsiIllegalNullArgumentException;
import oracle.ocs.cspi.OcsServiceInstanceUninitializedException;

public class ServiceUtilsTest {

    @Test
    public void statusFactoryIsSetOnceAndDecidesTheCheck() throws Exception {
        assertThrows(IllegalStateException.class, ServiceUtils::throwUnavailableIfNotInitialized);
        // A null status is refused and leaves ServiceUtils still uninitialized, as the next check
        // shows.
        assertThrows(CsiIllegalNullArgumentException.class, () -> ServiceUtils.init(null));
        assertThrows(IllegalStateException.class, ServiceUtils::throwUnavailableIfNotInitialized);

        // A one-element array lets the test change what the status lambda reports after init.
        boolean[] initialized = { false };
        ServiceUtils.init(() -> initialized[0]);
        assertThrows(OcsServiceInstanceUninitializedException.class, ServiceUtils::throwUnavailableIfNotInitialized);
        initialized[0] = true;
        ServiceUtils.throwUnavailableIfNotInitialized();
        assertThrows(IllegalStateException.class, () -> ServiceUtils.init(() -> true));
    }
}

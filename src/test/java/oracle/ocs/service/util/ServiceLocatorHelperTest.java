/*
 * Checks that ServiceLocatorHelper.load returns null until a repository is set. Once one is set,
 * load serves that repository's locator, and any further setRepository call is rejected.
 */
package oracle.ocs.service.util;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import org.junit.Test;

import oracle.ocs.service.ServiceLocator;

public class ServiceLocatorHelperTest {

    @Test
    public void repositoryIsSetOnceAndServesTheLocator() {
        // This relies on no earlier code in the same JVM having set the repository, since the
        // helper's state is static.
        assertNull(ServiceLocatorHelper.load());
        ServiceLocator locator = (ServiceLocator) Proxy.newProxyInstance(ServiceLocator.class.getClassLoader(),
                                                                         new Class<?>[] { ServiceLocator.class },
                                                                         (proxy, method, args) -> null);
        ServiceLocatorHelper.setRepository(() -> locator);
        assertSame(locator, ServiceLocatorHelper.load());
        // A second setRepository call is rejected, and the first repository keeps serving.
        assertThrows(IllegalStateException.class, () -> ServiceLocatorHelper.setRepository(() -> locator));
        assertSame(locator, ServiceLocatorHelper.load());
    }
}

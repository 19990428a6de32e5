package oracle.ocs.service.util;

import oracle.csi.CsiIllegalNullArgumentException;
import oracle.ocs.cspi.OcsServiceInstanceUninitializedException;

/**
 * Utility methods commonly used by service instances.
 */
public class ServiceUtils
{
    public interface ServiceInstanceStatusFactory
    {
        boolean isInitialized();
    }

    private static ServiceInstanceStatusFactory s_siStatusFactory;

    public static void init(ServiceInstanceStatusFactory fact)
    {
        // Null is rejected before the lock is taken, so a null factory can never occupy the slot.
        if (fact == null) {
            throw new CsiIllegalNullArgumentException("fact");
        }

        // This uses the same monitor as the static synchronized throwUnavailableIfNotInitialized,
        // so the check sees the factory once init has returned.
        synchronized (ServiceUtils.class) {
            if (s_siStatusFactory != null) {
                throw new IllegalStateException("service instance status factory already set");
            }
            s_siStatusFactory = fact;
        }
    }

    /**
     * Checks to see if the ServiceInstance has been fully initialized, and
     * throws an appropriate exception if it has not.
     *
     * @throws OcsServiceInstanceUninitializedException
     * @throws IllegalStateException
     */
    public static synchronized void throwUnavailableIfNotInitialized()
        throws OcsServiceInstanceUninitializedException
    {
        // A missing factory means init was never called. That case throws IllegalStateException,
        // which is distinct from the uninitialized-instance exception below.
        if (s_siStatusFactory == null) {
            throw new IllegalStateException("service instance status factory is not set");
        }
        if (!s_siStatusFactory.isInitialized()) {
            throw new OcsServiceInstanceUninitializedException();
        }
    }
}

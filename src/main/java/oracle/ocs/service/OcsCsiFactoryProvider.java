package oracle.ocs.service;

import oracle.ocs.cspi.provider.OcsCsiProvider;

/**
 * The result is typed as the requested factoryType, so callers need no cast.
 */
public interface OcsCsiFactoryProvider {
    /**
     * Creates and returns an intance of the factory type for the given provider.
     */
    public <T> T createFactory(Class<T> factoryType, OcsCsiProvider provider);
}

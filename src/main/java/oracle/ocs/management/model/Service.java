/*
 * Pairs a service's identifier with the set of its instances. Both are stored as given, so the
 * caller's set is shared rather than copied, and the getters hand back those same objects, which
 * the event destination is built from.
 */
package oracle.ocs.management.model;

import java.util.Set;

import oracle.ocs.management.SystemObjectIdentifier;

/**
 * A service of the deployment and its instances.
 */
public class Service {

    private final SystemObjectIdentifier m_systemObjectIdentifier;
    private final Set<ServiceInstance> m_serviceInstances;

    public Service(SystemObjectIdentifier systemObjectIdentifier, Set<ServiceInstance> serviceInstances) {
        m_systemObjectIdentifier = systemObjectIdentifier;
        m_serviceInstances = serviceInstances;
    }

    public SystemObjectIdentifier getSystemObjectIdentifier() {
        return m_systemObjectIdentifier;
    }

    public Set<ServiceInstance> getServiceInstances() {
        return m_serviceInstances;
    }
}

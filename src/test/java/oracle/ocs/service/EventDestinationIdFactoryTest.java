/*
 * Checks how a service's instances become an event destination. Only instances hosted in a managed
 * container add a URL, and the URLs are joined with commas in set order. The JNDI environment
 * reuses that list together with the first managed instance's credentials. A null service is
 * refused, and a service with no managed instance fails once its URLs are asked for.
 */
package oracle.ocs.service;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.naming.Context;

import org.junit.Test;

import oracle.csi.CsiIllegalNullArgumentException;
import oracle.ocs.core.util.SecureString;
import oracle.ocs.cspi.EventDestinationId;
import oracle.ocs.management.SystemObjectIdentifier;
import oracle.ocs.management.model.BeehiveInstance;
import oracle.ocs.management.model.ManagedOc4j;
import oracle.ocs.management.model.Oc4j;
import oracle.ocs.management.model.Opmn;
import oracle.ocs.management.model.Server;
import oracle.ocs.management.model.Service;
import oracle.ocs.management.model.ServiceInstance;

public class EventDestinationIdFactoryTest {

    /**
     * Builds an instance hosted in a managed container whose host, port, container name and
     * application name make up one URL.
     */
    private static ServiceInstance managed(String host, int port, String oc4jName, String app,
                                           String user, String password) {
        BeehiveInstance bi = new BeehiveInstance(new Server(host), new Opmn(port));
        return new ServiceInstance(app, new ManagedOc4j(user, new SecureString(password.toCharArray()), oc4jName, bi));
    }

    private static Service service(ServiceInstance... instances) {
        // LinkedHashSet keeps the order of the arguments, which fixes the order of the URLs
        // expected below.
        Set<ServiceInstance> set = new LinkedHashSet<ServiceInstance>();
        Collections.addAll(set, instances);
        return new Service(new SystemObjectIdentifier("svc-42"), set);
    }

    @Test
    public void managedInstancesGiveUrlsAndTheFirstOnesCredentials() {
        // The plain first instance adds no URL and its user is not used; admin1 and pw1 come from
        // the first managed instance, on h1.
        Service svc = service(new ServiceInstance("plainApp", new Oc4j("plainUser", new SecureString("x".toCharArray()))),
                              managed("h1", 6003, "oc4j_a", "app1", "admin1", "pw1"),
                              managed("h2", 6004, "oc4j_b", "app2", "admin2", "pw2"));
        EventDestinationId id = EventDestinationIdFactory.getInstance().getDestinationId(svc);
        // Each URL carries host, port and container name before the slash and the application
        // after it, for example h1, 6003, oc4j_a and app1.
        String url = "opmn:ormi://h1:6003:oc4j_a/app1,opmn:ormi://h2:6004:oc4j_b/app2";
        assertEquals(url, id.toString());
        Hashtable env = id.getJndiInfo();
        assertEquals("oracle.j2ee.rmi.RMIInitialContextFactory", env.get(Context.INITIAL_CONTEXT_FACTORY));
        assertEquals(url, env.get(Context.PROVIDER_URL));
        assertEquals("admin1", env.get(Context.SECURITY_PRINCIPAL));
        assertEquals("pw1", env.get(Context.SECURITY_CREDENTIALS));
        assertEquals("svc-42", id.getSvcId());
    }

    @Test
    public void nullServiceIsRefused() {
        assertThrows(CsiIllegalNullArgumentException.class,
                     () -> EventDestinationIdFactory.getInstance().getDestinationId(null));
    }

    @Test
    public void serviceWithoutManagedInstanceHasNoUrl() {
        Service svc = service(new ServiceInstance("plainApp", new Oc4j("u", new SecureString("p".toCharArray()))));
        EventDestinationId id = EventDestinationIdFactory.getInstance().getDestinationId(svc);
        assertEquals("svc-42", id.getSvcId());
        // getDestinationId itself succeeds and the service ID is still available; the failure
        // comes only when the URL string or the JNDI environment is asked for.
        assertThrows(IllegalStateException.class, () -> id.toString());
        assertThrows(IllegalStateException.class, () -> id.getJndiInfo());
    }
}

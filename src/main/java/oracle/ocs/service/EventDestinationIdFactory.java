/*
 * Builds JNDI destination ids for a Service through one shared factory instance. getDestinationId
 * wraps the service, and the first call to getJndiInfo or toString runs init. init walks the
 * service instances and joins an OPMN ORMI URL for each instance on a managed OC4J container. It
 * also takes the admin credentials from the first such container. Both accessors are synchronized
 * on the id object, so concurrent first calls cannot run init twice.
 */
package oracle.ocs.service;

import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Logger;

import javax.naming.Context;

import oracle.csi.CsiIllegalNullArgumentException;
import oracle.ocs.core.util.SecureString;
import oracle.ocs.cspi.EventDestinationId;
import oracle.ocs.management.model.ManagedOc4j;
import oracle.ocs.management.model.Oc4j;
import oracle.ocs.management.model.Service;
import oracle.ocs.management.model.ServiceInstance;

/**
 * This class is responsible for creating EventDestinationId objects of specific service domain in beehive.
 */
public final class EventDestinationIdFactory {
    
    private static final Logger s_logger = Logger.getLogger(EventDestinationIdFactory.class.getName());

    /**
     * Created eagerly; the factory keeps no state, so one instance serves every caller.
     */
    private static final EventDestinationIdFactory s_instance = new EventDestinationIdFactory();

    public static EventDestinationIdFactory getInstance() {
        return s_instance;
    }

    public EventDestinationId getDestinationId(Service svc) {
        // Rejects null here so the failure does not surface later inside the lazy init.
        if (svc == null) throw new CsiIllegalNullArgumentException("The Service object is null.");
        return new EventDestinationIdImpl(svc);
    }


    public static class EventDestinationIdImpl implements EventDestinationId {

        private Service m_svc = null;
        private Hashtable<String, String> m_env = null;
        /**
         * Set together with m_env by init and read only after the flag below is set.
         */
        private String m_url = null;
        private boolean m_isInitialized = false;

        public EventDestinationIdImpl(Service svc) {
            m_svc = svc;
        }

        /* (non-Javadoc)
         * @see oracle.ocs.cspi.EventDestinationId#getJndiInfo()
         */
        public synchronized Hashtable getJndiInfo() {
            if (!m_isInitialized) {
                init();
                // Set only after init returns, so an init that throws leaves the id uninitialized
                // and the next call retries.
                m_isInitialized = true;
            }
            return m_env;
        }

        /* (non-Javadoc)
         * @see oracle.ocs.cspi.EventDestinationId#getSvcId()
         */
        public String getSvcId() {
            // Needs none of the lazily built state, so it neither synchronizes nor triggers init.
            return m_svc.getSystemObjectIdentifier().toString();
        }
        

        public synchronized String toString() {
            if (!m_isInitialized) {
                init();
                m_isInitialized = true;
            }
            return m_url;
        }

        private void init() {
            StringBuffer urls = new StringBuffer();
            String oc4jAdminName = null;
            String oc4jPasswd = null;
            Set<ServiceInstance> svcInsts = m_svc.getServiceInstances();
            for(ServiceInstance svcInst: svcInsts) {
                String serviceName = svcInst.getJ2eeApplicationName();
                Oc4j oc4j = svcInst.getOc4j();
                // A container that is not a ManagedOc4j, or is null, adds no URL and no
                // credentials.
                if(oc4j instanceof ManagedOc4j) {
                    // Oc4j bound to service instance may not be managed by beehive
                    ManagedOc4j moc4j = (ManagedOc4j)oc4j;
                    String oc4jInstanceName = moc4j.getOc4jName();
                    String hostname = moc4j.getBeehiveInstance().getServer().getPrimaryHostName();
                    int opmn_request_port = moc4j.getBeehiveInstance().getOpmn().getRequestPort();
                    String url = "opmn:ormi://" + hostname + ":" + opmn_request_port + ":" + oc4jInstanceName + "/" +serviceName + "," ;
                    urls.append(url);
                    // Credentials come from the first managed container visited, so set iteration
                    // order decides which one when several differ.
                    if(oc4jAdminName==null) {
                        oc4jAdminName = oc4j.getAdminUsername();
                        SecureString pwd = oc4j.getAdminPassword();
                        oc4jPasswd  = new String(pwd.secureCopy());
                    }
                }
            }
            // Every appended URL is longer than one character, so this fires only when no managed
            // instance was found.
            if(urls.length()<=1) {
                s_logger.severe("The jndi URL is empty!");
                throw new IllegalStateException("The jndi URL is empty!");
            }
            // Drops the last trailing comma, so "u1,u2," becomes "u1,u2".
            m_url = urls.substring(0, urls.length()-1);
            m_env = new Hashtable<String,String>();
            m_env.put(Context.INITIAL_CONTEXT_FACTORY, "oracle.j2ee.rmi.RMIInitialContextFactory");
            m_env.put(Context.PROVIDER_URL, m_url);
            // Hashtable rejects null values, so a null admin name or password makes this put throw
            // NullPointerException.
            m_env.put(Context.SECURITY_PRINCIPAL, oc4jAdminName);
            m_env.put(Context.SECURITY_CREDENTIALS, oc4jPasswd);
        } //end init().

    }

}

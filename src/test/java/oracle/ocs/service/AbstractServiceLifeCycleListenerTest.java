/*
 * Checks the life-cycle base class with a listener that records the locator it was given and can
 * be told to fail. init must hand that same locator to initService and report healthy afterwards.
 * Any failure must come back as a new CsiException whose cause is the thrown exception, and
 * execute must run its task on the caller's thread.
 */
package oracle.ocs.service;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import org.junit.Test;

import oracle.csi.CsiException;

public class AbstractServiceLifeCycleListenerTest {

    /**
     * Every method of this proxy returns null; the tests only pass it along and compare it by
     * identity.
     */
    static ServiceLocator locator() {
        return (ServiceLocator) Proxy.newProxyInstance(ServiceLocator.class.getClassLoader(),
                                                       new Class<?>[] { ServiceLocator.class },
                                                       (proxy, method, args) -> null);
    }

    private static class Listener extends AbstractServiceLifeCycleListener {
        private final Exception m_failure;
        private ServiceLocator m_seen;

        Listener(Exception failure) {
            m_failure = failure;
        }

        @Override
        public void initService(ServiceLocator sl) throws CsiException {
            m_seen = sl;
            // Checked failures are rethrown as they are and anything else is cast to
            // RuntimeException, so a failure given to the constructor must be one of these two
            // kinds.
            if (m_failure instanceof CsiException) throw (CsiException) m_failure;
            if (m_failure != null) throw (RuntimeException) m_failure;
        }
    }

    @Test
    public void initHandsTheLocatorToInitService() throws CsiException {
        ServiceLocator sl = locator();
        Listener listener = new Listener(null);
        listener.init(sl);
        assertSame(sl, listener.m_seen);
        assertTrue(listener.checkHealth());
    }

    @Test
    public void failuresComeBackAsCsiExceptionWithTheOriginalAsCause() {
        // One unchecked and one checked failure, so that both throw paths in initService are
        // exercised.
        Exception[] failures = { new IllegalStateException("runtime"), new ServiceInitFailedException("checked") };
        for (Exception failure : failures) {
            CsiException e = assertThrows(CsiException.class, () -> new Listener(failure).init(locator()));
            // assertNotSame shows that init wraps the failure instead of rethrowing it.
            assertNotSame(failure, e);
            assertSame(failure, e.getCause());
        }
    }

    @Test
    public void executeRunsOnTheCallingThread() {
        Thread[] ran = { null };
        new Listener(null).execute(() -> ran[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ran[0]);
    }
}

/*
 * Tests the shared OcsContextFactory singleton, which tracks one current OcsContext. Contexts can
 * be created on demand, set or cleared with a reason, and parsed back from their string form.
 * Every test uses the same instance that getInstance returns, so the current context carries over
 * between tests unless clear resets it first.
 */
package oracle.ocs.service;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import oracle.csi.CsiIllegalNullArgumentException;

public class OcsContextFactoryTest {

    private final OcsContextFactory m_factory = OcsContextFactory.getInstance();

    @Before
    public void clear() {
        // The factory is a singleton, so a context left by an earlier test would otherwise make
        // the isContextSet and null-return checks fail.
        m_factory.clearContext("test start");
    }

    @Test
    public void autoCreatedContextIsTrackedAndParsedBack() {
        assertFalse(m_factory.isContextSet());
        OcsContext ctx = m_factory.getContext(true, "test");
        assertSame(ctx, m_factory.getContext());
        assertTrue(m_factory.isContextSet());
        // With autoCreate true and a context already present, the existing one is returned rather
        // than a new one being made.
        assertSame(ctx, m_factory.getContext(true, "again"));

        String id = ctx.toString();
        // The expected form is a UUID-style prefix, a colon, then a decimal counter. Parsing that
        // text must give an equal context with the same hash.
        assertTrue(id, id.matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}:\\d+"));
        assertEquals(ctx, m_factory.parseContext(id));
        assertEquals(ctx.hashCode(), m_factory.parseContext(id).hashCode());

        assertSame(ctx, m_factory.clearContext("done"));
        assertNull(m_factory.getContext());
        String next = m_factory.getContext(true, "next").toString();
        int colon = id.indexOf(':');
        // Contexts created later share the prefix and take the next counter value. For example,
        // "…:7" is followed by "…:8".
        assertEquals(id.substring(0, colon), next.substring(0, colon));
        assertEquals(Long.parseLong(id.substring(colon + 1)) + 1, Long.parseLong(next.substring(colon + 1)));
    }

    @Test
    public void setContextReturnsWhatItDisplaced() {
        OcsContext a = m_factory.parseContext("ctx:a");
        OcsContext b = m_factory.parseContext("ctx:b");
        // setContext hands back the context it displaced, and null when none was set.
        assertNull(m_factory.setContext(a, "first"));
        assertSame(a, m_factory.setContext(b, "overwrite"));
        assertSame(b, m_factory.getContext());

        // Without overwrite, the same context is left and handed back, while another one still
        // replaces it.
        OcsContext sameAsB = m_factory.parseContext("ctx:b");
        assertSame(sameAsB, m_factory.setContext(sameAsB, false, "same"));
        assertSame(b, m_factory.getContext());
        assertSame(b, m_factory.setContext(a, false, "different"));
        assertSame(a, m_factory.getContext());
    }

    @Test
    public void contextOfAnotherTypeIsIgnored() {
        OcsContext a = m_factory.parseContext("ctx:a");
        m_factory.setContext(a, "first");
        OcsContext foreign = new OcsContext() {
            @Override
            public String toString() {
                return "foreign";
            }
        };
        // A context of a type this factory did not make is handed back, and the tracked one stays
        // in place.
        assertSame(foreign, m_factory.setContext(foreign, true, null));
        assertSame(a, m_factory.getContext());
    }

    @Test
    public void nullArgumentsAreRefused() {
        assertThrows(CsiIllegalNullArgumentException.class, () -> m_factory.getContext(true, null));
        assertThrows(CsiIllegalNullArgumentException.class, () -> m_factory.setContext(null, "r"));
        assertThrows(CsiIllegalNullArgumentException.class,
                     () -> m_factory.setContext(m_factory.parseContext("x"), null));
        assertThrows(CsiIllegalNullArgumentException.class, () -> m_factory.clearContext(null));
        assertThrows(CsiIllegalNullArgumentException.class, () -> OcsContextFactory.setContextFactory(null));
        // Refused calls must leave both the published factory and the tracked context unchanged.
        assertSame(m_factory, OcsContextFactory.getInstance());
        assertFalse(m_factory.isContextSet());
    }

    @Test
    public void setContextFactoryActivatesAndPublishesTheNewFactory() {
        // A one-element array lets the anonymous subclass count calls to onActivate.
        final int[] activations = { 0 };
        OcsContextFactory other = new OcsContextFactory() {
            @Override
            protected void onActivate() {
                activations[0]++;
            }

            @Override
            public OcsContext getContext(boolean autoCreate, String reason) {
                return null;
            }

            @Override
            public OcsContext parseContext(String id) {
                return null;
            }

            @Override
            public OcsContext clearContext(String reason) {
                return null;
            }

            @Override
            public OcsContext setContext(OcsContext context, boolean overrideExisting, String reason) {
                return null;
            }
        };
        try {
            OcsContextFactory.setContextFactory(other);
            assertEquals(1, activations[0]);
            assertSame(other, OcsContextFactory.getInstance());
        } finally {
            // The original factory is restored even if an assertion fails, since later tests read
            // it through getInstance.
            OcsContextFactory.setContextFactory(m_factory);
        }
    }
}

package oracle.ocs.service.util;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class BeeEnvTest {

    @BeforeClass
    public static void setProperties() {
        // BeeEnv reads the properties once when it loads, which is after this runs.
        System.setProperty("oracle.j2ee.container.version", "11.1.1.6");
        System.clearProperty("weblogic.home");
    }

    @Test
    public void detectsOc4j11g() {
        assertTrue(BeeEnv.isOc4j());
        assertTrue(BeeEnv.isOc4j11g());
        assertFalse(BeeEnv.isWeblogic());
    }
}

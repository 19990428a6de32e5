package oracle.ocs.service.util;

/**
 * Identifies environment features (e.g. OC4J vs WLS).
 *
 */
public class BeeEnv {

  /**
   * Read once when the class loads, so a weblogic.home property set afterwards is never seen.
   */
  private static final boolean isWeblogic = System.getProperty("weblogic.home") != null;
  /**
   * The version must start with "11.1": "11.1.1" qualifies, while "10.1.3" and "x11.1" do not.
   */
  private static final boolean isOc4j11g =
    System.getProperty("oracle.j2ee.container.version") != null &&
    System.getProperty("oracle.j2ee.container.version").indexOf("11.1") == 0;

  /**
   * Returns true if the environment is OC4J.
   */
  public static boolean isOc4j() {
    // Any environment not detected as WebLogic counts as OC4J, including a JVM with neither
    // property set.
    return !isWeblogic;
  }

  /**
   * Returns true if the environment is WLS.
   */
  public static boolean isWeblogic() {
    return isWeblogic;
  }
  
  /**
   * Returns true if the environment is OC4J 11g.
   */
  public static boolean isOc4j11g() {
    return isOc4j11g;
  }
}

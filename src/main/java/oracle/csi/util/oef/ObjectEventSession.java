package oracle.csi.util.oef;

/**
 * Session that delivers object events; handed in by the container.
 */
public interface ObjectEventSession {
}

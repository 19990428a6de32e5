package oracle.csi.util.oef;

/**
 * Listener of object events; implemented by the calling service.
 */
public interface ObjectEventListener {
}

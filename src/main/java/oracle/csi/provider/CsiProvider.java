package oracle.csi.provider;

/**
 * Provider of the CSI factories of a service; handed in by the container.
 */
public interface CsiProvider {
}

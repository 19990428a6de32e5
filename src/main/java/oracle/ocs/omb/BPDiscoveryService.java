package oracle.ocs.omb;

/**
 * Discovery service of the bus or of the MX; handed in by the container.
 */
public interface BPDiscoveryService {
}

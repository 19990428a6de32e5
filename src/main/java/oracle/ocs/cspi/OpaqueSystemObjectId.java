package oracle.ocs.cspi;

/**
 * Opaque identifier of a service or service instance.
 */
public interface OpaqueSystemObjectId {
}

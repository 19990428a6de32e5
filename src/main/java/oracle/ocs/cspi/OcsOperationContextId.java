package oracle.ocs.cspi;

/**
 * Identifier of the operation context that a remote output stream belongs to.
 */
public interface OcsOperationContextId {
}

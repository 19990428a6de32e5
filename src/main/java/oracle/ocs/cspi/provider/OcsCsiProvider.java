package oracle.ocs.cspi.provider;

/**
 * Provider that OcsCsiFactoryProvider creates factories for.
 */
public interface OcsCsiProvider {
}

package oracle.ocs.service;

/**
 * Objects to which this interface is applied may be closed by callers who want
 * to release any associated resources.
 */
public interface Closeable {

    /**
     * Closes this object.  Implementers should document under what
     * circumstances this operation is idempotent or not, as well as
     * any exceptions that may be thrown.
     */
    void close() throws Exception;

}

package oracle.ocs.service;

/**
 * Abstract callback object that may be registered against an aynschronous
 * request to execute an operation with an involved detail set in order to
 * provide necessary notifications in the result and failure scenarios once the
 * operation has been satisfied.
 * <p>
 * Both the {@link onResult(T)} and {@link onException(Exception)} methods
 * are expected to logically admit no failure and therefore must not throw
 * exceptions, internally catching them as needed to ensure this.
 */
public interface Callback<T> {
    /**
     * Called by the registered operation once it is completed successfully.
     * <p>
     * IMPLEMENTER CAUTION: All exceptions must be caught internally.
     */
    public void onResult(T result);


    /**
     * Called by the registered operation if it fails with an exception.
     * <p>
     * IMPLEMENTER CAUTION: All exceptions must be caught internally.
     */
    public void onException(Exception ex);
}

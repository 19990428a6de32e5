package oracle.ocs.service;

/** Exception thrown if there is a problem with the parameters of the service configuration. */
public class ServiceConfigException extends RuntimeException
{
    private static final long serialVersionUID = 7152842390139677835L;

    /**
     * This extends RuntimeException, so configuration code can throw it without declaring it.
     * Every constructor only passes its arguments to the superclass.
     */
    public ServiceConfigException()
    {
        super();
    }

    public ServiceConfigException(String message)
    {
        super(message);
    }

    public ServiceConfigException(Throwable cause)
    {
        super(cause);
    }

    public ServiceConfigException(String message, Throwable cause)
    {
        super(message, cause);
    }
}

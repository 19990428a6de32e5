package oracle.ocs.service.util;

import oracle.ocs.service.ServiceLocator;

/**
   ServiceLocatorHelper is a global repository that stores ServiceLocator
   instances based on current service instance.
 */

public class ServiceLocatorHelper
{
  /**
     ServiceLocatorRepository is a basic object retriever interface that
     service specific resource packs need to package to be retrieved through
     the Service Bootstrap helper.
   */
  public interface ServiceLocatorRepository
  {
    public ServiceLocator get();
  }

  private static ServiceLocatorRepository s_rep;

  /**
     Set the ServiceLocatorRepository that backs the current calling
     Service
     @param rep -- ServiceLocatorRepository
   */
  public static final void setRepository(ServiceLocatorRepository rep)
  {
    // The repository can be set only once: a second call throws even if it passes the same
    // repository. Passing null leaves the slot empty, so a later call still succeeds.
    if (s_rep == null) {
      s_rep = rep;
    }
    else {
      throw new IllegalStateException
        ("Cannot set ServiceLocatorRepository twice");
    }
  }

  /**
     Retreive the current thread service locator based on the defined
     resolution policy for this service instance.
     @return ServiceLocator.
   */
  public static final ServiceLocator load()
  {
    // Before setRepository is called, callers get null instead of an exception, so they must
    // handle a null locator.
    if (s_rep == null) {
      return null;
    }
    // Which locator the current thread receives is decided entirely by the repository.
    return s_rep.get();
  }
  
}

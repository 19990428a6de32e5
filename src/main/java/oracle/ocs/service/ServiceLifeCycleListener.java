package oracle.ocs.service;

import java.util.concurrent.Executor;

import oracle.csi.CsiException;

/**
 * This interface specifies methods that are used by the framework 
 * to execute a service level life cycle. 
 */
public interface ServiceLifeCycleListener extends Executor {

    /**
     * This method used to tell the service when it is going to be loaded and configured.<br>
     * The @ServiceLocator provided to the service will already have essential service properties loaded
     * and a request timer scheduled service executor and a service dedicated thread executor
     * would be already set up.
     * @param locator @ServiceLocator for the this service. 
     * @throws CsiException if there is an error during the service initialization process.
     */
    void init(ServiceLocator locator) 
      throws CsiException;

    /**
     * The listener is also an Executor, so an implementation must supply execute(Runnable) as well
     * as init and checkHealth.
     */
    boolean checkHealth();

}

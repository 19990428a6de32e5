/*
 * Skeleton lifecycle listener whose subclasses supply only initService, while command execution
 * and health checks get simple defaults.
 */
package oracle.ocs.service;

import oracle.csi.CsiException;

public abstract class AbstractServiceLifeCycleListener implements ServiceLifeCycleListener {
   
    public AbstractServiceLifeCycleListener() {
        super();
    }

    @Override
    public void init(ServiceLocator sl) throws CsiException {
        try {
            initService(sl);
        } catch (Throwable th) {
            // Any Throwable is wrapped in a new CsiException, including an Error or a CsiException
            // that initService already threw.
            throw new CsiException(th);
        }
    }
    
    public abstract void initService(ServiceLocator sl) throws CsiException;

    public void execute(Runnable command) {
        command.run();
    }
    
    @Override
    public boolean checkHealth() {
        return true;
    }

}//end AbstractServiceLifeCycleListener.

package oracle.ocs.service;

import java.util.Timer;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import javax.management.j2ee.statistics.Stats;
import javax.transaction.UserTransaction;

import oracle.csi.CsiException;
import oracle.csi.UserContextException;
import oracle.csi.provider.CsiProvider;
import oracle.ocs.core.management.statistics.StatsProvider;
import oracle.ocs.core.store.DataSource;
import oracle.ocs.core.store.exceptions.MalConfiguredDataStoreException;
import oracle.ocs.core.util.ApiVersion;
import oracle.ocs.management.SystemObjectIdentifier;
import oracle.ocs.management.configuration.ActiveConfiguration;
import oracle.ocs.management.configuration.SecureConfigurationManager;
import oracle.ocs.management.model.ServiceInstance;
import oracle.ocs.management.util.AvailabilityMonitor;

/**
 * {@code ServiceLocator} objects provide an internal factory view of the current service 
 * environment to other local components of a particular service instance. Each ServiceLocator 
 * is service instance local. 
 *
 */
public interface ServiceLocator {
   
    /**
     * The name of the well known beehive datasource.
     */
    public static final String BEEHIVE_DATASOURCE_NAME = "beehive_datasource";
  
    /**
     * Identification of a {@code DataSource} available in the service 
     * instance by name. 
     * @param name  The name of the {@code DataSource} to retrieve.
     * @return A handle which can be used to obtain {@code javax.sql.DataSource}
     * @throws MalConfiguredDataStoreException If the {@code DataSource} was not loaded at startup
     *  due to inappropriate or insufficient configuration.
     */
    public DataSource getDataSource(String name) 
        throws MalConfiguredDataStoreException;
  
    /**
     * Facilitates the identification of the Beehive Data Servers.
     */
    public enum BEEHIVE_DATASOURCES {
        /**
         * These constants go to getDataSource(BEEHIVE_DATASOURCES), not to the String overload.
         * Reordering them changes ordinal() and the order of values(), so any code that relies on
         * either is affected.
         */
        SEARCH_DATASOURCE,
        /**
         * This has the same spelling as BEEHIVE_DATASOURCE_NAME but a different type. The enum is
         * for the enum overload of getDataSource, and the "beehive_datasource" string is for the
         * String overload.
         */
        BEEHIVE_DATASOURCE,
        DIAGNOSABILITY_DATASOURCE,
        /**
         * name() returns EVENTLISTNER exactly as written, so valueOf must be given that exact
         * spelling or it throws IllegalArgumentException.
         */
        EVENTLISTNER_DATASOURCE,
        CONFIG_DATASOURCE,
        /**
         * BUSINESS_DATABASE and READ_ONLY_BUSINESS_DATABASE are separate constants, and each one
         * is looked up through its own getDataSource call. Nothing in the enum links the read-only
         * entry to the writable one.
         */
        BUSINESS_DATABASE,
        READ_ONLY_BUSINESS_DATABASE
    }

    /**
     * A {@code DataSource} representing the Beehive Database(s). 
     *
     * @param dbName  
     *        The name of Beehive Datasource to retrieve.
     * @return  A handle which can be used to obtain {@code javax.sql.DataSource}
     * @throws  MalConfiguredDataStoreException 
     *  If the {@code DataSource} was not loaded at startup
     *  due to inappropriate or insufficient configuration.
     */
    public DataSource getDataSource(BEEHIVE_DATASOURCES dbName)
        throws MalConfiguredDataStoreException;

    /**
     * The omb factory for the service instance provides access to everything that is required to enable
     * messaging capabilities within the service including fiber and fiber context management
     * @return OmbFactory
     */
    public OmbFactory getOmbFactory();

    /**
     * Unlike getDataSource and the secure configuration getters, this accessor declares no checked
     * exception, so callers are not made to handle one.
     */
    public CsiProvider getCsiProvider();

    /**
     * Returns the interface name of the client interface this ServiceLocator was generated for.
     * If this ServiceLocator was created for the service entry point then  the short name (no
     * package) of the java class used for the entry is returned.
     * @return
     */
    public String getServiceInterface();

    /**
     * Returns a globally unique @SystemObjectIdentifier that can be used to identify
     * this ServiceLocator uniquely within a cluster/nodes and within a service
     * @return SystemObjectIdentifier
     */
    public SystemObjectIdentifier getServiceInstanceId();

    /**
     * Versioning information for the service retrieved during startup
     * @return ApiVersion.
     */
    public ApiVersion getVersion();

    /**
     * Method to be used by the service to request a converged service level instance of @ServiceInstance.
     * If no ServiceInstance has already been created for the service then it will be created with
     * stats/management information created through the statsProvider and configProvider.
     * On an error condition there will most likely be an exception thrown specifying the error
     * matter.
     *
     * @param c
     * @param statsProvider
     * @param configProvider
     * @throws IllegalStateException if ServiceInstance already exists and statsProviders were supplied.
     *   IllegalArgumentException if either provider is null
     * @return ServiceInstance of type supplied.
     */
    public <T extends ServiceInstance> T getServiceInstance(Class<T> c ,
                                                            StatsProvider<? extends ServiceInstance.ServiceInstanceStats> statsProvider,
                                                            StatsProvider<? extends Stats> configProvider)
        throws IllegalStateException, IllegalArgumentException;

    /**
     * Does not expect a statsProvider to exist as a stand-alone provider like configProvider.
     * @param c
     * @param statsProvider
     * @return
     * @throws IllegalStateException
     * @throws IllegalArgumentException
     */
    public <T extends ServiceInstance> T getServiceInstance(Class<T> c ,
                                                            StatsProvider<? extends ServiceInstance.ServiceInstanceStats> statsProvider)
        throws IllegalStateException, IllegalArgumentException;

    /**
     * Method to be used to request the current instance of ServiceInstance.  If no
     * ServiceInstance exists and IllegalStateException is thrown.  This would signify that
     * within the Service control flow an instanceExpected Method was called to create and error
     * was received, the expection was not handled and then another component assumed that the
     * service instance exists and requested an expected instance.
     *
     * @param c
     * @return
     * @throws IllegalStateException - Bad Programmer to call this before instance is created.
     */
    public <T extends ServiceInstance> T getServiceInstance(Class<T> c)
        throws IllegalStateException;

    /**
     * Returns the @Executor created for the service instance based on the input and an additional
     * naming prefix attached to the name.
     * @param namePrefix
     * @param corePoolSize
     * @return
     */
    public Executor getFrameworkExecutor(String namePrefix , int corePoolSize);

    /**
     * Returns the default @Executor for the service with a core pool size specified.
     * @param poolSize
     * @return Executor
     */
    public Executor getFrameworkExecutor(int poolSize);

    /**
     * Returns the @ScheduledExecutorService created for the service instance based on the input and an additional
     * naming prefix attached to the name.
     * @param namePrefix
     * @param corePoolSize
     * @return
     */
    public ScheduledExecutorService getScheduledExecutorService(String namePrefix,
                                                                int corePoolSize);

    /**
     * Returns the default @ScheduledExecutorService scheduled executors with an input size.  If this size
     * differs from what the framework sets as the default the default will be changed but the default will
     * always be executing at the highest core pool size.
     *
     * @param poolSize
     * @return ScheduledExecutorService that uses the core pool size defined in the input parameter
     */
    public ScheduledExecutorService getScheduledExecutorService(int poolSize);

    /**
     * Returns the Executor to be used as a lightweight execution service for tasks that need to be executed
     * promptly without delay to solve the dual problem of real time or very timely task requests and lack of
     * threads available in the system to service this type of callback/async request.  This will be implemented
     * as a dual threaded parent/child thread executor system.  The service initiated request shall be placed on
     * the child thread and service the request.  If the response comes before the child is done the parent
     * will be notified and it will time out the child.
     *
     * If the child is not finished before a parent is done with the call the next call to the executor will create
     * another child thread.  If the child pool is completely in use then the executor will throw the rejected execution
     * exception.
     * @return
     */
    public Executor getLightweightExecutor();

    /**
     * Returns the active configuration for the service.
     * @return ActiveConfiguration
     */
    public ActiveConfiguration getActiveConfiguration();

    /**
     * Get the secureConfigurationManager for the service.
     *
     * @return SecureConfigurationManager bound to this service's
     *   namespace and retains administrator UserContext
     *   to check user access controls.
     *
     * @throws UserContextException in unexpected circumstances
     * @throws UserNotAuthorizedException if current UserContext
     *  does not have admininistrator privilege.
     */
    public SecureConfigurationManager getSecureConfigurationManager() throws UserContextException;

    /**
     * Get the access check only secureConfigurationManager for the service.
     *
     * @return SecureConfigurationManager bound to this service's namespace
     *  and does not make any access check.
     *
     * @throws UserContextException in unexpected circumstances.
     */
    public SecureConfigurationManager getAccessCheckOnlySecureConfigurationManager()
      throws UserContextException;

    /**
     * Returns handle to JTA UserTransaction.
     * @return  JTA UserTransaction
     */
    public UserTransaction getUserTransaction();


    /**
     * ServiceInstances should close their socket handles and other resources in
     * an orderly fashion. To perform an orderly shutdown these periphery objects
     * should implement the @Closeable interface and register themselves using
     * this method.
     *
     * @param closeable
     */
    public void registerCloseable(Closeable closeable);

    /**
     * Provide an interface to remove the current @Closeable references from the set
     * in the Service Locator.  This will be to allow components to be target of
     * garbage collection.
     *
     * @param closeable
     */
    public void deregisterCloseable(Closeable closeable);

    /**
     * Frameworks proxies and other frameworks can submit blocking calls such
     * as iterators to be managed by the service locator. If the service thread
     * pool becomes saturated in that it has reached its size limit for threads
     * the blocking call will be spun off on its own thread.
     *
     * @param call  The calling called to execute
     *
     * @param callback  The callback to run with the results.
     *                  The callback instance holds information
     *                  about the transaction context of the caller
     *                  which might be necessary to process query
     *                  results.
     */
     public <T> void submitBlockingTask(Interruptible<T> call,
                                        Callback<T> callback);

    /**
     * Provide a mechanism for access to the @AvailabilityMonitor for the service.
     * @return
     */
    public AvailabilityMonitor getAvailabilityMonitor();
  
    /**
     * Uses the framework to setup a system level user context for the current
     * request orchestration.  This information should only last during the
     * lifecycle of the current service thread being executed and should be
     * cleaned up properly using the clearSystemUserContext method or using
     * the running task framework.
     *
     * @throws ContextSetupFailedException this is a critical exception that
     * should ensure that the service is shutdown because the main service
     * thread does not seem to be working properly.
     */
    public void setupSystemUserContext()
      throws CsiException;

    /**
     * Creates a new timer instance, only if asked for.  Because of the fact the
     * timers require management this should never be implicitly done by the framework.<br>
     * If clients take a timer then they should make sure to tell
     * the framework when they are closing the timer, or a memory leak will ensue.<br>
     * The timer will be automatically closed and closeable/removed from the active Closeable
     * list.
     * Consider using the Executor provided by the service locator for the service
     * instances before considering using timers.
     *
     * @return Timer
     */
    @Deprecated
    public Timer createTimer();

    /**
     * Local storage for the service transient state of data in memory.
     *
     * This method can be used to request the service local storage that is accessible to a single instance of
     * the service.  The storage can be used typically to maintain and aggregate service related internal cache
     * state data that needs to be tracked in memory to facilitate aggregated reporting for the service.
     *
     * @return
     */
    public ConcurrentMap<Object , Object> getServiceLocalStorage();

    /**
     * Provides the Log Level for the service for in lined use in the service code by the service.
     * @return Level
    */
    public Level getLogLevel();
}

package oracle.ocs.service;

import java.util.concurrent.Callable;

/**
 * An interruptible request that provides the ability
 * to interrupt any blocking operations involved in
 * satisfying the result -- e.g. wait-until-available of a pooled
 * resource.
 */
public interface Interruptible<T> extends Callable<T> {
    /**
     * Interrupts any blocking operations required to satisify the result.
     * As always, an interrupt against a single {@link Thread} implies only
     * that the target conditions that block will cease blocking.  This has
     * no target imperative over the {@link Thread} itself, unless it checks
     * {@link Thread#isInterrupted()} for such a condition.  Furthermore, a call
     * to {@link #call()} should expect that any resources should be returned
     * to a healthy or coherent state before the call returns; i.e. any threads
     * interrupted that check {@link Thread#isInterrupted()} or interact with
     * thread-blocking methods should clean itself up and expect that any
     * resources such as streams will be closed by the caller.  This last
     * condition is important as it implies that streams or channels might
     * actually have an <code>interrupt</code> call during multithreaded
     * interaction that may be no more than the casting of an unsynchronized
     * flag.
     */
    public void interrupt();
}

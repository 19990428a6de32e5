package oracle.ocs.service;

import java.io.Serializable;

/**
 * The Ocs context interface that is stored and retrieved using the
 * {@link OcsContextFactory} mechanism. Few constraints are imposed
 * in order to make as few asumptions as necessary regarding the implementation
 * of the context information.
 * <p>
 * Implementers must ensure that the {@link equals(Object)} is functional
 * in the sense that it defines an equivalent equality: {@code a->b} if and
 * only if {@code b->a} where {@code a} and {@code b} are distinct objects
 * referencing the same context.
 */
public interface OcsContext extends Serializable {
    
    /**
     * Returns a <code>String</code> representation of the context suitable
     * for transmission through an end-to-end framework that tracks activities
     * based on context IDs. As a requirement, the string returned must not
     * contain the backquote <code>`</code> character that may be used to surround
     * the context ID in log messages, as well as the dollar sign <code>$</code>
     * that may be used for log message tokenization.
     * <p>
     * Context objects returned by {@link OcsContextFactory} must have a
     * <code>toString</code> method that returns a meaningful identifier for each context.
     * That is, for each pair of distinct context objects, their string representations
     * must also be different, and a given context will always be represented by
     * the same string.
     * 
     * @return context ID; never null.
     * @see OcsContextFactory
     */
    @Override
    public String toString();
    
}

package oracle.ocs.service;

import java.io.Serializable;

import oracle.csi.SeekableInputStream;

/**
 * Creator for {@link SeekableInputStream}. Note that changes to the returned
 * {@link SeekableInputStream}'s cursor are not persisted, so if two or more
 * callers choose to alter the cursor, interoperability issues will result.
 * 
 */
public interface SeekableInputStreamCreator extends Serializable {

  /**
   * Retrieves the {@link SeekableInputStream} at the given {@code cursor}.
   * 
   * @param cursor
   *          the cursor at which to retrieve the {@link SeekableInputStream}
   */
  SeekableInputStream getSeekableInputStream(long cursor);
}

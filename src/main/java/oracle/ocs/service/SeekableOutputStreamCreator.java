package oracle.ocs.service;

import java.io.Serializable;

import oracle.csi.SeekableOutputStream;

/**
 * Creator for {@link SeekableOutputStream}. Note that changes to the returned
 * {@link SeekableOutputStream}'s cursor are not persisted, so if two or more
 * callers choose to alter the cursor, interoperability issues will result.
 * Also, the default {@link SeekableOutputStream#overwrite(long)} behavior if
 * the output stream has not yet been explicity initialized must be preserved.
 * 
 */
public interface SeekableOutputStreamCreator extends Serializable {

  /**
   * Retrieves the {@link SeekableOutputStream} at the given {@code cursor}.
   * 
   * @param cursor
   *          the cursor at which to retrieve the {@link SeekableOutputStream}
   */
  SeekableOutputStream getSeekableOutputStream(long cursor);
}

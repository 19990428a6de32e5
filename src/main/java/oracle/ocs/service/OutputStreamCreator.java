package oracle.ocs.service;

import java.io.OutputStream;
import java.io.Serializable;

/**
 * Creator for {@link OutputStream}.
 *
 */
public interface OutputStreamCreator extends Serializable {

  /**
   * Retrieves the {@link OutputStream}.
   */
  OutputStream getOutputStream();
}

package oracle.ocs.service;

import java.io.InputStream;
import java.io.Serializable;

/**
 * A callback interface to be implemented by the client for creating the 
 * input stream returned as part of an asynchronous input stream.
 *
 */
public interface InputStreamCreator extends Serializable {
   
  /**
   * Creates the actual input stream. The service uses this stream 
   * to fetch the data from the client, and the input stream will be 
   * closed after the data is completely read.
   * @param initPos the initial position of this stream. 
   * @return a new instance of the input stream, initially set to 
   * start at the passed position.
   */
  public InputStream getInputStream(final long initPos);
  
 
}

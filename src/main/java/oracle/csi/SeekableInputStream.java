package oracle.csi;

import java.io.InputStream;

/**
 * An input stream whose cursor may be moved.
 */
public abstract class SeekableInputStream extends InputStream {
}

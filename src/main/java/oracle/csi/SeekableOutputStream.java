package oracle.csi;

import java.io.OutputStream;

/**
 * An output stream whose cursor may be moved.
 */
public abstract class SeekableOutputStream extends OutputStream {
}

package oracle.ocs.service;

import java.io.InputStream;
import java.io.OutputStream;

import oracle.csi.CsiRuntimeException;
import oracle.csi.SeekableInputStream;
import oracle.csi.SeekableOutputStream;
import oracle.ocs.cspi.OcsOperationContextId;
import oracle.ocs.cspi.OpaqueSystemObjectId;
import oracle.ocs.cspi.util.AffinityMode;

/**
 * A factory that creates remote input and output streams.
 * The service implementor should supply concrete subclasses of this 
 * for creatng remote I/O streams.
 * <p>
 * For more details on the termination semantics and behavior of 
 * the returned input and output stream instances, see the 
 * {@link RemoteInputStream} and {@link RemoteOutputStream}
 * interfaces respectively.
 *
 */
public abstract class IOStreamFactory {

    private static final long serialVersionUID = 1L;
           
   /**
    * 128 * 1024 = 131072 bytes. The output overloads that take no chunkSize use it, and it is
    * visible to subclasses.
    */
   protected static final int DEFAULT_OUTPUT_CHUNK_SIZE = 128 * 1024; //128K
   /**
    * 131072 bytes. Every input overload that omits maxReadChunkSize passes this, which keeps the
    * documented rule that the chunk size must be greater than 0.
    */
   protected static final int DEFAULT_MAX_READ_CHUNK_SIZE = 128 * 1024; //128K
   /**
    * 16 * 1024 = 16384 bytes. This one is private, so unlike the two above subclasses cannot refer
    * to it.
    */
   private static final int DEFAULT_PREFETCH_SIZE = 16*1024; //16K
      
   /**
    * Set of the provider
    */
   public static synchronized void setStreamFactory(String factoryClass) {
      // The two setters share one flag. Exactly one call to either is allowed per class load, and
      // a second call throws even if it passes the same value.
      if(s_isInitialized) throw new IllegalStateException("IOStreamFactory is already set");
      // The name is not checked here. A wrong or unloadable name only fails at the first
      // getStreamFactory call.
      s_streamFactoryClass = factoryClass;
      s_isInitialized = true;
   }
   
   
   
   /**
    * Sets the stream factory to use.
    */
   public static synchronized void setStreamFactory( final IOStreamFactory factory) {
      // This uses the same one-time flag as the String setter, so a factory object cannot replace
      // a class name or vice versa.
      if(s_isInitialized) throw new IllegalStateException("IOStreamFactory is already set");      
      s_streamFactory = factory;
      s_isInitialized = true;
   }
   

   
   public static synchronized IOStreamFactory getStreamFactory() {
      // Callers must run one of the setters first, otherwise every call throws.
      if(!s_isInitialized) throw new IllegalStateException("IOStreamFactory is not set");      
      // A factory given by class name is created on first use and cached, so later calls return
      // that same instance.
      if(s_streamFactory == null) {
         try{
            // The class is resolved through the context class loader of whichever thread calls
            // first. It must be visible there and needs a public no-argument constructor.
            Class cls = Thread.currentThread().getContextClassLoader().loadClass(s_streamFactoryClass);
            s_streamFactory = (IOStreamFactory)cls.newInstance();
         } catch(Exception e) {
           // Load, instantiation and cast failures are all wrapped. s_streamFactory stays null, so
           // the next call tries again.
           throw new CsiRuntimeException(e);
         }
      }
      return s_streamFactory;
   } 
   
   private static IOStreamFactory s_streamFactory;
   private static String s_streamFactoryClass;
   private static boolean s_isInitialized = false;
   
 
   /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network).
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching.
    * @param maxReadChunkSize Size of the read chunks (in bytes). Must be 
    * greater than {@code 0}.
    */   
   public abstract InputStream createRemoteInputStream(final InputStreamCreator creator, 
                                                         final long initPos, 
                                                         final AffinityMode mode, 
                                                         final long lengthHint, 
                                                         final int prefetchSize,
                                                         final int maxReadChunkSize);

   
   /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network).
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching.
    */
   public final InputStream createRemoteInputStream(final InputStreamCreator creator, 
                                                      final long initPos, 
                                                      final AffinityMode mode, 
                                                      final long lengthHint, 
                                                      final int prefetchSize) { 
     // Fills maxReadChunkSize with 131072. All input overloads funnel into the abstract
     // six-argument methods, and they are final, so subclasses cannot change these defaults.
     return createRemoteInputStream(creator, initPos, mode, lengthHint, prefetchSize, DEFAULT_MAX_READ_CHUNK_SIZE);  
   }
   
   
    /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    */
   public final InputStream createRemoteInputStream(final InputStreamCreator creator, 
                                                      final long initPos, 
                                                      final AffinityMode mode, 
                                                      final long lengthHint) { 
     // Fills prefetchSize with 16384 and maxReadChunkSize with 131072. The caller's initPos and
     // lengthHint pass through unchanged.
     return createRemoteInputStream(creator, initPos, mode, lengthHint, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);  
   }
   
   
   /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    */
   public final InputStream createRemoteInputStream(final InputStreamCreator creator, 
                                                      final long initPos, 
                                                      final AffinityMode mode) {
     // lengthHint -1 marks the size as unknown, and the prefetch and chunk defaults are 16384 and
     // 131072. A literal null for mode is ambiguous against the OpaqueSystemObjectId overload, so
     // it needs a cast.
     return createRemoteInputStream(creator, initPos, mode, -1, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);  
   }

   
   
   /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    */
   public final InputStream createRemoteInputStream(final InputStreamCreator creator,
                                                      final AffinityMode mode,
                                                      final long lengthHint) {
      // The literal 0 is widened to the long initPos, which starts the stream at its beginning.
      // The argument order (mode before lengthHint) is what tells this apart from the
      // initPos-first overload.
      return createRemoteInputStream(creator, 0, mode, lengthHint, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);                                                
   }
   
   
   /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param mode Affinity to site or a service instance in the same site.
    */
   public final InputStream createRemoteInputStream(final InputStreamCreator creator,
                                                     final AffinityMode mode) {
      // This is the fully defaulted form: position 0, unknown length (-1), 16384-byte prefetch and
      // 131072-byte read chunks.
      return createRemoteInputStream(creator, 0, mode, -1, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);
   }
     
   
   /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network).
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching.
    * @param maxReadChunkSize Size of the read chunks (in bytes). Must be 
    * greater than {@code 0}.
    */    
   @Deprecated 
   public abstract InputStream createRemoteInputStream(final InputStreamCreator creator, 
                                                         final long initPos, 
                                                         final OpaqueSystemObjectId serviceOrInstanceId, 
                                                         final long lengthHint, 
                                                         final int prefetchSize,
                                                         final int maxReadChunkSize);

   
   /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network).
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param serviceOrInstanceId The service or service instance that provides the stream.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching.
    */
   @Deprecated 
   public final InputStream createRemoteInputStream(final InputStreamCreator creator, 
                                                      final long initPos, 
                                                      final OpaqueSystemObjectId serviceOrInstanceId, 
                                                      final long lengthHint, 
                                                      final int prefetchSize) { 
     // The deprecated overloads forward to the deprecated abstract method, not the AffinityMode
     // one, so subclasses must still implement both abstract variants.
     return createRemoteInputStream(creator, initPos, serviceOrInstanceId, lengthHint, prefetchSize, DEFAULT_MAX_READ_CHUNK_SIZE);  
   }
   
   
    /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    */
   @Deprecated 
   public final InputStream createRemoteInputStream(final InputStreamCreator creator, 
                                                      final long initPos, 
                                                      final OpaqueSystemObjectId serviceOrInstanceId, 
                                                      final long lengthHint) { 
     // Same defaults as the AffinityMode form: prefetch 16384, read chunk 131072, with initPos and
     // lengthHint passed through.
     return createRemoteInputStream(creator, initPos, serviceOrInstanceId, lengthHint, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);  
   }
   
   
   /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    */
   @Deprecated 
   public final InputStream createRemoteInputStream(final InputStreamCreator creator, 
                                                      final long initPos, 
                                                      final OpaqueSystemObjectId serviceOrInstanceId) {
     // Unknown length (-1) plus the 16384 and 131072 defaults, routed to the deprecated abstract
     // method.
     return createRemoteInputStream(creator, initPos, serviceOrInstanceId, -1, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);  
   }

   
   
   /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    */
   @Deprecated 
   public final InputStream createRemoteInputStream(final InputStreamCreator creator,
                                                      final OpaqueSystemObjectId serviceOrInstanceId,
                                                      final long lengthHint) {
      // Position 0 widened to long, the caller's lengthHint, and the default prefetch and chunk
      // sizes.
      return createRemoteInputStream(creator, 0, serviceOrInstanceId, lengthHint, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);                                                
   }
   
   
   /**
    * Returns a <code>java.io.InputStream</code> whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param mode Affinity to site or a service instance in the same site.
    */
   @Deprecated 
   public final InputStream createRemoteInputStream(final InputStreamCreator creator,
                                                     final OpaqueSystemObjectId serviceOrInstanceId) {
      // This is the fully defaulted deprecated form: position 0, length -1, prefetch 16384, read
      // chunk 131072.
      return createRemoteInputStream(creator, 0, serviceOrInstanceId, -1, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);
   }
      
     
   /**
    * Returns a <code>java.io.OutputStream</code> that can access (or write to) a remote
    * output stream (over a network).   
    * 
    * <p>
    * <b>NOTE:</b> Per the general contract of of {@link RemoteOutputStream}, 
    * callers must call <code>close</code> on the returned output stream when done.
    * Terminal exceptions are encapsulated by {@link IOStreamException} instances.
    * 
    * @param creator Provider
    * @param operationContextId Operation context of the produced data that is currently 
    * being written. If this is null then a new one will be created.
    * @param chunkSize Size of the write chunks (in bytes). Ignored 
    * if the output stream is seekable.
    * @param isBuffered Should we buffer data if this stream is not seekable.
    * If {@code chunkSize} is {@code 0}, then buffering is guaranteed to be disabled.
    * If this stream is seekable, then buffering is guaranteed to be enabled. 
    */
   public abstract OutputStream createRemoteOutputStream(final OutputStreamCreator creator,
                                                         final OcsOperationContextId operationContextId,
                                                         final int chunkSize, 
                                                         final boolean isBuffered);
      
   /**
    * Returns a <code>java.io.OutputStream</code> that can access (or write to) a remote
    * output stream (over a network).
    * 
    * <p>
    * <b>NOTE:</b> Per the general contract of of {@link RemoteOutputStream}, 
    * callers must call <code>close</code> on the returned output stream when done.
    * Terminal exceptions are encapsulated by {@link IOStreamException} instances.
    * 
    * @param creator Provider
    * @param operationContextId Operation context of the produced data that is currently 
    * being written. If this is null then a new one will be created.
    * @param chunkSize Size of the write chunks (in bytes). Ignored 
    * if the output stream is seekable.
    */
   public final OutputStream createRemoteOutputStream(final OutputStreamCreator creator,
                                                      final OcsOperationContextId operationContextId,
                                                      final int chunkSize) {
      // Passes isBuffered as false. The chunk size is forwarded as given, including 0.
      return createRemoteOutputStream(creator, operationContextId, chunkSize, false);
   }
   
   
   /**
    * Returns a <code>java.io.OutputStream</code> that can access (or write to) a remote
    * output stream (over a network). A default chunk size of {@code 128K} is used.
    * 
    * <p>
    * <b>NOTE:</b> Per the general contract of of {@link RemoteOutputStream}, 
    * callers must call <code>close</code> on the returned output stream when done.
    * Terminal exceptions are encapsulated by {@link IOStreamException} instances.
    * 
    * @param creator Provider
    * @param operationContextId Operation context of the produced data that is currently 
    * being written. If this is null then a new one will be created.
    */
   public final OutputStream createRemoteOutputStream(final OutputStreamCreator creator,
                                                      final OcsOperationContextId operationContextId) {
       // Uses a chunk size of 131072 and, via the overload above, isBuffered false.
       return createRemoteOutputStream(creator, operationContextId, DEFAULT_OUTPUT_CHUNK_SIZE);
   }
   

   
   /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network).
    * The stream is guaranteed to be <em>seekable</em>.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching, and any other number means this many bytes
    * should be prefetched.
    * @param maxReadChunkSize Size of the read chunks (in bytes). Must be 
    * greater than {@code 0}
    */ 
   public abstract SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator, 
                                                                       final long initPos, 
                                                                       final AffinityMode mode, 
                                                                       final long lengthHint, 
                                                                       final int prefetchSize,
                                                                       final int maxReadChunkSize);
                                                      
   /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network).
    * The stream is guaranteed to be <em>seekable</em>.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching, and any other number means this many bytes
    * should be prefetched.
    */ 
   public final SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator, 
                                                                   final long initPos, 
                                                                   final AffinityMode mode, 
                                                                   final long lengthHint, 
                                                                   final int prefetchSize) {
      // Fills maxReadChunkSize with 131072 and forwards to the abstract seekable method.
      return createRemoteSeekableInputStream(creator, initPos, mode, lengthHint, prefetchSize, DEFAULT_MAX_READ_CHUNK_SIZE);
   }
   
   /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network). Uses a prefetch size of {@code 16K}.
    * The stream is guaranteed to be <em>seekable</em>.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    */
   public final SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator, 
                                                                   final long initPos, 
                                                                   final AffinityMode mode, 
                                                                   final long lengthHint) {
      // Fills the prefetch with 16384 and the read chunk with 131072. initPos and lengthHint pass
      // through.
      return createRemoteSeekableInputStream(creator, initPos, mode, lengthHint, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);
   } 
   
   /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network). Uses a prefetch size of {@code 16K}.
    * The stream is guaranteed to be <em>seekable</em>.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    */
   public final SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator, 
                                                                   final long initPos, 
                                                                   final AffinityMode mode) {
      // Unknown length (-1) with the default 16384 prefetch and 131072 read chunk.
      return createRemoteSeekableInputStream(creator, initPos, mode, -1, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);
   } 
   

   
    /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    */
   public final SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator,
                                                                                final AffinityMode mode,
                                                                                final long lengthHint) {
      // Position 0 widened to long, the caller's lengthHint, and the default prefetch and chunk
      // sizes.
      return createRemoteSeekableInputStream(creator, 0, mode, lengthHint, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);                                                
   }
    
   /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param mode Affinity to site or a service instance in the same site.
    */
   public final SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator,
                                                                                 final AffinityMode mode) {
      // This is the fully defaulted seekable form: position 0, length -1, prefetch 16384, read
      // chunk 131072. A null mode needs a cast to pick this overload over the deprecated one.
      return createRemoteSeekableInputStream(creator, 0, mode, -1, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);
   }


   /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network).
    * The stream is guaranteed to be <em>seekable</em>.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching, and any other number means this many bytes
    * should be prefetched.
    * @param maxReadChunkSize Size of the read chunks (in bytes). Must be 
    * greater than {@code 0}
    */ 
   @Deprecated 
   public abstract SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator, 
                                                                       final long initPos, 
                                                                       final OpaqueSystemObjectId serviceOrInstanceId, 
                                                                       final long lengthHint, 
                                                                       final int prefetchSize,
                                                                       final int maxReadChunkSize);
                                                      
   /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network).
    * The stream is guaranteed to be <em>seekable</em>.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching, and any other number means this many bytes
    * should be prefetched.
    */ 
   @Deprecated 
   public final SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator, 
                                                                   final long initPos, 
                                                                   final OpaqueSystemObjectId serviceOrInstanceId, 
                                                                   final long lengthHint, 
                                                                   final int prefetchSize) {
      // This forwards to the deprecated abstract seekable method, which subclasses must still
      // implement alongside the AffinityMode variant.
      return createRemoteSeekableInputStream(creator, initPos, serviceOrInstanceId, lengthHint, prefetchSize, DEFAULT_MAX_READ_CHUNK_SIZE);
   }
   
   /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network). Uses a prefetch size of {@code 16K}.
    * The stream is guaranteed to be <em>seekable</em>.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    */
   @Deprecated 
   public final SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator, 
                                                                   final long initPos, 
                                                                   final OpaqueSystemObjectId serviceOrInstanceId, 
                                                                   final long lengthHint) {
      // Default prefetch of 16384 and read chunk of 131072, routed to the deprecated abstract
      // method.
      return createRemoteSeekableInputStream(creator, initPos, serviceOrInstanceId, lengthHint, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);
   } 
   
   /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network). Uses a prefetch size of {@code 16K}.
    * The stream is guaranteed to be <em>seekable</em>.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param initPos The initial position within this input stream.
    * @param serviceOrInstanceId The service or service instance that provides the stream.
    */
   @Deprecated 
   public final SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator, 
                                                                   final long initPos, 
                                                                   final OpaqueSystemObjectId serviceOrInstanceId) {
      // Unknown length (-1) plus the two defaults, routed to the deprecated abstract method.
      return createRemoteSeekableInputStream(creator, initPos, serviceOrInstanceId, -1, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);
   } 
   

   
    /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param mode Affinity to site or a service instance in the same site.
    * @param lengthHint A hint for the expected size of the returned stream in bytes, 
    * or {@code -1} if unknown. 
    */
    @Deprecated 
   public final SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator,
                                                                                final OpaqueSystemObjectId serviceOrInstanceId,
                                                                                final long lengthHint) {
      // Position 0, the caller's lengthHint, and the 16384 and 131072 defaults.
      return createRemoteSeekableInputStream(creator, 0, serviceOrInstanceId, lengthHint, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);                                                
   }
    
   /**
    * Returns a <code>java.io.InputStream</code>  whose data can be accessed remotely
    * (over a network). The stream is initially positioned at starting of the object.
    * Uses a prefetch size of {@code 16K}.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param creator Provides information about creating the stream, such 
    * as which service can create the stream. This service 
    * should be the same as the IOFactory provider.
    * @param mode Affinity to site or a service instance in the same site.
    */
    @Deprecated 
   public final SeekableInputStream createRemoteSeekableInputStream(final SeekableInputStreamCreator creator,
                                                                                 final OpaqueSystemObjectId serviceOrInstanceId) {
      // This is the fully defaulted deprecated seekable form: position 0, length -1, prefetch
      // 16384, read chunk 131072.
      return createRemoteSeekableInputStream(creator, 0, serviceOrInstanceId, -1, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);
   }
     

   /**
    * Returns a <code>java.io.OutputStream</code> that can access (or write to) a remote
    * seekable output stream (over a network).   
    * 
    * <p>
    * <b>NOTE:</b> Per the general contract of of {@link RemoteOutputStream}, 
    * callers must call <code>close</code> on the returned output stream when done.
    * Terminal exceptions are encapsulated by {@link IOStreamException} instances.
    * 
    * @param creator Provider
    * @param initPos The starting position within this output stream
    * @param operationContextId Operation context of the produced data that is currently 
    * being written.
    * @param chunkSize Size of the write chunks (in bytes). 
    * @param isBuffered Should we buffer data if this stream is not buffered.
    */
   public abstract SeekableOutputStream createRemoteSeekableOutputStream(SeekableOutputStreamCreator creator,
                                                                         long initPos,
                                                                         OcsOperationContextId operationContextId,
                                                                         int chunkSize, 
                                                                         boolean isBuffered);
   
   /**
    * Returns a <code>java.io.OutputStream</code> that can access (or write to) a remote
    * seekable output stream (over a network).
    * 
    * <p>
    * <b>NOTE:</b> Per the general contract of of {@link RemoteOutputStream}, 
    * callers must call <code>close</code> on the returned output stream when done.
    * Terminal exceptions are encapsulated by {@link IOStreamException} instances.
    * 
    * @param creator Provider
    * @param initPos The starting position within this output stream
    * @param operationContextId Operation context of the produced data that is currently 
    * being written. If this is null then a new one will be created.
    * @param chunkSize Size of the write chunks (in bytes). Ignored 
    * if the output stream is seekable.
    */                                                    
   public final SeekableOutputStream createRemoteSeekableOutputStream(final SeekableOutputStreamCreator creator,
                                                      final long initPos,
                                                      final OcsOperationContextId operationContextId,
                                                      final int chunkSize) {
      // Passes isBuffered as false. initPos and chunkSize are forwarded unchanged.
      return createRemoteSeekableOutputStream(creator, initPos, operationContextId, chunkSize, false);
   }
   
   
   /**
    * Returns a <code>java.io.OutputStream</code> that can access (or write to) a remote
    * seekable output stream (over a network). A default chunk size of {@code 128K} is used.
    * 
    * <p>
    * <b>NOTE:</b> Per the general contract of of {@link RemoteOutputStream}, 
    * callers must call <code>close</code> on the returned output stream when done.
    * Terminal exceptions are encapsulated by {@link IOStreamException} instances.
    * 
    * @param creator Provider
    * @param initPos The starting position within this output stream
    * @param operationContextId Operation context of the produced data that is currently 
    * being written. If this is null then a new one will be created.
    */
   public final SeekableOutputStream createRemoteSeekableOutputStream(final SeekableOutputStreamCreator creator,
                                                      final long initPos,
                                                      final OcsOperationContextId operationContextId) {
       // Uses a chunk size of 131072 and, through the overload above, isBuffered false. The
       // caller's initPos is kept.
       return createRemoteSeekableOutputStream(creator, initPos, operationContextId, DEFAULT_OUTPUT_CHUNK_SIZE);
   }
   
   
    /**
    * Creates a new <code>java.io.InputStream</code> by logically concatenating 
    * the components that are specified by the components array.
    * The stream is initially positioned at the starting position of the first input stream
    * component.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param components This should be a list of the existing input streams, in which the first
    * element of the array is the starting stream of the concatenated stream, and 
    * the last element is the last stream in the concatenation.
    * @param initPos The initial position within this input stream. This position is usually 
    * the initial position of the starting object.
    * @param mode Affinity to site or a service instance in the same site.
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching, and any other number means this many bytes
    * should be prefetched.
    * @param maxReadChunkSize Size of the read chunks (in bytes). Must be 
    * greater than {@code 0}
    */
   public abstract InputStream createRemoteConcatenatedInputStream(final InputStreamCreator[] components,
                                                                    final long initPos,
                                                                    final AffinityMode mode,
                                                                    final int prefetchSize,
                                                                    final int maxReadChunkSize);
   
   /**
    * Creates a new <code>java.io.InputStream</code> by logically concatenating 
    * the components that are specified by the components array.
    * The stream is initially positioned at the starting position of the first input stream
    * component, using a position value of {@code 0}.
    * Uses a prefetch size of {@code 16K}.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param components This should be a list of the existing input streams, in which the first
    * element of the array is the starting stream of the concatenated stream, and 
    * the last element is the last stream in the concatenation.
    * @param mode Affinity to site or a service instance in the same site.
    */
    public final InputStream createRemoteConcatenatedInputStream(final InputStreamCreator[] components,
                                                                                 final AffinityMode mode) {
      // The static array type selects the InputStreamCreator[] or SeekableInputStreamCreator[]
      // family. A literal null array is ambiguous and needs a cast. Position 0, prefetch 16384,
      // read chunk 131072.
      return createRemoteConcatenatedInputStream(components, 0, mode, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);                                                
    }
    
    /**
    * Creates a new <code>java.io.InputStream</code> by logically concatenating 
    * the components that are specified by the components array.
    * The stream is initially (logically) positioned at the passed position value.
    * Uses a prefetch size of {@code 16K}.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param components This should be a list of the existing input streams, in which the first
    * element of the array is the starting stream of the concatenated stream, and 
    * the last element is the last stream in the concatenation.
    * @param initPos The initial position within this input stream. This position is usually 
    * the initial position of the starting object.
    * @param mode Affinity to site or a service instance in the same site.
    */
  public final InputStream createRemoteConcatenatedInputStream(final InputStreamCreator[] components, 
                                                                final long initPos,
                                                                final AffinityMode mode) {
     // Keeps the caller's initPos and fills the prefetch with 16384 and the read chunk with
     // 131072.
     return createRemoteConcatenatedInputStream(components, initPos, mode, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);
  } 
  
  
 /**
    * Creates a new <code>java.io.InputStream</code> by logically concatenating 
    * the components that are specified by the components array.
    * The stream is initially positioned at the starting position of the first input stream
    * component.
    * Uses the provided prefetch size of.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param components This should be a list of the existing input streams, in which the first
    * element of the array is the starting stream of the concatenated stream, and 
    * the last element is the last stream in the concatenation.
    * @param initPos The initial position within this input stream. This position is usually 
    * the initial position of the starting object.
    * @param mode Affinity to site or a service instance in the same site.
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching, and any other number means this many bytes
    * should be prefetched.
    */
   public final InputStream createRemoteConcatenatedInputStream(final InputStreamCreator[] components,
                                                                                 final long initPos,
                                                                                 final AffinityMode mode,
                                                                                 final int prefetchSize) {
      // Only maxReadChunkSize is defaulted, to 131072. The caller's prefetchSize, including 0 for
      // none, passes through.
      return createRemoteConcatenatedInputStream(components, initPos, mode, prefetchSize, DEFAULT_MAX_READ_CHUNK_SIZE);                                                
   } 
 
    /**
    * Creates a new <code>java.io.InputStream</code> by logically concatenating 
    * the components that are specified by the components array.
    * The stream is initially positioned at the starting position of the first input stream
    * component.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param components This should be a list of the existing input streams, in which the first
    * element of the array is the starting stream of the concatenated stream, and 
    * the last element is the last stream in the concatenation.
    * @param initPos The initial position within this input stream. This position is usually 
    * the initial position of the starting object.
    * @param mode Affinity to site or a service instance in the same site.
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching, and any other number means this many bytes
    * should be prefetched.
    * @param maxReadChunkSize Size of the read chunks (in bytes). Must be 
    * greater than {@code 0}
    */
   public abstract InputStream createRemoteConcatenatedInputStream(final SeekableInputStreamCreator[] components,
                                                                    final long initPos,
                                                                    final AffinityMode mode,
                                                                    final int prefetchSize,
                                                                    final int maxReadChunkSize);
   
   /**
    * Creates a new <code>java.io.InputStream</code> by logically concatenating 
    * the components that are specified by the components array.
    * The stream is initially positioned at the starting position of the first input stream
    * component, using a position value of {@code 0}.
    * Uses a prefetch size of {@code 16K}.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param components This should be a list of the existing input streams, in which the first
    * element of the array is the starting stream of the concatenated stream, and 
    * the last element is the last stream in the concatenation.
    * @param mode Affinity to site or a service instance in the same site.
    */
    public final InputStream createRemoteConcatenatedInputStream(final SeekableInputStreamCreator[] components,
                                                                                 final AffinityMode mode) {
      // This is the seekable-component counterpart of the two-argument form: position 0, prefetch
      // 16384, read chunk 131072.
      return createRemoteConcatenatedInputStream(components, 0, mode, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);                                                
    }
    
    /**
    * Creates a new <code>java.io.InputStream</code> by logically concatenating 
    * the components that are specified by the components array.
    * The stream is initially (logically) positioned at the passed position value.
    * Uses a prefetch size of {@code 16K}.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param components This should be a list of the existing input streams, in which the first
    * element of the array is the starting stream of the concatenated stream, and 
    * the last element is the last stream in the concatenation.
    * @param initPos The initial position within this input stream. This position is usually 
    * the initial position of the starting object.
    * @param mode Affinity to site or a service instance in the same site.
    */
  public final InputStream createRemoteConcatenatedInputStream(final SeekableInputStreamCreator[] components, 
                                                                final long initPos,
                                                                final AffinityMode mode) {
     // Keeps the caller's initPos and uses the 16384 prefetch and 131072 read chunk defaults.
     return createRemoteConcatenatedInputStream(components, initPos, mode, DEFAULT_PREFETCH_SIZE, DEFAULT_MAX_READ_CHUNK_SIZE);
  }  
   
   
 /**
    * Creates a new <code>java.io.InputStream</code> by logically concatenating 
    * the components that are specified by the components array.
    * The stream is initially positioned at the starting position of the first input stream
    * component.
    * Uses the provided prefetch size of.
    * The stream is seekable.
    * <p>
    * <b>NOTE:</b> Per the general contract of {@link RemoteInputStream},  
    * callers must call <code>close</code> on the returned input stream when done.
    * 
    * @param components This should be a list of the existing input streams, in which the first
    * element of the array is the starting stream of the concatenated stream, and 
    * the last element is the last stream in the concatenation.
    * @param initPos The initial position within this input stream. This position is usually 
    * the initial position of the starting object.
    * @param mode Affinity to site or a service instance in the same site.
    * @param prefetchSize Number of bytes to prefetch. A constant of 
    * {@code 0} means no prefetching, and any other number means this many bytes
    * should be prefetched.
    */
   public final InputStream createRemoteConcatenatedInputStream(final SeekableInputStreamCreator[] components,
                                                                                 final long initPos,
                                                                                 final AffinityMode mode,
                                                                                 final int prefetchSize) {
      // Only maxReadChunkSize is defaulted, to 131072. prefetchSize is forwarded as given.
      return createRemoteConcatenatedInputStream(components, initPos, mode, prefetchSize, DEFAULT_MAX_READ_CHUNK_SIZE);                                                
   } 
   
 
}

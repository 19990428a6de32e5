/*
 * Checks the stream factory's static registration and the defaults that its convenience overloads
 * fill in. RecordingFactory implements every abstract method by storing a family tag and the full
 * argument list and returning null. Each test calls an overload and then uses expect to compare
 * what reached the abstract method. The registration test asserts that no factory is set when it
 * starts, so it depends on nothing else in the run having registered one, since registration is
 * static and allowed only once.
 */
package oracle.ocs.service;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import oracle.csi.CsiRuntimeException;
import oracle.csi.SeekableInputStream;
import oracle.csi.SeekableOutputStream;
import oracle.ocs.cspi.OcsOperationContextId;
import oracle.ocs.cspi.OpaqueSystemObjectId;
import oracle.ocs.cspi.util.AffinityMode;

public class IOStreamFactoryTest {

    /** Records which abstract method was reached, and with what. */
    public static class RecordingFactory extends IOStreamFactory {
        /**
         * Family tag and arguments of the last call; each call overwrites both, so expect sees
         * only the most recent call.
         */
        private String m_family;
        private List<Object> m_args;

        /**
         * The generic return type lets every overload return null as its own stream type while
         * recording.
         */
        private <T> T record(String family, Object... args) {
            m_family = family;
            // Arrays.asList boxes the primitives, so expect must pass 5L and not 5 for a long: a
            // Long and an Integer never compare equal.
            m_args = Arrays.asList(args);
            return null;
        }

        /**
         * The tag "in" marks the affinity-mode variant and "inId" below marks the instance-ID
         * variant, so expect can tell the two overloads apart.
         */
        public InputStream createRemoteInputStream(InputStreamCreator c, long initPos, AffinityMode mode,
                                                   long lengthHint, int prefetchSize, int maxReadChunkSize) {
            return record("in", c, initPos, mode, lengthHint, prefetchSize, maxReadChunkSize);
        }

        public InputStream createRemoteInputStream(InputStreamCreator c, long initPos, OpaqueSystemObjectId id,
                                                   long lengthHint, int prefetchSize, int maxReadChunkSize) {
            return record("inId", c, initPos, id, lengthHint, prefetchSize, maxReadChunkSize);
        }

        public OutputStream createRemoteOutputStream(OutputStreamCreator c, OcsOperationContextId op,
                                                     int chunkSize, boolean isBuffered) {
            return record("out", c, op, chunkSize, isBuffered);
        }

        public SeekableInputStream createRemoteSeekableInputStream(SeekableInputStreamCreator c, long initPos,
                                                                   AffinityMode mode, long lengthHint,
                                                                   int prefetchSize, int maxReadChunkSize) {
            return record("seekIn", c, initPos, mode, lengthHint, prefetchSize, maxReadChunkSize);
        }

        public SeekableInputStream createRemoteSeekableInputStream(SeekableInputStreamCreator c, long initPos,
                                                                   OpaqueSystemObjectId id, long lengthHint,
                                                                   int prefetchSize, int maxReadChunkSize) {
            return record("seekInId", c, initPos, id, lengthHint, prefetchSize, maxReadChunkSize);
        }

        public SeekableOutputStream createRemoteSeekableOutputStream(SeekableOutputStreamCreator c, long initPos,
                                                                     OcsOperationContextId op, int chunkSize,
                                                                     boolean isBuffered) {
            return record("seekOut", c, initPos, op, chunkSize, isBuffered);
        }

        /**
         * The creator array itself is recorded, and List.equals compares arrays by identity, so
         * expect must be given the very same array.
         */
        public InputStream createRemoteConcatenatedInputStream(InputStreamCreator[] cs, long initPos,
                                                               AffinityMode mode, int prefetchSize,
                                                               int maxReadChunkSize) {
            return record("concat", cs, initPos, mode, prefetchSize, maxReadChunkSize);
        }

        public InputStream createRemoteConcatenatedInputStream(SeekableInputStreamCreator[] cs, long initPos,
                                                               AffinityMode mode, int prefetchSize,
                                                               int maxReadChunkSize) {
            return record("concatSeek", cs, initPos, mode, prefetchSize, maxReadChunkSize);
        }
    }

    /**
     * JUnit makes a new test instance per method, so each test gets a fresh factory; it is never
     * registered, so the overload tests leave the static registration alone.
     */
    private final RecordingFactory m_f = new RecordingFactory();

    /**
     * Fails if the last call reached a different abstract method, or reached it with any argument
     * different in value or order.
     */
    private void expect(String family, Object... args) {
        assertEquals(family, m_f.m_family);
        assertEquals(Arrays.asList(args), m_f.m_args);
    }

    @Test
    public void factoryIsRegisteredOnceAndLoadedByNameOnFirstUse() {
        // Nothing is registered yet in this run, so getting the factory fails.
        assertThrows(IllegalStateException.class, IOStreamFactory::getStreamFactory);
        // Registering by class name stores only the name; the class is loaded on the first get.
        IOStreamFactory.setStreamFactory(RecordingFactory.class.getName());
        // A second registration fails, whether it is made by name or by instance.
        assertThrows(IllegalStateException.class, () -> IOStreamFactory.setStreamFactory(RecordingFactory.class.getName()));
        assertThrows(IllegalStateException.class, () -> IOStreamFactory.setStreamFactory(new RecordingFactory()));

        // A class that the calling thread's loader cannot find fails, and the next get tries again.
        Thread thread = Thread.currentThread();
        ClassLoader saved = thread.getContextClassLoader();
        // A loader whose parent is null delegates only to the bootstrap loader, which cannot see
        // the test classes, so loading the registered name through the thread's context loader
        // fails.
        thread.setContextClassLoader(new ClassLoader(null) {
        });
        try {
            CsiRuntimeException e = assertThrows(CsiRuntimeException.class, IOStreamFactory::getStreamFactory);
            // The ClassNotFoundException arrives wrapped in a CsiRuntimeException, and no factory
            // is kept, so the next get tries to load the class again.
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        } finally {
            // Restored in finally so that the later gets, and any later tests on this thread, use
            // the normal loader.
            thread.setContextClassLoader(saved);
        }
        // With the normal loader back, the name resolves to a new RecordingFactory, and every
        // later get returns that same instance.
        IOStreamFactory first = IOStreamFactory.getStreamFactory();
        assertTrue(first instanceof RecordingFactory);
        assertSame(first, IOStreamFactory.getStreamFactory());
    }

    @Test
    public void inputOverloadsFillInTheirDefaults() {
        InputStreamCreator c = pos -> null;
        AffinityMode m = AffinityMode.SERVICE_INSTANCE;
        // Defaults traced: leaving out maxReadChunkSize gives 131072, also leaving out lengthHint
        // and prefetchSize gives -1 and 16384, and leaving out initPos gives 0.
        m_f.createRemoteInputStream(c, 5L, m, 100L, 7);
        expect("in", c, 5L, m, 100L, 7, 131072);
        m_f.createRemoteInputStream(c, 5L, m, 100L);
        expect("in", c, 5L, m, 100L, 16384, 131072);
        m_f.createRemoteInputStream(c, 5L, m);
        expect("in", c, 5L, m, -1L, 16384, 131072);
        m_f.createRemoteInputStream(c, m, 100L);
        expect("in", c, 0L, m, 100L, 16384, 131072);
        m_f.createRemoteInputStream(c, m);
        expect("in", c, 0L, m, -1L, 16384, 131072);

        // An empty anonymous ID; the instance-ID overloads must fill in the same defaults as the
        // affinity-mode ones.
        OpaqueSystemObjectId id = new OpaqueSystemObjectId() {
        };
        m_f.createRemoteInputStream(c, 5L, id, 100L, 7);
        expect("inId", c, 5L, id, 100L, 7, 131072);
        m_f.createRemoteInputStream(c, 5L, id, 100L);
        expect("inId", c, 5L, id, 100L, 16384, 131072);
        m_f.createRemoteInputStream(c, 5L, id);
        expect("inId", c, 5L, id, -1L, 16384, 131072);
        m_f.createRemoteInputStream(c, id, 100L);
        expect("inId", c, 0L, id, 100L, 16384, 131072);
        m_f.createRemoteInputStream(c, id);
        expect("inId", c, 0L, id, -1L, 16384, 131072);
    }

    @Test
    public void seekableInputOverloadsFillInTheirDefaults() {
        SeekableInputStreamCreator c = cursor -> null;
        AffinityMode m = AffinityMode.SITE;
        // Seekable input takes the same defaults as plain input, step for step.
        m_f.createRemoteSeekableInputStream(c, 5L, m, 100L, 7);
        expect("seekIn", c, 5L, m, 100L, 7, 131072);
        m_f.createRemoteSeekableInputStream(c, 5L, m, 100L);
        expect("seekIn", c, 5L, m, 100L, 16384, 131072);
        m_f.createRemoteSeekableInputStream(c, 5L, m);
        expect("seekIn", c, 5L, m, -1L, 16384, 131072);
        m_f.createRemoteSeekableInputStream(c, m, 100L);
        expect("seekIn", c, 0L, m, 100L, 16384, 131072);
        m_f.createRemoteSeekableInputStream(c, m);
        expect("seekIn", c, 0L, m, -1L, 16384, 131072);

        OpaqueSystemObjectId id = new OpaqueSystemObjectId() {
        };
        m_f.createRemoteSeekableInputStream(c, 5L, id, 100L, 7);
        expect("seekInId", c, 5L, id, 100L, 7, 131072);
        m_f.createRemoteSeekableInputStream(c, 5L, id, 100L);
        expect("seekInId", c, 5L, id, 100L, 16384, 131072);
        m_f.createRemoteSeekableInputStream(c, 5L, id);
        expect("seekInId", c, 5L, id, -1L, 16384, 131072);
        m_f.createRemoteSeekableInputStream(c, id, 100L);
        expect("seekInId", c, 0L, id, 100L, 16384, 131072);
        m_f.createRemoteSeekableInputStream(c, id);
        expect("seekInId", c, 0L, id, -1L, 16384, 131072);
    }

    @Test
    public void outputOverloadsFillInTheirDefaults() {
        OcsOperationContextId op = new OcsOperationContextId() {
        };
        OutputStreamCreator out = () -> null;
        // Output overloads default isBuffered to false and chunkSize to 131072, the same number as
        // the input side's maxReadChunkSize.
        m_f.createRemoteOutputStream(out, op, 9);
        expect("out", out, op, 9, false);
        m_f.createRemoteOutputStream(out, op);
        expect("out", out, op, 131072, false);

        SeekableOutputStreamCreator seekOut = cursor -> null;
        // The initial position of a seekable output is passed through unchanged; only chunkSize
        // and isBuffered get defaults.
        m_f.createRemoteSeekableOutputStream(seekOut, 3L, op, 9);
        expect("seekOut", seekOut, 3L, op, 9, false);
        m_f.createRemoteSeekableOutputStream(seekOut, 3L, op);
        expect("seekOut", seekOut, 3L, op, 131072, false);
    }

    @Test
    public void concatenatedOverloadsFillInTheirDefaults() {
        AffinityMode m = AffinityMode.SITE;
        InputStreamCreator[] cs = { pos -> null };
        // Concatenated overloads take no lengthHint; leaving out initPos gives 0, and leaving out
        // prefetchSize gives 16384.
        m_f.createRemoteConcatenatedInputStream(cs, m);
        expect("concat", cs, 0L, m, 16384, 131072);
        m_f.createRemoteConcatenatedInputStream(cs, 4L, m);
        expect("concat", cs, 4L, m, 16384, 131072);
        // A prefetchSize of 0 is forwarded as given, not replaced by the default.
        m_f.createRemoteConcatenatedInputStream(cs, 4L, m, 0);
        expect("concat", cs, 4L, m, 0, 131072);

        SeekableInputStreamCreator[] ss = { cursor -> null };
        // The array's element type picks the seekable overload, recorded as "concatSeek", with the
        // same defaults.
        m_f.createRemoteConcatenatedInputStream(ss, m);
        expect("concatSeek", ss, 0L, m, 16384, 131072);
        m_f.createRemoteConcatenatedInputStream(ss, 4L, m);
        expect("concatSeek", ss, 4L, m, 16384, 131072);
        m_f.createRemoteConcatenatedInputStream(ss, 4L, m, 0);
        expect("concatSeek", ss, 4L, m, 0, 131072);
    }
}

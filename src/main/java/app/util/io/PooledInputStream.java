/*
 * A reusable InputStream wrapper that delegates to another stream and, in read and skip, stores an
 * IOException instead of throwing it. obtain takes an instance from the shared pool, or makes a
 * new one, and sets the wrapped stream. release clears the state and returns the instance to the
 * pool. Callers check getException after reading, because a failed read looks like end of stream
 * (-1) and a failed skip looks like zero bytes skipped.
 */
package app.util.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public class PooledInputStream extends InputStream {
    /**
     * The pool is shared by all threads, so every access locks on the queue itself. It has no size
     * bound and grows by one with each release that is not matched by an obtain.
     */
    public static final Queue<PooledInputStream> POOL = new java.util.ArrayDeque<>(0);

    public InputStream wrapped;
    public IOException exception;

    public static PooledInputStream obtain(final InputStream wrapped) {
        PooledInputStream result;
        synchronized (POOL) {
            result = POOL.poll();
        }
        // Only the poll runs under the lock. A new instance needs no lock because no other thread
        // can reach it yet.
        if (result == null) {
            result = new PooledInputStream();
        }
        result.setWrapped(wrapped);
        return result;
    }

    public IOException getException() {
        return exception;
    }

    @Override
    public int available() throws IOException {
        return wrapped.available();
    }

    /**
     * After release, obtain may hand this instance out again, so the caller must stop using it.
     * release does not close the wrapped stream.
     */
    public void release() {
        exception = null;
        wrapped = null;
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    @Override
    public void close() throws IOException {
        // close, available, mark and reset still throw to the caller. Only the read and skip
        // methods capture errors.
        wrapped.close();
    }

    public void setWrapped(final InputStream wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void mark(int readLimit) {
        wrapped.mark(readLimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read(byte[] buffer) {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            // The error is kept until release or until the next failing read or skip replaces it.
            // A successful read does not clear it.
            exception = e;
            return -1;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long byteCount) {
        try {
            return wrapped.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            return 0;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        try {
            return wrapped.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            return -1;
        }

    }

    @Override
    public int read() {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            return -1;
        }
    }

}

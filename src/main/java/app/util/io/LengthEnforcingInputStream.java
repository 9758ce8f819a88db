/*
 * Wraps a stream that should deliver a known number of bytes and throws an IOException if end of
 * stream arrives first. Every read passes its result through countBytes. That method adds
 * non-negative counts to bytesRead and checks for a shortfall only when a negative result signals
 * end of stream.
 */
package app.util.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthEnforcingInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public LengthEnforcingInputStream(final InputStream in, final long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    public final int countBytes(final int ret) throws IOException {
        // A zero-byte read counts as success and only a negative result triggers the check. For
        // example, with 100 bytes expected and 60 read, a following -1 throws and reports 60.
        if (ret >= 0) {
            bytesRead += ret;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
        return ret;
    }

    @Override
    public synchronized int available() throws IOException {
        // This reports at least the bytes still owed, even when the wrapped stream has fewer
        // ready. For example, with 100 expected, 40 read and 10 available underneath, it returns
        // 60.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        final int result = super.read();
        // The single-byte read returns the byte value itself, so that value is turned into a count
        // of 1, or -1 at end of stream, before counting.
        countBytes(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0 /*byteOffset*/, buffer.length /* byteCount */);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return countBytes(super.read(buffer, byteOffset, byteCount));
    }

    public static InputStream wrap(final InputStream in, final long expectedLength) {
        return new LengthEnforcingInputStream(in, expectedLength);
    }

}
